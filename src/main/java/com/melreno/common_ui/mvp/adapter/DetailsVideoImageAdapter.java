/*
 * Shows a list of images as RecyclerView cells, each loaded into iv_image with rounded corners and
 * center crop. refreshData copies the given items into the adapter's own list and redraws every
 * cell. Later changes to the caller's list therefore do not appear until refreshData is called
 * again. Cells use plain anonymous view holders, so the image view is looked up again on every
 * bind.
 */
package com.melreno.common_ui.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melreno.common_ui.R;
import com.melreno.common_ui.response.ImageDataBean;
import com.melreno.common_ui.utils.ImageUtils;
import com.melreno.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情里的图片缩略图网格（正方形、圆角），路径由 ImageUtils 补全图片域名。
 */
public class DetailsVideoImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<ImageDataBean> data = new ArrayList<>();

    public DetailsVideoImageAdapter(Context context) {
        this.context = context;
    }

    public void refreshData(List<ImageDataBean> list) {
        // A null list empties the grid instead of throwing.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_details_image, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView imageView = holder.itemView.findViewById(R.id.iv_image);
        // The position always fits data, because getItemCount reports data's size. The 4 dp corner
        // radius is turned into pixels for the current screen before loading.
        ImageUtils.loadRoundedImageCenterCrop(context, ScreenUtils.dpToPxInt(context, 4), data.get(position).getUrl(), imageView);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
