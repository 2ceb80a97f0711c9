/*
 * Binds the layout_filter_bar layout to typed fields. Its ConstraintLayout root contains three
 * numbered filter containers and a sort container, each a ConstraintLayout, plus four ImageViews
 * and three TextViews. Numbered fields are found by IDs with the same suffix, for example
 * tvFilter2 from tv_filter_2. bind checks all eleven IDs before it builds the binding.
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

public final class LayoutFilterBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The filter containers and clSort are assigned as ConstraintLayout, so their IDs must sit on
   * views of that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clFilter1;

  @NonNull
  public final ConstraintLayout clFilter2;

  @NonNull
  public final ConstraintLayout clFilter3;

  @NonNull
  public final ConstraintLayout clSort;

  @NonNull
  public final ImageView ivFilterArrow1;

  @NonNull
  public final ImageView ivFilterArrow2;

  @NonNull
  public final ImageView ivFilterArrow3;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TextView tvFilter1;

  @NonNull
  public final TextView tvFilter2;

  @NonNull
  public final TextView tvFilter3;

  private LayoutFilterBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter1, @NonNull ConstraintLayout clFilter2,
      @NonNull ConstraintLayout clFilter3, @NonNull ConstraintLayout clSort,
      @NonNull ImageView ivFilterArrow1, @NonNull ImageView ivFilterArrow2,
      @NonNull ImageView ivFilterArrow3, @NonNull ImageView ivSort, @NonNull TextView tvFilter1,
      @NonNull TextView tvFilter2, @NonNull TextView tvFilter3) {
    this.rootView = rootView;
    this.clFilter1 = clFilter1;
    this.clFilter2 = clFilter2;
    this.clFilter3 = clFilter3;
    this.clSort = clSort;
    this.ivFilterArrow1 = ivFilterArrow1;
    this.ivFilterArrow2 = ivFilterArrow2;
    this.ivFilterArrow3 = ivFilterArrow3;
    this.ivSort = ivSort;
    this.tvFilter1 = tvFilter1;
    this.tvFilter2 = tvFilter2;
    this.tvFilter3 = tvFilter3;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The root is added to parent before bind runs,
   * so a layout missing an ID leaves the root attached when bind throws.
   */
  @NonNull
  public static LayoutFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterBarBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // The checks run in the order containers, icons, labels, and on a miss id holds the failing
    // ID. For example, if only iv_sort and tv_filter_3 are missing, the check of iv_sort breaks
    // first and the message names iv_sort; the labels are never reached.
    missingId: {
      id = R.id.cl_filter_1;
      ConstraintLayout clFilter1 = rootView.findViewById(id);
      if (clFilter1 == null) {
        break missingId;
      }

      id = R.id.cl_filter_2;
      ConstraintLayout clFilter2 = rootView.findViewById(id);
      if (clFilter2 == null) {
        break missingId;
      }

      id = R.id.cl_filter_3;
      ConstraintLayout clFilter3 = rootView.findViewById(id);
      if (clFilter3 == null) {
        break missingId;
      }

      id = R.id.cl_sort;
      ConstraintLayout clSort = rootView.findViewById(id);
      if (clSort == null) {
        break missingId;
      }

      id = R.id.iv_filter_arrow_1;
      ImageView ivFilterArrow1 = rootView.findViewById(id);
      if (ivFilterArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_filter_arrow_2;
      ImageView ivFilterArrow2 = rootView.findViewById(id);
      if (ivFilterArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_filter_arrow_3;
      ImageView ivFilterArrow3 = rootView.findViewById(id);
      if (ivFilterArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.tv_filter_1;
      TextView tvFilter1 = rootView.findViewById(id);
      if (tvFilter1 == null) {
        break missingId;
      }

      id = R.id.tv_filter_2;
      TextView tvFilter2 = rootView.findViewById(id);
      if (tvFilter2 == null) {
        break missingId;
      }

      id = R.id.tv_filter_3;
      TextView tvFilter3 = rootView.findViewById(id);
      if (tvFilter3 == null) {
        break missingId;
      }

      // All eleven lookups have passed here; only the root cast can still fail.
      return new LayoutFilterBarBinding((ConstraintLayout) rootView, clFilter1, clFilter2, clFilter3,
          clSort, ivFilterArrow1, ivFilterArrow2, ivFilterArrow3, ivSort, tvFilter1, tvFilter2,
          tvFilter3);
    }
    // Converts the numeric ID to its resource name for the message, which ends in the id/ entry
    // name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
