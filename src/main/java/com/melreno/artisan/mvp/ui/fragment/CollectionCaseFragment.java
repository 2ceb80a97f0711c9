/*
 * Shows the current user's collected cases in a paged pull-to-refresh list, where a row can toggle
 * its collect state, open the case details or open the collector's home page. Once initView has
 * set up the list, onViewCreated calls autoRefresh, whose refresh callback runs
 * loadListData(true), and load-more runs loadListData(false). pagingHelper supplies each request's
 * start and records whether the latest completed request was a refresh, which decides whether the
 * list is replaced or extended. requestDoCollect keeps the clicked item in a field so its success
 * callback can flip that item's flag. An EventBus subscription, held from onCreate to onDestroy,
 * refreshes the list on matching update events.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.melreno.artisan.R;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.api.ConstUtils;
import com.melreno.artisan.mvp.ui.adapter.CollectCaseListAdapter;
import com.melreno.common_ui.bean.CollectCaseItem;
import com.melreno.common_ui.bean.event.CollectionUpdateEvent;
import com.melreno.common_ui.databinding.LayoutSingleSmartRefreshRecyclerviewBinding;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.common_ui.mvp.ui.activity.ArtisanOwnerHomePageActivityCC;
import com.melreno.common_ui.mvp.ui.activity.CaseDetailsActivityCC;
import com.melreno.common_ui.mvp.ui.activity.OwnerHomePageActivityCC;
import com.melreno.common_ui.response.CollectCaseListResponse;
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

public class CollectionCaseFragment extends BaseFragment {

    private LayoutSingleSmartRefreshRecyclerviewBinding binding;
    /**
     * Paging state shared by every list request; its per-page count comes from
     * ConstUtils.PAGE_SIZE and is sent as the page size.
     */
    private SrlPagingHelper pagingHelper = new SrlPagingHelper(ConstUtils.PAGE_SIZE);
    private CollectCaseListAdapter adapter;
    /**
     * Item of the latest collect request; the success callback reads this field, not its argument,
     * so it updates the item from the most recent request.
     */
    private CollectCaseItem currentDoCollectBean;
    private NoDataViewHelper noDataViewHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps collectionUpdate receiving events
        // for the fragment's whole life, and lets the bus drop its reference when the fragment is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LayoutSingleSmartRefreshRecyclerviewBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before autoRefresh, because it installs the refresh listener and links
        // pagingHelper to the layout; without it the automatic refresh would load nothing.
        initView();
        binding.srl.autoRefresh();
    }

    private void initNoDataView() {
        // The helper is given both the empty-state view and the list, and loadListData switches
        // between them with setToHasData and setToNoData.
        noDataViewHelper = new NoDataViewHelper(binding.viewNotData, binding.rv);
        binding.viewNotData.setImges(R.mipmap.icon_not_data_node);
    }

    private void initView() {
        initNoDataView();
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        adapter = new CollectCaseListAdapter(getContext());
        binding.rv.setAdapter(adapter);

        // One listener serves every clickable child view in a row and dispatches on the clicked
        // view's id; ids not listed do nothing.
        adapter.setChildClickListener(new BaseRvAdapter.OnChildClickListener() {
            @Override
            public void onClick(BaseRvAdapter adapter, View v, int position) {
                // Reads from the fragment's typed adapter field rather than the raw callback
                // parameter, so the item comes back as a CollectCaseItem.
                CollectCaseItem item = CollectionCaseFragment.this.adapter.getItem(position);

                switch (v.getId()) {
                    case R.id.iv_image_head:
                        jumpToPersonalMainPage(item);
                        break;
                    case R.id.iv_operation_collect:
                        requestDoCollect(item);
                        break;
                    case R.id.item_view:
                        Intent intent = new Intent(getBaseActivity(), CaseDetailsActivityCC.class);
                        intent.putExtra("id", item.getContent_id());
                        // The content type is appended to an empty string so it travels as a
                        // String extra.
                        intent.putExtra("content_type", item.getContent_type() + "");
                        startActivity(intent);
                        break;
                }
            }
        });

        binding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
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
        pagingHelper.setSrl(binding.srl);
    }

    private void jumpToPersonalMainPage(CollectCaseItem item) {
        // A collect role id of exactly "1" opens OwnerHomePageActivityCC; any other value opens
        // ArtisanOwnerHomePageActivityCC. Both receive the same user and role extras.
        if (item.getCollect_role_id().equals("1")) {
            Intent intent = new Intent(requireContext(), OwnerHomePageActivityCC.class);
            intent.putExtra("visit_user_id", item.getCollect_user_id() + "");
            intent.putExtra("visit_role_id", item.getCollect_role_id() + "");
            startActivity(intent);
        } else {
            Intent intent = new Intent(requireContext(), ArtisanOwnerHomePageActivityCC.class);
            intent.putExtra("visit_user_id", item.getCollect_user_id() + "");
            intent.putExtra("visit_role_id", item.getCollect_role_id() + "");
            startActivity(intent);
        }
    }

    private void loadListData(boolean refresh) {
        // The user id and role are read again on every request, so each page is requested for
        // whoever is signed in at that moment.
        String id = UserBeanUtilsCC.getUserInfo().getId();
        String role_id = UserBeanUtilsCC.getUserInfo().getRole_id();

        // start(refresh) gives the first page's start for a refresh and the next page's start for
        // load-more; bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed,
        // so no callback reaches a destroyed fragment.
        ArtisanRetrofitApi.getInstance().getCollectCaseList(pagingHelper.start(refresh), pagingHelper.getPerPageCount(), id, role_id)
                .compose(RxSchedulersTool.io2Main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<CollectCaseListResponse>() {
                    @Override
                    public void onSuccess(CollectCaseListResponse response) {
                        CollectCaseListResponse.Data data = response.getData();
                        // Only a non-null, non-empty case list counts as a page with data; a null
                        // body, a null list and an empty list are all handled in the else branch.
                        if (data != null && data.getCase_list() != null && data.getCase_list().size() > 0) {
                            pagingHelper.complete(true);
                            List<CollectCaseItem> list = data.getCase_list();
                            // A refresh replaces the rows and an earlier load-more appends to
                            // them; for example, a refresh returning 10 cases shows those 10, and
                            // a following load-more with 10 more shows 20.
                            if (pagingHelper.latestCompleteIsRefresh()) {
                                adapter.setData(list);
                                noDataViewHelper.setToHasData();
                            } else {
                                adapter.addItemAll(list);
                            }
                        } else {
                            pagingHelper.complete(false);
                            // An empty result from a refresh clears the rows and shows the empty
                            // state; an empty load-more leaves the rows already shown.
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
    private void requestDoCollect(CollectCaseItem currentDoCollectBean) {
        this.currentDoCollectBean = currentDoCollectBean;
        // The item's current flag is sent with the request, and the local flag is flipped only
        // after the server succeeds.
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
                        // The row position is looked up in the adapter's current data so that only
                        // that row is redrawn, without reloading the list.
                        int index = adapter.getData().indexOf(CollectionCaseFragment.this.currentDoCollectBean);
                        CollectionCaseFragment.this.currentDoCollectBean.setCollect(!CollectionCaseFragment.this.currentDoCollectBean.isCollect());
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
        // Only events with content type 2 refresh this list; events of any other type are ignored
        // here.
        if (event.contentType == 2) {
            binding.srl.autoRefresh();
        }
    }

    /**
     * Left empty because loading starts from onViewCreated instead.
     */
    @Override
    protected void lazyLoad() {

    }
}
