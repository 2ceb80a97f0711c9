/*
 * Binds the activity_main layout and exposes eighteen views as final fields: a FrameLayout, five
 * ConstraintLayouts, six ImageViews, five TextViews and an UploadProgressView. inflate builds the
 * view tree and passes it to bind. bind looks up each id in declaration order and either builds
 * the binding through the private constructor or throws, naming the first absent id. Nothing is
 * looked up again after construction, so callers read the stored references directly.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;
import com.melreno.common_ui.mvp.ui.widget.UploadProgressView;

/**
 * 主活动布局绑定类，实现了ViewBinding接口，用于将布局文件中的视图元素与代码中的视图对象进行绑定。
 * <p>
 * 该类持有根布局ConstraintLayout和多个成员变量，
 * 为主活动界面的具体逻辑实现提供了视图对象的访问入口。
 * 同时通过{@link androidx.annotation.NonNull}注解标识了必填的视图绑定字段。
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. Its type is fixed by the ConstraintLayout cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomTab;

  @NonNull
  public final ConstraintLayout clCaigou;

  @NonNull
  public final ConstraintLayout clFaxian;

  @NonNull
  public final ConstraintLayout clJiedan;

  @NonNull
  public final ConstraintLayout clWode;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final ImageView ivBottomTabSplitLine;

  @NonNull
  public final ImageView ivCaigou;

  @NonNull
  public final ImageView ivFaxian;

  @NonNull
  public final ImageView ivJiedan;

  @NonNull
  public final ImageView ivTabCenter;

  @NonNull
  public final ImageView ivWode;

  @NonNull
  public final TextView tvCaigou;

  @NonNull
  public final TextView tvCountCircle;

  @NonNull
  public final TextView tvFaxian;

  @NonNull
  public final TextView tvJiedan;

  @NonNull
  public final TextView tvWode;

  @NonNull
  public final UploadProgressView uploadProgressView;

  /**
   * Private so instances come only from bind. The nineteen arguments arrive in the same order bind
   * resolves them, root first.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomTab, @NonNull ConstraintLayout clCaigou,
      @NonNull ConstraintLayout clFaxian, @NonNull ConstraintLayout clJiedan,
      @NonNull ConstraintLayout clWode, @NonNull FrameLayout flFragmentContainer,
      @NonNull ImageView ivBottomTabSplitLine, @NonNull ImageView ivCaigou,
      @NonNull ImageView ivFaxian, @NonNull ImageView ivJiedan, @NonNull ImageView ivTabCenter,
      @NonNull ImageView ivWode, @NonNull TextView tvCaigou, @NonNull TextView tvCountCircle,
      @NonNull TextView tvFaxian, @NonNull TextView tvJiedan, @NonNull TextView tvWode,
      @NonNull UploadProgressView uploadProgressView) {
    this.rootView = rootView;
    this.clBottomTab = clBottomTab;
    this.clCaigou = clCaigou;
    this.clFaxian = clFaxian;
    this.clJiedan = clJiedan;
    this.clWode = clWode;
    this.flFragmentContainer = flFragmentContainer;
    this.ivBottomTabSplitLine = ivBottomTabSplitLine;
    this.ivCaigou = ivCaigou;
    this.ivFaxian = ivFaxian;
    this.ivJiedan = ivJiedan;
    this.ivTabCenter = ivTabCenter;
    this.ivWode = ivWode;
    this.tvCaigou = tvCaigou;
    this.tvCountCircle = tvCountCircle;
    this.tvFaxian = tvFaxian;
    this.tvJiedan = tvJiedan;
    this.tvWode = tvWode;
    this.uploadProgressView = uploadProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call: the root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. With no parent, the inflater does not
    // generate layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params suited to parent
    // without adding it. addView below then attaches it, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eighteen lookups follow, each preceded by storing its id, so a break leaves id set to the
    // view that failed and no later view is checked. Example: if iv_tab_center is absent, the ten
    // lookups from cl_bottom_tab through iv_jiedan succeed and id becomes R.id.iv_tab_center. The
    // seven lookups after it are then skipped.
    missingId: {
      id = R.id.cl_bottom_tab;
      ConstraintLayout clBottomTab = rootView.findViewById(id);
      if (clBottomTab == null) {
        break missingId;
      }

      id = R.id.cl_caigou;
      ConstraintLayout clCaigou = rootView.findViewById(id);
      if (clCaigou == null) {
        break missingId;
      }

      id = R.id.cl_faxian;
      ConstraintLayout clFaxian = rootView.findViewById(id);
      if (clFaxian == null) {
        break missingId;
      }

      id = R.id.cl_jiedan;
      ConstraintLayout clJiedan = rootView.findViewById(id);
      if (clJiedan == null) {
        break missingId;
      }

      id = R.id.cl_wode;
      ConstraintLayout clWode = rootView.findViewById(id);
      if (clWode == null) {
        break missingId;
      }

      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = rootView.findViewById(id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_bottom_tab_split_line;
      ImageView ivBottomTabSplitLine = rootView.findViewById(id);
      if (ivBottomTabSplitLine == null) {
        break missingId;
      }

      id = R.id.iv_caigou;
      ImageView ivCaigou = rootView.findViewById(id);
      if (ivCaigou == null) {
        break missingId;
      }

      id = R.id.iv_faxian;
      ImageView ivFaxian = rootView.findViewById(id);
      if (ivFaxian == null) {
        break missingId;
      }

      id = R.id.iv_jiedan;
      ImageView ivJiedan = rootView.findViewById(id);
      if (ivJiedan == null) {
        break missingId;
      }

      id = R.id.iv_tab_center;
      ImageView ivTabCenter = rootView.findViewById(id);
      if (ivTabCenter == null) {
        break missingId;
      }

      id = R.id.iv_wode;
      ImageView ivWode = rootView.findViewById(id);
      if (ivWode == null) {
        break missingId;
      }

      id = R.id.tv_caigou;
      TextView tvCaigou = rootView.findViewById(id);
      if (tvCaigou == null) {
        break missingId;
      }

      id = R.id.tv_count_circle;
      TextView tvCountCircle = rootView.findViewById(id);
      if (tvCountCircle == null) {
        break missingId;
      }

      id = R.id.tv_faxian;
      TextView tvFaxian = rootView.findViewById(id);
      if (tvFaxian == null) {
        break missingId;
      }

      id = R.id.tv_jiedan;
      TextView tvJiedan = rootView.findViewById(id);
      if (tvJiedan == null) {
        break missingId;
      }

      id = R.id.tv_wode;
      TextView tvWode = rootView.findViewById(id);
      if (tvWode == null) {
        break missingId;
      }

      id = R.id.upload_progress_view;
      // UploadProgressView comes from the common_ui package. As with every field, its type is
      // enforced only by the implicit cast when the findViewById result is assigned. A different
      // view class under upload_progress_view therefore throws ClassCastException.
      UploadProgressView uploadProgressView = rootView.findViewById(id);
      if (uploadProgressView == null) {
        break missingId;
      }

      // Reached only when all eighteen views are non-null. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, clBottomTab, clCaigou, clFaxian,
          clJiedan, clWode, flFragmentContainer, ivBottomTabSplitLine, ivCaigou, ivFaxian, ivJiedan,
          ivTabCenter, ivWode, tvCaigou, tvCountCircle, tvFaxian, tvJiedan, tvWode,
          uploadProgressView);
    }
    // Runs only after a break. getResourceName gives the package-qualified name of the failing id
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
