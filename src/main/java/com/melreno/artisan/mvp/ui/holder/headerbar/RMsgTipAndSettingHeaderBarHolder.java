/*
 * Builds a header bar from a data-binding layout and makes its root the holder's view before the
 * icons are styled. The first right-hand slot gets a message icon but its container is hidden, and
 * the second slot shows a settings icon.
 */
package com.melreno.artisan.mvp.ui.holder.headerbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.melreno.artisan.R;
import com.melreno.common_ui.databinding.HeaderBarRiRiHasCountIconBinding;
import com.melreno.library.widget.headerbar.BaseHeaderBarHolder;

public class RMsgTipAndSettingHeaderBarHolder extends BaseHeaderBarHolder {


    public final HeaderBarRiRiHasCountIconBinding binding;


    public RMsgTipAndSettingHeaderBarHolder(Context context) {
        super(context);

        //data binding
        binding = HeaderBarRiRiHasCountIconBinding.inflate(LayoutInflater.from(context));
        setView(binding.getRoot());

        initView();
    }

    private void initView() {
        binding.ivRight1.setImageResource(R.mipmap.xiaoxi_5);
        binding.clRight1.setVisibility(View.GONE);


        binding.ivRight1.getLayoutParams();


        binding.ivRight2.setImageResource(R.mipmap.icon_setting_1);


    }


}
