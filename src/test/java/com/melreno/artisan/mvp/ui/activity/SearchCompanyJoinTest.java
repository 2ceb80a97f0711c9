/*
 * Exercises the company search-and-join screen under Robolectric against one stub server shared by
 * the class, whose store a test can seed before opening the screen. open logs a phone in and
 * starts the screen, and search types a keyword and fires the search action. rows waits for the
 * adapter to hold the expected count, then measures and lays out the list by hand so its children
 * can be counted and inspected. Load-more is driven through the refresh layout, and settle moves
 * the clock on until it is idle again. Each test uses its own phone, and screens are closed after
 * every test.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melreno.artisan.R;
import com.melreno.artisan.StubApi;
import com.melreno.common_ui.utils.BDLocationHelper;
import com.melreno.stubserver.StubServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 搜索并加入公司 (SearchCompanyJoinActivity), opened from 我的服务's 关联公司, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SearchCompanyJoinTest {
    /**
     * Kept so a test can add companies directly to the server's store.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubApi.server();
    }

    @After
    public void closeScreens() {
        StubApi.closeAll();
    }

    private static SearchCompanyJoinActivity open(String phone) {
        SplashActivityTest.login(phone);
        return StubApi.open(SearchCompanyJoinActivity.class);
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void search(SearchCompanyJoinActivity a, String keyword) {
        TextView et = a.findViewById(R.id.et_search);
        et.setText(keyword);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The rows the result list shows once laid out, after the answer has come. */
    private static int rows(SearchCompanyJoinActivity a, int expected) {
        RecyclerView rv = a.findViewById(R.id.rv_search_result);
        // The search answer arrives asynchronously, so the count is awaited before layout; laying
        // out earlier could count an older list.
        StubApi.waitFor(() -> rv.getAdapter().getItemCount() == expected);
        // Measured at a fixed width with a tall at-most height so that every expected row fits and
        // is created as a child; a short height would leave rows unbound and lower the returned
        // count.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.getChildCount();
    }

    /** Lets the load-more run to its end (the layout animates, so the clock is moved on). */
    private static void settle(SmartRefreshLayout srl) {
        // Each round moves the main looper clock 100 ms so the load-more animation can complete,
        // stopping once the layout reads None.
        StubApi.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return srl.getState() == RefreshState.None;
        });
    }

    @Test
    public void searchingAKeywordListsTheMatchingCompaniesAndCancelCloses() {
        SearchCompanyJoinActivity a = open("13900000701");
        search(a, "天津");
        assertEquals(2, rows(a, 2));
        TextView askJoin = ((RecyclerView) a.findViewById(R.id.rv_search_result)).getChildAt(0).findViewById(R.id.tv_ask_join);
        // Each result row offers the join-request button.
        assertEquals("申请加入", askJoin.getText().toString());

        a.findViewById(R.id.tv_cancel).performClick();
        // Cancel finishes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void aRowShowsTheCompanysNameAddressAndDistance() {
        // no fix and no city yet: the search is made from (0,0)
        BDLocationHelper.setLatestLocation(null);
        // Location is cleared before opening so the screen cannot reuse a fix left by an earlier
        // test.
        SearchCompanyJoinActivity a = open("13900000703");
        search(a, "美居");
        assertEquals(1, rows(a, 1));
        View row = ((RecyclerView) a.findViewById(R.id.rv_search_result)).getChildAt(0);
        assertEquals("天津美居家装有限公司", ((TextView) row.findViewById(R.id.tv_company_name)).getText().toString());
        assertEquals("天津市河西区友谊路30号", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        // Distance is shown with two decimals and a km suffix.
        assertEquals("12319.25km", ((TextView) row.findViewById(R.id.tv_distance)).getText().toString());
    }

    @Test
    public void loadMoreBringsTheNextPageUntilNoneIsLeftAndANewKeywordReplacesTheList() {
        // Eleven matching companies are seeded so the first page fills to ten and the second page
        // holds only one.
        for (int i = 1; i <= 11; i++) {
            Map<String, Object> c = new LinkedHashMap<>();
            // Ids, names and addresses are numbered by i, so each seeded company is distinct and
            // every name contains the keyword.
            c.put("id", 700 + i);
            c.put("company_name", "滨海建材分店" + i);
            c.put("address", "滨海新区中心路" + i + "号");
            c.put("lat", 39.0 + i / 100.0);
            c.put("lng", 117.7);
            server.store().getCompanies().add(c);
        }
        SearchCompanyJoinActivity a = open("13900000702");
        SmartRefreshLayout srl = a.findViewById(R.id.srl);
        search(a, "滨海建材");
        assertEquals(10, rows(a, 10));
        // true means the layout accepted and started a load-more.
        assertTrue(srl.autoLoadMore());
        assertEquals(11, rows(a, 11));
        // the page knows of no more only once an empty page has come
        settle(srl);
        // This second load-more fetches an empty page; only after it is the third call refused,
        // and the list keeps its eleven rows.
        assertTrue(srl.autoLoadMore());
        settle(srl);
        assertFalse(srl.autoLoadMore());
        assertEquals(11, rows(a, 11));

        // An empty keyword leaves the current list as it is.
        search(a, "");
        assertEquals(11, rows(a, 11));
        // A new keyword replaces the whole list, here with no matches.
        search(a, "没有这家公司");
        assertEquals(0, rows(a, 0));
    }
}
