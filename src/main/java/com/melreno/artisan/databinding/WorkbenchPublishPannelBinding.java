/*
 * Binds the workbench publish panel: a ConstraintLayout root holding four ConstraintLayouts, four
 * ImageViews and a CardView with id cv_line. inflate always defers to bind, which resolves the
 * nine children in the order the fields are declared and gives up at the first one not found,
 * throwing with that view's resource name. The resulting fields are final and set from successful
 * lookups, so code holding a binding can use any of them without null checks.
 */
package com.melreno.artisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melreno.artisan.R;

public final class WorkbenchPublishPannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPublishCase;

  @NonNull
  public final ConstraintLayout clPublishDemand;

  @NonNull
  public final ConstraintLayout clPublishNote;

  @NonNull
  public final ConstraintLayout clPublishWorkLog;

  /**
   * Typed as CardView, so the view found under cv_line must be that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CardView cvLine;

  @NonNull
  public final ImageView ivPublishCase;

  @NonNull
  public final ImageView ivPublishDemand;

  @NonNull
  public final ImageView ivPublishNote;

  @NonNull
  public final ImageView ivPublishWorkLog;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private WorkbenchPublishPannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPublishCase, @NonNull ConstraintLayout clPublishDemand,
      @NonNull ConstraintLayout clPublishNote, @NonNull ConstraintLayout clPublishWorkLog,
      @NonNull CardView cvLine, @NonNull ImageView ivPublishCase, @NonNull ImageView ivPublishDemand,
      @NonNull ImageView ivPublishNote, @NonNull ImageView ivPublishWorkLog) {
    this.rootView = rootView;
    this.clPublishCase = clPublishCase;
    this.clPublishDemand = clPublishDemand;
    this.clPublishNote = clPublishNote;
    this.clPublishWorkLog = clPublishWorkLog;
    this.cvLine = cvLine;
    this.ivPublishCase = ivPublishCase;
    this.ivPublishDemand = ivPublishDemand;
    this.ivPublishNote = ivPublishNote;
    this.ivPublishWorkLog = ivPublishWorkLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkbenchPublishPannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkbenchPublishPannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true; the addView below does the attaching
    // so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.workbench_publish_pannel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkbenchPublishPannelBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the shared throw after the block can name it.
    int id;
    // Each failed lookup breaks out of this block to the single throw at its end.
    missingId: {
      id = R.id.cl_publish_case;
      // findViewById searches the whole subtree, so each child may sit at any depth under the
      // root, not only as a direct child.
      ConstraintLayout clPublishCase = rootView.findViewById(id);
      if (clPublishCase == null) {
        break missingId;
      }

      id = R.id.cl_publish_demand;
      ConstraintLayout clPublishDemand = rootView.findViewById(id);
      if (clPublishDemand == null) {
        break missingId;
      }

      id = R.id.cl_publish_note;
      ConstraintLayout clPublishNote = rootView.findViewById(id);
      if (clPublishNote == null) {
        break missingId;
      }

      id = R.id.cl_publish_work_log;
      ConstraintLayout clPublishWorkLog = rootView.findViewById(id);
      if (clPublishWorkLog == null) {
        break missingId;
      }

      // The divider card is checked fifth; a missing cv_line stops the lookups before any
      // ImageView is fetched.
      id = R.id.cv_line;
      CardView cvLine = rootView.findViewById(id);
      if (cvLine == null) {
        break missingId;
      }

      id = R.id.iv_publish_case;
      ImageView ivPublishCase = rootView.findViewById(id);
      if (ivPublishCase == null) {
        break missingId;
      }

      id = R.id.iv_publish_demand;
      ImageView ivPublishDemand = rootView.findViewById(id);
      if (ivPublishDemand == null) {
        break missingId;
      }

      id = R.id.iv_publish_note;
      ImageView ivPublishNote = rootView.findViewById(id);
      if (ivPublishNote == null) {
        break missingId;
      }

      id = R.id.iv_publish_work_log;
      ImageView ivPublishWorkLog = rootView.findViewById(id);
      if (ivPublishWorkLog == null) {
        break missingId;
      }

      // Reached only after all nine lookups pass; the root is cast last.
      return new WorkbenchPublishPannelBinding((ConstraintLayout) rootView, clPublishCase,
          clPublishDemand, clPublishNote, clPublishWorkLog, cvLine, ivPublishCase, ivPublishDemand,
          ivPublishNote, ivPublishWorkLog);
    }
    // Example: if iv_publish_note is missing, the first seven lookups pass, id holds
    // R.id.iv_publish_note and iv_publish_work_log is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
