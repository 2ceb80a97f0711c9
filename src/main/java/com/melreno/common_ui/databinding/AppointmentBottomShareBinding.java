/*
 * View holder for the appointment_bottom_share layout: a ConstraintLayout root with a cancel icon,
 * a title, share entries, copy-link and report entries, and divider views. Both inflate overloads
 * create the view tree and then call bind. bind finds each child by ID and passes them all to the
 * private constructor, so every public field is set once the object exists. If any child is
 * absent, no binding is built and a NullPointerException names the missing resource.
 */
package com.melreno.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melreno.common_ui.R;

public final class AppointmentBottomShareBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvCopyLink;

    @NonNull
    public final TextView tvShaerQq;

    @NonNull
    public final TextView tvShareFriend;

    @NonNull
    public final TextView tvShareReport;

    @NonNull
    public final TextView tvShareSpace;

    @NonNull
    public final TextView tvShareTitle;

    @NonNull
    public final TextView tvShareWeixin;

    @NonNull
    public final LinearLayout viewLine;

    @NonNull
    public final LinearLayout viewLine1;

    /**
     * Private so instances come only from bind, which has already confirmed each view is present
     * before calling it.
     */
    private AppointmentBottomShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel,
            @NonNull View line, @NonNull TextView tvCopyLink, @NonNull TextView tvShaerQq,
            @NonNull TextView tvShareFriend, @NonNull TextView tvShareReport, @NonNull TextView tvShareSpace,
            @NonNull TextView tvShareTitle, @NonNull TextView tvShareWeixin, @NonNull LinearLayout viewLine,
            @NonNull LinearLayout viewLine1) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.line = line;
        this.tvCopyLink = tvCopyLink;
        this.tvShaerQq = tvShaerQq;
        this.tvShareFriend = tvShareFriend;
        this.tvShareReport = tvShareReport;
        this.tvShareSpace = tvShareSpace;
        this.tvShareTitle = tvShareTitle;
        this.tvShareWeixin = tvShareWeixin;
        this.viewLine = viewLine;
        this.viewLine1 = viewLine1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppointmentBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppointmentBottomShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.appointment_bottom_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppointmentBottomShareBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_cancel;
            ImageView ivCancel = rootView.findViewById(id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_copy_link;
            TextView tvCopyLink = rootView.findViewById(id);
            if (tvCopyLink == null) {
                break missingId;
            }

            id = R.id.tv_shaer_qq;
            TextView tvShaerQq = rootView.findViewById(id);
            if (tvShaerQq == null) {
                break missingId;
            }

            id = R.id.tv_share_friend;
            TextView tvShareFriend = rootView.findViewById(id);
            if (tvShareFriend == null) {
                break missingId;
            }

            id = R.id.tv_share_report;
            TextView tvShareReport = rootView.findViewById(id);
            if (tvShareReport == null) {
                break missingId;
            }

            id = R.id.tv_share_space;
            TextView tvShareSpace = rootView.findViewById(id);
            if (tvShareSpace == null) {
                break missingId;
            }

            id = R.id.tv_share_title;
            TextView tvShareTitle = rootView.findViewById(id);
            if (tvShareTitle == null) {
                break missingId;
            }

            id = R.id.tv_share_weixin;
            TextView tvShareWeixin = rootView.findViewById(id);
            if (tvShareWeixin == null) {
                break missingId;
            }

            id = R.id.view_line;
            LinearLayout viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_line1;
            LinearLayout viewLine1 = rootView.findViewById(id);
            if (viewLine1 == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast assumes the layout root is
            // a ConstraintLayout and throws ClassCastException otherwise.
            return new AppointmentBottomShareBinding((ConstraintLayout) rootView, ivCancel, line, tvCopyLink,
                    tvShaerQq, tvShareFriend, tvShareReport, tvShareSpace, tvShareTitle, tvShareWeixin, viewLine,
                    viewLine1);
        }
        // Converts the numeric ID into its readable resource name for the exception message; an ID
        // the resources do not know raises Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
