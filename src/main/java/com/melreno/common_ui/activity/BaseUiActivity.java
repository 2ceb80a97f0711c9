/*
 * Base activity that builds the window itself. onCreate asks the subclass for its content view and
 * puts the optional header bar above a FrameLayout that wraps that content. It then sets the
 * result as the window content and binds ButterKnife fields. Subclasses create their view in
 * getContentView() and override getHeaderBarHolder() to add a header.
 */
package com.melreno.common_ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.melreno.library.BaseActivity;
import com.melreno.library.widget.headerbar.BaseHeaderBarHolder;

/**
 * 带头部栏的页面基类：头部在上，getContentView() 的内容在下，内容外包一层 FrameLayout 供加载视图覆盖。
 */
public abstract class BaseUiActivity extends BaseActivity {

    /**
     * getContentView() 返回的内容视图，也是加载视图的容器。
     */
    protected View contentView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContentView() runs after BaseActivity.onCreate, so fields a subclass sets inside it
        // are ready only once this super.onCreate returns.
        contentView = getContentView();
        BaseHeaderBarHolder headerBarHolder = getHeaderBarHolder();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (headerBarHolder != null && headerBarHolder.getView() != null) {
            root.addView(headerBarHolder.getView());
        }
        FrameLayout contentContainer = new FrameLayout(this);
        if (contentView != null) {
            contentContainer.addView(contentView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Height 0 with weight 1 makes the content fill all the space left under the header.
        root.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // ButterKnife binds after setContentView because it finds views in the activity's current
        // hierarchy.
        ButterKnife.bind(this);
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
}
