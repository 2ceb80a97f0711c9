/*
 * Declares the login screen: the presenter logs in by phone and code, requests a code, fetches a
 * token or tries a key-based login, and the view routes on or shows a toast.
 */
package com.melreno.artisan.mvp.contract;

import com.melreno.library.mvp.presenter.IBasePresenter;
import com.melreno.library.mvp.view.BaseView;

public interface LoginContract {

    interface View extends BaseView<Presenter> {

        void toMainActivity();

        void showToast(String message);

        void toStationedPage();

        /**
         * LoginPresenter calls this when applyAuto meets code 17.
         */
        void notBoundPhone();
    }

    interface Presenter extends IBasePresenter{
        void login(String phone, String code);
        void getNumberCode(String phone);

        void getToken(String api_id, String nonce, String signature);
        void applyAuto(String key, int type);
    }
}
