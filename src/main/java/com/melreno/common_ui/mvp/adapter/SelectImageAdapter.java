/*
 * Keeps a grid of picked media followed by an "add" tile; the tile opens the picture picker, and
 * each picked image starts uploading at once. The data list is the only shared state. On their
 * image path, addMedia and removeImage both strip the tile, change the list, append a tile again
 * while fewer than maxCount items remain, and then redraw everything. The video flag puts the grid
 * into single-video mode: it is set when the first picked item is a video, and removeImage clears
 * it once nothing is left. getData and getImageBeanData read the same list and differ only in
 * whether an image must already carry its uploaded url.
 */
package com.melreno.common_ui.mvp.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.common_ui.R;
import com.melreno.common_ui.databinding.ItemAddImageBinding;
import com.melreno.common_ui.response.ImageBean;
import com.melreno.common_ui.response.UploadDemanResponse;
import com.melreno.common_ui.utils.GlideEngine;
import com.melreno.library.network.net.common.DefaultObserver;
import com.melreno.library.utils.RxSchedulersTool;
import com.melreno.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布时的选图网格：“添加”格打开相册，可选最多 maxCount 张图片，或在未选图片时选一段视频。
 * 图片选中后立即上传，上传成功的图片带有服务器返回的相对路径；视频不在这里上传。
 */
public class SelectImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes: getItemViewType maps the add tile to TYPE_ADD and every other item to
     * TYPE_IMAGE.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_IMAGE = 2;

    private final Context context;
    /**
     * Upper limit for the grid. openGallery lets the picker choose only maxCount minus the items
     * already present, e.g. 9 minus 3 allows 6 more.
     */
    private final int maxCount;
    private final List<ImageBean> data = new ArrayList<>();
    /**
     * True while the grid holds a picked video instead of images. addMedia decides it from the
     * picker's result.
     */
    private boolean video;

    public SelectImageAdapter(Context context, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
    }

    /**
     * 替换全部数据（可包含“添加”格）。
     */
    public void refreshData(List<ImageBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public boolean isVideo() {
        return video;
    }

    /**
     * 已上传成功的图片（视频时为所选视频），不含“添加”格。
     */
    public List<ImageBean> getData() {
        List<ImageBean> list = new ArrayList<>();
        for (ImageBean bean : data) {
            // In image mode an image counts only after its upload has stored a non-empty url, so
            // images still uploading are left out. In video mode the video has no url and is kept
            // anyway.
            if (!bean.isAdd() && (video || !TextUtils.isEmpty(bean.getUrl()))) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 选中的全部图片或视频，不含“添加”格。
     */
    public List<ImageBean> getImageBeanData() {
        List<ImageBean> list = new ArrayList<>();
        for (ImageBean bean : data) {
            if (!bean.isAdd()) {
                list.add(bean);
            }
        }
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).isAdd() ? TYPE_ADD : TYPE_IMAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_ADD) {
            view = ItemAddImageBinding.inflate(LayoutInflater.from(context), parent, false).getRoot();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_select_image, parent, false);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageBean bean = data.get(position);
        if (bean.isAdd()) {
            // The tile has no delete button, so a click anywhere on it opens the picker.
            holder.itemView.setOnClickListener(v -> openGallery());
            return;
        }
        LocalMedia media = bean.getLocalMedia();
        // Thumbnails come from the local file path, not the uploaded url, so they appear before
        // the upload finishes.
        GlideEngine.createGlideEngine().loadGridImage(context, media.getPath(), holder.itemView.findViewById(R.id.iv_image));
        // The listener captures the bean, not the position, so it still removes the right item
        // after earlier removals have shifted the list.
        holder.itemView.findViewById(R.id.iv_delete).setOnClickListener(v -> removeImage(bean));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private int imageCount() {
        // Counts every non-tile item, whether uploaded or not.
        return getImageBeanData().size();
    }

    private void openGallery() {
        // With nothing picked yet, the picker offers images and videos (at most one video). Once
        // anything is in the grid it offers images only, so a video can only be the first and only
        // pick.
        int count = imageCount();
        // The cast needs the adapter to be built with an Activity context; any other context
        // throws ClassCastException here.
        PictureSelector.create((Activity) context)
                .openGallery(count == 0 ? PictureMimeType.ofAll() : PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isWithVideoImage(false)
                .maxSelectNum(maxCount - count)
                .maxVideoSelectNum(1)
                .compress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        addMedia(result);
                    }

                    // Cancelling leaves the grid unchanged.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void addMedia(List<LocalMedia> result) {
        // An empty or null result returns early, so the add tile stays where it is.
        if (result == null || result.isEmpty()) {
            return;
        }
        // The tile is removed first so that new items go before it; a fresh tile is appended
        // afterwards.
        removeAddTile();
        // Only the first item's MIME type is checked. A video pick replaces the whole list with
        // that single item and is not uploaded here.
        if (PictureMimeType.isHasVideo(result.get(0).getMimeType())) {
            video = true;
            data.clear();
            data.add(toBean(result.get(0)));
        } else {
            for (LocalMedia media : result) {
                ImageBean bean = toBean(media);
                // The bean is added before its upload starts, so a failed upload can still find it
                // in data and remove it.
                data.add(bean);
                upload(bean);
            }
            // Example with maxCount 9: 8 items after picking bring the tile back as the ninth
            // cell, while 9 items leave no tile.
            if (data.size() < maxCount) {
                data.add(addTile());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Called by a cell's delete button and by a failed upload.
     */
    private void removeImage(ImageBean bean) {
        data.remove(bean);
        removeAddTile();
        // An empty grid leaves video mode, so the next pick may again include a video.
        if (data.isEmpty()) {
            video = false;
        }
        if (data.size() < maxCount) {
            data.add(addTile());
        }
        notifyDataSetChanged();
    }

    private void removeAddTile() {
        // Walks backwards so that removing an index does not skip the element that shifts into its
        // place.
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).isAdd()) {
                data.remove(i);
            }
        }
    }

    private static ImageBean addTile() {
        ImageBean bean = new ImageBean();
        bean.setAdd(true);
        return bean;
    }

    private static ImageBean toBean(LocalMedia media) {
        ImageBean bean = new ImageBean();
        bean.setLocalMedia(media);
        bean.setWidth(media.getWidth());
        bean.setHeight(media.getHeight());
        return bean;
    }

    /**
     * 上传一张图片，成功后记下相对路径；失败则提示并移除该图片。
     */
    private void upload(ImageBean bean) {
        LocalMedia media = bean.getLocalMedia();
        // Uploads the compressed file when the picker produced one, since compression is switched
        // on in openGallery; otherwise it uploads the original file's real path.
        String path = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
        ArtisanRetrofitApi.getInstance().uploadFileToOss("1", new File(path))
                .compose(RxSchedulersTool.io2Main())
                .subscribe(new DefaultObserver<UploadDemanResponse>() {
                    @Override
                    public void onSuccess(UploadDemanResponse response) {
                        // Only the first entry of the response's data list is used, and it becomes
                        // this image's url.
                        bean.setUrl(response.getData().get(0).getUrl());
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        ToastUtils.show(context, "图片上传失败");
                        // The image may already be gone, e.g. deleted by the user while its upload
                        // was running, so it is removed only if still present.
                        if (data.contains(bean)) {
                            removeImage(bean);
                        }
                    }
                });
    }
}
