/*
 * Declares the phone-binding screen: the presenter requests a verification code and submits the
 * phone, code and profile fields, and the view then opens either the main screen or the stationed
 * page.
 */
package com.melreno.artisan.mvp.contract;

import com.melreno.library.mvp.presenter.IBasePresenter;
import com.melreno.library.mvp.view.BaseView;

public interface BoundPhoneContract {

    interface View extends BaseView<LoginContract.Presenter> {
        void toStationedPage();
        void toMainActivity();

    }

    interface Presenter extends IBasePresenter{
        void getNumberCode(String phone);
        void applyautorevise(String openId, int type, String avatarUrl, String nickName, int gender, String phone, String verifyCode, String unionId);

    }
}
