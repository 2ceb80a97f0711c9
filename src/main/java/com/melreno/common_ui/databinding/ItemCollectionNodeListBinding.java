/*
 * Binds the item_collection_node_list card layout: a root ConstraintLayout holding three
 * ImageViews and two TextViews. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the five children by ID in order and returns a binding only when every one
 * is present; the first absent ID ends the search and is reported in a NullPointerException.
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
 * Binding for item_collection_node_list, one collected note card.
 */
public final class ItemCollectionNodeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageHead;

  @NonNull
  public final ImageView ivOperationCollect;

  /**
   * Despite the iv prefix this field is a TextView, matching the type bind uses when it looks up
   * iv_title.
   */
  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final TextView tvUserName;

  private ItemCollectionNodeListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage, @NonNull ImageView ivImageHead, @NonNull ImageView ivOperationCollect, @NonNull TextView ivTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageHead = ivImageHead;
    this.ivOperationCollect = ivOperationCollect;
    this.ivTitle = ivTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionNodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionNodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. When attachToParent is true it is added to
    // parent afterwards, keeping the params the inflater derived from parent.
    View root = inflater.inflate(R.layout.item_collection_node_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionNodeListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so leaving the block by break carries the failing ID to
    // the message built below.
    missingId: {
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

      id = R.id.iv_title;
      TextView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout for the
      // cast to hold.
      return new ItemCollectionNodeListBinding((ConstraintLayout) rootView, ivImage, ivImageHead, ivOperationCollect, ivTitle, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
