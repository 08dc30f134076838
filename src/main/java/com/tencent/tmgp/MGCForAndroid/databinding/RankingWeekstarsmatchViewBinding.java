/*
 * Gives typed access to R.layout.ranking_weekstarsmatch_view, whose root is a PullToRefreshLayout
 * containing an AnchorDetailBackView. bind() makes a single id lookup, for that child. The root is
 * stored twice: as rootView and as refreshConcertpbvideoView. inflate() builds the tree and defers
 * to bind(). A missing child produces a NullPointerException naming its id.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.qqx5.ui.view.room.AnchorDetailBackView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * build by viewBinding create
 * <p>
 * R.layout.ranking_weekstarsmatch_view
 */
public final class RankingWeekstarsmatchViewBinding implements ViewBinding {
    @NonNull
    private final PullToRefreshLayout rootView;

    @NonNull
    public final AnchorDetailBackView abMainWeekstarts;

    /**
     * The root itself, assigned by cast in bind(). It is the same object as getRoot(), not a
     * separate child view.
     */
    @NonNull
    public final PullToRefreshLayout refreshConcertpbvideoView;

    private RankingWeekstarsmatchViewBinding(@NonNull PullToRefreshLayout rootView,
            @NonNull AnchorDetailBackView abMainWeekstarts,
            @NonNull PullToRefreshLayout refreshConcertpbvideoView) {
        this.rootView = rootView;
        this.abMainWeekstarts = abMainWeekstarts;
        this.refreshConcertpbvideoView = refreshConcertpbvideoView;
    }

    @Override
    @NonNull
    public PullToRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankingWeekstarsmatchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankingWeekstarsmatchViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; when attachToParent is true the root is added afterwards
        // with addView, so it is never added twice.
        View root = inflater.inflate(R.layout.ranking_weekstarsmatch_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankingWeekstarsmatchViewBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so the error path can only ever name ab_main_weekstarts.
        missingId: {
            id = R.id.ab_main_weekstarts;
            AnchorDetailBackView abMainWeekstarts = rootView.findViewById(id);
            if (abMainWeekstarts == null) {
                break missingId;
            }
            // If the root is not a PullToRefreshLayout, this cast throws ClassCastException rather
            // than the NullPointerException used for missing ids.
            PullToRefreshLayout refreshConcertpbvideoView = (PullToRefreshLayout) rootView;
            return new RankingWeekstarsmatchViewBinding((PullToRefreshLayout) rootView,
                    abMainWeekstarts, refreshConcertpbvideoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
