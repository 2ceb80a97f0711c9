/*
 * Holds typed references to the views of the fragment_artisan_mine layout so callers skip repeated
 * id lookups. Callers get an instance from one of the inflate overloads, which build the view tree
 * and pass its root to bind, or they call bind directly on a tree they already have. bind resolves
 * each required child by id in a fixed order and only then calls the private constructor, so every
 * field of a returned binding is set. If an id is absent, bind stops at the first one and throws
 * with that id's resource name.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.meetsl.scardview.SCardView;
import com.melreno.artisan.R;

/**
 * Its root is the ConstraintLayout that the layout inflates to, and each public field points at a
 * view found under that root.
 */
public final class FragmentArtisanMineBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers get the ConstraintLayout type without a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that draw nothing, yet bind requires their
   * ids just like visible views, so removing one from the layout breaks binding.
   */
  @NonNull
  public final Barrier barrier1;

  /**
   * Typed as SCardView, so whatever findViewById returns for cv_go_to_shi_min is cast to that
   * class at assignment, and a different class under that id throws ClassCastException.
   */
  @NonNull
  public final SCardView cvGoToShiMin;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final ImageView ivDecorLine;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivJiaoBaoIcon;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivShiMingIcon;

  @NonNull
  public final ImageView ivToShiMinIcon;

  @NonNull
  public final LinearLayout layoutToHomePage;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGoToShiMin;

  @NonNull
  public final TextView tvJiaoBaoTag;

  @NonNull
  public final TextView tvJoinedCompanyName;

  @NonNull
  public final TextView tvMyserver;

  @NonNull
  public final TextView tvMyskill;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvShiMingTag;

  @NonNull
  public final TextView tvTruename;

  /**
   * Private so that instances come only from bind, which checks every view first; the constructor
   * itself stores its arguments without checking them.
   */
  private FragmentArtisanMineBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier1,
      @NonNull SCardView cvGoToShiMin, @NonNull Guideline gl1, @NonNull Guideline gl2,
      @NonNull ImageView ivDecorLine, @NonNull ImageView ivHead, @NonNull ImageView ivJiaoBaoIcon,
      @NonNull ImageView ivLine1, @NonNull ImageView ivShiMingIcon,
      @NonNull ImageView ivToShiMinIcon, @NonNull LinearLayout layoutToHomePage,
      @NonNull LinearLayout llItemContainer, @NonNull TextView tvAddress,
      @NonNull TextView tvGoToShiMin, @NonNull TextView tvJiaoBaoTag,
      @NonNull TextView tvJoinedCompanyName, @NonNull TextView tvMyserver,
      @NonNull TextView tvMyskill, @NonNull TextView tvNickName, @NonNull TextView tvShiMingTag,
      @NonNull TextView tvTruename) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.cvGoToShiMin = cvGoToShiMin;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.ivDecorLine = ivDecorLine;
    this.ivHead = ivHead;
    this.ivJiaoBaoIcon = ivJiaoBaoIcon;
    this.ivLine1 = ivLine1;
    this.ivShiMingIcon = ivShiMingIcon;
    this.ivToShiMinIcon = ivToShiMinIcon;
    this.layoutToHomePage = layoutToHomePage;
    this.llItemContainer = llItemContainer;
    this.tvAddress = tvAddress;
    this.tvGoToShiMin = tvGoToShiMin;
    this.tvJiaoBaoTag = tvJiaoBaoTag;
    this.tvJoinedCompanyName = tvJoinedCompanyName;
    this.tvMyserver = tvMyserver;
    this.tvMyskill = tvMyskill;
    this.tvNickName = tvNickName;
    this.tvShiMingTag = tvShiMingTag;
    this.tvTruename = tvTruename;
  }

  /**
   * Returns the same root that bind received, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentArtisanMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtisanMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_artisan_mine, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, but the root itself must be a ConstraintLayout
   * because of the cast in the return.
   */
  @NonNull
  public static FragmentArtisanMineBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each successful lookup falls through to the next one, and a break skips the return to reach
    // the throw below with id still holding the failed lookup. Example: if both iv_head and
    // tv_address are missing, iv_head is checked first, so the message names iv_head.
    missingId: {
      id = R.id.barrier_1;
      // findViewById searches rootView and all of its descendants, so the order of views in the
      // layout does not matter, only the order of the checks here.
      Barrier barrier1 = rootView.findViewById(id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.cv_go_to_shi_min;
      SCardView cvGoToShiMin = rootView.findViewById(id);
      if (cvGoToShiMin == null) {
        break missingId;
      }

      id = R.id.gl_1;
      Guideline gl1 = rootView.findViewById(id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl_2;
      Guideline gl2 = rootView.findViewById(id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.iv_decor_line;
      ImageView ivDecorLine = rootView.findViewById(id);
      if (ivDecorLine == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_jiao_bao_icon;
      ImageView ivJiaoBaoIcon = rootView.findViewById(id);
      if (ivJiaoBaoIcon == null) {
        break missingId;
      }

      id = R.id.iv_line_1;
      ImageView ivLine1 = rootView.findViewById(id);
      if (ivLine1 == null) {
        break missingId;
      }

      id = R.id.iv_shi_ming_icon;
      ImageView ivShiMingIcon = rootView.findViewById(id);
      if (ivShiMingIcon == null) {
        break missingId;
      }

      id = R.id.iv_to_shi_min_icon;
      ImageView ivToShiMinIcon = rootView.findViewById(id);
      if (ivToShiMinIcon == null) {
        break missingId;
      }

      id = R.id.layout_to_home_page;
      LinearLayout layoutToHomePage = rootView.findViewById(id);
      if (layoutToHomePage == null) {
        break missingId;
      }

      id = R.id.ll_item_container;
      LinearLayout llItemContainer = rootView.findViewById(id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_go_to_shi_min;
      TextView tvGoToShiMin = rootView.findViewById(id);
      if (tvGoToShiMin == null) {
        break missingId;
      }

      id = R.id.tv_jiao_bao_tag;
      TextView tvJiaoBaoTag = rootView.findViewById(id);
      if (tvJiaoBaoTag == null) {
        break missingId;
      }

      id = R.id.tv_joined_company_name;
      TextView tvJoinedCompanyName = rootView.findViewById(id);
      if (tvJoinedCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_myserver;
      TextView tvMyserver = rootView.findViewById(id);
      if (tvMyserver == null) {
        break missingId;
      }

      id = R.id.tv_myskill;
      TextView tvMyskill = rootView.findViewById(id);
      if (tvMyskill == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_shi_ming_tag;
      TextView tvShiMingTag = rootView.findViewById(id);
      if (tvShiMingTag == null) {
        break missingId;
      }

      id = R.id.tv_truename;
      TextView tvTruename = rootView.findViewById(id);
      if (tvTruename == null) {
        break missingId;
      }

      // Reached only when all 21 child lookups have succeeded; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentArtisanMineBinding((ConstraintLayout) rootView, barrier1, cvGoToShiMin,
          gl1, gl2, ivDecorLine, ivHead, ivJiaoBaoIcon, ivLine1, ivShiMingIcon, ivToShiMinIcon,
          layoutToHomePage, llItemContainer, tvAddress, tvGoToShiMin, tvJiaoBaoTag,
          tvJoinedCompanyName, tvMyserver, tvMyskill, tvNickName, tvShiMingTag, tvTruename);
    }
    // Turns the numeric id into its full resource name, so the message shows the id as written in
    // resources rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so a caller that wants to catch this
    // case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
