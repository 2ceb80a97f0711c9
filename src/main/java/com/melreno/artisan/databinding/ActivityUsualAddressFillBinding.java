/*
 * Binds the activity_usual_address_fill layout, whose root is a FrameLayout rather than the
 * ConstraintLayout used by the sibling bindings. It exposes two nested ConstraintLayouts, a
 * guideline, the included top part, three ImageViews and four TextViews as final fields. Both
 * inflate overloads end in bind. bind looks up the eleven ids under the root in constructor order
 * and builds the object only if every one is found. Otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;

public final class ActivityUsualAddressFillBinding implements ViewBinding {

  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout and bind casts the given root to that
   * type.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final ConstraintLayout clAddressFrame;

  /**
   * Named after the id constraintLayout in the layout. It is a nested view, not the root.
   */
  @NonNull public final ConstraintLayout constraintLayout;

  @NonNull public final Guideline glTop;

  /**
   * Binding of the included top part, built inside bind from the included view.
   */
  @NonNull public final LayoutStationedTopPartBinding includeTopPart;

  @NonNull public final ImageView ivArrow;

  @NonNull public final ImageView ivLine;

  @NonNull public final ImageView ivLocation;

  @NonNull public final TextView tvCurrentLocation;

  @NonNull public final TextView tvFilledAddress;

  @NonNull public final TextView tvNext;

  @NonNull public final TextView tvSetUsualAddress;

  /**
   * Parameters follow the lookup order in bind. The constructor only assigns them and does no
   * checks of its own.
   */
  private ActivityUsualAddressFillBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clAddressFrame, @NonNull ConstraintLayout constraintLayout,
      @NonNull Guideline glTop, @NonNull LayoutStationedTopPartBinding includeTopPart,
      @NonNull ImageView ivArrow, @NonNull ImageView ivLine, @NonNull ImageView ivLocation,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvFilledAddress,
      @NonNull TextView tvNext, @NonNull TextView tvSetUsualAddress) {
    this.rootView = rootView;
    this.clAddressFrame = clAddressFrame;
    this.constraintLayout = constraintLayout;
    this.glTop = glTop;
    this.includeTopPart = includeTopPart;
    this.ivArrow = ivArrow;
    this.ivLine = ivLine;
    this.ivLocation = ivLocation;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvFilledAddress = tvFilledAddress;
    this.tvNext = tvNext;
    this.tvSetUsualAddress = tvSetUsualAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsualAddressFillBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; for a root attached to a container, use the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsualAddressFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below through addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_usual_address_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsualAddressFillBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup overwrites id before searching, so when the block is left early, id holds the
    // one that failed. For example, if tv_filled_address is missing, id still holds that value and
    // the later tv_next and tv_set_usual_address checks never run.
    missingId: {
      id = R.id.cl_address_frame;
      ConstraintLayout clAddressFrame = rootView.findViewById(id);
      if (clAddressFrame == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = rootView.findViewById(id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.include_top_part;
      View includeTopPart = rootView.findViewById(id);
      if (includeTopPart == null) {
        break missingId;
      }
      // The included view is passed to LayoutStationedTopPartBinding.bind, and the remaining
      // lookups continue only after that call returns.
      LayoutStationedTopPartBinding binding_includeTopPart = LayoutStationedTopPartBinding.bind(includeTopPart);

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_current_location;
      TextView tvCurrentLocation = rootView.findViewById(id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_filled_address;
      TextView tvFilledAddress = rootView.findViewById(id);
      if (tvFilledAddress == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_set_usual_address;
      TextView tvSetUsualAddress = rootView.findViewById(id);
      if (tvSetUsualAddress == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here. A layout whose root is a ConstraintLayout would fail
      // this cast even though the sibling bindings expect that type.
      return new ActivityUsualAddressFillBinding((FrameLayout) rootView, clAddressFrame,
          constraintLayout, glTop, binding_includeTopPart, ivArrow, ivLine, ivLocation,
          tvCurrentLocation, tvFilledAddress, tvNext, tvSetUsualAddress);
    }
    // The numeric id is converted to its package:type/entry name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
