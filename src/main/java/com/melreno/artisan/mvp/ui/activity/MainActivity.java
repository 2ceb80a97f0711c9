/*
 * Main screen with five bottom tabs that share one fragment container. The first time a tab is
 * selected, showTab adds its fragment under the tag "tab"+index; later selections only show or
 * hide fragments, so each fragment keeps its state. The screen is registered with EventBus from
 * onCreate to onDestroy to handle video work-log uploads and token-invalid events. It also reloads
 * the unread-message badge on every onResume and passes activity and permission results on to the
 * fragments and the share SDK.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.UMShareAPI;
import com.melreno.artisan.R;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.bean.event.PublishWorkLogSuccessEvent;
import com.melreno.artisan.databinding.ActivityMainBinding;
import com.melreno.artisan.mvp.ui.fragment.ArtisanDiscoveryFragment;
import com.melreno.artisan.mvp.ui.fragment.ArtisanMineFragment;
import com.melreno.artisan.mvp.ui.fragment.OrderReceivingFragment;
import com.melreno.artisan.mvp.ui.fragment.ProcurementFragment;
import com.melreno.artisan.mvp.ui.fragment.WorkbenchFragment;
import com.melreno.common_ui.activity.BaseUiActivity;
import com.melreno.common_ui.api.ConstUtils;
import com.melreno.common_ui.bean.VideoBean;
import com.melreno.common_ui.bean.event.RefreshWorkOrderDetailEvent;
import com.melreno.common_ui.bean.event.WorkLogVideoUploadEvent;
import com.melreno.common_ui.response.WithoutReadAllMsgResponseCC;
import com.melreno.common_ui.utils.ImmersionBarUtil;
import com.melreno.library.entity.BaseResponse;
import com.melreno.library.entity.TokenInvalidEvent;
import com.melreno.library.network.net.common.DefaultObserver;
import com.melreno.library.network.net.exception.ServerResponseException;
import com.melreno.library.utils.AppManagerCC;
import com.melreno.library.utils.RxSchedulersTool;
import com.melreno.library.utils.ToastUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 主页：底部 接单/发现/工作台(中间按钮)/采购/我的 五个tab，各fragment首次选中时添加，之后显示/隐藏。
 * 同时负责工作日志视频的后台上传、未读消息角标和多端登录下线。
 */
