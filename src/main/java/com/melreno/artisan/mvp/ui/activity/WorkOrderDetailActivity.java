/*
 * Shows one work order, whose id comes from the launching intent, and lets the current user act on
 * it. Each successful detail load goes through showData, which rebuilds the tab pager, fills the
 * header and status badge, chooses the bottom buttons and picks the tab set. The choice depends on
 * application_status and status in the response. Bottom-button clicks are routed through one
 * shared listener that uses view ids and integer tags. EventBus ties the screen to others: a
 * RefreshWorkOrderDetailEvent reloads it, and collecting posts a CollectionUpdateEvent.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayoutMediator;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.melreno.artisan.R;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.bean.event.RefreshMyWorkOrderListEvent;
import com.melreno.artisan.databinding.ActivityWorkOrderBinding;
import com.melreno.artisan.mvp.ui.fragment.ArtisanAskDismissMemberDialogFragment;
import com.melreno.artisan.mvp.ui.fragment.GetOrderBottomSheetFragment;
import com.melreno.artisan.mvp.ui.tool.Code2OthersMappingTool;
import com.melreno.artisan.mvp.ui.widget.RealNameAuthTipDialog;
import com.melreno.common_ui.activity.BaseUiActivity;
import com.melreno.common_ui.bean.ShareContentBean;
import com.melreno.common_ui.bean.event.CollectionUpdateEvent;
import com.melreno.common_ui.bean.event.RefreshWorkOrderDetailEvent;
import com.melreno.common_ui.headerbar.LBackCtRShareHeaderHolder;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.common_ui.loading.LoadingViewRespObserver;
import com.melreno.common_ui.mvp.adapter.ViewPagerFragmentStateAdapterCC;
import com.melreno.common_ui.mvp.ui.activity.CommentIndexActivity;
import com.melreno.common_ui.mvp.ui.activity.OwnerHomePageActivityCC;
import com.melreno.common_ui.mvp.ui.fragment.AcceptFragment;
import com.melreno.common_ui.mvp.ui.fragment.ConstructionLogFragment;
import com.melreno.common_ui.mvp.ui.fragment.EmployFragment;
import com.melreno.common_ui.mvp.ui.fragment.EvaluateFragment;
import com.melreno.common_ui.mvp.ui.fragment.ShareBottomFragment;
import com.melreno.common_ui.response.DemandDetailsResponse;
import com.melreno.common_ui.response.RegisterResponseCC;
import com.melreno.common_ui.utils.ImageUtils;
import com.melreno.common_ui.utils.ImmersionBarUtil;
import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.library.BaseFragment;
import com.melreno.library.entity.BaseResponse;
import com.melreno.library.utils.RxSchedulersTool;
import com.melreno.library.utils.TimeUtils;
import com.melreno.library.utils.ToastUtils;
import com.melreno.library.widget.headerbar.BaseHeaderBarHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * detailData stays null until the first successful load, and most methods below read it without a
 * check, so they must only run after showData.
 */
public class WorkOrderDetailActivity extends BaseUiActivity {
    /**
     * Intent extra key, read with getIntExtra, so callers must put an int under it.
     */
    public static final String CONTENT_ID = "content_id";

    /**
     * Keys for createTabFragment only; they are never shown to the user.
     */
    private static final int TAB_FRAGMENT_WORK_LOG = 1;
    private static final int TAB_FRAGMENT_PING_YONG = 2;
    private static final int TAB_FRAGMENT_YIN_PING = 3;
    private static final int TAB_FRAGMENT_EVALUATE = 4;

    /**
     * Stored as view tags on the two bottom buttons and read back in bottomBtnClickListener to
     * decide what a click does.
     */
    private static final int OPERATION_BTN_DELETE = 1;
    private static final int OPERATION_BTN_WRITE_LOG = 2;
    private static final int OPERATION_BTN_ALREADY_APPLIED = 3;
    private static final int OPERATION_BTN_ENDING = 4;
    private static final int OPERATION_BTN_GET_ORDER = 5;

    private ActivityWorkOrderBinding binding;

    /**
     * Tab titles, kept index-for-index with the fragments handed to the adapter, because the
     * TabLayoutMediator callback looks a title up by pager position.
     */
    private List<String> titles = new ArrayList<>();
    private ViewPagerFragmentStateAdapterCC adapter;
    private String contentId;

