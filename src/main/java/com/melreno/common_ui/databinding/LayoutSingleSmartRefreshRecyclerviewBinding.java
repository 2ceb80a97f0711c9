/*
 * Binds layout_single_smart_refresh_recyclerview: a RecyclerView, the SmartRefreshLayout srl and
 * the NotDataCommonViewCC view under a root ConstraintLayout. Both inflate overloads forward the
 * root to bind. bind finds rv, srl and view_not_data by ID in that order and builds the binding
 * only if all three exist; otherwise it throws, naming the first missing one.
 */
package com.melreno.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melreno.common_ui.widget.NotDataCommonViewCC;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.melreno.common_ui.R;

/**
 * Binding for layout_single_smart_refresh_recyclerview: one list in a SmartRefreshLayout, with the empty view over it.
 */
public final class LayoutSingleSmartRefreshRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up from the root rather than from srl; findViewById searches the whole subtree, so it
   * is found at any depth below the root.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final NotDataCommonViewCC viewNotData;

  private LayoutSingleSmartRefreshRecyclerviewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl, @NonNull NotDataCommonViewCC viewNotData) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
    this.viewNotData = viewNotData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleSmartRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleSmartRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_single_smart_refresh_recyclerview, parent, false);
    // Because attachToParent was not passed to the inflater, root is the layout's own root in both
    // cases; it is added to parent here only on request.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleSmartRefreshRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.view_not_data;
      NotDataCommonViewCC viewNotData = rootView.findViewById(id);
      if (viewNotData == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutSingleSmartRefreshRecyclerviewBinding((ConstraintLayout) rootView, rv, srl, viewNotData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
