/*
 * Robolectric tests for the workbench tab (tag tab2), run against the stub server. Setup signs in
 * the seed phone, opens the tab and waits for its three-tab layout. The helpers find a
 * WorkOrderListFragment by its order_status argument, read rows from the BaseRvAdapter data and
 * wait with the main looper advanced until the page's refresh layout rests. Expected counts come
 * from the server store, filtered to user 101. Application records added by a test are tracked in
 * the added field and removed from the store afterwards.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melreno.artisan.R;
import com.melreno.artisan.StubApi;
import com.melreno.artisan.bean.WorkOrderItem;
import com.melreno.artisan.mvp.ui.activity.MainActivity;
import com.melreno.artisan.mvp.ui.activity.PublishWorkLogActivity;
import com.melreno.artisan.bean.AppointOrderItem;
import com.melreno.library.base.adapter.BaseRvAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The workbench tab against the stub server: the counts, my work orders by status, paging, appointment records. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h780dp")
public class WorkbenchTest {
    private MainActivity main;
    private Fragment bench;
    /**
     * Application records one test pushed into the shared store. They are removed after each test
     * so the other tests see the seeded records only.
     */
    private final List<Map<String, Object>> added = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        // Chains to the same stub setup that the order-receiving tests use.
        OrderReceivingTest.startServer();
    }

    @Before
    public void openWorkbench() {
        OrderReceivingTest.login("13800000001");
        main = StubApi.open(MainActivity.class);
        main.findViewById(R.id.iv_tab_center).performClick();
        // The lambda assigns the bench field as it polls, and waiting for three tabs means the
        // counts have loaded.
        StubApi.waitFor(() -> (bench = main.getSupportFragmentManager().findFragmentByTag("tab2")) != null
                && bench.getView() != null && ((TabLayout) bench.getView().findViewById(R.id.tab_layout)).getTabCount() == 3);
    }

    @After
    public void dropAdded() {
        StubApi.closeAll();
        // Screens are closed before the added records are removed from the store.
        StubApi.server().store().getApplications().removeAll(added);
    }

    private String text(int id) {
        return ((TextView) bench.getView().findViewById(id)).getText().toString();
    }

    /** The list page of WorkOrderFragment with that order_status. */
    private WorkOrderListFragment statusPage(int status) {
        // Pages are created lazily, so the test polls until the page exists and has a view.
        StubApi.waitFor(() -> page(status) != null && page(status).getView() != null);
        return page(status);
    }

    private WorkOrderListFragment page(int status) {
        for (Fragment f : bench.getChildFragmentManager().getFragments()) {
            // Only added fragments are searched, because a fragment that is not attached has no
            // child fragment manager to ask.
            for (Fragment p : f.isAdded() ? f.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                if (p instanceof WorkOrderListFragment && p.getArguments().getInt("order_status") == status) {
                    return (WorkOrderListFragment) p;
                }
            }
        }
        return null;
    }

    private static RecyclerView rv(Fragment f) {
        return f.getView().findViewById(R.id.rv);
    }

    private static List<?> rows(Fragment f) {
        return ((BaseRvAdapter<?, ?>) rv(f).getAdapter()).getData();
    }

    private static List<String> names(Fragment f) {
        List<String> names = new ArrayList<>();
        for (Object row : rows(f)) {
            // Work order rows and appointment rows keep their name under different getters.
            names.add(row instanceof WorkOrderItem ? ((WorkOrderItem) row).getName() : ((AppointOrderItem) row).getDemand_name());
        }
        return names;
    }

    /** Waits for the condition with the page's refresh layout back at rest. */
    private static void settled(Fragment f, java.util.function.BooleanSupplier condition) {
        SmartRefreshLayout srl = f.getView().findViewById(R.id.srl);
        StubApi.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean() && srl.getState() == RefreshState.None;
        });
    }

    /** How many of the records belong to the seed user 101. */
    private static int mine(List<Map<String, Object>> records) {
        int n = 0;
        for (Map<String, Object> r : records) {
            // String.valueOf makes the check work whether the store keeps the id as a number or as
            // a string.
            n += "101".equals(String.valueOf(r.get("user_id"))) ? 1 : 0;
        }
        return n;
    }

    private static String rowText(Fragment f, int row, int id) {
        return ((TextView) rv(f).getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void countsAndMyWorkOrdersByStatusThenWriteLogFromARow() {
        // The log count shown in the header must equal the store's number of logs for user 101.
        StubApi.waitFor(() -> text(R.id.tv_work_log_count).equals("" + mine(StubApi.server().store().getLogs())));
        // the seed user's orders, newest application first: the finished one offers no 写日志
        int n = mine(StubApi.server().store().getApplications());
        WorkOrderListFragment all = statusPage(WorkOrderFragment.ORDER_STATUS_ALL);
        settled(all, () -> rows(all).size() == n && rv(all).getChildCount() == n);
        // The last two rows are the oldest applications, and the finished order is the second to
        // last.
        assertEquals("[卫生间防水, 客厅铺砖]", names(all).subList(n - 2, n).toString());
        assertEquals("已完成", rowText(all, n - 2, R.id.tv_status));
        // A finished order hides its operation button, so it offers no 写日志.
        assertEquals(View.GONE, rv(all).getChildAt(n - 2).findViewById(R.id.tv_operation_btn).getVisibility());

        // only the order in progress offers 写日志, which opens the log screen for that order
        WorkOrderListFragment working = statusPage(WorkOrderFragment.ORDER_STATUS_UNDERWAY);
        settled(working, () -> rows(working).size() == 1 && rv(working).getChildCount() == 1);
        assertEquals("进行中", rowText(working, 0, R.id.tv_status));
        rv(working).getChildAt(0).findViewById(R.id.tv_operation_btn).performClick();
        Intent log = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishWorkLogActivity.class.getName(), log.getComponent().getClassName());
        // The log screen receives the order id and name as extras.
        assertEquals(1002, log.getIntExtra(PublishWorkLogActivity.KEY_WORK_ORDER_ID, -1));
        assertEquals("客厅铺砖", log.getStringExtra(PublishWorkLogActivity.KEY_WORK_ORDER_NAME));

        // no application was turned down: the empty page says so
        WorkOrderListFragment notHired = statusPage(WorkOrderFragment.ORDER_STATUS_APPLY_NONE);
        settled(notHired, () -> true);
        // An empty status page shows its no-data view once its refresh has ended.
        assertEquals(View.VISIBLE, notHired.getView().findViewById(R.id.view_not_data).getVisibility());
    }

    @Test
    public void myWorkOrdersPageByTenAndStopAtTheEnd() {
        // Adds eleven copies of the first application. The demand_id cycles through 1004 to 1012
        // (i % 9, so i = 9 gives 1004 again), and app_status 0 puts them past one page of ten.
        for (int i = 0; i < 11; i++) {
            Map<String, Object> a = new java.util.HashMap<>(StubApi.server().store().getApplications().get(0));
            a.put("demand_id", 1004 + i % 9);
            a.put("app_status", 0);
            added.add(a);
        }
        StubApi.server().store().getApplications().addAll(added);
        WorkOrderListFragment all = statusPage(WorkOrderFragment.ORDER_STATUS_ALL);
        SmartRefreshLayout srl = all.getView().findViewById(R.id.srl);
        settled(all, () -> !rows(all).isEmpty());
        // A refresh loads the first page with the added records, and that page stops at ten rows.
        srl.autoRefresh();
        settled(all, () -> rows(all).size() == 10);
        // The expected status text keeps its trailing space.
        assertEquals("应聘中 ", rowText(all, 0, R.id.tv_status));
        int n = mine(StubApi.server().store().getApplications());
        srl.autoLoadMore();
        // One load-more brings in every remaining row of the user.
        settled(all, () -> rows(all).size() == n);
        assertEquals("[卫生间防水, 客厅铺砖]", names(all).subList(n - 2, n).toString());
        srl.autoLoadMore();
        // A further load-more finds nothing: the count stays at n and the layout returns to rest.
        settled(all, () -> true);
        assertEquals(n, rows(all).size());
        assertTrue(srl.getState() == RefreshState.None);
    }

    @Test
    public void appointmentRecordsShowTheirStatus() {
        ((TabLayout) bench.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        StubApi.waitFor(() -> bench.getChildFragmentManager().getFragments().size() > 1);
        Fragment records = null;
        for (Fragment f : bench.getChildFragmentManager().getFragments()) {
            // Keeps the last AppointOrderRecordFragment found among the bench's children.
            records = f instanceof AppointOrderRecordFragment ? f : records;
        }
        Fragment r = records;
        StubApi.waitFor(() -> r.getView() != null);
        settled(r, () -> rows(r).size() == 2 && rv(r).getChildCount() == 2);
        // Switching tabs hides the work order page rather than removing it.
        assertTrue(bench.getChildFragmentManager().getFragments().get(0).isHidden());
        assertEquals("[客厅吊顶, 卫生间防水]", names(r).toString());
        // the open offer shows its message and the agree/deny buttons; the hired one a corner tag
        View open = rv(r).getChildAt(0), done = rv(r).getChildAt(1);
        assertEquals("张先生", rowText(r, 0, R.id.tv_name));
        assertEquals("师傅您好，想请您做吊顶", rowText(r, 0, R.id.tv_tip));
        assertEquals(View.VISIBLE, open.findViewById(R.id.tv_agree_btn).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.iv_tag_appoint_status).getVisibility());
        // The hired row's tip is INVISIBLE, so it keeps its space, while its buttons are GONE.
        assertEquals(View.INVISIBLE, done.findViewById(R.id.tv_tip).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.tv_agree_btn).getVisibility());
        // The corner tag is identified by the mipmap resource its drawable was created from.
        assertEquals(R.mipmap.corner_tag_yi_jie_pin,
                shadowOf(((android.widget.ImageView) done.findViewById(R.id.iv_tag_appoint_status)).getDrawable()).getCreatedFromResId());
    }
}
