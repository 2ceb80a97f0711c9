/*
 * Keeps the latest location as a two-element array. updateLoaction uses postValue, so it can be
 * called from any thread, and observers receive the value on the main thread.
 */
package com.melreno.common_ui.ViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 发现页（Activity 范围）共享的数据：当前用于查询的位置，{lat, lng}。
 */
public class MainDataViewModelCC extends ViewModel {

    private final MutableLiveData<String[]> location = new MutableLiveData<>();

    public void updateLoaction(String lat, String lng) {
        location.postValue(new String[]{lat, lng});
    }

    public MutableLiveData<String[]> getLocation() {
        return location;
    }
}
