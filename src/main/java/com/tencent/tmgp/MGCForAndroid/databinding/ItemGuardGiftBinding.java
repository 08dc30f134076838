/*
 * Keeps direct references to the views of the item_guard_gift layout so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, and callers may also pass an already
 * inflated view straight to bind. bind checks each required child in a fixed order, stops at the
 * first one missing, and reports that view's resource name in the exception. The root must be a
 * LinearLayout, and it also fills llGuardGiftContainer, so those two references point to one
 * object.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemGuardGiftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonAnchorPortraitView commonHeadView;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivGiftEffect;

    @NonNull
    public final ImageView ivGuardOption;

    @NonNull
    public final ImageView ivPlaying;

    /**
     * Not looked up by ID: bind stores the root here, so this is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout llGuardGiftContainer;

    @NonNull
    public final LinearLayout lnGuardOption;

    @NonNull
    public final RelativeLayout rlGift;

    @NonNull
    public final TextView tvAdapterAnchorNick;

    /**
     * Declared as ImageView although the name starts with tv; a view of another type under
     * tv_anchor_sub_level_one fails the implicit cast in bind.
     */
    @NonNull
    public final ImageView tvAnchorSubLevelOne;

    private ItemGuardGiftBinding(@NonNull LinearLayout rootView, @NonNull CommonAnchorPortraitView commonHeadView,
            @NonNull ImageView ivGift, @NonNull ImageView ivGiftEffect, @NonNull ImageView ivGuardOption,
            @NonNull ImageView ivPlaying, @NonNull LinearLayout llGuardGiftContainer,
            @NonNull LinearLayout lnGuardOption, @NonNull RelativeLayout rlGift,
            @NonNull TextView tvAdapterAnchorNick, @NonNull ImageView tvAnchorSubLevelOne) {
        this.rootView = rootView;
        this.commonHeadView = commonHeadView;
        this.ivGift = ivGift;
        this.ivGiftEffect = ivGiftEffect;
        this.ivGuardOption = ivGuardOption;
        this.ivPlaying = ivPlaying;
        this.llGuardGiftContainer = llGuardGiftContainer;
        this.lnGuardOption = lnGuardOption;
        this.rlGift = rlGift;
        this.tvAdapterAnchorNick = tvAdapterAnchorNick;
        this.tvAnchorSubLevelOne = tvAnchorSubLevelOne;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuardGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuardGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false and adding the view by hand lets the inflater still use parent to build
        // the root's layout params, while attaching only on request; with attachToParent true,
        // parent must be non-null because addView is called on it.
        View view = inflater.inflate(R.layout.item_guard_gift, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemGuardGiftBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labelled block with id still holding the ID that
        // was not found; reaching the return means every view was present.
        missingId: {
            // The ID is set before each lookup, so when several views are absent only the first in
            // this order is reported.
            id = R.id.common_head_view;
            CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
            if (commonHeadView == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            ImageView ivGift = rootView.findViewById(id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.iv_gift_effect;
            ImageView ivGiftEffect = rootView.findViewById(id);
            if (ivGiftEffect == null) {
                break missingId;
            }

            id = R.id.iv_guard_option;
            ImageView ivGuardOption = rootView.findViewById(id);
            if (ivGuardOption == null) {
                break missingId;
            }

            id = R.id.iv_playing;
            ImageView ivPlaying = rootView.findViewById(id);
            if (ivPlaying == null) {
                break missingId;
            }

            // The root is cast rather than searched for; a root that is not a LinearLayout throws
            // ClassCastException here, before the later IDs are checked.
            LinearLayout llGuardGiftContainer = (LinearLayout) rootView;

            id = R.id.ln_guard_option;
            LinearLayout lnGuardOption = rootView.findViewById(id);
            if (lnGuardOption == null) {
                break missingId;
            }

            id = R.id.rl_gift;
            RelativeLayout rlGift = rootView.findViewById(id);
            if (rlGift == null) {
                break missingId;
            }

            id = R.id.tv_adapter_anchor_nick;
            TextView tvAdapterAnchorNick = rootView.findViewById(id);
            if (tvAdapterAnchorNick == null) {
                break missingId;
            }

            id = R.id.tv_anchor_sub_level_one;
            ImageView tvAnchorSubLevelOne = rootView.findViewById(id);
            if (tvAnchorSubLevelOne == null) {
                break missingId;
            }

            return new ItemGuardGiftBinding((LinearLayout) rootView, commonHeadView, ivGift, ivGiftEffect,
                    ivGuardOption, ivPlaying, llGuardGiftContainer, lnGuardOption, rlGift, tvAdapterAnchorNick,
                    tvAnchorSubLevelOne);
        }
        // Turns the numeric ID into its full resource name; with common_head_view present and
        // iv_gift absent, the name ends in id/iv_gift.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here keeps every public field of a returned binding non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
