/*
 * Presenter for the order-receiving screen, which shows a project-order list, a service-order list
 * and a project-order map for the city in use. initLoadData must run first: it resolves that city,
 * fetches four sets of filter options one after another, and only then loads the first project
 * page and the map. The location listener later compares the located city with currUseCity and
 * asks the view to confirm a switch; changeCityReLoad then replaces the city and reloads the lists
 * and the map. Each loader cancels its own unfinished request before starting a new one, so only
 * the newest response reaches the view. Map results are kept per range in a snapshot cache that
 * obtainProjectMapData reads before it goes to the network.
 */
package com.melreno.artisan.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.facebook.stetho.common.LogUtil;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.api.ConstUtils;
import com.melreno.artisan.base.ArtisanApplication;
import com.melreno.artisan.mvp.contract.OrderReceivingContract;
import com.melreno.common_ui.bean.CityBean;
import com.melreno.common_ui.bean.FilterOptionBean2;
import com.melreno.common_ui.bean.ProjectOrderMapItem;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.common_ui.loading.LoadingViewRespObserver;
import com.melreno.common_ui.response.CommonOptionResponse2;
import com.melreno.common_ui.response.ProjectOrderMapResponse;
import com.melreno.common_ui.response.ProjectOrderResponse;
import com.melreno.common_ui.response.ServiceOrderResponse;
import com.melreno.common_ui.utils.BDLocationHelper;
import com.melreno.common_ui.utils.CityUtil;
import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.library.BaseActivity;
import com.melreno.library.mvp.presenter.BasePresenter;
import com.melreno.library.network.net.common.DefaultObserver;
import com.melreno.library.network.net.exception.ServerResponseException;
import com.melreno.library.utils.RxSchedulersTool;
import com.melreno.library.utils.ToastUtils;
import com.melreno.library.utils.paging.PagingHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class OrderReceivingPresenter extends BasePresenter<OrderReceivingContract.View, BaseActivity> implements OrderReceivingContract.Presenter {
    private BDLocationHelper locationHelper;
    /**
     * Subscriptions of the request in flight for each loader. Each loader disposes its own before
     * starting again, so a slow older response cannot overwrite a newer one.
     */
    private Disposable projectOrderListDisposable;
    private Disposable serviceOrderListDisposable;
    private Disposable projectOrderMapDisposable;
    /**
     * Each list has its own paging state, so paging one list never shifts the start offset of the
     * other.
     */
    private PagingHelper projectListPagingHelper = new PagingHelper(ConstUtils.PAGE_SIZE);
    private PagingHelper serviceListPagingHelper = new PagingHelper(ConstUtils.PAGE_SIZE);
    //工地信息快照(含以半径为缓存key)
    private SparseArray<List<ProjectOrderMapItem>> projectMapSnapShootData = new SparseArray<>();

    /**
     * City that every request is built from. It is set by initLoadData or changeCityReLoad and is
     * null until then, so the loaders must not run before a city is resolved.
     */
    private CityBean currUseCity;

    /**
     * Handles the first usable fix only: it records the fix, stops the client and starts the city
     * comparison. Fixes the helper rejects are ignored, and the client keeps running until a good
     * one arrives.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) return;
            Log.i("TTT", "" + location.getLocType());
            if (locationHelper.locationIsSuccess(location)) {
                BDLocationHelper.setLatestLocation(location);
                // Stopping here means one successful fix triggers one city check; startLocation
                // restarts the client for another.
                locationHelper.client().stop();
                mView.showCurrentLocation(location);
                performAfterLocationComplete(location);
            }
        }
    };

    /**
     * Registering the listener in the constructor ensures it is in place before startLocation can
     * first be called.
     */
    public OrderReceivingPresenter(OrderReceivingContract.View view, BaseActivity activity) {
        super(view, activity);
        initLocationHelper();
    }

    private void initLocationHelper() {
        locationHelper = new BDLocationHelper(getActivity());
        locationHelper.client().registerLocationListener(locationListener);
        getActivity().getLifecycle().addObserver(locationHelper);//生命周期自动现在定位服务
    }

    @Override
    public void startLocation() {
        // Restarting rather than starting also works after the listener has stopped the client on
        // a previous fix.
        locationHelper.client().restart();
    }

    @Override
    public CityBean getCurrUseCity() {
        return currUseCity;
    }

    /**
     * Looks up the fix's city name in the local city list and emits it only when it differs from
     * the city in use. The observer turns that emission into a confirmation dialog. Nothing is
     * emitted when the name has no local match or the city is already in use.
     */
    private void performAfterLocationComplete(BDLocation location) {
        Observable.create(new ObservableOnSubscribe<CityBean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<CityBean> emitter) throws Exception {
                if (location == null) return;
                String currentCityName = location.getCity();

                CityBean cityBeanByCityName = CityUtil.getCityByCityName(getActivity(), currentCityName);
                if (cityBeanByCityName != null) {
                    // A dialog is raised only when the located city differs from the one in use,
                    // or when initLoadData has not resolved a city yet.
                    if (!cityBeanByCityName.equals(currUseCity)) {
                        emitter.onNext(cityBeanByCityName);
                    }
                } else {
                    // The located city is only logged, and the current city stays unchanged.
                    LogUtil.e("百度定位的城市匹配不到本地的城市列表数据");
                }
            }
        }).compose(mActivity.bindToLifecycle())
                .compose(RxSchedulersTool.<CityBean>io2Main())
                .subscribe(new Observer<CityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CityBean locationCityBean) {
                        //弹出窗口
                        mView.showCityChangeConfirmDialog(locationCityBean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Switches the city only after its district options load. On failure the previous city,
     * filters and lists stay in place, and the user gets a toast.
     */
    @Override
    public void changeCityReLoad(CityBean city) {
        ArtisanRetrofitApi.getInstance().getDistrictOption(city.getId() + "")
                .compose(mActivity.bindToLifecycle())
                .compose(RxSchedulersTool.<CommonOptionResponse2>io2Main())
                .subscribe(new LoadingDialogRespObserver<CommonOptionResponse2>(getActivity()) {
                    @Override
                    public void onSuccess(CommonOptionResponse2 commonOptionResponse2) {
                        // Throwing here stops the method before currUseCity or any saved state
                        // changes, so a rejected district request leaves the old city fully in
                        // effect.
                        if (!commonOptionResponse2.isSuccess()) {
                            throw new ServerResponseException(commonOptionResponse2.getCode(), commonOptionResponse2.getMessage());
                        }
                        // The city must be stored before the reloads below, because they read
                        // currUseCity for coordinates, names and ids.
                        currUseCity = city;//更新当前用的城市
                        ArtisanApplication.getInstance().setCurrUseCity(currUseCity);
                        CityUtil.saveSelectedCity(currUseCity);

                        mView.refreshDistrictOptionData(commonOptionResponse2.getData());
                        mView.showCity(currUseCity.getShortname());
                        // Unlike initLoadData, a city change also refreshes the service list, and
                        // it clears every cached map range so that no map data from the old city
                        // can be shown.
                        loadProjectListData(true);
                        loadServiceListData(true);
                        reloadProjectMapData(true);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        ToastUtils.show(getActivity(), "切换城市失败");
                    }
                });
    }

    @Override
    public void initLoadData() {
        // Resolves the city, then chains four option requests: district, service type, order
        // status and sort. Each step fills one filter bar and starts the next request, so the
        // filters are populated in that fixed order.
        Observable.create(new ObservableOnSubscribe<CityBean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<CityBean> emitter) throws Exception {
                //加载本地已选中的地区
                CityBean lastSelectedCity = CityUtil.getSelectedCity();
                // Falls back to the user's resident city id when no city was saved. A resident id
                // with no local match leads to the error branch below.
                if (lastSelectedCity == null) {
                    int resident_city = UserBeanUtilsCC.getUserInfo().getResident_city();
                    currUseCity = CityUtil.getCityByCityId(getActivity(), resident_city);
                } else {
                    currUseCity = lastSelectedCity;
                }
                if (currUseCity != null) {
                    emitter.onNext(currUseCity);
                    ArtisanApplication.getInstance().setCurrUseCity(currUseCity);
                } else {
                    // With no city, the chain stops here and the loading view shows its error
                    // state. Its retry runs the lookup again.
                    emitter.onError(new Exception("没有城市数据"));
                }
            }
        }).compose(mActivity.bindToLifecycle())
                .compose(RxSchedulersTool.<CityBean>io2Main())
                .flatMap(new Function<CityBean, ObservableSource<CommonOptionResponse2>>() {
                    @Override
                    public ObservableSource<CommonOptionResponse2> apply(@NonNull CityBean cityBean) throws Exception {
                        // The city name is shown before its district options arrive, so it appears
                        // even if that request fails.
                        mView.showCity(cityBean.getShortname());
                        return ArtisanRetrofitApi.getInstance().getDistrictOption(cityBean.getId() + "")
                                .compose(RxSchedulersTool.<CommonOptionResponse2>io2Main());
                    }
                })
                .flatMap(new Function<CommonOptionResponse2, ObservableSource<CommonOptionResponse2>>() {
                    @Override
                    public ObservableSource<CommonOptionResponse2> apply(@NonNull CommonOptionResponse2 commonOptionResponse2) throws Exception {
                        // An exception thrown inside a flatMap function ends the stream with
                        // onError, so a rejected response skips every later request and goes to
                        // the loading view's error path.
                        if (!commonOptionResponse2.isSuccess()) {
                            throw new ServerResponseException(commonOptionResponse2.getCode(), commonOptionResponse2.getMessage());
                        }
                        mView.setFilterBarOptionData1(commonOptionResponse2.getData());
                        return ArtisanRetrofitApi.getInstance().getServiceTypeOption()
                                .compose(RxSchedulersTool.<CommonOptionResponse2>io2Main());
                    }
                }).flatMap(new Function<CommonOptionResponse2, ObservableSource<CommonOptionResponse2>>() {
            @Override
            public ObservableSource<CommonOptionResponse2> apply(@NonNull CommonOptionResponse2 commonOptionResponse2) throws Exception {
                if (!commonOptionResponse2.isSuccess()) {
                    throw new ServerResponseException(commonOptionResponse2.getCode(), commonOptionResponse2.getMessage());
                }
                mView.setFilterBarOptionData2(commonOptionResponse2.getData());
                return ArtisanRetrofitApi.getInstance().getOrderStatusOption()
                        .compose(RxSchedulersTool.<CommonOptionResponse2>io2Main());
            }
        }).flatMap(new Function<CommonOptionResponse2, ObservableSource<CommonOptionResponse2>>() {
            @Override
            public ObservableSource<CommonOptionResponse2> apply(@NonNull CommonOptionResponse2 commonOptionResponse2) throws Exception {
                if (!commonOptionResponse2.isSuccess()) {
                    throw new ServerResponseException(commonOptionResponse2.getCode(), commonOptionResponse2.getMessage());
                }
                mView.setFilterBarOptionData3(commonOptionResponse2.getData());
                return ArtisanRetrofitApi.getInstance().getOrderSortOption()
                        .compose(RxSchedulersTool.<CommonOptionResponse2>io2Main());
            }
        }).subscribe(new LoadingViewRespObserver<CommonOptionResponse2>(getActivity(), mView.getLoadingViewContainer()) {

            @Override
            protected void onRetryClick() {
                // Retry repeats the whole sequence, including city resolution, not just the step
                // that failed.
                initLoadData();
            }

            @Override
            public void onSuccess(CommonOptionResponse2 commonOptionResponse2) {
                if (!commonOptionResponse2.isSuccess()) {
                    throw new ServerResponseException(commonOptionResponse2.getCode(), commonOptionResponse2.getMessage());
                }
                cancelLoadingView();
                mView.setOrderSortOptionData(commonOptionResponse2.getData());
                // The refresh animation covers the first project-page request started just after;
                // the service list is not loaded on this path.
                mView.getSrl(true).autoRefreshAnimationOnly();
                loadProjectListData(true);
                reloadProjectMapData(true);
            }
        });
    }

    @Override
    public void loadProjectListData(boolean isRefresh) {
        // Cancelling first means that changing a filter during a request drops the old result
        // instead of letting it land after the new one.
        if (projectOrderListDisposable != null) {
            projectOrderListDisposable.dispose();
            projectOrderListDisposable = null;
        }

        // The true argument selects the project tab's filters; the service list passes false for
        // its own.
        String district = extractOptionId(mView.getSelectedFilter1(true));
        String serviceTypeId = extractOptionId(mView.getSelectedFilter2(true));
        String statusId = extractOptionId(mView.getSelectedFilter3(true));
        String timeSort = extractOptionId(mView.getSelectedSort(true));

        // Device coordinates are preferred, falling back to the city's coordinates when no fix has
        // been recorded yet.
        String[] latLng = listLatLng();

        ArtisanRetrofitApi.getInstance()
                .getProjectOrder(latLng[0], latLng[1],
                        projectListPagingHelper.getPerPageCount(),
                        projectListPagingHelper.start(isRefresh),
                        district,
                        serviceTypeId,
                        statusId,
                        timeSort,
                        currUseCity.getName() + ""
                )
                .compose(mActivity.<ProjectOrderResponse>bindToLifecycle())
                .compose(RxSchedulersTool.<ProjectOrderResponse>io2Main())
                .subscribe(new DefaultObserver<ProjectOrderResponse>() {
                    @Override
                    public void onSuccess(ProjectOrderResponse projectOrderResponse) {
                        if (projectOrderResponse.isSuccess()) {
                            ProjectOrderResponse.Data orderResData = projectOrderResponse.getData();
                            // A missing data block is treated like an empty page, which
                            // showListPage reports as no more data.
                            showListPage(true, projectListPagingHelper, orderResData == null ? null : orderResData.getDemand_list());
                        } else {
                            // Server-side failures take the same path as transport failures, so
                            // both the refresh and the load-more indicators are stopped in one
                            // place.
                            onFailed(projectOrderResponse.getCode(), projectOrderResponse.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Both indicators are finished because the request may have been either a
                        // refresh or a load-more; finishing the inactive one is harmless to the
                        // flow here.
                        mView.getSrl(true).finishRefresh(false);
                        mView.getSrl(true).finishLoadMore(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Recording the disposable lets the next call cancel this request.
                        projectOrderListDisposable = d;
                    }
                });


    }

    /**
     * Converts a selected option into its id as a string, or an empty string when nothing is
     * selected. An option with id 12 gives "12".
     */
    private String extractOptionId(FilterOptionBean2 option) {
        if(option != null) {
            return option.getId()+"";
        } else {
            return "";
        }
    }

    /**
     * Returns latitude first, then longitude, for example {lat, lng} taken from the latest fix, or
     * from currUseCity's stored coordinates when there is none.
     */
    private String[] listLatLng() {
        BDLocation latestLocation = BDLocationHelper.getLatestLocation();
        if (latestLocation != null) {
            return new String[]{String.valueOf(latestLocation.getLatitude()), String.valueOf(latestLocation.getLongitude())};
        }
        return new String[]{currUseCity.getLat(), currUseCity.getLng()};
    }

    /**
     * A missing or empty page counts as no more data. On a refresh, this means the list is empty.
     */
    private void showListPage(boolean isProjectOrder, PagingHelper pagingHelper, List<?> items) {
        // A non-empty page marks paging as able to continue. Whether the view replaces or appends
        // is decided by the kind of request that has just completed.
        if (items != null && items.size() > 0) {
            pagingHelper.complete(true);
            if (pagingHelper.latestCompleteIsRefresh()) {
                mView.onListDataRefreshSuccess(isProjectOrder, items);
            } else {
                mView.onListDataLoadMoreSuccess(isProjectOrder, items);
            }
        } else {
            //无数据
            pagingHelper.complete(false);
            mView.onListNoMoreData(isProjectOrder, pagingHelper.latestCompleteIsRefresh());
        }
    }

    /**
     * Same flow as the project list, but with the service tab's filters; no order-status filter is
     * sent for service orders.
     */
    @Override
    public void loadServiceListData(boolean isRefresh) {
        if (serviceOrderListDisposable != null) {
            serviceOrderListDisposable.dispose();
            serviceOrderListDisposable = null;
        }
        String[] latLng = listLatLng();

        ArtisanRetrofitApi.getInstance()
                .getServiceOrder(latLng[0], latLng[1],
                        serviceListPagingHelper.getPerPageCount(),
                        serviceListPagingHelper.start(isRefresh),
                        extractOptionId(mView.getSelectedFilter1(false)),
                        extractOptionId(mView.getSelectedFilter2(false)),
                        extractOptionId(mView.getSelectedSort(false)),
                        currUseCity.getName() + ""
                )
                .compose(mActivity.<ServiceOrderResponse>bindToLifecycle())
                .compose(RxSchedulersTool.<ServiceOrderResponse>io2Main())
                .subscribe(new DefaultObserver<ServiceOrderResponse>() {
                    @Override
                    public void onSuccess(ServiceOrderResponse serviceOrderResponse) {
                        if (serviceOrderResponse.isSuccess()) {
                            ServiceOrderResponse.Data data = serviceOrderResponse.getData();
                            showListPage(false, serviceListPagingHelper, data == null ? null : data.getDecorate_list());
                        } else {
                            onFailed(serviceOrderResponse.getCode(), serviceOrderResponse.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        mView.getSrl(false).finishRefresh(false);
                        mView.getSrl(false).finishLoadMore(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        serviceOrderListDisposable = d;
                    }
                });
    }

    /**
     * Chooses the map range from the project district filter. With no district, or the "unlimited"
     * option, the city range is used; any real district id switches to the district range.
     */
    @Override
    public void reloadProjectMapData(boolean shouldCleanCache) {
        String districtId = extractOptionId(mView.getSelectedFilter1(true));
        int range = MAP_RANGE_CITY;
        if (TextUtils.isEmpty(districtId) || districtId.equals("unlimited")) {
            range = MAP_RANGE_CITY;//不限
        } else {
            range = MAP_RANGE_DISTRICT;
        }
        loadProjectMapData(range, false, shouldCleanCache);
    }

    /**
     * The map is always centred on the city's own coordinates, not on the device location used by
     * the lists. The district argument is sent empty, so the range alone limits the area.
     */
    private void loadProjectMapData(int range, final boolean isMapGestureTrigger, boolean shouldCleanCache) {
        if (projectOrderMapDisposable != null) {
            projectOrderMapDisposable.dispose();
            projectOrderMapDisposable = null;
        }
        String serviceTypeId = extractOptionId(mView.getSelectedFilter2(true));
        String statusId = extractOptionId(mView.getSelectedFilter3(true));
        String lat = currUseCity.getLat();
        String lng = currUseCity.getLng();

        ArtisanRetrofitApi.getInstance()
                .getProjectOrderMap(
                        lat,
                        lng,
                        range,
                        "",
                        serviceTypeId,
                        statusId,
                        currUseCity.getId() + ""
                )
                .compose(mActivity.<ProjectOrderMapResponse>bindToLifecycle())
                .compose(RxSchedulersTool.<ProjectOrderMapResponse>io2Main())
                .subscribe(new MapDataObserver<ProjectOrderMapResponse>(range, isMapGestureTrigger, shouldCleanCache) {
                    @Override
                    public void onSuccess(ProjectOrderMapResponse projectOrderMapResponse) {
                        List<ProjectOrderMapItem> data = projectOrderMapResponse.getData();
                        // A null list is stored as an empty list, so a later obtainProjectMapData
                        // call for this range counts it as cached and does not request it again.
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // Clearing drops every range, not just this one. This stops data loaded
                        // under old filters or an old city from being served for another range.
                        if (shouldCleanSnapshot) {
                            projectMapSnapShootData.clear();
                        }

                        // Overwrites any earlier entry for this range, so the cache holds at most
                        // one list per range value.
                        projectMapSnapShootData.put(range, data);
                        mView.showProjectMapData(data, range, triggerByMapGesture);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        projectOrderMapDisposable = d;
                    }
                });
    }

    /**
     * Serves a range from the snapshot cache when it has one and loads it only on a miss. A cache
     * hit ignores shouldCleanCache, so clearing happens only when a load actually runs.
     */
    @Override
    public void obtainProjectMapData(int range, boolean isMapGestureTrigger, boolean shouldCleanCache) {
        List<ProjectOrderMapItem> projectOrderMapItems = projectMapSnapShootData.get(range);
        if (projectOrderMapItems == null) {
            loadProjectMapData(range, isMapGestureTrigger, shouldCleanCache);
        } else {
            mView.showProjectMapData(projectOrderMapItems, range, isMapGestureTrigger);
        }
    }

    @Override
    public void loadProjectMapDataDetail() {

    }

    @Override
    public void loadServiceMapData() {

    }

    private CityBean genMockCityBean() {
        return CityUtil.getCityByCityId(getActivity(), 120100);
    }

    /**
     * Carries each request's range and flags into its callback, so onSuccess uses the values from
     * when the request was sent, even if another request starts before it returns.
     */
    public abstract static class MapDataObserver<T> extends DefaultObserver<T> {
        protected boolean triggerByMapGesture;
        protected int range;
        protected boolean shouldCleanSnapshot;

        public MapDataObserver(int range, boolean triggerByMapGesture, boolean shouldCleanSnapshot) {
            this.triggerByMapGesture = triggerByMapGesture;
            this.range = range;
            this.shouldCleanSnapshot = shouldCleanSnapshot;
        }
    }
}
