/*
 * Binds the videodetail_year_vote_rank_main_layout layout, whose root is an X5HRelativeLayout, to
 * three fields: the root itself as rlVoteListMain, a TitleBar and a VideoYearVoteRankListView.
 * inflate builds the tree and calls bind, which checks the two child IDs and throws if either is
 * absent.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.h3d.qqx5.ui.view.smallvideo.VideoYearVoteRankListView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class VideodetailYearVoteRankMainLayoutBinding implements ViewBinding {

    @NonNull
    private final X5HRelativeLayout rootView;

    @NonNull
    public final X5HRelativeLayout rlVoteListMain;

    @NonNull
    public final TitleBar tbVoteListTitle;

    @NonNull
    public final VideoYearVoteRankListView vyvrlvVoteListListview;

    /**
     * Only bind calls this, after both looked-up views were found.
     */
    private VideodetailYearVoteRankMainLayoutBinding(@NonNull X5HRelativeLayout rootView,
            @NonNull X5HRelativeLayout rlVoteListMain, @NonNull TitleBar tbVoteListTitle,
            @NonNull VideoYearVoteRankListView vyvrlvVoteListListview) {
        this.rootView = rootView;
        this.rlVoteListMain = rlVoteListMain;
        this.tbVoteListTitle = tbVoteListTitle;
        this.vyvrlvVoteListListview = vyvrlvVoteListListview;
    }

    @Override
    @NonNull
    public X5HRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideodetailYearVoteRankMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. Inflation always uses attachToRoot false so
     * bind receives the layout root.
     */
    @NonNull
    public static VideodetailYearVoteRankMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.videodetail_year_vote_rank_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be an X5HRelativeLayout. That cast is the first step, so a wrong root type
     * throws ClassCastException before any ID is checked.
     */
    @NonNull
    public static VideodetailYearVoteRankMainLayoutBinding bind(@NonNull View rootView) {
        // On a break, holds whichever of the two IDs was not found; if both are missing,
        // tb_vote_list_title is reported.
        int id;
        missingId: {
            X5HRelativeLayout rlVoteListMain = (X5HRelativeLayout) rootView;

            id = R.id.tb_vote_list_title;
            TitleBar tbVoteListTitle = (TitleBar) rootView.findViewById(id);
            if (tbVoteListTitle == null) {
                break missingId;
            }

            id = R.id.vyvrlv_vote_list_listview;
            VideoYearVoteRankListView vyvrlvVoteListListview = (VideoYearVoteRankListView) rootView.findViewById(id);
            if (vyvrlvVoteListListview == null) {
                break missingId;
            }

            return new VideodetailYearVoteRankMainLayoutBinding((X5HRelativeLayout) rootView,
                    rlVoteListMain, tbVoteListTitle, vyvrlvVoteListListview);
        }
        // Names the missing ID so the NullPointerException message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
