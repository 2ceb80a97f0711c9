/*
 * Binds the layout_btn_transform layout, a ConstraintLayout holding one ImageView and one
 * TextView, to typed fields. inflate and bind both go through the same two lookups, and the
 * binding is built only when both succeed.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;

public final class LayoutBtnTransformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTransformation;

  @NonNull
  public final TextView tvTransformation;

  private LayoutBtnTransformBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTransformation, @NonNull TextView tvTransformation) {
    this.rootView = rootView;
    this.ivTransformation = ivTransformation;
    this.tvTransformation = tvTransformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no layout parameters; a container that adds it later
   * supplies defaults.
   */
  @NonNull
  public static LayoutBtnTransformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBtnTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_btn_transform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBtnTransformBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // There are only two lookups. If iv_transformation is missing, the block exits before
    // tv_transformation is checked, and the error names iv_transformation.
    missingId: {
      id = R.id.iv_transformation;
      ImageView ivTransformation = rootView.findViewById(id);
      if (ivTransformation == null) {
        break missingId;
      }

      id = R.id.tv_transformation;
      TextView tvTransformation = rootView.findViewById(id);
      if (tvTransformation == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must itself be a ConstraintLayout.
      return new LayoutBtnTransformBinding((ConstraintLayout) rootView, ivTransformation,
          tvTransformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
