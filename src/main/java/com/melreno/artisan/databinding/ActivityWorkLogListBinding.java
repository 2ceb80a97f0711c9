/*
 * Binds the activity_work_log_list layout, holding a RecyclerView and a SmartRefreshLayout from
 * the com.scwang refresh library as final fields under a ConstraintLayout root. The inflate
 * overloads inflate without attaching, optionally add the root to a parent, and call bind. bind
 * looks up the two ids in order and throws a NullPointerException naming the first one not found.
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

public final class ActivityWorkLogListBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RecyclerView rv;

  /**
   * A SmartRefreshLayout is required under the root. bind does not check that rv lies inside it.
   */
  @NonNull public final SmartRefreshLayout srl;

  private ActivityWorkLogListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkLogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_work_log_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkLogListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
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

      // Built only when both lookups succeed, with the root cast to ConstraintLayout.
      return new ActivityWorkLogListBinding((ConstraintLayout) rootView, rv, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
