/*
 * Holds typed references to the twenty-eight id-tagged views of the work order layout, so callers
 * can reach them without doing their own lookups. Either inflate overload builds
 * R.layout.activity_work_order and passes its root to bind. Bind looks up each id in a fixed order
 * and throws on the first one that is absent. The private constructor runs only after every lookup
 * succeeds, so a returned binding never carries a null field, and getRoot gives back the same view
 * that bind received.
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
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.meetsl.scardview.SCardView;
import com.melreno.artisan.R;
import com.melreno.common_ui.mvp.ui.widget.DemandDetailsContentView;

public final class ActivityWorkOrderBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed only through getRoot. It is the very view
   * passed to bind, cast to ConstraintLayout, and every other field was found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clAskDismissMember;

  @NonNull
  public final ConstraintLayout clBottomOperation;

  @NonNull
  public final ConstraintLayout clCollect;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SCardView cvPublisherInfo;

  /**
   * Changing a ConstraintLayout Group's visibility applies it to each view the layout lists as
   * referenced by the group. When those views should appear or disappear together, toggle
   * gpOperationBtn1 or gpOperationBtn2 rather than setting their views one by one.
   */
  @NonNull
  public final Group gpOperationBtn1;

  @NonNull
  public final Group gpOperationBtn2;

  @NonNull
  public final ImageView ivAskDismissMember;

  @NonNull
  public final ImageView ivCallPhone;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSplitLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAskDismissMember;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOperationBtn1;

  @NonNull
  public final TextView tvOperationBtn2;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWarnTip;

  @NonNull
  public final TextView tvWorkOrderName;

  /**
   * viewPager and tabLayout are only stored side by side here, and nothing in this class connects
   * them. Tabs and pages must be linked by whoever holds the binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final DemandDetailsContentView viewWorkOrderContent;

  /**
   * Private, so bind is the only way to get an instance, and bind checks every argument before
   * calling it. The constructor itself only stores the references and does no checks.
   */
  private ActivityWorkOrderBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout clAskDismissMember, @NonNull ConstraintLayout clBottomOperation,
      @NonNull ConstraintLayout clCollect, @NonNull ConstraintLayout clComment,
      @NonNull CoordinatorLayout coordinator, @NonNull SCardView cvPublisherInfo,
      @NonNull Group gpOperationBtn1, @NonNull Group gpOperationBtn2,
      @NonNull ImageView ivAskDismissMember, @NonNull ImageView ivCallPhone,
      @NonNull ImageView ivCollect, @NonNull ImageView ivComment, @NonNull ImageView ivHead,
      @NonNull ImageView ivSplitLine, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAskDismissMember, @NonNull TextView tvCollect,
      @NonNull TextView tvCommentCount, @NonNull TextView tvNickName,
      @NonNull TextView tvOperationBtn1, @NonNull TextView tvOperationBtn2,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvWarnTip,
      @NonNull TextView tvWorkOrderName, @NonNull ViewPager2 viewPager,
      @NonNull DemandDetailsContentView viewWorkOrderContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clAskDismissMember = clAskDismissMember;
    this.clBottomOperation = clBottomOperation;
    this.clCollect = clCollect;
    this.clComment = clComment;
    this.coordinator = coordinator;
    this.cvPublisherInfo = cvPublisherInfo;
    this.gpOperationBtn1 = gpOperationBtn1;
    this.gpOperationBtn2 = gpOperationBtn2;
    this.ivAskDismissMember = ivAskDismissMember;
    this.ivCallPhone = ivCallPhone;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivHead = ivHead;
    this.ivSplitLine = ivSplitLine;
    this.tabLayout = tabLayout;
    this.tvAskDismissMember = tvAskDismissMember;
    this.tvCollect = tvCollect;
    this.tvCommentCount = tvCommentCount;
    this.tvNickName = tvNickName;
    this.tvOperationBtn1 = tvOperationBtn1;
    this.tvOperationBtn2 = tvOperationBtn2;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvWarnTip = tvWarnTip;
    this.tvWorkOrderName = tvWorkOrderName;
    this.viewPager = viewPager;
    this.viewWorkOrderContent = viewWorkOrderContent;
  }

  /**
   * Returns the view that bind was given rather than a new one, so repeated calls yield the same
   * object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes then have no parent to build
   * LayoutParams from, so the caller must supply params when it adds the root somewhere.
   */
  @NonNull
  public static ActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater but attachment is left off, so the root gets LayoutParams
   * generated by the parent while the attach step is done by hand. When attachToParent is true,
   * parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work_order, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If an id is missing, bind still throws, and the root
      // stays attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if every required id is found under rootView. Example: if the layout
   * lacks cl_collect, the first three lookups succeed and the break leaves id equal to
   * R.id.cl_collect. The exception message then ends with that id's name, in the form
   * package:id/cl_collect. If several ids are missing, only the first in this order is reported.
   */
  @NonNull
  public static ActivityWorkOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step assigns id before its lookup. If the assignment came after the null check, the
      // error would name the previous view instead of the missing one.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cl_ask_dismiss_member;
      ConstraintLayout clAskDismissMember = rootView.findViewById(id);
      if (clAskDismissMember == null) {
        break missingId;
      }

      id = R.id.cl_bottom_operation;
      ConstraintLayout clBottomOperation = rootView.findViewById(id);
      if (clBottomOperation == null) {
        break missingId;
      }

      id = R.id.cl_collect;
      ConstraintLayout clCollect = rootView.findViewById(id);
      if (clCollect == null) {
        break missingId;
      }

      id = R.id.cl_comment;
      ConstraintLayout clComment = rootView.findViewById(id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.cv_publisher_info;
      SCardView cvPublisherInfo = rootView.findViewById(id);
      if (cvPublisherInfo == null) {
        break missingId;
      }

      id = R.id.gp_operation_btn_1;
      Group gpOperationBtn1 = rootView.findViewById(id);
      if (gpOperationBtn1 == null) {
        break missingId;
      }

      id = R.id.gp_operation_btn_2;
      Group gpOperationBtn2 = rootView.findViewById(id);
      if (gpOperationBtn2 == null) {
        break missingId;
      }

      id = R.id.iv_ask_dismiss_member;
      ImageView ivAskDismissMember = rootView.findViewById(id);
      if (ivAskDismissMember == null) {
        break missingId;
      }

      id = R.id.iv_call_phone;
      ImageView ivCallPhone = rootView.findViewById(id);
      if (ivCallPhone == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_split_line;
      ImageView ivSplitLine = rootView.findViewById(id);
      if (ivSplitLine == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_ask_dismiss_member;
      TextView tvAskDismissMember = rootView.findViewById(id);
      if (tvAskDismissMember == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_operation_btn_1;
      TextView tvOperationBtn1 = rootView.findViewById(id);
      if (tvOperationBtn1 == null) {
        break missingId;
      }

      id = R.id.tv_operation_btn_2;
      TextView tvOperationBtn2 = rootView.findViewById(id);
      if (tvOperationBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_warn_tip;
      TextView tvWarnTip = rootView.findViewById(id);
      if (tvWarnTip == null) {
        break missingId;
      }

      id = R.id.tv_work_order_name;
      TextView tvWorkOrderName = rootView.findViewById(id);
      if (tvWorkOrderName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_work_order_content;
      DemandDetailsContentView viewWorkOrderContent = rootView.findViewById(id);
      if (viewWorkOrderContent == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of another type gets a
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityWorkOrderBinding((ConstraintLayout) rootView, appbar, clAskDismissMember,
          clBottomOperation, clCollect, clComment, coordinator, cvPublisherInfo, gpOperationBtn1,
          gpOperationBtn2, ivAskDismissMember, ivCallPhone, ivCollect, ivComment, ivHead,
          ivSplitLine, tabLayout, tvAskDismissMember, tvCollect, tvCommentCount, tvNickName,
          tvOperationBtn1, tvOperationBtn2, tvStatus, tvTime, tvWarnTip, tvWorkOrderName, viewPager,
          viewWorkOrderContent);
    }
    // This line is reached only when the labeled block was left by a break, because the block
    // otherwise ends in a return. getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by this exception and never by a null return. Both inflate
    // methods call bind, so they fail the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
