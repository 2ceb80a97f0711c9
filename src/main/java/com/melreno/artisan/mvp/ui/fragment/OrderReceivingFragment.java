/*
 * Shows order listings of two kinds, project and service, each with its own filter bar and paged
 * pull-to-refresh list, plus a Baidu map of project markers that shares one MapView between both
 * kinds. The presenter is created in onCreate. It then loads data and calls back through the
 * contract methods here to deliver list pages, map markers, the city name and filter options. Two
 * TransformStateHolder instances hold each kind's views, and currStateHolder marks the visible
 * one: the header switch toggles it between map and list mode, and tv_transformation swaps project
 * and service. Map zoom crossings between the two zoom ranges, marker taps and filter changes all
 * route back into presenter reloads. onCreateView must build both holders before initLoadData and
 * location start, because the presenter's callbacks read the holders.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.melreno.artisan.R;
import com.melreno.artisan.bean.OrderServiceItem;
import com.melreno.artisan.mvp.contract.OrderReceivingContract;
import com.melreno.artisan.mvp.presenter.OrderReceivingPresenter;
import com.melreno.artisan.mvp.ui.activity.ProjectOrderSearchActivity;
import com.melreno.artisan.mvp.ui.adapter.OrderProjectListAdapter;
import com.melreno.artisan.mvp.ui.adapter.OrderServiceListAdapter;
import com.melreno.artisan.mvp.ui.holder.headerbar.OrderReceivingHeaderHolder;
import com.melreno.artisan.utils.BDMapHelper;
import com.melreno.common_ui.bean.CityBean;
import com.melreno.common_ui.bean.FilterOptionBean2;
import com.melreno.common_ui.bean.ProjectOrderItem;
import com.melreno.common_ui.bean.ProjectOrderMapItem;
import com.melreno.common_ui.bean.ServiceOrderItem;
import com.melreno.common_ui.fragment.BaseUiFragment;
import com.melreno.common_ui.mvp.ui.activity.SelectCityActivityCC;
import com.melreno.common_ui.mvp.ui.tool.filter_option.FilterBarControlTool2;
import com.melreno.common_ui.mvp.ui.widget.SimpleTextMapInfoView;
import com.melreno.common_ui.utils.CityUtil;
import com.melreno.common_ui.utils.CommonListCardItemDecoration;
import com.melreno.common_ui.widget.NotDataCommonViewCC;
import com.melreno.library.BaseActivity;
import com.melreno.library.mvp.presenter.IBasePresenter;
import com.melreno.library.widget.headerbar.BaseHeaderBarHolder;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Besides the contract view, also receives EasyPermissions grant and deny callbacks for the
 * location request made in reqPermissionThenStartLocation.
 */
