/*
 * Configures one Baidu LocationClient per instance for high-accuracy positioning with GPS,
 * addresses and bd09ll coordinates, and stops it when the observed lifecycle reaches ON_DESTROY.
 * Callers start the client through client() and judge each result with locationIsSuccess. The
 * static field keeps whatever was last passed to setLatestLocation and is shared by all instances.
 */
package com.melreno.common_ui.utils;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位的封装：每个实例一个 LocationClient，随所观察的生命周期销毁时停止；最近一次成功的定位结果全局保存。
 */
public class BDLocationHelper implements LifecycleObserver {

    private static BDLocation latestLocation;
    private final LocationClient client;

    public BDLocationHelper(Activity activity) {
        // Uses the application context, so the client holds no reference to the Activity.
        client = new LocationClient(activity.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        client.setLocOption(option);
    }

    public LocationClient client() {
        return client;
    }

    /**
     * GPS、网络或离线定位得到结果时为成功。
     */
    public boolean locationIsSuccess(BDLocation location) {
        if (location == null) {
            return false;
        }
        // A null location or any other loc type, such as an error code, counts as failure.
        int type = location.getLocType();
        return type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                || type == BDLocation.TypeOffLineLocation;
    }

    /**
     * Runs only after this helper has been added as an observer to a Lifecycle; if it is never
     * added, this method never stops the client.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        client.stop();
    }

    public static BDLocation getLatestLocation() {
        return latestLocation;
    }

    public static void setLatestLocation(BDLocation location) {
        latestLocation = location;
    }
}
