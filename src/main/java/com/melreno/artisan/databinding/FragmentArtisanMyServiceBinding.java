/*
 * Binds the fragment_artisan_my_service layout, whose root is a NestedScrollView, to typed fields.
 * Three of the children are included layouts: bind finds each include's root view by id and wraps
 * it in a UserInfoFillItemBinding, while the LinearLayout and the RecyclerView are plain lookups.
 * The inflate overloads build the tree and hand it to bind, which fails on the first missing id
 * and reports its resource name.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;
import com.melreno.common_ui.databinding.UserInfoFillItemBinding;

public final class FragmentArtisanMyServiceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding rather than a view; all three include fields share this type and differ only
   * in which included copy they wrap.
   */
  @NonNull
  public final UserInfoFillItemBinding includeAddress;

  @NonNull
  public final UserInfoFillItemBinding includeHealthCertification;

  @NonNull
  public final UserInfoFillItemBinding includeMyCompany;

  @NonNull
  public final LinearLayout llAdjustService;

  @NonNull
  public final RecyclerView rvService;

  /**
   * Private, so only bind creates instances once every lookup has passed.
   */
  private FragmentArtisanMyServiceBinding(@NonNull NestedScrollView rootView,
      @NonNull UserInfoFillItemBinding includeAddress,
      @NonNull UserInfoFillItemBinding includeHealthCertification,
      @NonNull UserInfoFillItemBinding includeMyCompany, @NonNull LinearLayout llAdjustService,
      @NonNull RecyclerView rvService) {
    this.rootView = rootView;
    this.includeAddress = includeAddress;
    this.includeHealthCertification = includeHealthCertification;
    this.includeMyCompany = includeMyCompany;
    this.llAdjustService = llAdjustService;
    this.rvService = rvService;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtisanMyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtisanMyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; attaching happens below, and only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_artisan_my_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtisanMyServiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // For an include, the id on the include tag replaces the id of the included layout's root,
      // so this lookup returns that root view.
      id = R.id.include_address;
      View includeAddress = rootView.findViewById(id);
      if (includeAddress == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any failure it raises comes before the
      // later checks in this method.
      UserInfoFillItemBinding binding_includeAddress = UserInfoFillItemBinding.bind(includeAddress);

      id = R.id.include_health_certification;
      View includeHealthCertification = rootView.findViewById(id);
      if (includeHealthCertification == null) {
        break missingId;
      }
      UserInfoFillItemBinding binding_includeHealthCertification = UserInfoFillItemBinding.bind(includeHealthCertification);

      id = R.id.include_my_company;
      View includeMyCompany = rootView.findViewById(id);
      if (includeMyCompany == null) {
        break missingId;
      }
      UserInfoFillItemBinding binding_includeMyCompany = UserInfoFillItemBinding.bind(includeMyCompany);

      id = R.id.ll_adjust_service;
      LinearLayout llAdjustService = rootView.findViewById(id);
      if (llAdjustService == null) {
        break missingId;
      }

      id = R.id.rv_service;
      RecyclerView rvService = rootView.findViewById(id);
      if (rvService == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other root throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentArtisanMyServiceBinding((NestedScrollView) rootView,
          binding_includeAddress, binding_includeHealthCertification, binding_includeMyCompany,
          llAdjustService, rvService);
    }
    // id still holds the last lookup tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
