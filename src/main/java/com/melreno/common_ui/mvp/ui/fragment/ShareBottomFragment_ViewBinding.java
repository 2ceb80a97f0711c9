/*
 * Connects the inflated sheet layout to ShareBottomFragment: the constructor looks up the line
 * container and seven clickable views by id, and findRequiredView throws if any is missing. All
 * seven click listeners call the same onViewClicked, which tells the views apart by id. The views
 * are stored so that unbind, called once when the fragment's views go away, can remove every
 * listener and clear every reference; a second call throws.
 */
package com.melreno.common_ui.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melreno.common_ui.R;

public class ShareBottomFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it as the marker that bindings were already cleared.
     */
    private ShareBottomFragment target;

    /**
     * Each clickable view is kept only so unbind can detach its listener.
     */
    private View copyLinkView;

    private View shareWeixinView;

    private View shareFriendView;

    private View shareQqView;

    private View shareSpaceView;

    private View shareReportView;

    private View cancelView;

    public ShareBottomFragment_ViewBinding(final ShareBottomFragment target, View source) {
        this.target = target;

        View view;
        // Writes straight into the fragment's field, which therefore cannot be private; the
        // description string names the field in the error if the view is missing.
        target.viewLine1 = Utils.findRequiredViewAsType(source, R.id.view_line1, "field 'viewLine1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_copy_link, "method 'onViewClicked'");
        copyLinkView = view;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled, so a fast double tap does not start two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_weixin, "method 'onViewClicked'");
        shareWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_friend, "method 'onViewClicked'");
        shareFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shaer_qq, "method 'onViewClicked'");
        shareQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_space, "method 'onViewClicked'");
        shareSpaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_report, "method 'onViewClicked'");
        shareReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ShareBottomFragment target = this.target;
        // Guards against a repeated unbind rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views so that a second call fails at the check above.
        this.target = null;

        target.viewLine1 = null;

        // Removing each listener drops the anonymous listener's hold on the fragment, so the
        // fragment can be released even while the views still exist.
        copyLinkView.setOnClickListener(null);
        copyLinkView = null;
        shareWeixinView.setOnClickListener(null);
        shareWeixinView = null;
        shareFriendView.setOnClickListener(null);
        shareFriendView = null;
        shareQqView.setOnClickListener(null);
        shareQqView = null;
        shareSpaceView.setOnClickListener(null);
        shareSpaceView = null;
        shareReportView.setOnClickListener(null);
        shareReportView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
