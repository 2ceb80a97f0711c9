/*
 * Declares the service-selection screen: the view shows level-one and level-two options and the
 * current selection, reports where the screen was opened from, and shows remaining pick counts,
 * while the presenter loads details, enforces the caps on level-two and level-three picks, deletes
 * picks and saves before moving on.
 */
package com.melreno.artisan.mvp.contract;

import android.util.SparseArray;

import com.melreno.artisan.bean.MyServiceInfoItem;
import com.melreno.artisan.response.StationedMyServiceResponse;
import com.melreno.library.mvp.presenter.IBasePresenter;
import com.melreno.library.mvp.view.NeedsInitLoadingView;

import java.util.List;

public interface StationedMyServiceContract {

    interface View extends NeedsInitLoadingView<Presenter>{

        /**
         * 展示服务的选择项-一级项目和二级项目，没有三级
         * @param optionDataLevel12
         */
        void showLevel12OptionData(List<MyServiceInfoItem> optionDataLevel12);

        /**
         * 展示选中项
         * @param selectedItems
         */
        void showSelectedOptionData(List<MyServiceInfoItem> selectedItems);

        /**
         * 获取来源查询标志- 首页入网/其它
         * @return
         */
        int getSourceTag();

        /**
         * 展示加载服务的详情数据
         */
        void onLoadDataSuccess(StationedMyServiceResponse.Data data);

        /**
         * 保存数据成功
         */
        void onSaveDataSuccess();

        /**
         * 设置可选择的二级项目或三级项目的剩余可选择数量
         * @param maxLevel2Num
         * @param maxLevel3Num
         */
        void setMaxSelectableNumTip(int maxLevel2Num, int maxLevel3Num);
    }
    /**
     * The two isMax checks return whether a cap is reached and show their own prompt, so a caller
     * only needs the boolean to refuse a selection.
     */
    interface Presenter extends IBasePresenter{
        /**
         * 加载服务详情数据
         */
        void loadData();

        /**
         * 判断是否达到了选中二级项目的最大数量，以及弹窗提示
         * @param level2Item
         * @return
         */
        boolean isMaxWhenSelectLevel2(MyServiceInfoItem level2Item);

        /**
         * 判断是否达到了选中三级项目的最大数量，以及弹窗提示
         * @param level3Items
         * @return
         */
        boolean isMaxWhenSelectLevel3(List<MyServiceInfoItem> level3Items);

        /**
         * 请求保存数据并跳转到下一个界面
         */
        void requestSaveData();

        void jumpToNextPage();

        /**
         * Removes a selected level 2 item by its level 2 id.
         */
        void deleteLevel2ById(int level2Id);

        /**
         * Current level-two picks, as kept by the presenter.
         */
        List<MyServiceInfoItem> getSelectedLevel2();

        /**
         * Current level-three picks as an int-keyed SparseArray holding one list per key.
         */
        SparseArray<List<MyServiceInfoItem>> getSelectedLevel3();
    }
}
