/*
 * View contract that adds the container where the initial loading state is shown.
 */
package com.melreno.library.mvp.view;

import android.view.View;

/**
 * 需要初始加载状态（加载中/失败重试）的 View，返回承载加载状态的容器。
 */
public interface NeedsInitLoadingView<P> extends BaseView<P> {
    View getLoadingViewContainer();
}