    private DemandDetailsResponse.DataBean detailData;
    /**
     * Captured once in initData; every tab fragment is built from its token, id and role id.
     */
    private RegisterResponseCC.DataBean userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before loadDetailData, which sends contentId in the request.
        initData();
        initView();
        loadDetailData();
        // Registered here and unregistered in onDestroy, so refresh events are only received while
        // the activity exists.
        EventBus.getDefault().register(this);

        ImmersionBarUtil.activityStatusBarWhite(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it ends up changing views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshWorkOrderDetailEvent event) {
        loadDetailData();

        // Also asks the work order list to refresh, since whatever triggered this event may have
        // changed the order's state shown there.
        EventBus.getDefault().post(new RefreshMyWorkOrderListEvent());
    }

    private void initData() {
        // A missing extra gives the default -1, so contentId becomes "-1" rather than null or
        // empty, and the request still goes out with that id.
        contentId = "" + getIntent().getIntExtra(CONTENT_ID, -1);
        userInfo = UserBeanUtilsCC.getUserInfo();
    }

    private void initView() {
        // binding must already be set here; it is assigned only in getContentView.
        binding.cvPublisherInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WorkOrderDetailActivity.this, OwnerHomePageActivityCC.class);
                // detailData is read at click time, not when the listener is installed, so the ids
                // come from the latest load.
                intent.putExtra("visit_user_id", "" + detailData.getUser_id());
                intent.putExtra("visit_role_id", "" + detailData.getRole_id());
                startActivity(intent);
            }
        });
    }


    private void initTabConfig() {
        // A new adapter is created on every showData, so a reload replaces the pager contents
        // instead of adding to them.
        adapter = new ViewPagerFragmentStateAdapterCC(getSupportFragmentManager(), getLifecycle());
        binding.viewPager.setAdapter(adapter);
        // The limit is above the largest tab count built below (three), so every tab page is kept
        // alive once created.
        binding.viewPager.setOffscreenPageLimit(5);

        // The callback reads titles at click-free build time, so titles must have one entry per
        // adapter position; the tab lists below add titles before calling setFragments for that
        // reason.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setText(titles.get(position));
        }).attach();
    }


    @Override
    protected View getContentView() {
        // The only place binding is assigned; initView and all display code depend on it.
        binding = ActivityWorkOrderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected BaseHeaderBarHolder getHeaderBarHolder() {
        LBackCtRShareHeaderHolder holder = new LBackCtRShareHeaderHolder(this);
        holder.binding.tvCenter.setText("工单详情");
        // Taps before the first load are ignored by the null check in toShare.
        holder.binding.ivRight.setOnClickListener(v -> toShare());
        return holder;
    }


    private void toShare() {
        // Nothing to share until the detail has loaded.
        if (detailData == null) return;
        ShareContentBean shareContentBean = new ShareContentBean();
        shareContentBean.setContent_id(detailData.getId());
        shareContentBean.setContent_type("" + detailData.getContent_type());
        shareContentBean.setShareType(3);
        new ShareBottomFragment(shareContentBean).show(getSupportFragmentManager(), "ShareBottomFragment");
    }

    private void loadDetailData() {
        // Called at start-up, on retry and on each refresh event; every success replaces
        // detailData and redraws the whole screen.
        ArtisanRetrofitApi.getInstance()
                .getWorkOrderDetail(contentId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulersTool.io2Main())
                .subscribe(new LoadingViewRespObserver<DemandDetailsResponse>(this, contentView) {
                    @Override
                    protected void onRetryClick() {
                        loadDetailData();
                    }

                    @Override
                    public void onSuccess(DemandDetailsResponse response) {
                        super.onSuccess(response);
                        // Replaces the previous snapshot entirely; collect flag changes made
                        // locally are superseded by the server's value.
                        detailData = response.getData();
                        showData();
                    }
                });

    }

    private void showData() {
        // 必须放在控制标签切换页面前
        initTabConfig();
        // Needs the adapter just created by initTabConfig; on the first load adapter is still null
        // before that call.
        clearAllTabPage();

        displayTopStatusBlockInfo();
        binding.viewWorkOrderContent.setData(detailData, this);

        // Buttons are chosen before tabs, but both read only detailData, so they do not depend on
        // each other.
        controlBottomOperationDisplay();
        controlTabPageDisplay();
    }

    // 控制顶部信息区域的展示
    private void displayTopStatusBlockInfo() {

        binding.tvWorkOrderName.setText(detailData.getName());
        ImageUtils.loadImageHead(this, detailData.getAvatar(), binding.ivHead);
        binding.tvNickName.setText(detailData.getNickname());

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        String formatDate = TimeUtils.getTime(detailData.getPublish_time(), simpleDateFormat);
        binding.tvTime.setText(formatDate);

        // The call icon is shown only when application_status is 1, so other statuses never expose
        // the publisher's phone.
        if (isApplied()) {
            binding.ivCallPhone.setVisibility(View.VISIBLE);
            binding.ivCallPhone.setOnClickListener(v -> {
                goToTelDial(detailData.getPhone_number());
            });
        } else {
            binding.ivCallPhone.setVisibility(View.GONE);
        }

        // 状态文本
        controlStatusTextDisplay();
    }

    // 打开拨号界面
    private void goToTelDial(String phoneNum) {
        if(TextUtils.isEmpty(phoneNum)) {
            return;
        }
        Intent intent = new Intent();
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }


    private void controlStatusTextDisplay() {
        String statusText;
        int resource;

        // Dismissal (4) wins, then being hired (1) switches the badge to work_status; any other
        // value falls back to the order's own status. Example: application_status 1 with
        // work_status 1 takes its text and background from getWorkStatusText(1) and
        // getWorkStatusResource(1), ignoring status.
        if(detailData.getApplication_status() == 4) {
            statusText = "已解聘";
            resource = R.drawable.bg_work_order_statu4;
        } else if (detailData.getApplication_status() == 1) {
            statusText = Code2OthersMappingTool.getWorkStatusText(detailData.getWork_status());
            resource = Code2OthersMappingTool.getWorkStatusResource(detailData.getWork_status());
        } else {
            statusText = Code2OthersMappingTool.getWorkOrderStatusText(detailData.getStatus());
            resource =  Code2OthersMappingTool.getWorkOrderStatusResouce(detailData.getStatus());
        }

        binding.tvStatus.setText(statusText);
        binding.tvStatus.setBackgroundResource(resource);
    }

    private boolean isApplied() {
        return detailData.getApplication_status() == 1;
    }

    private boolean isRelieveApply() {
        return detailData.getApplication_status() == 4;
    }


    // 控制底部按钮
    private void controlBottomOperationDisplay() {
        // Both groups are hidden first so that a reload never leaves a button from the previous
        // state visible.
        binding.gpOperationBtn1.setVisibility(View.GONE);
        binding.gpOperationBtn2.setVisibility(View.GONE);

        // 已经雇佣
        if (isApplied()) {
            // A hired user gets the write-log button only while work_status is 1; other work
            // statuses show no button.
            if (detailData.getWork_status() == 1) {
                binding.gpOperationBtn2.setVisibility(View.VISIBLE);
                binding.tvOperationBtn2.setText("写日志/完工");
                binding.tvOperationBtn2.setTag(OPERATION_BTN_WRITE_LOG);
            }
        } else if (!isRelieveApply()) {

            // Only reached when the user is neither hired nor dismissed. A status other than 1, 2
            // or 3 leaves both buttons hidden.
            int status = detailData.getStatus();
            // 招募中
            if (status == 1) {
                // 已经申请（招募中，但是 flag == 1）
                if (detailData.getFlag() == 1) {
                    binding.gpOperationBtn1.setVisibility(View.VISIBLE);
                    binding.tvOperationBtn1.setTag(OPERATION_BTN_ALREADY_APPLIED);
                    binding.tvOperationBtn1.setText("已应聘");
                    // Disabling means the shared listener is never reached for this state, so its
                    // tag is informational only.
                    binding.tvOperationBtn1.setEnabled(false);
                } else {
                    binding.gpOperationBtn1.setVisibility(View.VISIBLE);
                    binding.tvOperationBtn1.setTag(OPERATION_BTN_GET_ORDER);
                    binding.tvOperationBtn1.setText("我要接单");
                    binding.tvOperationBtn1.setEnabled(true);
                }
            } else if (status == 2 || status == 3) {
                binding.gpOperationBtn1.setVisibility(View.VISIBLE);
                binding.tvOperationBtn1.setTag(OPERATION_BTN_ENDING);
                binding.tvOperationBtn1.setText("已招满");
                binding.tvOperationBtn1.setEnabled(false);
            }
        }

        // collect_flag 1 means collected; any other value draws the not-collected icon.
        changeCollectIconStatus(detailData.getCollect_flag() == 1);
        binding.tvCommentCount.setText("" + detailData.getTotal_comment_num());

        // The same listener instance is reattached on every load, which is harmless; the per-state
        // behaviour lives in each button's tag.
        binding.tvOperationBtn1.setOnClickListener(bottomBtnClickListener);
        binding.tvOperationBtn2.setOnClickListener(bottomBtnClickListener);

        binding.clCollect.setOnClickListener(bottomBtnClickListener);
        binding.clComment.setOnClickListener(bottomBtnClickListener);
        binding.clAskDismissMember.setOnClickListener(bottomBtnClickListener);
    }


    // 控制收藏图标显示
    private void changeCollectIconStatus(boolean isCollect) {
        int resource = isCollect ? R.mipmap.icon_star_red : R.mipmap.iocn_not_follow;
        binding.ivCollect.setImageResource(resource);
    }


    /**
     * Dispatches on the clicked view's id, so every view given this listener needs a case below to
     * do anything.
     */
    private View.OnClickListener bottomBtnClickListener = v -> {
        int id = v.getId();
        switch (id) {
            case R.id.cl_collect:
                // 收藏
                requestDoCollect();
                break;
            case R.id.cl_comment:
                jumpToCommentActivity();
                break;
            case R.id.tv_operation_btn_1:
            case R.id.tv_operation_btn_2:
                // The tag is set only by controlBottomOperationDisplay; a button never configured
                // in this load has no tag and is ignored.
                Integer operationType = (Integer) v.getTag();
                if (operationType == null) {
                    return;
                }

                if (operationType == OPERATION_BTN_DELETE) {
                    Log.i("TTT", "删除工单");
                } else if (operationType == OPERATION_BTN_GET_ORDER) {
                    // Certification is read through UserBeanUtilsCC at click time rather than from
                    // the userInfo field taken in initData.
                    if(UserBeanUtilsCC.getUserInfo().getIs_certified() == 0) {
                        new RealNameAuthTipDialog(this).show();
                    } else {
                        showGetOrderBottomSheet();
                    }
                } else if (operationType == OPERATION_BTN_WRITE_LOG) {
                    jumpToPublishWorkLog();
                }
                break;
            case R.id.cl_ask_dismiss_member:
                showAskDismissMemberDialog();
                break;
        }
    };


    // 跳转到写日志界面
    private void jumpToPublishWorkLog() {
        Intent intent = new Intent(this, PublishWorkLogActivity.class);
        // The id arrives as a String but the log screen expects an int, so a non-numeric id would
        // throw NumberFormatException here.
        intent.putExtra("key_work_order_id", Integer.parseInt(detailData.getId()));
        intent.putExtra("key_work_order_name", detailData.getName());
        startActivity(intent);
    }


    // 跳转到评论界面
    private void jumpToCommentActivity() {
        Intent intent = new Intent(this, CommentIndexActivity.class);
        UserBeanUtilsCC.getUserInfo();

        intent.putExtra("content_id", detailData.getId());
        intent.putExtra("content_type", "" + detailData.getContent_type());
        intent.putExtra("to_role_id", detailData.getRole_id());
        intent.putExtra("to_user_id", detailData.getUser_id());
        startActivity(intent);
    }


    // 请求收藏
    private void requestDoCollect() {
        // The state before the request is captured, both to tell the server whether to add or
        // remove the collection and to flip it on success.
        boolean currentIsCollected = detailData.getCollect_flag() == 1;

        // Unlike the detail load, this request does not reload the screen; only the star icon and
        // the local flag change.
        ArtisanRetrofitApi.getInstance()
                .doCollect(detailData.getId(), "" + detailData.getContent_type(), detailData.getUser_id(), detailData.getRole_id(), currentIsCollected)
                .compose(RxSchedulersTool.io2Main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new LoadingDialogRespObserver<BaseResponse>(this) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Example: a flag of 1 sends true, and on success the flag becomes 0 and
                        // the icon switches to the not-followed image. On failure the flag is left
                        // as it was.
                        detailData.setCollect_flag(currentIsCollected ? 0 : 1);
                        changeCollectIconStatus(detailData.getCollect_flag() == 1);

                        CollectionUpdateEvent updateEvent = new CollectionUpdateEvent(detailData.getId(), detailData.getContent_type(), detailData.getCollect_flag());
                        // Lets other screens showing the same content update their collect state
                        // without reloading.
                        EventBus.getDefault().post(updateEvent);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        // The base handling runs first, then a fixed toast is shown whatever the
                        // error code or message was.
                        ToastUtils.show(WorkOrderDetailActivity.this, "操作失败");
                    }
                });
    }


    // 显示接单的弹窗
    private void showGetOrderBottomSheet() {
        GetOrderBottomSheetFragment fragment = new GetOrderBottomSheetFragment(this);
        // The sheet is given the current detailData object, so it sees this load's values.
        fragment.setDetailData(detailData);
        fragment.show(getSupportFragmentManager(), "GetOrderBottomSheetFragment");
    }

    private void showAskDismissMemberDialog() {
        ArtisanAskDismissMemberDialogFragment fragment = new ArtisanAskDismissMemberDialogFragment(this);
        // Same pattern as the order sheet: the dialog works from the loaded detail object.
        fragment.setData(detailData);
        fragment.show(getSupportFragmentManager(), "ArtisanAskDismissMemberDialogFragment");
    }

    /**
     * 控制 Tab 页里面显示的内容
     * 1. 已经雇佣或已解聘
     *      服务日志，聘用，评价
     * 2. 招募中（自己还没接单之前）
     *      应聘
     * 3. 其他状态
     *      服务日志，应聘，评价
     */
    private void controlTabPageDisplay() {
        // 已应聘（选中），已接单

        if (isApplied() || isRelieveApply()) {
            // Titles are appended, not replaced; clearing is left to clearAllTabPage, so calling
            // this twice without it would duplicate the titles.
            titles.add("服务日志");
            titles.add("聘用");
            titles.add("评价");

            List<BaseFragment> fragments = new ArrayList<>();
            fragments.add(createTabFragment(TAB_FRAGMENT_WORK_LOG));
            fragments.add(createTabFragment(TAB_FRAGMENT_PING_YONG));
            fragments.add(createTabFragment(TAB_FRAGMENT_EVALUATE));
            // Fragments are added in the same order as the titles above so that position i shows
            // the title at index i.
            adapter.setFragments(fragments);

        } else {
            if (detailData.getStatus() == 1) {
                // 招募中，只显示应聘tab
                titles.add("应聘");
                List<BaseFragment> fragments = new ArrayList<>();
                fragments.add(createTabFragment(TAB_FRAGMENT_YIN_PING));
                adapter.setFragments(fragments);

            } else {
                // 进行中，显示全部
                titles.add("服务日志");
                titles.add("应聘");
                titles.add("评价");

                List<BaseFragment> fragments = new ArrayList<>();
                fragments.add(createTabFragment(TAB_FRAGMENT_WORK_LOG));
                fragments.add(createTabFragment(TAB_FRAGMENT_YIN_PING));
                fragments.add(createTabFragment(TAB_FRAGMENT_EVALUATE));
                adapter.setFragments(fragments);

            }
        }

    }

    /**
     * Every tab fragment receives the same user credentials and the work order id, so each tab
     * loads its own data for this order.
     */
    private BaseFragment createTabFragment(int type) {
        BaseFragment fragment = null;
        switch (type) {
            case TAB_FRAGMENT_WORK_LOG:
                fragment = new ConstructionLogFragment(userInfo.getToken(), userInfo.getId(), userInfo.getRole_id(), contentId);
                break;
            case TAB_FRAGMENT_PING_YONG:
                EmployFragment employFragment = new EmployFragment(userInfo.getToken(), userInfo.getId(), userInfo.getRole_id(), contentId);
                employFragment.setCharacterType(2);
                fragment = employFragment;
                break;
            case TAB_FRAGMENT_YIN_PING:
                AcceptFragment acceptFragment = new AcceptFragment(userInfo.getToken(), userInfo.getId(), userInfo.getRole_id(), contentId);
                acceptFragment.setCharacterType(2);
                fragment = acceptFragment;
                break;
            case TAB_FRAGMENT_EVALUATE:
                fragment = new EvaluateFragment(userInfo.getToken(), userInfo.getId(), userInfo.getRole_id(), contentId);
                break;
        }
        // An unknown type returns null; only the four TAB_ constants are passed in.
        return fragment;
    }


    private void clearAllTabPage() {
        // Tabs, fragments and titles are cleared together so a reload rebuilds all three from
        // empty and they stay the same length.
        binding.tabLayout.removeAllTabs();
        adapter.clearAllFragments();
        titles.clear();
    }

}