public class OrderReceivingFragment extends BaseUiFragment implements OrderReceivingContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.view_not_data)
    NotDataCommonViewCC mNotData;
    @BindView(R.id.tv_transformation)
    TextView tvTransformation;
    @BindView(R.id.include_order_list_project)
    View vOrderListGroupProject;
    @BindView(R.id.include_order_list_service)
    View vOrderListGroupService;

    /**
     * Each holder owns one order kind's filter bar, list and refresh layout; currStateHolder
     * points at whichever is shown, and onTransformationBtnClicked compares it by identity against
     * these two.
     */
    private TransformStateHolder projectStateHolder;
    private TransformStateHolder serviceStateHolder;
    private TransformStateHolder currStateHolder;

    private OrderProjectListAdapter projectListAdapter;
    private OrderServiceListAdapter serviceListAdapter;
    /**
     * Set once on the first switch to the service side, so the service list's first page is
     * requested only then and not again on later switches.
     */
    private boolean serviceListShown;
    @BindView(R.id.include_filter_bar_project)
    View vFilterBarProject;
    @BindView(R.id.include_filter_bar_service)
    View vFilterBarService;
    @BindView(R.id.map_view)
    MapView mapView;

    private OrderReceivingContract.Presenter mPresenter;
    private BDMapHelper mapHelper;
    /**
     * The estate-level marker currently highlighted; it is un-highlighted when another estate
     * marker is tapped or the bottom sheet is cancelled.
     */
    private SimpleTextMapInfoView currClickedRange1Info;
    /**
     * Created lazily on the first estate marker tap and reused afterwards, so its cancel listener
     * is attached only once.
     */
    private OrderProjectMapBottomSheetFragment bottomSheetFragment;

    private final String[] PERMS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private OrderReceivingHeaderHolder headerHolder;
    /**
     * Request code matched in onActivityResult to recognise the city picker's result.
     */
    private final int REQ_SELECT_CITY = 1000;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets the host activity cast to BaseActivity, so this fragment must be
        // hosted by a BaseActivity subclass.
        mPresenter = new OrderReceivingPresenter(this, (BaseActivity) getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views and holders are set up before the presenter starts loading, since its callbacks
        // such as setFilterBarOptionData1 dereference both holders.
        initView();
        initBdMap();
        mPresenter.initLoadData();
        reqPermissionThenStartLocation();
        return view;
    }

    private void initBdMap() {
        mapHelper = new BDMapHelper(mapView);
        // Zoom is limited to 11..21. isRange1/isRange2 split this at 13, so the map can sit on
        // either side of the threshold.
        mapHelper.map().setMaxAndMinZoomLevel(21, 11);
        mapHelper.map().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            // currentReason is recorded when a change starts and read when it finishes. prevZoom
            // starts at 0, which counts as range 2, so a first finish above 13 looks like a 2->1
            // crossing.
            private int currentReason;
            private float prevZoom;

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
                this.currentReason = reason;
                Log.i("TTT", "onMapStatusChangeStart->reason " + currentReason);
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }


            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                Log.i("TTT", "onMapStatusChangeFinish->zoom " + mapStatus.zoom);
                // Only gesture or API-animation changes trigger reloads; changes with any other
                // reason just update prevZoom below.
                if (currentReason == BaiduMap.OnMapStatusChangeListener.REASON_API_ANIMATION || currentReason == BaiduMap.OnMapStatusChangeListener.REASON_GESTURE) {

                    // Example: zooming from 14 to 12 gives isRange1(14) and isRange2(12), so
                    // city-level data is requested; 12 to 14 requests district-level data; 14 to
                    // 15 crosses nothing and loads nothing.
                    if (isRange1(prevZoom) && isRange2(mapStatus.zoom)) {
                        //1->2,加载2范围内数据
                        mPresenter.obtainProjectMapData(OrderReceivingContract.Presenter.MAP_RANGE_CITY, true, false);
                    } else if (isRange2(prevZoom) && isRange1(mapStatus.zoom)) {
                        //2->1,加载1范围内项目
                        mPresenter.obtainProjectMapData(OrderReceivingContract.Presenter.MAP_RANGE_DISTRICT, true, false);
                    }
                }
                // Updated for every finished change, whatever the reason, so the next crossing is
                // measured from the zoom the map actually shows.
                prevZoom = mapStatus.zoom;
            }
        });
        // Lets the map helper follow the fragment lifecycle.
        getLifecycle().addObserver(mapHelper);
    }

    @Override
    public void reqPermissionThenStartLocation() {
        // Location starts at once if both permissions are already held; otherwise it waits for
        // onPermissionsGranted under request code 1, and a denial does nothing.
        if (EasyPermissions.hasPermissions(getActivity(), PERMS)) {
            mPresenter.startLocation();
        } else {
            EasyPermissions.requestPermissions(this, "请开启定位,否则会影响使用", 1, PERMS);
        }
    }

    @Override
    public void onListDataRefreshSuccess(boolean project, List<?> data) {
        mNotData.setVisibility(View.GONE);
        if (project) {
            projectStateHolder.srl.finishRefresh();
            projectStateHolder.srl.setNoMoreData(false);
            // The unchecked cast relies on the presenter passing project items when project is
            // true and service items otherwise.
            projectListAdapter.setData((List<ProjectOrderItem>) data);
            projectStateHolder.rv.scrollToPosition(0);
        } else {
            serviceStateHolder.srl.finishRefresh();
            serviceStateHolder.srl.setNoMoreData(false);
            serviceListAdapter.setData((List<ServiceOrderItem>) data);
            serviceStateHolder.rv.scrollToPosition(0);
        }
    }

    @Override
    public void onListDataLoadMoreSuccess(boolean project, List<?> data) {
        // Load-more appends to the existing items and only ends the footer animation; the
        // no-more-data flag is left as it was.
        if (project) {
            projectStateHolder.srl.finishLoadMore();
            projectListAdapter.addItemAll((List<ProjectOrderItem>) data);
        } else {
            serviceStateHolder.srl.finishLoadMore();
            serviceListAdapter.addItemAll((List<ServiceOrderItem>) data);
        }
    }

    @Override
    public void onListNoMoreData(boolean project, boolean isRefresh) {
        if (project) {
            // The empty view is shown only for the project type, on an empty refresh.
            if (isRefresh) {
                mNotData.setVisibility(View.VISIBLE);
                projectStateHolder.srl.finishRefreshWithNoMoreData();
                // Clearing the adapter removes rows from an earlier query that no longer match, so
                // the empty view shown above is not drawn over stale items.
                projectListAdapter.clear();
            } else {
                projectStateHolder.srl.finishLoadMoreWithNoMoreData();
            }
        } else {
            // An empty service refresh clears the list, but the shared empty view stays hidden.
            if (isRefresh) {
                serviceStateHolder.srl.finishRefreshWithNoMoreData();
                serviceListAdapter.clear();

            } else {
                serviceStateHolder.srl.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public SmartRefreshLayout getSrl(boolean project) {
        return project ? projectStateHolder.srl : serviceStateHolder.srl;
    }

    @Override
    public void showProjectMapData(List<ProjectOrderMapItem> mapData, int range, boolean doNotChangeStatus) {
        mapHelper.map().clear();
        if (mapData != null && mapData.size() > 0) {
            for (ProjectOrderMapItem mapItem : mapData) {
                LatLng target = new LatLng(mapItem.getLat(), mapItem.getLng());
                addMapInfoView(mapItem, target);
            }
        }
        if (!doNotChangeStatus) {
            zoomToRangeAndRefreshLocation(range);
        }
    }

    @Override
    public void showCurrentLocation(BDLocation location) {
        // Hands the located position to the map helper.
        mapHelper.locate(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    private void addMapInfoView(ProjectOrderMapItem mapItem, LatLng target) {
        // The item is stored as the view's tag, and the click handler reads it back from there.
        // Range 1 items open the bottom sheet, range 2 items select an area filter, and any other
        // range value ignores the tap.
        SimpleTextMapInfoView infoView = new SimpleTextMapInfoView(getContext());
        infoView.setTag(mapItem);
        displayMapInfoText(mapItem, infoView);
        infoView.setOnClickListener(v -> {
            ProjectOrderMapItem item = (ProjectOrderMapItem) v.getTag();
            switch (item.getRange()) {
                case 1:
                    performClickMapInfoRange1(item, (SimpleTextMapInfoView) v);
                    break;
                case 2:
                    performClickMapInfoRange2(item);
                    break;
            }
        });

        // Each marker is its own InfoWindow anchored at the item's coordinates with no vertical
        // offset; they accumulate until showProjectMapData clears the map.
        InfoWindow infoWindow = new InfoWindow(infoView, target, 0);
        mapHelper.map().showInfoWindow(infoWindow, false);
    }

    private void performClickMapInfoRange2(ProjectOrderMapItem item) {
        // Finds the area filter option whose id string equals the tapped item's id; for example,
        // item id 35 matches option id "35". On a match it selects that option, refreshes the
        // project list and reloads district-level markers. Without a match nothing happens.
        List<FilterOptionBean2> datas = projectStateHolder.filterBarTool.filterOptionData.get(R.id.cl_filter_1);
        for (int i = 0; i < datas.size(); i++) {
            FilterOptionBean2 option = datas.get(i);
            if (option.getId().equals(item.getId() + "")) {
                projectStateHolder.filterBarTool.selectFilterOption(R.id.cl_filter_1, option);
                mPresenter.loadProjectListData(true);
                mPresenter.obtainProjectMapData(OrderReceivingContract.Presenter.MAP_RANGE_DISTRICT, false, false);
                break;
            }
        }

    }

    /**
     * Moves the highlight from the previously tapped estate marker to this one, then shows the
     * tapped item's details in the bottom sheet.
     */
    private void performClickMapInfoRange1(ProjectOrderMapItem item, SimpleTextMapInfoView infoView) {
        Log.i("TTT", "performClickMapInfoRange1");
        if (currClickedRange1Info != null)
            currClickedRange1Info.changeStatus(false);
        infoView.changeStatus(true);
        if (bottomSheetFragment == null) {
            bottomSheetFragment = new OrderProjectMapBottomSheetFragment(getContext());
            bottomSheetFragment.setOnCancelListener(dialog -> {
                // Reads the field when the sheet is cancelled, not when the listener is created,
                // so it un-highlights whichever marker was tapped last.
                currClickedRange1Info.changeStatus(false);
            });
        }
        bottomSheetFragment.setMapItemData(item);
        bottomSheetFragment.show(getChildFragmentManager(), "bottomSheetFragment");
        // Stored after the sheet is shown so the next tap can un-highlight this marker.
        currClickedRange1Info = infoView;
    }

    /**
     * City range centres on the presenter's current city, whose coordinates arrive as strings and
     * are parsed. District range centres on the selected area option; with none selected, target
     * stays null and only the zoom changes.
     */
    private void zoomToRangeAndRefreshLocation(int range) {
        LatLng target = null;
        if (range == OrderReceivingContract.Presenter.MAP_RANGE_CITY) {
            String lat = mPresenter.getCurrUseCity().getLat();
            String lng = mPresenter.getCurrUseCity().getLng();
            target = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } else if (range == OrderReceivingContract.Presenter.MAP_RANGE_DISTRICT) {
            FilterOptionBean2 filter = getSelectedFilter1(true);
            if (filter != null) {
                target = new LatLng(filter.getLat(), filter.getLng());
            }
        }
        zoomToRangeAndRefreshLocation(range, target);
    }

    private void zoomToRangeAndRefreshLocation(int range, LatLng target) {
        if (range == OrderReceivingContract.Presenter.MAP_RANGE_CITY) {
            // 12 lies in range 2 (13 or less) and 14 in range 1 (above 13), so each programmatic
            // zoom lands inside the range it represents.
            mapHelper.zoomTo(12F);
        } else if (range == OrderReceivingContract.Presenter.MAP_RANGE_DISTRICT) {
            mapHelper.zoomTo(14f);
        }
        // Moves the camera after zooming, and only when a centre is known.
        if (target != null)
            mapHelper.map().setMapStatus(MapStatusUpdateFactory.newLatLng(target));
    }

    private void displayMapInfoText(ProjectOrderMapItem mapItem, SimpleTextMapInfoView infoView) {
        // Range 1 text is the name alone when the estate name is empty; otherwise it is the estate
        // name, a space and the count, e.g. "Park 3". The ternary binds the count only to the
        // estate-name branch. Range 2 shows the range name.
        switch (mapItem.getRange()) {
            case 1:
                infoView.setInfoText(TextUtils.isEmpty(mapItem.getEstate_name()) ? mapItem.getName() : mapItem.getEstate_name() + " " + mapItem.getCount());
                break;
            case 2:
                infoView.setInfoText(mapItem.getRange_name());
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        mPresenter.startLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void showCityChangeConfirmDialog(CityBean cityBean) {
        // The dialog cannot be dismissed by tapping outside or back. Only the positive button
        // reloads for the located city; the negative button leaves the current city in place.
        new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("定位显示您在" + cityBean.getShortname() + ",需要为您切换吗？")
                .setNegativeButton("暂时不", null)
                .setPositiveButton("切换", (dialog, which) -> {
                    mPresenter.changeCityReLoad(cityBean);
                }).show();
    }

    @Override
    public FilterOptionBean2 getSelectedSort(boolean project) {
        if (project) {
            return projectStateHolder.filterBarTool.getSelectedSortOption();
        } else {
            return serviceStateHolder.filterBarTool.getSelectedSortOption();
        }

    }

    private void initView() {
        initProjectHolder();
        initServiceHolder();
        // The project side is shown first; the service list is loaded only when the user switches
        // to it.
        switchState(projectStateHolder);
    }

    /**
     * Hides the outgoing holder, shows the target in the mode it last had, then syncs the header
     * switch, whose left side means map. It relies on headerHolder already having been created by
     * getHeaderBarHolder.
     */
    private void switchState(TransformStateHolder target) {
        if (currStateHolder != null)
            currStateHolder.hide();
        target.show();
        boolean mapMode = target.getMode() == TransformStateHolder.MODE_MAP;
        headerHolder.setSwitchDefaultSelectedSide(mapMode);
        currStateHolder = target;
    }

    private OrderProjectListAdapter createProjectListAdapter() {
        return new OrderProjectListAdapter(getActivity());
    }

    private OrderServiceListAdapter createServiceListAdapter() {
        return new OrderServiceListAdapter(getActivity());
    }

    private void initProjectHolder() {
        //项目
        projectStateHolder = new TransformStateHolder(getActivity(), TransformStateHolder.TYPE_PROJECT);
        vFilterBarProject.setVisibility(View.GONE);
        projectStateHolder.setFilterBar(vFilterBarProject);
        projectStateHolder.setListGroup(vOrderListGroupProject);
        projectStateHolder.setMapView(mapView);
        projectStateHolder.setTvTransformation(tvTransformation);
        projectListAdapter = createProjectListAdapter();
        projectStateHolder.rv.setAdapter(projectListAdapter);
        // The three arrays are index-aligned: position i of each describes the same filter slot,
        // with a fixed title from filterFixedConst.
        int[] filterId = {R.id.cl_filter_1, R.id.cl_filter_2, R.id.cl_filter_3};
        int[] filterTextId = {R.id.tv_filter_1, R.id.tv_filter_2, R.id.tv_filter_3};
        int[] filterArrowId = {R.id.iv_filter_arrow_1, R.id.iv_filter_arrow_2, R.id.iv_filter_arrow_3};
        String[] filterFixedConst = {"区域", "服务", "状态"};
        projectStateHolder.filterBarTool.setSortClickStubId(R.id.cl_sort);
        projectStateHolder.filterBarTool.setFilterId(filterId, filterTextId, filterArrowId, filterFixedConst);

        projectStateHolder.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadProjectListData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadProjectListData(true);
            }
        });
        // Every filter change refreshes the list from page one. An area change reloads markers at
        // district level for a specific area, or at city level when the unlimited option or none
        // is selected. The other two filters reload the markers with the flag set to true.
        projectStateHolder.filterBarTool.setCallback(id -> {
            mPresenter.loadProjectListData(true);
            switch (id) {
                case R.id.cl_filter_1:
                    FilterOptionBean2 filterOption = getSelectedFilter1(true);
                    if (filterOption != null && !filterOption.isUnlimited())
                        mPresenter.obtainProjectMapData(OrderReceivingContract.Presenter.MAP_RANGE_DISTRICT, false, false);
                    else
                        mPresenter.obtainProjectMapData(OrderReceivingContract.Presenter.MAP_RANGE_CITY, false, false);
                    break;
                case R.id.cl_filter_2:
                case R.id.cl_filter_3:
                    mPresenter.reloadProjectMapData(true);
                    break;
            }
        });
    }

    private void initServiceHolder() {
        // The service side hides its third filter and registers only two slots. Its filter changes
        // refresh just the list, because only project data has map markers.
        serviceStateHolder = new TransformStateHolder(getActivity(), TransformStateHolder.TYPE_SERVICE);
        vFilterBarService.setVisibility(View.GONE);
        serviceStateHolder.setFilterBar(vFilterBarService);
        vFilterBarService.findViewById(R.id.cl_filter_3).setVisibility(View.GONE);
        serviceStateHolder.setListGroup(vOrderListGroupService);
        serviceStateHolder.setMapView(mapView);
        serviceStateHolder.setTvTransformation(tvTransformation);
        serviceListAdapter = createServiceListAdapter();
        serviceStateHolder.rv.setAdapter(serviceListAdapter);

        int[] filterId = {R.id.cl_filter_1, R.id.cl_filter_2};
        int[] filterTextId = {R.id.tv_filter_1, R.id.tv_filter_2};
        int[] filterArrowId = {R.id.iv_filter_arrow_1, R.id.iv_filter_arrow_2};
        String[] filterFixedConst = {"区域", "服务"};
        serviceStateHolder.filterBarTool.setSortClickStubId(R.id.cl_sort);
        serviceStateHolder.filterBarTool.setFilterId(filterId, filterTextId, filterArrowId, filterFixedConst);

        serviceStateHolder.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadServiceListData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadServiceListData(true);
            }
        });
        serviceStateHolder.filterBarTool.setCallback(id -> {
            mPresenter.loadServiceListData(true);
        });
    }

    private List<OrderServiceItem> genServiceListMockData() {
        List<OrderServiceItem> datas = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            OrderServiceItem item = new OrderServiceItem();
            datas.add(item);
        }
        return datas;
    }

    @Override
    protected View getContentView() {
        // Supplies the layout that the base class inflates and that ButterKnife binds.
        return inflateView(R.layout.fragment_order_receiving);
    }


    @Override
    protected BaseHeaderBarHolder getHeaderBarHolder() {
        // Starts on the right side, meaning list mode. Choosing the left side switches only the
        // current holder to map and asks for location; the other holder keeps its own mode until
        // switchState shows it.
        headerHolder = new OrderReceivingHeaderHolder(getContext());
        headerHolder.setSwitchDefaultSelectedSide(false);
        headerHolder.setSwitchListener(selectLeftSide -> {
            if (selectLeftSide) {
                currStateHolder.switchMode(TransformStateHolder.MODE_MAP);
                reqPermissionThenStartLocation();
            } else {
                currStateHolder.switchMode(TransformStateHolder.MODE_LIST);
            }
        });
        headerHolder.tvLocationCity.setOnClickListener(v ->
                jumpToCitySelectPage());
        headerHolder.tvSearch.setOnClickListener(v ->
                startActivity(new Intent(getContext(), ProjectOrderSearchActivity.class)));
        return headerHolder;
    }

    private void jumpToCitySelectPage() {
        Intent intent = new Intent(getContext(), SelectCityActivityCC.class);
        // Started for a result so onActivityResult can reload data for the picked city.
        startActivityForResult(intent, REQ_SELECT_CITY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the city picker is handled; the city is looked up by its "id"
        // extra, which reads 0 when absent.
        if (requestCode == REQ_SELECT_CITY && resultCode == Activity.RESULT_OK) {
            int cityId = data.getIntExtra("id", 0);
            mPresenter.changeCityReLoad(CityUtil.getCityByCityId(requireContext(), cityId));
        }
    }

    @OnClick(R.id.tv_transformation)
    public void onTransformationBtnClicked(View v) {
        //切换 项目和服务
        if (currStateHolder == projectStateHolder) {
            switchState(serviceStateHolder);
            // The empty view belongs to the project list.
            mNotData.setVisibility(View.GONE);
            // The service list loads its first page when the service side is first shown.
            if (!serviceListShown) {
                serviceListShown = true;
                // Plays the refresh header animation without firing the layout's refresh listener,
                // so the explicit load below does the request and finishRefresh ends the
                // animation.
                serviceStateHolder.srl.autoRefreshAnimationOnly();
                mPresenter.loadServiceListData(true);
            }
        } else if (currStateHolder == serviceStateHolder) {
            switchState(projectStateHolder);
            // Returning to projects restores the empty view only when the project list holds no
            // rows.
            if (projectListAdapter.getItemCount() == 0) mNotData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bundles one order kind's filter bar, list group and refresh layout with the shared MapView
     * and toggle label. mode persists across hide/show, so each kind returns in its own map or
     * list mode. setFilterBar, setListGroup, setMapView and setTvTransformation must all be called
     * before show, hide or switchMode.
     */
    public static class TransformStateHolder {
        RecyclerView rv;
        SmartRefreshLayout srl;
        FilterBarControlTool2 filterBarTool;
        private TextView tvTransformation;
        private View vFilterBar;
        private View vListGroup;
        private MapView mapView;
        /**
         * Both holders start in list mode, matching the header switch's default right side.
         */
        private int mode = MODE_LIST;
        private int type;

        /**
         * MODE_* and TYPE_* reuse the values 1 and 2 but are compared only against their own kind.
         */
        public final static int MODE_MAP = 0x01;
        public final static int MODE_LIST = 0x02;

        public final static int TYPE_PROJECT = 0x01;
        public final static int TYPE_SERVICE = 0x02;

        private Context context;

        public TransformStateHolder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        /**
         * The label names the other side, the one the toggle button will switch to, not the side
         * being shown.
         */
        public void show() {
            vFilterBar.setVisibility(View.VISIBLE);
            switchMode(mode);
            String title;
            if (type == TYPE_PROJECT) {
                title = "找服务";
            } else {
                title = "找项目";
            }
            tvTransformation.setText(title);
        }

        public void hide() {
            // The filter bar becomes INVISIBLE, keeping its layout space, while the list and the
            // shared map are removed entirely.
            vFilterBar.setVisibility(View.INVISIBLE);
            vListGroup.setVisibility(View.GONE);
            mapView.setVisibility(View.GONE);
        }

        public void setFilterBar(View vFilterBar) {
            this.vFilterBar = vFilterBar;
            // The filter tool is built around this view, so filterBarTool exists only after this
            // call.
            filterBarTool = new FilterBarControlTool2(vFilterBar, context);
        }

        public void setListGroup(View vListGroup) {
            this.vListGroup = vListGroup;
            // Expects the group to contain views with ids rv_order_list and srl.
            rv = vListGroup.findViewById(R.id.rv_order_list);
            initListRv();
            srl = vListGroup.findViewById(R.id.srl);
            configRefreshLayout(srl);
        }

        private void configRefreshLayout(SmartRefreshLayout srl) {
            srl.setEnableRefresh(true);//启用刷新
            srl.setEnableLoadMore(false);//禁用加载
            srl.setEnableLoadMore(true);//启用加载
            srl.setEnableScrollContentWhenLoaded(true);//支持加载更多的时候自动滚动内容
            srl.setDisableContentWhenRefresh(true);//在刷新的时候禁止列表的操作
            srl.setDisableContentWhenLoading(true);//在加载数据的时候禁止列表的操作
        }

        public void initListRv() {
            CommonListCardItemDecoration itemDecoration = new CommonListCardItemDecoration(context);
            // Adds the card item decoration once, from setListGroup, for each holder's list.
            rv.addItemDecoration(itemDecoration);
        }

        public void setTvTransformation(TextView tvTransformation) {
            this.tvTransformation = tvTransformation;
        }


        public void setMapView(MapView mapView) {
            this.mapView = mapView;
        }

        public int getType() {
            return type;
        }

        public int getMode() {
            return mode;
        }

        /**
         * Map mode shows the shared map and hides this kind's list and its sort control, since
         * sorting applies only to the list; list mode does the reverse.
         */
        public void switchMode(int mode) {

            this.mode = mode;
            boolean map = mode == MODE_MAP;
            mapView.setVisibility(map ? View.VISIBLE : View.GONE);
            vListGroup.setVisibility(map ? View.GONE : View.VISIBLE);
            View vClSort = vFilterBar.findViewById(R.id.cl_sort);
            if (map) {
                vClSort.setVisibility(View.GONE);
            } else {
                vClSort.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setPresenter(IBasePresenter presenter) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }


    @Override
    public View getLoadingViewContainer() {
        // The whole root view hosts the loading indicator.
        return rootView;
    }

    @Override
    public void showCity(String city) {
        // Shows the presenter's current city name in the header.
        headerHolder.tvLocationCity.setText(city);
    }

    @Override
    public void setFilterBarOptionData1(List<FilterOptionBean2> datas) {
        // Both kinds share the same area options, each with an unlimited first entry labelled as
        // given.
        projectStateHolder.filterBarTool.setFilterOptionData(R.id.cl_filter_1, datas, true, "全城");
        serviceStateHolder.filterBarTool.setFilterOptionData(R.id.cl_filter_1, datas, true, "全城");
    }

    @Override
    public void setFilterBarOptionData2(List<FilterOptionBean2> datas) {
        projectStateHolder.filterBarTool.setFilterOptionData(R.id.cl_filter_2, datas, true);
        serviceStateHolder.filterBarTool.setFilterOptionData(R.id.cl_filter_2, datas, true);
    }

    @Override
    public void setFilterBarOptionData3(List<FilterOptionBean2> datas) {
        // Only the project bar has a third filter slot.
        projectStateHolder.filterBarTool.setFilterOptionData(R.id.cl_filter_3, datas, true);
    }

    @Override
    public FilterOptionBean2 getSelectedFilter1(boolean project) {
        // Reads the area selection from the requested kind's bar; zoomToRangeAndRefreshLocation
        // and the project filter callback use the project one.
        if (project)
            return projectStateHolder.filterBarTool.getSelectedFilterOption(R.id.cl_filter_1);
        return serviceStateHolder.filterBarTool.getSelectedFilterOption(R.id.cl_filter_1);
    }

    @Override
    public FilterOptionBean2 getSelectedFilter2(boolean project) {
        if (project)
            return projectStateHolder.filterBarTool.getSelectedFilterOption(R.id.cl_filter_2);
        return serviceStateHolder.filterBarTool.getSelectedFilterOption(R.id.cl_filter_2);
    }

    @Override
    public FilterOptionBean2 getSelectedFilter3(boolean project) {
        if (project)
            return projectStateHolder.filterBarTool.getSelectedFilterOption(R.id.cl_filter_3);
        return serviceStateHolder.filterBarTool.getSelectedFilterOption(R.id.cl_filter_3);
    }

    @Override
    public void onProjectMapDataLoadSuccess(List<ProjectOrderMapItem> mapData) {

    }

    @Override
    public void refreshDistrictOptionData(List<FilterOptionBean2> options) {
        // Updates the area options of both kinds together so they stay consistent.
        projectStateHolder.filterBarTool.refreshFilterOptionData(R.id.cl_filter_1, options);
        serviceStateHolder.filterBarTool.refreshFilterOptionData(R.id.cl_filter_1, options);
    }

    @Override
    public void setOrderSortOptionData(List<FilterOptionBean2> datas) {
        // Both kinds share one set of sort options.
        projectStateHolder.filterBarTool.setSortOptionData(datas);
        serviceStateHolder.filterBarTool.setSortOptionData(datas);
    }

    /**
     * isRange1 and isRange2 are exact complements split at 13, so 13 itself is range 2 while 13.5
     * is range 1.
     */
    private boolean isRange1(float zoomLevel) {
        return zoomLevel > 13;
    }

    private boolean isRange2(float zoomLevel) {
        return zoomLevel <= 13;
    }

}
