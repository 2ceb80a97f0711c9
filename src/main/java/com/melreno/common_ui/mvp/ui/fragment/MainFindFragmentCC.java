/*
 * Answers refresh requests for one tab of the discover page over EventBus. Every instance receives
 * each MainItemRefreshCC, but only the one whose getTabPosition matches the event's position posts
 * a MainItemRefreshCompleteCC. Registration lasts from onCreate to onDestroy, so the fragment
 * keeps replying even while its view is destroyed. Subclasses change only the position.
 */
package com.melreno.common_ui.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melreno.common_ui.bean.event.MainItemRefreshCC;
import com.melreno.common_ui.bean.event.MainItemRefreshCompleteCC;
import com.melreno.common_ui.widget.NotDataCommonViewCC;
import com.melreno.library.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现页的“发现”标签（位置 0）：收到本标签的 MainItemRefreshCC 后回复 MainItemRefreshCompleteCC。
 */
public class MainFindFragmentCC extends BaseFragment {

    /**
     * 本标签在发现页中的位置
     */
    protected int getTabPosition() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is always the no-data view, so a refresh completes at once with nothing loaded.
        return new NotDataCommonViewCC(requireContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainItemRefresh(MainItemRefreshCC event) {
        if (event.position == getTabPosition()) {
            // The reply carries the incoming isRefresh flag unchanged.
            EventBus.getDefault().post(new MainItemRefreshCompleteCC(event.isRefresh));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
