/*
 * Typed handle on a header bar with a back icon and a centred TabLayout. bind resolves both views
 * by id once, and callers then use the public final fields instead of looking them up again.
 */
package com.melreno.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import com.melreno.common_ui.R;

/**
 * Binding for header_bar_l_back_c_tab_layout: back arrow and a TabLayout in the centre.
 */
public final class HeaderBarLBackCTabLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final TabLayout tabLayoutCenter;

    private HeaderBarLBackCTabLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft, @NonNull TabLayout tabLayoutCenter) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.tabLayoutCenter = tabLayoutCenter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBarLBackCTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBarLBackCTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params while the addView
        // below controls attaching; if the flag is true and the parent is null, addView throws.
        View root = inflater.inflate(R.layout.header_bar_l_back_c_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBarLBackCTabLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the view that was not found.
        missingId: {
            id = R.id.iv_left;
            // findChildViewById searches only the root's descendants and never matches the root
            // view itself.
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.tab_layout_center;
            TabLayout tabLayoutCenter = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutCenter == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a RelativeLayout.
            return new HeaderBarLBackCTabLayoutBinding((RelativeLayout) rootView, ivLeft, tabLayoutCenter);
        }
        // Converts the numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
