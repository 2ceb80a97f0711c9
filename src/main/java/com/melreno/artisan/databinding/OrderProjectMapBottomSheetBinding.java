/*
 * Builds a typed holder over the order project map bottom sheet layout, whose LinearLayout root
 * doubles as the coordinator field and must contain a RecyclerView with id rv. Both inflate
 * overloads funnel into bind, so the lookup and the missing-view check happen in one place;
 * callers reach the root through getRoot and the list through rv.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;

public final class OrderProjectMapBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coordinator;

  @NonNull
  public final RecyclerView rv;

  private OrderProjectMapBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coordinator, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderProjectMapBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderProjectMapBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; attaching is
    // done by addView below when requested.
    View root = inflater.inflate(R.layout.order_project_map_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderProjectMapBottomSheetBinding bind(@NonNull View rootView) {
    // The root itself is taken as the coordinator, so a root that is not a LinearLayout fails here
    // with ClassCastException before rv is looked up.
    LinearLayout coordinator = (LinearLayout) rootView;

    RecyclerView rv = rootView.findViewById(R.id.rv);
    // Fails at bind time with the missing id's resource name instead of leaving a null in a
    // non-null field.
    if (rv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new OrderProjectMapBottomSheetBinding((LinearLayout) rootView, coordinator, rv);
  }
}
