/*
 * Drives the project-order search screen under Robolectric against a shared stub server by typing
 * keywords and firing the keyboard's search action. The server starts once for the class. Before
 * each test, open logs the same phone in and starts a fresh screen, and closeScreens closes every
 * screen afterwards. Results are read from the result list's adapter data and chips from the
 * history list's child views, while the saved history is checked directly through
 * MainSearchHsitoryUtils under the phone. Reopening the screen is how a test sees chips saved by
 * an earlier search.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melreno.artisan.R;
import com.melreno.artisan.StubApi;
import com.melreno.artisan.mvp.ui.adapter.OrderProjectListAdapter;
import com.melreno.common_ui.bean.ProjectOrderItem;
import com.melreno.common_ui.utils.MainSearchHsitoryUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching project orders by keyword, with the per-user history chips. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProjectOrderSearchTest {
    /**
     * The search history is saved and read back under this phone, so both tests' history
     * assertions depend on it.
     */
    private static final String PHONE = "13800000001";
    private ProjectOrderSearchActivity search;

    @BeforeClass
    public static void startServer() {
        StubApi.server();
    }

    @After
    public void closeScreens() {
        StubApi.closeAll();
    }

    @Before
    public void open() {
        SplashActivityTest.login(PHONE);
        // Opened after login so the screen reads the history of the user just stored. A test that
        // reopens the screen reassigns this field, and every helper reads through it.
        search = StubApi.open(ProjectOrderSearchActivity.class);
    }

    /** Types the keyword and presses the keyboard's search key. */
    private void type(String keyword) {
        EditText et = search.findViewById(R.id.et_search);
        et.setText(keyword);
        // Calling onEditorAction directly runs the screen's editor-action handling as the key
        // press would, with no soft keyboard involved.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private List<String> results() {
        RecyclerView rv = search.findViewById(R.id.rv_search_result);
        List<String> names = new ArrayList<>();
        // Reads the adapter's backing data rather than row views, so names come back in data order
        // whether or not rows are laid out.
        for (ProjectOrderItem item : ((OrderProjectListAdapter) rv.getAdapter()).getData()) {
            names.add(item.getName());
        }
        return names;
    }

    /**
     * Polls until the list holds exactly these names in order and the refresh layout is idle
     * again, moving the main looper 200 ms each round so posted work and animations finish.
     * Matching names alone could pass while a load-more is still running.
     */
    private void waitSettled(List<String> expected) {
        SmartRefreshLayout srl = search.findViewById(R.id.srl);
        StubApi.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            return results().equals(expected) && srl.getState() == RefreshState.None;
        });
    }

    private List<String> chips() {
        RecyclerView rv = search.findViewById(R.id.recycler_view_history);
        List<String> chips = new ArrayList<>();
        // Counts only the history list's current child views, so this reflects what is shown
        // rather than the saved list.
        for (int i = 0; i < rv.getChildCount(); i++) {
            chips.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_keyword)).getText().toString());
        }
        return chips;
    }

    @Test
    public void keywordFindsOrdersAndItsChipSearchesItAgainLater() {
        type("墙面");
        waitSettled(Arrays.asList("卧室墙面翻新", "全屋墙面刷漆"));
        // A search that returns rows hides the history panel.
        assertEquals(View.GONE, search.findViewById(R.id.layout_record).getVisibility());

        // reopened: the keyword is a chip; after another search the chip brings its own results back
        search = StubApi.open(ProjectOrderSearchActivity.class);
        // The reopened screen shows the earlier keyword as its only chip.
        assertEquals(Collections.singletonList("墙面"), chips());
        type("吊顶");
        waitSettled(Collections.singletonList("客厅吊顶"));
        ((ViewGroup) search.findViewById(R.id.recycler_view_history)).getChildAt(0).performClick();
        // Clicking the first chip brings back the first keyword's two orders in place of the
        // second search's result.
        waitSettled(Arrays.asList("卧室墙面翻新", "全屋墙面刷漆"));

        // load-more past the end keeps the results without the history or "no data" over them
        ((SmartRefreshLayout) search.findViewById(R.id.srl)).autoLoadMore();
        // A load-more that finds nothing further must leave the same two orders and let the layout
        // return to idle.
        waitSettled(Arrays.asList("卧室墙面翻新", "全屋墙面刷漆"));
        assertEquals(View.GONE, search.findViewById(R.id.layout_record).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.view_not_data).getVisibility());
        // The saved history keeps both keywords in first-searched order; searching again from a
        // chip neither duplicated nor moved the first keyword.
        assertEquals(Arrays.asList("墙面", "吊顶"), MainSearchHsitoryUtils.getMainSearchString(PHONE));
    }

    @Test
    public void emptyKeywordIsIgnoredNoMatchShowsNoDataAndHistoryCanBeCleared() {
        type("");
        // An empty keyword opens no dialog and saves nothing to history.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(MainSearchHsitoryUtils.getMainSearchString(PHONE).isEmpty());

        type("游泳池");
        // A keyword with no match shows the no-data view, keeps the history panel visible and
        // leaves the list empty. It is still saved, as the reopened screen's chip shows.
        StubApi.waitFor(() -> search.findViewById(R.id.view_not_data).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_record).getVisibility());
        assertTrue(results().isEmpty());

        search = StubApi.open(ProjectOrderSearchActivity.class);
        assertEquals(Collections.singletonList("游泳池"), chips());
        search.findViewById(R.id.tv_delect_all).performClick();
        // Clearing goes through a confirmation dialog; idling the main looper lets the deletion
        // reach both the chip list and the stored history.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(chips().isEmpty());
        assertTrue(MainSearchHsitoryUtils.getMainSearchString(PHONE).isEmpty());
    }
}
