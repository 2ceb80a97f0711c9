/*
 * Shows appointed-order records as a paged pull-to-refresh list, with an empty-state view.
 * onCreateView sets up the list, the empty-state helper and the refresh listener, then calls
 * autoRefresh so the first page loads at once. Both pull-to-refresh and load-more call loadData,
 * which asks PagingHelper for the start position and requests one page. In the callback, complete
 * and latestCompleteIsRefresh decide whether the page replaces the list or is appended to it. The
 * same PagingHelper instance carries this state from each request to its result.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.melreno.artisan.R;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.api.ConstUtils;
import com.melreno.artisan.bean.AppointOrderItem;
import com.melreno.artisan.mvp.ui.adapter.AppointOrderRecordListAdapter;
import com.melreno.artisan.response.AppointOrderListResponse;
import com.melreno.common_ui.databinding.LayoutSingleSmartRefreshRecyclerviewBinding;
import com.melreno.common_ui.utils.CommonListCardItemDecoration;
import com.melreno.common_ui.utils.NoDataViewHelper;
import com.melreno.library.BaseFragment;
import com.melreno.library.network.net.common.DefaultObserver;
import com.melreno.library.utils.RxSchedulersTool;
import com.melreno.library.utils.paging.PagingHelper;

import java.util.ArrayList;
import java.util.List;

public class AppointOrderRecordFragment extends BaseFragment {
    private LayoutSingleSmartRefreshRecyclerviewBinding binding;
    private AppointOrderRecordListAdapter adapter;
    private NoDataViewHelper noDataViewHelper;

    /**
     * One paging state is kept for the fragment's lifetime, and its page size comes from
     * ConstUtils.PAGE_SIZE.
     */
    private PagingHelper pagingHelper = new PagingHelper(ConstUtils.PAGE_SIZE);

    /**
     * Nothing loads here. The first load comes from autoRefresh in onCreateView.
     */
    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = LayoutSingleSmartRefreshRecyclerviewBinding.inflate(getLayoutInflater());
        initView();
        // autoRefresh fires the onRefresh callback, so it has to run after initView has set the
        // listener. Otherwise the first page would never be requested.
        binding.srl.autoRefresh();
        return binding.getRoot();
    }

    private void initView() {
        binding.rv.addItemDecoration(new CommonListCardItemDecoration(getContext()));
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new AppointOrderRecordListAdapter(getContext());
        binding.rv.setAdapter(adapter);

        initNoDataView();
        initRefreshLayout();
    }

    private void initNoDataView() {
        // The helper switches between the empty-state view and the RecyclerView, driven by
        // setToHasData and setToNoData in loadData.
        noDataViewHelper = new NoDataViewHelper(binding.viewNotData, binding.rv);
        binding.viewNotData.setImges(R.mipmap.icon_not_data_node);
    }

    private void initRefreshLayout() {
        binding.srl.setEnableRefresh(true);
        binding.srl.setEnableLoadMore(true);
        // With auto load-more on, onLoadMore fires when the list is scrolled near its end, with no
        // pull needed.
        binding.srl.setEnableAutoLoadMore(true);
        binding.srl.setNestedScrollingEnabled(true);
        binding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }

    private List<AppointOrderItem> getMockData() {
        List<AppointOrderItem> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new AppointOrderItem());
        }
        return list;
    }

    private void loadData(boolean isRefresh) {
        // The start position depends on isRefresh, so a refresh begins again from the first page.
        // bindUntilEvent(DESTROY) drops the subscription when the fragment is destroyed, so late
        // responses no longer touch the binding.
        ArtisanRetrofitApi.getInstance().getAppointOrderList(pagingHelper.start(isRefresh), pagingHelper.getPerPageCount())
                .compose(RxSchedulersTool.io2Main()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<AppointOrderListResponse>() {
                    @Override
                    public void onSuccess(AppointOrderListResponse response) {
                        AppointOrderListResponse.Data data = response.getData();
                        // A null data object, a null list and an empty list are all treated the
                        // same way: as no results for this request.
                        if (data != null && data.getSend_order_list() != null && data.getSend_order_list().size() > 0) {
                            pagingHelper.complete(true);
                            List<AppointOrderItem> list = data.getSend_order_list();
                            if (pagingHelper.latestCompleteIsRefresh()) {
                                adapter.setData(list);
                                // A refresh clears any earlier no-more-data state, so load-more
                                // works again after the list has been exhausted once.
                                binding.srl.resetNoMoreData();
                                binding.srl.finishRefresh(true);
                                noDataViewHelper.setToHasData();
                            } else {
                                adapter.addItemAll(list);
                                binding.srl.finishLoadMore(true);
                            }
                        } else {
                            pagingHelper.complete(false);
                            if (pagingHelper.latestCompleteIsRefresh()) {
                                // An empty refresh clears the rows and shows the empty view. An
                                // empty load-more below keeps the existing rows and only marks
                                // that nothing more is available.
                                adapter.clear();
                                binding.srl.finishRefreshWithNoMoreData();
                                noDataViewHelper.setToNoData();
                            } else {
                                binding.srl.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);

                        // Both are finished because this path does not check whether a refresh or
                        // a load-more was running.
                        binding.srl.finishLoadMore(false);
                        binding.srl.finishRefresh(false);
                    }
                });
    }
}
