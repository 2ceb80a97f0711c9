/*
 * Wraps the item_work_order layout in an object that holds typed references to its root card and
 * fifteen child views. Both inflate overloads end in bind. bind is the only caller of the private
 * constructor, so a binding exists only once every expected ID has been found. The references are
 * final and set once, so one instance stays tied to a single inflated view tree.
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

public final class ItemWorkOrderBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the very view passed to bind, cast to
   * SCardView.
   */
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

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivEmployerHead;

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
  public final TextView tvOperationBtn;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWorkTypeTag;

  /**
   * Stores the references without checks; bind guarantees that all of them are non-null before
   * calling it.
   */
  private ItemWorkOrderBinding(@NonNull SCardView rootView, @NonNull CardView cvImage,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull Guideline glTop,
      @NonNull ConstraintLayout itemView, @NonNull ImageView ivEmployerHead,
      @NonNull ImageView ivSplitLine, @NonNull ImageView ivTagFenPeiDan,
      @NonNull ImageView ivWorkOrderImg, @NonNull TextView tvEmployerName,
      @NonNull TextView tvLocation, @NonNull TextView tvOperationBtn,
      @NonNull TextView tvProjectName, @NonNull TextView tvStatus,
      @NonNull TextView tvWorkTypeTag) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.itemView = itemView;
    this.ivEmployerHead = ivEmployerHead;
    this.ivSplitLine = ivSplitLine;
    this.ivTagFenPeiDan = ivTagFenPeiDan;
    this.ivWorkOrderImg = ivWorkOrderImg;
    this.tvEmployerName = tvEmployerName;
    this.tvLocation = tvLocation;
    this.tvOperationBtn = tvOperationBtn;
    this.tvProjectName = tvProjectName;
    this.tvStatus = tvStatus;
    this.tvWorkTypeTag = tvWorkTypeTag;
  }

  /**
   * Narrows ViewBinding's View return type to SCardView, so callers need no cast.
   */
  @Override
  @NonNull
  public SCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters until a caller adds it to a
   * container.
   */
  @NonNull
  public static ItemWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout parameters for that
   * parent type without attaching; attaching is then done by hand. attachToParent true needs a
   * non-null parent. The root is added before bind runs, so it stays in parent if bind throws.
   */
  @NonNull
  public static ItemWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_work_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that came back null.
    // Lookups run in a fixed order and stop at the first miss: if both cv_image and tv_status are
    // absent, only cv_image is reported.
    missingId: {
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
      ConstraintLayout itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.iv_employer_head;
      ImageView ivEmployerHead = rootView.findViewById(id);
      if (ivEmployerHead == null) {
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

      id = R.id.tv_operation_btn;
      TextView tvOperationBtn = rootView.findViewById(id);
      if (tvOperationBtn == null) {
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

      // Reached only when all fifteen lookups succeed. The root cast comes last, so a root that is
      // not an SCardView throws ClassCastException only when no ID is missing.
      return new ItemWorkOrderBinding((SCardView) rootView, cvImage, glLeft, glRight, glTop,
          itemView, ivEmployerHead, ivSplitLine, ivTagFenPeiDan, ivWorkOrderImg, tvEmployerName,
          tvLocation, tvOperationBtn, tvProjectName, tvStatus, tvWorkTypeTag);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view, for
    // example ending in id/tv_status, rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
