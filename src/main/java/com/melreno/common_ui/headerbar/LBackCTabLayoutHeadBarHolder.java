/*
 * Inflates HeaderBarLBackCTabLayoutBinding, registers its root with the base holder through
 * setView, and makes the left icon finish the given activity. The binding stays public so callers
 * can reach the bar's other views.
 */
package com.melreno.common_ui.headerbar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melreno.common_ui.databinding.HeaderBarLBackCTabLayoutBinding;
import com.melreno.library.widget.headerbar.BaseHeaderBarHolder;

/**
 * 左返回、中间 TabLayout 的头部栏，返回键关闭页面。
 */
public class LBackCTabLayoutHeadBarHolder extends BaseHeaderBarHolder {

    public final HeaderBarLBackCTabLayoutBinding binding;

    public LBackCTabLayoutHeadBarHolder(Activity activity) {
        super(activity);
        // inflated against a LinearLayout so the bar keeps its own layout_height
        binding = HeaderBarLBackCTabLayoutBinding.inflate(LayoutInflater.from(activity), new LinearLayout(activity), false);
        setView(binding.getRoot());
        binding.ivLeft.setOnClickListener(v -> activity.finish());
    }
}
