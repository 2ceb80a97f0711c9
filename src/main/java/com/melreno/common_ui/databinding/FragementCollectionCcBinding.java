/*
 * Typed handle on the collected-notes layout. bind finds the list, the refresh container and the
 * empty view by id, and fails fast if any is missing; callers then use the public final fields.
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
 * Binding for fragement_collection_cc: the collected-notes list in a SmartRefreshLayout, with the empty view over it.
 */
public final class FragementCollectionCcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final NotDataCommonViewCC viewNotData;

  private FragementCollectionCcBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshlayout, @NonNull NotDataCommonViewCC viewNotData) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshlayout = refreshlayout;
    this.viewNotData = viewNotData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementCollectionCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementCollectionCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The inflater still uses parent to build the root's layout
    // params, and the addView below does the attaching. If attachToParent is true and parent is
    // null, addView throws.
    View root = inflater.inflate(R.layout.fragement_collection_cc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementCollectionCcBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break id names the first missing view
    // for the error below.
    missingId: {
      id = R.id.recycler_view;
      // findViewById can also match the root itself, unlike the child-only lookup used by the
      // header bindings.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshlayout;
      SmartRefreshLayout refreshlayout = rootView.findViewById(id);
      if (refreshlayout == null) {
        break missingId;
      }

      id = R.id.view_not_data;
      NotDataCommonViewCC viewNotData = rootView.findViewById(id);
      if (viewNotData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragementCollectionCcBinding((ConstraintLayout) rootView, recyclerView, refreshlayout, viewNotData);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
