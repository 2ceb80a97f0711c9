/*
 * Sets only the title; the body is the base class's empty text view.
 */
package com.melreno.common_ui.mvp.ui.activity;

/**
 * 设置
 */
public class SetingActivityCC extends BaseTitleActivityCC {

    @Override
    protected String getTitleText() {
        return "设置";
    }
}
