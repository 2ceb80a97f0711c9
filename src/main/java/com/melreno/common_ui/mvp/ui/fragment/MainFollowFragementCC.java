/*
 * Gives the same immediate refresh reply as the discover tab, but only for events with position 1.
 */
package com.melreno.common_ui.mvp.ui.fragment;

/**
 * 发现页的“关注”标签（位置 1）
 */
public class MainFollowFragementCC extends MainFindFragmentCC {

    @Override
    protected int getTabPosition() {
        return 1;
    }
}
