/*
 * Holds two LiveData values that are shared across one activity's screens. The getters return the
 * mutable LiveData objects themselves, so any holder can set new values and every observer
 * receives them.
 */
package com.melreno.artisan.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melreno.artisan.response.MyServiceInfoResponse;
import com.melreno.common_ui.response.PersonalInfoResponseCC;

/**
 * 个人资料与我的服务两个tab共享的数据，作用域为ArtisanPersonalInfoActivity。
 */
public class ArtisanPersonalInfoViewModel extends ViewModel {
    private final MutableLiveData<PersonalInfoResponseCC.DataBean> personalInfo = new MutableLiveData<>();
    private final MutableLiveData<MyServiceInfoResponse.DataBean> serviceInfo = new MutableLiveData<>();

    public MutableLiveData<PersonalInfoResponseCC.DataBean> getPersonalInfo() {
        return personalInfo;
    }

    public MutableLiveData<MyServiceInfoResponse.DataBean> getServiceInfo() {
        return serviceInfo;
    }
}
