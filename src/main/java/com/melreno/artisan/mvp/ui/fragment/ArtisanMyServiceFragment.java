/*
 * Shows and edits an artisan's service profile: linked company, health certificate image, usual
 * address and a list of service quotes. loadData fetches the profile and stores it in a LiveData
 * on a ViewModel shared with the host activity, and the observer set up in initViewModel renders
 * every section from that value. Picking a certificate image uploads the file and then saves its
 * URL. A map pick saves the address and patches the cached value in place. A
 * RefreshMyServiceInfoPageEvent on the EventBus triggers a full reload.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.melreno.artisan.R;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.bean.event.RefreshMyServiceInfoPageEvent;
import com.melreno.artisan.databinding.FragmentArtisanMyServiceBinding;
import com.melreno.artisan.mvp.ui.activity.AdjustMyServiceActivity;
import com.melreno.artisan.mvp.ui.activity.MyServiceQuoteEditActivity;
import com.melreno.artisan.mvp.ui.activity.SearchCompanyJoinActivity;
import com.melreno.artisan.mvp.ui.adapter.MyServiceQuoteAdapter;
import com.melreno.artisan.response.MyServiceInfoResponse;
import com.melreno.artisan.response.StationedUpdateDataResponse;
import com.melreno.artisan.viewmodel.ArtisanPersonalInfoViewModel;
import com.melreno.common_ui.bean.LocationAddressBean;
import com.melreno.common_ui.bean.event.OwnerHomePageRefreshEvent;
import com.melreno.common_ui.fragment.BaseUiFragment;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.common_ui.loading.LoadingViewRespObserver;
import com.melreno.common_ui.mvp.ui.activity.LocationAddressActivityCC;
import com.melreno.common_ui.response.UploadDemanResponse;
import com.melreno.common_ui.utils.CommonListCardItemDecoration;
import com.melreno.common_ui.utils.GlideEngine;
import com.melreno.common_ui.utils.ImageUtils;
import com.melreno.library.base.adapter.BaseRvAdapter;
import com.melreno.library.entity.BaseResponse;
import com.melreno.library.network.net.exception.ServerResponseException;
import com.melreno.library.utils.RxSchedulersTool;
import com.melreno.library.utils.ScreenUtils;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArtisanMyServiceFragment extends BaseUiFragment {

    /**
     * View binding inflated in getContentView, and used by every method that touches the UI.
     */
    private FragmentArtisanMyServiceBinding binding;
    private ArtisanPersonalInfoViewModel viewModel;
    private MyServiceQuoteAdapter quoteAdapter;
    /**
     * Written inside the upload chain's flatMap and read again in that chain's onSuccess, so the
     * image shown is the URL the server returned.
     */
    private String healthImgUrl;
    private File selectedHealthProveImgFile;
    private LocationAddressBean selectLocBean;
    /**
     * Passed to startActivityForResult for the address picker and matched again in
     * onActivityResult to route the result.
     */
    private final int REQ_CODE_MAP_SELECT_ADDR = 1;

    @Override
    protected View getContentView() {
        binding = FragmentArtisanMyServiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initView creates quoteAdapter, which the LiveData observer uses, and
        // initViewModel must assign viewModel before loadData's success callback writes to it.
        initView();
        initViewModel();
        loadData();
        // Registration is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        binding.includeMyCompany.tvSubject.setText("我的公司");
        binding.includeMyCompany.tvContent.setHint("未关联");
        binding.includeHealthCertification.tvSubject.setText("健康证明");
        binding.includeHealthCertification.tvContent.setHint("未设置");
        binding.includeHealthCertification.ivImage.setVisibility(View.INVISIBLE);
        // The height is derived from the width. With dimensionRatio "h,40:30", a width of 40dp and
        // a height of 0 (match constraint), the image is 40dp wide and 40 × 30 / 40 = 30dp tall.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.includeHealthCertification.ivImage.getLayoutParams();
        layoutParams.dimensionRatio = "h,40:30";
        layoutParams.width = (int) ScreenUtils.dpToPx(requireContext(), 40);
        layoutParams.height = (int) ScreenUtils.dpToPx(requireContext(), 0);
        binding.includeHealthCertification.ivImage.setLayoutParams(layoutParams);
        binding.includeAddress.tvSubject.setText("常住地址");
        binding.includeAddress.tvContent.setHint("未设置");
        initServiceQuoteRv();
        initClickListener();
    }

    private void initServiceQuoteRv() {
        CommonListCardItemDecoration itemDecoration = new CommonListCardItemDecoration(requireContext());
        binding.rvService.addItemDecoration(itemDecoration);
        quoteAdapter = new MyServiceQuoteAdapter(requireContext());
        binding.rvService.setAdapter(quoteAdapter);
        // Only taps on the child view with id cl_edit open the editor. Other child clicks reported
        // by the adapter are ignored.
        quoteAdapter.setChildClickListener(new BaseRvAdapter.OnChildClickListener() {
            @Override
            public void onClick(BaseRvAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cl_edit) {
                    MyServiceInfoResponse.DataBean.ServiceListBean serviceQuoteBean = quoteAdapter.getItem(position);
                    jumpToQuoteEditPage(serviceQuoteBean);
                }
            }
        });
    }

    private void jumpToQuoteEditPage(MyServiceInfoResponse.DataBean.ServiceListBean serviceQuoteBean) {
        Intent intent = new Intent(requireContext(), MyServiceQuoteEditActivity.class);
        intent.putExtra("serviceQuote", serviceQuoteBean);
        // The unit list comes from the profile currently held in the ViewModel, so this depends on
        // loadData having already delivered a value.
        intent.putExtra("unitList", viewModel.getServiceInfo().getValue().getUnit_list());
        startActivity(intent);
    }

    private void initClickListener() {
        // 关联公司
        binding.includeMyCompany.clOpenClickStub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), SearchCompanyJoinActivity.class);
                startActivity(intent);
            }
        });
        // 健康证明选择
        binding.includeHealthCertification.clOpenClickStub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectHealthProveImage();
            }
        });
        // 常住地址选择
        binding.includeAddress.clOpenClickStub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), LocationAddressActivityCC.class);
                startActivityForResult(intent, REQ_CODE_MAP_SELECT_ADDR);
            }
        });
        // 调整服务
        binding.llAdjustService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(),AdjustMyServiceActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 请求网络数据
     */
    private void loadData() {
        // The subscription is disposed when the fragment reaches DESTROY, so a late response does
        // not touch a destroyed view.
        ArtisanRetrofitApi.getInstance().getMyServiceInfo()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulersTool.io2Main())
                .subscribe(new LoadingViewRespObserver<MyServiceInfoResponse>(requireContext(), rootView) {
                    @Override
                    protected void onRetryClick() {
                        // Retrying starts a new request from scratch rather than resubscribing the
                        // old one.
                        loadData();
                    }

                    @Override
                    public void onSuccess(MyServiceInfoResponse myServiceInfoResponse) {
                        super.onSuccess(myServiceInfoResponse);
                        // Setting the LiveData value fires the observer registered in
                        // initViewModel, which redraws all sections.
                        viewModel.getServiceInfo().setValue(myServiceInfoResponse.getData());
                    }
                });

    }

    private void initViewModel() {
        // The ViewModel is scoped to the host activity, so other components of the same activity
        // that ask for ArtisanPersonalInfoViewModel get this same instance and its service info.
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(ArtisanPersonalInfoViewModel.class);
        viewModel.getServiceInfo().observe(this, new Observer<MyServiceInfoResponse.DataBean>() {
            @Override
            public void onChanged(MyServiceInfoResponse.DataBean serviceInfo) {
                // 公司名称
                String companyName = serviceInfo.getCompany_name();
                // An empty name leaves the text unchanged, so on first load the "未关联" hint stays
                // visible.
                if (!TextUtils.isEmpty(companyName)) {
                    binding.includeMyCompany.tvContent.setText(companyName);
                }
                // 健康证明
                String healthProve = serviceInfo.getHealth_prove();
                // The text and the image swap visibility: a non-empty certificate URL hides the
                // hint text and shows the loaded image, and an empty one does the reverse.
                if (!TextUtils.isEmpty(healthProve)) {
                    binding.includeHealthCertification.tvContent.setVisibility(View.INVISIBLE);
                    binding.includeHealthCertification.ivImage.setVisibility(View.VISIBLE);
                    loadHealthProveImage(healthProve);
                }else {
                    binding.includeHealthCertification.tvContent.setVisibility(View.VISIBLE);
                    binding.includeHealthCertification.ivImage.setVisibility(View.INVISIBLE);
                }
                //位置信息的显示
                showAddress(serviceInfo);
                // The quote list is replaced with the service list from each new profile value.
                quoteAdapter.setData(serviceInfo.getService_list());
                binding.rvService.setAdapter(quoteAdapter);
            }
        });
    }

    /**
     * 位置信息的显示
     * @param serviceInfo 位置数据源
     */
    private void showAddress(MyServiceInfoResponse.DataBean serviceInfo) {
        // Parts are joined with spaces, and the result counts as empty only when nothing but
        // spaces remains. For example, "", "", "" gives "  ", which strips to "", so the "未设置"
        // hint stays. "A", "", "" gives "A  " and is shown.
        String address = serviceInfo.getCity() + " " + serviceInfo.getDistrict() + " " + serviceInfo.getAddress();
        if (!TextUtils.isEmpty(address.replace(" ", ""))) {
            binding.includeAddress.tvContent.setText(address);
        }
    }

    /**
     * 上传健康证到图片到服务器
     */
    private void requestUploadHealthProve(File targetImgFile) {
        // There are two chained requests. First the file is uploaded, then the URL of the first
        // returned entry is sent with updateHealthProve. An unsuccessful upload response is turned
        // into a ServerResponseException, so the second request never runs and the error reaches
        // the observer.
        ArtisanRetrofitApi.getInstance().uploadFileToOss("10", targetImgFile)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulersTool.io2Main())
                .flatMap(new Function<UploadDemanResponse, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(UploadDemanResponse uploadDemanResponse) throws Exception {
                        if (uploadDemanResponse.isSuccess()) {
                            // Only the first element of the returned data list is used.
                            healthImgUrl = uploadDemanResponse.getData().get(0).getUrl();
                            return ArtisanRetrofitApi.getInstance().updateHealthProve(healthImgUrl).compose(RxSchedulersTool.io2Main());
                        } else {
                            throw new ServerResponseException(uploadDemanResponse.getCode(), uploadDemanResponse.getMessage());
                        }
                    }
                }).subscribe(new LoadingDialogRespObserver<BaseResponse>(requireContext()) {
            // Runs only after both the upload and the profile update succeed. It redraws the
            // certificate slot with the new URL without reloading the whole profile.
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                binding.includeHealthCertification.tvContent.setVisibility(View.INVISIBLE);
                binding.includeHealthCertification.ivImage.setVisibility(View.VISIBLE);
                loadHealthProveImage(healthImgUrl);
            }
        });
    }

    /**
     * 健康证据图片加载
     */
    private void loadHealthProveImage(String imgUrl) {
        // Corners are rounded with an 8dp radius, converted to pixels for the current screen
        // density.
        ImageUtils.loadRoundedImageCenterCrop(requireContext(),
                ScreenUtils.dpToPxInt(requireContext(), 8),
                imgUrl, binding.includeHealthCertification.ivImage);
    }

    /**
     * 选择健康证的图片
     */
    private void selectHealthProveImage() {
        // Opens the gallery for images only, with GIFs excluded. At most one image can be picked,
        // and it is cropped to a fixed 1:1 square, compressed and returned directly.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .previewImage(true)
                .compress(true)
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .setLanguage(0)
                .isGif(false)
                .enableCrop(true)
                .freeStyleCropEnabled(false)
                .withAspectRatio(1, 1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        LocalMedia media = result.get(0);
                        // The compressed file is uploaded rather than the original, which matches
                        // the compress(true) setting above.
                        selectedHealthProveImgFile = new File(media.getCompressPath());
                        requestUploadHealthProve(selectedHealthProveImgFile);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 等待刷新的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshMyServiceInfoPageEvent refreshEvent) {
        // Reloads this page's profile, then posts OwnerHomePageRefreshEvent so subscribers of that
        // event refresh too.
        loadData();
        EventBus.getDefault().post(new OwnerHomePageRefreshEvent());
    }

    /**
     * 地图选点返回结果的存储
     */
    private void performResultMapSelectAddr(int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled map pick, are ignored and nothing is
        // saved.
        if (resultCode == Activity.RESULT_OK) {
            // The picked location is kept in a field because the save request's success callback
            // reads it again to update the display.
            selectLocBean = (LocationAddressBean) data.getSerializableExtra("LocationAddressBean");
            //请求上传地址数据
            requestSaveAddressData();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the address request code are handled here. Other request codes fall
        // through after the super call.
        if (requestCode == REQ_CODE_MAP_SELECT_ADDR) {
            performResultMapSelectAddr(resultCode, data);
        }
    }

    /**
     * 保存地址请求
     */
    private void requestSaveAddressData() {
        // Sends the province, city, district, estate name and coordinates. The subscription
        // follows bindToLifecycle, and the schedulers are set explicitly here instead of through
        // RxSchedulersTool.
        ArtisanRetrofitApi.getInstance().updateUsualAddress(selectLocBean.getProvince_name(),
                selectLocBean.getCity_name(), selectLocBean.getDistrict_name(), selectLocBean.getEstate_name(), selectLocBean.getLatitude(), selectLocBean.getLongtitude())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogRespObserver<StationedUpdateDataResponse>(requireContext()) {
                    @Override
                    public void onSuccess(StationedUpdateDataResponse stationedUpdateDataResponse) {
                        //位置信息的显示
                        MyServiceInfoResponse.DataBean serviceInfoBean = viewModel.getServiceInfo().getValue();
                        serviceInfoBean.setCity(selectLocBean.getCity_name());
                        serviceInfoBean.setDistrict(selectLocBean.getDistrict_name());
                        serviceInfoBean.setAddress(selectLocBean.getEstate_name());
                        showAddress(serviceInfoBean);
                    }
                });
    }

}
