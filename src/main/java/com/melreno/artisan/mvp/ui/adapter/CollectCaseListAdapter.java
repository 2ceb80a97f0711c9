/*
 * Shows collected cases as cards: author name and avatar, a cover image, title, space and area,
 * estate name and a collected or not-collected star. onBindViewHolder fills the text and passes
 * the cover to displayImage. displayImage loads it with Glide, applying centre crop and rounded
 * corners, and falls back to an error image. The star, the whole card and the avatar ids are
 * registered with bindOnClickListener on every bind.
 */
package com.melreno.artisan.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melreno.artisan.R;
import com.melreno.common_ui.api.ConstUtils;
import com.melreno.common_ui.bean.CollectCaseItem;
import com.melreno.common_ui.bean.HouseInfoBean;
import com.melreno.common_ui.databinding.ItemCollectionCaseListBinding;
import com.melreno.common_ui.utils.ImageUtils;
import com.melreno.library.base.adapter.BaseRvAdapter;
import com.melreno.library.base.viewholder.ViewBindingViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CollectCaseListAdapter extends BaseRvAdapter<CollectCaseItem, ViewBindingViewHolder<ItemCollectionCaseListBinding>> {
    public CollectCaseListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(ViewBindingViewHolder<ItemCollectionCaseListBinding> vh, int position, CollectCaseItem item) {
        ItemCollectionCaseListBinding binding = vh.binding;

        binding.tvUserName.setText(item.getUser_name());
        ImageUtils.loadImageHead(mContext, item.getAvatar(), binding.ivImageHead);
        displayImage(item, binding);
        binding.tvTitle.setText(item.getTitle());

        // getHouse_info() is used without a null check, so each item must carry house info. The
        // area text joins space name and area with a hyphen; for example, space "Kitchen" and area
        // 12 give "Kitchen-12".
        HouseInfoBean houseInfo = item.getHouse_info();
        binding.tvArea.setText(houseInfo.getSpace_name() + "-" + houseInfo.getArea());

        binding.tvHouse.setText(houseInfo.getEstate_name());

        // Both branches set the icon, so a recycled card never keeps the previous item's star.
        if (item.isCollect()) {
            binding.ivOperationCollect.setImageResource(R.mipmap.icon_star_red);
        } else {
            binding.ivOperationCollect.setImageResource(R.mipmap.iocn_not_follow);
        }
        bindOnClickListener(vh, R.id.iv_operation_collect, R.id.item_view, R.id.iv_image_head);
    }

    private void displayImage(CollectCaseItem item, ItemCollectionCaseListBinding binding) {
        // Radius 20 with margin 0 on all corners. Centre crop comes first in the chain, so the
        // corners are rounded on the cropped image.
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL);
        MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(), roundedCornersTransformation,roundedCornersTransformation);
        Glide.with(mContext)
                .load(ConstUtils.getImageUrlHost() + item.getImage())
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .error(R.mipmap.icon_myhouse_back)
                .into(binding.ivImage);
    }

    @Override
    public ViewBindingViewHolder<ItemCollectionCaseListBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCollectionCaseListBinding binding = ItemCollectionCaseListBinding.inflate(getInflater(), parent, false);
        return new ViewBindingViewHolder<ItemCollectionCaseListBinding>(binding);
    }
}
