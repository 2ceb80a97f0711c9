/*
 * Holds typed references to the 27 required views of the item_my_work_log_list layout under a
 * ConstraintLayout root: a button, nested layouts, image and text views, two fields typed as plain
 * View and a RecyclerView. The inflate overloads inflate that layout and pass its root to bind.
 * bind resolves every id once and either builds the holder with all references set or throws on
 * the first absent id. Nothing here sets text, images, listeners or adapters; the fields only
 * expose the views for callers to fill.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;

/**
 * Instances come only from bind because the constructor is private, so every public field is set
 * once and is non-null.
 */
public final class ItemMyWorkLogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinishedState;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clWorkOrderBlock;

  @NonNull
  public final FrameLayout flVideoImgContainer;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIconIndex;

  @NonNull
  public final ImageView ivImageHead;

  @NonNull
  public final ImageView ivToPlay;

  @NonNull
  public final ImageView ivVideoImg;

  @NonNull
  public final LinearLayout layotTime;

  /**
   * line and line1 are typed as View, so their lookups accept a view of any class that has those
   * ids.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView logState;

  @NonNull
  public final RelativeLayout rlContentInfo;

  /**
   * Nothing here gives this RecyclerView an adapter or layout manager, which it needs before it
   * lays out any items.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentStatu;

  @NonNull
  public final TextView tvContentStatuInfo;

  @NonNull
  public final TextView tvContentTime;

  @NonNull
  public final TextView tvGongdan;

  @NonNull
  public final TextView tvLogFinished;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWorkOrderName;

  @NonNull
  public final TextView tvYear;

  /**
   * The constructor only stores references. Its argument order must match the call in bind,
   * because many parameters share a type and a swapped pair would still compile and bind the wrong
   * view.
   */
  private ItemMyWorkLogListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFinishedState, @NonNull ConstraintLayout clDelete,
      @NonNull ConstraintLayout clWorkOrderBlock, @NonNull FrameLayout flVideoImgContainer,
      @NonNull ImageView ivDelete, @NonNull ImageView ivIconIndex, @NonNull ImageView ivImageHead,
      @NonNull ImageView ivToPlay, @NonNull ImageView ivVideoImg, @NonNull LinearLayout layotTime,
      @NonNull View line, @NonNull View line1, @NonNull LinearLayout llContent,
      @NonNull TextView logState, @NonNull RelativeLayout rlContentInfo,
      @NonNull RecyclerView rvImages, @NonNull TextView tvContent, @NonNull TextView tvContentStatu,
      @NonNull TextView tvContentStatuInfo, @NonNull TextView tvContentTime,
      @NonNull TextView tvGongdan, @NonNull TextView tvLogFinished, @NonNull TextView tvMonthDay,
      @NonNull TextView tvTime, @NonNull TextView tvUserName, @NonNull TextView tvWorkOrderName,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnFinishedState = btnFinishedState;
    this.clDelete = clDelete;
    this.clWorkOrderBlock = clWorkOrderBlock;
    this.flVideoImgContainer = flVideoImgContainer;
    this.ivDelete = ivDelete;
    this.ivIconIndex = ivIconIndex;
    this.ivImageHead = ivImageHead;
    this.ivToPlay = ivToPlay;
    this.ivVideoImg = ivVideoImg;
    this.layotTime = layotTime;
    this.line = line;
    this.line1 = line1;
    this.llContent = llContent;
    this.logState = logState;
    this.rlContentInfo = rlContentInfo;
    this.rvImages = rvImages;
    this.tvContent = tvContent;
    this.tvContentStatu = tvContentStatu;
    this.tvContentStatuInfo = tvContentStatuInfo;
    this.tvContentTime = tvContentTime;
    this.tvGongdan = tvGongdan;
    this.tvLogFinished = tvLogFinished;
    this.tvMonthDay = tvMonthDay;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvWorkOrderName = tvWorkOrderName;
    this.tvYear = tvYear;
  }

  /**
   * Returns the ConstraintLayout type rather than View, so callers can use the root's own API
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWorkLogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Used where no parent is known; the root then has no LayoutParams from a container until it
    // is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWorkLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the item root that bind needs, not
    // parent; a given parent still shapes the LayoutParams. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_work_log_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWorkLogListBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Lookups run in ascending order of id name, so when several ids are absent the message names
    // the one that sorts first; with both tv_time and tv_year absent, for example, it names
    // tv_time.
    missingId: {
      // Each assignment to id comes before its lookup, so at any break id still equals the id that
      // just failed.
      id = R.id.btn_finished_state;
      // The found view is cast on assignment, so a view with this id that is not a Button throws
      // ClassCastException before the null check.
      Button btnFinishedState = rootView.findViewById(id);
      if (btnFinishedState == null) {
        break missingId;
      }

      id = R.id.cl_delete;
      ConstraintLayout clDelete = rootView.findViewById(id);
      if (clDelete == null) {
        break missingId;
      }

      id = R.id.cl_work_order_block;
      ConstraintLayout clWorkOrderBlock = rootView.findViewById(id);
      if (clWorkOrderBlock == null) {
        break missingId;
      }

      id = R.id.fl_videoImgContainer;
      FrameLayout flVideoImgContainer = rootView.findViewById(id);
      if (flVideoImgContainer == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon_index;
      ImageView ivIconIndex = rootView.findViewById(id);
      if (ivIconIndex == null) {
        break missingId;
      }

      id = R.id.iv_image_head;
      ImageView ivImageHead = rootView.findViewById(id);
      if (ivImageHead == null) {
        break missingId;
      }

      id = R.id.iv_toPlay;
      ImageView ivToPlay = rootView.findViewById(id);
      if (ivToPlay == null) {
        break missingId;
      }

      id = R.id.iv_videoImg;
      ImageView ivVideoImg = rootView.findViewById(id);
      if (ivVideoImg == null) {
        break missingId;
      }

      id = R.id.layot_time;
      LinearLayout layotTime = rootView.findViewById(id);
      if (layotTime == null) {
        break missingId;
      }

      // findViewById returns the first match in a depth-first search, so if the tree holds more
      // than one view with id line, the one earlier in tree order is bound.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.log_state;
      TextView logState = rootView.findViewById(id);
      if (logState == null) {
        break missingId;
      }

      id = R.id.rl_content_info;
      RelativeLayout rlContentInfo = rootView.findViewById(id);
      if (rlContentInfo == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_contentStatu;
      TextView tvContentStatu = rootView.findViewById(id);
      if (tvContentStatu == null) {
        break missingId;
      }

      id = R.id.tv_contentStatuInfo;
      TextView tvContentStatuInfo = rootView.findViewById(id);
      if (tvContentStatuInfo == null) {
        break missingId;
      }

      id = R.id.tv_contentTime;
      TextView tvContentTime = rootView.findViewById(id);
      if (tvContentTime == null) {
        break missingId;
      }

      id = R.id.tv_gongdan;
      TextView tvGongdan = rootView.findViewById(id);
      if (tvGongdan == null) {
        break missingId;
      }

      id = R.id.tv_log_finished;
      TextView tvLogFinished = rootView.findViewById(id);
      if (tvLogFinished == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      TextView tvMonthDay = rootView.findViewById(id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_work_order_name;
      TextView tvWorkOrderName = rootView.findViewById(id);
      if (tvWorkOrderName == null) {
        break missingId;
      }

      // tv_year is the last id in the order, so getting past this check means none of the 27
      // lookups came back null.
      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the only check on the root's type; a root of any other
      // class throws ClassCastException here after every child was found.
      return new ItemMyWorkLogListBinding((ConstraintLayout) rootView, btnFinishedState, clDelete,
          clWorkOrderBlock, flVideoImgContainer, ivDelete, ivIconIndex, ivImageHead, ivToPlay,
          ivVideoImg, layotTime, line, line1, llContent, logState, rlContentInfo, rvImages,
          tvContent, tvContentStatu, tvContentStatuInfo, tvContentTime, tvGongdan, tvLogFinished,
          tvMonthDay, tvTime, tvUserName, tvWorkOrderName, tvYear);
    }
    // Reached only through a break. The message carries the full resource name, e.g. "Missing
    // required view with ID: com.melreno.artisan:id/tv_year".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
