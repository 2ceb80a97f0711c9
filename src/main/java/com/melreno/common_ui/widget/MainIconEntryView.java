/*
 * Rebuilds a horizontal row of icon entries each time setData is called, inflating one item per
 * bean and filling in its image and title.
 */
package com.melreno.common_ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melreno.common_ui.R;
import com.melreno.common_ui.api.ConstUtils;
import com.melreno.common_ui.bean.MainTitleValueBean;

import java.util.List;

/**
 * 发现页的入口图标：一行平分，每项图标在上、标题在下。
 */
public class MainIconEntryView extends LinearLayout {

    public MainIconEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(List<MainTitleValueBean> list) {
        // Clears the earlier items, so repeated calls replace the row instead of adding to it.
        removeAllViews();
        for (MainTitleValueBean bean : list) {
            // Inflated with this view as parent but not attached, so the item's layout params are
            // built for LinearLayout before addView.
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_main_icon_entry_cc, this, false);
            // Always prepends the host, unlike ImageUtils.getFullUrl, so each bean image must be a
            // relative path.
            Glide.with(getContext()).load(ConstUtils.getImageUrlHost() + bean.getImage()).into((ImageView) item.findViewById(R.id.iv_icon));
            ((TextView) item.findViewById(R.id.tv_title)).setText(bean.getTitle());
            addView(item);
        }
    }
}
