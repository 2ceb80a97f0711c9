/*
 * Builds the discovery screen: a city label, a search entry, an icon strip loaded from the server,
 * and two tab pages under an outer pull-to-refresh. onViewCreated registers on EventBus, then sets
 * up the view model, the views, the resident city and Baidu location, and finally requests the
 * icon config. The outer refresh posts MainItemRefreshCC with the selected tab and stops its
 * spinner when MainItemRefreshCompleteCC arrives. Coordinates, from a location fix or a chosen
 * city, go into the activity-scoped MainDataViewModelCC through updateLoaction. currentCity holds
 * the city on the label, and locatedCityBean holds the city found by location.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.databinding.FragmentDiscoveryBinding;
import com.melreno.common_ui.ViewModel.MainDataViewModelCC;
import com.melreno.common_ui.bean.CityBean;
import com.melreno.common_ui.bean.MainTitleValueBean;
import com.melreno.common_ui.bean.event.MainItemRefreshCC;
import com.melreno.common_ui.bean.event.MainItemRefreshCompleteCC;
import com.melreno.common_ui.fragment.BaseUiFragment;
import com.melreno.common_ui.loading.LoadingViewRespObserver;
import com.melreno.common_ui.mvp.adapter.ViewPagerFragmentStateAdapterCC;
import com.melreno.common_ui.mvp.ui.activity.MainSearchActivityCC;
import com.melreno.common_ui.mvp.ui.activity.SelectCityActivityCC;
import com.melreno.common_ui.mvp.ui.fragment.MainFindFragmentCC;
import com.melreno.common_ui.mvp.ui.fragment.MainFollowFragementCC;
import com.melreno.common_ui.response.MainTitleResponse;
import com.melreno.common_ui.utils.BDLocationHelper;
import com.melreno.common_ui.utils.CityUtil;
import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.library.BaseFragment;
import com.melreno.library.utils.RxSchedulersTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArtisanDiscoveryFragment extends BaseUiFragment {

    private FragmentDiscoveryBinding binding;
    private BDLocationHelper locationHelper;
    /**
     * This stays null until a location fix resolves to a city that is in the city list.
     */
    private CityBean locatedCityBean;
    /**
     * This starts as the user's resident city and is replaced by the located city or a city picked
     * on the select-city screen.
     */
    private CityBean currentCity;
    /**
     * onActivityResult matches this code to recognise results from the select-city screen.
     */
    public static final int REQ_CODE_SELECT_CITY = 1000;

    /**
     * The titles are indexed by page position, so their order must match the order in which
     * initFragments adds the pages.
     */
    private String[] tabTitles = {"发现", "关注"};
    private ViewPagerFragmentStateAdapterCC adapter;
    private List<BaseFragment> tabFragments = new ArrayList<>();

    private MainDataViewModelCC viewModel;

    @Override
    protected View getContentView() {
        binding = FragmentDiscoveryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unregistered in onDestroyView. Receives MainItemRefreshCompleteCC to stop the outer refresh.
        EventBus.getDefault().register(this);
        initViewModel();
        initView();
        initCity();
        startLocation();
        requestEntryIconConfig();
    }

    private void initViewModel() {
        // The view model is scoped to the host activity, so fragments that ask for it through that
        // activity get the same instance and its location updates.
        viewModel = ViewModelProviders.of(getBaseActivity()).get(MainDataViewModelCC.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initFragments() {
        // The list is cleared first, so building the tabs again on a recreated view does not add
        // duplicate pages.
        tabFragments.clear();
        tabFragments.add(new MainFindFragmentCC());
        tabFragments.add(new MainFollowFragementCC());
    }

    private void initTab() {
        initFragments();
        adapter = new ViewPagerFragmentStateAdapterCC(getChildFragmentManager(), getLifecycle());
        adapter.setFragments(tabFragments);
        binding.viewPager.setAdapter(adapter);
        // A limit of 5 is more than the two pages, so both stay alive when the user switches
        // between them.
        binding.viewPager.setOffscreenPageLimit(5);
        // Swiping is disabled, so pages change only by tapping the tabs.
        binding.viewPager.setUserInputEnabled(false);
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setText(tabTitles[position]);
        });
        mediator.attach();
    }

    private void initView() {
        binding.srl.setEnableLoadMore(false);
        binding.srl.setNestedScrollingEnabled(true);
        binding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The event carries the selected page index, so receivers can tell which tab the
                // refresh is for.
                int selectPosition = binding.viewPager.getCurrentItem();
                EventBus.getDefault().post(new MainItemRefreshCC(true, selectPosition));
            }
        });
        initClickListener();
        initTab();
    }


    private void initClickListener() {
        binding.clLocationCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireContext(), SelectCityActivityCC.class);
                startActivityForResult(intent, REQ_CODE_SELECT_CITY);
            }
        });
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseActivity(), MainSearchActivityCC.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_SELECT_CITY && resultCode == Activity.RESULT_OK) {
            // A result with no "id" extra falls back to city id 0.
            int cityId = data.getIntExtra("id", 0);
            currentCity = CityUtil.getCityByCityId(requireContext(), cityId);
            // When the chosen city is the located one, the stored location fix is used instead of
            // the city's stored coordinates. The doubles are concatenated into strings for the
            // view model.
            if (locatedCityBean != null && locatedCityBean.getId() == currentCity.getId()) {
                BDLocation location = BDLocationHelper.getLatestLocation();
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                viewModel.updateLoaction(latitude + "", longitude + "");
            } else {
                viewModel.updateLoaction(currentCity.getLat(), currentCity.getLng());
            }

            binding.tvLocationCity.setText(currentCity.getShortname());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainItemRefreshComplete(MainItemRefreshCompleteCC event) {
        if (event.isRefresh) {
            // The spinner is finished only while a refresh is actually running, so completion
            // events from page-level reloads have no effect here.
            if (binding.srl.isRefreshing()) {
                binding.srl.finishRefresh(true);
            }
        } else {
            if (binding.srl.isLoading()) {
                binding.srl.finishLoadMoreWithNoMoreData();
                binding.srl.finishLoadMore(true);
            }
        }
    }

    private void startLocation() {
        // The helper is created and registered only once, and it observes the fragment lifecycle.
        // Later calls just restart the client.
        if (locationHelper == null) {
            locationHelper = new BDLocationHelper(requireActivity());
            locationHelper.client().registerLocationListener(locationListener);
            getLifecycle().addObserver(locationHelper);
        }

        // Each restart starts a new location request. The listener stops the client after the
        // first successful fix.
        locationHelper.client().restart();
    }

    private void initCity() {
        // The resident city from the stored user info sets the label before location finishes.
        // Location may replace it later.
        int cityId = UserBeanUtilsCC.getUserInfo().getResident_city();
        currentCity = CityUtil.getCityByCityId(getActivity(), cityId);
        binding.tvLocationCity.setText(currentCity.getShortname());
    }


    private void requestEntryIconConfig() {
        ArtisanRetrofitApi.getInstance().getdispose()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulersTool.io2Main())
                .subscribe(new LoadingViewRespObserver<MainTitleResponse>(requireContext(), rootView) {
                    @Override
                    protected void onRetryClick() {
                        requestEntryIconConfig();
                    }

                    @Override
                    public void onSuccess(MainTitleResponse response) {
                        super.onSuccess(response);
                        if (response.getData() == null) {
                            return;
                        }
                        List<MainTitleValueBean> entryItems = response.getData().getValue();
                        // An empty or null list leaves whatever the entry view already shows.
                        if (entryItems != null && entryItems.size() > 0) {
                            binding.entryView.setData(entryItems);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                });
    }

    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) return; //获取到地理位置就相应配置
            Log.i("TTT", location.getLocType() + "");
            // Unsuccessful fixes are ignored and the client keeps running, so only a successful
            // fix is stored and acted on.
            if (locationHelper.locationIsSuccess(location)) {
                BDLocationHelper.setLatestLocation(location);
                // Stopping after the first success means each startLocation call yields at most
                // one city update.
                locationHelper.client().stop();
                String locatedCityName = location.getCity();
                performAfterLocateComplete(locatedCityName);
            }
        }
    };

    private void performAfterLocateComplete(String locatedCityName) {
        locatedCityBean = CityUtil.getCityByCityName(getActivity(), locatedCityName);
        // 城市列表中没有定位到的城市时保持当前城市
        if (locatedCityBean == null) return;
        //定位城市与当前城市不同时切换为定位城市
        if (locatedCityBean.getId() != currentCity.getId()) {
            currentCity = locatedCityBean;
        }
        binding.tvLocationCity.setText(currentCity.getShortname());
        // The listener stored this fix just before calling here, so it is the fix that produced
        // the city name.
        BDLocation location = BDLocationHelper.getLatestLocation();
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // The coordinates are pushed even when the located city matches the current one, so the
        // view model always gets the precise fix.
        viewModel.updateLoaction(latitude + "", longitude + "");
    }
}
