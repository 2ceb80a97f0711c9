/*
 * Drives LoginActivity under Robolectric the way a user would, against one stub server kept for
 * the whole class. The tests cover the privacy-consent dialog and its agreement links, the code
 * request with its countdown, login with the code the server issued and the screen chosen
 * afterwards, and the login button's background. Helpers click a view and then drain the main
 * looper, so posted work has run before anything is asserted. The server's records persist from
 * test to test, so each test uses its own phone number and codes are always read fresh.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.melreno.artisan.R;
import com.melreno.artisan.StubApi;
import com.melreno.common_ui.mvp.ui.activity.AgreementActivityCC;
import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen driven as a user does, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginActivityTest {
    /**
     * Set once in startServer and shared by every test, so the codes and users it records outlive
     * the test that made them.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubApi.server();
    }

    private static LoginActivity launch() {
        // setup() takes the activity through create, start and resume, so its views and the
        // consent dialog exist before a test touches them.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Clicks the view, then lets ButterKnife's click debouncing re-enable. */
    private static void click(LoginActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, with no key events, and returns the view so a caller can edit it
     * further, as the button test does with the code field.
     */
    private static TextView type(LoginActivity a, int id, String s) {
        TextView tv = a.findViewById(id);
        tv.setText(s);
        return tv;
    }

    /** Clicks each ClickableSpan: the first opens 服务协议 (type 2), the second 隐私政策 (type 5). */
    private static void assertAgreementLinks(LoginActivity a, TextView tv) {
        // Collects every ClickableSpan over the whole text; the count check of exactly two guards
        // the index-based expectations in the loop.
        ClickableSpan[] links = ((Spanned) tv.getText()).getSpans(0, tv.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            links[i].onClick(tv);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent its own click started.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(AgreementActivityCC.class.getName(), next.getComponent().getClassName());
            // The default of 0 makes a missing extra fail this check as well.
            assertEquals(i == 0 ? 2 : 5, next.getIntExtra("type", 0));
        }
    }

    /**
     * The dialog shown on first launch must carry the same two links as the screen's agreement
     * text. After agreeing, the stored flag is 1 and a second launch shows no new dialog, so the
     * latest dialog is still the first one.
     */
    @Test
    public void privacyConsentIsAskedOnceAndItsLinksOpenTheAgreements() {
        LoginActivity a = launch();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertAgreementLinks(a, popup.findViewById(R.id.tv_content));
        assertAgreementLinks(a, a.findViewById(R.id.tv_agreement));

        popup.findViewById(R.id.tv_agree).performClick();
        assertFalse(popup.isShowing());
        assertEquals(1, UserBeanUtilsCC.getPrivacyPolicy());
        launch();
        // assertSame holds only if no dialog was shown since, because getLatestDialog changes only
        // when a new dialog appears.
        assertSame(popup, ShadowDialog.getLatestDialog());
    }

    /**
     * Disagreeing finishes the login screen and leaves the stored policy flag at 0.
     */
    @Test
    public void refusingThePrivacyPolicyClosesLogin() {
        LoginActivity a = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        assertTrue(a.isFinishing());
        assertEquals(0, UserBeanUtilsCC.getPrivacyPolicy());
    }

    /**
     * With an empty phone the click only toasts and the label stays as it was. With a phone the
     * server records a code, and the label changes and the view is disabled while it counts down.
     */
    @Test
    public void getCodeSendsVerifyAndStartsTheCountdownOnlyWithAPhone() {
        LoginActivity a = launch();
        TextView getCode = a.findViewById(R.id.tv_get_number_code);
        String label = getCode.getText().toString();
        click(a, R.id.tv_get_number_code);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(label, getCode.getText().toString());

        type(a, R.id.et_phone, "13900000021");
        click(a, R.id.tv_get_number_code);
        // The test waits until the server holds a code for this number before it looks at the
        // label.
        StubApi.waitFor(() -> server.lastVerifyCode("13900000021") != null);
        assertNotEquals(label, getCode.getText().toString());
        assertFalse(getCode.isEnabled());
    }

    /** Gets a code and logs in with it; returns the screen opened next. */
    private static String login(String phone) {
        LoginActivity a = launch();
        type(a, R.id.et_phone, phone);
        // an earlier test may have made a code for the phone: wait for the new one
        String earlier = server.lastVerifyCode(phone);
        click(a, R.id.tv_get_number_code);
        // Requiring a code different from earlier keeps a stale code from being typed; when
        // earlier is null, the first non-null code is accepted.
        StubApi.waitFor(() -> server.lastVerifyCode(phone) != null && !server.lastVerifyCode(phone).equals(earlier));
        type(a, R.id.et_number_code, server.lastVerifyCode(phone));
        click(a, R.id.btn_login);
        // The screen finishes once login has gone through, so finishing is the signal that the
        // token and phone are saved.
        StubApi.waitFor(a::isFinishing);
        // The token stored on the device must equal the one in the server's record for this phone.
        assertEquals(server.store().getUserByPhone(phone).get("token"), UserBeanUtilsCC.getToken());
        assertEquals(phone, UserBeanUtilsCC.getUserPhone());
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * 13800000001 is routed to MainActivity and 13900000022 to StationedMyServiceActivity, each by
     * its status on the server.
     */
    @Test
    public void phoneLoginStoresTheUserAndRoutesByRegisterStatus() {
        assertEquals(MainActivity.class.getName(), login("13800000001"));
        assertEquals(StationedMyServiceActivity.class.getName(), login("13900000022"));
    }

    /**
     * The two empty-field checks are answered at once by a toast, phone first and then code. The
     * wrong code is refused by the server with 验证码错误, and the screen stays open, nothing is
     * started and the stored token remains the empty string.
     */
    @Test
    public void phoneLoginRefusesMissingFieldsAndAWrongCode() {
        LoginActivity a = launch();
        click(a, R.id.btn_login);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone, "13900000023");
        click(a, R.id.btn_login);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_number_code, "1234567");
        click(a, R.id.btn_login);
        StubApi.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("", UserBeanUtilsCC.getToken());
    }

    /**
     * The button uses login_click_shape while both fields hold text and login_shape otherwise.
     * Deleting one character from 1234 leaves 123, which is still text, and clearing the code
     * switches the button back.
     */
    @Test
    public void loginButtonIsLitWhileBothFieldsHoldText() {
        LoginActivity a = launch();
        type(a, R.id.et_phone, "13900000024");
        TextView code = type(a, R.id.et_number_code, "1234");
        assertEquals(R.drawable.login_click_shape, background(a));
        // Deleting through the Editable changes the text in place rather than replacing it.
        code.getEditableText().delete(3, 4);
        assertEquals(R.drawable.login_click_shape, background(a));
        code.setText("");
        assertEquals(R.drawable.login_shape, background(a));
    }

    /**
     * Reads, from the background drawable's shadow, which drawable resource it was created from.
     */
    private static int background(LoginActivity a) {
        return shadowOf(a.findViewById(R.id.btn_login).getBackground()).getCreatedFromResId();
    }
}
