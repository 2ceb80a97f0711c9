/*
 * Drives the phone-binding screen by sending two network requests through the shared
 * ArtisanRetrofitApi instance. Both first check connectivity and otherwise only toast that the
 * network is unavailable; each request is bound to the activity lifecycle, runs on the io
 * scheduler and reports on the main thread through a DefaultObserver. A successful binding stores
 * the returned token and user info, then register_status decides whether the view opens the main
 * screen or the stationed page.
 */
package com.melreno.artisan.mvp.presenter;

import com.melreno.artisan.R;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.mvp.contract.BoundPhoneContract;
import com.melreno.artisan.mvp.ui.activity.BoundPhoneActivity;
import com.melreno.artisan.response.GetVerifyResponse;
import com.melreno.common_ui.response.RegisterResponseCC;
import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.library.entity.BaseResponse;
import com.melreno.library.mvp.presenter.BasePresenter;
import com.melreno.library.network.net.common.DefaultObserver;
import com.melreno.library.utils.NetWorkUtil;
import com.melreno.library.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BoundPhonePresenter extends BasePresenter<BoundPhoneContract.View, BoundPhoneActivity> implements BoundPhoneContract.Presenter{

    public BoundPhonePresenter(BoundPhoneContract.View mView, BoundPhoneActivity mActivity) {
        super(mView, mActivity);
        // Hands itself to the view at construction, so the view can call these methods.
        mView.setPresenter(this);
    }

    @Override
    public void getNumberCode(String phone) {
        if(NetWorkUtil.isConn(mActivity)){
            ArtisanRetrofitApi.getInstance()
                    .getVerify(phone)
                    .compose(mActivity.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<GetVerifyResponse>() {
                        @Override
                        public void onSuccess(GetVerifyResponse response) {
                            // Only a success code shows the server's message as a toast; any other
                            // code in a delivered response shows nothing here.
                            if(response.getCode()==BaseResponse.CODE_SUCCESS){
                                ToastUtils.show(mActivity, response.getMsg());
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            // Failure handling is left to DefaultObserver; no extra message is
                            // shown here, unlike applyautorevise.
                            super.onFailed(code, message);
                        }
                    });
        }else{
            ToastUtils.show(mActivity, R.string.network_unavailable);
        }
    }

    @Override
    public void applyautorevise(String openId, int type, String avatarUrl, String nickName, int gender, String phone, String verifyCode, String unionId) {
        if (NetWorkUtil.isConn(mActivity)) {
            ArtisanRetrofitApi.getInstance()
                    .applyautorevise(openId,type,avatarUrl, nickName, gender, phone, verifyCode, unionId)
                    .compose(mActivity.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<RegisterResponseCC>() {
                        @Override
                        public void onSuccess(RegisterResponseCC response) {
                            if (response.isSuccess()) {
                                // The token is saved before updateUserInfo runs, then
                                // register_status picks the screen: 1 opens the main activity, and
                                // any other value, such as 0, opens the stationed page.
                                UserBeanUtilsCC.setToken(response.getData().getToken());
                                UserBeanUtilsCC.updateUserInfo(response);
                                if(response.getData().getRegister_status()==1){
                                    mView.toMainActivity();
                                }else {
                                    mView.toStationedPage();
                                }
                            } else {
                                // A delivered but unsuccessful response shows its message instead
                                // of navigating.
                                ToastUtils.show(getActivity(), response.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            super.onFailed(code, message);
                            // Shows the failure message after the base handling in DefaultObserver
                            // has run.
                            ToastUtils.show(getActivity(), message);
                        }
                    });
        } else {
            ToastUtils.show(mActivity, R.string.network_unavailable);
        }
    }
}
