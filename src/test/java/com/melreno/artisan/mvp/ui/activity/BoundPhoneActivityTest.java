/*
 * Tests binding a new WeChat account to a phone on BoundPhoneActivity against the stub server, and
 * how the app reacts to a token that a later login has made stale. open builds the screen with the
 * extras a WeChat sign-in hands over, type fills a field, click clicks and then idles, and getCode
 * requests a code and waits for the server to issue a new one. Each test uses its own phone number
 * and union id, so records and codes from other tests do not interfere.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.melreno.artisan.R;
import com.melreno.artisan.StubApi;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.common_ui.response.RegisterResponseCC;
import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding a phone to a WeChat account (BoundPhoneActivity, Impower/v1/authRegister), and a token that dies. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BoundPhoneActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubApi.server();
    }

    /** The screen as LoginActivity.notBoundPhone opens it for a new WeChat account. */
    private static BoundPhoneActivity open(String unionId) {
        // openid is derived from the union id, so every test's account is distinct; the nickname
        // 小李 is what the binding test later finds stored.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoundPhoneActivity.class)
                .putExtra("type", 2).putExtra("nickName", "小李").putExtra("avatarUrl", "")
                .putExtra("gender", 2).putExtra("openid", "openid-" + unionId).putExtra("union_id", unionId);
        return Robolectric.buildActivity(BoundPhoneActivity.class, intent).setup().get();
    }

    private static void type(BoundPhoneActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A click, then idle: ButterKnife ignores a second click until the main looper has run. */
    private static void click(BoundPhoneActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void getCode(BoundPhoneActivity activity, String phone) {
        type(activity, R.id.et_phone, phone);
        // another test may have made a code for the phone: wait for the new one
        String earlier = server.lastVerifyCode(phone);
        click(activity, R.id.tv_get_number_code);
        // Waits until a code exists that differs from the one seen before the click, which also
        // covers a phone with no earlier code.
        StubApi.waitFor(() -> server.lastVerifyCode(phone) != null && !server.lastVerifyCode(phone).equals(earlier));
    }

    @Test
    public void bindingStoresTheUserAndTheNextWeChatLoginGoesStraightIn() {
        String phone = "13900000021";
        BoundPhoneActivity activity = open("wx-union-new-21");
        getCode(activity, phone);
        TextView getCodeView = activity.findViewById(R.id.tv_get_number_code);
        // Once a code is sent, the button is disabled and counts down, reading Ns后重新获取.
        assertFalse(getCodeView.isEnabled());
        assertTrue(getCodeView.getText().toString().endsWith("s后重新获取"));

        type(activity, R.id.et_number_code, server.lastVerifyCode(phone));
        click(activity, R.id.btn_binding);
        StubApi.waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A newly bound user goes on to StationedMyServiceActivity.
        assertEquals(StationedMyServiceActivity.class.getName(), next.getComponent().getClassName());
        Map<String, Object> user = server.store().getUserByPhone(phone);
        assertEquals("wx-union-new-21", user.get("wx_union_id"));
        assertEquals("小李", user.get("nickname"));
        // The token and phone kept locally must match the server's record for the user.
        assertEquals(user.get("token"), UserBeanUtilsCC.getToken());
        assertEquals(phone, UserBeanUtilsCC.getUserPhone());

        // Signing in again with the same union id now goes straight to that screen with the
        // server's current token.
        next = ThirdPartyLoginTest.signIn(R.id.iv_wechat, "wx-union-new-21", "小李");
        assertEquals(StationedMyServiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.store().getUserByPhone(phone).get("token"), UserBeanUtilsCC.getToken());
    }

    @Test
    public void emptyFieldsToastAndSendNothing() {
        String phone = "13900000022";
        BoundPhoneActivity activity = open("wx-union-new-22");
        // With no phone, a toast appears and the button stays enabled, since no countdown started.
        click(activity, R.id.tv_get_number_code);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.tv_get_number_code).isEnabled());

        type(activity, R.id.et_phone, phone);
        click(activity, R.id.btn_binding);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // Neither validation reached the server: no code was issued and no user was created.
        assertNull(server.lastVerifyCode(phone));
        assertNull(server.store().getUserByPhone(phone));
    }

    @Test
    public void wrongCodeToastsTheServersMessage() {
        String phone = "13900000023";
        BoundPhoneActivity activity = open("wx-union-new-23");
        getCode(activity, phone);
        // A code that cannot equal the issued one.
        type(activity, R.id.et_number_code, "000000".equals(server.lastVerifyCode(phone)) ? "111111" : "000000");
        click(activity, R.id.btn_binding);
        // showedToast searches every toast shown so far, not just the latest.
        StubApi.waitFor(() -> ShadowToast.showedToast("验证码错误"));
        assertFalse(activity.isFinishing());
        assertNull(server.store().getUserByPhone(phone));
    }

    private static RegisterResponseCC phoneLogin(String phone) {
        ArtisanRetrofitApi.getInstance().getVerify(phone).blockingFirst();
        // blockingFirst waits for each response, so this logs the phone in before returning.
        return ArtisanRetrofitApi.getInstance().register(phone, server.lastVerifyCode(phone)).blockingFirst();
    }

    @Test
    public void tokenKilledByASecondLoginSendsTheStationedPageBackToLogin() {
        String phone = "13900000024";
        RegisterResponseCC first = phoneLogin(phone);
        // The first login's token and user are kept locally; the second login below leaves that
        // local token out of date.
        UserBeanUtilsCC.setToken(first.getData().getToken());
        UserBeanUtilsCC.updateUserInfo(first);
        phoneLogin(phone);

        // A screen opened underneath, to show that a stale token closes other screens too.
        BoundPhoneActivity below = open("wx-union-new-24");
        StationedMyServiceActivity activity = Robolectric.buildActivity(StationedMyServiceActivity.class).setup().get();
        // Building the stationed screen makes its first request with the stale token; the screen
        // is expected to finish, toast multi_login_tip and start LoginActivity.
        StubApi.waitFor(() -> activity.isFinishing());
        assertTrue(below.isFinishing());
        assertEquals(activity.getString(R.string.multi_login_tip), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
