/*
 * Runs the login screen: a phone-number-plus-SMS-code form and WeChat or QQ authorization, each
 * passed to LoginPresenter, which answers through the LoginContract.View callbacks at the bottom
 * to open the main, stationed-service or phone-binding screen. onCreate must bind views before
 * setTextColor, setLoginBtn and initView use them. The social-login path shares state across
 * calls: authListener's onComplete stores the platform type and profile fields, and notBoundPhone
 * later forwards them as extras. mPresenter is assigned only through setPresenter, so every
 * presenter call depends on that having happened first.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.melreno.artisan.R;
import com.melreno.artisan.mvp.contract.LoginContract;
import com.melreno.artisan.mvp.presenter.LoginPresenter;
import com.melreno.artisan.mvp.ui.widget.PopupPrivacyPolicy;
import com.melreno.common_ui.activity.BaseUiActivity;
import com.melreno.common_ui.mvp.ui.activity.AgreementActivityCC;
import com.melreno.common_ui.utils.ImmersionBarUtil;
import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.library.mvp.presenter.IBasePresenter;
import com.melreno.library.utils.CountDownTimerUtils;
import com.melreno.library.utils.ToastUtils;

import java.util.Map;

/**
 * 登陆页面
 */
public class LoginActivity extends BaseUiActivity implements LoginContract.View {

    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_number_code)
    AppCompatEditText etNumberCode;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_accounts_allegedly)
    TextView tvAccountsAllegedly;
    @BindView(R.id.tv_get_number_code)
    TextView tvGetCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Assigned only in setPresenter; onCreate and the click handlers read it.
     */
    private LoginPresenter mPresenter;

    /**
     * The length of each field. They only choose the login button's background.
     */
    private int phoneLength;
    private int codeLength;

    /**
     * type, openid, nickName, avatarUrl, gender and union_id are filled in authListener.onComplete
     * and read only in notBoundPhone; type is 2 for WeChat and 3 for QQ, and gender is 1 when the
     * profile says 男 and 2 otherwise.
     */
    private int type;
    private String openid;
    private String nickName;
    private String avatarUrl;
    private int gender;
    /**
     * Set only on the WeChat path, from the "uid" entry.
     */
    private String union_id;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The new presenter is not kept here; the next line reads mPresenter, so addObserver gets
        // the presenter only if it was handed back through setPresenter during construction.
        new LoginPresenter(this,this);
        getLifecycle().addObserver(mPresenter);
        // Binding must come after setContentView and before the three setup calls below, because
        // all of them use the bound fields.
        ButterKnife.bind(this);
        setTextColor();
        setLoginBtn();
        initView();
        ImmersionBarUtil.activityStatusBar(this);
    }

    /**
     * Hands the base class its own inflated copy of the same layout; onCreate sets the layout
     * itself with setContentView.
     */
    @Override
    protected View getContentView() {
        return inflateView(R.layout.activity_login);
    }



    /**
     * Shows the privacy-policy popup only while the stored flag is 0. Agreeing stores 1 so later
     * launches skip it, and disagreeing closes this screen.
     */
    private void initView(){
        if (UserBeanUtilsCC.getPrivacyPolicy() == 0){
            PopupPrivacyPolicy.Builder builder = new PopupPrivacyPolicy.Builder(this);
            builder.create().show();
            builder.setListener(new PopupPrivacyPolicy.ClickButton() {
                @Override
                public void disagree() {
                    //不同意隐私政策
                    LoginActivity.this.finish();
                    builder.dismiss();
                }

                @Override
                public void agree() {
                    //同意隐私政策
                    UserBeanUtilsCC.setPrivacyPolicy(1);
                    builder.dismiss();
                }
            });
        }
    }

    /**
     * Forwards every result to the social SDK so that a WeChat or QQ authorization started in
     * onclick can report back through authListener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置文本颜色
     */
    private void setTextColor() {
        // Span offsets are character indexes into this 23-character literal. 10–16 covers 【服务协议】
        // and 17–23 covers 【隐私政策】, brackets included, so editing the text means recomputing them.
        SpannableString spanableInfo = new SpannableString("登录注册表示你已同意【服务协议】及【隐私政策】");
        // Each span opens AgreementActivityCC with its own type extra: 2 here and 5 for the second
        // span.
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginActivity.this, AgreementActivityCC.class);
                intent.putExtra("type",2);
                startActivity(intent);
            }
        }, 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginActivity.this, AgreementActivityCC.class);
                intent.putExtra("type",5);
                startActivity(intent);
            }
        }, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // These UnderlineSpan subclasses only recolor their range and switch the underline off, so
        // both links show colored but not underlined.
        spanableInfo.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3FC2CB"));
                ds.setUnderlineText(false);
            }
        }, 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanableInfo.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3FC2CB"));
                ds.setUnderlineText(false);
            }
        }, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvAgreement.setText(spanableInfo);
        // 至关重要 必须加上否则不能点击
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // The 18-character text ends in 帐号申诉 at indexes 14 to 17, after a space at 13, so the span
        // 14–18 underlines exactly those four characters; changing the text means recounting.
        SpannableString text = new SpannableString("手机换号或其它问题，请尝试 帐号申诉");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        text.setSpan(underlineSpan, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAccountsAllegedly.setText(text);
    }

    /**
     * Each watcher records its own field's length and recomputes the background from both, because
     * either field can be the last one edited. Example: phone "138" with an empty code gives 3 and
     * 0, so login_shape; typing one code digit makes codeLength 1 and switches to
     * login_click_shape. Only the background changes; Login still does its own emptiness checks.
     */
    private void setLoginBtn(){
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                phoneLength = s.length();
                if (phoneLength > 0 && codeLength > 0){
                    btnLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this,R.drawable.login_click_shape));
                }else {
                    btnLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this,R.drawable.login_shape));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etNumberCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                codeLength = s.length();
                if (phoneLength > 0 && codeLength > 0){
                    btnLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this,R.drawable.login_click_shape));
                }else {
                    btnLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this,R.drawable.login_shape));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Shared handler for the login button, the two social icons and the two text views; any other
     * id falls to default and does nothing.
     */
    @OnClick({R.id.btn_login, R.id.iv_wechat, R.id.iv_qq, R.id.tv_agreement, R.id.tv_accounts_allegedly})
    void onclick(View view){
        switch (view.getId()){
            case R.id.iv_wechat:
                UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.iv_qq:
                // For QQ, the UMShareAPI instance is given a config that asks for authorization
                // before user info is fetched; the WeChat branch calls getPlatformInfo without
                // setting one.
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI umShareAPI = UMShareAPI.get(LoginActivity.this);
                umShareAPI.setShareConfig(config);
                umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.btn_login:
                Login();
                break;
            // For these two ids the handler only shows a toast; the agreement links inside
            // tvAgreement are handled by the ClickableSpans from setTextColor.
            case R.id.tv_agreement:
                ToastUtils.show(this,"用户协议");
                break;
            case R.id.tv_accounts_allegedly:
                ToastUtils.show(this,"账号申诉");
                break;
            default:
                break;
        }
    }

    /**
     * Only emptiness is checked, so any non-empty text is sent. The countdown on tvGetCode starts
     * before the presenter request, with 60000 ms in total and 1000 ms ticks, which is 60 ticks.
     */
    @OnClick(R.id.tv_get_number_code)
    void getNumberCode(){
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)){
            ToastUtils.show(this,"手机号不能为空");
        }else{
            //开启倒计时，获取验证码
            // CountDownTimer 参数
            // 总的倒计时间，单次调用的时间（例如左边是10s ,每隔3s跳转一次,跳转显示的就是10，7，4，1）
            new CountDownTimerUtils(tvGetCode, 60000, 1000).start();
            mPresenter.getNumberCode(phone);
        }
    }

    /**
     * Checks the phone first, then the code, and shows a toast for the first empty one; the
     * presenter is asked to log in only when both are non-empty.
     */
    private void Login(){
        String phone = etPhone.getText().toString();
        String code = etNumberCode.getText().toString();
        if (TextUtils.isEmpty(phone)){
            ToastUtils.show(this,"手机号不能为空");
        }else if (TextUtils.isEmpty(code)){
            ToastUtils.show(this,"验证码不能为空");
        }else{
            mPresenter.login(phone,code);
        }
    }

    /**
     * Receives the result of getPlatformInfo for either platform; onStart and onCancel do nothing,
     * and onError shows a toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {//授权开始的回调
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String,
                String> data) {//授权成功的回调
            // The platform is identified by its enum name. WeChat stores "openid" separately and
            // uses "uid" both as union_id and for applyAuto with type 2; QQ uses "uid" as openid
            // and sends it with type 3.
            if (platform.toString().equals("WEIXIN")){
                type = 2;
                openid = data.get("openid");
                union_id = data.get("uid");
                mPresenter.applyAuto(data.get("uid"),2);
            }else if (platform.toString().equals("QQ")){
                type = 3;
                openid = data.get("uid");
                mPresenter.applyAuto(data.get("uid"),3);
            }
            // Profile fields are stored for both platforms so that notBoundPhone can forward them.
            // A gender of "男" maps to 1 and any other value maps to 2.
            nickName = data.get("name");
            avatarUrl = data.get("iconurl");
            if (data.get("gender").equals("男")){
                gender = 1;
            }else{
                gender = 2;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            //授权失败的回调
            ToastUtils.show(LoginActivity.this,"授权登录失败");
        }
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            //授权取消的回调

        }
    };

    @Override
    public void showToast(String msg) {
        ToastUtils.show(this,msg);
    }

    /**
     * Both navigation callbacks finish this activity after starting the next screen, so Back does
     * not return to login.
     */
    @Override
    public void toMainActivity() {
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }

    @Override
    public void toStationedPage() {
        startActivity(new Intent(this,StationedMyServiceActivity.class));
        finish();
    }

    /**
     * Passes the values captured in authListener.onComplete to BoundPhoneActivity; in this class
     * union_id is set only by a WeChat authorization.
     */
    @Override
    public void notBoundPhone() {
        Intent intent = new Intent(this,BoundPhoneActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("nickName",nickName);
        intent.putExtra("avatarUrl",avatarUrl);
        intent.putExtra("gender",gender);
        intent.putExtra("openid",openid);
        intent.putExtra("union_id",union_id);
        startActivity(intent);
        finish();
    }

    /**
     * Because of the cast, the presenter passed in must be a LoginPresenter; any other type throws
     * ClassCastException.
     */
    @Override
    public void setPresenter(IBasePresenter presenter) {
        mPresenter = (LoginPresenter) presenter;
    }
}
