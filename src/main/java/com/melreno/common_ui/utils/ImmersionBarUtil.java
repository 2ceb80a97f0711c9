/*
 * Applies one of two status-bar styles through ImmersionBar. Each method builds its settings and
 * applies them in a single init call, and both styles use dark status-bar text.
 */
package com.melreno.common_ui.utils;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;
import com.melreno.common_ui.R;

/**
 * 状态栏设置。
 */
public class ImmersionBarUtil {

    /**
     * 白色状态栏、深色文字，内容从状态栏下方开始。
     */
    public static void activityStatusBarWhite(Activity activity) {
        // fitsSystemWindows pads the content below the bar, so the layout needs no top inset of
        // its own.
        ImmersionBar.with(activity)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 透明状态栏、深色文字，内容延伸到状态栏下。
     */
    public static void activityStatusBar(Activity activity) {
        // Without fitsSystemWindows, the layout itself must leave room under the status bar.
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }
}
