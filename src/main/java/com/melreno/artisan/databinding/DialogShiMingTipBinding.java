/*
 * Gives typed access to the four id-tagged views of R.layout.dialog_shi_ming_tip: two image views
 * and two text views. Inflate builds the layout, and bind checks each id and throws for the first
 * absent one, so a returned binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;

public final class DialogShiMingTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvGoToShiMin;

  @NonNull
  public final TextView tvTip;

  private DialogShiMingTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivImg, @NonNull TextView tvGoToShiMin, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivImg = ivImg;
    this.tvGoToShiMin = tvGoToShiMin;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShiMingTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams here, and attachment is done by hand. A true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static DialogShiMingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shi_ming_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tv_go_to_shi_min is missing, iv_cancel and iv_img are found first. The break
   * leaves id at R.id.tv_go_to_shi_min, and the exception message ends with that resource name.
   */
  @NonNull
  public static DialogShiMingTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_go_to_shi_min;
      TextView tvGoToShiMin = rootView.findViewById(id);
      if (tvGoToShiMin == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all lookups pass.
      return new DialogShiMingTipBinding((ConstraintLayout) rootView, ivCancel, ivImg,
          tvGoToShiMin, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
