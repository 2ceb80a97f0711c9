/*
 * Drives step 4 of 5 of the sign-up flow, where the user supplies the front photo of an identity
 * card and sees the recognised name, gender and number. Taps are forwarded to a
 * RealNameAuthContract presenter created in onCreate, which calls back into the View methods here
 * to show the picture, scanning progress, failure or result, and to enable the next button. Two
 * view groups, gpScanTip and gpIdCardInfo, share the area below the photo, and each state method
 * sets which one is visible, so at most one is shown at a time.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import com.melreno.artisan.R;
import com.melreno.artisan.databinding.ActivityRealNameAuthBinding;
import com.melreno.artisan.mvp.contract.RealNameAuthContract;
import com.melreno.artisan.mvp.presenter.RealNameAuthPresenter;
import com.melreno.common_ui.api.ConstUtils;
import com.melreno.common_ui.mvp.ui.widget.BottomMenuPopup;
import com.melreno.common_ui.utils.GlideEngine;
import com.melreno.library.mvp.presenter.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 身份认证入驻4/5
 **/
public class StationedRealNameAuthActivity extends BaseStationedCourseActivity implements RealNameAuthContract.View {
    /**
     * Inflated in getContentView; initView and every View callback read views from it, so it must
     * be set before initView runs.
     */
    protected ActivityRealNameAuthBinding binding;

    private RealNameAuthContract.Presenter mPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before initView, and loadData is called only after initView.
        // Its results come back through the View methods below, which need the views and the
        // rotate animation that initView sets up.
        mPresenter = new RealNameAuthPresenter(this,this);
        initView();
        mPresenter.loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Puts the page in its start state: both tip groups hidden, skip shown, next disabled until
     * the presenter calls setNextBtnEnable(true), and the rotate animation loaded for
     * showScanningTip.
     */
    protected void initView() {
        setTvStepNum(4, 5);
        tvTitle.setText("实名认证");
        tvTip.setText("证件照片仅用于身份识别，请你放心使用");
        binding.gpIdCardInfo.setVisibility(View.GONE);
        binding.gpScanTip.setVisibility(View.GONE);
        rotateAnim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.rotate);
        headerHolder.setSkipBtnVisibility(true);
        binding.tvNext.setEnabled(false);
        initClickListener();
    }

    @Override
    protected View getContentView() {
        binding = ActivityRealNameAuthBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Tapping the card image opens the photo source menu. The next button reaches
     * jumpToNextPageDirect only after setNextBtnEnable(true), because a disabled view gets no
     * clicks.
     */
    protected void initClickListener() {
        binding.ivIdcardFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomMenu();
            }
        });

        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.jumpToNextPageDirect();
            }
        });
    }


    /**
     * Skip uses its own presenter call rather than the next button's, so it works even while next
     * is disabled.
     */
    @Override
    protected void onSkipClicked() {
        mPresenter.skipToNextPage();
    }


    /**
     * Created on the first tap and reused afterwards, so the menu items are set only once.
     */
    private BottomMenuPopup bottomMenuPopup;
    /**
     * Loaded in initView and started by showScanningTip. The failure, result and reset states each
     * clear it.
     */
    private AnimationSet rotateAnim;

    // 显示底部菜单
    private void showBottomMenu() {
        if (bottomMenuPopup == null) {
            bottomMenuPopup = new BottomMenuPopup(this);

            List<String> menuList = createMenuList();
            bottomMenuPopup.setMenuListData(menuList);
        }
        // The listener is set again on every call. Dismiss runs first for every position, so 0
        // opens the gallery, 1 the camera, and 2 (cancel) only closes the menu.
        bottomMenuPopup.setItemClickListener((view, position) -> {
            bottomMenuPopup.dismiss();
            if (position == 0) {   // 点击相册
                mPresenter.openGallery();
            } else if (position == 1) {  // 点击摄像头
                mPresenter.openCamera();
            }
        });
        bottomMenuPopup.showPopupWindow();
    }

    /**
     * The order here fixes the positions tested in showBottomMenu: 相册 is 0, 摄像头 is 1, 取消 is 2.
     */
    private List<String> createMenuList() {
        List<String> list = new ArrayList<>();
        list.add("相册");
        list.add("摄像头");
        list.add("取消");
        return list;
    }

    /**
     * contentView is not declared here and comes from the base activity; loading and retry views
     * are placed over it.
     */
    @Override
    public View getLoadingViewContainer() {
        return contentView;
    }

    @Override
    public void showPicture(String path, boolean isLocalFile) {
        if (isLocalFile) {
            GlideEngine.createGlideEngine().loadImage(StationedRealNameAuthActivity.this, "file:///" + path, binding.ivIdcardFront);
        } else {
            GlideEngine.createGlideEngine().loadImage(StationedRealNameAuthActivity.this, ConstUtils.getImageUrlHost() + path, binding.ivIdcardFront);
        }
    }

    @Override
    public void showScanningTip() {
        binding.gpIdCardInfo.setVisibility(View.GONE);
        binding.gpScanTip.setVisibility(View.VISIBLE);
        binding.ivScanTip.setImageResource(R.mipmap.refresh_2);
        binding.ivScanTip.startAnimation(rotateAnim);
        binding.tvScanTip.setTextColor(getResources().getColor(R.color.cyan_3f));
        binding.tvScanTip.setText("正在识别证件信息");
    }

    @Override
    public void showScanningFailTip(int errorCode, String errorMessage) {
        binding.gpIdCardInfo.setVisibility(View.GONE);
        binding.gpScanTip.setVisibility(View.VISIBLE);
        // Stops the spinner started by showScanningTip before the failure icon replaces it.
        binding.ivScanTip.clearAnimation();
        binding.ivScanTip.setImageResource(R.mipmap.failure);
        binding.tvScanTip.setTextColor(Color.parseColor("#F6624E"));
        // Code 84 shows the message passed in; every other code shows the generic retry text.
        if (errorCode == 84) {
            binding.tvScanTip.setText(errorMessage);
        }else {
            binding.tvScanTip.setText("识别失败，请重新上传/拍照");
        }
    }

    @Override
    public void showIdCardInfo(String name, String sex, String idCard) {
        binding.gpScanTip.setVisibility(View.GONE);
        binding.gpIdCardInfo.setVisibility(View.VISIBLE);
        binding.ivScanTip.clearAnimation();
        binding.tvName.setText(name);
        binding.tvGender.setText(sex);
        binding.tvIdNumber.setText(idCard);
    }

    /**
     * Returns the photo to the placeholder and hides both tip groups. The next button is left as
     * it was, so the presenter must disable it separately if needed.
     */
    @Override
    public void resetIdCardPic() {
        binding.gpScanTip.setVisibility(View.GONE);
        binding.gpIdCardInfo.setVisibility(View.GONE);
        binding.ivScanTip.clearAnimation();
        binding.ivIdcardFront.setImageResource(R.mipmap.idcard_front);
    }

    @Override
    public void setNextBtnEnable(boolean isEnable) {
        binding.tvNext.setEnabled(isEnable);
    }

    /**
     * The presenter is created and held in onCreate, so the value passed here is not kept.
     */
    @Override
    public void setPresenter(IBasePresenter presenter) {
    }
}
