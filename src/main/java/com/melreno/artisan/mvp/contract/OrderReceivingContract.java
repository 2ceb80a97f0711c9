package com.melreno.artisan.mvp.contract;

import com.baidu.location.BDLocation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melreno.common_ui.bean.CityBean;
import com.melreno.common_ui.bean.FilterOptionBean2;
import com.melreno.common_ui.bean.ProjectOrderMapItem;
import com.melreno.library.mvp.presenter.IBasePresenter;
import com.melreno.library.mvp.view.NeedsInitLoadingView;

import java.util.List;

/**
 * Contract for order receiving. It covers two lists, projects and services, and each has its own
 * filter bar, sort options, list paging and map data.
 */
public class OrderReceivingContract {


    /**
     * Most callbacks take isProjectOrder so that one view serves both lists.
     * onListDataLoadMoreSuccess gets only the new, non-empty page. onListNoMoreData's isTotalEmpty
     * tells an empty list apart from a fully loaded one.
     */
    public interface View extends NeedsInitLoadingView<Presenter> {
        /**
         * 设置过滤器栏第1项的可选项数据
         * @param options
         */
        void setFilterBarOptionData1(List<FilterOptionBean2> options);

        /**
         * 设置过滤器栏第2项的可选项数据
         * @param options
         */
        void setFilterBarOptionData2(List<FilterOptionBean2> options);

        /**
         * 设置过滤器栏第3项的可选项数据
         * @param options
         */
        void setFilterBarOptionData3(List<FilterOptionBean2> options);

        /**
         * 设置地址排序的可选项数据
         * @param options
         */
        void setOrderSortOptionData(List<FilterOptionBean2> options);

        /**
         * 展示地图数据
         * @param data
         * @param mapRange
         * @param isUserLocationCenter，地图是否以用户当前位置为中心点
         */
        void showProjectMapData(List<ProjectOrderMapItem> data, int mapRange, boolean isUserLocationCenter);

        /**
         * 展示当前城市名，这个城市名没有经过解析，和当前定位城市的dis_code对应
         * @param name
         */
        void showCity(String name);

        /**
         * 重新设置“区域”列表可选项数据
         * @param options
         */
        void refreshDistrictOptionData(List<FilterOptionBean2> options);

        /**
         * 显示当前的位置
         * @param location
         */
        void showCurrentLocation(BDLocation location);
        /**
         * 获取刷新布局
         * @param isProjectOrder 是否为项目订单
         * @return
         */
        SmartRefreshLayout getSrl(boolean isProjectOrder);

        /**
         * 刷新列表数据成功
         * @param isProjectOrder 是否为项目订单
         * @param data
         */
        void onListDataRefreshSuccess(boolean isProjectOrder, List<?> data);

        /**
         * 加载更多列表数据成功
         * @param isProjectOrder 是否为项目订单
         * @param data，新增的非空数据
         */
        void onListDataLoadMoreSuccess(boolean isProjectOrder, List<?> data);

        /**
         * 列表没有更多数据了
         * @param isProjectOrder 是否为项目订单
         * @param isTotalEmpty
         */
        void onListNoMoreData(boolean isProjectOrder, boolean isTotalEmpty);

        /**
         * 申请定位权限，获取成功后开始定位
         */
        void reqPermissionThenStartLocation();

        /**
         * 项目订单地图数据加载成功
         * @param mapDataList
         */
        void onProjectMapDataLoadSuccess(List<ProjectOrderMapItem> mapDataList);

        /**
         * 获取过滤栏选中的项
         * @param isProject 是否为项目列表
         * @return
         */
        FilterOptionBean2 getSelectedFilter1(boolean isProject);
        /**
         * Like getSelectedFilter1, these return the current choice of the filter bar or sort for
         * the list picked by isProject.
         */
        FilterOptionBean2 getSelectedFilter2(boolean isProject);
        FilterOptionBean2 getSelectedFilter3(boolean isProject);
        FilterOptionBean2 getSelectedSort(boolean isProject);

        /**
         * 切换城市时的二次确认弹窗
         * @param city
         */
        void showCityChangeConfirmDialog(CityBean city);
    }

    /**
     * MAP_RANGE_DISTRICT and MAP_RANGE_CITY are the values expected for the map range. For
     * example, obtainProjectMapData with 1 asks for district-level data and 2 for city-level data.
     * reloadProjectMapData takes false only on the first map setup.
     */
    public interface Presenter extends IBasePresenter{
        /** 请求地图范围：区 */
        int MAP_RANGE_DISTRICT = 1;
        /** 请求地图范围：市 */
        int MAP_RANGE_CITY = 2;
        /**
         * 加载项目列表地图数据详情
         */
        void loadProjectMapDataDetail();

        /**
         * 请求地图数据
         * @param range，地图缩放范围，1区-2市
         * @param isMapGestureTrigger
         * @param isDistrictChanged
         */
        void obtainProjectMapData(int range, boolean isMapGestureTrigger, boolean isDistrictChanged);

        /**
         * 重新加载项目列表地图数据，用于地图的拖动或放大缩小事件
         * @param mapRegionChanged 初始化地图为false,其它为true
         */
        void reloadProjectMapData(boolean mapRegionChanged);

        /**
         * 开始定位
         */
        void startLocation();

        /**
         * 初始化加载数据
         */
        void initLoadData();

        /**
         * 加载服务列表数据
         * @param isLoadMore
         */
        void loadServiceListData(boolean isLoadMore);

        /**
         * 加载项目列表数据
         * @param isLoadMore
         */
        void loadProjectListData(boolean isLoadMore);

        /**
         * 切换城市以后重新加载数据
         * @param useCity
         */
        void changeCityReLoad(CityBean useCity);

        /**
         * 获取当前使用的城市
         * @return
         */
        CityBean getCurrUseCity();

        /**
         * 加载服务列表地图数据
         */
        void loadServiceMapData();
    }
}
