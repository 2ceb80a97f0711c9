/*
 * Shows the "id" string extra as body text under a fixed title.
 */
package com.melreno.common_ui.mvp.ui.activity;

import android.os.Bundle;

/**
 * 案例详情：extra "id" 为案例的 content_id，"content_type" 为内容类型。
 */
public class CaseDetailsActivityCC extends BaseTitleActivityCC {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra shows as the text "null", because string concatenation prints a null
        // reference that way.
        tvContent.setText("案例编号：" + getIntent().getStringExtra("id"));
    }

    @Override
    protected String getTitleText() {
        return "案例详情";
    }
}
