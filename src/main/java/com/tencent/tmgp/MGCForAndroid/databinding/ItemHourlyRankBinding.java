/*
 * Keeps direct references to the views of the item_hourly_rank layout, whose root is a
 * RelativeLayout. The inflate overloads inflate that layout, optionally add it to a parent, and
 * pass it to bind, the one place a binding is built. bind looks up twelve children by ID,
 * including the app's CommonAnchorPortraitView, IconIsPlayingView and StrokeTextView, and throws a
 * NullPointerException naming the first one missing. A returned binding therefore has every field
 * non-null, and getRoot returns the root that bind received.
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

import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.h3d.qqx5.ui.view.rank.IconIsPlayingView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemHourlyRankBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the app's CommonAnchorPortraitView; any other class under common_head_view fails
     * the implicit cast in bind.
     */
    @NonNull
    public final CommonAnchorPortraitView commonHeadView;

    @NonNull
    public final IconIsPlayingView ivRankingIsplayingIcon;

    @NonNull
    public final ImageView ivTop3;

    @NonNull
    public final LinearLayout llNickArea;

    @NonNull
    public final LinearLayout lyLevelIconContainer;

    @NonNull
    public final RelativeLayout rlNumberContainer;

    @NonNull
    public final RelativeLayout rlRankingIsplayingIconContainor;

    @NonNull
    public final TextView tvAdapterAnchorNick;

    /**
     * A StrokeTextView rather than a plain TextView, so code can use that class's own methods on
     * it.
     */
    @NonNull
    public final StrokeTextView tvAnchorLevelIconItem;

    @NonNull
    public final TextView tvRankingTopNumber;

    @NonNull
    public final TextView tvStarLightValue;

    /**
     * Typed as plain View, so any view class under the ID v_space is accepted.
     */
    @NonNull
    public final View vSpace;

    private ItemHourlyRankBinding(@NonNull RelativeLayout rootView, @NonNull CommonAnchorPortraitView commonHeadView,
            @NonNull IconIsPlayingView ivRankingIsplayingIcon, @NonNull ImageView ivTop3,
            @NonNull LinearLayout llNickArea, @NonNull LinearLayout lyLevelIconContainer,
            @NonNull RelativeLayout rlNumberContainer, @NonNull RelativeLayout rlRankingIsplayingIconContainor,
            @NonNull TextView tvAdapterAnchorNick, @NonNull StrokeTextView tvAnchorLevelIconItem,
            @NonNull TextView tvRankingTopNumber, @NonNull TextView tvStarLightValue, @NonNull View vSpace) {
        this.rootView = rootView;
        this.commonHeadView = commonHeadView;
        this.ivRankingIsplayingIcon = ivRankingIsplayingIcon;
        this.ivTop3 = ivTop3;
        this.llNickArea = llNickArea;
        this.lyLevelIconContainer = lyLevelIconContainer;
        this.rlNumberContainer = rlNumberContainer;
        this.rlRankingIsplayingIconContainor = rlRankingIsplayingIconContainor;
        this.tvAdapterAnchorNick = tvAdapterAnchorNick;
        this.tvAnchorLevelIconItem = tvAnchorLevelIconItem;
        this.tvRankingTopNumber = tvRankingTopNumber;
        this.tvStarLightValue = tvStarLightValue;
        this.vSpace = vSpace;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHourlyRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHourlyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only for building layout params; the view is added to it by hand when
        // attachToParent is true, which then needs a non-null parent.
        View view = inflater.inflate(R.layout.item_hourly_rank, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemHourlyRankBinding bind(@NonNull View rootView) {
        int id;
        // Inside this labelled block every failed lookup breaks out with id still holding its ID;
        // reaching the return means all twelve views were found.
        missingId: {
            // Lookups run in this fixed order, and a break stops the rest, so with several views
            // absent only the first one listed is reported.
            id = R.id.common_head_view;
            CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
            if (commonHeadView == null) {
                break missingId;
            }

            // The inferred type of findViewById makes a view of a different class here throw
            // ClassCastException rather than reach the null check.
            id = R.id.iv_ranking_isplaying_icon;
            IconIsPlayingView ivRankingIsplayingIcon = rootView.findViewById(id);
            if (ivRankingIsplayingIcon == null) {
                break missingId;
            }

            id = R.id.iv_top_3;
            ImageView ivTop3 = rootView.findViewById(id);
            if (ivTop3 == null) {
                break missingId;
            }

            id = R.id.ll_nick_area;
            LinearLayout llNickArea = rootView.findViewById(id);
            if (llNickArea == null) {
                break missingId;
            }

            id = R.id.ly_level_icon_container;
            LinearLayout lyLevelIconContainer = rootView.findViewById(id);
            if (lyLevelIconContainer == null) {
                break missingId;
            }

            id = R.id.rl_number_container;
            RelativeLayout rlNumberContainer = rootView.findViewById(id);
            if (rlNumberContainer == null) {
                break missingId;
            }

            // The ID is spelled containor, and the layout must use that exact spelling for the
            // lookup to succeed.
            id = R.id.rl_ranking_isplaying_icon_containor;
            RelativeLayout rlRankingIsplayingIconContainor = rootView.findViewById(id);
            if (rlRankingIsplayingIconContainor == null) {
                break missingId;
            }

            id = R.id.tv_adapter_anchor_nick;
            TextView tvAdapterAnchorNick = rootView.findViewById(id);
            if (tvAdapterAnchorNick == null) {
                break missingId;
            }

            id = R.id.tv_anchor_level_icon_item;
            StrokeTextView tvAnchorLevelIconItem = rootView.findViewById(id);
            if (tvAnchorLevelIconItem == null) {
                break missingId;
            }

            id = R.id.tv_ranking_top_number;
            TextView tvRankingTopNumber = rootView.findViewById(id);
            if (tvRankingTopNumber == null) {
                break missingId;
            }

            id = R.id.tv_star_light_value;
            TextView tvStarLightValue = rootView.findViewById(id);
            if (tvStarLightValue == null) {
                break missingId;
            }

            id = R.id.v_space;
            // Checked last; a missing v_space is reported only when the other eleven lookups
            // succeeded.
            View vSpace = rootView.findViewById(id);
            if (vSpace == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after every lookup succeeds; a root of another
            // type throws ClassCastException here.
            return new ItemHourlyRankBinding((RelativeLayout) rootView, commonHeadView, ivRankingIsplayingIcon,
                    ivTop3, llNickArea, lyLevelIconContainer, rlNumberContainer, rlRankingIsplayingIconContainor,
                    tvAdapterAnchorNick, tvAnchorLevelIconItem, tvRankingTopNumber, tvStarLightValue, vSpace);
        }
        // With common_head_view found but iv_ranking_isplaying_icon absent, id holds the latter,
        // and its resource name ends in id/iv_ranking_isplaying_icon.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends in an exception instead of a partly filled binding, so callers never
        // receive a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
