/*
 * Item decoration for a fixed-column grid. It puts a gap on the right and top of each item but
 * leaves it off the first row and the last column, so gaps appear only between items.
 */
package com.melreno.artisan.mvp.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melreno.library.utils.ScreenUtils;

public class GridOptionItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 水平间距(dp)
     */
    private float horizontalGapDp = 5.0f;

    private float verticalGapDp = 5.0f;

    private int spanCount;

    private Context context;

    public GridOptionItemDecoration(Context context, int spanCount) {
        this.spanCount = spanCount;
        this.context = context;
    }

    /**
     * Returns this so calls can be chained. The dp values are converted again on every offset
     * pass, so a change applies from the next offset calculation.
     */
    public GridOptionItemDecoration setGap(float horizontalGapDp, float verticalGapDp) {
        this.horizontalGapDp = horizontalGapDp;
        this.verticalGapDp = verticalGapDp;
        return this;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        float horizontalPx = ScreenUtils.dpToPx(context, horizontalGapDp);
        float verticalPx = ScreenUtils.dpToPx(context, verticalGapDp);
        // item顶部和右边留出间距

        outRect.right = (int) horizontalPx;
        outRect.top = (int) verticalPx;
        // 第一行不留顶部间距
        if (position + 1 <= spanCount) {
            outRect.top = 0;
        }

        // 每行最后一列不留右边距
        if ((position + 1) % spanCount == 0) {
            outRect.right = 0;
        }

    }
}
