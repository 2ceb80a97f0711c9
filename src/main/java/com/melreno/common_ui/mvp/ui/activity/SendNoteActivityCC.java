/*
 * Sets only the title; the body is the base class's empty text view.
 */
package com.melreno.common_ui.mvp.ui.activity;

/**
 * 发布笔记
 */
public class SendNoteActivityCC extends BaseTitleActivityCC {

    @Override
    protected String getTitleText() {
        return "发布笔记";
    }
}
