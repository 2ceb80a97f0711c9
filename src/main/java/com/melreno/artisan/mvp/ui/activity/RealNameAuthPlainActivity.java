/*
 * Turns the StationedRealNameAuthActivity flow into a standalone one-step screen. It hides the
 * step number and skip button, relabels the next button "完成" and makes it just close the screen.
 * It disables the ID-card front image when opened with FROM_DATA, and it overrides the
 * token-invalid subscriber with an empty body.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.view.View;

import com.melreno.library.entity.TokenInvalidEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实名认证
 */
public class RealNameAuthPlainActivity extends StationedRealNameAuthActivity {

    /**
     * Callers must use this constant as the extra key; the value read is compared only with
     * FROM_DATA.
     */
    public static final String FROM_TAG = "form_tag";
    public static final int FROM_DATA = 0x01;

    @Override
    protected void initView() {
        super.initView();
        int from_tag = getIntent().getIntExtra(FROM_TAG, 0);
        // The front image is disabled only when the extra equals FROM_DATA; a missing extra
        // defaults to 0 and leaves it enabled.
        if (from_tag == FROM_DATA) {
            binding.ivIdcardFront.setEnabled(false);
        }
        headerHolder.setSkipBtnVisibility(false);

        binding.includeTopPart.tvStepNum.setVisibility(View.GONE);
        binding.tvNext.setText("完成");
        // The button is enabled unconditionally, so the screen can be closed at once.
        binding.tvNext.setEnabled(true);
    }

    @Override
    protected void initClickListener() {
        // super runs first, so the listener set here replaces whatever the parent attached to
        // tvNext.
        super.initClickListener();
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void tokenInvalid(TokenInvalidEvent event) {
        // 此页面不处理令牌失效事件
    }

}
