/*
 * Binds company items to ItemJoinCompanyListBinding rows. onCreateViewHolder inflates the row
 * binding without attaching it to the parent. onBindViewHolder loads the logo through a
 * rounded-image helper and fills the name, address and distance. This adapter registers no click
 * ids.
 */
package com.melreno.artisan.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.melreno.artisan.databinding.ItemJoinCompanyListBinding;
import com.melreno.common_ui.bean.CompanyItem;
import com.melreno.common_ui.utils.ImageUtils;
import com.melreno.library.base.adapter.BaseRvAdapter;
import com.melreno.library.base.viewholder.ViewBindingViewHolder;

/**
 * Companies to join: each row shows the logo, name, address and distance.
 */
public class CompanyListJoinAdapter extends BaseRvAdapter<CompanyItem, ViewBindingViewHolder<ItemJoinCompanyListBinding>> {

    public CompanyListJoinAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(ViewBindingViewHolder<ItemJoinCompanyListBinding> vh, int position, CompanyItem bean) {
        ItemJoinCompanyListBinding binding = vh.binding;
        ImageUtils.loadRoundedImage(mContext, 1, bean.getLogo(), binding.ivCompanyHead);
        binding.tvCompanyName.setText(bean.getCompany_name());
        binding.tvAddress.setText(bean.getAddress());
        // The distance is concatenated as it is, with no rounding, before the kilometre suffix; a
        // distance of 2.5 shows "2.5km".
        binding.tvDistance.setText(bean.getDistance() + "km");
    }

    @Override
    public ViewBindingViewHolder<ItemJoinCompanyListBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemJoinCompanyListBinding binding = ItemJoinCompanyListBinding.inflate(getInflater(), parent, false);
        return new ViewBindingViewHolder<ItemJoinCompanyListBinding>(binding);
    }
}
