/*
 * Holds the header bar view, which is either inflated from a layout in the constructor or supplied
 * later by a subclass through setView.
 */
package com.melreno.library.widget.headerbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

/**
 * 页面顶部标题栏的持有者，getView() 为放在内容上方的标题栏 View。
 */
public class BaseHeaderBarHolder {

    protected Context context;
    private View view;

    /**
     * Leaves the view null until setView is called.
     */
    public BaseHeaderBarHolder(Context context) {
        this.context = context;
    }

    /**
     * The inflated view is not attached to anything; the caller adds it to the page.
     */
    public BaseHeaderBarHolder(@LayoutRes int layoutRes, Context context) {
        this(context);
        // inflated against a LinearLayout so the bar keeps its own layout_height
        this.view = LayoutInflater.from(context).inflate(layoutRes, new LinearLayout(context), false);
    }

    public View getView() {
        return view;
    }

    protected void setView(View view) {
        this.view = view;
    }
}
