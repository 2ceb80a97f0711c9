/*
 * Edits one service quote in MyServiceQuoteEditActivity against the stub server and reads the
 * result back from the user's server record. userWithServices signs a phone in, saves services 13
 * and 111 through the API and registers the test with EventBus. edit(i) fetches the service info
 * and builds the same extras ArtisanMyServiceFragment passes. A successful save toasts, posts one
 * RefreshMyServiceInfoPageEvent that lands in posted, and finishes the screen, while refusals keep
 * it open. unregister runs after each test so the instance does not stay subscribed.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melreno.artisan.R;
import com.melreno.artisan.StubApi;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.bean.event.RefreshMyServiceInfoPageEvent;
import com.melreno.artisan.mvp.ui.widget.BottomOptionPopup;
import com.melreno.artisan.response.MyServiceInfoResponse;
import com.melreno.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** 编辑服务报价 (MyServiceQuoteEditActivity), opened as 我的服务 opens it, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyServiceEditTest {
    private static StubServer server;
    /**
     * Each test runs on a new instance, so this list starts empty and counts only the refresh
     * events posted while the test is registered.
     */
    private final List<Object> posted = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = StubApi.server();
    }

    /**
     * Receives refresh events only between the register in userWithServices and the unregister
     * after the test.
     */
    @Subscribe
    public void onRefresh(RefreshMyServiceInfoPageEvent e) {
        posted.add(e);
    }

    @After
    public void unregister() {
        // Without this, the finished test instance would stay subscribed to the default bus.
        EventBus.getDefault().unregister(this);
    }

    /** A user with services 木工 (13) and 水路改造 (111); returns the server's records of them. */
    private List<Map<String, Object>> userWithServices(String phone) {
        SplashActivityTest.login(phone);
        // blockingFirst waits for the server's answer, so both service records exist before the
        // store is read.
        ArtisanRetrofitApi.getInstance().updateMyService(Arrays.asList(13, 111), new ArrayList<>(), 0).blockingFirst();
        EventBus.getDefault().register(this);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> adepts = (List<Map<String, Object>>) server.store().getUserByPhone(phone).get("adepts");
        return adepts;
    }

    /** Opens the editor with the extras ArtisanMyServiceFragment passes for the i-th service of its list. */
    private static MyServiceQuoteEditActivity edit(int i) {
        // The service list is fetched fresh on every call, so changes made to the records
        // beforehand show up in the extras.
        MyServiceInfoResponse.DataBean info = ArtisanRetrofitApi.getInstance().getMyServiceInfo().blockingFirst().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyServiceQuoteEditActivity.class)
                .putExtra("serviceQuote", info.getService_list().get(i))
                .putExtra("unitList", info.getUnit_list());
        return Robolectric.buildActivity(MyServiceQuoteEditActivity.class, intent).setup().get();
    }

    private static String text(MyServiceQuoteEditActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(MyServiceQuoteEditActivity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects every NumberPicker depth first, in child order; the test relies on the year wheel
     * coming before the month wheel.
     */
    private static void wheels(ViewGroup g, List<NumberPicker> out) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof NumberPicker) {
                out.add((NumberPicker) v);
            } else if (v instanceof ViewGroup) {
                wheels((ViewGroup) v, out);
            }
        }
    }

    /**
     * The carpentry record is seeded before opening so the form shows 2015-03, 200 and 天. The test
     * then changes the date and the unit, types a maximum and a remark, and saves.
     */
    @Test
    public void editingAQuoteSavesTimeRangeUnitAndRemarkThenClosesWithARefresh() {
        // Index 0 is 木工 (13), the first of the two services saved.
        Map<String, Object> carpentry = userWithServices("13900000501").get(0);
        carpentry.put("pursue_year", "2015");
        carpentry.put("pursue_month", "03");
        carpentry.put("min_cost", "200");
        carpentry.put("max_cost", "300");
        carpentry.put("unit_type", "天");
        MyServiceQuoteEditActivity a = edit(0);
        assertEquals("木工", text(a, R.id.tv_service_name));
        assertEquals("2015-03", text(a, R.id.tv_into_profession_time));
        assertEquals("200", text(a, R.id.et_charge_start));
        assertEquals("天", text(a, R.id.tv_charge_unit));

        click(a.findViewById(R.id.cl_into_profession_time));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> ym = new ArrayList<>();
        wheels((ViewGroup) picker.getWindow().getDecorView(), ym);
        // Setting the wheels to 2018 and 6 gives 2018-06 once the positive button is pressed.
        ym.get(0).setValue(2018);
        ym.get(1).setValue(6);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("2018-06", text(a, R.id.tv_into_profession_time));

        click(a.findViewById(R.id.cl_unit_menu_click_stub));
        // The unit popup is a private field, so it is read by reflection. Its list is measured and
        // laid out by hand because the popup is never drawn, and only then do its rows exist to be
        // clicked.
        View units = ((BottomOptionPopup<?>) ReflectionHelpers.getField(a, "unitPopup")).getContentView();
        RecyclerView rv = units.findViewById(R.id.rv_option);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // The row at index 3 is the one the following check expects to read 米.
        click(rv.getChildAt(3).findViewById(R.id.tv_text));
        click(units.findViewById(R.id.tv_confirm));
        assertEquals("米", text(a, R.id.tv_charge_unit));
        type(a, R.id.et_charge_end, "350");
        type(a, R.id.et_service_remark, "旧房翻新");

        // The seeded minimum of 200 is kept and 350 is typed, so the saved range is 200 to 350 per
        // 米.
        click(a.findViewById(R.id.tv_save));
        StubApi.waitFor(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Exactly one refresh event must have been posted for the one save.
        assertEquals(1, posted.size());
        assertEquals(Arrays.asList("2018", "06", "200", "350", "米", "旧房翻新"), Arrays.asList(carpentry.get("pursue_year"),
                carpentry.get("pursue_month"), carpentry.get("min_cost"), carpentry.get("max_cost"), carpentry.get("unit_type"), carpentry.get("remark")));
    }

    /**
     * Service 111 starts with no cost and the unit 平方米. A save with nothing typed shows no toast,
     * and a minimum without a maximum is refused. Blank costs save as "0" and "0" together with
     * the remark. Then, with editor b open on service 0, that record is removed on the server, so
     * b's save fails and b stays open.
     */
    @Test
    public void blankFormSendsNothingOneSidedRangeIsRefusedBlankCostIsNegotiableAndAServerRefusalShows() {
        List<Map<String, Object>> adepts = userWithServices("13900000502");
        MyServiceQuoteEditActivity a = edit(1);
        assertEquals("", text(a, R.id.et_charge_start));
        assertEquals("平方米", text(a, R.id.tv_charge_unit));
        click(a.findViewById(R.id.tv_save));
        // No toast of any kind follows the save of an untouched form.
        assertNull(ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_charge_start, "100");
        click(a.findViewById(R.id.tv_save));
        assertEquals("金额范围输入有误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        type(a, R.id.et_charge_start, "");
        type(a, R.id.et_service_remark, "可夜间施工");
        click(a.findViewById(R.id.tv_save));
        StubApi.waitFor(a::isFinishing);
        Map<String, Object> water = adepts.get(1);
        assertEquals(Arrays.asList("0", "0", "平方米", "可夜间施工"),
                Arrays.asList(water.get("min_cost"), water.get("max_cost"), water.get("unit_type"), water.get("remark")));

        MyServiceQuoteEditActivity b = edit(0);
        // b already holds service 0's extras, so removing the server record at this point makes
        // the save that follows come back refused with 保存失败.
        adepts.remove(0);
        type(b, R.id.et_service_remark, "x");
        click(b.findViewById(R.id.tv_save));
        StubApi.waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(b.isFinishing());
        // Still 1, from the successful save earlier in this test; the refused save posted nothing.
        assertEquals(1, posted.size());
    }
}
