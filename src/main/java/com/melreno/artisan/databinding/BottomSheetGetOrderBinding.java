/*
 * Gives typed access to the nineteen id-tagged views of R.layout.bottom_sheet_get_order, among
 * them three editable fields, a FlexboxLayout and three Guidelines. The inflate overloads build
 * that layout and pass its root to bind. Bind looks up each id in a fixed order and throws on the
 * first one absent, so the private constructor only ever receives non-null views.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.melreno.artisan.R;

public final class BottomSheetGetOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  /**
   * A FlexboxLayout wraps its children onto new lines as width runs out. This class holds only the
   * container, not any children placed in it.
   */
  @NonNull
  public final FlexboxLayout fblWorkType;

  /**
   * Guidelines are zero-size views that other views constrain against. They are bound like any
   * other id, so removing one from the layout makes bind throw even though it draws nothing.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final ImageView ivLine3;

  @NonNull
  public final TextView tvBaojiajine;

  @NonNull
  public final TextView tvCommit;

  /**
   * Typed as AppCompatEditText despite the tv prefix, so it accepts typed input; the same holds
   * for tvQuote. Its getText returns an Editable, not a fixed string.
   */
  @NonNull
  public final AppCompatEditText tvExpectWorkTime;

  @NonNull
  public final TextView tvMiaoshu;

  @NonNull
  public final AppCompatEditText tvQuote;

  @NonNull
  public final TextView tvTian;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYinpingfuwu;

  @NonNull
  public final TextView tvYuan1;

  @NonNull
  public final TextView tvYuqigongqi;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private BottomSheetGetOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull FlexboxLayout fblWorkType,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull Guideline glTop,
      @NonNull ImageView ivClose, @NonNull ImageView ivLine1, @NonNull ImageView ivLine2,
      @NonNull ImageView ivLine3, @NonNull TextView tvBaojiajine, @NonNull TextView tvCommit,
      @NonNull AppCompatEditText tvExpectWorkTime, @NonNull TextView tvMiaoshu,
      @NonNull AppCompatEditText tvQuote, @NonNull TextView tvTian, @NonNull TextView tvTitle,
      @NonNull TextView tvYinpingfuwu, @NonNull TextView tvYuan1, @NonNull TextView tvYuqigongqi) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.fblWorkType = fblWorkType;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.ivClose = ivClose;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.ivLine3 = ivLine3;
    this.tvBaojiajine = tvBaojiajine;
    this.tvCommit = tvCommit;
    this.tvExpectWorkTime = tvExpectWorkTime;
    this.tvMiaoshu = tvMiaoshu;
    this.tvQuote = tvQuote;
    this.tvTian = tvTian;
    this.tvTitle = tvTitle;
    this.tvYinpingfuwu = tvYinpingfuwu;
    this.tvYuan1 = tvYuan1;
    this.tvYuqigongqi = tvYuqigongqi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGetOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving the inflater the parent lets it generate LayoutParams for the root, while attachment is
   * done by hand. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static BottomSheetGetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_get_order, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so it stays in the parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if gl_top is absent, et_content, fbl_work_type, gl_left and gl_right are found first.
   * The break then leaves id at R.id.gl_top, and the exception names that entry. Only the first
   * missing id in this order is reported.
   */
  @NonNull
  public static BottomSheetGetOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fbl_work_type;
      FlexboxLayout fblWorkType = rootView.findViewById(id);
      if (fblWorkType == null) {
        break missingId;
      }

      id = R.id.gl_left;
      Guideline glLeft = rootView.findViewById(id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.gl_right;
      Guideline glRight = rootView.findViewById(id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = rootView.findViewById(id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_line_1;
      ImageView ivLine1 = rootView.findViewById(id);
      if (ivLine1 == null) {
        break missingId;
      }

      id = R.id.iv_line_2;
      ImageView ivLine2 = rootView.findViewById(id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.iv_line_3;
      ImageView ivLine3 = rootView.findViewById(id);
      if (ivLine3 == null) {
        break missingId;
      }

      id = R.id.tv_baojiajine;
      TextView tvBaojiajine = rootView.findViewById(id);
      if (tvBaojiajine == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_expect_work_time;
      AppCompatEditText tvExpectWorkTime = rootView.findViewById(id);
      if (tvExpectWorkTime == null) {
        break missingId;
      }

      id = R.id.tv_miaoshu;
      TextView tvMiaoshu = rootView.findViewById(id);
      if (tvMiaoshu == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      AppCompatEditText tvQuote = rootView.findViewById(id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_tian;
      TextView tvTian = rootView.findViewById(id);
      if (tvTian == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yinpingfuwu;
      TextView tvYinpingfuwu = rootView.findViewById(id);
      if (tvYinpingfuwu == null) {
        break missingId;
      }

      id = R.id.tv_yuan_1;
      TextView tvYuan1 = rootView.findViewById(id);
      if (tvYuan1 == null) {
        break missingId;
      }

      id = R.id.tv_yuqigongqi;
      TextView tvYuqigongqi = rootView.findViewById(id);
      if (tvYuqigongqi == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown after all lookups succeed.
      return new BottomSheetGetOrderBinding((ConstraintLayout) rootView, etContent, fblWorkType,
          glLeft, glRight, glTop, ivClose, ivLine1, ivLine2, ivLine3, tvBaojiajine, tvCommit,
          tvExpectWorkTime, tvMiaoshu, tvQuote, tvTian, tvTitle, tvYinpingfuwu, tvYuan1,
          tvYuqigongqi);
    }
    // Reached only through a break, since the block otherwise returns. The resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
