/*
 * Drives the login screen through four requests on the shared ArtisanRetrofitApi instance:
 * phone-and-code login, verification code, token fetch and key-based auto login. Each runs only
 * when a connection exists, binds to the activity lifecycle, works on the io scheduler and answers
 * on the main thread. The login and auto-login results store the token and user info and route by
 * register_status, while the token fetch writes its token to the application preferences and
 * always opens the main screen on success.
 */
package com.melreno.artisan.mvp.presenter;

import com.melreno.artisan.R;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.base.ArtisanApplication;
import com.melreno.artisan.mvp.contract.LoginContract;
import com.melreno.artisan.mvp.ui.activity.LoginActivity;
import com.melreno.artisan.response.GetVerifyResponse;
import com.melreno.artisan.response.TokenResponse;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.common_ui.response.RegisterResponseCC;
import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.library.mvp.presenter.BasePresenter;
import com.melreno.library.network.net.common.DefaultObserver;
import com.melreno.library.utils.NetWorkUtil;
import com.melreno.library.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginContract.View, LoginActivity> implements LoginContract.Presenter {

    public LoginPresenter(LoginContract.View mView, LoginActivity mActivity) {
        super(mView, mActivity);
        mView.setPresenter(this);
    }

    @Override
    public void login(String phone, String code) {
        // Offline, no request is sent and only a network-unavailable toast appears.
        if (NetWorkUtil.isConn(mActivity)) {
            ArtisanRetrofitApi.getInstance()
                    .register(phone, code)
                    .compose(mActivity.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<RegisterResponseCC>() {
                        @Override
                        public void onSuccess(RegisterResponseCC response) {
                            // A delivered response without success is ignored; routing matches
                            // BoundPhonePresenter: register_status 1 opens the main activity,
                            // anything else the stationed page.
                            if (response.isSuccess()) {
                                UserBeanUtilsCC.setToken(response.getData().getToken());
                                UserBeanUtilsCC.updateUserInfo(response);
                                if(response.getData().getRegister_status()==1){
                                    mView.toMainActivity();
                                }else {
                                    mView.toStationedPage();
                                }
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            // Shows the message through the view without calling the
                            // DefaultObserver base handler, unlike the other failures here.
                            mView.showToast(message);
                        }
                    });
        } else {
            ToastUtils.show(mActivity, R.string.network_unavailable);
        }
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
                        // A successful code request changes nothing on screen; only failures reach
                        // the user.
                        @Override
                        public void onSuccess(GetVerifyResponse response) {

                        }

                        @Override
                        public void onFailed(int code, String message) {
                            super.onFailed(code, message);
                            mView.showToast(message);
                        }
                    });
        }else{
                ToastUtils.show(mActivity, R.string.network_unavailable);
        }
    }

    @Override
    public void getToken(String api_id, String nonce, String signature) {
        // Unlike login and getNumberCode, this method has no offline branch, so without a
        // connection it returns silently.
        if (NetWorkUtil.isConn(mActivity)) {
            ArtisanRetrofitApi.getInstance()
                    .mGetTokenInfo(api_id, nonce, signature)
                    .compose(mActivity.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<TokenResponse>() {
                        @Override
                        public void onSuccess(TokenResponse response) {
                            // A delivered response without success is dropped without any message.
                            if (response.isSuccess()) {
                                // The token goes into the application preference under the key
                                // "token" rather than through UserBeanUtilsCC, and no user info is
                                // updated.
                                ArtisanApplication.getInstance().getPreference().setString("token", response.getData().getToken());
                                mView.toMainActivity();
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            super.onFailed(code, message);
                            mView.showToast(message);
                        }
                    });
        }
    }

    @Override
    public void applyAuto(String key, int type) {
        // Also returns silently when offline.
        if(NetWorkUtil.isConn(mActivity)){
           // Here the result goes to a LoadingDialogRespObserver built with the activity instead
           // of a DefaultObserver.
           ArtisanRetrofitApi.getInstance()
                    .applyAuto(key,type)
                    .compose(mActivity.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadingDialogRespObserver<RegisterResponseCC>(mActivity) {
                        @Override
                        public void onSuccess(RegisterResponseCC response) {
                            // Three outcomes: success stores token and user info and routes by
                            // register_status, code 17 calls notBoundPhone, and any other code
                            // toasts the server message.
                            if(response.isSuccess()){
                                UserBeanUtilsCC.setToken(response.getData().getToken());
                                UserBeanUtilsCC.updateUserInfo(response);
                                if(response.getData().getRegister_status()==1){
                                    mView.toMainActivity();
                                }else {
                                        mView.toStationedPage();
                                }
                            }else if(response.getCode()==17){
                                mView.notBoundPhone();
                            }else{
                                ToastUtils.show(mActivity,response.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            super.onFailed(code, message);
                            // Code 17 is checked here too, so notBoundPhone is called whether that
                            // code arrives in a response body or as a failure; other failures
                            // toast their message.
                            if(code==17){
                                mView.notBoundPhone();
                            }else {
                                ToastUtils.show(mActivity,message);
                            }
                        }
                    });
        }
    }
}
