/*
 * Checks where the launch screen routes, stepping its delay with Robolectric's controllable main
 * looper. On a first launch the guide pager shows, the version preference is stored, and nothing
 * starts until the guide's button is tapped. Later launches hide the guide and, after 2 seconds,
 * finish and start a screen chosen from the stored login. login is also used by other test classes
 * to sign a phone in through the real API client against the stub server.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.view.View;

import com.melreno.artisan.R;
import com.melreno.artisan.StubApi;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.base.ArtisanApplication;
import com.melreno.common_ui.response.RegisterResponseCC;
import com.melreno.common_ui.utils.UserBeanUtilsCC;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch routing: the guide once per version code, then login / main / onboarding by the stored user. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SplashActivityTest {

    @BeforeClass
    public static void startServer() {
        StubApi.server();
    }

    /** Logs the phone in against the stub server and stores the user as LoginPresenter does. */
    static RegisterResponseCC login(String phone) {
        // Requesting a verify code first makes the server hold a code for the phone, which
        // lastVerifyCode then reads for register.
        ArtisanRetrofitApi.getInstance().getVerify(phone).blockingFirst();
        RegisterResponseCC response = ArtisanRetrofitApi.getInstance()
                .register(phone, StubApi.server().lastVerifyCode(phone)).blockingFirst();
        // Both the token and the user info are stored, since routing and later screens read the
        // stored user; each call replaces the previous user.
        UserBeanUtilsCC.setToken(response.getData().getToken());
        UserBeanUtilsCC.updateUserInfo(response);
        return response;
    }

    /** Launches the splash (guide already seen) and returns the activity it opens after 2 s. */
    private static String routeAfterDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.view_pager).getVisibility());
        // Stepping 1900 ms and then 100 ms pins the delay: nothing may start before 2 s, and a
        // screen must have started by 2 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void guideShowsOncePerVersionThenNoTokenGoesToLogin() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, first.findViewById(R.id.view_pager).getVisibility());
        // The first launch stores version 1, so later launches skip the guide.
        assertEquals(1, ArtisanApplication.getInstance().getPreference().getInt("versions", 0));
        // Even 3 s later the guide does not route by itself; only its button opens login.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(first).getNextStartedActivity());
        first.findViewById(R.id.iv_experience_now).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // With the version stored and no token, the next launch goes to login after the delay.
        assertEquals(LoginActivity.class.getName(), routeAfterDelay());
    }

    @Test
    public void loggedInUserGoesToMainOrOnboardingByRegisterStatus() {
        // Marking the guide as seen makes the launch follow the timed route.
        ArtisanApplication.getInstance().getPreference().setInt("versions", 1);
        // register_status 1 routes to the main screen and 0 to the onboarding service screen.
        assertEquals(1, login("13800000001").getData().getRegister_status());
        assertEquals(MainActivity.class.getName(), routeAfterDelay());

        assertEquals(0, login("13900000021").getData().getRegister_status());
        assertEquals(StationedMyServiceActivity.class.getName(), routeAfterDelay());
    }

    @Test
    public void leavingWithinTheTwoSecondsOpensNothing() {
        ArtisanApplication.getInstance().getPreference().setInt("versions", 1);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Destroying the screen before the delay ends must drop the pending route, so idling past
        // 2 s starts nothing.
        splash.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
