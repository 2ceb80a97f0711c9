/*
 * Implements a form for publishing a construction log for one work order, whose id and name arrive
 * as intent extras. The user enters text with a live character counter, adds images or a video
 * through SelectImageAdapter, and may tick a finished-work switch. The header's publish button
 * checks the form and then follows one of two paths. A video is handed off in a
 * WorkLogVideoUploadEvent and the screen closes at once. Images are sent to publishWorkLog, and on
 * success two refresh events are posted before the screen closes.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.bean.event.PublishWorkLogSuccessEvent;
import com.melreno.artisan.databinding.ActivityPublishWorkLogBinding;
import com.melreno.common_ui.activity.BaseUiActivity;
import com.melreno.common_ui.bean.event.RefreshWorkOrderDetailEvent;
import com.melreno.common_ui.bean.event.WorkLogVideoUploadEvent;
import com.melreno.common_ui.headerbar.LBackCtRBtnHeaderHolder;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.common_ui.mvp.adapter.SelectImageAdapter;
import com.melreno.common_ui.response.ImageBean;
import com.melreno.common_ui.utils.ImageUtils;
import com.melreno.common_ui.utils.ImmersionBarUtil;
import com.melreno.library.entity.BaseResponse;
import com.melreno.library.utils.RxSchedulersTool;
import com.melreno.library.utils.ToastUtils;
import com.melreno.library.widget.headerbar.BaseHeaderBarHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishWorkLogActivity extends BaseUiActivity {
    public static final String KEY_WORK_ORDER_ID = "key_work_order_id";
    public static final String KEY_WORK_ORDER_NAME = "key_work_order_name";
    private ActivityPublishWorkLogBinding binding;
    private SelectImageAdapter adapter;
    /**
     * Set to -1 when KEY_WORK_ORDER_ID is missing, and that value is then sent as the string "-1".
     */
    private int workOrderId;
    private String workOrderName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        ImmersionBarUtil.activityStatusBarWhite(this);
    }

    private void initView() {
        binding.rvImages.setLayoutManager(new GridLayoutManager(this, 6));
        adapter = new SelectImageAdapter(this, 7);
        binding.rvImages.setAdapter(adapter);
        // The grid starts with a single ImageBean flagged as the add entry, not with an empty
        // list.
        List<ImageBean> imageBeans = new ArrayList<>();
        ImageBean bean = new ImageBean();
        bean.setAdd(true);
        imageBeans.add(bean);
        adapter.refreshData(imageBeans);
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the String length against a fixed 200; for example, 35
                // characters shows "35/200". Nothing here stops input past 200.
                int length = s.toString().length();
                binding.tvCount.setText(length + "/" + 200);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // initData runs before initView in onCreate and already writes to binding, so binding must
        // exist by then.
        workOrderId = intent.getIntExtra(KEY_WORK_ORDER_ID, -1);
        workOrderName = intent.getStringExtra(KEY_WORK_ORDER_NAME);
        binding.tvRelatedWorkOrder.setText(workOrderName);
    }

    @Override
    protected View getContentView() {
        binding = ActivityPublishWorkLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected BaseHeaderBarHolder getHeaderBarHolder() {
        LBackCtRBtnHeaderHolder headerBarHolder = new LBackCtRBtnHeaderHolder(this);
        headerBarHolder.binding.tvCenter.setText("发布施工日志");
        headerBarHolder.binding.tvRightBtn.setText("发布");
        // Publishing happens only after checkFillIsComplete passes.
        headerBarHolder.binding.tvRightBtn.setOnClickListener(v -> {
            if (checkFillIsComplete()) {
                requestPublishWorkLog();
            }
        });
        return headerBarHolder;
    }

    private boolean checkFillIsComplete() {
        // Text is required first. The media check then passes when the adapter holds a video or
        // its data list is not empty.
        if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
            ToastUtils.show(this, "请填写施工日志内容");
            return false;
        }
        if (!adapter.isVideo() && adapter.getData().size() <= 0) {
            ToastUtils.show(this, "请选择图片");
            return false;
        }
        return true;
    }

    private void requestPublishWorkLog() {
        String content = binding.etContent.getText().toString();
        List<ImageBean> images = adapter.getImageBeanData();
        int status;
        // The switch selects the status code: checked sends 2, unchecked sends 1.
        if (binding.switchFinishWork.isChecked()) {
            status = 2;
        } else {
            status = 1;
        }
        // For video, the upload is not done here. The event carries the content, the id as a
        // string, the status and the local path from the first item, and the screen finishes
        // without waiting for any result.
        if (adapter.isVideo()) {
            String videoPath = adapter.getImageBeanData().get(0).getLocalMedia().getRealPath();
            EventBus.getDefault().post(new WorkLogVideoUploadEvent(content, "" + workOrderId, status, videoPath));
            finish();
        } else {
            // Images are converted by ImageUtils.transformationImageBean before they are sent, and
            // the work order id is passed as a string.
            ArtisanRetrofitApi.getInstance()
                    .publishWorkLog(content,
                            "" + workOrderId,
                            status,
                            ImageUtils.transformationImageBean(images),
                            0, null)
                    .compose(RxSchedulersTool.io2Main())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new LoadingDialogRespObserver<BaseResponse>(this) {
                        @Override
                        public void onSuccess(BaseResponse data) {
                            ToastUtils.show(PublishWorkLogActivity.this, "发布成功");
                            // Both events are posted so that other screens subscribed to them can
                            // reload their work-log and work-order data before this screen closes.
                            EventBus.getDefault().post(new PublishWorkLogSuccessEvent());
                            EventBus.getDefault().post(new RefreshWorkOrderDetailEvent());
                            finish();
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            // On failure the screen stays open with its input intact, so the user
                            // can tap publish again.
                            super.onFailed(code, msg);
                            ToastUtils.show(PublishWorkLogActivity.this, "发布失败");
                        }
                    });
        }
    }
}
