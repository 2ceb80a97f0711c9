/*
 * Opens WorkOrderDetailActivity for seeded orders against the stub server and checks what it shows
 * by hire state, its content lines, writing a log from it, collecting, asking to be dismissed and
 * the share sheet. @After removes logs appended since construction and resets the first
 * application's dismissal remark and status, the store entries these tests change. open, text and
 * pick are package-visible and also serve WorkLogTest. pick taps the image grid's add tile and
 * then hands a temp file to the picker's static result listener as if the user had chosen it.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.melreno.artisan.R;
import com.melreno.artisan.StubApi;
import com.melreno.common_ui.mvp.adapter.SelectImageAdapter;
import com.melreno.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The work-order detail against the stub server: what it shows by state, 写日志/完工, collect, ask to dismiss. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h780dp")
public class WorkOrderDetailTest {
    private final Store store = StubApi.server().store();
    /**
     * Only the count is kept, since these tests only ever append logs.
     */
    private final int logsBefore = store.getLogs().size();

    @BeforeClass
    public static void startServer() {
        StubApi.server();
    }

    @Before
    public void login() {
        SplashActivityTest.login("13800000001");
    }

    @After
    public void restore() {
        // Clearing the sublist from the saved count to the end removes just the logs this test
        // published.
        store.getLogs().subList(logsBefore, store.getLogs().size()).clear();
        store.getApplications().get(0).remove("relieve_remark");
        // Puts back status 1; one test sets 4 to show the order as dismissed.
        store.getApplications().get(0).put("app_status", 1L);
    }

    static WorkOrderDetailActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderDetailActivity.class)
                .putExtra(WorkOrderDetailActivity.CONTENT_ID, id);
        WorkOrderDetailActivity detail = Robolectric.buildActivity(WorkOrderDetailActivity.class, intent).setup().get();
        // The order name is filled only once the detail response has been bound, so a non-empty
        // name marks the screen as loaded.
        StubApi.waitFor(() -> text(detail, R.id.tv_work_order_name).length() > 0);
        return detail;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> tabs(Activity a) {
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab without a title into "null" rather than throwing.
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /** Picks one photo or video in the grid's add tile the way PictureSelector hands it back. */
    static void pick(Activity a, String mimeType) throws Exception {
        androidx.recyclerview.widget.RecyclerView grid = a.findViewById(R.id.rv_images);
        // the picker ignores a tap within 800 ms of the last one, which may have been another test's
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // The add tile is the grid's last child, after any media already picked.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        // Checks the picker was started and consumes that intent.
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The file extension follows the MIME type: .mp4 for video, .jpg otherwise.
        File f = File.createTempFile("pick", mimeType.startsWith("video") ? ".mp4" : ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Sixty-four bytes give the upload a non-empty file.
            out.write(new byte[64]);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(f.getPath());
        media.setRealPath(f.getPath());
        media.setMimeType(mimeType);
        media.setWidth(640);
        media.setHeight(480);
        // Delivers a one-item result, as the picker would after a single selection.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    @Test
    public void hiredOrderShowsItselfAndItsWriteLogPublishesForThisOrder() throws Exception {
        WorkOrderDetailActivity detail = open(1002);
        assertEquals("客厅铺砖", text(detail, R.id.tv_work_order_name));
        assertEquals("进行中", text(detail, R.id.tv_status));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_call_phone).getVisibility());
        // A hired order shows these three tabs in this order.
        assertEquals("[服务日志, 聘用, 评价]", tabs(detail).toString());
        // Only the second operation button is offered, labelled for writing a log or finishing.
        assertEquals(View.GONE, detail.findViewById(R.id.gp_operation_btn_1).getVisibility());
        assertEquals("写日志/完工", text(detail, R.id.tv_operation_btn_2));

        detail.findViewById(R.id.tv_operation_btn_2).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        // The publish screen is built from the intent the detail actually started, so its extras
        // are the ones the detail passed.
        PublishWorkLogActivity log = Robolectric.buildActivity(PublishWorkLogActivity.class, next).setup().get();
        assertEquals("客厅铺砖", text(log, R.id.tv_related_work_order));
        ((TextView) log.findViewById(R.id.et_content)).setText("水电验收完毕");
        // Turning on the finish switch makes the stored log carry status 2, checked below.
        log.findViewById(R.id.switch_finish_work).performClick();
        pick(log, "image/jpeg");
        androidx.recyclerview.widget.RecyclerView grid = log.findViewById(R.id.rv_images);
        StubApi.waitFor(() -> ((SelectImageAdapter) grid.getAdapter()).getData().size() == 1);
        log.findViewById(R.id.tv_right_btn).performClick();
        StubApi.waitFor(log::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The last entry is the log this test published.
        Map<String, Object> stored = store.getLogs().get(store.getLogs().size() - 1);
        assertEquals("1002", stored.get("demand_id"));
        assertEquals("水电验收完毕", stored.get("describe"));
        assertEquals(2, stored.get("status"));
        Map<?, ?> image = (Map<?, ?>) ((List<?>) stored.get("info_image")).get(0);
        // The stored image's url is a key the stub server holds among its uploads.
        assertTrue(store.getUploads().containsKey(String.valueOf(image.get("url"))));
    }

    @Test
    public void contentShowsTheOrdersTextAddressAndBudget() {
        WorkOrderDetailActivity detail = open(1001);
        ViewGroup content = detail.findViewById(R.id.view_work_order_content);
        List<String> lines = new ArrayList<>();
        // Each child of the content view is one line: description, address, budget, then one line
        // per trade with its head count.
        for (int i = 0; i < content.getChildCount(); i++) {
            lines.add(((TextView) content.getChildAt(i)).getText().toString());
        }
        assertEquals("[老房两居，厨房卫生间水路电路全部改造, 地址：天津市和平区 万科公园大道, 预算：8000元, 水路改造  需1人, 电路改造  需1人]",
                lines.toString());
    }

    @Test
    public void finishedAndDismissedOrdersOfferNoWriteLog() {
        WorkOrderDetailActivity finished = open(1003);
        assertEquals("已完成", text(finished, R.id.tv_status));
        // A finished order hides both operation buttons.
        assertEquals(View.GONE, finished.findViewById(R.id.gp_operation_btn_2).getVisibility());
        assertEquals(View.GONE, finished.findViewById(R.id.gp_operation_btn_1).getVisibility());

        // Status 4 on the first application makes order 1002 show as dismissed; @After restores 1.
        store.getApplications().get(0).put("app_status", 4L);
        WorkOrderDetailActivity dismissed = open(1002);
        assertEquals("已解聘", text(dismissed, R.id.tv_status));
        // A dismissed order hides the call button and the log button but keeps the same tabs.
        assertEquals(View.GONE, dismissed.findViewById(R.id.iv_call_phone).getVisibility());
        assertEquals(View.GONE, dismissed.findViewById(R.id.gp_operation_btn_2).getVisibility());
        assertEquals("[服务日志, 聘用, 评价]", tabs(dismissed).toString());
    }

    private static int collectIcon(Activity a) {
        // Robolectric's shadow reports which resource the drawable was inflated from, so the icon
        // is compared by resource id.
        return shadowOf(((ImageView) a.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void collectThenUncollectAndAFailedCollectKeepsTheIcon() {
        // Removes any existing collect record for this user, type and order so the test starts
        // uncollected; List.remove does nothing when the record is absent.
        store.getCollects().remove(store.collectOf("101", 1, "1002"));
        WorkOrderDetailActivity detail = open(1002);
        assertEquals(R.mipmap.iocn_not_follow, collectIcon(detail));
        detail.findViewById(R.id.cl_collect).performClick();
        // The icon changes only after the server answers, hence the wait.
        StubApi.waitFor(() -> collectIcon(detail) == R.mipmap.icon_star_red);
        assertNotNull(store.collectOf("101", 1, "1002"));
        detail.findViewById(R.id.cl_collect).performClick();
        StubApi.waitFor(() -> collectIcon(detail) == R.mipmap.iocn_not_follow);
        assertNull(store.collectOf("101", 1, "1002"));

        // the order is gone from the server: the tap fails and nothing changes
        Map<String, Object> order = store.getOrders().remove(1);
        try {
            detail.findViewById(R.id.cl_collect).performClick();
            StubApi.waitFor(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            store.getOrders().add(1, order);
        }
        // A failed collect leaves the uncollected icon and no record.
        assertEquals(R.mipmap.iocn_not_follow, collectIcon(detail));
        assertNull(store.collectOf("101", 1, "1002"));
    }

    private static DialogFragment askDismiss(WorkOrderDetailActivity detail) {
        detail.findViewById(R.id.cl_ask_dismiss_member).performClick();
        // The dialog fragment is committed asynchronously, so it is looked up by tag until
        // present.
        StubApi.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("ArtisanAskDismissMemberDialogFragment") != null);
        return (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ArtisanAskDismissMemberDialogFragment");
    }

    @Test
    public void askToDismissNeedsAReasonAndSendsIt() {
        WorkOrderDetailActivity detail = open(1002);
        DialogFragment dialog = askDismiss(detail);
        dialog.getDialog().findViewById(R.id.tv_commit).performClick();
        // Submitting with no reason selected only shows the prompt toast.
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());
        RadioButton reason = dialog.getDialog().findViewById(R.id.rb_reason_2);
        reason.performClick();
        dialog.getDialog().findViewById(R.id.tv_commit).performClick();
        StubApi.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isAdded());
        // The remark stored on the application is the selected radio button's text.
        assertEquals(reason.getText().toString(), store.getApplications().get(0).get("relieve_remark"));

        // an order the user was not hired for: the server refuses and the dialog stays
        WorkOrderDetailActivity other = open(1001);
        DialogFragment refused = askDismiss(other);
        refused.getDialog().findViewById(R.id.rb_reason_1).performClick();
        refused.getDialog().findViewById(R.id.tv_commit).performClick();
        StubApi.waitFor(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        // For order 1001 the server refuses and the dialog stays showing.
        assertTrue(refused.getDialog().isShowing());
    }

    @Test
    public void aDismissDialogRecreatedWithTheScreenStillSendsForItsOrder() {
        Intent intent = new Intent().putExtra(WorkOrderDetailActivity.CONTENT_ID, 1002);
        ActivityController<WorkOrderDetailActivity> screen = Robolectric.buildActivity(WorkOrderDetailActivity.class, intent).setup();
        StubApi.waitFor(() -> text(screen.get(), R.id.tv_work_order_name).length() > 0);
        askDismiss(screen.get());
        // Recreating the activity restores the dialog fragment through the fragment manager, so it
        // is fetched again by tag from the new activity.
        WorkOrderDetailActivity detail = screen.recreate().get();
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ArtisanAskDismissMemberDialogFragment");
        RadioButton reason = dialog.getDialog().findViewById(R.id.rb_reason_2);
        reason.performClick();
        dialog.getDialog().findViewById(R.id.tv_commit).performClick();
        StubApi.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The restored dialog still submits for order 1002: the remark lands on the same
        // application.
        assertEquals(reason.getText().toString(), store.getApplications().get(0).get("relieve_remark"));
    }

    private static DialogFragment shareSheet(WorkOrderDetailActivity detail) {
        // Null when no sheet is currently added.
        return (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ShareBottomFragment");
    }

    @Test
    public void shareWaitsForTheDetailThenItsSheetOutlivesARecreateAndAConfigWithoutItsType() {
        // an order the server doesn't have: the detail never loads, and the share icon does nothing
        WorkOrderDetailActivity missing = Robolectric.buildActivity(WorkOrderDetailActivity.class,
                new Intent().putExtra(WorkOrderDetailActivity.CONTENT_ID, 999999)).setup().get();
        missing.findViewById(R.id.iv_right).performClick();
        shadowOf(getMainLooper()).idle();
        // With order 999999 the detail never loads, so tapping share adds no sheet.
        assertNull(shareSheet(missing));

        Intent intent = new Intent().putExtra(WorkOrderDetailActivity.CONTENT_ID, 1002);
        ActivityController<WorkOrderDetailActivity> screen = Robolectric.buildActivity(WorkOrderDetailActivity.class, intent).setup();
        StubApi.waitFor(() -> text(screen.get(), R.id.tv_work_order_name).length() > 0);
        screen.get().findViewById(R.id.iv_right).performClick();
        shadowOf(getMainLooper()).idle();
        // the config comes back without an entry for a work order (type 3): each share only closes the sheet
        List<Map<String, Object>> links = (List<Map<String, Object>>) ((Map<String, Object>) ((Map<String, Object>)
                ReflectionHelpers.getField(store, "options")).get("share_config")).get("list");
        // Entry 2 is taken out here and re-inserted at the same index in finally, so later tests
        // see the full config.
        Map<String, Object> orderLink = links.remove(2);
        try {
            // The sheet opened above is recreated along with the activity.
            WorkOrderDetailActivity detail = screen.recreate().get();
            for (int button : new int[]{R.id.tv_share_weixin, R.id.tv_shaer_qq}) {
                // The first pass reuses the sheet restored by the recreate; after a share has
                // closed it, the icon is tapped again.
                if (shareSheet(detail) == null) {
                    detail.findViewById(R.id.iv_right).performClick();
                }
                StubApi.waitFor(() -> shareSheet(detail) != null && shareSheet(detail).getDialog() != null);
                assertEquals(View.VISIBLE, shareSheet(detail).getDialog().findViewById(R.id.view_line1).getVisibility());
                // Lets half a second of wall-clock time pass before tapping a share button.
                long end = System.currentTimeMillis() + 500;
                StubApi.waitFor(() -> System.currentTimeMillis() > end);
                shareSheet(detail).getDialog().findViewById(button).performClick();
                shadowOf(getMainLooper()).idle();
                // Without a config entry for the order type, each share button only closes the
                // sheet.
                assertNull(shareSheet(detail));
            }
        } finally {
            links.add(2, orderLink);
        }
    }
}
