/*
 * Binds the activity_bound_phone layout. bind looks up eight views by id inside the given root
 * and, once all are found, stores them in final fields that the screen's code uses directly. The
 * two inflate overloads inflate the layout first and then delegate to bind. Every path therefore
 * goes through the same lookup and the same failure message. The root view is kept private and
 * returned by getRoot.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;

/**
 * 绑定手机号页面的ViewBinding类
 * 用于关联{@link R.layout#activity_bound_phone}布局文件
 * 提供对页面各控件的直接访问能力
 */
public final class ActivityBoundPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBinding;

  @NonNull
  public final AppCompatEditText etNumberCode;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvGetNumberCode;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private ActivityBoundPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBinding,
      @NonNull AppCompatEditText etNumberCode, @NonNull AppCompatEditText etPhone,
      @NonNull View line1, @NonNull View line2, @NonNull TextView tvGetNumberCode,
      @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBinding = btnBinding;
    this.etNumberCode = etNumberCode;
    this.etPhone = etPhone;
    this.line1 = line1;
    this.line2 = line2;
    this.tvGetNumberCode = tvGetNumberCode;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoundPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoundPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params for the
    // root from parent's type. When attachToParent is true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_bound_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoundPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so on a break id still holds the one that failed.
    // Example: if btn_binding is found but et_number_code is not, the block breaks with id =
    // R.id.et_number_code and the six later lookups are never made.
    missingId: {
      id = R.id.btn_binding;
      Button btnBinding = rootView.findViewById(id);
      if (btnBinding == null) {
        break missingId;
      }

      id = R.id.et_number_code;
      AppCompatEditText etNumberCode = rootView.findViewById(id);
      if (etNumberCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_get_number_code;
      TextView tvGetNumberCode = rootView.findViewById(id);
      if (tvGetNumberCode == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBoundPhoneBinding((ConstraintLayout) rootView, btnBinding, etNumberCode,
          etPhone, line1, line2, tvGetNumberCode, tvHint, tvTitle);
    }
    // Only reached on a break; the full resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
