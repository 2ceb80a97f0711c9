/*
 * Typed handle on a header bar with a back icon, a centre title and a right-hand text button. bind
 * resolves the three views in order and stops at the first one that is absent.
 */
package com.melreno.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melreno.common_ui.R;

/**
 * Binding for header_bar_l_back_ct_r_btn: back arrow, centre title and a text button on the right.
 */
public final class HeaderBarLBackCtRBtnBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final TextView tvCenter;

    @NonNull
    public final TextView tvRightBtn;

    private HeaderBarLBackCtRBtnBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft, @NonNull TextView tvCenter, @NonNull TextView tvRightBtn) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.tvCenter = tvCenter;
        this.tvRightBtn = tvRightBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBarLBackCtRBtnBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBarLBackCtRBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build layout params, and attaching happens
        // explicitly below; passing true with a null parent throws on addView.
        View root = inflater.inflate(R.layout.header_bar_l_back_ct_r_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBarLBackCtRBtnBinding bind(@NonNull View rootView) {
        int id;
        // For example, if tv_center is absent, id still holds R.id.tv_center when the block is
        // left, so the message names that view.
        missingId: {
            id = R.id.iv_left;
            // Only descendants of rootView are searched, not rootView itself.
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.tv_center;
            TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvCenter == null) {
                break missingId;
            }

            id = R.id.tv_right_btn;
            TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvRightBtn == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the layout root is a RelativeLayout.
            return new HeaderBarLBackCtRBtnBinding((RelativeLayout) rootView, ivLeft, tvCenter, tvRightBtn);
        }
        // Builds the readable resource name of the missing id for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
