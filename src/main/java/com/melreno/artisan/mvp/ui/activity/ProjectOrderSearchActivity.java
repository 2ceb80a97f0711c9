/*
 * Implements a project-order search screen with a row of saved keywords and a paged result list. A
 * search starts from the keyboard's search action or from a tap on a saved keyword, and each one
 * goes through requestSearch. requestSearch saves the keyword to the current user's history and
 * queries the order-search API with the device location and a page start from pagingHelper. The
 * response either fills or extends rvSearchResult or ends paging. currentKeyword and pagingHelper
 * carry the search across load-more calls. initView dereferences binding, which is only assigned
 * in getContentView, so getContentView has to run before initView.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.baidu.mapapi.model.LatLng;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.melreno.artisan.R;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.api.ConstUtils;
import com.melreno.artisan.base.ArtisanApplication;
import com.melreno.artisan.databinding.ActivityProjectOrderSearchBinding;
import com.melreno.artisan.mvp.ui.adapter.OrderProjectListAdapter;
import com.melreno.common_ui.activity.BaseUiActivity;
import com.melreno.common_ui.bean.ProjectOrderItem;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.common_ui.mvp.ui.viewholder.MainSearchHistoryViewHolder;
import com.melreno.common_ui.response.OrderProjectSearchResponse;
import com.melreno.common_ui.response.ProjectOrderResponse;
import com.melreno.common_ui.utils.CommonListCardItemDecoration;
import com.melreno.common_ui.utils.ImmersionBarUtil;
import com.melreno.common_ui.utils.MainSearchHsitoryUtils;
import com.melreno.common_ui.utils.SpacesItemDecoration;
import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.common_ui.widget.CurrencyDialogCC;
import com.melreno.library.base.adapter.SingleViewTypeAdapter;
import com.melreno.library.utils.RxSchedulersTool;
import com.melreno.library.utils.paging.PagingHelper;

import java.util.List;

public class ProjectOrderSearchActivity extends BaseUiActivity {
    private ActivityProjectOrderSearchBinding binding;
    private OrderProjectListAdapter searchResultAdapter;
    private SingleViewTypeAdapter adapter;
    /**
     * Tracks paging across calls: start(isRefresh) supplies each request's start,
     * complete(hasData) records the outcome, and latestCompleteIsRefresh() tells the response
     * handler whether that outcome was for a first page.
     */
    private PagingHelper pagingHelper = new PagingHelper(ConstUtils.PAGE_SIZE);
    /**
     * Holds the keyword of the latest search and stays null until the first search.
     */
    private String currentKeyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        ImmersionBarUtil.activityStatusBarWhite(this);
    }

    private void initView() {
        // Pull-to-refresh is off, so a first page is only requested by a search action or a
        // history tap; the layout is used only for load-more.
        binding.srl.setEnableRefresh(false);
        binding.srl.setEnableLoadMore(true);
        binding.srl.setEnableScrollContentWhenLoaded(true);
        // Disabling the content while a request runs keeps the list from being scrolled or tapped
        // mid-load.
        binding.srl.setDisableContentWhenRefresh(true);
        binding.srl.setDisableContentWhenLoading(true);
        // Saved keywords are shown as chips that a FlexboxLayoutManager lays out left to right in
        // rows that wrap.
        adapter = new SingleViewTypeAdapter<>(this, R.layout.item_main_search, MainSearchHistoryViewHolder.class);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.recyclerViewHistory.setLayoutManager(layoutManager);
        int space = 10;
        binding.recyclerViewHistory.addItemDecoration(new SpacesItemDecoration(space));
        binding.recyclerViewHistory.setAdapter(adapter);
        // History is stored per user phone, so each signed-in user sees their own list.
        adapter.refreshData(MainSearchHsitoryUtils.getMainSearchString(UserBeanUtilsCC.getUserPhone()));
        CommonListCardItemDecoration commonListCardItemDecoration = new CommonListCardItemDecoration(this);
        binding.rvSearchResult.addItemDecoration(commonListCardItemDecoration);
        searchResultAdapter = new OrderProjectListAdapter(this);
        binding.rvSearchResult.setAdapter(searchResultAdapter);
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The keyword is stored before the empty check, so an empty submit still overwrites
            // currentKeyword with "". Returning false lets the keyboard handle the action itself.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //如果不为空，点击搜索按钮是进行下面的操作
                currentKeyword = binding.etSearch.getText().toString();
                if (TextUtils.isEmpty(currentKeyword)) {
                    return false;
                }
                requestSearch(true, currentKeyword);
                return true;
            }
            return false;
        });
        binding.tvCancel.setOnClickListener(v -> finish());
        // Clearing history needs the user to confirm first. onConfirm reloads the adapter from the
        // store after clearing, so the chips match what is stored.
        binding.tvDelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CurrencyDialogCC.Builder(ProjectOrderSearchActivity.this)
                        .setContentText("是否清空历史记录?")
                        .setListener(new CurrencyDialogCC.OnClickItemListener() {
                            @Override
                            public void onConfirm() {
                                MainSearchHsitoryUtils.cleanMainSearchString(UserBeanUtilsCC.getUserPhone());
                                adapter.refreshData(MainSearchHsitoryUtils.getMainSearchString(UserBeanUtilsCC.getUserPhone()));
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).create().show();
            }
        });
        adapter.setOnItemClickListener((view, position) -> {
            // A tapped chip becomes the current keyword and starts a first-page search, which also
            // saves it to history again.
            currentKeyword = (String) adapter.getData().get(position);
            requestSearch(true, currentKeyword);
        });
        binding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses currentKeyword, the last keyword searched.
                requestSearch(false, currentKeyword);
            }

            // Left empty because refresh is disabled in initView.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
    }

    private void requestSearch(boolean isRefresh, String keyword) {
        // This runs for load-more pages as well as new searches, so every request saves its
        // keyword to history.
        MainSearchHsitoryUtils.addMainSearchString(keyword, UserBeanUtilsCC.getUserPhone());
        LatLng latLng = ArtisanApplication.getInstance().getCurrentPoint();
        // Parameter order is keyword, latitude, longitude, page start, page size.
        // bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed, so
        // callbacks do not touch views after that.
        ArtisanRetrofitApi.getInstance()
                .projectOrderSearch(keyword, latLng.latitude, latLng.longitude, pagingHelper.start(isRefresh), pagingHelper.getPerPageCount())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulersTool.io2Main())
                .subscribe(new LoadingDialogRespObserver<OrderProjectSearchResponse>(this) {
                    @Override
                    public void onSuccess(OrderProjectSearchResponse response) {
                        ProjectOrderResponse.Data data = response.getData();
                        // Only a non-empty demand_list counts as data; a null data object, a null
                        // list and an empty list all take the no-data branch.
                        if (data != null && data.getDemand_list() != null && data.getDemand_list().size() > 0) {
                            binding.viewNotData.setVisibility(View.GONE);
                            // Results replace the history area, so the saved keywords are hidden
                            // once results arrive.
                            binding.layoutRecord.setVisibility(View.GONE);
                            pagingHelper.complete(true);
                            List<ProjectOrderItem> list = data.getDemand_list();
                            // A first page replaces the list and calls resetNoMoreData, so
                            // load-more works again after an earlier search ran out of pages.
                            // Later pages append.
                            if (pagingHelper.latestCompleteIsRefresh()) {
                                searchResultAdapter.setData(list);
                                binding.srl.resetNoMoreData();
                                binding.srl.finishRefresh(true);
                            } else {
                                searchResultAdapter.addItemAll(list);
                                binding.srl.finishLoadMore(true);
                            }
                        } else {
                            // Paging ends only on an empty page. For example, with a page size of
                            // 10 and 23 matches, pages of 10, 10 and 3 are appended, and a fourth
                            // empty page calls finishLoadMoreWithNoMoreData. An empty first page
                            // instead clears old results and shows the no-data view and the
                            // history again.
                            pagingHelper.complete(false);
                            if (pagingHelper.latestCompleteIsRefresh()) {
                                binding.layoutRecord.setVisibility(View.VISIBLE);
                                binding.viewNotData.setVisibility(View.VISIBLE);
                                searchResultAdapter.clear();
                                binding.srl.finishRefreshWithNoMoreData();

                            } else {
                                binding.srl.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Both finish calls are made because this handler does not know whether a
                        // refresh or a load-more was running. pagingHelper.complete is not called
                        // on failure.
                        super.onFailed(code, msg);
                        binding.srl.finishLoadMore(false);
                        binding.srl.finishRefresh(false);
                    }
                });
    }

    @Override
    protected View getContentView() {
        binding = ActivityProjectOrderSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
