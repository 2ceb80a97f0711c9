/*
 * Reuses the back-only header and turns its right text view into a visible gray skip button.
 * Callers can attach a click handler to it and show or hide it.
 */
package com.melreno.artisan.mvp.ui.holder.headerbar;

import android.view.View;

import com.melreno.artisan.R;
import com.melreno.common_ui.activity.BaseUiActivity;
import com.melreno.common_ui.headerbar.OnlyBackHeaderHolder;

public class StationedCourseHeaderHolder extends OnlyBackHeaderHolder {

    public StationedCourseHeaderHolder(BaseUiActivity activity) {
        super(activity);

        tvRight.setText("跳过");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(activity.getResources().getColor(R.color.gray_6d));
    }

    public void setSkipBtnClickListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }


    public void setSkipBtnVisibility(boolean visible) {
        // Hiding uses GONE, so the button leaves no empty space in the bar.
        tvRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
