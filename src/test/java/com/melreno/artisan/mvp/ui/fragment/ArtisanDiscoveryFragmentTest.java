/*
 * Checks the 发现 tab: the city label, the location in the activity's MainDataViewModelCC, the entry
 * icons and the search entry. The location fix comes from system properties that locateIn sets
 * before the tab opens and that are cleared after the class. discovery signs in, opens the main
 * screen, taps the tab, waits for fragment "tab1" to have a view and then idles the looper a
 * second so the fix is handled. view scopes lookups to that fragment because the 接单 tab reuses the
 * same ids.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melreno.artisan.R;
import com.melreno.artisan.StubApi;
import com.melreno.artisan.mvp.ui.activity.MainActivity;
import com.melreno.common_ui.ViewModel.MainDataViewModelCC;
import com.melreno.common_ui.mvp.ui.activity.MainSearchActivityCC;
import com.melreno.common_ui.mvp.ui.activity.SelectCityActivityCC;

import org.junit.AfterClass;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 发现 tab: the located city, switching cities, the entry icons and the search entry. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ArtisanDiscoveryFragmentTest {
    /**
     * Property names in the order locateIn expects its values: latitude, longitude, province,
     * city, district.
     */
    private static final String[] KEYS = {"location.lat", "location.lng", "location.province", "location.city", "location.district"};

    @BeforeClass
    public static void startServer() {
        StubApi.server();
    }

    @After
    public void closeScreens() {
        StubApi.closeAll();
    }

    @AfterClass
    public static void clearLocation() {
        for (String k : KEYS) {
            System.clearProperty(k);
        }
    }

    private static void locateIn(String... values) {
        // Expects exactly one value per key; fewer values throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < KEYS.length; i++) {
            System.setProperty(KEYS[i], values[i]);
        }
    }

    /** Signs the seed artisan (resident city 天津) in and opens the 发现 tab once its location fix has been handled. */
    private static MainActivity discovery() {
        OrderReceivingTest.login("13800000001");
        MainActivity main = StubApi.open(MainActivity.class);
        main.findViewById(R.id.cl_faxian).performClick();
        StubApi.waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("tab1");
            return f != null && f.getView() != null;
        });
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    /** A view of the 发现 tab (the 接单 tab has views with the same ids). */
    private static <T extends android.view.View> T view(MainActivity main, int id) {
        return main.getSupportFragmentManager().findFragmentByTag("tab1").getView().findViewById(id);
    }

    private static String city(MainActivity main) {
        return ((TextView) view(main, R.id.tv_location_city)).getText().toString();
    }

    private static String[] location(MainActivity main) {
        // Idling first lets pending LiveData posts land before the value is read.
        shadowOf(getMainLooper()).idle();
        // The ViewModel is scoped to the activity, so the tab and the test share one instance; the
        // value is a latitude and longitude pair of strings.
        return new ViewModelProvider(main).get(MainDataViewModelCC.class).getLocation().getValue();
    }

    @Test
    public void locatedCityShowsThenSwitchingCitiesMovesTheQueryLocation() {
        locateIn("39.9087", "116.3975", "北京市", "北京市", "东城区");
        MainActivity main = discovery();
        // The located city is shown without its trailing 市.
        assertEquals("北京", city(main));
        assertArrayEquals(new String[]{"39.9087", "116.3975"}, location(main));
        ViewGroup entries = view(main, R.id.entry_view);
        StubApi.waitFor(() -> entries.getChildCount() == 4);
        assertEquals("找师傅", ((TextView) entries.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        view(main, R.id.cl_location_city).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SelectCityActivityCC.class.getName(), pick.intent.getComponent().getClassName());
        // Returning city id 120100 switches the label to 天津 and the query location to that city's
        // own coordinates.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("id", 120100));
        assertEquals("天津", city(main));
        assertArrayEquals(new String[]{"39.125", "117.190"}, location(main));

        // picking the located city again goes back to the fix, not the city centre
        view(main, R.id.cl_location_city).performClick();
        pick = shadowOf(main).getNextStartedActivityForResult();
        // Choosing the located city's id again restores the fix's coordinates rather than the
        // city's.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("id", 110100));
        assertArrayEquals(new String[]{"39.9087", "116.3975"}, location(main));

        view(main, R.id.iv_search).performClick();
        assertEquals(MainSearchActivityCC.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLocatedCityMissingFromTheCityListKeepsTheResidentCity() {
        locateIn("22.3193", "114.1694", "香港特别行政区", "香港岛", "中西区");
        MainActivity main = discovery();
        // A located city absent from the city list leaves the resident city on the label.
        assertEquals("天津", city(main));
    }
}
