/*
 * Switches between an empty-state view and a content view by changing their visibility. The two
 * methods mirror each other, and GONE releases the hidden view's layout space.
 */
package com.melreno.common_ui.utils;

import android.view.View;

/**
 * 在空数据视图和内容视图之间切换。
 */
public class NoDataViewHelper {

    private final View noDataView;
    private final View contentView;

    /**
     * Both views must be non-null, because every switch touches both of them.
     */
    public NoDataViewHelper(View noDataView, View contentView) {
        this.noDataView = noDataView;
        this.contentView = contentView;
    }

    public void setToNoData() {
        noDataView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    public void setToHasData() {
        noDataView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }
}
