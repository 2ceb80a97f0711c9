/*
 * Opens MainActivity for a signed-in seed user and checks its five bottom tabs, their fragments
 * when a view or the whole screen is recreated, the unread badge, and the logout on a multi-login
 * event. TAB_IDS and TABS are parallel arrays: index i pairs the tab's view with the fragment
 * class found under tag "tab"+i. Before each test openMain signs in and opens the screen, and
 * after it closeScreens closes everything through StubApi.closeAll. The location system properties
 * are set once, before any test runs.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melreno.artisan.R;
import com.melreno.artisan.StubApi;
import com.melreno.artisan.mvp.ui.fragment.ArtisanDiscoveryFragment;
import com.melreno.artisan.mvp.ui.fragment.ArtisanMineFragment;
import com.melreno.artisan.mvp.ui.fragment.OrderReceivingFragment;
import com.melreno.artisan.mvp.ui.fragment.ProcurementFragment;
import com.melreno.artisan.mvp.ui.fragment.WorkbenchFragment;
import com.melreno.library.entity.TokenInvalidEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's five tabs for a logged-in seed user, and the multi-login logout. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainActivityTest {
    /**
     * Order matters: position i must match TABS[i] and the "tab"+i tag, and the center image is
     * index 2.
     */
    private static final int[] TAB_IDS = {R.id.cl_jiedan, R.id.cl_faxian, R.id.iv_tab_center, R.id.cl_caigou, R.id.cl_wode};
    private static final Class<?>[] TABS = {OrderReceivingFragment.class, ArtisanDiscoveryFragment.class,
            WorkbenchFragment.class, ProcurementFragment.class, ArtisanMineFragment.class};

    /**
     * recreate replaces this field in one test, so later steps must read the field rather than an
     * earlier copy.
     */
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        StubApi.server();
        // Pins these location properties for the whole class;
        // mapPickerKeepsTheUserUntilAStreetIsEntered in OnboardingTest sets and clears the same
        // keys.
        System.setProperty("location.lat", "39.0842");
        System.setProperty("location.lng", "117.2009");
        System.setProperty("location.province", "天津市");
        System.setProperty("location.city", "天津市");
        System.setProperty("location.district", "和平区");
    }

    @After
    public void closeScreens() {
        // Closing every screen after each test keeps late answers from reaching a screen that
        // belongs to the previous test.
        StubApi.closeAll();
    }

    @Before
    public void openMain() {
        // This is SplashActivityTest.login, not the private helper in LoginActivityTest; it leaves
        // 13800000001 signed in before MainActivity opens.
        SplashActivityTest.login("13800000001");
        main = StubApi.open(MainActivity.class);
    }

    /** Waits until the tab's fragment has its view, then checks it is the one tab shown and selected. */
    private void assertShown(int index) {
        StubApi.waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("tab" + index);
            return f != null && f.getView() != null;
        });
        for (int i = 0; i < TABS.length; i++) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("tab" + i);
            assertEquals(i == index, main.findViewById(TAB_IDS[i]).isSelected());
            // A tab not yet visited may have no fragment. One that exists must be of its TABS
            // class and hidden exactly when it is not the tab being shown.
            assertTrue(f == null || TABS[i].isInstance(f) && f.isHidden() == (i != index));
        }
    }

    @Test
    public void opensOnOrdersAndEachTabShowsItsFragment() {
        assertShown(0);
        // the first page of project orders near the located city arrives from the server
        RecyclerView orders = main.findViewById(R.id.rv_order_list);
        StubApi.waitFor(() -> orders.getAdapter().getItemCount() > 0 && orders.getChildCount() > 0);
        // Visits tabs 1 to 4 and then returns to 0, so the first tab is checked again after it has
        // been hidden.
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            main.findViewById(TAB_IDS[i]).performClick();
            assertShown(i);
        }
        // Keeps waitFor polling for two seconds, so requests from tabs visited late still finish
        // before the log is checked.
        long end = System.currentTimeMillis() + 2000;
        StubApi.waitFor(() -> System.currentTimeMillis() > end);
        // every tab's first requests were answered without a failure
        assertTrue(ShadowLog.getLogsForTag("DefaultObserver").isEmpty());
    }

    /**
     * Detaches and reattaches the fragments of tabs 1, 2 and 4 one at a time, then recreates the
     * activity on the workbench tab. After that the restored child fragments must be reused, not
     * added again.
     */
    @Test
    public void tabsKeepWorkingWhenTheirViewsOrTheScreenAreRecreated() {
        for (int i : new int[]{1, 2, 4}) {
            main.findViewById(TAB_IDS[i]).performClick();
            assertShown(i);
            // the view goes and comes back on the same fragment, as on a return from the back stack
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("tab" + i);
            main.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
            main.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
            // The same fragment must get a new view and still be registered with EventBus after it
            // is reattached.
            assertTrue(f.getView() != null && EventBus.getDefault().isRegistered(f));
        }
        main.findViewById(TAB_IDS[2]).performClick();
        // StubApi.recreate returns the new activity instance, which replaces main.
        main = StubApi.recreate(main);
        main.findViewById(TAB_IDS[2]).performClick();
        assertShown(2);
        // the workbench's restored work-order tabs are used again, not added a second time
        Fragment bench = main.getSupportFragmentManager().findFragmentByTag("tab2");
        StubApi.waitFor(() -> bench.getChildFragmentManager().getFragments().size() > 0);
        List<Class<?>> tabs = new ArrayList<>();
        for (Fragment f : bench.getChildFragmentManager().getFragments()) {
            // The class name is the failure message, so a second instance of any child class fails
            // the test.
            assertTrue(f.getClass().getName(), !tabs.contains(f.getClass()));
            tabs.add(f.getClass());
        }
        // All children minus the hidden ones must leave one, so exactly one work-order tab is
        // visible; for example, three children with two hidden gives 1.
        assertEquals(1, tabs.size() - bench.getChildFragmentManager().getFragments().stream().filter(Fragment::isHidden).count());
    }

    /**
     * The badge becomes visible once the unread count arrives, and the seed worker has 3.
     */
    @Test
    public void badgeShowsTheSeedWorkersUnreadCount() {
        TextView badge = main.findViewById(R.id.tv_count_circle);
        StubApi.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
    }

    /**
     * The assertions follow the post with no wait, so the activity must toast, start LoginActivity
     * and finish within the post itself.
     */
    @Test
    public void multiLoginEventToastsAndOpensLogin() {
        EventBus.getDefault().post(new TokenInvalidEvent(TokenInvalidEvent.CODE_TOKEN_INVALID));
        assertEquals(main.getString(R.string.multi_login_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
