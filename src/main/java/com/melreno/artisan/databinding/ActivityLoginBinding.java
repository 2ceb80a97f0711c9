/*
 * Binds the activity_login layout, giving direct access to thirteen child views plus the root.
 * inflate creates the view tree and bind resolves each id in turn, stopping at the first absent
 * view and throwing with its resource name. Otherwise the private constructor stores every view in
 * a final field. getRoot returns the root ConstraintLayout that was passed to bind.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;

/**
 * 登录页面布局绑定类，实现ViewBinding接口。
 * <p>
 * 用于绑定登录页面的布局文件，提供对布局中各个视图的访问入口。
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Held privately and reachable only through getRoot. It is typed as ConstraintLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final AppCompatEditText etNumberCode;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutThirdparty;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvAccountsAllegedly;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGetNumberCode;

  @NonNull
  public final TextView tvTiltle;

  /**
   * Takes the views in the same order bind finds them; every argument has already been
   * null-checked there.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull AppCompatEditText etNumberCode, @NonNull AppCompatEditText etPhone,
      @NonNull ImageView ivQq, @NonNull ImageView ivWechat,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutThirdparty,
      @NonNull View line1, @NonNull View line2, @NonNull TextView tvAccountsAllegedly,
      @NonNull TextView tvAgreement, @NonNull TextView tvGetNumberCode,
      @NonNull TextView tvTiltle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etNumberCode = etNumberCode;
    this.etPhone = etPhone;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.layoutContent = layoutContent;
    this.layoutThirdparty = layoutThirdparty;
    this.line1 = line1;
    this.line2 = line2;
    this.tvAccountsAllegedly = tvAccountsAllegedly;
    this.tvAgreement = tvAgreement;
    this.tvGetNumberCode = tvGetNumberCode;
    this.tvTiltle = tvTiltle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. With no parent, the root's
    // own layout params are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The root is attached afterwards by
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path. An inflated layout that lacks a required id therefore
    // fails here with the same exception as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Thirteen lookups run in field order, and id is overwritten before each one, so after any
    // break it names the view that failed. Example: if tv_agreement is missing, the ten lookups
    // before it succeed and the break leaves id = R.id.tv_agreement. The lookups for
    // tv_get_number_code and tv_tiltle are then skipped.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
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

      id = R.id.iv_qq;
      ImageView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_thirdparty;
      LinearLayout layoutThirdparty = rootView.findViewById(id);
      if (layoutThirdparty == null) {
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

      id = R.id.tv_accounts_allegedly;
      TextView tvAccountsAllegedly = rootView.findViewById(id);
      if (tvAccountsAllegedly == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_get_number_code;
      TextView tvGetNumberCode = rootView.findViewById(id);
      if (tvGetNumberCode == null) {
        break missingId;
      }

      id = R.id.tv_tiltle;
      TextView tvTiltle = rootView.findViewById(id);
      if (tvTiltle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, etNumberCode, etPhone,
          ivQq, ivWechat, layoutContent, layoutThirdparty, line1, line2, tvAccountsAllegedly,
          tvAgreement, tvGetNumberCode, tvTiltle);
    }
    // Runs only after a break. getResourceName yields the package-qualified name of the failing
    // id, which becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
