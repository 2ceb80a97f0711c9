/*
 * Horizontal progress bar that passes the platform's horizontal style attribute as its default, so
 * layouts need not set a style.
 */
package com.melreno.common_ui.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 视频后台上传的横向进度条。
 */
public class UploadProgressView extends ProgressBar {

    public UploadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
