/*
 * Binds layout_stationed_top_part, a ConstraintLayout root with three TextViews, to typed fields.
 * Whether built from inflate or from an existing view, construction passes through bind. bind
 * returns a binding only when all three IDs resolve to views.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;

public final class LayoutStationedTopPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStepNum;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private LayoutStationedTopPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvStepNum, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvStepNum = tvStepNum;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStationedTopPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The inflater gets parent only to build layout
   * parameters; addView then places the root as the parent's last child.
   */
  @NonNull
  public static LayoutStationedTopPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stationed_top_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStationedTopPartBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it names the failed view. If tv_tip
    // and tv_title are both missing, the message names tv_tip.
    missingId: {
      id = R.id.tv_step_num;
      TextView tvStepNum = rootView.findViewById(id);
      if (tvStepNum == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutStationedTopPartBinding((ConstraintLayout) rootView, tvStepNum, tvTip,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
