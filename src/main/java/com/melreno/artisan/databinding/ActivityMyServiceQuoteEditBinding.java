/*
 * Binds the views of the activity_my_service_quote_edit layout to typed public fields so callers
 * can reach them without their own lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind finds each of the twelve child views by resource id and builds the object only once
 * all of them are present. As a result every public field holds a view from the same tree and none
 * of them is null.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;

public final class ActivityMyServiceQuoteEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot. bind casts the
   * view it receives to ConstraintLayout, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIntoProfessionTime;

  @NonNull
  public final AppCompatEditText etServiceRemark;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llQuoteContainer;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView tvFuwubaojia;

  @NonNull
  public final TextView tvFuwushuoming;

  @NonNull
  public final TextView tvIntoProfessionTime;

  @NonNull
  public final TextView tvRuhangshijian;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private ActivityMyServiceQuoteEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIntoProfessionTime, @NonNull AppCompatEditText etServiceRemark,
      @NonNull ImageView ivArrow, @NonNull ImageView ivLine,
      @NonNull LinearLayout llQuoteContainer, @NonNull NestedScrollView nsv,
      @NonNull TextView tvFuwubaojia, @NonNull TextView tvFuwushuoming,
      @NonNull TextView tvIntoProfessionTime, @NonNull TextView tvRuhangshijian,
      @NonNull TextView tvSave, @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.clIntoProfessionTime = clIntoProfessionTime;
    this.etServiceRemark = etServiceRemark;
    this.ivArrow = ivArrow;
    this.ivLine = ivLine;
    this.llQuoteContainer = llQuoteContainer;
    this.nsv = nsv;
    this.tvFuwubaojia = tvFuwubaojia;
    this.tvFuwushuoming = tvFuwushuoming;
    this.tvIntoProfessionTime = tvIntoProfessionTime;
    this.tvRuhangshijian = tvRuhangshijian;
    this.tvSave = tvSave;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With no container, the inflater has nothing to
   * build layout params for the root from, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ActivityMyServiceQuoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyServiceQuoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and a non-null parent is used only to build the root's
    // layout params. Attaching happens separately below because inflate returns the parent rather
    // than the layout's root when it attaches, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_my_service_quote_edit, parent, false);
    // If attachToParent is true and parent is null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyServiceQuoteEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findViewById, so when a check breaks out of this labeled
    // block, id still names the view that was missing. Lookups run in the listed order, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.cl_into_profession_time;
      ConstraintLayout clIntoProfessionTime = rootView.findViewById(id);
      if (clIntoProfessionTime == null) {
        break missingId;
      }

      id = R.id.et_service_remark;
      AppCompatEditText etServiceRemark = rootView.findViewById(id);
      if (etServiceRemark == null) {
        break missingId;
      }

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

      id = R.id.ll_quote_container;
      LinearLayout llQuoteContainer = rootView.findViewById(id);
      if (llQuoteContainer == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tv_fuwubaojia;
      TextView tvFuwubaojia = rootView.findViewById(id);
      if (tvFuwubaojia == null) {
        break missingId;
      }

      id = R.id.tv_fuwushuoming;
      TextView tvFuwushuoming = rootView.findViewById(id);
      if (tvFuwushuoming == null) {
        break missingId;
      }

      id = R.id.tv_into_profession_time;
      TextView tvIntoProfessionTime = rootView.findViewById(id);
      if (tvIntoProfessionTime == null) {
        break missingId;
      }

      id = R.id.tv_ruhangshijian;
      TextView tvRuhangshijian = rootView.findViewById(id);
      if (tvRuhangshijian == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new ActivityMyServiceQuoteEditBinding((ConstraintLayout) rootView,
          clIntoProfessionTime, etServiceRemark, ivArrow, ivLine, llQuoteContainer, nsv,
          tvFuwubaojia, tvFuwushuoming, tvIntoProfessionTime, tvRuhangshijian, tvSave,
          tvServiceName);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
