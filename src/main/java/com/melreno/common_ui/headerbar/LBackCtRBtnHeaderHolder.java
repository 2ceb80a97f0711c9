package com.melreno.common_ui.headerbar;

import android.app.Activity;
import android.view.LayoutInflater;

import com.melreno.common_ui.databinding.HeaderBarLBackCtRBtnBinding;
import com.melreno.library.widget.headerbar.BaseHeaderBarHolder;

/**
 * 左返回、中间标题、右侧按钮的头部栏，返回键关闭页面。
 */
public class LBackCtRBtnHeaderHolder extends BaseHeaderBarHolder {

    public final HeaderBarLBackCtRBtnBinding binding;

    public LBackCtRBtnHeaderHolder(Activity activity) {
        super(activity);
        binding = HeaderBarLBackCtRBtnBinding.inflate(LayoutInflater.from(activity));
        setView(binding.getRoot());
        binding.ivLeft.setOnClickListener(v -> activity.finish());
    }
}
