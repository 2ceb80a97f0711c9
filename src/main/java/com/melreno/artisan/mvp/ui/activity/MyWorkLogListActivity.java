/*
 * Shows the user's construction logs as a paged list inside a pull-to-refresh layout and lets them
 * delete a log or open its work order. Refresh and load-more both go through loadListData, which
 * takes the start position and page size from SrlPagingHelper and then reports back whether any
 * items came back. A delete tap stores the row's position and bean in fields and shows a confirm
 * dialog. On confirm the delete request is sent, and on success that row is removed locally and an
 * event is posted so other pages reload.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.melreno.artisan.R;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.api.ConstUtils;
import com.melreno.artisan.bean.event.DeleteWorkLogSuccessEvent;
import com.melreno.artisan.databinding.ActivityWorkLogListBinding;
import com.melreno.artisan.mvp.ui.adapter.WorkLogListAdapter;
import com.melreno.common_ui.activity.BaseUiActivity;
import com.melreno.common_ui.headerbar.LBackCtRtHeaderHolder;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.common_ui.response.ConstructionLogResponse;
import com.melreno.common_ui.utils.ImmersionBarUtil;
import com.melreno.library.base.adapter.BaseRvAdapter;
import com.melreno.library.entity.BaseResponse;
import com.melreno.library.network.net.common.DefaultObserver;
import com.melreno.library.utils.RxSchedulersTool;
import com.melreno.library.utils.ToastUtils;
import com.melreno.library.utils.paging.SrlPagingHelper;
import com.melreno.library.widget.headerbar.BaseHeaderBarHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明：施工日志列表
 */
public class MyWorkLogListActivity extends BaseUiActivity {

    private ActivityWorkLogListBinding binding;

    //列表相关
    private WorkLogListAdapter adapter;
    /**
     * The page size comes from ConstUtils.PAGE_SIZE, and the helper keeps the paging position
     * between requests.
     */
    private SrlPagingHelper pagingHelper = new SrlPagingHelper(ConstUtils.PAGE_SIZE);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // autoRefresh fires the onRefresh listener set in initView, so the first page loads
        // through loadListData(true).
        binding.srl.autoRefresh();
        ImmersionBarUtil.activityStatusBarWhite(this);
    }

    private void initView() {
        //rv
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WorkLogListAdapter(this);
        binding.rv.setAdapter(adapter);
        adapter.setChildClickListener(new BaseRvAdapter.OnChildClickListener() {
            @Override
            public void onClick(BaseRvAdapter adapter, View view, int position) {
                int id = view.getId();
                //删除按钮
                if (id == R.id.cl_delete) {
                    // Position and bean are stored because requestDeleteWorkLog runs later from
                    // the dialog and reads these fields instead of taking arguments.
                    shouldDeletePosition = position;
                    shouldDeleteBean = MyWorkLogListActivity.this.adapter.getItem(position);
                    showDeleteWorkLogConfirmDialog();
                } else if (id == R.id.cl_work_order_block) {
                    ConstructionLogResponse.DataBean.ListBean bean = MyWorkLogListActivity.this.adapter.getItem(position);
                    Intent intent = new Intent(MyWorkLogListActivity.this, WorkOrderDetailActivity.class);
                    // demand_id comes as a string and must be numeric, since Integer.parseInt
                    // throws NumberFormatException otherwise.
                    intent.putExtra("content_id", Integer.parseInt(bean.getDemand_id()));
                    startActivity(intent);
                }
            }
        });
        pagingHelper.setSrl(binding.srl);
        binding.srl.setEnableRefresh(true);
        binding.srl.setEnableLoadMore(true);
        binding.srl.setEnableScrollContentWhenLoaded(true);
        // Content is disabled during refresh and load-more, so rows cannot be tapped while the
        // list may be replaced or extended.
        binding.srl.setDisableContentWhenRefresh(true);
        binding.srl.setDisableContentWhenLoading(true);
        binding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadListData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadListData(false);
            }
        });
    }

    @Override
    protected View getContentView() {
        binding = ActivityWorkLogListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected BaseHeaderBarHolder getHeaderBarHolder() {
        LBackCtRtHeaderHolder headerBarHolder = new LBackCtRtHeaderHolder(this);
        // INVISIBLE, unlike GONE, keeps the right text's space in the header layout.
        headerBarHolder.tvRight.setVisibility(View.INVISIBLE);
        headerBarHolder.tvCenter.setText("我的施工日志");
        return headerBarHolder;
    }

    /**
     * Both are set together by the delete tap and read only by requestDeleteWorkLog; a new delete
     * tap overwrites them.
     */
    private int shouldDeletePosition;
    private ConstructionLogResponse.DataBean.ListBean shouldDeleteBean;

    /**
     * 显示删除施工日志确认Dialog
     */
    public void showDeleteWorkLogConfirmDialog() {
        // Back presses and outside taps cannot dismiss this dialog, so it closes only through
        // Cancel, which does nothing, or OK, which sends the delete.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("确定要删除吗")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> requestDeleteWorkLog())
                .show();
    }

    private void requestDeleteWorkLog() {
        ArtisanRetrofitApi.getInstance().deleteWorkLog(shouldDeleteBean.getId())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulersTool.io2Main())
                .subscribe(new LoadingDialogRespObserver<BaseResponse>(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.show(MyWorkLogListActivity.this, "删除成功");
                        // The row is removed by its stored position rather than by reloading the
                        // page, so the list shrinks without another network call.
                        adapter.removeItem(shouldDeletePosition);

                        //页面数据已经更改 相关页面都需要更新数据
                        EventBus.getDefault().post(new DeleteWorkLogSuccessEvent());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        ToastUtils.show(MyWorkLogListActivity.this, "删除失败");
                    }
                });
    }

    /**
     * 加载列表数据
     */
    private void loadListData(boolean isRefresh) {
        // pagingHelper.start(isRefresh) supplies the start value for this request; refresh and
        // load-more differ only in that flag.
        ArtisanRetrofitApi.getInstance().getMyWorkLogList(pagingHelper.start(isRefresh), pagingHelper.getPerPageCount())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulersTool.io2Main())
                .subscribe(new DefaultObserver<ConstructionLogResponse>() {
                    @Override
                    public void onSuccess(ConstructionLogResponse response) {
                        ConstructionLogResponse.DataBean dataBean = response.getData();
                        // A non-null list with at least one item counts as data; null data, a null
                        // list and an empty list all go to the else branch.
                        if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0) {
                            pagingHelper.complete(true);
                            List<ConstructionLogResponse.DataBean.ListBean> list = dataBean.getList();
                            // latestCompleteIsRefresh tells whether the request that just
                            // completed was a refresh: a refresh replaces the adapter's rows,
                            // while a load-more appends them.
                            if (pagingHelper.latestCompleteIsRefresh()) {
                                adapter.setData(list);
                            } else {
                                adapter.addItemAll(list);
                            }
                        } else {
                            pagingHelper.complete(false);
                            if (pagingHelper.latestCompleteIsRefresh()) {
                                // An empty refresh clears the old rows, while an empty load-more
                                // leaves the existing rows as they are.
                                adapter.clear();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        // On failure the adapter is left unchanged and only the helper is
                        // notified.
                        pagingHelper.onFailed();
                    }
                });
    }
}
