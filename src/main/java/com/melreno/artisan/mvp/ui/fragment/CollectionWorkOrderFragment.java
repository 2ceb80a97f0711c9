/*
 * Shows the current user's collected work orders in a paged, pull-to-refresh list, and lets each
 * row open the owner's home page, toggle its collected state, or open the order detail. Refresh
 * and load-more both go through loadListData, which asks SrlPagingHelper for the start value and
 * requests one page for the stored user id and role id. It then replaces or appends the adapter's
 * rows, depending on whether the completed request was a refresh. A successful collect toggle
 * flips the item's flag in place, and a CollectionUpdateEvent with contentType 1 starts a fresh
 * refresh. The fragment is on the EventBus from onCreate to onDestroy, not only while its view
 * exists.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.melreno.artisan.R;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.api.ConstUtils;
import com.melreno.artisan.mvp.ui.activity.WorkOrderDetailActivity;
import com.melreno.artisan.mvp.ui.adapter.CollectWorkOrderListAdapter;
import com.melreno.common_ui.bean.CollectWorkOrderItem;
import com.melreno.common_ui.bean.event.CollectionUpdateEvent;
import com.melreno.common_ui.databinding.LayoutSingleSmartRefreshRecyclerviewBinding;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.common_ui.mvp.ui.activity.OwnerHomePageActivityCC;
import com.melreno.common_ui.response.CollectWorkOrderListResponse;
import com.melreno.common_ui.utils.CommonListCardItemDecoration;
import com.melreno.common_ui.utils.NoDataViewHelper;
import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.library.BaseFragment;
import com.melreno.library.base.adapter.BaseRvAdapter;
import com.melreno.library.entity.BaseResponse;
import com.melreno.library.network.net.common.DefaultObserver;
import com.melreno.library.utils.RxSchedulersTool;
import com.melreno.library.utils.ToastUtils;
import com.melreno.library.utils.paging.SrlPagingHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionWorkOrderFragment extends BaseFragment {

    private LayoutSingleSmartRefreshRecyclerviewBinding binding;
    private NoDataViewHelper noDataViewHelper;
    private CollectWorkOrderListAdapter adapter;
    /**
     * Tracks the paging position with a page size of ConstUtils.PAGE_SIZE; every request takes its
     * start value from here and reports its outcome back through complete or onFailed.
     */
    private SrlPagingHelper pagingHelper = new SrlPagingHelper(ConstUtils.PAGE_SIZE);

    // 保存当前正在操作收藏的item
    private CollectWorkOrderItem currentDoCollectBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the subscription spans the fragment's whole
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayoutSingleSmartRefreshRecyclerviewBinding.inflate(inflater);
        // Runs before the view is returned, so the adapter and both listeners exist before
        // onViewCreated starts the first refresh.
        initView();
        return binding.getRoot();
    }

    /**
     * Left empty: the first load is started from onViewCreated instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // autoRefresh fires onRefresh on the listener set in initView, which calls
        // loadListData(true); this is the first load of the list.
        binding.srl.autoRefresh();
    }

    private void initNoDataView() {
        // The helper switches between the empty-state view and the list; loadListData calls
        // setToHasData or setToNoData on it after each refresh.
        noDataViewHelper = new NoDataViewHelper(binding.viewNotData, binding.rv);
        binding.viewNotData.setImges(R.mipmap.icon_not_data_node);
    }

    private void initView() {
        initNoDataView();
        binding.rv.addItemDecoration(new CommonListCardItemDecoration(getContext()));
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new CollectWorkOrderListAdapter(getContext());
        binding.rv.setAdapter(adapter);
        // The row is looked up from the click position, and the clicked child's id picks the
        // action.
        adapter.setChildClickListener(new BaseRvAdapter.OnChildClickListener() {
            @Override
            public void onClick(BaseRvAdapter adapter, View view, int position) {
                CollectWorkOrderItem itemData = CollectionWorkOrderFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_employer_head: // 头像点击事件
                        Intent intent = new Intent(requireContext(), OwnerHomePageActivityCC.class);
                        // Both ids are appended to an empty string, so the home page receives them
                        // as String extras.
                        intent.putExtra("visit_user_id", itemData.getCollect_user_id()+"");
                        intent.putExtra("visit_role_id", itemData.getCollect_role_id()+"");
                        startActivity(intent);
                        break;
                    case R.id.iv_operation_collect: // 收藏点击事件
                        requestDoCollect(itemData);
                        break;
                    // A click on the row itself opens the order detail with its content id; this
                    // last case needs no break.
                    case R.id.item_view:
                        Intent intentDetail = new Intent(requireContext(), WorkOrderDetailActivity.class);
                        intentDetail.putExtra("content_id", itemData.getContent_id());
                        startActivity(intentDetail);
                }
            }
        });

        binding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadListData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadListData(true);
            }
        });
        pagingHelper.setSrl(binding.srl);
    }

    /**
     * isRefresh is true from pull-to-refresh and autoRefresh and false from load-more;
     * pagingHelper.start(isRefresh) turns it into the start value sent with the page size.
     */
    private void loadListData(boolean isRefresh) {
        String user_id = UserBeanUtilsCC.getUserInfo().getId();
        String role_id = UserBeanUtilsCC.getUserInfo().getRole_id();
        ArtisanRetrofitApi.getInstance().getCollectWorkOrderList(pagingHelper.start(isRefresh), pagingHelper.getPerPageCount(), user_id, role_id)
                .compose(RxSchedulersTool.io2Main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<CollectWorkOrderListResponse>() {
                    @Override
                    public void onSuccess(CollectWorkOrderListResponse response) {
                        CollectWorkOrderListResponse.DataBean data = response.getData();
                        // A page counts as data only when the data, its list and at least one row
                        // are all present; a null body or an empty list takes the no-data branch.
                        if (data!=null&&data.getDemand_list()!=null&&data.getDemand_list().size()>0) {
                            pagingHelper.complete(true);
                            List<CollectWorkOrderItem> demand_list = data.getDemand_list();
                            // The branch asks the helper which kind of request just completed
                            // rather than reusing isRefresh. A refresh with rows replaces the
                            // list, while a load-more with rows appends them.
                            if (pagingHelper.latestCompleteIsRefresh()) {
                                adapter.setData(demand_list);
                                noDataViewHelper.setToHasData();
                            } else {
                                adapter.addItemAll(demand_list);
                            }
                        } else {
                            pagingHelper.complete(false);
                            // A refresh with 0 rows clears the adapter and shows the empty view; a
                            // load-more with 0 rows leaves the existing rows untouched.
                            if (pagingHelper.latestCompleteIsRefresh()) {
                                adapter.clear();
                                noDataViewHelper.setToNoData();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        super.onFailed(errCode, errMsg);
                        // On failure the current rows stay as they are; only the helper is told.
                        pagingHelper.onFailed();
                    }
                });
    }

    /**
     * Sends the item's current isCollect value with its content and owner ids. Because the local
     * flag is inverted only after success, the value sent is always the state before the tap.
     */
    private void requestDoCollect(CollectWorkOrderItem collectBean) {
        // 保存当前正在操作收藏的item
        currentDoCollectBean = collectBean;
        boolean isCollect = collectBean.isCollect();
        String content_id = "" + collectBean.getContent_id();
        String content_type = "" + collectBean.getContent_type();
        ArtisanRetrofitApi.getInstance().doCollect(content_id, content_type, collectBean.getCollect_user_id(), collectBean.getCollect_role_id(), isCollect)
                .compose(RxSchedulersTool.io2Main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new LoadingDialogRespObserver<BaseResponse>(requireContext()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The row is found by indexOf on the adapter's data when the response
                        // arrives, not by the position that was clicked.
                        int position = adapter.getData().indexOf(currentDoCollectBean);
                        currentDoCollectBean.setCollect(!currentDoCollectBean.isCollect());
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        super.onFailed(errCode, errMsg);
                        // Nothing changes locally on failure, so the icon keeps showing the old
                        // state.
                        ToastUtils.show(requireContext(), "操作失败");
                    }
                });
    }

    /**
     * Delivered on the main thread because it restarts the refresh layout; events with any
     * contentType other than 1 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectionUpdate(CollectionUpdateEvent event) {
        if (event.contentType == 1) {
            binding.srl.autoRefresh();
        }
    }
}
