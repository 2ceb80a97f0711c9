/*
 * Holds typed references to the views of the header_bar_ri_ri_has_count_icon layout: a root
 * ConstraintLayout with a nested ConstraintLayout clRight1 and two ImageViews. Both inflate
 * overloads end in bind. bind looks up each child by ID in a fixed order and builds the binding
 * only when all three are found; otherwise it throws, naming the first missing ID.
 */
package com.melreno.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melreno.common_ui.R;

/**
 * Binding for header_bar_ri_ri_has_count_icon, a header bar with two icons on the right.
 */
public final class HeaderBarRiRiHasCountIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRight1;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  private HeaderBarRiRiHasCountIconBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRight1, @NonNull ImageView ivRight1, @NonNull ImageView ivRight2) {
    this.rootView = rootView;
    this.clRight1 = clRight1;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBarRiRiHasCountIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBarRiRiHasCountIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, but parent still supplies the root's layout params; the
    // view is added to parent by hand below only when asked.
    View root = inflater.inflate(R.layout.header_bar_ri_ri_has_count_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBarRiRiHasCountIconBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id pointing at
    // the view that was not found, and the code after the block turns it into a resource name for
    // the message.
    missingId: {
      id = R.id.cl_right1;
      ConstraintLayout clRight1 = rootView.findViewById(id);
      if (clRight1 == null) {
        break missingId;
      }

      id = R.id.iv_right1;
      ImageView ivRight1 = rootView.findViewById(id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.iv_right2;
      ImageView ivRight2 = rootView.findViewById(id);
      if (ivRight2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root fails here
      // with ClassCastException.
      return new HeaderBarRiRiHasCountIconBinding((ConstraintLayout) rootView, clRight1, ivRight1, ivRight2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
