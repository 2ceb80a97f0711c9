/*
 * Binds the item_appoint_order_record layout, whose root is an SCardView, to fourteen typed child
 * views: a CardView, three Guidelines, a constraint Group, three ImageViews and six TextViews.
 * Both inflate overloads produce the view tree and hand it to bind. bind resolves each id in turn
 * and aborts at the first missing one with a NullPointerException naming it. Guidelines and the
 * Group are required just like visible widgets, so removing any of them from the layout makes bind
 * fail.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.meetsl.scardview.SCardView;
import com.melreno.artisan.R;

public final class ItemAppointOrderRecordBinding implements ViewBinding {
  @NonNull
  private final SCardView rootView;

  @NonNull
  public final CardView cvTip;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  /**
   * A ConstraintLayout Group applies visibility set on it to every view it references, so hiding
   * it hides those views together.
   */
  @NonNull
  public final Group gpOperationBtn;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSplitLine;

  @NonNull
  public final ImageView ivTagAppointStatus;

  @NonNull
  public final TextView tvAgreeBtn;

  @NonNull
  public final TextView tvDenyBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecordName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so every instance comes from bind with all fourteen views already found.
   */
  private ItemAppointOrderRecordBinding(@NonNull SCardView rootView, @NonNull CardView cvTip,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull Guideline glTop,
      @NonNull Group gpOperationBtn, @NonNull ImageView ivHead, @NonNull ImageView ivSplitLine,
      @NonNull ImageView ivTagAppointStatus, @NonNull TextView tvAgreeBtn,
      @NonNull TextView tvDenyBtn, @NonNull TextView tvName, @NonNull TextView tvRecordName,
      @NonNull TextView tvTime, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.cvTip = cvTip;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.gpOperationBtn = gpOperationBtn;
    this.ivHead = ivHead;
    this.ivSplitLine = ivSplitLine;
    this.ivTagAppointStatus = ivTagAppointStatus;
    this.tvAgreeBtn = tvAgreeBtn;
    this.tvDenyBtn = tvDenyBtn;
    this.tvName = tvName;
    this.tvRecordName = tvRecordName;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public SCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when no parent is available. The inflater then ignores layout_* attributes on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_appoint_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception leaves the root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemAppointOrderRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // With several views missing, only the first in this sequence is reported. For example, if
      // cv_tip and tv_time are both absent, the message names cv_tip.
      id = R.id.cv_tip;
      CardView cvTip = rootView.findViewById(id);
      if (cvTip == null) {
        break missingId;
      }

      id = R.id.gl_left;
      // A Guideline is a View, so findViewById finds it like any widget. An id that resolves to a
      // different view type throws ClassCastException here.
      Guideline glLeft = rootView.findViewById(id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.gl_right;
      Guideline glRight = rootView.findViewById(id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = rootView.findViewById(id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.gp_operation_btn;
      Group gpOperationBtn = rootView.findViewById(id);
      if (gpOperationBtn == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_split_line;
      ImageView ivSplitLine = rootView.findViewById(id);
      if (ivSplitLine == null) {
        break missingId;
      }

      id = R.id.iv_tag_appoint_status;
      ImageView ivTagAppointStatus = rootView.findViewById(id);
      if (ivTagAppointStatus == null) {
        break missingId;
      }

      id = R.id.tv_agree_btn;
      TextView tvAgreeBtn = rootView.findViewById(id);
      if (tvAgreeBtn == null) {
        break missingId;
      }

      id = R.id.tv_deny_btn;
      TextView tvDenyBtn = rootView.findViewById(id);
      if (tvDenyBtn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_record_name;
      TextView tvRecordName = rootView.findViewById(id);
      if (tvRecordName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be an SCardView. Any other root type throws
      // ClassCastException after all child lookups succeeded.
      return new ItemAppointOrderRecordBinding((SCardView) rootView, cvTip, glLeft, glRight, glTop,
          gpOperationBtn, ivHead, ivSplitLine, ivTagAppointStatus, tvAgreeBtn, tvDenyBtn, tvName,
          tvRecordName, tvTime, tvTip);
    }
    // For example, a layout lacking tv_tip yields "Missing required view with ID:
    // com.melreno.artisan:id/tv_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
