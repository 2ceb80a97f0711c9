/*
 * Holds typed references to the 20 required views of the item_order_project layout, whose root is
 * an SCardView rather than a ConstraintLayout. Beneath that root sit ConstraintLayouts, three
 * Guidelines, four image views and ten text views. The inflate overloads inflate the layout and
 * hand the root to bind. bind finds every id in ascending order of name and builds the holder, or
 * throws naming the first id it could not find.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.meetsl.scardview.SCardView;
import com.melreno.artisan.R;

public final class ItemOrderProjectBinding implements ViewBinding {
  /**
   * rootView is the inflated or passed-in root itself; the child fields below are descendants that
   * bind found under it.
   */
  @NonNull
  private final SCardView rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl1Inner;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  /**
   * itemView holds the ConstraintLayout with id item_view found under the card; it is not the card
   * root, which only getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivExcellentTag;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivSplitLine;

  @NonNull
  public final TextView tvBriefInfo;

  @NonNull
  public final TextView tvCharacterTag;

  @NonNull
  public final TextView tvGetOrder;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPinYongCount;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvQuotedPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYingPinCount;

  /**
   * Parameter order must match the call in bind. Many neighbouring parameters share a type, such
   * as the ten TextViews, so a swapped pair compiles and binds the wrong view.
   */
  private ItemOrderProjectBinding(@NonNull SCardView rootView, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout cl1Inner, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull Guideline glTop, @NonNull ConstraintLayout itemView,
      @NonNull ImageView ivExcellentTag, @NonNull ImageView ivHead, @NonNull ImageView ivLocation,
      @NonNull ImageView ivSplitLine, @NonNull TextView tvBriefInfo,
      @NonNull TextView tvCharacterTag, @NonNull TextView tvGetOrder, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvPinYongCount, @NonNull TextView tvProjectName,
      @NonNull TextView tvQuotedPrice, @NonNull TextView tvTime, @NonNull TextView tvYingPinCount) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl1Inner = cl1Inner;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.itemView = itemView;
    this.ivExcellentTag = ivExcellentTag;
    this.ivHead = ivHead;
    this.ivLocation = ivLocation;
    this.ivSplitLine = ivSplitLine;
    this.tvBriefInfo = tvBriefInfo;
    this.tvCharacterTag = tvCharacterTag;
    this.tvGetOrder = tvGetOrder;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPinYongCount = tvPinYongCount;
    this.tvProjectName = tvProjectName;
    this.tvQuotedPrice = tvQuotedPrice;
    this.tvTime = tvTime;
    this.tvYingPinCount = tvYingPinCount;
  }

  /**
   * Narrows ViewBinding's View return type to SCardView, the declared type of rootView, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public SCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the card without container LayoutParams until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the SCardView itself, which bind then casts; with
    // true it would return parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProjectBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Lookups follow the order of id names, so if gl_left and tv_time are both absent the message
    // names gl_left.
    missingId: {
      id = R.id.cl_1;
      // findViewById searches the whole subtree, so cl_1_inner is found whether it sits inside
      // cl_1 or beside it.
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_1_inner;
      ConstraintLayout cl1Inner = rootView.findViewById(id);
      if (cl1Inner == null) {
        break missingId;
      }

      id = R.id.gl_left;
      // Each assignment casts the found view, so a view with id gl_left that is not a Guideline
      // throws ClassCastException instead of reaching the null check.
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

      id = R.id.iv_excellent_tag;
      ImageView ivExcellentTag = rootView.findViewById(id);
      if (ivExcellentTag == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_split_line;
      ImageView ivSplitLine = rootView.findViewById(id);
      if (ivSplitLine == null) {
        break missingId;
      }

      id = R.id.tv_brief_info;
      TextView tvBriefInfo = rootView.findViewById(id);
      if (tvBriefInfo == null) {
        break missingId;
      }

      id = R.id.tv_character_tag;
      TextView tvCharacterTag = rootView.findViewById(id);
      if (tvCharacterTag == null) {
        break missingId;
      }

      id = R.id.tv_get_order;
      TextView tvGetOrder = rootView.findViewById(id);
      if (tvGetOrder == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pin_yong_count;
      TextView tvPinYongCount = rootView.findViewById(id);
      if (tvPinYongCount == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_quoted_price;
      TextView tvQuotedPrice = rootView.findViewById(id);
      if (tvQuotedPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // tv_ying_pin_count is last in the order, so passing this check means all 20 lookups
      // returned a view.
      id = R.id.tv_ying_pin_count;
      TextView tvYingPinCount = rootView.findViewById(id);
      if (tvYingPinCount == null) {
        break missingId;
      }

      // The SCardView cast is the only check on the root's type; a layout with another root throws
      // ClassCastException here after all 20 children were found.
      return new ItemOrderProjectBinding((SCardView) rootView, cl1, cl1Inner, glLeft, glRight,
          glTop, itemView, ivExcellentTag, ivHead, ivLocation, ivSplitLine, tvBriefInfo,
          tvCharacterTag, tvGetOrder, tvLocation, tvName, tvPinYongCount, tvProjectName,
          tvQuotedPrice, tvTime, tvYingPinCount);
    }
    // Reached only via break, e.g. "Missing required view with ID:
    // com.melreno.artisan:id/gl_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
