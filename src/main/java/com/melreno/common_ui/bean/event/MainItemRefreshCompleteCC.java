/*
 * Completion signal whose single public flag tells which of the two actions has just ended.
 */
package com.melreno.common_ui.bean.event;

/**
 * 发现页标签页的刷新 / 加载已完成
 */
public class MainItemRefreshCompleteCC {

    public boolean isRefresh;

    public MainItemRefreshCompleteCC(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
