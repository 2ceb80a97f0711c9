/*
 * Binds the fragment_artisan_user_info layout, whose root is a NestedScrollView, to typed fields.
 * Nine of the fields are UserInfoFillItemBinding objects, each built by finding an include's root
 * by id and binding it. One TextView is a plain lookup. The inflate overloads create the tree and
 * delegate to bind, which checks ids in a fixed order, throws on the first missing one, and
 * otherwise calls the private constructor.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;
import com.melreno.common_ui.databinding.UserInfoFillItemBinding;

/**
 * Every public field is non-null once an instance exists, because bind returns only after every
 * lookup has succeeded.
 */
public final class FragmentArtisanUserInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each include field is its own binding over a separate included copy of the same row layout, so
   * the nine share a type but none of their views.
   */
  @NonNull
  public final UserInfoFillItemBinding includeGender;

  @NonNull
  public final UserInfoFillItemBinding includeHead;

  @NonNull
  public final UserInfoFillItemBinding includeIdCard;

  @NonNull
  public final UserInfoFillItemBinding includeNickName;

  @NonNull
  public final UserInfoFillItemBinding includePhone;

  @NonNull
  public final UserInfoFillItemBinding includeQq;

  @NonNull
  public final UserInfoFillItemBinding includeRealName;

  @NonNull
  public final UserInfoFillItemBinding includeSelfIntro;

  @NonNull
  public final UserInfoFillItemBinding includeWeixin;

  /**
   * The only field bound as a plain TextView rather than through a nested binding.
   */
  @NonNull
  public final TextView tvRealNameAuthTag;

  /**
   * Private; it stores the ten bindings and views exactly as bind passes them, with no checks of
   * its own.
   */
  private FragmentArtisanUserInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull UserInfoFillItemBinding includeGender,
      @NonNull UserInfoFillItemBinding includeHead,
      @NonNull UserInfoFillItemBinding includeIdCard,
      @NonNull UserInfoFillItemBinding includeNickName,
      @NonNull UserInfoFillItemBinding includePhone, @NonNull UserInfoFillItemBinding includeQq,
      @NonNull UserInfoFillItemBinding includeRealName,
      @NonNull UserInfoFillItemBinding includeSelfIntro,
      @NonNull UserInfoFillItemBinding includeWeixin, @NonNull TextView tvRealNameAuthTag) {
    this.rootView = rootView;
    this.includeGender = includeGender;
    this.includeHead = includeHead;
    this.includeIdCard = includeIdCard;
    this.includeNickName = includeNickName;
    this.includePhone = includePhone;
    this.includeQq = includeQq;
    this.includeRealName = includeRealName;
    this.includeSelfIntro = includeSelfIntro;
    this.includeWeixin = includeWeixin;
    this.tvRealNameAuthTag = tvRealNameAuthTag;
  }

  /**
   * Returns the scroll container, so the caller receives the NestedScrollView type directly.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; the caller is responsible for adding the
   * returned root to a container.
   */
  @NonNull
  public static FragmentArtisanUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtisanUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned root equal to
    // the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_artisan_user_info, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain all ten ids and must itself be a NestedScrollView, or this method
   * throws.
   */
  @NonNull
  public static FragmentArtisanUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run top to bottom, and the first null breaks out with id set to that lookup.
    // Example: if include_phone and include_qq are both absent, the error names include_phone,
    // because it is checked first.
    missingId: {
      id = R.id.include_gender;
      // The include tag's id is applied to the included root, so this returns that root, which the
      // nested bind then receives.
      View includeGender = rootView.findViewById(id);
      if (includeGender == null) {
        break missingId;
      }
      // The nested binding is made right after its null check, before the next include is looked
      // up.
      UserInfoFillItemBinding binding_includeGender = UserInfoFillItemBinding.bind(includeGender);

      id = R.id.include_head;
      View includeHead = rootView.findViewById(id);
      if (includeHead == null) {
        break missingId;
      }
      UserInfoFillItemBinding binding_includeHead = UserInfoFillItemBinding.bind(includeHead);

      id = R.id.include_id_card;
      View includeIdCard = rootView.findViewById(id);
      if (includeIdCard == null) {
        break missingId;
      }
      UserInfoFillItemBinding binding_includeIdCard = UserInfoFillItemBinding.bind(includeIdCard);

      id = R.id.include_nick_name;
      View includeNickName = rootView.findViewById(id);
      if (includeNickName == null) {
        break missingId;
      }
      UserInfoFillItemBinding binding_includeNickName = UserInfoFillItemBinding.bind(includeNickName);

      id = R.id.include_phone;
      View includePhone = rootView.findViewById(id);
      if (includePhone == null) {
        break missingId;
      }
      UserInfoFillItemBinding binding_includePhone = UserInfoFillItemBinding.bind(includePhone);

      id = R.id.include_qq;
      View includeQq = rootView.findViewById(id);
      if (includeQq == null) {
        break missingId;
      }
      UserInfoFillItemBinding binding_includeQq = UserInfoFillItemBinding.bind(includeQq);

      id = R.id.include_real_name;
      View includeRealName = rootView.findViewById(id);
      if (includeRealName == null) {
        break missingId;
      }
      UserInfoFillItemBinding binding_includeRealName = UserInfoFillItemBinding.bind(includeRealName);

      id = R.id.include_self_intro;
      View includeSelfIntro = rootView.findViewById(id);
      if (includeSelfIntro == null) {
        break missingId;
      }
      UserInfoFillItemBinding binding_includeSelfIntro = UserInfoFillItemBinding.bind(includeSelfIntro);

      id = R.id.include_weixin;
      View includeWeixin = rootView.findViewById(id);
      if (includeWeixin == null) {
        break missingId;
      }
      UserInfoFillItemBinding binding_includeWeixin = UserInfoFillItemBinding.bind(includeWeixin);

      // A plain lookup; findViewById returns the first match in the tree under rootView.
      id = R.id.tv_real_name_auth_tag;
      TextView tvRealNameAuthTag = rootView.findViewById(id);
      if (tvRealNameAuthTag == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a NestedScrollView, even when
      // every child was found.
      return new FragmentArtisanUserInfoBinding((NestedScrollView) rootView, binding_includeGender,
          binding_includeHead, binding_includeIdCard, binding_includeNickName, binding_includePhone,
          binding_includeQq, binding_includeRealName, binding_includeSelfIntro,
          binding_includeWeixin, tvRealNameAuthTag);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
