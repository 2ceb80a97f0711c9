package com.melreno.artisan.mvp.ui.activity;

import androidx.fragment.app.Fragment;

import com.melreno.artisan.R;
import com.melreno.artisan.StubApi;
import com.melreno.artisan.mvp.ui.fragment.ArtisanDiscoveryFragment;
import com.melreno.artisan.mvp.ui.fragment.ArtisanMineFragment;
import com.melreno.artisan.mvp.ui.fragment.OrderReceivingFragment;
import com.melreno.artisan.mvp.ui.fragment.ProcurementFragment;
import com.melreno.artisan.mvp.ui.fragment.WorkbenchFragment;
import com.melreno.library.entity.TokenInvalidEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's five tabs for a logged-in seed user, and the multi-login logout. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainActivityTest {
    private static final int[] TAB_IDS = {R.id.cl_jiedan, R.id.cl_faxian, R.id.iv_tab_center, R.id.cl_caigou, R.id.cl_wode};
    private static final Class<?>[] TABS = {OrderReceivingFragment.class, ArtisanDiscoveryFragment.class,
            WorkbenchFragment.class, ProcurementFragment.class, ArtisanMineFragment.class};

    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        StubApi.server();
        System.setProperty("location.lat", "39.0842");
        System.setProperty("location.lng", "117.2009");
        System.setProperty("location.province", "天津市");
        System.setProperty("location.city", "天津市");
        System.setProperty("location.district", "和平区");
    }

    @Before
    public void openMain() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        SplashActivityTest.login("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Waits until the tab's fragment is the only visible one and its view is created. */
    private void assertShown(int index) {
        StubApi.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (TABS[index].isInstance(f)) {
                    return f.isAdded() && f.getView() != null;
                }
            }
            return false;
        });
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(i == index, main.findViewById(TAB_IDS[i]).isSelected());
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getTag() != null && f.getTag().startsWith("tab")) {
                assertEquals(f.getClass().getSimpleName(), TABS[index].isInstance(f), !f.isHidden());
            }
        }
    }

    @Test
    public void opensOnOrdersAndEachTabShowsItsFragment() {
        assertShown(0);
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            main.findViewById(TAB_IDS[i]).performClick();
            assertShown(i);
            long end = System.currentTimeMillis() + 3000;
            StubApi.waitFor(() -> System.currentTimeMillis() > end);
        }
    }

    @Test
    public void multiLoginEventToastsAndOpensLogin() {
        EventBus.getDefault().post(new TokenInvalidEvent(7));
        assertEquals(main.getString(R.string.multi_login_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
