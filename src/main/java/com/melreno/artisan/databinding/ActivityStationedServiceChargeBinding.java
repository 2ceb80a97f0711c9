/*
 * Binds the activity_stationed_service_charge layout, keeping a guideline, the included top part,
 * a LinearLayout, a ScrollView and a TextView as final fields. The inflate overloads inflate
 * without attaching, optionally add the root to a parent, and delegate to bind. bind looks up the
 * five ids under the root in order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;

public final class ActivityStationedServiceChargeBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Guideline glTop;

  @NonNull public final LayoutStationedTopPartBinding includeTopPart;

  /**
   * A plain LinearLayout; bind only checks that it exists and does not check any of its children.
   */
  @NonNull public final LinearLayout llChargeItemContainer;

  /**
   * A framework ScrollView, a different class from the NestedScrollView used in other bindings.
   * The layout must declare this exact type for the cast in findViewById to succeed.
   */
  @NonNull public final ScrollView sl;

  @NonNull public final TextView tvNext;

  private ActivityStationedServiceChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glTop, @NonNull LayoutStationedTopPartBinding includeTopPart,
      @NonNull LinearLayout llChargeItemContainer, @NonNull ScrollView sl,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.glTop = glTop;
    this.includeTopPart = includeTopPart;
    this.llChargeItemContainer = llChargeItemContainer;
    this.sl = sl;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationedServiceChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationedServiceChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the addView call below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_stationed_service_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationedServiceChargeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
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
      // The included view is wrapped by LayoutStationedTopPartBinding.bind, and that binding is
      // stored as includeTopPart.
      LayoutStationedTopPartBinding binding_includeTopPart = LayoutStationedTopPartBinding.bind(includeTopPart);

      id = R.id.ll_charge_item_container;
      LinearLayout llChargeItemContainer = rootView.findViewById(id);
      if (llChargeItemContainer == null) {
        break missingId;
      }

      id = R.id.sl;
      ScrollView sl = rootView.findViewById(id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityStationedServiceChargeBinding((ConstraintLayout) rootView, glTop,
          binding_includeTopPart, llChargeItemContainer, sl, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
