/*
 * Wraps the filter option popup layout, a ConstraintLayout root holding a RecyclerView with id rv.
 * Inflation always ends in bind, which finds rv, throws if it is absent and then casts the root.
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

public final class PopupFilterOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private PopupFilterOptionBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so its size
    // attributes apply only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to resolve layout params; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.popup_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFilterOptionBinding bind(@NonNull View rootView) {
    RecyclerView rv = rootView.findViewById(R.id.rv);
    if (rv == null) {
      // getResourceName turns the int id into its package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(R.id.rv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the rv check, so a wrong root type surfaces as ClassCastException only
    // once rv has been found.
    return new PopupFilterOptionBinding((ConstraintLayout) rootView, rv);
  }
}
