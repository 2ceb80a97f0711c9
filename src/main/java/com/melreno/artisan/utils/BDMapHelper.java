/*
 * Wraps a Baidu MapView. The constructor turns on the my-location layer, disables the compass and
 * the overlook and rotate gestures, and installs a location style; callers then push positions
 * with locate, zoom with zoomTo and drop markers with addCommonStyleMarker. Once added to a
 * Lifecycle, it forwards resume, pause and destroy to the MapView so the map follows its owner.
 */
package com.melreno.artisan.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.melreno.artisan.R;

/**
 * 百度地图最基本的使用
 */

public class BDMapHelper implements LifecycleObserver {

    private MapView mapView;

    public BDMapHelper(MapView mapView) {
        this.mapView = mapView;
        this.mapView.getMap().setMyLocationEnabled(true);//开启定位图层
        this.mapView.getMap().getUiSettings().setCompassEnabled(false);//不显示指南针
        this.mapView.getMap().getUiSettings().setOverlookingGesturesEnabled(false);//禁用俯视图
        this.mapView.getMap().getUiSettings().setRotateGesturesEnabled(false);//禁用旋转图
        // 重新设置定位样式 ，来改变图标
        this.mapView.getMap().setMyLocationConfiguration(buildLocationConfig());
    }

    /**
     * 定位到当前地点
     * @param myLocation
     */

    public void locate(LatLng myLocation) {
        // Only latitude and longitude are set, so accuracy and direction keep the builder's
        // defaults, and the camera is not moved to this point.
        MyLocationData data = new MyLocationData.Builder()
                .latitude(myLocation.latitude)
                .longitude(myLocation.longitude)
                .build();
        map().setMyLocationData(data);
    }

    /**
     * 缩放到某一级别
     * @param level
     */
    public void zoomTo(float level) {
        // Applies the new zoom at once through setMapStatus rather than as an animated change.
        map().setMapStatus(MapStatusUpdateFactory.zoomTo(level));
    }


    /**
     * 重新构建定位样式
     */
    private MyLocationConfiguration buildLocationConfig() {
        // NORMAL mode leaves the camera where it is when the location updates, true turns on
        // direction display, and the null icon keeps the SDK default marker. The two zeros are the
        // accuracy circle fill and stroke colours; as ARGB 0 they are fully transparent, so no
        // circle shows.
        return new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                true,
                null,//这里的 BitmapDescriptor 就是定位图层的图标
                0,
                0
        );
    }


    public MapView mapView() {
        return this.mapView;
    }

    public BaiduMap map() {
        return this.mapView.getMap();
    }

    /**
     * 添加一个通用样式的标记
     */
    public void addCommonStyleMarker(LatLng latLng) {
        if (mapView == null) {
            return;
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding);
        // Each call adds a new overlay, scaled to 1.5 times the icon's size, with a grow
        // animation; nothing here removes earlier markers.
        MarkerOptions options = new MarkerOptions().position(latLng).icon(bitmapDescriptor).scaleX(1.5f).scaleY(1.5f).
                animateType(MarkerOptions.MarkerAnimateType.grow);
        mapView.getMap().addOverlay(options);
    }


    /**
     * Activity对应的生命周期
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        mapView.onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        mapView.onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        mapView.onDestroy();
    }

}
