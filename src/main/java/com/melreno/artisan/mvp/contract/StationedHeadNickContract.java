package com.melreno.artisan.mvp.contract;

import com.melreno.library.mvp.presenter.IBasePresenter;
import com.melreno.library.mvp.view.NeedsInitLoadingView;

/**
 * Contract for setting the avatar, nickname and gender during stationing.
 */
public interface StationedHeadNickContract {

    interface View extends NeedsInitLoadingView<StationedHeadNickContract.Presenter> {
        /**
         * 展示昵称信息
         * @param nickname
         */
        void showNickName(String nickname);

        /**
         * 获取要保存的昵称名
         * @return
         */
        String getNickName();

        /**
         * 获取选中的性别，仅用于保存数据时
         * @return
         */
        int getCheckedGender();

        /**
         * 根据接口请求结果选中性别
         * @param genderCode
         */
        void setCheckedGender(int genderCode);

        /**
         * 展示头像
         * @param imagePath 头像的本地路径或远程服务器路径
         */
        void showHeadImage(String imagePath);
    }
    /**
     * saveDataToNext takes its values from the view and then moves on. saveDataSkip receives them
     * as arguments and stays on this page.
     */
    interface Presenter extends IBasePresenter{

        /**
         * 加载数据
         */
        void loadData();

        /**
         * 打开图库
         */
        void openGallery();

        /**
         * 打开相机
         */
        void openCamera();

        /**
         * 保存数据并跳转到下一界面
         */
        void saveDataToNext();

        /**
         * 保存数据，不跳转到下一界面
         * @param nickname
         * @param genderCode
         * @param headImgPath 头像的本地路径或远程服务器路径
         */
        void saveDataSkip(String nickname, int genderCode, String headImgPath);
    }
}
