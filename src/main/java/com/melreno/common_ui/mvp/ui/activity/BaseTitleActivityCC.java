/*
 * Base for pages with a back-and-title header and a single text body. Subclasses supply the title
 * and may replace the content view or extend the header.
 */
package com.melreno.common_ui.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.melreno.common_ui.R;
import com.melreno.common_ui.activity.BaseUiActivity;
import com.melreno.common_ui.headerbar.LBackCtRtHeaderHolder;

/**
 * 返回键 + 标题的头部，内容为一段文字（tvContent）的页面基类。
 */
public abstract class BaseTitleActivityCC extends BaseUiActivity {

    protected TextView tvContent;

    /**
     * 头部标题
     */
    protected abstract String getTitleText();

    @Override
    protected View getContentView() {
        View view = inflateView(R.layout.activity_simple_text_cc);
        // tvContent is set only here, so a subclass that replaces getContentView leaves it null.
        tvContent = view.findViewById(R.id.tv_content);
        return view;
    }

    /**
     * 右边文字默认隐藏，子类需要时再显示
     */
    @Override
    protected LBackCtRtHeaderHolder getHeaderBarHolder() {
        LBackCtRtHeaderHolder holder = new LBackCtRtHeaderHolder(this);
        // INVISIBLE keeps the right text's space in the layout, so the title stays in the same
        // place. Subclasses call super, then show and wire tvRight themselves.
        holder.tvRight.setVisibility(View.INVISIBLE);
        holder.tvCenter.setText(getTitleText());
        return holder;
    }
}
