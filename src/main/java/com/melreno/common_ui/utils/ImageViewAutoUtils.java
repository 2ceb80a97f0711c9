/*
 * Sizes an ImageView from an image's pixel dimensions: the longer side becomes half the screen
 * width and the shorter side keeps the image's ratio.
 */
package com.melreno.common_ui.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melreno.common_ui.response.ImageDataBean;
import com.melreno.library.utils.ScreenUtils;

/**
 * 按图片宽高比设置 ImageView 尺寸：长边为屏宽的一半，宽高未知时为正方形。
 */
public class ImageViewAutoUtils {

    public static void imageViewAuto(ImageView imageView, ImageDataBean bean, Context context) {
        int maxSide = ScreenUtils.getScreenWidthInPx(context) / 2;
        int width = maxSide;
        int height = maxSide;
        // Missing or non-positive dimensions fall back to a square. Example: on a 1080px screen,
        // an 800x400 image gives 540x270, using integer division.
        if (bean != null && bean.getWidth() > 0 && bean.getHeight() > 0) {
            if (bean.getWidth() >= bean.getHeight()) {
                height = maxSide * bean.getHeight() / bean.getWidth();
            } else {
                width = maxSide * bean.getWidth() / bean.getHeight();
            }
        }
        // The view must already have layout params, for example from being inflated into a parent;
        // otherwise params is null.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
    }
}
