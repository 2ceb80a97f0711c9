/*
 * Declares the order screen: the view refreshes the service or project list or appends more
 * projects, while the presenter loads order data, sets up a Baidu MapView and starts or stops
 * location.
 */
package com.melreno.artisan.mvp.contract;

import com.baidu.mapapi.map.MapView;
import com.melreno.library.mvp.presenter.IBasePresenter;
import com.melreno.library.mvp.view.BaseView;

public interface OrderContract {
    interface View extends BaseView<Presenter>{
        /**
         * 刷新服务列表数据
         */
        void refreshServiceData();

        /**
         * 刷新项目列表数据
         */
        void refreshProjectData();

        /**
         * 加载更多项目列表数据
         */
        void loadMoreProjectData();
    }

    interface Presenter extends IBasePresenter{

        void transformOrder();

        /**
         * 请求订单数据
         */
        void loadData();

        /**
         * 初始化百度地图
         * @param mapView
         */
        void initBaiduMap(MapView mapView);

        /**
         * 开始定位
         */
        void startLocation();

        /**
         * 停止定位
         */
        void stopLocation();
    }
}
