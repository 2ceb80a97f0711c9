/*
 * Binding for common_radio_btn, whose root is itself an AppCompatRadioButton with no named
 * children, so getRoot is the only view it exposes. Both inflate overloads inflate detached,
 * optionally add the view to a parent, and then wrap it through bind.
 */
package com.melreno.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.melreno.common_ui.R;

public final class CommonRadioBtnBinding implements ViewBinding {
    @NonNull
    private final AppCompatRadioButton rootView;

    private CommonRadioBtnBinding(@NonNull AppCompatRadioButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatRadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonRadioBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonRadioBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_radio_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonRadioBtnBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CommonRadioBtnBinding((AppCompatRadioButton) rootView);
    }
}
