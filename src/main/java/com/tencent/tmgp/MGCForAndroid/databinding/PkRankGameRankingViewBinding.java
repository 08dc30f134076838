/*
 * Gives typed, final references to the children of the pk_rank_game_ranking_view layout: three
 * ImageViews, three plain Views, a title LinearLayout, a content RelativeLayout and an
 * X5HViewPager. inflate builds the tree and passes its root to bind, which looks up each id in
 * order, casts it and hands all the views to the private constructor. The first id that is not
 * found aborts bind with a NullPointerException naming it, so a constructed binding always has
 * every field set.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * getRoot returns a RelativeLayout, so the layout's root must be one; bind casts it without
 * checking.
 */
public final class PkRankGameRankingViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDayButton;

    @NonNull
    public final ImageView ivTotalButton;

    @NonNull
    public final ImageView ivWeekButton;

    @NonNull
    public final LinearLayout lnTitle;

    /**
     * The cast in bind requires this id to hold an X5HViewPager. Any other class throws
     * ClassCastException.
     */
    @NonNull
    public final X5HViewPager rankingViewPager;

    @NonNull
    public final RelativeLayout rlContent;

    /**
     * Plain View with no cast in bind, so any view class carrying v_day_button is accepted; the
     * same holds for vTotalButton and vWeekButton.
     */
    @NonNull
    public final View vDayButton;

    @NonNull
    public final View vTotalButton;

    @NonNull
    public final View vWeekButton;

    private PkRankGameRankingViewBinding(
    @NonNull RelativeLayout rootView, @NonNull ImageView ivDayButton, @NonNull ImageView ivTotalButton, @NonNull ImageView ivWeekButton, @NonNull LinearLayout lnTitle, @NonNull X5HViewPager rankingViewPager, @NonNull RelativeLayout rlContent,     @NonNull View vDayButton,     @NonNull View vTotalButton,     @NonNull View vWeekButton) {
        this.rootView = rootView;
        this.ivDayButton = ivDayButton;
        this.ivTotalButton = ivTotalButton;
        this.ivWeekButton = ivWeekButton;
        this.lnTitle = lnTitle;
        this.rankingViewPager = rankingViewPager;
        this.rlContent = rlContent;
        this.vDayButton = vDayButton;
        this.vTotalButton = vTotalButton;
        this.vWeekButton = vWeekButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PkRankGameRankingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PkRankGameRankingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root; parent only supplies
        // LayoutParams, and attaching goes through addView below, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.pk_rank_game_ranking_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PkRankGameRankingViewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out with id set to that lookup's id, skipping the return and
        // reaching the throw; the order decides the report, e.g. with both ln_title and rl_content
        // absent, the message names ln_title.
        missingId: {
            id = R.id.iv_day_button;
            ImageView ivDayButton = (ImageView) rootView.findViewById(id);
            if (ivDayButton == null) {
                break missingId;
            }

            id = R.id.iv_total_button;
            ImageView ivTotalButton = (ImageView) rootView.findViewById(id);
            if (ivTotalButton == null) {
                break missingId;
            }

            id = R.id.iv_week_button;
            ImageView ivWeekButton = (ImageView) rootView.findViewById(id);
            if (ivWeekButton == null) {
                break missingId;
            }

            id = R.id.ln_title;
            LinearLayout lnTitle = (LinearLayout) rootView.findViewById(id);
            if (lnTitle == null) {
                break missingId;
            }

            id = R.id.ranking_viewPager;
            X5HViewPager rankingViewPager = (X5HViewPager) rootView.findViewById(id);
            if (rankingViewPager == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.v_day_button;
            View vDayButton = rootView.findViewById(id);
            if (vDayButton == null) {
                break missingId;
            }

            id = R.id.v_total_button;
            View vTotalButton = rootView.findViewById(id);
            if (vTotalButton == null) {
                break missingId;
            }

            id = R.id.v_week_button;
            View vWeekButton = rootView.findViewById(id);
            if (vWeekButton == null) {
                break missingId;
            }

            // The root is cast only here, after all nine children were found, so a root of the
            // wrong class fails with ClassCastException at this point.
            return new PkRankGameRankingViewBinding((RelativeLayout) rootView, ivDayButton,
                    ivTotalButton, ivWeekButton, lnTitle, rankingViewPager, rlContent, vDayButton,
                    vTotalButton, vWeekButton);
        }
        // Runs only after a break; the resource name puts a readable id into the exception message
        // instead of a bare integer.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
