/*
 * Wraps the activity_skilled_select layout and holds typed references to its button, its included
 * top part and its RecyclerView. Callers either use one of the two inflate methods, both of which
 * end in bind, or call bind on a view tree they already have. bind looks up each required id under
 * the root in a fixed order and builds the object only if all of them are found. Otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;

public final class ActivitySkilledSelectBinding implements ViewBinding {

  /**
   * Kept private so that callers reach it only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Button btnNext;

  @NonNull public final LayoutStationedTopPartBinding includeTopPart;

  @NonNull public final RecyclerView rv;

  private ActivitySkilledSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull LayoutStationedTopPartBinding includeTopPart,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.includeTopPart = includeTopPart;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkilledSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent and gets no
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkilledSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is
    // always done by hand with addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_skilled_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkilledSelectBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.include_top_part;
      View includeTopPart = rootView.findViewById(id);
      if (includeTopPart == null) {
        break missingId;
      }
      // The included layout is looked up as a plain View and handed to
      // LayoutStationedTopPartBinding.bind, whose result is what callers see as includeTopPart.
      LayoutStationedTopPartBinding binding_includeTopPart = LayoutStationedTopPartBinding.bind(includeTopPart);

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type fails here
      // with a ClassCastException.
      return new ActivitySkilledSelectBinding((ConstraintLayout) rootView, btnNext,
          binding_includeTopPart, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
