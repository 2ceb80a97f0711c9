/*
 * Gives typed access to the eight id-tagged views of R.layout.dialog_artisan_ask_dismiss_member:
 * four radio buttons, a RadioGroup and three text views. The inflate overloads build the layout,
 * and bind looks up each id, throwing on the first one missing, so every field of a returned
 * binding is non-null.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;

public final class DialogArtisanAskDismissMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbReason1;

  @NonNull
  public final AppCompatRadioButton rbReason2;

  @NonNull
  public final AppCompatRadioButton rbReason3;

  @NonNull
  public final AppCompatRadioButton rbReason4;

  /**
   * A RadioGroup keeps at most one of its RadioButton children checked. Its
   * getCheckedRadioButtonId returns -1 when none is checked. Whether rbReason1 to rbReason4 sit
   * inside this group is decided by the layout, not here.
   */
  @NonNull
  public final RadioGroup rgReason;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  private DialogArtisanAskDismissMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton rbReason1, @NonNull AppCompatRadioButton rbReason2,
      @NonNull AppCompatRadioButton rbReason3, @NonNull AppCompatRadioButton rbReason4,
      @NonNull RadioGroup rgReason, @NonNull TextView tvCancel, @NonNull TextView tvCommit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rbReason1 = rbReason1;
    this.rbReason2 = rbReason2;
    this.rbReason3 = rbReason3;
    this.rbReason4 = rbReason4;
    this.rgReason = rgReason;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArtisanAskDismissMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams to the inflater, while attachment is done by hand before
   * bind. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static DialogArtisanAskDismissMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_artisan_ask_dismiss_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four radio buttons are looked up before the group. If both a button and the group are
   * missing, the button's id is the one reported, for example rb_reason_3 rather than rg_reason.
   */
  @NonNull
  public static DialogArtisanAskDismissMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rb_reason_1;
      AppCompatRadioButton rbReason1 = rootView.findViewById(id);
      if (rbReason1 == null) {
        break missingId;
      }

      id = R.id.rb_reason_2;
      AppCompatRadioButton rbReason2 = rootView.findViewById(id);
      if (rbReason2 == null) {
        break missingId;
      }

      id = R.id.rb_reason_3;
      AppCompatRadioButton rbReason3 = rootView.findViewById(id);
      if (rbReason3 == null) {
        break missingId;
      }

      id = R.id.rb_reason_4;
      AppCompatRadioButton rbReason4 = rootView.findViewById(id);
      if (rbReason4 == null) {
        break missingId;
      }

      id = R.id.rg_reason;
      RadioGroup rgReason = rootView.findViewById(id);
      if (rgReason == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups succeed.
      return new DialogArtisanAskDismissMemberBinding((ConstraintLayout) rootView, rbReason1,
          rbReason2, rbReason3, rbReason4, rgReason, tvCancel, tvCommit, tvTitle);
    }
    // Reached only through a break. The resource name replaces the bare number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
