/*
 * Binds the item_collect_work_order layout: an SCardView root whose fifteen required children are
 * a CardView, three Guidelines, an inner ConstraintLayout, five ImageViews and five TextViews.
 * inflate creates the tree and passes it to bind. bind resolves the ids one at a time and bails
 * out of its labeled block at the first null, throwing a NullPointerException that names the
 * missing id; otherwise it constructs the binding. Every public field is final and non-null once
 * an instance exists, so code using the binding need not recheck views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.meetsl.scardview.SCardView;
import com.melreno.artisan.R;

public final class ItemCollectWorkOrderBinding implements ViewBinding {
  @NonNull
  private final SCardView rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  /**
   * itemView is a child ConstraintLayout found by id, distinct from the SCardView returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivEmployerHead;

  @NonNull
  public final ImageView ivOperationCollect;

  @NonNull
  public final ImageView ivSplitLine;

  @NonNull
  public final ImageView ivTagFenPeiDan;

  @NonNull
  public final ImageView ivWorkOrderImg;

  @NonNull
  public final TextView tvEmployerName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWorkTypeTag;

  /**
   * Private, so instances come only from bind once each of the fifteen views has been resolved.
   */
  private ItemCollectWorkOrderBinding(@NonNull SCardView rootView, @NonNull CardView cvImage,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull Guideline glTop,
      @NonNull ConstraintLayout itemView, @NonNull ImageView ivEmployerHead,
      @NonNull ImageView ivOperationCollect, @NonNull ImageView ivSplitLine,
      @NonNull ImageView ivTagFenPeiDan, @NonNull ImageView ivWorkOrderImg,
      @NonNull TextView tvEmployerName, @NonNull TextView tvLocation,
      @NonNull TextView tvProjectName, @NonNull TextView tvStatus,
      @NonNull TextView tvWorkTypeTag) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.itemView = itemView;
    this.ivEmployerHead = ivEmployerHead;
    this.ivOperationCollect = ivOperationCollect;
    this.ivSplitLine = ivSplitLine;
    this.ivTagFenPeiDan = ivTagFenPeiDan;
    this.ivWorkOrderImg = ivWorkOrderImg;
    this.tvEmployerName = tvEmployerName;
    this.tvLocation = tvLocation;
    this.tvProjectName = tvProjectName;
    this.tvStatus = tvStatus;
    this.tvWorkTypeTag = tvWorkTypeTag;
  }

  @Override
  @NonNull
  public SCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are ignored and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The later addView requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_collect_work_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind follows addView, a layout missing a view throws with its root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemCollectWorkOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow this fixed order, and the first absent id ends the search. For example, a
      // layout missing both gl_top and tv_location reports gl_top.
      id = R.id.cv_image;
      CardView cvImage = rootView.findViewById(id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.gl_left;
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

      id = R.id.item_view;
      // A view with this id that is not a ConstraintLayout throws ClassCastException here rather
      // than taking the missing-view path.
      ConstraintLayout itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.iv_employer_head;
      ImageView ivEmployerHead = rootView.findViewById(id);
      if (ivEmployerHead == null) {
        break missingId;
      }

      id = R.id.iv_operation_collect;
      ImageView ivOperationCollect = rootView.findViewById(id);
      if (ivOperationCollect == null) {
        break missingId;
      }

      id = R.id.iv_split_line;
      ImageView ivSplitLine = rootView.findViewById(id);
      if (ivSplitLine == null) {
        break missingId;
      }

      id = R.id.iv_tag_fen_pei_dan;
      ImageView ivTagFenPeiDan = rootView.findViewById(id);
      if (ivTagFenPeiDan == null) {
        break missingId;
      }

      id = R.id.iv_work_order_img;
      ImageView ivWorkOrderImg = rootView.findViewById(id);
      if (ivWorkOrderImg == null) {
        break missingId;
      }

      id = R.id.tv_employer_name;
      TextView tvEmployerName = rootView.findViewById(id);
      if (tvEmployerName == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_work_type_tag;
      TextView tvWorkTypeTag = rootView.findViewById(id);
      if (tvWorkTypeTag == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast then requires the root to be an
      // SCardView.
      return new ItemCollectWorkOrderBinding((SCardView) rootView, cvImage, glLeft, glRight, glTop,
          itemView, ivEmployerHead, ivOperationCollect, ivSplitLine, ivTagFenPeiDan, ivWorkOrderImg,
          tvEmployerName, tvLocation, tvProjectName, tvStatus, tvWorkTypeTag);
    }
    // For example, a layout lacking tv_status produces "Missing required view with ID:
    // com.melreno.artisan:id/tv_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
