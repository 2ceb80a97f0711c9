/*
 * Shows the current user's collected notes in a paged pull-to-refresh list laid out as a
 * two-column staggered grid, where each row can toggle its collect state. initView runs in
 * onCreateView, so the refresh listener is in place before onViewCreated calls autoRefresh.
 * Refresh runs loadListData(true) and load-more runs loadListData(false). pagingHelper supplies
 * each request's start and decides whether a result replaces or extends the list. requestDoCollect
 * keeps the clicked item in a field that its success callback flips, and an EventBus subscription
 * held from onCreate to onDestroy refreshes the list on matching update events.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.melreno.artisan.R;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.api.ConstUtils;
import com.melreno.artisan.mvp.ui.adapter.CollectNoteListAdapter;
import com.melreno.common_ui.bean.CollectNoteItem;
import com.melreno.common_ui.bean.event.CollectionUpdateEvent;
import com.melreno.common_ui.databinding.FragementCollectionCcBinding;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.common_ui.response.CollectNoteListResponse;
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

public class CollectionNoteFragment  extends BaseFragment {
    private FragementCollectionCcBinding binding;
    private SrlPagingHelper pagingHelper = new SrlPagingHelper(ConstUtils.PAGE_SIZE);
    private CollectNoteListAdapter adapter;
    /**
     * Item of the latest collect request; the success callback reads this field, not its argument,
     * so it updates the item from the most recent request.
     */
    private CollectNoteItem currentDoCollectBean;
    private NoDataViewHelper noDataViewHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so collectionUpdate receives events for the
        // fragment's whole life and the bus drops its reference afterwards.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragementCollectionCcBinding.inflate(getLayoutInflater());
        // Building the views here means the refresh listener and paging link already exist when
        // onViewCreated triggers the first refresh.
        initView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.refreshlayout.autoRefresh();
    }

    private void initNoDataView() {
        // The helper switches between the empty-state view and the grid when loadListData reports
        // no data or data.
        noDataViewHelper = new NoDataViewHelper(binding.viewNotData, binding.recyclerView);
        binding.viewNotData.setImges(R.mipmap.icon_not_data_node);
    }

    private void initView() {
        initNoDataView();

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With automatic gap handling turned off, items keep their assigned column; the scroll
        // listener below is the only place this class recomputes those assignments.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // 滚动状态变化时重新分配瀑布流的列
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on every scroll state change, including the return to idle, so the columns
                // are rebalanced after each scroll.
                manager.invalidateSpanAssignments();
            }
        });

        binding.recyclerView.setLayoutManager(manager);
        adapter = new CollectNoteListAdapter(getContext());

        binding.recyclerView.setAdapter(adapter);

        // Only the collect button is handled; clicks on any other child view of a row do nothing.
        adapter.setChildClickListener(new BaseRvAdapter.OnChildClickListener() {
            @Override
            public void onClick(BaseRvAdapter adapter, View v, int position) {
                // Reads from the fragment's typed adapter field rather than the raw callback
                // parameter, so the item comes back as a CollectNoteItem.
                CollectNoteItem item = CollectionNoteFragment.this.adapter.getItem(position);

                switch (v.getId()) {
                    case R.id.iv_operation_collect:
                        requestDoCollect(item);
                        break;
                }
            }
        });

        binding.refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadListData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadListData(true);
            }
        });
        // Links the helper to this layout; its complete and onFailed calls in loadListData are the
        // only place this class finishes a refresh or load-more.
        pagingHelper.setSrl(binding.refreshlayout);
    }

    // 加载列表数据
    private void loadListData(boolean refresh) {
        // The user id and role are read again on every request, so each page is requested for
        // whoever is signed in at that moment.
        String id = UserBeanUtilsCC.getUserInfo().getId();
        String role_id = UserBeanUtilsCC.getUserInfo().getRole_id();

        // start(refresh) gives the first page's start for a refresh and the next page's start for
        // load-more; the DESTROY binding ends the subscription when the fragment is destroyed.
        ArtisanRetrofitApi.getInstance().getCollectNoteList(pagingHelper.start(refresh),
                pagingHelper.getPerPageCount(), id, role_id)
                .compose(RxSchedulersTool.io2Main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<CollectNoteListResponse>() {

                    @Override
                    public void onSuccess(CollectNoteListResponse response) {
                        CollectNoteListResponse.Data data = response.getData();
                        // Only a non-null, non-empty note list counts as data; a null body, a null
                        // list and an empty list all take the else branch.
                        if (data != null && data.getNote_list() != null && data.getNote_list().size() > 0) {
                            pagingHelper.complete(true);
                            List<CollectNoteItem> list = data.getNote_list();
                            // A refresh replaces the rows and an earlier load-more appends to
                            // them; for example, a refresh returning 10 notes followed by a
                            // load-more returning 10 shows 20.
                            if (pagingHelper.latestCompleteIsRefresh()) {
                                adapter.setData(list);
                                noDataViewHelper.setToHasData();
                            } else {
                                adapter.addItemAll(list);
                            }
                        } else {
                            pagingHelper.complete(false);
                            // An empty refresh clears the grid and shows the empty state; an empty
                            // load-more keeps the notes already shown.
                            if (pagingHelper.latestCompleteIsRefresh()) {
                                adapter.clear();
                                noDataViewHelper.setToNoData();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        // On failure only the paging state is reset; the rows already shown stay
                        // as they are.
                        pagingHelper.onFailed();
                    }
                });
    }

    // 请求收藏
    private void requestDoCollect(CollectNoteItem currentDoCollectBean) {
        this.currentDoCollectBean = currentDoCollectBean;
        // The current flag is sent with the request, and the local flag is flipped only after the
        // server succeeds.
        boolean collect = currentDoCollectBean.isCollect();

        ArtisanRetrofitApi.getInstance().doCollect(currentDoCollectBean.getContent_id(),
                currentDoCollectBean.getContent_type() + "",
                currentDoCollectBean.getCollect_user_id(),
                currentDoCollectBean.getCollect_role_id(),
                collect)
                .compose(RxSchedulersTool.io2Main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new LoadingDialogRespObserver<BaseResponse>(requireContext()) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The position is found in the adapter's current data so that only that
                        // row is redrawn, without reloading the list.
                        int index = adapter.getData().indexOf(CollectionNoteFragment.this.currentDoCollectBean);
                        CollectionNoteFragment.this.currentDoCollectBean.setCollect(!CollectionNoteFragment.this.currentDoCollectBean.isCollect());
                        adapter.notifyItemChanged(index);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        // On failure the flag stays unchanged and a short "operation failed" toast
                        // is shown.
                        ToastUtils.show(requireContext(), "操作失败");
                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectionUpdate(CollectionUpdateEvent event) {
        // Only events with content type 3 refresh this list; events of other types are left to
        // other subscribers.
        if (event.contentType == 3) {
            binding.refreshlayout.autoRefresh();
        }
    }

    /**
     * Left empty because loading starts from onViewCreated instead.
     */
    @Override
    protected void lazyLoad() {

    }
}
