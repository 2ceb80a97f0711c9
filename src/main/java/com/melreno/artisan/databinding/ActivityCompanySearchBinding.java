/*
 * Binds the activity_company_search layout and exposes its views as final fields: the search
 * frame, the edit field, two image views, the results RecyclerView, the SmartRefreshLayout and the
 * cancel text. inflate produces the view tree and bind walks it for seven ids in a fixed order. It
 * builds the binding only when all seven are present and otherwise throws with the name of the
 * first one missing.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melreno.artisan.R;

/**
 * 公司搜索页面布局绑定类，实现 {@link ViewBinding} 接口，用于将布局文件中的视图元素与代码中的视图对象进行绑定。
 * <p>
 * 该类持有根布局 {@link ConstraintLayout} 和各种视图元素的实例，
 * 提供了对公司搜索页面各个视图元素的访问入口。
 */
public final class ActivityCompanySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchFrame;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvCancel;

  /**
   * All eight references are assigned once here. Because the constructor is private, each one
   * comes from a successful lookup in bind.
   */
  private ActivityCompanySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchFrame, @NonNull AppCompatEditText etSearch,
      @NonNull ImageView ivLine, @NonNull ImageView ivSearch,
      @NonNull RecyclerView rvSearchResult, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.clSearchFrame = clSearchFrame;
    this.etSearch = etSearch;
    this.ivLine = ivLine;
    this.ivSearch = ivSearch;
    this.rvSearchResult = rvSearchResult;
    this.srl = srl;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_company_search, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it. Inflation itself
    // never attaches, so the root is added only through this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is cl_search_frame, et_search, iv_line, iv_search, rv_search_result, srl,
    // tv_cancel. The error names the first absent id in that order, even when several are missing.
    // Example: with both iv_line and srl absent, id is R.id.iv_line at the break and srl is never
    // checked.
    missingId: {
      id = R.id.cl_search_frame;
      ConstraintLayout clSearchFrame = rootView.findViewById(id);
      if (clSearchFrame == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.srl;
      // findViewById is generic, so the SmartRefreshLayout type here is checked only by the cast
      // at assignment. A view of another type under this id throws ClassCastException.
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ActivityCompanySearchBinding((ConstraintLayout) rootView, clSearchFrame, etSearch,
          ivLine, ivSearch, rvSearchResult, srl, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
