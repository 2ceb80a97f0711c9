/*
 * Drives the real-name verification screen. loadData fetches any earlier verification and fills
 * the view. A picture picked from the gallery or camera is uploaded and then sent for ID-card
 * recognition in one chained request. Picker results pass through performPictureSelectResult,
 * which stores the picture in selectedPic before uploadIdCardPicAndScan reads it. The name and
 * gender from either path are kept in identifiedName and identifiedGender, and
 * jumpToNextPageDirect hands them to the nickname screen as the extras "realName" and "gender".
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
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.bean.event.RealNameAuthSuccessEvent;
import com.melreno.artisan.mvp.contract.RealNameAuthContract;
import com.melreno.artisan.mvp.ui.activity.StationedHeadNickActivity;
import com.melreno.artisan.mvp.ui.activity.StationedRealNameAuthActivity;
import com.melreno.artisan.response.QueryRealNameAuthResponse;
import com.melreno.artisan.response.RealNameAuthResponse;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.common_ui.loading.LoadingViewRespObserver;
import com.melreno.common_ui.response.RegisterResponseCC;
import com.melreno.common_ui.response.UploadDemanResponse;
import com.melreno.common_ui.utils.GlideEngine;
import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.library.mvp.presenter.BasePresenter;
import com.melreno.library.network.net.common.DefaultObserver;
import com.melreno.library.network.net.exception.ServerResponseException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RealNameAuthPresenter extends BasePresenter<RealNameAuthContract.View, StationedRealNameAuthActivity> implements RealNameAuthContract.Presenter{

    /**
     * Picture chosen most recently. performPictureSelectResult sets it and uploadIdCardPicAndScan
     * reads its compressed path, so it must be set before an upload starts.
     */
    private LocalMedia selectedPic;
    /**
     * Filled by loadData or by a successful scan. It stays null until one of them succeeds and is
     * then sent on as the "realName" extra, next to identifiedGender, which stays 0 until then.
     */
    private String identifiedName;//实名认证获取的姓名
    private int identifiedGender; //实名认证获取的性别
    @Override
    public boolean isScanSuccess() {
        return scanSuccess;
    }

    /**
     * Reset to false when each upload is subscribed and set true only in the successful scan
     * branch. loadData never sets it, so an earlier verification shown on load still reports false
     * here.
     */
    private boolean scanSuccess;//身份证照片是否识别成功

    public RealNameAuthPresenter(RealNameAuthContract.View view, StationedRealNameAuthActivity activity) {
        super(view, activity);
    }

    @Override
    public void loadData() {
        // The loading-view observer covers the view's container during the query. Its retry calls
        // loadData again, so each retry is a fresh request bound to the activity lifecycle.
        ArtisanRetrofitApi.getInstance().queryRealNameAuth()
                .compose(mActivity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingViewRespObserver<QueryRealNameAuthResponse>(mActivity,mView.getLoadingViewContainer()) {
                    @Override
                    protected void onRetryClick() {
                        RealNameAuthPresenter.this.loadData();
                    }

                    @Override
                    public void onSuccess(QueryRealNameAuthResponse response) {
                        if (response.isSuccess()){
                            cancelLoadingView();

                            String name = response.getData().getReal_name();
                            String cardNum = response.getData().getIdcard_number();
                            // Gender code 1 is shown as 男 and any other value as 女. The raw code
                            // is kept separately for the next page.
                            String gender = response.getData().getGender() == 1 ? "男" : "女";
                            String url = response.getData().getIdcard_image();

                            identifiedName = name;
                            identifiedGender = response.getData().getGender();

                            // An empty name means there is nothing to show, so the view and the
                            // next button are left as they were. With a name, the saved picture
                            // URL is shown with false as the second argument, unlike the local
                            // preview, which passes true.
                            if (!TextUtils.isEmpty(name)) {
                                mView.showIdCardInfo(name, gender, cardNum);
                                mView.showPicture(url, false);
                                mView.setNextBtnEnable(true);
                            }
                        }else {
                            // An unsuccessful response switches to the fail view, from which
                            // onRetryClick can reload.
                            showLoadingFailView();
                        }
                    }
                });
    }
    
    @Override
    public void skipToNextPage(){
        // Calls realNameAuth with an empty image URL and true as the last argument, unlike the
        // scan, which passes a URL and false. Only a successful response moves on, carrying
        // whatever name and gender are held at that moment.
        ArtisanRetrofitApi.getInstance().realNameAuth("", 1, true)
                .compose(mActivity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogRespObserver<RealNameAuthResponse>(getActivity()) {
                    @Override
                    public void onSuccess(RealNameAuthResponse response) {
                        if (response.isSuccess()){
                            jumpToNextPageDirect();
                        }
                    }
                });
    }

    @Override
    public void jumpToNextPageDirect(){
        // If neither loadData nor a scan has succeeded, the extras go out as null and 0.
        Intent intent = new Intent(getActivity(), StationedHeadNickActivity.class);
        intent.putExtra("realName",identifiedName);
        intent.putExtra("gender",identifiedGender);
        getActivity().startActivity(intent);
    }


    /**
     * Uploads the compressed picture, then feeds the first returned URL into realNameAuth. Both
     * requests are subscribed on the io scheduler, and results are observed on the main thread.
     */
    public void uploadIdCardPicAndScan() {
        UserBeanUtilsCC.getToken();
        File file;
        // Uses the compressed path, as both pickers are opened with compress(true).
        file = new File(selectedPic.getCompressPath());
        ArtisanRetrofitApi.getInstance()
                .uploadFileToOss("10", file)
                .compose(mActivity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        scanSuccess = false;
                        mView.setNextBtnEnable(false);
                        mView.showScanningTip();
                    }
                })
                .flatMap(new Function<UploadDemanResponse, Observable<RealNameAuthResponse>>() {
                    @Override
                    public Observable<RealNameAuthResponse> apply(UploadDemanResponse response) throws Exception {
                        // Turns an unsuccessful upload into an error carrying its code and
                        // message, so no recognition request is made.
                        if (!response.isSuccess()){
                            throw new ServerResponseException(response.getCode(),response.getMessage());
                        }
                        // Only the first entry of the returned list is used, matching the single
                        // uploaded file.
                        String imageUrl = response.getData().get(0).getUrl();
                        return ArtisanRetrofitApi.getInstance().realNameAuth(imageUrl,1, false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<RealNameAuthResponse>() {
                    @Override
                    public void onSuccess(RealNameAuthResponse response) {
                        // On success the recognised values replace those from loadData, a
                        // RealNameAuthSuccessEvent is posted, and the cached user is marked
                        // certified. An unsuccessful response only shows the failure tip, and
                        // scanSuccess stays false.
                        if (response.isSuccess()) {
                            scanSuccess = true;
                            mView.setNextBtnEnable(true);
                            String name = response.getData().getName();
                            String gender = response.getData().getGender() == 1 ? "男" : "女";
                            String cardNum = response.getData().getIdcard_number();

                            identifiedName = name;
                            identifiedGender = response.getData().getGender();
                            mView.showIdCardInfo(name, gender, cardNum);

                            postAuthSuccessEvent(response.getData());
                            // The cached user is read, changed and written back, so the stored
                            // copy carries is_certified set to 1.
                            RegisterResponseCC cachedUser = UserBeanUtilsCC.getUserInfoWithWrapper();
                            cachedUser.getData().setIs_certified(1);
                            UserBeanUtilsCC.updateUserInfo(cachedUser);
                        } else {
                            mView.showScanningFailTip(response.getCode(),response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        mView.showScanningFailTip(code,message);
                    }
                });
    }

    /**
     * Copies the name, gender and ID number into an event posted on the default EventBus, for any
     * subscriber registered there.
     */
    private void postAuthSuccessEvent(RealNameAuthResponse.Data data) {
        RealNameAuthSuccessEvent event = new RealNameAuthSuccessEvent();
        event.setName(data.getName());
        event.setGender(data.getGender());
        event.setIdCardNum(data.getIdcard_number());
        EventBus.getDefault().post(event);
    }

    @Override
    public void openGallery() {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .previewImage(true)// 是否可预览图片
                .compress(true)// 是否压缩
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

    @Override
    public void openCamera() {
        PictureSelector.create(getActivity())
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .previewImage(true)// 是否可预览图片
                .compress(true)// 是否压缩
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
        // A null or empty list leaves selectedPic and the view unchanged, and no upload starts.
        if (result == null || result.size()<=0){
            return;
        }
        selectedPic = result.get(0);
        // The local compressed file is previewed, with true as the second argument, before the
        // upload starts.
        mView.showPicture(selectedPic.getCompressPath(),true);
        uploadIdCardPicAndScan();
    }
}
