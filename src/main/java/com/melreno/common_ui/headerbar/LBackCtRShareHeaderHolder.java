package com.melreno.common_ui.headerbar;

import android.app.Activity;
import android.view.LayoutInflater;

import com.melreno.common_ui.databinding.HeaderBarLBackCtRShareBinding;
import com.melreno.library.widget.headerbar.BaseHeaderBarHolder;

/**
 * 左返回、中间标题、右侧分享图标的头部栏，返回键关闭页面。
 */
public class LBackCtRShareHeaderHolder extends BaseHeaderBarHolder {

    public final HeaderBarLBackCtRShareBinding binding;

    public LBackCtRShareHeaderHolder(Activity activity) {
        super(activity);
        binding = HeaderBarLBackCtRShareBinding.inflate(LayoutInflater.from(activity));
        setView(binding.getRoot());
        binding.ivLeft.setOnClickListener(v -> activity.finish());
    }
}
