/*
 * Binds the views of the activity_project_order_search layout to typed public fields, with the
 * root exposed through getRoot. Both inflate overloads inflate the layout and then pass its root
 * to bind, which callers can also call directly on a view tree they already hold. bind looks up
 * eleven children by id, stops at the first that is absent and throws, so a binding object exists
 * only when every field refers to a real view. The instance holds no state beyond these final
 * references.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melreno.artisan.R;
import com.melreno.common_ui.widget.NotDataCommonViewCC;

public final class ActivityProjectOrderSearchBinding implements ViewBinding {
  /**
   * Private root, cast from the view given to bind. A layout whose root is not a ConstraintLayout
   * fails in bind with a ClassCastException.
   */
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
  public final LinearLayout layoutRecord;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelectAll;

  @NonNull
  public final NotDataCommonViewCC viewNotData;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ActivityProjectOrderSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchFrame, @NonNull AppCompatEditText etSearch,
      @NonNull ImageView ivLine, @NonNull ImageView ivSearch,
      @NonNull LinearLayout layoutRecord, @NonNull RecyclerView recyclerViewHistory,
      @NonNull RecyclerView rvSearchResult, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvCancel, @NonNull TextView tvDelectAll,
      @NonNull NotDataCommonViewCC viewNotData) {
    this.rootView = rootView;
    this.clSearchFrame = clSearchFrame;
    this.etSearch = etSearch;
    this.ivLine = ivLine;
    this.ivSearch = ivSearch;
    this.layoutRecord = layoutRecord;
    this.recyclerViewHistory = recyclerViewHistory;
    this.rvSearchResult = rvSearchResult;
    this.srl = srl;
    this.tvCancel = tvCancel;
    this.tvDelectAll = tvDelectAll;
    this.viewNotData = viewNotData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and false. The root then has no
   * layout params derived from a container.
   */
  @NonNull
  public static ActivityProjectOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the layout's own root. A
    // non-null parent only supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_project_order_search, parent, false);
    // Attaching is a separate addView so that bind still gets the root. A null parent combined
    // with true throws a NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the children in a fixed order and returns a binding only if every one is found.
   */
  @NonNull
  public static ActivityProjectOrderSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed check jump to the error path with id still set to the
    // lookup that failed. For example, if tv_cancel were absent, id would hold R.id.tv_cancel and
    // the exception would name it.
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

      id = R.id.layout_record;
      LinearLayout layoutRecord = rootView.findViewById(id);
      if (layoutRecord == null) {
        break missingId;
      }

      id = R.id.recycler_view_history;
      RecyclerView recyclerViewHistory = rootView.findViewById(id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.srl;
      // Typed as the SmartRefreshLayout library class, so the view found under this id must be of
      // that type for the assignment to hold.
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delect_all;
      TextView tvDelectAll = rootView.findViewById(id);
      if (tvDelectAll == null) {
        break missingId;
      }

      id = R.id.view_not_data;
      NotDataCommonViewCC viewNotData = rootView.findViewById(id);
      if (viewNotData == null) {
        break missingId;
      }

      // All eleven children are present at this point, and the root is cast to the declared root
      // type.
      return new ActivityProjectOrderSearchBinding((ConstraintLayout) rootView, clSearchFrame,
          etSearch, ivLine, ivSearch, layoutRecord, recyclerViewHistory, rvSearchResult, srl,
          tvCancel, tvDelectAll, viewNotData);
    }
    // The message carries the resource name of the first missing id in lookup order, not a list of
    // all missing ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
