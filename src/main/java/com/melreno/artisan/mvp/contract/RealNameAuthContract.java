/*
 * Declares the identity-card recognition screen: the presenter takes a photo from camera or
 * gallery, judges whether the scan succeeded and moves on directly or after checking for changes,
 * while the view shows the picture, the read name, gender and card number, scan tips and the next
 * button's state.
 */
package com.melreno.artisan.mvp.contract;

import com.melreno.library.mvp.presenter.IBasePresenter;
import com.melreno.library.mvp.view.NeedsInitLoadingView;

public interface RealNameAuthContract {
    interface Presenter extends IBasePresenter{
        void loadData();

        /**
         * 打开相机
         */
        void openCamera();

        /**
         * 打开相册
         */
        void openGallery();

        /**
         * 选择照片跳转到下一个界面前的判断
         * @return
         */
        boolean isScanSuccess();

        /**
         * 直接跳转到下一步
         */
        void jumpToNextPageDirect();

        /**
         * 检查数据是否更改 是否需要保存
         */
        void skipToNextPage();
    }

    interface View extends NeedsInitLoadingView<Presenter>{
        /**
         * 展示要识别的图片
         * @param imagePath 图片的本地路径或远程服务器路径
         * @param isLocalImage 是否为本地图片
         */
        void showPicture(String imagePath, boolean isLocalImage);

        /**
         * 展示要识别的身份证信息
         * @param name
         * @param gender
         * @param idCardNum
         */
        void showIdCardInfo(String name, String gender, String idCardNum);

        void setNextBtnEnable(boolean enable);

        /**
         * Receives the error code and message of a failed scan so the view can show a matching
         * tip.
         */
        void showScanningFailTip(int errorCode, String message);

        void showScanningTip();

        /**
         * 重新设置身份证照
         */
        void resetIdCardPic();
    }
}
