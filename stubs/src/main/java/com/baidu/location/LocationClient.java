/* Stand-in for the Baidu Location SDK's LocationClient (not served by any registry): the device's fix comes
 * from the system properties location.lat, location.lng, location.province, location.city and
 * location.district; without lat/lng the fix is a failure (TypeCriteriaException). start(), restart() and
 * requestLocation() report one fix to every registered listener, posted to the main looper like the SDK. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private WebView assistantWebView;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public String getVersion() {
        return "stand-in";
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            requestLocation();
        }
    }

    public void restart() {
        stop();
        start();
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * @return 0: the fix will be reported; 1: the client is not started
     */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        mainHandler.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = currentFix();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
        return 0;
    }

    private BDLocation currentFix() {
        String lat = System.getProperty("location.lat");
        String lng = System.getProperty("location.lng");
        if (lat == null || lng == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, null, null, null);
        }
        boolean needAddress = option.isNeedAddress;
        return new BDLocation(BDLocation.TypeNetWorkLocation, Double.parseDouble(lat), Double.parseDouble(lng),
                needAddress ? System.getProperty("location.province") : null,
                needAddress ? System.getProperty("location.city") : null,
                needAddress ? System.getProperty("location.district") : null);
    }

    public void enableAssistantLocation(WebView webView) {
        assistantWebView = webView;
    }

    public void disableAssistantLocation() {
        assistantWebView = null;
    }

    /** No Wi-Fi hotspot is connected on the stand-in device, so no hotspot query is sent. */
    public boolean requestHotSpotState() {
        return false;
    }
}
