/*
 * Tests taking an order from the work-order detail screen against the stub server, whose shared
 * store holds the order's applications. openAndTapTake logs the artisan in, opens the detail for
 * order 1004, waits for the take button to become takeable and taps it. That tap opens either the
 * bottom-sheet fragment, which sheet finds by tag, or, for an uncertified user, a certification
 * dialog. Tests read and add to the server's application list directly to check what a commit sent
 * or to change the order's state before committing.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melreno.artisan.R;
import com.melreno.artisan.StubApi;
import com.melreno.artisan.mvp.ui.widget.RealNameAuthTipDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Taking order 1004 (one service, 油漆, two people) from its detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TakeOrderTest {
    private WorkOrderDetailActivity detail;
    /**
     * The controller is kept so a test can recreate the screen; detail is then reassigned so sheet
     * searches the live activity's fragments.
     */
    private ActivityController<WorkOrderDetailActivity> screen;

    @BeforeClass
    public static void startServer() {
        StubApi.server();
    }

    /** Leaves the shared server's order 1004 and user 101 as seeded. */
    @After
    public void restoreServer() {
        // Comparing through String.valueOf matches demand ids stored as either numbers or strings,
        // such as the Long the refusal test adds.
        StubApi.server().store().getApplications().removeIf(a -> "1004".equals(String.valueOf(a.get("demand_id"))));
        // Stored as a Long, matching the 0L the uncertified test sets.
        StubApi.server().store().getUserByPhone("13800000001").put("is_certified", 1L);
    }

    private TextView openAndTapTake() {
        SplashActivityTest.login("13800000001");
        screen = Robolectric.buildActivity(WorkOrderDetailActivity.class,
                new Intent().putExtra(WorkOrderDetailActivity.CONTENT_ID, 1004)).setup();
        detail = screen.get();
        TextView button = detail.findViewById(R.id.tv_operation_btn_1);
        // The button's text comes from the loaded detail, so it is awaited before clicking.
        StubApi.waitFor(() -> "我要接单".equals(button.getText().toString()));
        button.performClick();
        // Idling lets the click's dialog or fragment transaction run before the caller looks for
        // it.
        shadowOf(getMainLooper()).idle();
        return button;
    }

    private Dialog sheet() {
        DialogFragment f = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("GetOrderBottomSheetFragment");
        // Null while no sheet fragment is attached, which lets tests assert the sheet closed or
        // never opened.
        return f == null ? null : f.getDialog();
    }

    private List<Map<String, Object>> applications() {
        return StubApi.server().store().getApplications();
    }

    @Test
    public void takingAnOrderSendsTheChosenServiceAndOfferAndShowsApplied() {
        TextView button = openAndTapTake();
        Dialog sheet = sheet();
        sheet.findViewById(R.id.tv_commit).performClick();
        // Committing with no service chosen is refused with a toast.
        assertEquals("请选择应聘服务", ShadowToast.getTextOfLatestToast());

        CompoundButton service = (CompoundButton) ((ViewGroup) sheet.findViewById(R.id.fbl_work_type)).getChildAt(0);
        // The single service chip shows the skill name with its head count.
        assertEquals("油漆2人", service.getText().toString());
        service.performClick();
        ((EditText) sheet.findViewById(R.id.tv_expect_work_time)).setText("5");
        ((EditText) sheet.findViewById(R.id.tv_quote)).setText("3000");
        ((EditText) sheet.findViewById(R.id.et_content)).setText("周末可开工");
        // The new application is expected at the end of the list, at the old size as its index.
        int before = applications().size();
        sheet.findViewById(R.id.tv_commit).performClick();
        StubApi.waitFor(() -> "已应聘".equals(button.getText().toString()));
        // After a successful commit the button reads applied and is disabled, and the sheet is
        // gone.
        assertFalse(button.isEnabled());
        assertNull(sheet());
        Map<String, Object> mine = applications().get(before);
        // Values are stored as strings; the skill id is the same one the refusal test uses for
        // this service.
        assertEquals("101", mine.get("user_id"));
        assertEquals("21", mine.get("skill_id"));
        assertEquals("5", mine.get("duration"));
        assertEquals("3000", mine.get("make_offer"));
        assertEquals("周末可开工", mine.get("remark"));
    }

    @Test
    public void theSheetComesBackWithItsServicesWhenTheScreenIsRecreated() {
        openAndTapTake();
        // Recreating runs the configuration-change path; the restored sheet must rebuild its
        // service chips rather than come back empty.
        detail = screen.recreate().get();
        shadowOf(getMainLooper()).idle();
        CompoundButton service = (CompoundButton) ((ViewGroup) sheet().findViewById(R.id.fbl_work_type)).getChildAt(0);
        assertEquals("油漆2人", service.getText().toString());
    }

    @Test
    public void aServiceFilledMeanwhileIsRefusedWithTheServersMessage() {
        openAndTapTake();
        Dialog sheet = sheet();
        ((ViewGroup) sheet.findViewById(R.id.fbl_work_type)).getChildAt(0).performClick();
        // two other artisans are hired for 油漆 after the sheet opened
        for (String user : new String[]{"301", "302"}) {
            // Two hired applications for the chosen skill fill the order's two places after the
            // sheet has already opened.
            Map<String, Object> hired = new HashMap<>();
            hired.put("user_id", user);
            hired.put("demand_id", 1004L);
            hired.put("skill_id", "21");
            hired.put("app_status", 1L);
            applications().add(hired);
        }
        sheet.findViewById(R.id.tv_commit).performClick();
        // The refusal is decided by the server at commit time and its message is shown as the
        // toast.
        StubApi.waitFor(() -> "该服务已招满".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the sheet stays open.
        assertTrue(sheet().isShowing());
    }

    @Test
    public void anUncertifiedArtisanIsAskedToCertifyInstead() {
        // Set before login and opening, so the detail sees the user as uncertified when the button
        // is tapped.
        StubApi.server().store().getUserByPhone("13800000001").put("is_certified", 0L);
        openAndTapTake();
        assertNull(sheet());
        // The certification prompt is shown in place of the sheet.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RealNameAuthTipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
