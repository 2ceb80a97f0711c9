/*
 * View binding for one quote row. inflate() creates the item layout and hands it to bind(), which
 * looks up the five child views by id and returns a binding whose public fields give typed access
 * to them. bind() checks the views one by one and stops at the first missing one, so a layout
 * change that removes or renames an id fails at bind time with a NullPointerException naming that
 * id.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;

/**
 * Binding for item_user_info_my_service_quote, one service with its seniority, quote and remark.
 */
public final class ItemUserInfoMyServiceQuoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSeniority;

  @NonNull
  public final TextView tvServiceName;

  private ItemUserInfoMyServiceQuoteBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clEdit, @NonNull TextView tvQuote, @NonNull TextView tvRemark, @NonNull TextView tvSeniority, @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.clEdit = clEdit;
    this.tvQuote = tvQuote;
    this.tvRemark = tvRemark;
    this.tvSeniority = tvSeniority;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoMyServiceQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoMyServiceQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false and added by hand afterwards, so the parent still supplies
    // layout params; passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_user_info_my_service_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoMyServiceQuoteBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names exactly the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.cl_edit;
      ConstraintLayout clEdit = rootView.findViewById(id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = rootView.findViewById(id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_seniority;
      TextView tvSeniority = rootView.findViewById(id);
      if (tvSeniority == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemUserInfoMyServiceQuoteBinding((ConstraintLayout) rootView, clEdit, tvQuote, tvRemark, tvSeniority, tvServiceName);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
