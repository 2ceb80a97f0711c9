/*
 * Edits the profile introduction. The text starts from the "introduce" extra, is sent to the API
 * on save, and on success is posted on EventBus before the page closes.
 */
package com.melreno.common_ui.mvp.ui.activity;

import android.os.Bundle;

import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.common_ui.bean.event.EditIntroduceSuccessEvent;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.library.entity.BaseResponse;
import com.melreno.library.utils.RxSchedulersTool;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑个人简介：extra "introduce" 为当前简介，保存成功后以 EditIntroduceSuccessEvent 发出。
 */
public class EditIntroduceActivity extends BaseEditActivityCC {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etContent.setMinLines(6);
        etContent.setHint("介绍一下自己");
        etContent.setText(getIntent().getStringExtra("introduce"));
    }

    @Override
    protected String getTitleText() {
        return "个人简介";
    }

    @Override
    protected void onSave(String text) {
        // Unlike the nickname page there is no empty check, so an empty introduction is sent as it
        // is. The request is bound until DESTROY, so leaving the page before the reply arrives
        // means no event is posted. On success, listeners receive the exact text that was saved.
        ArtisanRetrofitApi.getInstance()
                .editIntroduce(text)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulersTool.io2Main())
                .subscribe(new LoadingDialogRespObserver<BaseResponse>(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        EventBus.getDefault().post(new EditIntroduceSuccessEvent(text));
                        finish();
                    }
                });
    }
}
