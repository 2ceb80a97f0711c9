/*
 * Sets only the title; the body is the base class's empty text view.
 */
package com.melreno.common_ui.mvp.ui.activity;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseTitleActivityCC {

    @Override
    protected String getTitleText() {
        return "意见反馈";
    }
}
