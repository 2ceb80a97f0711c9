/*
 * Wraps the activity_artisan_personal_info layout so callers reach its root ConstraintLayout and
 * its ViewPager2 without doing their own lookups. Both inflate overloads inflate the layout and
 * pass the result to bind. bind looks up view_pager and either builds the binding or throws.
 * getRoot then returns the root that bind received.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melreno.artisan.R;

/**
 *活动工匠个人信息绑定类，实现 {@link ViewBinding} 接口，用于绑定活动工匠个人信息的布局。
 * <p>
 * 该类持有根布局 {@link ConstraintLayout} 和一个 {@link ViewPager2} 实例。
 */
public final class ActivityArtisanPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityArtisanPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArtisanPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtisanPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for the root from
    // parent. The root is attached separately by addView, and only when asked.
    View root = inflater.inflate(R.layout.activity_artisan_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtisanPersonalInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityArtisanPersonalInfoBinding((ConstraintLayout) rootView, viewPager);
    }
    // Reached only after a break. getResourceName turns the integer id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
