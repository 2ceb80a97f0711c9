/*
 * Sets only the title; the body is the base class's empty text view.
 */
package com.melreno.common_ui.mvp.ui.activity;

/**
 * 搜索
 */
public class MainSearchActivityCC extends BaseTitleActivityCC {

    @Override
    protected String getTitleText() {
        return "搜索";
    }
}
