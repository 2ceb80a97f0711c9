/*
 * Binds the header_bar_order_receiving layout: a ConstraintLayout root holding two
 * ConstraintLayout containers and four TextViews. inflate builds the view tree and passes it to
 * bind. bind checks the six ids in declaration order, leaves the labeled block at the first absent
 * view and reports that view's name in a NullPointerException. Only a fully resolved hierarchy
 * produces an instance, so callers can use every public field without null checks.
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

public final class HeaderBarOrderReceivingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLocationCity;

  @NonNull
  public final ConstraintLayout clSwitchMode;

  @NonNull
  public final TextView tvLocationCity;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSwitchLeft;

  @NonNull
  public final TextView tvSwitchRight;

  /**
   * Only bind calls this, after each of the six views has been found.
   */
  private HeaderBarOrderReceivingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLocationCity, @NonNull ConstraintLayout clSwitchMode,
      @NonNull TextView tvLocationCity, @NonNull TextView tvSearch,
      @NonNull TextView tvSwitchLeft, @NonNull TextView tvSwitchRight) {
    this.rootView = rootView;
    this.clLocationCity = clLocationCity;
    this.clSwitchMode = clSwitchMode;
    this.tvLocationCity = tvLocationCity;
    this.tvSearch = tvSearch;
    this.tvSwitchLeft = tvSwitchLeft;
    this.tvSwitchRight = tvSwitchRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBarOrderReceivingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBarOrderReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_bar_order_receiving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so on a missing view the root stays added to parent even
    // though bind throws.
    return bind(root);
  }

  @NonNull
  public static HeaderBarOrderReceivingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names when more than one is absent.
      // For example, missing both cl_switch_mode and tv_search reports cl_switch_mode.
      id = R.id.cl_location_city;
      ConstraintLayout clLocationCity = rootView.findViewById(id);
      if (clLocationCity == null) {
        break missingId;
      }

      id = R.id.cl_switch_mode;
      ConstraintLayout clSwitchMode = rootView.findViewById(id);
      if (clSwitchMode == null) {
        break missingId;
      }

      id = R.id.tv_location_city;
      // A view found under this id but of another type throws ClassCastException here instead of
      // the missing-view error.
      TextView tvLocationCity = rootView.findViewById(id);
      if (tvLocationCity == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_switch_left;
      TextView tvSwitchLeft = rootView.findViewById(id);
      if (tvSwitchLeft == null) {
        break missingId;
      }

      id = R.id.tv_switch_right;
      TextView tvSwitchRight = rootView.findViewById(id);
      if (tvSwitchRight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new HeaderBarOrderReceivingBinding((ConstraintLayout) rootView, clLocationCity,
          clSwitchMode, tvLocationCity, tvSearch, tvSwitchLeft, tvSwitchRight);
    }
    // This resolves the failing id to a name such as com.melreno.artisan:id/tv_search, so
    // the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
