/*
 * Gives typed access to the views of R.layout.ranking_popwindow_view: a RelativeLayout root
 * holding an ImageView and a ListView. inflate() builds the tree, then hands the root to bind().
 * bind() finds both children by id and returns a holder whose final fields callers read directly.
 * If a child is missing, bind() throws a NullPointerException that names the first id it could not
 * find.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * build by viewBinding create
 * <p>
 * R.layout.ranking_popwindow_view
 */
public final class RankingPopwindowViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSanjiao;

    @NonNull
    public final ListView lvRankingPop;

    private RankingPopwindowViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivSanjiao, @NonNull ListView lvRankingPop) {
        this.rootView = rootView;
        this.ivSanjiao = ivSanjiao;
        this.lvRankingPop = lvRankingPop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankingPopwindowViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attach false, so the root gets no LayoutParams from a parent
        // and is not added to any view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankingPopwindowViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root. Attaching
        // is done by the addView below, so bind() sees the same detached-then-added root either
        // way.
        View root = inflater.inflate(R.layout.ranking_popwindow_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankingPopwindowViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the first missing
        // view. For example, if iv_sanjiao is found but lv_ranking_pop is not, the message names
        // lv_ranking_pop.
        missingId: {
            id = R.id.iv_sanjiao;
            ImageView ivSanjiao = rootView.findViewById(id);
            if (ivSanjiao == null) {
                break missingId;
            }
            id = R.id.lv_ranking_pop;
            ListView lvRankingPop = rootView.findViewById(id);
            if (lvRankingPop == null) {
                break missingId;
            }
            return new RankingPopwindowViewBinding((RelativeLayout) rootView, ivSanjiao,
                    lvRankingPop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
