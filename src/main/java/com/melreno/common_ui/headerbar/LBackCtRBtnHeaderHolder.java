/*
 * Inflates HeaderBarLBackCtRBtnBinding, registers its root with the base holder through setView,
 * and makes the left icon finish the activity. Callers set the title and the right button through
 * the public binding.
 */
package com.melreno.common_ui.headerbar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melreno.common_ui.databinding.HeaderBarLBackCtRBtnBinding;
import com.melreno.library.widget.headerbar.BaseHeaderBarHolder;

/**
 * 左返回、中间标题、右侧按钮的头部栏，返回键关闭页面。
 */
public class LBackCtRBtnHeaderHolder extends BaseHeaderBarHolder {

    public final HeaderBarLBackCtRBtnBinding binding;

    public LBackCtRBtnHeaderHolder(Activity activity) {
        super(activity);
        // inflated against a LinearLayout so the bar keeps its own layout_height
        binding = HeaderBarLBackCtRBtnBinding.inflate(LayoutInflater.from(activity), new LinearLayout(activity), false);
        setView(binding.getRoot());
        binding.ivLeft.setOnClickListener(v -> activity.finish());
    }
}
