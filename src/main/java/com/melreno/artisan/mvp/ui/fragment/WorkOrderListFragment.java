/*
 * Shows one pull-to-refresh, paged list of work orders filtered by the status code in the fragment
 * arguments. onCreate reads that status and registers for EventBus events. onCreateView builds the
 * list, the empty view and the refresh listeners, and then starts a refresh. Both refresh and
 * load-more go through loadData. loadData asks the API for a page described by the shared
 * PagingHelper, then replaces the list (refresh) or appends to it (load more). A
 * RefreshMyWorkOrderListEvent starts the same refresh as a pull-down.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.melreno.artisan.R;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.api.ConstUtils;
import com.melreno.artisan.bean.WorkOrderItem;
import com.melreno.artisan.bean.event.RefreshMyWorkOrderListEvent;
import com.melreno.artisan.mvp.ui.activity.PublishWorkLogActivity;
import com.melreno.artisan.mvp.ui.activity.WorkOrderDetailActivity;
import com.melreno.artisan.mvp.ui.adapter.WorkOrderListAdapter;
import com.melreno.artisan.response.WorkOrderListResponse;
import com.melreno.common_ui.databinding.LayoutSingleSmartRefreshRecyclerviewBinding;
import com.melreno.common_ui.mvp.ui.activity.OwnerHomePageActivityCC;
import com.melreno.common_ui.utils.CommonListCardItemDecoration;
import com.melreno.common_ui.utils.NoDataViewHelper;
import com.melreno.library.BaseFragment;
import com.melreno.library.base.adapter.BaseRvAdapter;
import com.melreno.library.network.net.common.DefaultObserver;
import com.melreno.library.utils.RxSchedulersTool;
import com.melreno.library.utils.paging.PagingHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkOrderListFragment extends BaseFragment {
    private LayoutSingleSmartRefreshRecyclerviewBinding binding;
    private WorkOrderListAdapter adapter;
    /**
     * Keeps the paging position across calls: start() is called before each request and complete()
     * after it succeeds, so one request of each kind must finish before the next starts.
     */
    private PagingHelper pagingHelper = new PagingHelper(ConstUtils.PAGE_SIZE);
    private NoDataViewHelper noDataViewHelper;
    /**
     * Stays 0 if there are no arguments, and becomes -1 if the bundle lacks "order_status". The
     * value is sent to the API unchanged.
     */
    private int orderStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            orderStatus = getArguments().getInt("order_status",-1);
        }
        // Registered for the whole fragment lifetime; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread and goes through the same onRefresh path as a pull-down, so the
     * paging position is reset too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshMyWorkOrderListEvent event){
        binding.srl.autoRefresh();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // View创建
        binding = LayoutSingleSmartRefreshRecyclerviewBinding.inflate(inflater);
        // 界面初始化
        initView();
        // autoRefresh calls the onRefresh listener, which initView sets up through
        // initRefreshLayout, so this line must come after initView.
        binding.srl.autoRefresh();
        // 返回根布局对象
        return binding.getRoot();
    }

    private void initNoDataView() {
        // Switches between the empty-state view and the RecyclerView.
        noDataViewHelper = new NoDataViewHelper(binding.viewNotData, binding.rv);
        binding.viewNotData.setImges(R.mipmap.icon_not_data_node);
    }

    private void initView() {
        binding.rv.addItemDecoration(new CommonListCardItemDecoration(getContext()));
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new WorkOrderListAdapter(getContext());
        binding.rv.setAdapter(adapter);
        // One child-click listener handles the whole row and picks the action by view id: the row
        // body opens the detail screen, the employer avatar opens the owner's home page, and the
        // operation button opens the work log editor. Other ids do nothing.
        adapter.setChildClickListener(new BaseRvAdapter.OnChildClickListener() {
            @Override
            public void onClick(BaseRvAdapter adapter, View childView, int position) {
                int viewId = childView.getId();
                // Reads the typed WorkOrderItem from the outer adapter field, because the callback
                // parameter is the untyped BaseRvAdapter.
                WorkOrderItem item = WorkOrderListFragment.this.adapter.getItem(position);
                if(viewId == R.id.item_view){
                    Intent intent = new Intent(requireContext(), WorkOrderDetailActivity.class);
                    intent.putExtra("content_id", item.getId());
                    startActivity(intent);
                }else if(viewId == R.id.iv_employer_head){
                    jumpToPersonalMainPage(item);
                }else if(viewId == R.id.tv_operation_btn){
                    jumpToPublishWorkLog(item);
                }
            }
        });

        initNoDataView();
        initRefreshLayout();
    }

    private void jumpToPersonalMainPage(WorkOrderItem item) {
        Intent intent = new Intent(requireContext(), OwnerHomePageActivityCC.class);
        // The ids are turned into String extras, for example 42 becomes "42".
        intent.putExtra("visit_user_id",item.getUser_id()+"");
        intent.putExtra("visit_role_id",item.getRole_id()+"");
        startActivity(intent);
    }

    private void jumpToPublishWorkLog(WorkOrderItem item) {
        Intent intent = new Intent(requireContext(), PublishWorkLogActivity.class);
        // Gives the publish screen the id and name of the order the log belongs to.
        intent.putExtra("key_work_order_id",item.getId());
        intent.putExtra("key_work_order_name",item.getName());
        startActivity(intent);
    }


    private void initRefreshLayout() {
        binding.srl.setEnableRefresh(true);
        binding.srl.setEnableLoadMore(true);
        // Calls onLoadMore by itself when the list is scrolled to its end, so the user does not
        // have to pull up.
        binding.srl.setEnableAutoLoadMore(true);
        binding.srl.setNestedScrollingEnabled(true);
        binding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }

    private void loadData(boolean isRefresh) {
        // pagingHelper.start(isRefresh) is called before the request; its return value is sent as
        // the paging argument, and it also records the kind of load. The subscription is disposed
        // when the fragment reaches DESTROY.
        ArtisanRetrofitApi.getInstance().getWorkOrderList(orderStatus,pagingHelper.start(isRefresh),pagingHelper.getPerPageCount())
                .compose(RxSchedulersTool.io2Main())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(
                        new DefaultObserver<WorkOrderListResponse>(){
                            @Override
                            public void onSuccess(WorkOrderListResponse workOrderListResponse) {
                                WorkOrderListResponse.Data data = workOrderListResponse.getData();
                                // A null body, a null list and an empty list all count as "no
                                // items on this page".
                                if(data == null || data.getApplication_list() == null || data.getApplication_list().size() <= 0){
                                    // Tells the helper that this page added nothing;
                                    // latestCompleteIsRefresh then says which kind of load just
                                    // ended.
                                    pagingHelper.complete(false);
                                    // An empty refresh clears the old rows and shows the empty
                                    // view. An empty load-more keeps the rows and only marks the
                                    // end of the data.
                                    if(pagingHelper.latestCompleteIsRefresh()){
                                        adapter.clear();
                                        binding.srl.finishRefreshWithNoMoreData();
                                        noDataViewHelper.setToNoData();
                                    }else{
                                        binding.srl.finishLoadMoreWithNoMoreData();
                                    }
                                    return;
                                }
                                pagingHelper.complete(true);
                                List<WorkOrderItem> workOrderList = data.getApplication_list();
                                // A refresh replaces the rows, and resetNoMoreData turns load-more
                                // back on after an earlier end-of-data state.
                                if(pagingHelper.latestCompleteIsRefresh()){
                                    adapter.setData(workOrderList);
                                    binding.srl.resetNoMoreData();
                                    binding.srl.finishRefresh(true);
                                    noDataViewHelper.setToHasData();
                                }else{
                                    // A load-more appends the page below the rows already shown.
                                    adapter.addItemAll(workOrderList);
                                    binding.srl.finishLoadMore(true);
                                }
                            }

                            @Override
                            public void onFailed(int code, String message) {
                                // Both finish calls are made because this handler does not know
                                // which kind of load failed.
                                super.onFailed(code, message);
                                binding.srl.finishLoadMore(false);
                                binding.srl.finishRefresh(false);
                            }
                        }
                );
    }

    /**
     * Left empty; the first load starts from onCreateView through autoRefresh.
     */
    @Override
    protected void lazyLoad() {

    }
}
