/*
 * Builds the fragment's view in code: a vertical LinearLayout with the optional header bar on top
 * and the subclass's content below. That LinearLayout is wrapped in a plain FrameLayout, which is
 * kept in rootView. Subclasses supply content through getContentView, for example via inflateView,
 * and override getHeaderBarHolder to add a bar.
 */
package com.melreno.common_ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.melreno.library.BaseFragment;
import com.melreno.library.widget.headerbar.BaseHeaderBarHolder;

/**
 * 带头部栏的 Fragment 基类：rootView 是一个 FrameLayout，内含头部与 getContentView() 的内容，并作为加载视图的容器。
 */
public abstract class BaseUiFragment extends BaseFragment {

    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View content = getContentView();
        BaseHeaderBarHolder headerBarHolder = getHeaderBarHolder();

        LinearLayout linearLayout = new LinearLayout(inflater.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        if (headerBarHolder != null && headerBarHolder.getView() != null) {
            linearLayout.addView(headerBarHolder.getView());
        }
        if (content != null) {
            // Height 0 with weight 1 lets the content take all the height left after the header.
            linearLayout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(linearLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // rootView's class is exactly FrameLayout, so overlays such as the loading views can be
        // added on top of the whole page.
        rootView = root;
        // Bound only after the tree is complete, so ButterKnife can find views in both the header
        // and the content.
        ButterKnife.bind(this, root);
        return root;
    }

    protected abstract View getContentView();

    /**
     * 默认没有头部栏。
     */
    protected BaseHeaderBarHolder getHeaderBarHolder() {
        return null;
    }

    protected View inflateView(@LayoutRes int layoutRes) {
        return getLayoutInflater().inflate(layoutRes, null, false);
    }

    @Override
    protected void lazyLoad() {
    }
}
