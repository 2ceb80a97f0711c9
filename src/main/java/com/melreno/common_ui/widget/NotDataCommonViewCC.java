/*
 * Lays out an empty-state view vertically and centered, and lets callers swap its picture by
 * drawable resource.
 */
package com.melreno.common_ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.melreno.common_ui.R;

/**
 * 无数据时显示的图片和“暂无数据”。
 */
public class NotDataCommonViewCC extends LinearLayout {

    private final ImageView ivNotData;

    public NotDataCommonViewCC(Context context) {
        // Delegates, so instances created in code and those inflated from XML are set up the same
        // way.
        this(context, null);
    }

    public NotDataCommonViewCC(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Inflated directly into this view, so iv_not_data can be found right after this call.
        LayoutInflater.from(context).inflate(R.layout.view_not_data_common_cc, this);
        ivNotData = findViewById(R.id.iv_not_data);
    }

    public void setImges(@DrawableRes int resId) {
        ivNotData.setImageResource(resId);
    }
}
