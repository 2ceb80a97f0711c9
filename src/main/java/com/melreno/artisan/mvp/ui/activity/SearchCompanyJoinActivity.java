/*
 * Implements a company search screen whose results load in pages from getCompanyList using the
 * device location and currentKeyword. A keyboard search stores the keyword, starts the layout's
 * refresh indicator and loads the first page; load-more loads further pages with the same keyword.
 * An SrlPagingHelper attached to binding.srl tracks the page start. Within this class,
 * pagingHelper's complete and onFailed calls are the only places a load-more or refresh state is
 * ended.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.baidu.mapapi.model.LatLng;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.api.ConstUtils;
import com.melreno.artisan.base.ArtisanApplication;
import com.melreno.artisan.databinding.ActivityCompanySearchBinding;
import com.melreno.artisan.mvp.ui.adapter.CompanyListJoinAdapter;
import com.melreno.common_ui.activity.BaseUiActivity;
import com.melreno.common_ui.bean.CompanyItem;
import com.melreno.common_ui.response.GetCompanyResponse;
import com.melreno.common_ui.utils.CommonListCardItemDecoration;
import com.melreno.common_ui.utils.ImmersionBarUtil;
import com.melreno.library.base.adapter.BaseRvAdapter;
import com.melreno.library.network.net.common.DefaultObserver;
import com.melreno.library.utils.RxSchedulersTool;
import com.melreno.library.utils.paging.SrlPagingHelper;

import java.util.List;

public class SearchCompanyJoinActivity extends BaseUiActivity {
    private ActivityCompanySearchBinding binding;
    private CompanyListJoinAdapter adapter;
    private String currentKeyword;
    /**
     * This helper must be given the refresh layout through setSrl before the first load, which
     * initView does first.
     */
    private SrlPagingHelper pagingHelper = new SrlPagingHelper(ConstUtils.PAGE_SIZE);

    @Override
    protected View getContentView() {
        binding = ActivityCompanySearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        ImmersionBarUtil.activityStatusBarWhite(this);
    }

    private void initView() {
        pagingHelper.setSrl(binding.srl);
        binding.srl.setEnableRefresh(false);
        binding.srl.setEnableLoadMore(true);
        binding.srl.setEnableScrollContentWhenLoaded(true);
        binding.srl.setDisableContentWhenRefresh(true);
        binding.srl.setDisableContentWhenLoading(true);
        CommonListCardItemDecoration commonListCardItemDecoration = new CommonListCardItemDecoration(this);
        binding.rvSearchResult.addItemDecoration(commonListCardItemDecoration);
        adapter = new CompanyListJoinAdapter(this);
        binding.rvSearchResult.setAdapter(adapter);
        adapter.setChildClickListener(new BaseRvAdapter.OnChildClickListener() {
            @Override
            public void onClick(BaseRvAdapter adapter, View view, int position) {

            }
        });
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //如果不为空，点击搜索按钮是进行下面的操作
                currentKeyword = binding.etSearch.getText().toString();
                if (TextUtils.isEmpty(currentKeyword)) {
                    return false;
                }
                // autoRefresh only drives the layout's refresh state, since onRefresh is empty;
                // the first page is actually requested by the loadListData(true) call.
                binding.srl.autoRefresh();
                loadListData(true);
                return true;
            }
            return false;
        });
        binding.tvCancel.setOnClickListener(v -> finish());
        binding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadListData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
    }

    private void loadListData(boolean isRefresh) {
        LatLng latLng = ArtisanApplication.getInstance().getCurrentPoint();
        // getCompanyList takes longitude before latitude, as strings, then page size, page start
        // and keyword, an order that differs from the order-search API.
        ArtisanRetrofitApi.getInstance()
                .getCompanyList("" + latLng.longitude, "" + latLng.latitude,
                        pagingHelper.getPerPageCount(), pagingHelper.start(isRefresh), currentKeyword)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulersTool.io2Main())
                .subscribe(new DefaultObserver<GetCompanyResponse>() {
                    @Override
                    public void onSuccess(GetCompanyResponse response) {
                        GetCompanyResponse.Data data = response.getData();
                        // Only a non-empty company_list counts as data. A first page replaces the
                        // list and later pages append to it.
                        if (data != null && data.getCompany_list() != null && data.getCompany_list().size() > 0) {
                            pagingHelper.complete(true);
                            List<CompanyItem> list = data.getCompany_list();
                            if (pagingHelper.latestCompleteIsRefresh()) {
                                adapter.setData(list);
                            } else {
                                adapter.addItemAll(list);
                            }
                        } else {
                            // An empty first page clears earlier results; unlike the order search,
                            // no empty view is shown here.
                            pagingHelper.complete(false);
                            if (pagingHelper.latestCompleteIsRefresh()) {
                                adapter.clear();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        // pagingHelper.onFailed ends the running refresh or load-more state, since
                        // no finish call is made here directly.
                        pagingHelper.onFailed();
                    }
                });
    }
}
