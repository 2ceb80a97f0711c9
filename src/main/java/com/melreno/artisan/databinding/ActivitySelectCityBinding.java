/*
 * Binds the views of the activity_select_city layout: a ClearEditText, an IndexBar and two
 * RecyclerViews under a ConstraintLayout root. inflate inflates the layout and passes its root to
 * bind, or callers call bind on a tree they already have. bind looks up the four children by id
 * and throws on the first that is absent, so a returned binding has no null field.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;
import com.melreno.artisan.mvp.ui.widget.IndexBar;
import com.melreno.library.widget.ClearEditText;

public final class ActivitySelectCityBinding implements ViewBinding {
  /**
   * Private root, obtained by casting the view given to bind. A non-ConstraintLayout root fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  /**
   * Only bind constructs instances, after all four lookups have succeeded.
   */
  private ActivitySelectCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull IndexBar indexBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.indexBar = indexBar;
    this.recyclerView = recyclerView;
    this.recyclerViewSearch = recyclerViewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always gets the root. A parent, if given, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view for the
    // message after the block. For example, if index_bar is absent, the lookups stop before
    // recycler_view.
    missingId: {
      id = R.id.et_search;
      ClearEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.index_bar;
      IndexBar indexBar = rootView.findViewById(id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_search;
      RecyclerView recyclerViewSearch = rootView.findViewById(id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      return new ActivitySelectCityBinding((ConstraintLayout) rootView, etSearch, indexBar,
          recyclerView, recyclerViewSearch);
    }
    // The thrown message includes the resource name of the missing id, and bind never returns
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
