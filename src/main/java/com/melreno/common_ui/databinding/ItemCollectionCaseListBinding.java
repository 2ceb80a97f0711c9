/*
 * Binds the item_collection_case_list row layout to typed fields: the root ConstraintLayout, also
 * exposed as itemView, three ImageViews and four TextViews. inflate inflates the layout and hands
 * the root to bind. bind resolves the other seven children by ID in declaration order. It either
 * returns a binding holding all of them or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.melreno.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melreno.common_ui.R;

/**
 * Binding for item_collection_case_list, one collected case row. The root is item_view.
 */
public final class ItemCollectionCaseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by a cast rather than a lookup, so it can
   * never be the missing view.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageHead;

  @NonNull
  public final ImageView ivOperationCollect;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvHouse;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private ItemCollectionCaseListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemView, @NonNull ImageView ivImage, @NonNull ImageView ivImageHead, @NonNull ImageView ivOperationCollect, @NonNull TextView tvArea, @NonNull TextView tvHouse, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivImage = ivImage;
    this.ivImageHead = ivImageHead;
    this.ivOperationCollect = ivOperationCollect;
    this.tvArea = tvArea;
    this.tvHouse = tvHouse;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionCaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes are resolved against it; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_collection_case_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionCaseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No findViewById here, because the root itself is the item view. If the root is not a
      // ConstraintLayout, this cast fails with ClassCastException rather than a missing-ID error.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      // From here each lookup first records its ID, so an absent view leaves id naming it. For
      // example, if tv_house is missing, the message ends with that resource's full name and
      // tv_title and tv_user_name are never checked.
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_head;
      ImageView ivImageHead = rootView.findViewById(id);
      if (ivImageHead == null) {
        break missingId;
      }

      id = R.id.iv_operation_collect;
      ImageView ivOperationCollect = rootView.findViewById(id);
      if (ivOperationCollect == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_house;
      TextView tvHouse = rootView.findViewById(id);
      if (tvHouse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemCollectionCaseListBinding((ConstraintLayout) rootView, itemView, ivImage, ivImageHead, ivOperationCollect, tvArea, tvHouse, tvTitle, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
