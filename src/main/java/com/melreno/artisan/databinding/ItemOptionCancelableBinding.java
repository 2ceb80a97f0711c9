/*
 * Binds the item_option_cancelable layout, a ConstraintLayout holding one ImageView and one
 * TextView, to two final fields. inflate creates that layout and passes the root to bind, which
 * looks up iv_delete and then tv_option_text and either returns the holder or throws naming the
 * first absent id.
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

public final class ItemOptionCancelableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvOptionText;

  private ItemOptionCancelableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvOptionText) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvOptionText = tvOptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionCancelableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionCancelableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToRoot is false; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_option_cancelable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionCancelableBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // If iv_delete is absent, the break comes before tv_option_text is searched, so a layout
      // missing both views reports only id/iv_delete.
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_option_text;
      TextView tvOptionText = rootView.findViewById(id);
      if (tvOptionText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with ClassCastException.
      return new ItemOptionCancelableBinding((ConstraintLayout) rootView, ivDelete, tvOptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
