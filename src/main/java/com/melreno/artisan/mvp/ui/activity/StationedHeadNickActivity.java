/*
 * Last step (5 of 5) of the stationed setup flow, where the user sets an avatar, a nickname and a
 * gender. ButterKnife fills the annotated fields and routes taps on the avatar and the complete
 * button to onBtnClicked. The presenter, created in onCreate, is asked to load data and then
 * pushes saved values back through showHeadImage, showNickName and setCheckedGender. getNickName
 * and getCheckedGender expose the current form values, and the header's skip button calls
 * saveDataSkip with the masked phone number.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreno.artisan.R;
import com.melreno.artisan.mvp.contract.StationedHeadNickContract;
import com.melreno.artisan.mvp.presenter.StationedHeadNickPresenter;
import com.melreno.artisan.mvp.ui.holder.headerbar.StationedCourseHeaderHolder;
import com.melreno.common_ui.mvp.ui.widget.BottomMenuPopup;
import com.melreno.common_ui.utils.ImageUtils;
import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.library.mvp.presenter.IBasePresenter;
import com.melreno.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StationedHeadNickActivity extends BaseStationedCourseActivity implements StationedHeadNickContract.View {

    @BindView(R.id.et_nick_name)
    AppCompatEditText etNickName;
    /**
     * Assigned only in onCreate; setPresenter is empty, so this presenter cannot be replaced from
     * outside.
     */
    private StationedHeadNickContract.Presenter mPresenter;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.gp_img_stub)
    Group gpImgStub;
    @BindView(R.id.iv_head)
    ImageView ivHead;

    private BottomMenuPopup bottomMenuPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must exist before loadData and before any click, since every handler calls into it.
        mPresenter = new StationedHeadNickPresenter(this, this);
        initData();
        initView();
        mPresenter.loadData();
    }

    private void initView() {
        //进度条
        setTvStepNum(5, 5);
        tvTitle.setText("个人信息");
        tvTip.setVisibility(View.GONE);
    }

    @Override
    protected View getContentView() {
        return inflateView(R.layout.activity_stationed_head_nickname);
    }

    private void initData() {
    }

    @OnClick({R.id.iv_head, R.id.tv_complete})
    public void onBtnClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                showBottomMenu();
                break;
            case R.id.tv_complete:
                mPresenter.saveDataToNext();
                break;
            default:
                break;
        }
    }

    @Override
    protected StationedCourseHeaderHolder getHeaderBarHolder() {
        StationedCourseHeaderHolder headerBarHolder = new StationedCourseHeaderHolder(this);
        headerBarHolder.setSkipBtnVisibility(true);
        // The masked number is rebuilt each time skip is tapped, and building it also shows it as
        // a toast.
        headerBarHolder.setSkipBtnClickListener(view -> mPresenter.saveDataSkip("", 1, getPhoneNumber()));
        return headerBarHolder;
    }

    private String getPhoneNumber() {
        String phone_number = UserBeanUtilsCC.getUserInfo().getPhone_number();
        if (!TextUtils.isEmpty(phone_number)) {
            // Needs at least seven characters, since substring(7) throws on shorter input.
            // Example: "13812345678" becomes "138****5678".
            phone_number = phone_number.substring(0, 3) + "****" + phone_number.substring(7);
            ToastUtils.show(this, phone_number);
        }
        return phone_number;
    }

    private void showBottomMenu() {
        // The popup and its menu are built once and reused; the click listener is set again on
        // every call.
        if (bottomMenuPopup == null) {
            bottomMenuPopup = new BottomMenuPopup(this);
            List<String> list = createMenuList();
            bottomMenuPopup.setMenuListData(list);
        }
        bottomMenuPopup.setItemClickListener((view, position) -> {
            bottomMenuPopup.dismiss();
            // Position 0 opens the gallery and 1 opens the camera; position 2, the cancel entry,
            // only dismisses.
            switch (position) {
                case 0:
                    mPresenter.openGallery();
                    break;
                case 1:
                    mPresenter.openCamera();
                    break;
                default:
                    break;
            }
        });
        bottomMenuPopup.showPopupWindow();
    }

    private List<String> createMenuList() {
        List<String> list = new ArrayList<>();
        list.add("相册");
        list.add("摄像头");
        list.add("取消");
        return list;
    }

    @Override
    public void setPresenter(IBasePresenter presenter) {
    }

    @Override
    public View getLoadingViewContainer() {
        return contentView;
    }

    @Override
    public void showHeadImage(String headImage) {
        // Hiding the placeholder group lets the loaded avatar show in its place.
        gpImgStub.setVisibility(View.GONE);
        ImageUtils.loadImageHead(this, headImage, ivHead);
    }

    @Override
    public void showNickName(String nickName) {
        etNickName.setText(nickName);
    }

    @Override
    public void setCheckedGender(int gender) {
        // A known gender (1 male, 2 female) is checked and locked. Any other value defaults to
        // male and stays editable.
        if (gender == 1 || gender == 2) {
            rgGender.check(gender == 1 ? R.id.rb_male : R.id.rb_female);
            rgGender.setEnabled(false);
            // The group alone doesn't stop taps on its buttons.
            for (int i = 0; i < rgGender.getChildCount(); i++) rgGender.getChildAt(i).setEnabled(false);
        } else {
            rgGender.check(R.id.rb_male);
        }
    }

    @Override
    public String getNickName() {
        return etNickName.getText().toString();
    }

    @Override
    public int getCheckedGender() {
        int checkedId = rgGender.getCheckedRadioButtonId();
        // Mirrors setCheckedGender: 1 for male, 2 for female, 0 when nothing is checked.
        switch (checkedId) {
            case R.id.rb_male:
                return 1;
            case R.id.rb_female:
                return 2;
            default:
                return 0;
        }
    }
}
