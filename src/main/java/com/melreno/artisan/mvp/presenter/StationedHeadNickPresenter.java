/*
 * Drives the avatar, nickname and gender screen opened after real-name verification. loadData
 * fills the view from the server and keeps the avatar URL in headUrl. Picking a picture from the
 * gallery or camera crops it square, uploads it and replaces headUrl with the returned URL. Saving
 * sends the avatar, gender and nickname, then fetches the user profile, stores it locally and
 * opens the main screen. saveDataToNext takes the values from headUrl and the view, while
 * saveDataSkip takes them as arguments.
 */
package com.melreno.artisan.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.mvp.contract.StationedHeadNickContract;
import com.melreno.artisan.mvp.ui.activity.MainActivity;
import com.melreno.artisan.mvp.ui.activity.StationedHeadNickActivity;
import com.melreno.artisan.response.QueryHeadNickResponse;
import com.melreno.artisan.response.StationedUpdateDataResponse;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.common_ui.loading.LoadingViewRespObserver;
import com.melreno.common_ui.response.RegisterResponseCC;
import com.melreno.common_ui.response.UploadDemanResponse;
import com.melreno.common_ui.utils.GlideEngine;
import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.library.mvp.presenter.BasePresenter;
import com.melreno.library.network.net.exception.ServerResponseException;
import com.melreno.library.utils.RxSchedulersTool;
import com.melreno.library.utils.ToastUtils;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class StationedHeadNickPresenter extends BasePresenter<StationedHeadNickContract.View, StationedHeadNickActivity>
        implements StationedHeadNickContract.Presenter {

    /**
     * Avatar URL sent by saveDataToNext. It is set by loadData and by each successful upload, and
     * is null if neither has happened.
     */
    private String headUrl;

    public StationedHeadNickPresenter(StationedHeadNickContract.View view, StationedHeadNickActivity activity) {
        super(view, activity);
    }

    @Override
    public void loadData() {
        ArtisanRetrofitApi.getInstance().queryHeadNickInfo()
                .compose(mActivity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingViewRespObserver<QueryHeadNickResponse>(getActivity(), mView.getLoadingViewContainer()) {
                    @Override
                    protected void onRetryClick() {
                        StationedHeadNickPresenter.this.loadData();
                    }

                    @Override
                    public void onSuccess(QueryHeadNickResponse response) {
                        if (response.isSuccess()) {
                            cancelLoadingView();
                            headUrl = response.getData().getAvatar();
                            String nickName = response.getData().getNickname();
                            int gender = response.getData().getGender();

                            // An empty avatar leaves the current image in place, while nickname
                            // and gender are pushed to the view in this branch even when empty.
                            if (!TextUtils.isEmpty(headUrl)) mView.showHeadImage(headUrl);
                            mView.showNickName(nickName);
                            mView.setCheckedGender(gender);
                        } else {
                            showLoadingFailView();
                        }
                    }
                });
    }

    /**
     * Only the nickname is required. An empty one shows a toast and blocks saving, while avatar
     * and gender are not checked.
     */
    private boolean checkFillIsComplete() {
        if (TextUtils.isEmpty(mView.getNickName())) {
            ToastUtils.show(getActivity(), "请填写昵称");
            return false;
        }
        return true;
    }

    @Override
    public void saveDataToNext() {
        if (!checkFillIsComplete()) {
            return;
        }
        // The update is bound until the activity's DESTROY event. An unsuccessful update throws
        // inside flatMap, so no profile fetch follows and the error reaches onFailed.
        ArtisanRetrofitApi.getInstance().updateHeadNickInfo(headUrl, mView.getCheckedGender(), mView.getNickName())
                .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulersTool.io2Main())
                .flatMap(new Function<StationedUpdateDataResponse, ObservableSource<RegisterResponseCC>>() {
                    @Override
                    public ObservableSource<RegisterResponseCC> apply(StationedUpdateDataResponse stationedUpdateDataResponse) throws Exception {
                        if (!stationedUpdateDataResponse.isSuccess()) {
                            throw new ServerResponseException(stationedUpdateDataResponse.getCode(),
                                    stationedUpdateDataResponse.getMessage());
                        }
                        return ArtisanRetrofitApi.getInstance()
                                .getUserInfo().compose(RxSchedulersTool.io2Main());
                    }
                })
                .subscribe(new LoadingDialogRespObserver<RegisterResponseCC>(getActivity()) {
                    @Override
                    public void onSuccess(RegisterResponseCC response) {
                        // The profile fetched after the update replaces the cached user before
                        // navigation, so the local copy matches what was just saved.
                        UserBeanUtilsCC.updateUserInfo(response);
                        jumpToMainActivity();
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        // After the base failure handling, the same save-failed toast is shown
                        // whichever of the two requests failed.
                        super.onFailed(errorCode, message);
                        ToastUtils.show(StationedHeadNickPresenter.this.getActivity(),"保存失败");
                    }
                });
    }

    @Override
    public void saveDataSkip(String headUrl,int gender,String nickName){
        ArtisanRetrofitApi.getInstance().updateHeadNickInfo(headUrl, gender, nickName)
                .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulersTool.io2Main())
                .flatMap(new Function<StationedUpdateDataResponse, ObservableSource<RegisterResponseCC>>() {
                    @Override
                    public ObservableSource<RegisterResponseCC> apply(StationedUpdateDataResponse stationedUpdateDataResponse) throws Exception {
                        if (!stationedUpdateDataResponse.isSuccess()) {
                            throw new ServerResponseException(stationedUpdateDataResponse.getCode(),
                                    stationedUpdateDataResponse.getMessage());
                        }
                        return ArtisanRetrofitApi.getInstance()
                                .getUserInfo().compose(RxSchedulersTool.io2Main());
                    }
                })
                .subscribe(new LoadingDialogRespObserver<RegisterResponseCC>(getActivity()) {
                    @Override
                    public void onSuccess(RegisterResponseCC response) {
                        UserBeanUtilsCC.updateUserInfo(response);
                        jumpToMainActivity();
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        super.onFailed(errorCode, message);
                        ToastUtils.show(StationedHeadNickPresenter.this.getActivity(),"保存失败");
                    }
                });
    }

    /**
     * Starts MainActivity without extras or flags, and this activity is not finished here.
     */
    private void jumpToMainActivity() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Uploads the chosen file and, on success, stores the first returned URL in headUrl and shows
     * it. The server's avatar changes only when saveDataToNext later sends headUrl.
     */
    private void uploadHeadImage(String imagePath) {
        UserBeanUtilsCC.getToken();
        File file = new File(imagePath);
        ArtisanRetrofitApi.getInstance().uploadFileToOss("1", file)
                .compose(mActivity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogRespObserver<UploadDemanResponse>(getActivity()) {
                    @Override
                    public void onSuccess(UploadDemanResponse response) {
                        if (!response.isSuccess()) {
                            throw new ServerResponseException(response.getCode(), response.getMessage());
                        }
                        headUrl = response.getData().get(0).getUrl();
                        mView.showHeadImage(headUrl);
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        // The base failure handling is not called. Only an upload-failed toast
                        // appears, and headUrl keeps its previous value.
                        ToastUtils.show(StationedHeadNickPresenter.this.getActivity(), "头像上传失败");
                    }
                });
    }

    @Override
    public void openGallery() {
        gotoSelectedHeadImage(false);
    }

    @Override
    public void openCamera() {
        gotoSelectedHeadImage(true);
    }

    /**
     * One picker setup serves both sources, differing only in camera or gallery. Crop is enabled
     * at a 1:1 ratio, with rotation off and scaling and free-style crop on.
     */
    private void gotoSelectedHeadImage(boolean useCamera) {
        PictureSelector selector = PictureSelector.create(getActivity());
        (useCamera ? selector.openCamera(PictureMimeType.ofImage()) : selector.openGallery(PictureMimeType.ofImage()))
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .previewImage(true)// 是否可预览图片
                .compress(true)// 是否压缩
                .enableCrop(true)// 是否裁剪
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isDragFrame(true)
                .freeStyleCropEnabled(true)
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .setLanguage(LanguageConfig.CHINESE)
                .isGif(false)// 是否显示gif图片
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        performPictureSelectResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void performPictureSelectResult(List<LocalMedia> result) {
        // A null or empty result does nothing. Otherwise only the first picture's compressed path
        // is uploaded.
        if (result == null || result.size() <= 0) {
            return;
        }
        uploadHeadImage(result.get(0).getCompressPath());
    }

}
