/*
 * Binds the activity_stationed_my_service layout, holding a guideline, the included top part, a
 * NestedScrollView, two RecyclerViews and two TextViews as final fields. Both inflate overloads
 * end in bind, and bind can also be called directly on an existing tree. Each id is looked up
 * under the root in constructor order. The object is built only when all seven are found;
 * otherwise a NullPointerException names the first missing one.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;

public final class ActivityStationedMyServiceBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout positioning helper that bind still requires to be present.
   */
  @NonNull public final Guideline glTop;

  @NonNull public final LayoutStationedTopPartBinding includeTopPart;

  /**
   * nsvOption and rvOption are bound independently. bind checks only that both ids exist under the
   * root, not how they are nested.
   */
  @NonNull public final NestedScrollView nsvOption;

  @NonNull public final RecyclerView rvOption;

  /**
   * A second RecyclerView with its own id. It is separate from rvOption, and each one needs its
   * own adapter set by the caller.
   */
  @NonNull public final RecyclerView rvSelectedOption;

  @NonNull public final TextView tvAdjustCountTip;

  @NonNull public final TextView tvNext;

  private ActivityStationedMyServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glTop, @NonNull LayoutStationedTopPartBinding includeTopPart,
      @NonNull NestedScrollView nsvOption, @NonNull RecyclerView rvOption,
      @NonNull RecyclerView rvSelectedOption, @NonNull TextView tvAdjustCountTip,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.glTop = glTop;
    this.includeTopPart = includeTopPart;
    this.nsvOption = nsvOption;
    this.rvOption = rvOption;
    this.rvSelectedOption = rvSelectedOption;
    this.tvAdjustCountTip = tvAdjustCountTip;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationedMyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller is responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationedMyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so that attaching is handled uniformly below. Passing parent still
    // lets the inflater create layout params suited to it.
    View root = inflater.inflate(R.layout.activity_stationed_my_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationedMyServiceBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path carrying the id
    // that was being tried.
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
      // The included view's own binding is created here; includeTopPart exposes that binding
      // rather than the raw view.
      LayoutStationedTopPartBinding binding_includeTopPart = LayoutStationedTopPartBinding.bind(includeTopPart);

      id = R.id.nsv_option;
      NestedScrollView nsvOption = rootView.findViewById(id);
      if (nsvOption == null) {
        break missingId;
      }

      id = R.id.rv_option;
      RecyclerView rvOption = rootView.findViewById(id);
      if (rvOption == null) {
        break missingId;
      }

      id = R.id.rv_selected_option;
      RecyclerView rvSelectedOption = rootView.findViewById(id);
      if (rvSelectedOption == null) {
        break missingId;
      }

      id = R.id.tv_adjust_count_tip;
      TextView tvAdjustCountTip = rootView.findViewById(id);
      if (tvAdjustCountTip == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast to ConstraintLayout.
      return new ActivityStationedMyServiceBinding((ConstraintLayout) rootView, glTop,
          binding_includeTopPart, nsvOption, rvOption, rvSelectedOption, tvAdjustCountTip, tvNext);
    }
    // Produces a message with the resource name of the id that failed, such as the tv_next entry
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
