/*
 * Holds typed references to the six required children of the item_join_company_list layout, whose
 * root is a ConstraintLayout. Callers either inflate the layout through one of the inflate
 * overloads, which hand the new root to bind, or pass an already inflated root straight to bind.
 * bind looks up each id once and either builds the holder or throws if any required view is
 * absent. After that, callers read the final fields directly and the views are never searched for
 * again.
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

import com.melreno.artisan.R;

public final class ItemJoinCompanyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final ImageView ivCompanyHead;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAskJoin;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDistance;

  private ItemJoinCompanyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glBottom, @NonNull ImageView ivCompanyHead, @NonNull TextView tvAddress,
      @NonNull TextView tvAskJoin, @NonNull TextView tvCompanyName, @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.glBottom = glBottom;
    this.ivCompanyHead = ivCompanyHead;
    this.tvAddress = tvAddress;
    this.tvAskJoin = tvAskJoin;
    this.tvCompanyName = tvCompanyName;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoinCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no container LayoutParams for the root, and passing
    // false keeps the other overload from dereferencing parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoinCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated item root rather than
    // parent, which bind needs; a non-null parent still lets the inflater give the root
    // LayoutParams of the parent's type. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_join_company_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinCompanyListBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.gl_bottom;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type on assignment, so a view with this id but another class throws ClassCastException
      // instead of reaching the null check.
      Guideline glBottom = rootView.findViewById(id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.iv_company_head;
      ImageView ivCompanyHead = rootView.findViewById(id);
      if (ivCompanyHead == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_ask_join;
      TextView tvAskJoin = rootView.findViewById(id);
      if (tvAskJoin == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      return new ItemJoinCompanyListBinding((ConstraintLayout) rootView, glBottom, ivCompanyHead,
          tvAddress, tvAskJoin, tvCompanyName, tvDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
