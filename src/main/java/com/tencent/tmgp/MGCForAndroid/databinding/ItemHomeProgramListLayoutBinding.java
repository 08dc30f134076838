/*
 * Keeps direct references to the views of the item_home_program_list_layout layout, whose root is
 * a LinearLayout. The inflate overloads inflate that layout, optionally add it to a parent, and
 * pass it to bind. bind finds eight children by ID in a fixed order and throws a
 * NullPointerException naming the first missing one. Each field of a returned binding is therefore
 * set, and getRoot hands back the root view that bind received.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemHomeProgramListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnStatus;

    @NonNull
    public final ImageView ivLogo;

    /**
     * Declared as RelativeLayout although the name starts with ll; bind reads it from the ID
     * ll_bg.
     */
    @NonNull
    public final RelativeLayout llBg;

    @NonNull
    public final RelativeLayout rlLine;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final RelativeLayout rlTitleBg;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ItemHomeProgramListLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnStatus,
            @NonNull ImageView ivLogo, @NonNull RelativeLayout llBg, @NonNull RelativeLayout rlLine,
            @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlTitleBg, @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnStatus = btnStatus;
        this.ivLogo = ivLogo;
        this.llBg = llBg;
        this.rlLine = rlLine;
        this.rlMain = rlMain;
        this.rlTitleBg = rlTitleBg;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeProgramListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeProgramListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given only so the inflater can create matching layout params; attaching is
        // done by hand below when attachToParent is true, which needs a non-null parent.
        View view = inflater.inflate(R.layout.item_home_program_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemHomeProgramListLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so on a break id names the view that was missing; with
        // btn_status found but iv_logo absent, the message reports iv_logo.
        missingId: {
            id = R.id.btn_status;
            Button btnStatus = rootView.findViewById(id);
            if (btnStatus == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_bg;
            RelativeLayout llBg = rootView.findViewById(id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.rl_line;
            RelativeLayout rlLine = rootView.findViewById(id);
            if (rlLine == null) {
                break missingId;
            }

            id = R.id.rl_main;
            RelativeLayout rlMain = rootView.findViewById(id);
            if (rlMain == null) {
                break missingId;
            }

            // rl_title_bg, rl_main and rl_line are separate lookups; a missing one stops bind
            // before tv_time and tv_title are checked.
            id = R.id.rl_title_bg;
            RelativeLayout rlTitleBg = rootView.findViewById(id);
            if (rlTitleBg == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all eight lookups succeed; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new ItemHomeProgramListLayoutBinding((LinearLayout) rootView, btnStatus, ivLogo, llBg, rlLine,
                    rlMain, rlTitleBg, tvTime, tvTitle);
        }
        // Turns the ID left by the break into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
