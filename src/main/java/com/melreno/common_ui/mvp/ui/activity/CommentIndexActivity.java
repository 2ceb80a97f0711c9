/*
 * Shows the content_id extra as body text under a fixed title; the other extras are not read here.
 */
package com.melreno.common_ui.mvp.ui.activity;

import android.os.Bundle;

/**
 * 评论页：extras content_id、content_type 指被评论的内容，to_user_id、to_role_id 指其发布者。
 */
public class CommentIndexActivity extends BaseTitleActivityCC {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing content_id shows as the text "null" after the label.
        tvContent.setText("工单编号：" + getIntent().getStringExtra("content_id"));
    }

    @Override
    protected String getTitleText() {
        return "评论";
    }
}
