/*
 * Sets only the title; the body is the base class's empty text view.
 */
package com.melreno.common_ui.mvp.ui.activity;

/**
 * 我的笔记
 */
public class MyNodeActivityCC extends BaseTitleActivityCC {

    @Override
    protected String getTitleText() {
        return "我的笔记";
    }
}
