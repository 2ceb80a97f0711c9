/*
 * Loads images with Glide after resolving each address through getFullUrl. The head loaders crop
 * to a circle and use the default avatar. The rounded loaders clamp the radius to at least 1px.
 * transformationImageBean turns picker grid entries into upload records.
 */
package com.melreno.common_ui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.melreno.common_ui.R;
import com.melreno.common_ui.api.ConstUtils;
import com.melreno.common_ui.response.ImageBean;
import com.melreno.common_ui.response.UploadImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Glide 图片加载。服务器返回的相对路径会加上图片域名，完整地址和本地文件原样加载。
 */
public class ImageUtils {

    /**
     * 相对路径补上 ConstUtils.getImageUrlHost()；带协议的地址和已存在的本地文件不变。
     */
    private static String getFullUrl(String url) {
        // Empty values, anything containing :// and paths of existing local files are returned
        // unchanged. The file check touches the file system on the calling thread, and a path that
        // happens to exist locally loads as a file.
        if (TextUtils.isEmpty(url) || url.contains("://") || new File(url).exists()) {
            return url;
        }
        String host = ConstUtils.getImageUrlHost();
        // Avoids a double slash: a host ending in / plus /a.jpg gives host + a.jpg. If neither
        // side has a slash, the two parts are joined with none.
        if (host.endsWith("/") && url.startsWith("/")) {
            url = url.substring(1);
        }
        return host + url;
    }

    /**
     * 圆形头像，加载中和失败时显示默认头像。
     */
    public static void loadImageHead(Context context, String url, ImageView imageView) {
        Glide.with(context).load(getFullUrl(url))
                .placeholder(R.mipmap.icon_default_head)
                .error(R.mipmap.icon_default_head)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /**
     * Skips host resolution, and sets the default head only as a placeholder, with no error image.
     */
    public static void loadImageHeadLocal(Context context, String filePath, ImageView imageView) {
        Glide.with(context).load(new File(filePath))
                .placeholder(R.mipmap.icon_default_head)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /**
     * 圆角图片，radius 单位为 px。
     */
    public static void loadRoundedImage(Context context, int radius, String url, ImageView imageView) {
        // Glide's RoundedCorners needs a positive radius, so 0 or a negative value becomes 1px.
        Glide.with(context).load(getFullUrl(url))
                .transform(new RoundedCorners(Math.max(radius, 1)))
                .into(imageView);
    }

    public static void loadRoundedImageCenterCrop(Context context, int radiusPx, String url, ImageView imageView) {
        // CenterCrop runs first, so the corners are rounded on the cropped bitmap rather than on
        // the full image.
        Glide.with(context).load(getFullUrl(url))
                .transform(new CenterCrop(), new RoundedCorners(Math.max(radiusPx, 1)))
                .into(imageView);
    }

    /**
     * 选图网格里已上传的图片转成发布接口要的列表，“添加”格和未上传的跳过。
     */
    public static List<UploadImageBean> transformationImageBean(List<ImageBean> imageBeans) {
        List<UploadImageBean> uploadImageBeans = new ArrayList<>();
        // Null input gives an empty list, never null.
        if (imageBeans == null) {
            return uploadImageBeans;
        }
        for (ImageBean bean : imageBeans) {
            // Skips the add cell and entries without a url; for example [add, a.jpg, empty] yields
            // one bean, for a.jpg.
            if (!bean.isAdd() && !TextUtils.isEmpty(bean.getUrl())) {
                uploadImageBeans.add(new UploadImageBean(bean.getUrl(), bean.getWidth(), bean.getHeight()));
            }
        }
        return uploadImageBeans;
    }
}
