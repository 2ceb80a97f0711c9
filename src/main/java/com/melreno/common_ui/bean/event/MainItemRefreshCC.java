/*
 * isRefresh chooses between the two actions and position names the tab index; both fields are
 * public and non-final.
 */
package com.melreno.common_ui.bean.event;

/**
 * 发现页下拉刷新 / 上拉加载，交给第 position 个标签页的列表去做
 */
public class MainItemRefreshCC {

    public boolean isRefresh;
    public int position;

    public MainItemRefreshCC(boolean isRefresh, int position) {
        this.isRefresh = isRefresh;
        this.position = position;
    }
}
