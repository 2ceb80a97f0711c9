/*
 * Centered text label whose colors toggle between a highlighted and a plain scheme; it starts in
 * the plain one.
 */
package com.melreno.common_ui.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 地图上的文字标记：选中时青底白字，否则白底黑字。
 */
public class SimpleTextMapInfoView extends AppCompatTextView {

    public SimpleTextMapInfoView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 8 dp converted with density and truncated: at density 2.625 this gives 21 px on the
        // sides and 10 px top and bottom, since 21 / 2 rounds down.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        changeStatus(false);
    }

    public void setInfoText(String text) {
        setText(text);
    }

    public void changeStatus(boolean highlighted) {
        setBackgroundColor(highlighted ? Color.parseColor("#3FC1C9") : Color.WHITE);
        setTextColor(highlighted ? Color.WHITE : Color.BLACK);
    }
}
