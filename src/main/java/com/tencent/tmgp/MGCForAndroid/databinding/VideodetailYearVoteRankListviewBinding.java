/*
 * Binds the videodetail_year_vote_rank_listview layout and exposes its RelativeLayout root plus
 * eight typed fields, among them a LoadingView, a PullToRefreshLayout and three TextViews. Both
 * inflate overloads pass the new tree to bind. bind checks seven IDs in order and throws on the
 * first missing one before the private constructor runs. rlVoteListMain is the root itself, not a
 * looked-up child.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.tencent.tmgp.MGCForAndroid.R;

public final class VideodetailYearVoteRankListviewBinding implements ViewBinding {

    /**
     * Root returned by getRoot; the same object as rlVoteListMain.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LoadingView lvLoading;

    /**
     * Alias of rootView rather than a separate child view.
     */
    @NonNull
    public final RelativeLayout rlVoteListMain;

    @NonNull
    public final RelativeLayout rlVoteListVideoTicketCount;

    @NonNull
    public final RankingPullToRefreshListview rptrlVoteList;

    @NonNull
    public final PullToRefreshLayout rtrlVoteListLoadingView;

    @NonNull
    public final TextView tvVoteListVideoTicketCount;

    @NonNull
    public final TextView tvVoteListVideoTicketCountRank;

    @NonNull
    public final TextView tvVoteListVideoTicketCountText;

    /**
     * Reached only from bind, which has checked every argument for null.
     */
    private VideodetailYearVoteRankListviewBinding(@NonNull RelativeLayout rootView,
            @NonNull LoadingView lvLoading, @NonNull RelativeLayout rlVoteListMain,
            @NonNull RelativeLayout rlVoteListVideoTicketCount,
            @NonNull RankingPullToRefreshListview rptrlVoteList,
            @NonNull PullToRefreshLayout rtrlVoteListLoadingView,
            @NonNull TextView tvVoteListVideoTicketCount,
            @NonNull TextView tvVoteListVideoTicketCountRank,
            @NonNull TextView tvVoteListVideoTicketCountText) {
        this.rootView = rootView;
        this.lvLoading = lvLoading;
        this.rlVoteListMain = rlVoteListMain;
        this.rlVoteListVideoTicketCount = rlVoteListVideoTicketCount;
        this.rptrlVoteList = rptrlVoteList;
        this.rtrlVoteListLoadingView = rtrlVoteListLoadingView;
        this.tvVoteListVideoTicketCount = tvVoteListVideoTicketCount;
        this.tvVoteListVideoTicketCountRank = tvVoteListVideoTicketCountRank;
        this.tvVoteListVideoTicketCountText = tvVoteListVideoTicketCountText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflate: no parent is used, so the caller must add getRoot() to a container.
     */
    @NonNull
    public static VideodetailYearVoteRankListviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it directly.
     */
    @NonNull
    public static VideodetailYearVoteRankListviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false so that the layout root comes back. parent only
        // lends layout params; addView then attaches the root when asked.
        View root = inflater.inflate(R.layout.videodetail_year_vote_rank_listview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout holding every ID below in its subtree.
     */
    @NonNull
    public static VideodetailYearVoteRankListviewBinding bind(@NonNull View rootView) {
        // Set before each lookup; after a break it names the first missing view.
        int id;
        // Labeled block: a null lookup jumps to the error path, and finishing all seven lookups is
        // the only way to reach the return. For example, if only rptrl_vote_list is absent,
        // lv_loading and rl_vote_list_video_ticket_count are found first, then the break reports
        // rptrl_vote_list.
        missingId: {
            id = R.id.lv_loading;
            LoadingView lvLoading = (LoadingView) rootView.findViewById(id);
            if (lvLoading == null) {
                break missingId;
            }

            // No check is needed, because the cast yields the root itself. It throws
            // ClassCastException here if the root is another type, before the remaining IDs are
            // looked up.
            RelativeLayout rlVoteListMain = (RelativeLayout) rootView;

            id = R.id.rl_vote_list_video_ticket_count;
            RelativeLayout rlVoteListVideoTicketCount = (RelativeLayout) rootView.findViewById(id);
            if (rlVoteListVideoTicketCount == null) {
                break missingId;
            }

            id = R.id.rptrl_vote_list;
            RankingPullToRefreshListview rptrlVoteList = (RankingPullToRefreshListview) rootView.findViewById(id);
            if (rptrlVoteList == null) {
                break missingId;
            }

            id = R.id.rtrl_vote_list_loading_view;
            PullToRefreshLayout rtrlVoteListLoadingView = (PullToRefreshLayout) rootView.findViewById(id);
            if (rtrlVoteListLoadingView == null) {
                break missingId;
            }

            id = R.id.tv_vote_list_video_ticket_count;
            TextView tvVoteListVideoTicketCount = (TextView) rootView.findViewById(id);
            if (tvVoteListVideoTicketCount == null) {
                break missingId;
            }

            id = R.id.tv_vote_list_video_ticket_count_rank;
            TextView tvVoteListVideoTicketCountRank = (TextView) rootView.findViewById(id);
            if (tvVoteListVideoTicketCountRank == null) {
                break missingId;
            }

            id = R.id.tv_vote_list_video_ticket_count_text;
            TextView tvVoteListVideoTicketCountText = (TextView) rootView.findViewById(id);
            if (tvVoteListVideoTicketCountText == null) {
                break missingId;
            }

            return new VideodetailYearVoteRankListviewBinding((RelativeLayout) rootView, lvLoading,
                    rlVoteListMain, rlVoteListVideoTicketCount, rptrlVoteList, rtrlVoteListLoadingView,
                    tvVoteListVideoTicketCount, tvVoteListVideoTicketCountRank,
                    tvVoteListVideoTicketCountText);
        }
        // Resource name of the missing ID, used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so no binding ever holds unset views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
