/*
 * The title comes from the int extra "type". A missing extra defaults to 2, and any value other
 * than 5 gives the service agreement title.
 */
package com.melreno.common_ui.mvp.ui.activity;

/**
 * 协议页：extra "type" 为 2 时是服务协议，5 时是隐私政策。
 */
public class AgreementActivityCC extends BaseTitleActivityCC {

    @Override
    protected String getTitleText() {
        return getIntent().getIntExtra("type", 2) == 5 ? "隐私政策" : "服务协议";
    }
}
