/*
 * Shows collected work orders as rows: project name, rounded image, location, employer name and
 * avatar, and a collected star. The status text view is hidden on every bind. The star, the whole
 * row and the employer avatar ids are registered with bindOnClickListener.
 */
package com.melreno.artisan.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melreno.artisan.R;
import com.melreno.artisan.databinding.ItemCollectWorkOrderBinding;
import com.melreno.common_ui.bean.CollectWorkOrderItem;
import com.melreno.common_ui.utils.ImageUtils;
import com.melreno.library.base.adapter.BaseRvAdapter;
import com.melreno.library.base.viewholder.ViewBindingViewHolder;
import com.melreno.library.utils.StringUtils;

public class CollectWorkOrderListAdapter extends BaseRvAdapter<CollectWorkOrderItem, ViewBindingViewHolder<ItemCollectWorkOrderBinding>> {

    public CollectWorkOrderListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(ViewBindingViewHolder<ItemCollectWorkOrderBinding> vh, int position, CollectWorkOrderItem item) {
        ItemCollectWorkOrderBinding binding = vh.binding;
        binding.tvProjectName.setText(item.getName());

        ImageUtils.loadRoundedImage(mContext, 1, item.getImage(), binding.ivWorkOrderImg);
        // Set to INVISIBLE on each bind, so the status view keeps its space but never shows in
        // this list.
        binding.tvStatus.setVisibility(View.INVISIBLE);

        // Each part goes through StringUtils.nullStrToEmpty before joining. City and district run
        // together and a single space separates the estate, so "CityA", "DistB" and "EstateC" give
        // "CityADistB EstateC".
        String location = StringUtils.nullStrToEmpty(item.getCity_name()) + StringUtils.nullStrToEmpty(item.getDistrict_name()) + ' ' + StringUtils.nullStrToEmpty(item.getEstate_name());
        binding.tvLocation.setText(location);
        binding.tvEmployerName.setText(item.getUser_name());
        ImageUtils.loadImageHead(mContext, item.getAvatar(), binding.ivEmployerHead);

        if (item.isCollect()) {
            // Both branches set the icon, so a recycled row never keeps the previous item's star.
            binding.ivOperationCollect.setImageResource(R.mipmap.icon_star_red);
        } else {
            binding.ivOperationCollect.setImageResource(R.mipmap.iocn_not_follow);
        }
        bindOnClickListener(vh, R.id.iv_operation_collect, R.id.item_view, R.id.iv_employer_head);
    }

    @Override
    public ViewBindingViewHolder<ItemCollectWorkOrderBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCollectWorkOrderBinding binding = ItemCollectWorkOrderBinding.inflate(getInflater(), parent, false);
        return new ViewBindingViewHolder<ItemCollectWorkOrderBinding>(binding);
    }
}
