/*
 * Binds the fragment_order_receiving layout, whose root is a ConstraintLayout, to typed fields.
 * Five of the children are includes, each wrapped in a nested binding: two use the filter bar
 * type, two use the order list type, and one uses the button type. The map view and the no-data
 * view are plain lookups. The inflate overloads build the tree and call bind, which checks each id
 * in order and throws on the first missing one.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.melreno.artisan.R;
import com.melreno.common_ui.widget.NotDataCommonViewCC;

/**
 * Once constructed, each field is non-null, because bind calls the constructor only after every
 * lookup has passed.
 */
public final class FragmentOrderReceivingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and includeFilterBarService share a binding type but wrap different included
   * copies, selected by the include ids in bind.
   */
  @NonNull
  public final LayoutFilterBarBinding includeFilterBarProject;

  @NonNull
  public final LayoutFilterBarBinding includeFilterBarService;

  /**
   * Same pattern as the filter bars: two LayoutOrderListBinding instances over separate includes.
   */
  @NonNull
  public final LayoutOrderListBinding includeOrderListProject;

  @NonNull
  public final LayoutOrderListBinding includeOrderListService;

  @NonNull
  public final LayoutBtnTransformBinding includeTransformation;

  /**
   * Taken from the map SDK that the class imports; the binding only holds the reference and does
   * nothing else with it.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Typed as NotDataCommonViewCC, so a view of another class under view_not_data throws
   * ClassCastException in bind.
   */
  @NonNull
  public final NotDataCommonViewCC viewNotData;

  /**
   * Private; it stores exactly what bind passes and checks nothing itself.
   */
  private FragmentOrderReceivingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFilterBarBinding includeFilterBarProject,
      @NonNull LayoutFilterBarBinding includeFilterBarService,
      @NonNull LayoutOrderListBinding includeOrderListProject,
      @NonNull LayoutOrderListBinding includeOrderListService,
      @NonNull LayoutBtnTransformBinding includeTransformation, @NonNull MapView mapView,
      @NonNull NotDataCommonViewCC viewNotData) {
    this.rootView = rootView;
    this.includeFilterBarProject = includeFilterBarProject;
    this.includeFilterBarService = includeFilterBarService;
    this.includeOrderListProject = includeOrderListProject;
    this.includeOrderListService = includeOrderListService;
    this.includeTransformation = includeTransformation;
    this.mapView = mapView;
    this.viewNotData = viewNotData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderReceivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned root is the inflated layout and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_order_receiving, parent, false);
    // Requires a non-null parent whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must hold all seven ids and be a ConstraintLayout itself, or this method throws.
   */
  @NonNull
  public static FragmentOrderReceivingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return and falls to the throw with id set to the failed lookup. Example:
    // if map_view and view_not_data are both absent, map_view is reported, because it is checked
    // first.
    missingId: {
      id = R.id.include_filter_bar_project;
      // The include tag's id is applied to the included layout's root, so this returns that root
      // view.
      View includeFilterBarProject = rootView.findViewById(id);
      if (includeFilterBarProject == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so the include bindings are made in the order
      // the includes are checked.
      LayoutFilterBarBinding binding_includeFilterBarProject = LayoutFilterBarBinding.bind(includeFilterBarProject);

      id = R.id.include_filter_bar_service;
      View includeFilterBarService = rootView.findViewById(id);
      if (includeFilterBarService == null) {
        break missingId;
      }
      LayoutFilterBarBinding binding_includeFilterBarService = LayoutFilterBarBinding.bind(includeFilterBarService);

      id = R.id.include_order_list_project;
      View includeOrderListProject = rootView.findViewById(id);
      if (includeOrderListProject == null) {
        break missingId;
      }
      LayoutOrderListBinding binding_includeOrderListProject = LayoutOrderListBinding.bind(includeOrderListProject);

      id = R.id.include_order_list_service;
      View includeOrderListService = rootView.findViewById(id);
      if (includeOrderListService == null) {
        break missingId;
      }
      LayoutOrderListBinding binding_includeOrderListService = LayoutOrderListBinding.bind(includeOrderListService);

      id = R.id.include_transformation;
      View includeTransformation = rootView.findViewById(id);
      if (includeTransformation == null) {
        break missingId;
      }
      // The third include type, used only for include_transformation.
      LayoutBtnTransformBinding binding_includeTransformation = LayoutBtnTransformBinding.bind(includeTransformation);

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.view_not_data;
      NotDataCommonViewCC viewNotData = rootView.findViewById(id);
      if (viewNotData == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentOrderReceivingBinding((ConstraintLayout) rootView,
          binding_includeFilterBarProject, binding_includeFilterBarService,
          binding_includeOrderListProject, binding_includeOrderListService,
          binding_includeTransformation, mapView, viewNotData);
    }
    // Converts the failing numeric id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
