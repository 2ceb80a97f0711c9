/*
 * Adds space pixels to the right and bottom of every item and leaves left and top at zero, so tags
 * in a wrapping layout are separated without a leading margin.
 */
package com.melreno.common_ui.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 每项右边和下边留出 space（px）的间距，用于流式排列的标签。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item in each row also gets the right spacing.
        outRect.right = space;
        outRect.bottom = space;
    }
}
