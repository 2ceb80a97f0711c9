/*
 * Binds the activity_stationed_head_nickname layout, exposing sixteen child views, one of them an
 * included top part wrapped in its own binding, as final public fields. The two inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent, and then call bind. bind
 * checks every id under the root in the same order as the constructor's parameters. Construction
 * happens only when all of them are present; otherwise a NullPointerException names the first id
 * not found.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;

public final class ActivityStationedHeadNicknameBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout inside the root, separate from the root returned by getRoot.
   */
  @NonNull public final ConstraintLayout clHeadClickStub;

  @NonNull public final AppCompatEditText etNickName;

  /**
   * Guideline is a ConstraintLayout helper used only to position other views. It is still a
   * required view, so removing it from the layout makes bind throw.
   */
  @NonNull public final Guideline glTop;

  /**
   * Group is a ConstraintLayout helper that applies visibility and elevation to the views it
   * references. It is bound like any other required view.
   */
  @NonNull public final Group gpImgStub;

  /**
   * Holds the binding built from the included view, not the view itself; that view is reached
   * through this binding.
   */
  @NonNull public final LayoutStationedTopPartBinding includeTopPart;

  @NonNull public final ImageView ivBottomLine1;

  @NonNull public final ImageView ivBottomLine2;

  @NonNull public final ImageView ivHead;

  /**
   * rbFemale and rbMale are bound separately from rgGender. bind checks that each one exists, but
   * not that it sits inside that RadioGroup.
   */
  @NonNull public final AppCompatRadioButton rbFemale;

  @NonNull public final AppCompatRadioButton rbMale;

  @NonNull public final RadioGroup rgGender;

  @NonNull public final TextView tvAddTag;

  @NonNull public final TextView tvAddText;

  @NonNull public final TextView tvComplete;

  @NonNull public final TextView tvGenderTag;

  @NonNull public final TextView tvNickTag;

  /**
   * Only stores its arguments. All presence checks happen in bind, which is the only caller of
   * this private constructor.
   */
  private ActivityStationedHeadNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeadClickStub, @NonNull AppCompatEditText etNickName,
      @NonNull Guideline glTop, @NonNull Group gpImgStub,
      @NonNull LayoutStationedTopPartBinding includeTopPart, @NonNull ImageView ivBottomLine1,
      @NonNull ImageView ivBottomLine2, @NonNull ImageView ivHead,
      @NonNull AppCompatRadioButton rbFemale, @NonNull AppCompatRadioButton rbMale,
      @NonNull RadioGroup rgGender, @NonNull TextView tvAddTag, @NonNull TextView tvAddText,
      @NonNull TextView tvComplete, @NonNull TextView tvGenderTag, @NonNull TextView tvNickTag) {
    this.rootView = rootView;
    this.clHeadClickStub = clHeadClickStub;
    this.etNickName = etNickName;
    this.glTop = glTop;
    this.gpImgStub = gpImgStub;
    this.includeTopPart = includeTopPart;
    this.ivBottomLine1 = ivBottomLine1;
    this.ivBottomLine2 = ivBottomLine2;
    this.ivHead = ivHead;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgGender = rgGender;
    this.tvAddTag = tvAddTag;
    this.tvAddText = tvAddText;
    this.tvComplete = tvComplete;
    this.tvGenderTag = tvGenderTag;
    this.tvNickTag = tvNickTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationedHeadNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; attach it to a container separately, or use the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationedHeadNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only. The manual addView that follows
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stationed_head_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationedHeadNicknameBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The first lookup that returns null ends this block, and the later ids are never tried. For
    // example, if both iv_head and tv_complete are absent, the message names only iv_head, because
    // it is checked first.
    missingId: {
      id = R.id.cl_head_click_stub;
      ConstraintLayout clHeadClickStub = rootView.findViewById(id);
      if (clHeadClickStub == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      AppCompatEditText etNickName = rootView.findViewById(id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = rootView.findViewById(id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.gp_img_stub;
      Group gpImgStub = rootView.findViewById(id);
      if (gpImgStub == null) {
        break missingId;
      }

      id = R.id.include_top_part;
      View includeTopPart = rootView.findViewById(id);
      if (includeTopPart == null) {
        break missingId;
      }
      // The include is found as a plain View and converted by LayoutStationedTopPartBinding.bind
      // before the remaining lookups continue.
      LayoutStationedTopPartBinding binding_includeTopPart = LayoutStationedTopPartBinding.bind(includeTopPart);

      id = R.id.iv_bottom_line_1;
      ImageView ivBottomLine1 = rootView.findViewById(id);
      if (ivBottomLine1 == null) {
        break missingId;
      }

      id = R.id.iv_bottom_line_2;
      ImageView ivBottomLine2 = rootView.findViewById(id);
      if (ivBottomLine2 == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rb_female;
      AppCompatRadioButton rbFemale = rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      AppCompatRadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = rootView.findViewById(id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.tv_add_tag;
      TextView tvAddTag = rootView.findViewById(id);
      if (tvAddTag == null) {
        break missingId;
      }

      id = R.id.tv_add_text;
      TextView tvAddText = rootView.findViewById(id);
      if (tvAddText == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_gender_tag;
      TextView tvGenderTag = rootView.findViewById(id);
      if (tvGenderTag == null) {
        break missingId;
      }

      id = R.id.tv_nick_tag;
      TextView tvNickTag = rootView.findViewById(id);
      if (tvNickTag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout whose root is another type fails
      // with a ClassCastException even when every child id was found.
      return new ActivityStationedHeadNicknameBinding((ConstraintLayout) rootView, clHeadClickStub,
          etNickName, glTop, gpImgStub, binding_includeTopPart, ivBottomLine1, ivBottomLine2,
          ivHead, rbFemale, rbMale, rgGender, tvAddTag, tvAddText, tvComplete, tvGenderTag,
          tvNickTag);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
