/*
 * Shows collected notes as cards with a cover whose height follows its aspect ratio, a title, the
 * author's avatar and name, and a star for collected state. Glide decodes the cover as a bitmap
 * into a SimpleTarget, whose callback sizes the ImageView and then sets the bitmap. The target is
 * stored as a view tag under R.id.iv_image, so the next bind of the same row clears it first. Only
 * the star's id is registered with bindOnClickListener.
 */
package com.melreno.artisan.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melreno.artisan.R;
import com.melreno.common_ui.api.ConstUtils;
import com.melreno.common_ui.bean.CollectNoteItem;
import com.melreno.common_ui.databinding.ItemCollectionNodeListBinding;
import com.melreno.common_ui.utils.ImageUtils;
import com.melreno.library.base.adapter.BaseRvAdapter;
import com.melreno.library.base.viewholder.ViewBindingViewHolder;
import com.melreno.library.utils.ScreenUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CollectNoteListAdapter extends BaseRvAdapter<CollectNoteItem, ViewBindingViewHolder<ItemCollectionNodeListBinding>> {

    public CollectNoteListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(ViewBindingViewHolder<ItemCollectionNodeListBinding> vh, int position, CollectNoteItem item) {
        ItemCollectionNodeListBinding binding = vh.binding;
        displayImage(item, binding);
        binding.ivTitle.setText(item.getTitle() + "");
        ImageUtils.loadImageHead(mContext, item.getAvatar(), binding.ivImageHead);
        binding.tvUserName.setText(item.getUser_name());
        // Both branches set the star, so a recycled row shows this note's collected state.
        if (item.isCollect()) {
            binding.ivOperationCollect.setImageResource(R.mipmap.icon_star_red);
        } else {
            binding.ivOperationCollect.setImageResource(R.mipmap.iocn_not_follow);
        }
        bindOnClickListener(vh, R.id.iv_operation_collect);
    }

    private void displayImage(CollectNoteItem item, ItemCollectionNodeListBinding binding) {
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL);
        MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(), roundedCornersTransformation,roundedCornersTransformation);
        // Loaded as a bitmap into a custom target so the view size can be set from the decoded
        // bitmap before it is displayed. The target is kept on the view, so a recycled row first
        // cancels the load that it started for an earlier note.
        Object earlier = binding.ivImage.getTag(R.id.iv_image);
        // Clearing the old target stops its callback from resizing this view with an earlier
        // note's bitmap after the row has been reused.
        if (earlier instanceof SimpleTarget) Glide.with(mContext).clear((SimpleTarget<?>) earlier);
        // Glide's into() returns the target it was given, so the tag holds the request now bound
        // to this view.
        binding.ivImage.setTag(R.id.iv_image, Glide.with(mContext)
                .asBitmap()
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .load(ConstUtils.getImageUrlHost() + item.getImage())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Two-column width; the height keeps the bitmap's aspect ratio
                        ViewGroup.LayoutParams layoutParams = binding.ivImage.getLayoutParams();
                        int screenWidth = ScreenUtils.getScreenWidthInPx(mContext);
                        // The subtraction and halving are integer arithmetic before the float
                        // conversion; a 1080 px screen gives (1080 - 150) / 2 = 465.
                        float imageWidth = (screenWidth - 150) / 2;
                        layoutParams.width = (int) imageWidth;
                        // The scale maps the bitmap's width onto the column width. A 600x800
                        // bitmap at width 465 gives scale 0.775 and a height of 620.
                        float scale = (imageWidth + 0.0f) / resource.getWidth();
                        layoutParams.height = (int) (resource.getHeight() * scale);
                        // Setting the params requests a new layout at the computed size before the
                        // bitmap is shown.
                        binding.ivImage.setLayoutParams(layoutParams);
                        binding.ivImage.setImageBitmap(resource);
                    }
                }));
    }

    @Override
    public ViewBindingViewHolder<ItemCollectionNodeListBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCollectionNodeListBinding binding = ItemCollectionNodeListBinding.inflate(getInflater(), parent, false);
        return new ViewBindingViewHolder<ItemCollectionNodeListBinding>(binding);
    }
}
