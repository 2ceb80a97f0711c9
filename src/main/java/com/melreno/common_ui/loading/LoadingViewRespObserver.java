/*
 * Shows a white loading overlay while a request runs and swaps it for a retry view on failure.
 * onSubscribe adds the loading view and onSuccess removes every overlay. onFailed runs the base
 * handler, then replaces the loading view with the fail view. The retry click clears the overlays
 * before calling onRetryClick, so the next request can show its own loading view.
 */
package com.melreno.common_ui.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melreno.common_ui.R;
import com.melreno.common_ui.databinding.LoadingProgressbarVerticalMaterialBinding;
import com.melreno.library.network.net.common.DefaultObserver;

import io.reactivex.disposables.Disposable;

/**
 * 请求期间在容器上盖一层加载视图；失败时换成失败视图，点击重试调用 onRetryClick()。
 * 容器本身是 FrameLayout（BaseUiFragment.rootView）时盖在容器里，否则盖在其父布局
 * （BaseUiActivity 包在 contentView 外的 FrameLayout）里。
 */
public abstract class LoadingViewRespObserver<T> extends DefaultObserver<T> {

    private final Context context;
    private final View container;
    private View loadingView;
    private View failView;

    public LoadingViewRespObserver(Context context, View container) {
        this.context = context;
        this.container = container;
    }

    /**
     * 点击失败视图的重试时调用，子类在这里重新发起请求。
     */
    protected abstract void onRetryClick();

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        showLoadingView();
    }

    /**
     * Overrides without calling super; a subclass that overrides onSuccess must call this version
     * or the overlays stay up.
     */
    @Override
    public void onSuccess(T response) {
        cancelLoadingView();
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        showLoadingFailView();
    }

    private ViewGroup host() {
        if (container == null) {
            return null;
        }
        // The check is an exact class match: a subclass of FrameLayout falls through to the parent
        // branch.
        if (container.getClass() == FrameLayout.class) {
            return (ViewGroup) container;
        }
        return container.getParent() instanceof ViewGroup ? (ViewGroup) container.getParent() : null;
    }

    private void addOverlay(View overlay) {
        ViewGroup host = host();
        // With no host the overlay is never attached, yet the caller keeps its reference, so a
        // later showLoadingView returns early.
        if (host == null) {
            return;
        }
        // 拦截点击，避免点到下面尚未加载好的内容
        overlay.setClickable(true);
        host.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeOverlay(View overlay) {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    private void showLoadingView() {
        // Keeps a second loading overlay from stacking when onSubscribe runs again before the
        // first is removed.
        if (loadingView != null) {
            return;
        }
        loadingView = LoadingProgressbarVerticalMaterialBinding.inflate(LayoutInflater.from(context)).getRoot();
        loadingView.setBackgroundResource(R.color.white);
        addOverlay(loadingView);
    }

    public void cancelLoadingView() {
        removeOverlay(loadingView);
        loadingView = null;
        removeOverlay(failView);
        failView = null;
    }

    public void showLoadingFailView() {
        removeOverlay(loadingView);
        loadingView = null;
        if (failView != null) {
            return;
        }
        failView = LayoutInflater.from(context).inflate(R.layout.layout_loading_fail, null, false);
        failView.findViewById(R.id.tv_retry).setOnClickListener(v -> {
            // Clearing first resets loadingView to null, so the request started by onRetryClick
            // can add a fresh loading overlay.
            cancelLoadingView();
            onRetryClick();
        });
        addOverlay(failView);
    }
}
