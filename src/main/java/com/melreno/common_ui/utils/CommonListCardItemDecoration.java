/*
 * Spaces a vertical card list. Every item gets 12dp on the left and right and 10dp above it, and
 * only the last item also gets 10dp below, so the gap between two cards is 10dp rather than
 * doubled.
 */
package com.melreno.common_ui.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melreno.library.utils.ScreenUtils;

/**
 * 纵向卡片列表的间距：左右 12dp，卡片之间及首尾 10dp。
 */
public class CommonListCardItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;

    public CommonListCardItemDecoration(Context context) {
        horizontal = ScreenUtils.dpToPxInt(context, 12);
        vertical = ScreenUtils.dpToPxInt(context, 10);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = horizontal;
        outRect.right = horizontal;
        outRect.top = vertical;
        // Compared with the adapter's item count from state, so the bottom margin goes to the last
        // adapter item, not to the last visible child.
        if (position == state.getItemCount() - 1) {
            outRect.bottom = vertical;
        }
    }
}
