/*
 * Binds a phone number to an account from a third-party login, using the openid, login type,
 * avatar, nickname, gender and union id passed in the intent. The user asks for an SMS code, then
 * submits the phone and code. The presenter sends them along with the intent data and later calls
 * toMainActivity or toStationedPage to leave the screen. The two text watchers only change how the
 * bind button looks. The real checks run when it is clicked.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreno.artisan.R;
import com.melreno.artisan.mvp.contract.BoundPhoneContract;
import com.melreno.artisan.mvp.presenter.BoundPhonePresenter;
import com.melreno.common_ui.activity.BaseUiActivity;
import com.melreno.common_ui.headerbar.OnlyBackHeaderHolder;
import com.melreno.common_ui.utils.ImmersionBarUtil;
import com.melreno.library.mvp.presenter.IBasePresenter;
import com.melreno.library.utils.CountDownTimerUtils;
import com.melreno.library.utils.ToastUtils;
import com.melreno.library.widget.headerbar.BaseHeaderBarHolder;

public class BoundPhoneActivity extends BaseUiActivity implements BoundPhoneContract.View {

    /**
     * Intent extra keys that the launching screen must use when passing the third-party login
     * data.
     */
    public static final String OPENID = "openid";
    public static final String TYPE = "type";
    public static final String AVATAR_URL = "avatarUrl";
    public static final String NICK_NAME = "nickName";
    public static final String GENDER = "gender";
    public static final String UNION_ID = "union_id";

    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_number_code)
    AppCompatEditText etNumberCode;
    @BindView(R.id.tv_get_number_code)
    TextView tvGetNumberCode;
    @BindView(R.id.btn_binding)
    Button btnBinding;
    private BoundPhonePresenter presenter;
    /**
     * Each watcher records its own field's length so it can check it against the other field's
     * latest length.
     */
    private int phoneLength;
    private int codeLength;
    private String openid;
    private int type;
    private String avatarUrl;
    private String nickName;
    private int gender;
    private String union_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is not stored here. The presenter field is set only in setPresenter, and
        // both click handlers depend on it.
        new BoundPhonePresenter(this, this);
        initData();
        initEvent();
        ImmersionBarUtil.activityStatusBarWhite(this);
    }

    @Override
    protected View getContentView() {
        return inflateView(R.layout.activity_bound_phone);
    }

    @Override
    protected BaseHeaderBarHolder getHeaderBarHolder() {
        return new OnlyBackHeaderHolder(this);
    }

    private void initData() {
        Intent intent = getIntent();
        //openid  登录类型   头像地址   昵称   性别
        openid = intent.getStringExtra(OPENID);
        // If the extra is missing, type and gender both default to 1.
        type = intent.getIntExtra(TYPE, 1);
        avatarUrl = intent.getStringExtra(AVATAR_URL);
        nickName = intent.getStringExtra(NICK_NAME);
        gender = intent.getIntExtra(GENDER, 1);
        union_id = intent.getStringExtra(UNION_ID);
    }

    private void initEvent() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phoneLength = s.length();
                // For example, phone "138" with an empty code gives 3 and 0, so the inactive
                // drawable is used. The button stays clickable either way.
                if (phoneLength > 0 && codeLength > 0) {
                    btnBinding.setBackground(ContextCompat.getDrawable(BoundPhoneActivity.this, R.drawable.login_click_shape));
                } else {
                    btnBinding.setBackground(ContextCompat.getDrawable(BoundPhoneActivity.this, R.drawable.login_shape));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etNumberCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                codeLength = s.length();
                if (phoneLength > 0 && codeLength > 0) {
                    btnBinding.setBackground(ContextCompat.getDrawable(BoundPhoneActivity.this, R.drawable.login_click_shape));
                } else {
                    btnBinding.setBackground(ContextCompat.getDrawable(BoundPhoneActivity.this, R.drawable.login_shape));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void setPresenter(IBasePresenter presenter) {
        // The cast fails unless a BoundPhonePresenter is passed in.
        this.presenter = (BoundPhonePresenter) presenter;
    }

    @OnClick(R.id.btn_binding)
    public void onViewClicked() {
        String phone = etPhone.getText().toString();
        String code = etNumberCode.getText().toString();

        // The phone is checked before the code, so when both are empty only the phone message
        // shows. Only emptiness is checked, not the number's format.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, "手机号不能为空");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(this, "验证码不能为空");
            return;
        }

        // Submits the intent data together with the typed phone and code. Where to go next is left
        // to the presenter's callbacks.
        presenter.applyautorevise(openid, type, avatarUrl, nickName, gender, phone, code, union_id);
    }

    @OnClick(R.id.tv_get_number_code)
    void getNumberCode() {
        String phone = etPhone.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, "手机号不能为空");
            return;
        }

        // Counts down 60000 ms in 1000 ms ticks, 60 steps, on the code TextView. The countdown
        // starts before the request and does not depend on its result.
        CountDownTimerUtils countDownTimer = new CountDownTimerUtils(tvGetNumberCode, 60000L, 1000L);
        countDownTimer.start();
        presenter.getNumberCode(phone);
    }

    @Override
    public void toMainActivity() {
        // Finishing means pressing back from the next screen does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void toStationedPage() {
        startActivity(new Intent(this, StationedMyServiceActivity.class));
        finish();
    }
}
