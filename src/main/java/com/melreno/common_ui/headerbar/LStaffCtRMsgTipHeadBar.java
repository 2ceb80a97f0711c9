/*
 * Inflates HeaderBarLStaffCtRMsgTipBinding and registers its root with setView. Unlike the
 * back-button bars it attaches no listeners, so every click handler is set by callers through the
 * public binding.
 */
package com.melreno.common_ui.headerbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melreno.common_ui.databinding.HeaderBarLStaffCtRMsgTipBinding;
import com.melreno.library.widget.headerbar.BaseHeaderBarHolder;

/**
 * 左侧客服按钮、中间标题、右侧带未读数的消息图标的头部栏，点击由调用方设置。
 */
public class LStaffCtRMsgTipHeadBar extends BaseHeaderBarHolder {

    public final HeaderBarLStaffCtRMsgTipBinding binding;

    public LStaffCtRMsgTipHeadBar(Context context) {
        super(context);
        // inflated against a LinearLayout so the bar keeps its own layout_height
        binding = HeaderBarLStaffCtRMsgTipBinding.inflate(LayoutInflater.from(context), new LinearLayout(context), false);
        setView(binding.getRoot());
    }
}
