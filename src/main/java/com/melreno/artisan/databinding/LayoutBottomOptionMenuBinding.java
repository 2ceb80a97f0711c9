/*
 * Holds typed references to the views of layout_bottom_option_menu: a ConstraintLayout root with
 * six children, among them a RecyclerView and three TextViews. inflate always passes the new root
 * to bind. bind creates the binding only after every child lookup succeeds; otherwise it throws
 * and nothing is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;

public final class LayoutBottomOptionMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSplitLine;

  @NonNull
  public final ImageView ivSplitLine2;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private LayoutBottomOptionMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSplitLine, @NonNull ImageView ivSplitLine2,
      @NonNull RecyclerView rvOption, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSplitLine = ivSplitLine;
    this.ivSplitLine2 = ivSplitLine2;
    this.rvOption = rvOption;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout root itself, typed more narrowly than ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomOptionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Inflation always uses attachToRoot false, so
   * the root is added through addView before bind checks its children.
   */
  @NonNull
  public static LayoutBottomOptionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_option_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomOptionMenuBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // On a break, id still holds the ID of the lookup that failed. For instance, a layout lacking
    // rv_option passes both split-line lookups and is reported as rv_option.
    missingId: {
      id = R.id.iv_split_line;
      ImageView ivSplitLine = rootView.findViewById(id);
      if (ivSplitLine == null) {
        break missingId;
      }

      id = R.id.iv_split_line_2;
      ImageView ivSplitLine2 = rootView.findViewById(id);
      if (ivSplitLine2 == null) {
        break missingId;
      }

      id = R.id.rv_option;
      RecyclerView rvOption = rootView.findViewById(id);
      if (rvOption == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is given a root of another
      // type.
      return new LayoutBottomOptionMenuBinding((ConstraintLayout) rootView, ivSplitLine,
          ivSplitLine2, rvOption, tvCancel, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
