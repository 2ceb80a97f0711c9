/*
 * Binds the fragment_discovery layout to typed fields. Its root is a SmartRefreshLayout, which the
 * class keeps twice: as the private root and as the public srl field. bind looks up the other six
 * children by id in order, and for srl it casts the root instead of looking it up. A missing id
 * throws with its resource name; otherwise the private constructor stores the views.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melreno.artisan.R;
import com.melreno.common_ui.widget.MainIconEntryView;

public final class FragmentDiscoveryBinding implements ViewBinding {
  /**
   * The same object that srl holds; getRoot returns it with the SmartRefreshLayout type.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clLocationCity;

  /**
   * Typed as MainIconEntryView, so a view of another class under entry_view throws
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MainIconEntryView entryView;

  @NonNull
  public final ImageView ivSearch;

  /**
   * The same view as rootView, because bind assigns it from the root rather than from an id
   * lookup, so srl and getRoot() can be used in place of each other.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvLocationCity;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind.
   */
  private FragmentDiscoveryBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout clLocationCity, @NonNull MainIconEntryView entryView,
      @NonNull ImageView ivSearch, @NonNull SmartRefreshLayout srl, @NonNull TabLayout tabLayout,
      @NonNull TextView tvLocationCity, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clLocationCity = clLocationCity;
    this.entryView = entryView;
    this.ivSearch = ivSearch;
    this.srl = srl;
    this.tabLayout = tabLayout;
    this.tvLocationCity = tvLocationCity;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; with a non-null parent it still builds the root's
    // layout params from it.
    View root = inflater.inflate(R.layout.fragment_discovery, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The first null lookup breaks out with id naming that view. Example: if iv_search and
    // view_pager are both missing, iv_search is checked first, so it is the one reported.
    missingId: {
      id = R.id.cl_location_city;
      ConstraintLayout clLocationCity = rootView.findViewById(id);
      if (clLocationCity == null) {
        break missingId;
      }

      id = R.id.entry_view;
      MainIconEntryView entryView = rootView.findViewById(id);
      if (entryView == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so a root of another type throws
      // ClassCastException here, before tab_layout is even checked.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_location_city;
      TextView tvLocationCity = rootView.findViewById(id);
      if (tvLocationCity == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so both fields refer to one object.
      return new FragmentDiscoveryBinding((SmartRefreshLayout) rootView, clLocationCity, entryView,
          ivSearch, srl, tabLayout, tvLocationCity, viewPager);
    }
    // id holds the lookup that failed, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
