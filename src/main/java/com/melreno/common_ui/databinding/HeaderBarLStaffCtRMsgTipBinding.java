/*
 * Typed handle on a header bar with a left customer-service container, a centre title, and a right
 * container holding a count badge. bind looks up the four views in order and throws on the first
 * one that is missing. Both containers are typed as FrameLayout, whatever their names suggest.
 */
package com.melreno.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melreno.common_ui.R;

/**
 * Binding for header_bar_l_staff_ct_r_msg_tip: customer-service button, centre title and a message icon with a count badge.
 */
public final class HeaderBarLStaffCtRMsgTipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flLeft;

    @NonNull
    public final TextView tvCenter;

    @NonNull
    public final FrameLayout clRight;

    @NonNull
    public final TextView tvCountCircle;

    private HeaderBarLStaffCtRMsgTipBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flLeft, @NonNull TextView tvCenter, @NonNull FrameLayout clRight, @NonNull TextView tvCountCircle) {
        this.rootView = rootView;
        this.flLeft = flLeft;
        this.tvCenter = tvCenter;
        this.clRight = clRight;
        this.tvCountCircle = tvCountCircle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBarLStaffCtRMsgTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent inflates the bar detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBarLStaffCtRMsgTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params and the addView below
        // attaches the root; attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.header_bar_l_staff_ct_r_msg_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBarLStaffCtRMsgTipBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order with id updated first, so for example a missing badge
        // leaves id as R.id.tv_count_circle for the message below.
        missingId: {
            id = R.id.fl_left;
            // Only descendants are searched; the root view itself is never returned.
            FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
            if (flLeft == null) {
                break missingId;
            }

            id = R.id.tv_center;
            TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvCenter == null) {
                break missingId;
            }

            id = R.id.cl_right;
            // The result is assigned to a FrameLayout, so if the view with this id is another
            // type, the assignment throws ClassCastException.
            FrameLayout clRight = ViewBindings.findChildViewById(rootView, id);
            if (clRight == null) {
                break missingId;
            }

            id = R.id.tv_count_circle;
            TextView tvCountCircle = ViewBindings.findChildViewById(rootView, id);
            if (tvCountCircle == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout, or this cast throws.
            return new HeaderBarLStaffCtRMsgTipBinding((RelativeLayout) rootView, flLeft, tvCenter, clRight, tvCountCircle);
        }
        // Turns the stored id into its resource name so the exception reports which view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
