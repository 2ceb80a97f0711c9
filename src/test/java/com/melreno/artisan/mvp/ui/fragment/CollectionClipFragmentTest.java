/*
 * Robolectric tests for the workbench's collection tab, run against the stub server. Each test
 * signs a phone in and opens MainActivity, then waits until the third workbench tab has its three
 * child pages. Those pages are the work order, note and case lists. The tests check the rows, the
 * screens that rows open and the star that removes and re-adds a collect on the server. The first
 * test seeds collect records into the server's store before opening the screen. The main field is
 * set by open so later steps can read the activities that were started.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melreno.artisan.R;
import com.melreno.artisan.StubApi;
import com.melreno.artisan.mvp.ui.activity.MainActivity;
import com.melreno.artisan.mvp.ui.activity.WorkOrderDetailActivity;
import com.melreno.common_ui.mvp.ui.activity.CaseDetailsActivityCC;
import com.melreno.library.base.adapter.BaseRvAdapter;
import com.melreno.stubserver.Store;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 收藏 (CollectionClipFragment in the workbench): the work order, note and case lists and taking a collect back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CollectionClipFragmentTest {
    /**
     * Set by open and read through shadowOf to get the Intent of the next started activity, so it
     * must not be used before open runs.
     */
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        // Makes the stub server available before any test signs in or seeds collects.
        StubApi.server();
    }

    @After
    public void closeScreens() {
        // Closes the screens a test opened, so the next test starts from its own MainActivity.
        StubApi.closeAll();
    }

    /**
     * Adds a raw record straight into the store's collect list, with nothing deduplicated or
     * removed afterwards in this class. In the first test, type 1 fills the work order page, 3 the
     * note page and 2 the case page.
     */
    private static void collect(String userId, int type, String contentId) {
        Map<String, Object> c = new HashMap<>();
        c.put("user_id", userId);
        c.put("content_type", type);
        c.put("content_id", contentId);
        StubApi.server().store().getCollects().add(c);
    }

    /** Signs the phone in, opens the workbench's 收藏 tab and returns its three pages' lists once loaded. */
    private RecyclerView[] open(String phone) {
        // Sign-in has to happen before MainActivity opens, so the screen starts with the stored
        // user and token.
        OrderReceivingTest.login(phone);
        main = StubApi.open(MainActivity.class);
        main.findViewById(R.id.iv_tab_center).performClick();
        // A one-slot array, because the lambda below can only capture effectively final locals but
        // has to hand back the fragment it found.
        Fragment[] clip = new Fragment[1];
        StubApi.waitFor(() -> {
            Fragment bench = main.getSupportFragmentManager().findFragmentByTag("tab2");
            // the tabs are built once the counts have come
            if (bench == null || bench.getView() == null
                    || ((TabLayout) bench.getView().findViewById(R.id.tab_layout)).getTabCount() < 3) {
                return false;
            }
            ((TabLayout) bench.getView().findViewById(R.id.tab_layout)).getTabAt(2).select();
            for (Fragment f : bench.getChildFragmentManager().getFragments()) {
                // Keeps the earlier value when this fragment is not a CollectionClipFragment or
                // has no view yet.
                clip[0] = f instanceof CollectionClipFragment && f.getView() != null ? f : clip[0];
            }
            // Ready only once the collection fragment has all three of its child pages added.
            return clip[0] != null && clip[0].getChildFragmentManager().getFragments().size() == 3;
        });
        RecyclerView[] lists = new RecyclerView[3];
        // The index in this array is the index in the returned lists: 0 work orders, 1 notes, 2
        // cases.
        Class<?>[] pages = {CollectionWorkOrderFragment.class, CollectionNoteFragment.class, CollectionCaseFragment.class};
        StubApi.waitFor(() -> {
            for (Fragment f : clip[0].getChildFragmentManager().getFragments()) {
                for (int i = 0; i < 3; i++) {
                    if (pages[i].isInstance(f) && f.getView() != null) {
                        // The note page's list has the id recycler_view, while the other two pages
                        // use rv.
                        lists[i] = f.getView().findViewById(i == 1 ? R.id.recycler_view : R.id.rv);
                    }
                }
            }
            return lists[0] != null && lists[1] != null && lists[2] != null;
        });
        return lists;
    }

    /**
     * Waits until both the adapter count and the number of laid-out children match, so
     * getChildAt(0) afterwards returns a bound row.
     */
    private static void loaded(RecyclerView rv, int count) {
        // the pages' refresh layouts finish their refresh on the clock
        StubApi.waitFor(() -> {
            // Each poll moves the main looper on by 200 ms so the refresh layout's timed finish
            // can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return rv.getAdapter().getItemCount() == count && rv.getChildCount() == count;
        });
    }

    /**
     * Reads only the first row, which is enough because each list here holds one item.
     */
    private static String text(RecyclerView rv, int id) {
        return ((TextView) rv.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void listsShowTheCollectsAndTheStarTakesOneBackAndAgain() {
        Store store = StubApi.server().store();
        OrderReceivingTest.login("13900000631");
        // The id is read after the first login, so the collects are seeded under the user that
        // open signs in again with the same phone.
        String me = String.valueOf(store.getUserByPhone("13900000631").get("id"));
        String orderId = String.valueOf(store.getOrders().get(0).get("id"));
        // One collect per page: the store's first order, note 4002 and case 5001.
        collect(me, 1, orderId);
        collect(me, 3, "4002");
        collect(me, 2, "5001");
        RecyclerView[] lists = open("13900000631");
        for (RecyclerView rv : lists) {
            loaded(rv, 1);
        }
        assertEquals(store.getOrders().get(0).get("name"), text(lists[0], R.id.tv_project_name));
        assertEquals("我家的装修日记", text(lists[1], R.id.iv_title));
        assertEquals("90平两居室水电改造", text(lists[2], R.id.tv_title));
        assertEquals("两室一厅-90㎡", text(lists[2], R.id.tv_area));

        // The work order row opens its detail screen with the order id passed as an int extra, so
        // the string id is parsed before comparing.
        lists[0].getChildAt(0).findViewById(R.id.item_view).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Integer.parseInt(orderId), next.getIntExtra("content_id", 0));
        // The case row reacts to a click on the whole row and passes its id as a string extra.
        lists[2].getChildAt(0).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(CaseDetailsActivityCC.class.getName(), next.getComponent().getClassName());
        assertEquals("5001", next.getStringExtra("id"));

        // the star takes the collect back on the server; the row stays, and a second tap collects again
        lists[1].getChildAt(0).findViewById(R.id.iv_operation_collect).performClick();
        // First the server-side record has to disappear, then the adapter's item must report not
        // collected, while the row itself stays in the list.
        StubApi.waitFor(() -> store.collectOf(me, 3, "4002") == null);
        StubApi.waitFor(() -> !((com.melreno.common_ui.bean.CollectNoteItem) ((BaseRvAdapter<?, ?>) lists[1].getAdapter()).getItem(0)).isCollect());
        lists[1].getChildAt(0).findViewById(R.id.iv_operation_collect).performClick();
        StubApi.waitFor(() -> store.collectOf(me, 3, "4002") != null);
        // The second tap creates a new record on the server, and its to_user_id is checked as the
        // string 201.
        assertEquals("201", store.collectOf(me, 3, "4002").get("to_user_id"));
    }

    @Test
    public void noCollectsShowTheEmptyView() {
        // This phone has nothing seeded, so all three pages load empty.
        RecyclerView[] lists = open("13900000632");
        for (RecyclerView rv : lists) {
            View page = rv;
            // Walks up from the list to the first ancestor that contains the page's empty view.
            while (page.findViewById(R.id.view_not_data) == null) {
                page = (View) page.getParent();
            }
            View empty = page.findViewById(R.id.view_not_data);
            // the pages' first refresh starts on the clock
            StubApi.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return empty.getVisibility() == View.VISIBLE;
            });
            // The empty view replaces the list: the list is GONE while the empty view is VISIBLE.
            assertEquals(View.GONE, rv.getVisibility());
        }
    }
}
