/*
 * Changes the nickname. The field starts with the stored user's nickname, and empty input is
 * refused with a toast. Saving reads the current head info, then sends an update with that avatar
 * and gender plus the new nickname. On success it posts UpdateNicknameEventCC with the new text
 * and closes the page.
 */
package com.melreno.common_ui.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.response.StationedUpdateDataResponse;
import com.melreno.common_ui.bean.event.UpdateNicknameEventCC;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.library.utils.RxSchedulersTool;
import com.melreno.library.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置昵称：保存后以 UpdateNicknameEventCC 发出新昵称。
 */
public class SetingNicknameActivityCC extends BaseEditActivityCC {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etContent.setSingleLine();
        etContent.setHint("请输入昵称");
        etContent.setText(UserBeanUtilsCC.getUserInfo().getNickname());
    }

    @Override
    protected String getTitleText() {
        return "设置昵称";
    }

    @Override
    protected void onSave(String text) {
        // The text arrives trimmed from BaseEditActivityCC, so input of only spaces also reaches
        // this toast.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(this, "请输入昵称");
            return;
        }
        // 昵称与头像、性别一起保存（tag_page 5），先取回当前的头像和性别
        ArtisanRetrofitApi api = ArtisanRetrofitApi.getInstance();
        // flatMap starts the update only after the query has emitted, so a failed query sends no
        // update and the observer gets the error. Both requests are limited to the activity's
        // lifetime, and the result is delivered on the main thread.
        api.queryHeadNickInfo()
                .flatMap(headNickInfo -> api.updateHeadNickInfo(headNickInfo.getData().getAvatar(), headNickInfo.getData().getGender(), text))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulersTool.io2Main())
                .subscribe(new LoadingDialogRespObserver<StationedUpdateDataResponse>(this) {
                    @Override
                    public void onSuccess(StationedUpdateDataResponse response) {
                        EventBus.getDefault().post(new UpdateNicknameEventCC(text));
                        finish();
                    }
                });
    }
}
