/*
 * Robolectric tests for the order-receiving tab (tag tab0), run against the stub server. Before
 * each test the seed phone is signed in, MainActivity is opened and the test waits for the first
 * project page of ten rows plus at least one map marker. The helpers read adapter data and map
 * child views instead of the screen. They tap filter popups and wait with the main looper advanced
 * until the SmartRefreshLayout is back at rest. Tests cover project and service paging, filters
 * and sort, a city switch, district and estate markers with their bottom sheet, recreation and the
 * location prompt.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.melreno.artisan.R;
import com.melreno.artisan.StubApi;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.common_ui.response.RegisterResponseCC;
import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.artisan.mvp.ui.activity.MainActivity;
import com.melreno.artisan.mvp.ui.activity.MainActivityTest;
import com.melreno.artisan.mvp.ui.activity.WorkOrderDetailActivity;
import com.melreno.artisan.mvp.ui.adapter.OrderProjectListAdapter;
import com.melreno.artisan.mvp.ui.adapter.OrderServiceListAdapter;
import com.melreno.common_ui.bean.ProjectOrderItem;
import com.melreno.common_ui.bean.ServiceOrderItem;
import com.melreno.common_ui.mvp.ui.activity.SelectCityActivityCC;
import com.melreno.common_ui.mvp.ui.widget.SimpleTextMapInfoView;
import com.melreno.common_ui.utils.CityUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.time.Duration;
import java.time.Year;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The 接单 tab against the stub server: list paging, filters, city switch, map markers and the location prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OrderReceivingTest {
    /**
     * Reassigned by the recreate test, so sheet() then looks in the new activity's fragments.
     */
    private MainActivity main;
    /**
     * The view of the tab0 fragment, found once in setup and used for every lookup in the list,
     * filter bar and map.
     */
    private View root;

    @BeforeClass
    public static void startServer() {
        // Reuses MainActivityTest's stub setup, so these tests run against the same server
        // arrangement.
        MainActivityTest.startServer();
    }

    @After
    public void closeScreens() {
        StubApi.closeAll();
    }

    @Before
    public void openOrdersTab() {
        // Every test starts signed in as this phone on the orders tab.
        login("13800000001");
        main = StubApi.open(MainActivity.class);
        StubApi.waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("tab0");
            return f != null && f.getView() != null;
        });
        root = main.getSupportFragmentManager().findFragmentByTag("tab0").getView();
        // This baseline of ten project rows plus map markers is what each test starts from.
        StubApi.waitFor(() -> names().size() == 10 && markers().size() > 0);
    }

    /** Logs the phone in against the stub server and stores the user as LoginPresenter does. */
    static void login(String phone) {
        // Runs the sign-in on this thread with blockingFirst: request a code, then register with
        // the code the stub last issued for this phone. Other test classes call this before
        // opening MainActivity.
        ArtisanRetrofitApi.getInstance().getVerify(phone).blockingFirst();
        RegisterResponseCC response = ArtisanRetrofitApi.getInstance()
                .register(phone, StubApi.server().lastVerifyCode(phone)).blockingFirst();
        // Stores the token and user info the way the app's own login does, so screens opened
        // afterwards see a signed-in user.
        UserBeanUtilsCC.setToken(response.getData().getToken());
        UserBeanUtilsCC.updateUserInfo(response);
    }

    private View projectList() {
        return root.findViewById(R.id.include_order_list_project);
    }

    private SmartRefreshLayout srl() {
        return projectList().findViewById(R.id.srl);
    }

    /** The names of the project rows the list holds. */
    private List<String> names() {
        RecyclerView rv = projectList().findViewById(R.id.rv_order_list);
        List<String> names = new ArrayList<>();
        // Reads the adapter's data rather than the visible children, so rows scrolled out of view
        // still count.
        for (ProjectOrderItem item : ((OrderProjectListAdapter) rv.getAdapter()).getData()) {
            names.add(item.getName());
        }
        return names;
    }

    private String filterText(int textId) {
        return ((TextView) root.findViewById(R.id.include_filter_bar_project).findViewById(textId)).getText().toString();
    }

    private void choose(int clickId, String option) {
        choose(R.id.include_filter_bar_project, clickId, option);
    }

    /** Taps the filter (or sort) area of the bar, then the option with that text in the dropdown. */
    private void choose(int barId, int clickId, String option) {
        // The tap opens a PopupWindow, which is fetched as the application's most recent one.
        root.findViewById(barId).findViewById(clickId).performClick();
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The options are a RecyclerView that binds its rows after the popup shows, so the test
        // waits before scanning them.
        StubApi.waitFor(() -> ((ViewGroup) popup.getContentView().findViewById(R.id.rv)).getChildCount() > 0);
        ViewGroup rv = popup.getContentView().findViewById(R.id.rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // The option has to match the row text exactly. Choosing it must close the popup, and
            // an option that is not found fails the test.
            if (option.equals(((TextView) rv.getChildAt(i)).getText().toString())) {
                rv.getChildAt(i).performClick();
                assertFalse(popup.isShowing());
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    private void waitSettled(BooleanSupplier condition) {
        waitSettled(srl(), condition);
    }

    /** Waits for the condition with the refresh layout back at rest (its animations run on the clock). */
    private void waitSettled(SmartRefreshLayout srl, BooleanSupplier condition) {
        StubApi.waitFor(() -> {
            // Each poll moves the clock on by 200 ms so the layout's refresh and load-more
            // animations can finish.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            // Waiting for RefreshState.None as well stops a test from starting the next load
            // mid-refresh, where a load-more would be ignored.
            return condition.getAsBoolean() && srl.getState() == RefreshState.None;
        });
    }

    private SmartRefreshLayout serviceSrl() {
        return root.findViewById(R.id.include_order_list_service).findViewById(R.id.srl);
    }

    /** The names of the service provider rows the service list holds. */
    private List<String> serviceNames() {
        RecyclerView rv = root.findViewById(R.id.include_order_list_service).findViewById(R.id.rv_order_list);
        List<String> names = new ArrayList<>();
        for (ServiceOrderItem item : ((OrderServiceListAdapter) rv.getAdapter()).getData()) {
            names.add(item.getNickname());
        }
        return names;
    }

    @Test
    public void serviceSideLoadsItsFirstPageWhenShownThenPagesAndRefreshes() {
        // This switch shows the service list, and its label changes to 找项目.
        root.findViewById(R.id.include_transformation).performClick();
        assertEquals("找项目", ((TextView) root.findViewById(R.id.tv_transformation)).getText().toString());
        // The service side loads its first page only once it is shown, and that page holds ten
        // rows.
        waitSettled(serviceSrl(), () -> serviceNames().size() == 10);
        serviceSrl().autoLoadMore();
        // the city's oldest providers come on the second page; the one in 北京 never does
        waitSettled(serviceSrl(), () -> serviceNames().size() > 10);
        assertTrue(serviceNames().containsAll(Arrays.asList("李师傅", "王师傅")));
        assertFalse(serviceNames().contains("朱师傅"));
        // A refresh drops the loaded pages and goes back to the first ten.
        serviceSrl().autoRefresh();
        waitSettled(serviceSrl(), () -> serviceNames().size() == 10);
    }

    @Test
    public void serviceFiltersAndSortReloadTheMatchingProvidersAndARowShowsThem() {
        root.findViewById(R.id.include_transformation).performClick();
        waitSettled(serviceSrl(), () -> serviceNames().size() == 10);
        // Sort, then district, then trade: each choice reloads the list with the earlier choices
        // still applied, narrowing it from ten rows to three and then to one.
        choose(R.id.include_filter_bar_service, R.id.cl_sort, "预算最高");
        waitSettled(serviceSrl(), () -> serviceNames().get(0).equals("孙师傅"));
        choose(R.id.include_filter_bar_service, R.id.cl_filter_1, "河西区");
        waitSettled(serviceSrl(), () -> serviceNames().equals(Arrays.asList("杨师傅", "徐师傅", "李师傅")));
        choose(R.id.include_filter_bar_service, R.id.cl_filter_2, "水电");
        waitSettled(serviceSrl(), () -> serviceNames().equals(Arrays.asList("杨师傅")));

        View row = ((RecyclerView) root.findViewById(R.id.include_order_list_service).findViewById(R.id.rv_order_list)).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_real_name_auth_tag).getVisibility());
        assertEquals("4.6", text(row, R.id.tv_rating_num));
        // The expected years are computed from the current year minus 2011, so the assertion does
        // not depend on when the test runs.
        assertEquals("从业" + (Year.now().getValue() - 2011) + "年", text(row, R.id.tv_working_year));
        assertEquals("擅长：水路改造", text(row, R.id.tv_skilled));
        assertEquals("220-280元/天", text(row, R.id.tv_charge));
        // Only the city and district prefix before the space is fixed, so the rest of the location
        // text is not compared.
        assertTrue(text(row, R.id.tv_location).startsWith("天津市河西区 "));

        // nobody in 河西区 does 木工: the refresh ends and the list is cleared
        choose(R.id.include_filter_bar_service, R.id.cl_filter_2, "木工");
        // An empty result still ends the refresh, and the earlier rows are cleared rather than
        // kept.
        waitSettled(serviceSrl(), () -> serviceNames().isEmpty());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private List<SimpleTextMapInfoView> markers() {
        MapView map = root.findViewById(R.id.map_view);
        List<SimpleTextMapInfoView> markers = new ArrayList<>();
        // Only SimpleTextMapInfoView children count as markers. Other children of the map view,
        // such as the zoom buttons taken in a later test, are skipped.
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i) instanceof SimpleTextMapInfoView) {
                markers.add((SimpleTextMapInfoView) map.getChildAt(i));
            }
        }
        return markers;
    }

    private List<String> markerTexts() {
        List<String> texts = new ArrayList<>();
        for (SimpleTextMapInfoView marker : markers()) {
            texts.add(marker.getText().toString());
        }
        return texts;
    }

    private SimpleTextMapInfoView marker(String text) {
        for (SimpleTextMapInfoView marker : markers()) {
            if (marker.getText().toString().equals(text)) {
                return marker;
            }
        }
        // The failure message lists the markers present at that moment.
        throw new AssertionError("no marker " + text + " in " + markerTexts());
    }

    @Test
    public void listPagesByLoadMoreAndRefreshesToTheFirstPage() {
        // the newest of the city's twelve orders first, a row opens the order detail
        assertEquals("书房木地板", names().get(0));
        RecyclerView rv = projectList().findViewById(R.id.rv_order_list);
        rv.getChildAt(0).findViewById(R.id.item_view).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the order id as an int under
        // WorkOrderDetailActivity.CONTENT_ID.
        assertEquals(1012, detail.getIntExtra(WorkOrderDetailActivity.CONTENT_ID, 0));

        // the first page's refresh finishes on the clock; until then a load-more is ignored
        waitSettled(() -> true);
        srl().autoLoadMore();
        // The second page adds the city's last two orders: 10 + 2 = 12.
        waitSettled(() -> names().size() == 12);
        assertEquals("卫生间防水", names().get(11));
        // the third page is empty: the end is marked, the rows stay and no "no data" view covers them
        srl().autoLoadMore();
        waitSettled(() -> true);
        // Rows already loaded stay when a page comes back empty.
        assertEquals(12, names().size());
        assertEquals(View.GONE, root.findViewById(R.id.view_not_data).getVisibility());

        srl().autoRefresh();
        // A refresh after paging resets the list to the first ten rows.
        waitSettled(() -> names().size() == 10);
    }

    @Test
    public void filtersAndSortNarrowTheListAndAnotherCityKeepsAllButTheDistrict() {
        choose(R.id.cl_filter_1, "河西区");
        // The district filter alone leaves four rows.
        waitSettled(() -> names().size() == 4);
        assertEquals("河西区", filterText(R.id.tv_filter_1));
        // nothing in progress there: the list empties under the "no data" view
        choose(R.id.cl_filter_3, "进行中");
        waitSettled(() -> names().isEmpty());
        assertEquals(View.VISIBLE, root.findViewById(R.id.view_not_data).getVisibility());
        // the empty view is the project list's: the service side hides it, and it comes back with the projects
        root.findViewById(R.id.include_transformation).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.view_not_data).getVisibility());
        waitSettled(serviceSrl(), () -> serviceNames().size() > 0);
        root.findViewById(R.id.include_transformation).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.view_not_data).getVisibility());
        choose(R.id.cl_filter_3, "招募中");
        // Changing the status filter leaves the district filter in place, giving three rows.
        waitSettled(() -> names().size() == 3);
        assertEquals(View.GONE, root.findViewById(R.id.view_not_data).getVisibility());
        choose(R.id.cl_sort, "预算最高");
        waitSettled(() -> names().get(0).equals("整体水路改造"));
        choose(R.id.cl_filter_2, "水电");
        waitSettled(() -> names().equals(Arrays.asList("整体水路改造")));

        main.findViewById(R.id.tv_location_city).performClick();
        Intent select = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectCityActivityCC.class.getName(), select.getComponent().getClassName());
        // Simulates the city picker returning city id 110100. The list reloads for that city with
        // sort, trade and status kept, while the district resets to its placeholder text.
        shadowOf(main).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("id", 110100));
        waitSettled(() -> names().equals(Arrays.asList("朝阳区老房水电")));
        assertEquals("北京", ((TextView) main.findViewById(R.id.tv_location_city)).getText().toString());
        assertEquals("区域", filterText(R.id.tv_filter_1));
        // The chosen city is saved through CityUtil, not only shown in the label.
        assertEquals(110100, CityUtil.getSelectedCity().getId());
    }

    @Test
    public void mapShowsDistrictsThenEstatesAndAnEstatesOrdersInASheet() {
        // The mode switch lives on the activity's bar, not inside the tab's view.
        main.findViewById(R.id.cl_switch_mode).performClick();
        MapView map = root.findViewById(R.id.map_view);
        assertEquals(View.VISIBLE, map.getVisibility());
        assertEquals(View.GONE, projectList().getVisibility());
        // The map starts with one marker per district, each labelled with its order count, in this
        // order.
        assertEquals(Arrays.asList("和平区 4", "河西区 4", "河东区 2", "南开区 2"), markerTexts());

        // a district marker filters the list by it and zooms in to its estates
        marker("河西区 4").performClick();
        // Tapping a district marker sets the list's district filter, which gives four rows, and
        // brings in that district's estate markers.
        waitSettled(() -> names().size() == 4 && markerTexts().contains("梅江公寓 2"));
        assertEquals("河西区", filterText(R.id.tv_filter_1));
        assertEquals(14f, map.getMap().getMapStatus().zoom, 0);

        SimpleTextMapInfoView estate = marker("梅江公寓 2");
        estate.performClick();
        // The sheet is a DialogFragment inside tab0 with the tag bottomSheetFragment, and its
        // dialog shows only after the estate's orders arrive.
        StubApi.waitFor(() -> sheet() != null && sheet().getDialog() != null && sheet().getDialog().isShowing());
        RecyclerView rows = sheet().getDialog().findViewById(R.id.rv);
        List<String> sheetNames = new ArrayList<>();
        for (ProjectOrderItem item : ((OrderProjectListAdapter) rows.getAdapter()).getData()) {
            sheetNames.add(item.getName());
        }
        assertEquals(Arrays.asList("卫生间防水", "全屋墙面刷漆"), sheetNames);
        // The tapped marker's text turns white while its sheet shows, and turns back to black once
        // the sheet's dismissal has run on the main looper.
        assertEquals(Color.WHITE, estate.getCurrentTextColor());
        sheet().dismiss();
        shadowOf(getMainLooper()).idle();
        assertEquals(Color.BLACK, estate.getCurrentTextColor());
    }

    /** Switches to the map, zooms into 河西区 and taps the estate 梅江公寓. */
    private void tapEstate() {
        main.findViewById(R.id.cl_switch_mode).performClick();
        marker("河西区 4").performClick();
        // Estate markers appear only once the district tap has zoomed in and their data has
        // loaded.
        waitSettled(() -> markerTexts().contains("梅江公寓 2"));
        marker("梅江公寓 2").performClick();
    }

    @Test
    public void theEstateSheetComesBackWithItsOrdersWhenTheScreenIsRecreated() {
        tapEstate();
        StubApi.waitFor(() -> sheet() != null && sheet().getDialog() != null && sheet().getDialog().isShowing());
        // After recreation the field points at the new activity, and idling lets the restored
        // sheet rebuild its dialog and rows.
        main = StubApi.recreate(main);
        shadowOf(getMainLooper()).idle();
        RecyclerView rows = sheet().getDialog().findViewById(R.id.rv);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("卫生间防水", ((OrderProjectListAdapter) rows.getAdapter()).getData().get(0).getName());
    }

    @Test
    public void leavingWhileAnEstatesOrdersLoadShowsNoSheet() {
        tapEstate();
        // Closes the screens while the estate's orders are still loading. Then 1.5 s of wall-clock
        // time passes so the late response can arrive.
        StubApi.closeAll();
        long end = System.currentTimeMillis() + 1500;
        StubApi.waitFor(() -> System.currentTimeMillis() > end);
        List<String> failures = new ArrayList<>();
        // A response delivered to a closed screen would be logged under the DefaultObserver tag,
        // so an empty log list is the pass condition.
        ShadowLog.getLogsForTag("DefaultObserver").forEach(l -> failures.add(l.msg + " " + l.throwable));
        assertEquals("[]", failures.toString());
    }

    private DialogFragment sheet() {
        // Returns null until the sheet has been added to tab0's child fragments.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("tab0")
                .getChildFragmentManager().findFragmentByTag("bottomSheetFragment");
    }

    @Test
    public void zoomingAcrossLevel13SwapsDistrictAndEstateMarkersWithoutMovingTheCamera() {
        main.findViewById(R.id.cl_switch_mode).performClick();
        MapView map = root.findViewById(R.id.map_view);
        // The map starts at zoom 12.
        assertEquals(12f, map.getMap().getMapStatus().zoom, 0);
        LatLng centre = map.getMap().getMapStatus().target;
        // The map view's last child is taken as the zoom controls: child 0 zooms in and child 1
        // zooms out.
        ViewGroup zoomButtons = (ViewGroup) map.getChildAt(map.getChildCount() - 1);
        zoomButtons.getChildAt(0).performClick();
        // After one zoom-in the district markers are still shown.
        assertTrue(markerTexts().contains("河西区 4"));
        zoomButtons.getChildAt(0).performClick();
        StubApi.waitFor(() -> markerTexts().contains("梅江公寓 2"));
        // A second zoom-in swaps in the estate markers, six in all. One zoom-out brings back the
        // four districts, and the camera target stays the same throughout.
        assertEquals(6, markers().size());
        zoomButtons.getChildAt(1).performClick();
        assertEquals(Arrays.asList("和平区 4", "河西区 4", "河东区 2", "南开区 2"), markerTexts());
        assertEquals(centre, map.getMap().getMapStatus().target);
    }

    @Test
    public void aFixInAnotherCityOffersToSwitchBackAfterLocationIsGranted() {
        main.findViewById(R.id.tv_location_city).performClick();
        // Switches to city 110100 first, so the located city later differs from the selected one.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("id", 110100));
        waitSettled(() -> names().equals(Arrays.asList("朝阳区老房水电")));

        // switching to the map asks for location; granting it locates the user in 天津
        main.findViewById(R.id.cl_switch_mode).performClick();
        // Switching to the map requests location permissions. The test grants them and then
        // reports the result itself, with two grant results.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The fix lands in a different city from the selected one, so an AlertDialog offers to
        // switch.
        StubApi.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("定位显示您在天津,需要为您切换吗？",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Accepting the offer changes the city back and reloads the full first page of ten rows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitSettled(() -> names().size() == 10);
        assertEquals("天津", ((TextView) main.findViewById(R.id.tv_location_city)).getText().toString());
    }
}
