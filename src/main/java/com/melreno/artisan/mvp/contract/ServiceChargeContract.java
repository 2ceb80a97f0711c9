/*
 * Declares the service-charge screen: the presenter loads charge items for the view to show,
 * offers the list of units to pick from, and saves the edited items for the next page, with
 * needSkip deciding whether it also moves there.
 */
package com.melreno.artisan.mvp.contract;

import com.melreno.artisan.bean.ServiceChargeBean;
import com.melreno.library.mvp.presenter.IBasePresenter;
import com.melreno.library.mvp.view.NeedsInitLoadingView;

import java.util.List;

public interface ServiceChargeContract {
    interface View extends NeedsInitLoadingView<Presenter>{
        /**
         * 展示收费项数据
         * @param items
         */
        void showData(List<ServiceChargeBean> items);
    }

    interface Presenter extends IBasePresenter{
        /**
         * 加载数据
         */
        void loadData();

        /**
         * 存储收费项数据到下一界面，并根据参数控制是否跳转到下一界面
         * @param items
         * @param needSkip
         */
        void saveDataToNextPage(List<ServiceChargeBean> items, boolean needSkip);

        /**
         * 获取单位列表
         * @return
         */
        List<String> getUnitList();
    }
}
