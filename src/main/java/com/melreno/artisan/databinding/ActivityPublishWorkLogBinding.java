/*
 * Binds the views of the activity_publish_work_log layout, whose root is a NestedScrollView, to
 * typed public fields. Callers reach it either through inflate, which inflates the layout and
 * hands its root to bind, or by calling bind on an existing tree. bind finds twelve children by id
 * in a fixed order and constructs the binding only when none is missing. It throws on the first
 * absent id, so the fields are never null on a returned object.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;

public final class ActivityPublishWorkLogBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot with its concrete NestedScrollView type. bind casts to
   * that type, so any other root fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clInputFrame;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final SwitchCompat switchFinishWork;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGuanliangongdan;

  @NonNull
  public final TextView tvRedStar;

  @NonNull
  public final TextView tvRelatedWorkOrder;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvWangong;

  /**
   * Private constructor; the only caller is bind, after each view has been found.
   */
  private ActivityPublishWorkLogBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clInputFrame, @NonNull AppCompatEditText etContent,
      @NonNull ImageView ivLine1, @NonNull ImageView ivLine2, @NonNull RecyclerView rvImages,
      @NonNull SwitchCompat switchFinishWork, @NonNull TextView tvCount,
      @NonNull TextView tvGuanliangongdan, @NonNull TextView tvRedStar,
      @NonNull TextView tvRelatedWorkOrder, @NonNull TextView tvUpload,
      @NonNull TextView tvWangong) {
    this.rootView = rootView;
    this.clInputFrame = clInputFrame;
    this.etContent = etContent;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.rvImages = rvImages;
    this.switchFinishWork = switchFinishWork;
    this.tvCount = tvCount;
    this.tvGuanliangongdan = tvGuanliangongdan;
    this.tvRedStar = tvRedStar;
    this.tvRelatedWorkOrder = tvRelatedWorkOrder;
    this.tvUpload = tvUpload;
    this.tvWangong = tvWangong;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the caller is responsible for placing
   * getRoot into a container.
   */
  @NonNull
  public static ActivityPublishWorkLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishWorkLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so root is the layout's own top view. The parent, when
    // present, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_publish_work_log, parent, false);
    // Adding the root here instead of through the inflater keeps bind working on the root rather
    // than on the parent. A null parent with true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a filled binding or throws; it never returns null.
   */
  @NonNull
  public static ActivityPublishWorkLogBinding bind(@NonNull View rootView) {
    int id;
    // Every check that fails breaks out of this labeled block with id still holding the id just
    // looked up, which the error path after the block reports. For example, if iv_line_2 were
    // absent, the lookups stop there and the exception names iv_line_2, without checking rv_images
    // or the views after it.
    missingId: {
      id = R.id.cl_input_frame;
      ConstraintLayout clInputFrame = rootView.findViewById(id);
      if (clInputFrame == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_line_1;
      ImageView ivLine1 = rootView.findViewById(id);
      if (ivLine1 == null) {
        break missingId;
      }

      id = R.id.iv_line_2;
      ImageView ivLine2 = rootView.findViewById(id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.switch_finish_work;
      SwitchCompat switchFinishWork = rootView.findViewById(id);
      if (switchFinishWork == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_guanliangongdan;
      TextView tvGuanliangongdan = rootView.findViewById(id);
      if (tvGuanliangongdan == null) {
        break missingId;
      }

      id = R.id.tv_red_star;
      TextView tvRedStar = rootView.findViewById(id);
      if (tvRedStar == null) {
        break missingId;
      }

      id = R.id.tv_related_work_order;
      TextView tvRelatedWorkOrder = rootView.findViewById(id);
      if (tvRelatedWorkOrder == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_wangong;
      TextView tvWangong = rootView.findViewById(id);
      if (tvWangong == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, with the root cast to NestedScrollView.
      return new ActivityPublishWorkLogBinding((NestedScrollView) rootView, clInputFrame, etContent,
          ivLine1, ivLine2, rvImages, switchFinishWork, tvCount, tvGuanliangongdan, tvRedStar,
          tvRelatedWorkOrder, tvUpload, tvWangong);
    }
    // Converts the failing numeric id into its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
