/*
 * Binds layout_order_list, a ConstraintLayout root with a RecyclerView, a SmartRefreshLayout and a
 * NotDataCommonViewCC, to typed fields. findViewById finds each view by ID at any depth under the
 * root, so the list may sit inside the refresh layout. The binding is built only once all three
 * are found.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melreno.artisan.R;
import com.melreno.common_ui.widget.NotDataCommonViewCC;

public final class LayoutOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final NotDataCommonViewCC viewNotData;

  private LayoutOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOrderList, @NonNull SmartRefreshLayout srl,
      @NonNull NotDataCommonViewCC viewNotData) {
    this.rootView = rootView;
    this.rvOrderList = rvOrderList;
    this.srl = srl;
    this.viewNotData = viewNotData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The root is inflated against parent only to
   * get matching layout parameters, then added by hand.
   */
  @NonNull
  public static LayoutOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // The lookups run in the order rv_order_list, srl, view_not_data. A miss breaks with id still
    // set, so a layout lacking srl is reported as srl even if view_not_data is absent too.
    missingId: {
      id = R.id.rv_order_list;
      RecyclerView rvOrderList = rootView.findViewById(id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      // The view must be a NotDataCommonViewCC, or the assignment throws ClassCastException.
      id = R.id.view_not_data;
      NotDataCommonViewCC viewNotData = rootView.findViewById(id);
      if (viewNotData == null) {
        break missingId;
      }

      return new LayoutOrderListBinding((ConstraintLayout) rootView, rvOrderList, srl, viewNotData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
