/*
 * Binds the views of the activity_real_name_auth layout, rooted at a FrameLayout, to typed public
 * fields. Alongside plain views, it holds ConstraintLayout helpers (a Barrier, a Guideline and two
 * Groups) and a nested LayoutStationedTopPartBinding for an included part of the layout. inflate
 * inflates the layout and hands the root to bind. bind finds fifteen ids in a fixed order and, for
 * the included one, passes the found view to LayoutStationedTopPartBinding.bind before moving on.
 * It throws on the first id it cannot find, so a returned object has every field set.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;

public final class ActivityRealNameAuthBinding implements ViewBinding {
  /**
   * Root view, typed as FrameLayout. bind casts the incoming view to that type, so a different
   * root fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final Group gpIdCardInfo;

  @NonNull
  public final Group gpScanTip;

  /**
   * Holds a binding object rather than a view. It is built from the view found under
   * include_top_part, and the child views of the included part are reached through it.
   */
  @NonNull
  public final LayoutStationedTopPartBinding includeTopPart;

  @NonNull
  public final ImageView ivIdcardFront;

  @NonNull
  public final ImageView ivScanTip;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderPrefix;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvIdNumberPrefix;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNamePrefix;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvScanTip;

  /**
   * Called only from bind, once every lookup has succeeded and the nested binding has been built.
   */
  private ActivityRealNameAuthBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier1,
      @NonNull Guideline glTop, @NonNull Group gpIdCardInfo, @NonNull Group gpScanTip,
      @NonNull LayoutStationedTopPartBinding includeTopPart, @NonNull ImageView ivIdcardFront,
      @NonNull ImageView ivScanTip, @NonNull TextView tvGender, @NonNull TextView tvGenderPrefix,
      @NonNull TextView tvIdNumber, @NonNull TextView tvIdNumberPrefix, @NonNull TextView tvName,
      @NonNull TextView tvNamePrefix, @NonNull TextView tvNext, @NonNull TextView tvScanTip) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.glTop = glTop;
    this.gpIdCardInfo = gpIdCardInfo;
    this.gpScanTip = gpScanTip;
    this.includeTopPart = includeTopPart;
    this.ivIdcardFront = ivIdcardFront;
    this.ivScanTip = ivScanTip;
    this.tvGender = tvGender;
    this.tvGenderPrefix = tvGenderPrefix;
    this.tvIdNumber = tvIdNumber;
    this.tvIdNumberPrefix = tvIdNumberPrefix;
    this.tvName = tvName;
    this.tvNamePrefix = tvNamePrefix;
    this.tvNext = tvNext;
    this.tvScanTip = tvScanTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root gets no container layout params and must be
   * placed by the caller.
   */
  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout's own root and bind
    // receives that root rather than a parent.
    View root = inflater.inflate(R.layout.activity_real_name_auth, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete binding or throws; there is no null result.
   */
  @NonNull
  public static ActivityRealNameAuthBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break out of this labeled block leaves id naming the view
    // that was not found. Lookup order decides which id is reported when several are missing.
    missingId: {
      id = R.id.barrier_1;
      Barrier barrier1 = rootView.findViewById(id);
      if (barrier1 == null) {
        break missingId;
      }

      // Barrier, Guideline and Group are View subclasses in the ConstraintLayout library, so
      // findViewById can find them like any other child.
      id = R.id.gl_top;
      Guideline glTop = rootView.findViewById(id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.gp_id_card_info;
      Group gpIdCardInfo = rootView.findViewById(id);
      if (gpIdCardInfo == null) {
        break missingId;
      }

      id = R.id.gp_scan_tip;
      Group gpScanTip = rootView.findViewById(id);
      if (gpScanTip == null) {
        break missingId;
      }

      // The include is first checked like any other view: only its presence under this id is
      // tested here.
      id = R.id.include_top_part;
      View includeTopPart = rootView.findViewById(id);
      if (includeTopPart == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure inside it surfaces
      // before iv_idcard_front and the later ids are checked.
      LayoutStationedTopPartBinding binding_includeTopPart = LayoutStationedTopPartBinding.bind(includeTopPart);

      id = R.id.iv_idcard_front;
      ImageView ivIdcardFront = rootView.findViewById(id);
      if (ivIdcardFront == null) {
        break missingId;
      }

      id = R.id.iv_scan_tip;
      ImageView ivScanTip = rootView.findViewById(id);
      if (ivScanTip == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_gender_prefix;
      TextView tvGenderPrefix = rootView.findViewById(id);
      if (tvGenderPrefix == null) {
        break missingId;
      }

      id = R.id.tv_id_number;
      TextView tvIdNumber = rootView.findViewById(id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.tv_id_number_prefix;
      TextView tvIdNumberPrefix = rootView.findViewById(id);
      if (tvIdNumberPrefix == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_prefix;
      TextView tvNamePrefix = rootView.findViewById(id);
      if (tvNamePrefix == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_scan_tip;
      TextView tvScanTip = rootView.findViewById(id);
      if (tvScanTip == null) {
        break missingId;
      }

      // Reached only when all fifteen ids were found; the nested binding, not the raw included
      // view, is passed to the constructor.
      return new ActivityRealNameAuthBinding((FrameLayout) rootView, barrier1, glTop, gpIdCardInfo,
          gpScanTip, binding_includeTopPart, ivIdcardFront, ivScanTip, tvGender, tvGenderPrefix,
          tvIdNumber, tvIdNumberPrefix, tvName, tvNamePrefix, tvNext, tvScanTip);
    }
    // Builds the exception message from the resource name of the first id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
