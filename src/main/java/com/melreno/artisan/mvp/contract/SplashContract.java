/*
 * Declares the splash screen: the presenter fetches a token with an API id, nonce and signature,
 * and the view opens the main or the login screen.
 */
package com.melreno.artisan.mvp.contract;

import com.melreno.library.mvp.presenter.IBasePresenter;
import com.melreno.library.mvp.view.BaseView;

public interface SplashContract {

    interface View extends BaseView<Presenter> {

        void toMainActivity();

        void toLoginActivity();
    }

    interface Presenter extends IBasePresenter{
        void getToken(String api_id, String nonce, String signature);
    }
}
