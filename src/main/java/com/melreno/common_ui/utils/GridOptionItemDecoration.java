/*
 * Adds nothing to the artisan module's GridOptionItemDecoration; all spacing comes from that
 * parent, which takes the same constructor arguments.
 */
package com.melreno.common_ui.utils;

import android.content.Context;

/**
 * 网格选项间距：与 artisan 的 GridOptionItemDecoration 是同一个东西，common_ui 的调用方从这里使用。
 */
public class GridOptionItemDecoration extends com.melreno.artisan.mvp.ui.widget.GridOptionItemDecoration {

    public GridOptionItemDecoration(Context context, int spanCount) {
        super(context, spanCount);
    }
}
