/*
 * Lets the base holder inflate header_bar_l_back_ct_rt, then looks up the center and right
 * TextViews in that view for callers to fill. It also makes the iv_left view finish the activity
 * when clicked.
 */
package com.melreno.common_ui.headerbar;

import android.app.Activity;
import android.widget.TextView;

import com.melreno.common_ui.R;
import com.melreno.library.widget.headerbar.BaseHeaderBarHolder;

/**
 * 左返回、中间标题、右侧文字的头部栏，返回键关闭页面。
 */
public class LBackCtRtHeaderHolder extends BaseHeaderBarHolder {

    public TextView tvCenter;
    public TextView tvRight;

    public LBackCtRtHeaderHolder(Activity activity) {
        super(R.layout.header_bar_l_back_ct_rt, activity);
        tvCenter = getView().findViewById(R.id.tv_center);
        tvRight = getView().findViewById(R.id.tv_right);
        getView().findViewById(R.id.iv_left).setOnClickListener(v -> activity.finish());
    }
}
