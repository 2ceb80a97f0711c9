/*
 * Loads a user's profile from the visit_user_id and visit_role_id extras when the page is created,
 * then shows the nickname and introduction as body text. The request is bound to the activity's
 * destruction. Its loading-view observer covers contentView and calls loadUserInfo again on retry.
 */
package com.melreno.common_ui.mvp.ui.activity;

import android.os.Bundle;

import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.common_ui.loading.LoadingViewRespObserver;
import com.melreno.common_ui.response.RefreshUserInfoResponseCC;
import com.melreno.library.utils.RxSchedulersTool;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 用户主页：显示 extras visit_user_id、visit_role_id 所指用户的资料。
 */
public class OwnerHomePageActivityCC extends BaseTitleActivityCC {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUserInfo();
    }

    private void loadUserInfo() {
        ArtisanRetrofitApi.getInstance()
                .refreshUserInfo(getIntent().getStringExtra("visit_user_id"), getIntent().getStringExtra("visit_role_id"))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulersTool.io2Main())
                .subscribe(new LoadingViewRespObserver<RefreshUserInfoResponseCC>(this, contentView) {
                    @Override
                    protected void onRetryClick() {
                        // Retry sends a fresh request with the same extras.
                        loadUserInfo();
                    }

                    @Override
                    public void onSuccess(RefreshUserInfoResponseCC response) {
                        super.onSuccess(response);
                        RefreshUserInfoResponseCC.DataBean user = response.getData();
                        // The nickname and introduction are separated by a blank line, and a null
                        // introduction becomes empty, e.g. "Nick\n\n".
                        tvContent.setText(user.getNickname() + "\n\n" + (user.getIntroduce() == null ? "" : user.getIntroduce()));
                    }
                });
    }

    @Override
    protected String getTitleText() {
        return "主页";
    }
}
