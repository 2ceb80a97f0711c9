/*
 * Binds the activity_splash layout, keeping its two ImageViews and its ViewPager as final typed
 * fields beside the private ConstraintLayout root. Both inflate overloads inflate the layout and
 * pass the result to bind. bind finds each id in order under the root and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melreno.artisan.R;

public final class ActivitySplashBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView ivExperienceNow;

  @NonNull public final ImageView ivImage;

  @NonNull public final ViewPager viewPager;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExperienceNow, @NonNull ImageView ivImage,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivExperienceNow = ivExperienceNow;
    this.ivImage = ivImage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false yields a detached root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true the root is added to
    // parent here, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_experience_now;
      // findViewById casts to the declared type by inference. An id that exists but belongs to a
      // different widget class therefore fails with a ClassCastException instead of breaking out
      // to the missing-id message.
      ImageView ivExperienceNow = rootView.findViewById(id);
      if (ivExperienceNow == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root itself is cast to ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, ivExperienceNow, ivImage,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
