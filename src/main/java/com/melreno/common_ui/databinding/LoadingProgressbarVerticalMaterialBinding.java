/*
 * Binding for loading_progressbar_vertical_material, whose RelativeLayout root is the only view
 * exposed; the layout has no children bound by ID. The one-argument inflate passes no parent. The
 * three-argument form optionally attaches the view. Both end in bind, which checks for null and
 * casts.
 */
package com.melreno.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melreno.common_ui.R;

public final class LoadingProgressbarVerticalMaterialBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LoadingProgressbarVerticalMaterialBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingProgressbarVerticalMaterialBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingProgressbarVerticalMaterialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading_progressbar_vertical_material, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingProgressbarVerticalMaterialBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LoadingProgressbarVerticalMaterialBinding((RelativeLayout) rootView);
    }
}
