/*
 * Fetches an access token at startup and routes the user. With a network connection, a successful
 * token response is stored in preferences and the main screen opens. A failed request opens the
 * login screen, as does having no connection.
 */
package com.melreno.artisan.mvp.presenter;

import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.base.ArtisanApplication;
import com.melreno.artisan.mvp.contract.SplashContract;
import com.melreno.artisan.mvp.ui.activity.SplashActivity;
import com.melreno.artisan.response.TokenResponse;
import com.melreno.library.mvp.presenter.BasePresenter;
import com.melreno.library.network.net.common.DefaultObserver;
import com.melreno.library.utils.NetWorkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashPresenter extends BasePresenter<SplashContract.View, SplashActivity> implements SplashContract.Presenter {

    public SplashPresenter(SplashContract.View view, SplashActivity activity) {
        super(view, activity);
        // Hands this presenter to the view during construction.
        mView.setPresenter(this);
    }

    @Override
    public void getToken(String clientId, String clientSecret, String grantType) {
        // The connection check decides the path before any request is made.
        if (NetWorkUtil.isConn(mActivity)) {
            ArtisanRetrofitApi.getInstance().mGetTokenInfo(clientId, clientSecret, grantType)
                    .compose(mActivity.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<TokenResponse>() {
                        @Override
                        public void onSuccess(TokenResponse tokenResponse) {
                            // The token is stored under "token" before going to the main screen. A
                            // response that is not successful reaches onFailed instead.
                            if (tokenResponse.isSuccess()) {
                                ArtisanApplication.getInstance().getPreference().
                                        setString("token",tokenResponse.getData().getToken());
                                mView.toMainActivity();
                            }
                        }

                        @Override
                        public void onFailed(int errorCode, String message) {
                            // Runs the base observer's failure handling first, then sends the user
                            // to login.
                            super.onFailed(errorCode, message);
                            mView.toLoginActivity();
                        }
                    });
        } else {
            // Without a network the token can't be fetched, so the user goes to login.
            mView.toLoginActivity();
        }
    }

}
