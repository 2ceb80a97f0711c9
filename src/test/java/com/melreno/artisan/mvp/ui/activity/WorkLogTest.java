/*
 * Drives the work-log publish screen and the my-logs list under Robolectric against the shared
 * stub server, signing the same seed user in before each test. JUnit builds a new instance per
 * test, so the field initialisers snapshot the store's logs before that test's @Before runs.
 * @After closes open screens and refills the store's list from that snapshot, which is why tests
 * may append or remove logs freely. publish and tapPublish drive the publish screen; myLogs, rows,
 * settled and confirmDelete drive the list. The text and pick helpers come from
 * WorkOrderDetailTest.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melreno.artisan.R;
import com.melreno.artisan.StubApi;
import com.melreno.common_ui.mvp.adapter.SelectImageAdapter;
import com.melreno.library.base.adapter.BaseRvAdapter;
import com.melreno.stubserver.Store;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Writing a work log (rules, a refusal, a video through the main screen) and my work logs (list, paging, delete). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h780dp")
public class WorkLogTest {
    private final Store store = StubApi.server().store();
    /**
     * A new list holding the same map objects, so restore can put back exactly the entries that
     * existed before the test, whatever it appended or removed.
     */
    private final List<Map<String, Object>> logsBefore = new ArrayList<>(store.getLogs());

    @BeforeClass
    public static void startServer() {
        // Reuses MainActivityTest's class setup so this class runs against the same server
        // start-up.
        MainActivityTest.startServer();
    }

    @Before
    public void login() {
        SplashActivityTest.login("13800000001");
    }

    @After
    public void restore() {
        StubApi.closeAll();
        // The store's own list is emptied and refilled in place rather than replaced, because
        // every test reaches the logs only through store.getLogs().
        store.getLogs().clear();
        store.getLogs().addAll(logsBefore);
    }

    private static PublishWorkLogActivity publish(int orderId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishWorkLogActivity.class)
                .putExtra(PublishWorkLogActivity.KEY_WORK_ORDER_ID, orderId)
                .putExtra(PublishWorkLogActivity.KEY_WORK_ORDER_NAME, name);
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and clickable when returned.
        return Robolectric.buildActivity(PublishWorkLogActivity.class, intent).setup().get();
    }

    private static void tapPublish(PublishWorkLogActivity log) {
        // Publishing is triggered from the title bar's right-hand button, not a button in the
        // form.
        log.findViewById(R.id.tv_right_btn).performClick();
    }

    @Test
    public void publishNeedsTextAndAnUploadedImageAndStaysOpenWhenRefused() throws Exception {
        PublishWorkLogActivity log = publish(1001, "厨房卫生间水电改造");
        tapPublish(log);
        assertEquals("请填写施工日志内容", ShadowToast.getTextOfLatestToast());
        ((TextView) log.findViewById(R.id.et_content)).setText("开槽布管");
        // The counter shows typed length over the 200 limit: the four characters just set give
        // 4/200.
        assertEquals("4/200", WorkOrderDetailTest.text(log, R.id.tv_count));
        tapPublish(log);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        // the image counts once its upload has answered; the order is not one the user was hired for
        WorkOrderDetailTest.pick(log, "image/jpeg");
        RecyclerView grid = log.findViewById(R.id.rv_images);
        // A picked image joins the adapter's data only after its stub upload answers, so the test
        // polls instead of asserting right after pick.
        StubApi.waitFor(() -> ((SelectImageAdapter) grid.getAdapter()).getData().size() == 1);
        tapPublish(log);
        StubApi.waitFor(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused publish leaves the screen open and the store identical to the snapshot.
        assertFalse(log.isFinishing());
        assertEquals(logsBefore, store.getLogs());
    }

    @Test
    public void aVideoLogIsUploadedAndPublishedByTheMainScreen() throws Exception {
        MainActivity main = StubApi.open(MainActivity.class);
        main.findViewById(R.id.iv_tab_center).performClick();
        // Waits until the workbench fragment "tab2" has a view and shows the snapshot count, so
        // the later increase can only come from this test's log.
        StubApi.waitFor(() -> {
            Fragment bench = main.getSupportFragmentManager().findFragmentByTag("tab2");
            return bench != null && bench.getView() != null && ("" + logsBefore.size()).equals(WorkOrderDetailTest.text(main, R.id.tv_work_log_count));
        });
        PublishWorkLogActivity log = publish(1002, "客厅铺砖");
        ((TextView) log.findViewById(R.id.et_content)).setText("防水试水视频");
        WorkOrderDetailTest.pick(log, "video/mp4");
        tapPublish(log);
        // The screen is already finishing right after the tap, before the store has the log; the
        // upload and publish go on while the main screen is open.
        assertTrue(log.isFinishing());

        StubApi.waitFor(() -> store.getLogs().size() == logsBefore.size() + 1);
        // The new log is appended, so it sits at the index equal to the snapshot size.
        Map<String, Object> stored = store.getLogs().get(logsBefore.size());
        // The order id goes in as an int extra but is stored as the string "1002".
        assertEquals("1002", stored.get("demand_id"));
        assertEquals(1, stored.get("is_video"));
        Map<?, ?> video = (Map<?, ?>) ((List<?>) stored.get("info_image")).get(0);
        // The log's video entry names a key the stub server holds among its uploads, tying the
        // publish to the upload that preceded it.
        assertTrue(store.getUploads().containsKey(String.valueOf(video.get("video"))));
        // the workbench counts the new log
        StubApi.waitFor(() -> ("" + store.getLogs().size()).equals(WorkOrderDetailTest.text(main, R.id.tv_work_log_count)));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Once the publish succeeds the main screen's upload progress view is hidden again.
        assertEquals(View.GONE, main.findViewById(R.id.upload_progress_view).getVisibility());
    }

    private static MyWorkLogListActivity myLogs() {
        return Robolectric.buildActivity(MyWorkLogListActivity.class).setup().get();
    }

    private static List<?> rows(MyWorkLogListActivity a) {
        // Reads the adapter's data, not the laid-out children, so it counts rows beyond the
        // visible area too.
        return ((BaseRvAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rv)).getAdapter()).getData();
    }

    private static void settled(MyWorkLogListActivity a, java.util.function.BooleanSupplier condition) {
        SmartRefreshLayout srl = a.findViewById(R.id.srl);
        StubApi.waitFor(() -> {
            // Each poll advances the main looper by 200 ms of virtual time so delayed posts and
            // refresh animations run.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            // Also requires the refresh layout to be at rest, so assertions never run mid-refresh
            // or mid-load-more.
            return condition.getAsBoolean() && srl.getState() == RefreshState.None;
        });
    }

    private static void confirmDelete(MyWorkLogListActivity a) {
        ((RecyclerView) a.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.cl_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation dialog's message is checked before the positive button is pressed.
        assertEquals("确定要删除吗", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void myLogsShowTheirOrderOpenItAndDelete() {
        MyWorkLogListActivity a = myLogs();
        RecyclerView rv = a.findViewById(R.id.rv);
        // The seed data holds exactly one log, so the list settles at one row and one laid-out
        // child.
        settled(a, () -> rows(a).size() == 1 && rv.getChildCount() == 1);
        View row = rv.getChildAt(0);
        assertEquals("地面找平完成，开始铺砖", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("客厅铺砖", ((TextView) row.findViewById(R.id.tv_work_order_name)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_year).getVisibility());

        row.findViewById(R.id.cl_work_order_block).performClick();
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(WorkOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // Tapping the order block opens the detail screen with that log's order id, 1002.
        assertEquals(1002, order.getIntExtra(WorkOrderDetailActivity.CONTENT_ID, -1));

        confirmDelete(a);
        StubApi.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows(a).isEmpty());
        // A confirmed delete removes both the adapter row and the store entry.
        assertTrue(store.getLogs().isEmpty());
    }

    @Test
    public void myLogsPageByTenAndAFailedDeleteKeepsTheRow() {
        // Eleven copies of the seed log with ids 5000 to 5010 and publish times falling by one
        // each; with the seed that makes 12 logs.
        for (int i = 0; i < 11; i++) {
            Map<String, Object> l = new HashMap<>(logsBefore.get(0));
            l.put("id", 5000L + i);
            l.put("publish_time", 1796000000L - i);
            store.getLogs().add(l);
        }
        MyWorkLogListActivity a = myLogs();
        // Pages hold ten rows: the first load gives 10, one load-more gives 12, and a further
        // load-more finds nothing and leaves 12.
        settled(a, () -> rows(a).size() == 10);
        ((SmartRefreshLayout) a.findViewById(R.id.srl)).autoLoadMore();
        settled(a, () -> rows(a).size() == 12);
        ((SmartRefreshLayout) a.findViewById(R.id.srl)).autoLoadMore();
        // A condition of true just waits for the layout to return to rest after the last
        // load-more.
        settled(a, () -> true);
        assertEquals(12, rows(a).size());

        // the first log was removed elsewhere: the server refuses and the row stays
        store.getLogs().remove(0);
        confirmDelete(a);
        StubApi.waitFor(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed delete leaves all 12 rows in place.
        assertEquals(12, rows(a).size());
    }

    @Test
    public void aRowReusedForALogWithoutMediaShowsNoneOfTheEarlierImages() {
        // A copy of the seed log given a later id and publish time and one image entry with
        // is_video 0.
        Map<String, Object> withImages = new HashMap<>(logsBefore.get(0));
        withImages.put("id", 5100L);
        withImages.put("publish_time", 1797000000L);
        Map<String, Object> image = new HashMap<>();
        image.put("url", "a.jpg");
        image.put("is_video", 0);
        withImages.put("info_image", new ArrayList<>(Collections.singletonList(image)));
        store.getLogs().add(withImages);
        MyWorkLogListActivity a = myLogs();
        settled(a, () -> rows(a).size() == 2);
        RecyclerView rv = a.findViewById(R.id.rv);
        RecyclerView.Adapter adapter = rv.getAdapter();
        // The holder is made through the adapter directly so the same holder can be bound twice,
        // the way a recycled row is.
        RecyclerView.ViewHolder row = adapter.createViewHolder(rv, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        // Row 0 is expected to be the log with the image, so its image grid is shown.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.rv_images).getVisibility());
        adapter.bindViewHolder(row, 1);
        // Rebinding to row 1, which has no media, must hide the image grid and the video container
        // that the earlier bind may have left visible.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.rv_images).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.fl_videoImgContainer).getVisibility());
    }
}
