/*
 * Binding for item_bottom_menu, whose root is a single TextView. The public tv field and getRoot
 * both return that same view, so no findViewById lookup happens. The inflate overloads create the
 * view, optionally attach it, and delegate to bind.
 */
package com.melreno.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melreno.common_ui.R;

public final class ItemBottomMenuBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tv;

    private ItemBottomMenuBinding(@NonNull TextView rootView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bottom_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBottomMenuBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tv and rootView reference the same object, so text set through tv changes the root
        // itself.
        TextView tv = (TextView) rootView;

        return new ItemBottomMenuBinding((TextView) rootView, tv);
    }
}
