/*
 * Gives typed access to the fifteen child views of the fragment_workbench layout, plus its
 * CoordinatorLayout root. Both inflate overloads end in bind. bind looks up each required view by
 * id in a fixed order and stops at the first lookup that returns null, throwing with that view's
 * resource name. Only when every lookup succeeds does it build the binding. The fields are final
 * and set once in the constructor, so a binding keeps referring to the views of the hierarchy it
 * was bound to.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.melreno.artisan.R;

public final class FragmentWorkbenchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clEntrancePanel;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final ImageView ivCase;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final ImageView ivSplitLine1;

  @NonNull
  public final ImageView ivSplitLine2;

  @NonNull
  public final ImageView ivWorkLog;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvCase;

  @NonNull
  public final AppCompatTextView tvCaseCount;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvNoteCount;

  @NonNull
  public final AppCompatTextView tvWorkLog;

  @NonNull
  public final AppCompatTextView tvWorkLogCount;

  /**
   * Private so that instances come only from bind, which has already found every argument.
   */
  private FragmentWorkbenchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clEntrancePanel, @NonNull FrameLayout flFragmentContainer,
      @NonNull ImageView ivCase, @NonNull ImageView ivNote, @NonNull ImageView ivPublish,
      @NonNull ImageView ivSplitLine1, @NonNull ImageView ivSplitLine2,
      @NonNull ImageView ivWorkLog, @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvCase,
      @NonNull AppCompatTextView tvCaseCount, @NonNull AppCompatTextView tvNote,
      @NonNull AppCompatTextView tvNoteCount, @NonNull AppCompatTextView tvWorkLog,
      @NonNull AppCompatTextView tvWorkLogCount) {
    this.rootView = rootView;
    this.clEntrancePanel = clEntrancePanel;
    this.flFragmentContainer = flFragmentContainer;
    this.ivCase = ivCase;
    this.ivNote = ivNote;
    this.ivPublish = ivPublish;
    this.ivSplitLine1 = ivSplitLine1;
    this.ivSplitLine2 = ivSplitLine2;
    this.ivWorkLog = ivWorkLog;
    this.tabLayout = tabLayout;
    this.tvCase = tvCase;
    this.tvCaseCount = tvCaseCount;
    this.tvNote = tvNote;
    this.tvNoteCount = tvNoteCount;
    this.tvWorkLog = tvWorkLog;
    this.tvWorkLogCount = tvWorkLogCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater ignores the root's layout_* attributes and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false and is handled by addView below. A
    // true flag therefore requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_workbench, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout missing a required view throws only after its root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWorkbenchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order listed, and when several views are missing only the first one
      // reached is named. For example, cl_entrance_panel is reported before tab_layout.
      id = R.id.cl_entrance_panel;
      // findViewById searches rootView and all its descendants. If a view with this id exists but
      // is not a ConstraintLayout, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      ConstraintLayout clEntrancePanel = rootView.findViewById(id);
      if (clEntrancePanel == null) {
        break missingId;
      }

      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = rootView.findViewById(id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_case;
      ImageView ivCase = rootView.findViewById(id);
      if (ivCase == null) {
        break missingId;
      }

      id = R.id.iv_note;
      ImageView ivNote = rootView.findViewById(id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.iv_split_line_1;
      ImageView ivSplitLine1 = rootView.findViewById(id);
      if (ivSplitLine1 == null) {
        break missingId;
      }

      id = R.id.iv_split_line_2;
      ImageView ivSplitLine2 = rootView.findViewById(id);
      if (ivSplitLine2 == null) {
        break missingId;
      }

      id = R.id.iv_work_log;
      ImageView ivWorkLog = rootView.findViewById(id);
      if (ivWorkLog == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_case;
      AppCompatTextView tvCase = rootView.findViewById(id);
      if (tvCase == null) {
        break missingId;
      }

      id = R.id.tv_case_count;
      AppCompatTextView tvCaseCount = rootView.findViewById(id);
      if (tvCaseCount == null) {
        break missingId;
      }

      id = R.id.tv_note;
      AppCompatTextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_note_count;
      AppCompatTextView tvNoteCount = rootView.findViewById(id);
      if (tvNoteCount == null) {
        break missingId;
      }

      id = R.id.tv_work_log;
      AppCompatTextView tvWorkLog = rootView.findViewById(id);
      if (tvWorkLog == null) {
        break missingId;
      }

      id = R.id.tv_work_log_count;
      AppCompatTextView tvWorkLogCount = rootView.findViewById(id);
      if (tvWorkLogCount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The cast requires the layout root to
      // be a CoordinatorLayout.
      return new FragmentWorkbenchBinding((CoordinatorLayout) rootView, clEntrancePanel,
          flFragmentContainer, ivCase, ivNote, ivPublish, ivSplitLine1, ivSplitLine2, ivWorkLog,
          tabLayout, tvCase, tvCaseCount, tvNote, tvNoteCount, tvWorkLog, tvWorkLogCount);
    }
    // id still holds the failed lookup. For example, a missing tab_layout gives
    // "com.melreno.artisan:id/tab_layout" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
