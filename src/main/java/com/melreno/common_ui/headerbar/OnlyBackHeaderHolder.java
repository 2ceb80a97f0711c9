/*
 * Reuses the header_bar_l_back_ct_rt layout, hides the right TextView with GONE and makes the left
 * icon finish the activity. The centre title is left as the layout defines it, and tvRight stays
 * reachable for subclasses that show it again.
 */
package com.melreno.common_ui.headerbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melreno.common_ui.R;
import com.melreno.common_ui.activity.BaseUiActivity;
import com.melreno.library.widget.headerbar.BaseHeaderBarHolder;

/**
 * 只有返回键的头部栏，返回键关闭页面；右侧文字默认隐藏，供子类使用。
 */
public class OnlyBackHeaderHolder extends BaseHeaderBarHolder {

    public ImageView ivLeft;
    protected TextView tvRight;

    public OnlyBackHeaderHolder(BaseUiActivity activity) {
        super(R.layout.header_bar_l_back_ct_rt, activity);
        ivLeft = getView().findViewById(R.id.iv_left);
        tvRight = getView().findViewById(R.id.tv_right);
        tvRight.setVisibility(View.GONE);
        ivLeft.setOnClickListener(v -> activity.finish());
    }
}
