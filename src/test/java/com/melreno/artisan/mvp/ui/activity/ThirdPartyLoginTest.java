/*
 * Tests third-party sign-in on the login screen. signIn sets the system properties that supply the
 * sign-in's user id and name, accepts the privacy policy, taps the chosen button and waits until
 * the screen either starts another activity or shows a toast. A bound account lands on the main
 * screen with its server token stored, an unbound one opens the phone-binding screen with its
 * profile in extras and no token, and a missing id ends in a failure toast.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.content.Intent;

import com.melreno.artisan.R;
import com.melreno.artisan.StubApi;
import com.melreno.common_ui.utils.UserBeanUtilsCC;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** WeChat/QQ sign-in on LoginActivity through the Umeng stand-in, then Impower/v1/authLogin. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ThirdPartyLoginTest {

    @BeforeClass
    public static void startServer() {
        StubApi.server();
    }

    /** Signs in on the given button and returns the activity that the screen starts. */
    static Intent signIn(int button, String uid, String name) {
        // A null uid leaves the properties unset, which is how the failing sign-in is produced.
        if (uid != null) {
            System.setProperty("umeng.uid", uid);
            System.setProperty("umeng.name", name);
        }
        // Old toasts are reset so the wait below only ends on this sign-in's toast.
        UserBeanUtilsCC.setPrivacyPolicy(1);
        ShadowToast.reset();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(button).performClick();
        // A one-element array lets the lambda keep the started intent for the return value.
        Intent[] next = new Intent[1];
        StubApi.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                || ShadowToast.getTextOfLatestToast() != null);
        // Cleared so the next sign-in does not inherit this id and name.
        System.clearProperty("umeng.uid");
        System.clearProperty("umeng.name");
        return next[0];
    }

    @Test
    public void boundWeChatAccountLogsInAndOpensMain() {
        Intent next = signIn(R.id.iv_wechat, "wx-union-101", "老王");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The token the app stored must be the one the server holds for the bound user.
        assertEquals(StubApi.server().store().getUserByPhone("13800000001").get("token"), UserBeanUtilsCC.getToken());
        assertEquals("13800000001", UserBeanUtilsCC.getUserPhone());
    }

    @Test
    public void unboundQqAccountOpensBoundPhoneWithItsProfile() {
        Intent next = signIn(R.id.iv_qq, "qq-new-1", "小张");
        assertEquals(BoundPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("type", 0));
        assertEquals("qq-new-1", next.getStringExtra("openid"));
        assertEquals("小张", next.getStringExtra("nickName"));
        // The avatar arrives as an empty string and no union id is passed.
        assertEquals("", next.getStringExtra("avatarUrl"));
        assertEquals(2, next.getIntExtra("gender", 0));
        assertNull(next.getStringExtra("union_id"));
        // No token is stored until the phone is bound.
        assertEquals("", UserBeanUtilsCC.getToken());
    }

    @Test
    public void failedSignInToastsAndSendsNothing() {
        // A null result means no screen started, so the wait ended on the failure toast.
        assertNull(signIn(R.id.iv_wechat, null, null));
        assertEquals("授权登录失败", ShadowToast.getTextOfLatestToast());
    }
}
