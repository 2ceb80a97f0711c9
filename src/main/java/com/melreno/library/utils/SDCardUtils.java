/*
 * Picks a cache directory, preferring external storage.
 */
package com.melreno.library.utils;

import android.content.Context;

import java.io.File;

public class SDCardUtils {

    /**
     * 外部缓存目录，不可用时退回内部缓存目录。
     */
    public static File getExternalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        // The external directory is null when shared storage is unavailable.
        return dir != null ? dir : context.getCacheDir();
    }
}
