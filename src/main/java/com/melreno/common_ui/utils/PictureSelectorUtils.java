/*
 * Hands a video url to PictureSelector's external video player, started from the given activity.
 */
package com.melreno.common_ui.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;

/**
 * PictureSelector 的预览入口。
 */
public class PictureSelectorUtils {

    /**
     * 播放网络视频。
     */
    public static void previewUrlVideo(Activity activity, String url) {
        PictureSelector.create(activity).externalPictureVideo(url);
    }
}