public class MainActivity extends BaseUiActivity {
    private ActivityMainBinding binding;
    private View[] tabViews;
    private TextView[] tabTexts;
    /**
     * -1 means no tab has been shown yet, so the first showTab(0) is not skipped by the same-tab
     * check.
     */
    private int currentTab = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // 登录、入驻流程的页面不再需要，返回键直接退出应用（本页尚未加入AppManagerCC）
            AppManagerCC.getAppManager().finishAllActivity();
        }
        // super.onCreate inflates the layout through getContentView() and sets binding; initTab
        // must come after it because it reads binding.
        super.onCreate(savedInstanceState);
        initTab();
        // 在onCreate注册，被其它页面盖住时仍能收到下线和视频上传事件
        EventBus.getDefault().register(this);
        ImmersionBarUtil.activityStatusBarWhite(this);
    }

    @Override
    protected View getContentView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadWithoutReadMsgCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    private void initTab() {
        // 下标即tab序号，中间按钮没有文字
        tabViews = new View[]{binding.clJiedan, binding.clFaxian, binding.ivTabCenter, binding.clCaigou, binding.clWode};
        tabTexts = new TextView[]{binding.tvJiedan, binding.tvFaxian, null, binding.tvCaigou, binding.tvWode};
        for (int i = 0; i < tabViews.length; i++) {
            // Copied into an effectively final local so each click lambda captures its own tab
            // index.
            int index = i;
            tabViews[i].setOnClickListener(v -> showTab(index));
        }
        // After recreation this resets the selection to tab 0: the restored tab0 fragment is shown
        // and any other restored tab fragments are hidden instead of added again.
        showTab(0);
    }

    /**
     * Index 4, and any index above 3, falls to the default and creates the mine fragment.
     */
    private Fragment createTabFragment(int index) {
        switch (index) {
            case 0:
                return new OrderReceivingFragment();
            case 1:
                return new ArtisanDiscoveryFragment();
            case 2:
                return new WorkbenchFragment();
            case 3:
                return new ProcurementFragment();
            default:
                return new ArtisanMineFragment();
        }
    }

    private void showTab(int index) {
        // A tap on the current tab returns early, so it never re-adds a fragment or commits an
        // empty transaction.
        if (index == currentTab) {
            return;
        }
        currentTab = index;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // One pass over all five tabs updates each fragment's visibility together with each tab's
        // selected state and text color.
        for (int i = 0; i < tabViews.length; i++) {
            // 以tag查找，页面重建后恢复出的fragment也能复用
            Fragment fragment = fragmentManager.findFragmentByTag("tab" + i);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.fl_fragment_container, createTabFragment(i), "tab" + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            tabViews[i].setSelected(i == index);
            if (tabTexts[i] != null) {
                tabTexts[i].setTextColor(getResources().getColor(i == index ? R.color.cyan_3f : R.color.gray_99));
            }
        }
        // commit() is applied asynchronously, and calling it after onSaveInstanceState throws
        // IllegalStateException.
        transaction.commit();
    }

    /**
     * 未读消息数显示在角标上，0时隐藏
     */
    private void loadWithoutReadMsgCount() {
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so the
        // callback does not touch views after that.
        ArtisanRetrofitApi.getInstance().getWithoutReadAllMsgCount()
                .compose(RxSchedulersTool.io2Main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<WithoutReadAllMsgResponseCC>() {
                    @Override
                    public void onSuccess(WithoutReadAllMsgResponseCC response) {
                        // Example: a count of 3 shows "3" and makes the badge visible; a count of
                        // 0 still sets "0" but hides the badge.
                        int count = response.getData().getCount();
                        binding.tvCountCircle.setText(String.valueOf(count));
                        binding.tvCountCircle.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * 发布视频工作日志：先上传视频，再以视频形式发布日志，上传期间显示进度条
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadWorkLogVideo(WorkLogVideoUploadEvent event) {
        // The progress view is shown before the request starts and hidden again in both onSuccess
        // and onFailed.
        binding.uploadProgressView.setVisibility(View.VISIBLE);
        ArtisanRetrofitApi.getInstance().uploadFileToOss("" + ConstUtils.DEMAND, new File(event.getVideoPath()))
                .compose(RxSchedulersTool.io2Main())
                .flatMap(uploadResponse -> {
                    // Turning a failed upload response into an exception makes the chain error out
                    // before anything is published.
                    if (!uploadResponse.isSuccess()) {
                        throw new ServerResponseException(uploadResponse.getCode(), uploadResponse.getMessage());
                    }
                    VideoBean video = new VideoBean();
                    // Only the first uploaded file's URL is used; an empty data list throws
                    // IndexOutOfBoundsException and fails the chain.
                    video.setVideo(uploadResponse.getData().get(0).getUrl());
                    // The publish call gets its own io2Main composition because flatMap subscribes
                    // to it on the thread that delivered the upload result.
                    return ArtisanRetrofitApi.getInstance()
                            .publishWorkLog(event.getContent(), event.getWorkOrderId(), event.getStatus(), null, 1, video)
                            .compose(RxSchedulersTool.io2Main());
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        binding.uploadProgressView.setVisibility(View.GONE);
                        ToastUtils.show(MainActivity.this, "发布成功");
                        // Posts two separate events so the subscribers of each event type can
                        // refresh after a successful publish.
                        EventBus.getDefault().post(new PublishWorkLogSuccessEvent());
                        EventBus.getDefault().post(new RefreshWorkOrderDetailEvent());
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // Runs DefaultObserver's own failure handling before this screen's
                        // cleanup.
                        super.onFailed(code, message);
                        binding.uploadProgressView.setVisibility(View.GONE);
                        ToastUtils.show(MainActivity.this, "发布失败");
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tokenInvalid(TokenInvalidEvent event) {
        // Any other code carried by this event is ignored here.
        if (event.code == TokenInvalidEvent.CODE_TOKEN_INVALID) {
            ToastUtils.show(this, R.string.multi_login_tip);
            Intent intent = new Intent(this, LoginActivity.class);
            // The tracked activities are finished before login starts, so the back stack keeps no
            // screen from the old session.
            AppManagerCC.getAppManager().finishAllActivity();
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super把fragment发起的请求分发给对应fragment；我的页的分享还需要UMShareAPI
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Example: a fragment's request code 1 arrives with its upper 16 bits set and is masked
        // back to 1 before EasyPermissions passes the result to each attached fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // fragment发起的请求码高16位是fragment序号，低16位才是原请求码（如接单页的定位权限1）
        EasyPermissions.onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults,
                getSupportFragmentManager().getFragments().toArray());
    }
}
