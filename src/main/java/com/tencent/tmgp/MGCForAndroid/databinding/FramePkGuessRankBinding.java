/*
 * Binds the frame_pk_guess_rank layout by attaching its views into an existing parent, not by
 * creating a standalone root, so the bound root is the parent itself. inflate adds the layout's
 * views to the parent and then runs bind on that parent. bind looks up fourteen child IDs in a
 * fixed order, including the list, its pull frames, the loading view and the three rank index
 * views. The first ID it cannot find aborts the binding with an exception. A returned instance
 * therefore exposes fourteen non-null views plus the root.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.control.PullEnableRecycleView;
import com.h3d.qqx5.ui.view.pk_guess.RankIndexTextView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.Objects;

public final class FramePkGuessRankBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view bind received. No cast is applied to it,
     * unlike the roots of the item bindings.
     */
    private final View rootView;
    /**
     * Resolved from R.id.pk_guess_main_top, the same ID FramePkGuessMainBinding uses. Each binding
     * finds it only inside the view it was given.
     */
    public final FrameLayout pkGuessMainTop;
    public final RankIndexTextView pkGuessRankAnchor;
    public final ImageView pkGuessRankBack;
    public final TextView pkGuessRankDay;
    public final TextView pkGuessRankDescribe;
    /**
     * The list and its two surrounding PullToRefreshLayout frames are separate fields, so code
     * that switches between the loading frame and the list frame must address both.
     */
    public final PullEnableRecycleView pkGuessRankList;
    public final PullToRefreshLayout pkGuessRankListFrame;
    public final LoadingView pkGuessRankLoading;
    public final PullToRefreshLayout pkGuessRankLoadingFrame;
    public final RankIndexTextView pkGuessRankLose;
    public final FrameLayout pkGuessRankTitleFrame;
    public final TextView pkGuessRankTitleValue;
    public final TextView pkGuessRankWeek;
    public final RankIndexTextView pkGuessRankWin;

    private FramePkGuessRankBinding(View view, FrameLayout frameLayout, RankIndexTextView rankIndexTextView, ImageView imageView, TextView textView, TextView textView2, PullEnableRecycleView pullEnableRecycleView, PullToRefreshLayout pullToRefreshLayout, LoadingView loadingView, PullToRefreshLayout pullToRefreshLayout2, RankIndexTextView rankIndexTextView2, FrameLayout frameLayout2, TextView textView3, TextView textView4, RankIndexTextView rankIndexTextView3) {
        this.rootView = view;
        this.pkGuessMainTop = frameLayout;
        this.pkGuessRankAnchor = rankIndexTextView;
        this.pkGuessRankBack = imageView;
        this.pkGuessRankDay = textView;
        this.pkGuessRankDescribe = textView2;
        this.pkGuessRankList = pullEnableRecycleView;
        this.pkGuessRankListFrame = pullToRefreshLayout;
        this.pkGuessRankLoading = loadingView;
        this.pkGuessRankLoadingFrame = pullToRefreshLayout2;
        this.pkGuessRankLose = rankIndexTextView2;
        this.pkGuessRankTitleFrame = frameLayout2;
        this.pkGuessRankTitleValue = textView3;
        this.pkGuessRankWeek = textView4;
        this.pkGuessRankWin = rankIndexTextView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Has no parentless overload, because the layout's views are put straight into the given
     * parent.
     */
    public static FramePkGuessRankBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent fails here with a NullPointerException whose message is "parent", before
        // anything is inflated.
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate attaches the new views to the parent because the root argument
        // is non-null. Its return value is ignored since bind works from the parent.
        layoutInflater.inflate(R.layout.frame_pk_guess_rank, viewGroup);
        // Binding against the parent means findViewById searches the parent's whole subtree. A
        // view already in that parent with one of these IDs could be matched instead of the newly
        // inflated one.
        return bind(viewGroup);
    }

    /**
     * Accepts any View that contains the fourteen IDs somewhere in its subtree, and keeps that
     * view as the root unchanged.
     */
    public static FramePkGuessRankBinding bind(View view) {
        // i is reassigned before every lookup, so it names the view that failed. For example, if
        // the first seven views are found but pk_guess_rank_loading is not, the message names
        // pk_guess_rank_loading.
        int i = R.id.pk_guess_main_top;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.pk_guess_main_top);
        if (frameLayout != null) {
            i = R.id.pk_guess_rank_anchor;
            RankIndexTextView rankIndexTextView = (RankIndexTextView) view.findViewById(R.id.pk_guess_rank_anchor);
            if (rankIndexTextView != null) {
                i = R.id.pk_guess_rank_back;
                ImageView imageView = (ImageView) view.findViewById(R.id.pk_guess_rank_back);
                if (imageView != null) {
                    i = R.id.pk_guess_rank_day;
                    TextView textView = (TextView) view.findViewById(R.id.pk_guess_rank_day);
                    if (textView != null) {
                        i = R.id.pk_guess_rank_describe;
                        TextView textView2 = (TextView) view.findViewById(R.id.pk_guess_rank_describe);
                        if (textView2 != null) {
                            i = R.id.pk_guess_rank_list;
                            PullEnableRecycleView pullEnableRecycleView = (PullEnableRecycleView) view.findViewById(R.id.pk_guess_rank_list);
                            if (pullEnableRecycleView != null) {
                                i = R.id.pk_guess_rank_list_frame;
                                PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.pk_guess_rank_list_frame);
                                if (pullToRefreshLayout != null) {
                                    i = R.id.pk_guess_rank_loading;
                                    LoadingView loadingView = (LoadingView) view.findViewById(R.id.pk_guess_rank_loading);
                                    if (loadingView != null) {
                                        i = R.id.pk_guess_rank_loading_frame;
                                        PullToRefreshLayout pullToRefreshLayout2 = (PullToRefreshLayout) view.findViewById(R.id.pk_guess_rank_loading_frame);
                                        if (pullToRefreshLayout2 != null) {
                                            i = R.id.pk_guess_rank_lose;
                                            RankIndexTextView rankIndexTextView2 = (RankIndexTextView) view.findViewById(R.id.pk_guess_rank_lose);
                                            if (rankIndexTextView2 != null) {
                                                i = R.id.pk_guess_rank_title_frame;
                                                FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.pk_guess_rank_title_frame);
                                                if (frameLayout2 != null) {
                                                    i = R.id.pk_guess_rank_title_value;
                                                    TextView textView3 = (TextView) view.findViewById(R.id.pk_guess_rank_title_value);
                                                    if (textView3 != null) {
                                                        i = R.id.pk_guess_rank_week;
                                                        TextView textView4 = (TextView) view.findViewById(R.id.pk_guess_rank_week);
                                                        if (textView4 != null) {
                                                            i = R.id.pk_guess_rank_win;
                                                            RankIndexTextView rankIndexTextView3 = (RankIndexTextView) view.findViewById(R.id.pk_guess_rank_win);
                                                            if (rankIndexTextView3 != null) {
                                                                // The argument order must match the constructor's
                                                                // parameter order. Several parameters share a type
                                                                // (four TextViews, three RankIndexTextViews, two
                                                                // PullToRefreshLayouts and two FrameLayouts), so
                                                                // swapping two of them would still compile but fill
                                                                // the wrong fields.
                                                                return new FramePkGuessRankBinding(view, frameLayout, rankIndexTextView, imageView, textView, textView2, pullEnableRecycleView, pullToRefreshLayout, loadingView, pullToRefreshLayout2, rankIndexTextView2, frameLayout2, textView3, textView4, rankIndexTextView3);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. The message gives the resource name of the ID
        // held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
