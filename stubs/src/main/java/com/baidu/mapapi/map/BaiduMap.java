/* Stand-in for the Baidu Map SDK's BaiduMap (not served by any registry): keeps the map status, overlays,
 * info windows and location layer of its MapView, and reports each status change to the listener at once
 * (reason 3 for the app's own setMapStatus, 2 for the MapView's zoom buttons). No tiles are drawn. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    final List<OverlayOptions> overlays = new ArrayList<>();
    final List<InfoWindow> infoWindows = new ArrayList<>();
    /** The SDK opens on Beijing at level 12. */
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private float maxZoom = 21f;
    private float minZoom = 4f;
    private boolean myLocationEnabled;
    private MyLocationConfiguration locationConfiguration;
    private MyLocationData locationData;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.invalidate();
    }

    boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * The configuration is only stored here and never read; the location dot that MapView draws
     * ignores it, unlike the SDK, which styles its location layer by it.
     */
    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        mapView.invalidate();
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update.target != null ? update.target : status.target,
                Float.isNaN(update.zoom) ? status.zoom : update.zoom,
                OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    void changeStatus(LatLng target, float zoom, int reason) {
        status = new MapStatus(target, Math.max(minZoom, Math.min(maxZoom, zoom)));
        mapView.requestLayout();
        mapView.invalidate();
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
            statusChangeListener.onMapStatusChangeStart(status, reason);
            statusChangeListener.onMapStatusChange(status);
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    /**
     * Only keeps the options in a list. The SDK's BaiduMap draws the overlay and returns an
     * Overlay for it, while this stub returns nothing.
     */
    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    /**
     * @param hideOthers true: the info windows already shown are removed first
     */
    public void showInfoWindow(InfoWindow infoWindow, boolean hideOthers) {
        if (hideOthers) {
            removeInfoWindows();
        }
        infoWindows.add(infoWindow);
        mapView.addInfoWindowView(infoWindow.view);
    }

    /** 清除所有覆盖物和 InfoWindow */
    public void clear() {
        overlays.clear();
        removeInfoWindows();
    }

    private void removeInfoWindows() {
        for (InfoWindow window : infoWindows) {
            mapView.removeView(window.view);
        }
        infoWindows.clear();
    }
}
