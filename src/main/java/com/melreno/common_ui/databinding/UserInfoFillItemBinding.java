/*
 * Binds the user_info_fill_item row: a root ConstraintLayout holding the nested ConstraintLayout
 * clOpenClickStub, an ImageView and two TextViews. The inflate overloads create the view tree and
 * defer to bind, which also serves as the entry point for a root that is already inflated. bind
 * finds the four children by ID in order and either returns the binding or throws a
 * NullPointerException naming the first ID it could not find.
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
 * Binding for user_info_fill_item, one "subject / content or image / arrow" row, used through include.
 */
public final class UserInfoFillItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate nested container found by its own ID rather than the root, so the layout must
   * contain it in addition to the root.
   */
  @NonNull
  public final ConstraintLayout clOpenClickStub;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubject;

  private UserInfoFillItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clOpenClickStub, @NonNull ImageView ivImage, @NonNull TextView tvContent, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.clOpenClickStub = clOpenClickStub;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoFillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoFillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_info_fill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoFillItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first failed lookup breaks out of the block; id then holds that view's ID and the
      // remaining lookups are skipped.
      id = R.id.cl_open_click_stub;
      ConstraintLayout clOpenClickStub = rootView.findViewById(id);
      if (clOpenClickStub == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // instead of the missing-ID error.
      return new UserInfoFillItemBinding((ConstraintLayout) rootView, clOpenClickStub, ivImage, tvContent, tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
