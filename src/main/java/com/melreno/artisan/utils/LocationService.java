/*
 * Shares one static Baidu LocationClient across all instances: the first constructor call creates
 * it with the default options, and each instance forwards fixes from its own inner listener to the
 * LocationListener it was given. When bound to a Lifecycle, start on ON_CREATE registers that
 * inner listener and starts the client if needed, and stop on ON_DESTROY unregisters it and stops
 * the client. setLocationOption replaces the client's options, and the other methods pass requests
 * and queries straight to the shared client.
 */
package com.melreno.artisan.utils;

import android.content.Context;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationService implements LifecycleObserver {

    /**
     * These are static, so every instance and the static setLocationOption act on the same client.
     * mOption caches the default options, and DIYoption holds the last options passed to
     * setLocationOption.
     */
    private static LocationClient client;
    private static LocationClientOption mOption, DIYoption;


    private Object objLock = new Object();

    private LocationListener locationListener;

    public LocationService(Context locationContext, LocationListener listener) {
        synchronized (objLock) {
            // Only the first instance's context creates the client; contexts passed to later
            // instances are not used.
            if (client == null) {
                client = new LocationClient(locationContext);
                client.setLocOption(getDefaultLocationClientOption());
            }
            this.locationListener = listener;
        }
    }

    /***
     * 注册监听器
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        boolean isSuccess = false;
        if (listener != null) {
            client.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;

    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /***
     * 获取sdk版本
     */
    public String getSDKVersion() {
        String version = null;
        if (client != null) {
            version = client.getVersion();
        }
        return version;
    }

    /***
     * 设置定位参数
     *
     * @param option 定位参数
     * @return 始终返回false
     */
    public static boolean setLocationOption(LocationClientOption option) {
        if (option != null) {
            // A running client is stopped before the new options are applied and is not restarted
            // here, so a caller must call start again to get fixes.
            if (client.isStarted())
                client.stop();
            DIYoption = option;
            client.setLocOption(option);
        }
        return false;
    }

    /***
     * 开启辅助定位功能
     */
    public void enableAssistanLocation(WebView webView) {
        if (client != null) {
            client.enableAssistantLocation(webView);
        }
    }

    /***
     * 关闭辅助定位功能
     *
     */
    public void disableAssistantLocation() {
        if (client != null) {
            client.disableAssistantLocation();
        }

    }

    /**
     * 得到默认的定位参数
     * mOption
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built once and cached in a static field, so every call returns the same object and any
        // change made to it is seen by all later callers.
        if (mOption == null) {
            mOption = new LocationClientOption();
            //设置精度模式
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //定位坐标系
            mOption.setCoorType("bd09ll");
            //设置是否获取地址信息
            mOption.setIsNeedAddress(true);
            //设置是否获取位置描述
            mOption.setIsNeedLocationDescribe(true);
            //不需要设备方向
            mOption.setNeedDeviceDirect(false);
            mOption.setLocationNotify(false);
            mOption.setIgnoreKillProcess(true);
            //设置是否需要地址描述
            mOption.setIsNeedLocationDescribe(true);

            mOption.setIsNeedLocationPoiList(true);
            mOption.SetIgnoreCacheException(false);
            //启用gps
            mOption.setOpenGps(true);

            mOption.setIsNeedAltitude(false);

        }

        return mOption;
    }


    public LocationClientOption getOption() {
        // Creates an empty option when none was set but does not apply it to the client; only
        // setLocationOption applies options.
        if (DIYoption == null)
            DIYoption = new LocationClientOption();
        return DIYoption;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void start() {
        synchronized (objLock) {
            // The listener is registered even when another instance already started the shared
            // client, so this instance's callback gets its fixes too.
            if (client != null) {
                registerListener(mListener);
                if (!client.isStarted()) client.start();//定位sdk start函数会判断location service是否已经启动了
            }

        }
    }

    /***
     * 请求定位
     * 该方法是请求定位的统一入口
     * 启动定位功能需要开发者在mlistener中处理定位回调数据
     */
    public void requestLocation() {
        if (null != client) {//请求定位前
            // Results come back through the registered listeners, such as mListener after start;
            // without a client nothing happens.
            client.requestLocation();
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void stop() {
        synchronized (objLock) {
            // This instance's listener is removed even when another instance already stopped the
            // shared client. Stopping here stops the shared client for every instance.
            if (client != null) {
                unregisterListener(mListener);
                if (client.isStarted()) client.stop();
            }
        }
    }

    /***
     * 定位sdk是否在定位状态
     *
     * @return true为开启定位服务
     */
    public boolean isStart() {
        return client.isStarted();
    }

    /***
     * 查询当前的热点定位功能是否被开启
     * 返回值true=则正常开启
     */
    public boolean requestHotSpotState() {
        return client.requestHotSpotState();
    }


    /**
     * Created for each instance as a field initialiser, so it exists before start registers it.
     * Fixes are dropped when locationListener is null.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(final BDLocation bdLocation) {
            if (locationListener != null) {
                locationListener.onReceiveLocation(bdLocation);
            }
        }
    };

    /**
     * 定位结果回调
     */
    public interface LocationListener {


        /**
         * Called with each BDLocation the shared client delivers while this instance's inner
         * listener is registered.
         */
        public void onReceiveLocation(BDLocation location);
    }


}
