/*
 * Inflates or wraps the valentine_rank_layout view tree and keeps typed references to its required
 * children, so callers skip repeated lookups. Both inflate overloads load the layout and pass its
 * root to bind, which finds each child by id, checks that it is present, and only then builds the
 * holder through the private constructor. The first failed lookup stops binding with an exception
 * naming the missing id, so a holder never carries a null view. The root must be a RelativeLayout,
 * and it is also exposed as rlListMain.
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

import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ValentineRankLayoutBinding implements ViewBinding {
  /**
   * Top node of the tree; getRoot returns it, and rlListMain holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lnBack;

  @NonNull
  public final LinearLayout lnTips;

  @NonNull
  public final LoadingView lvLoading;

  /**
   * Same instance as rootView, because bind assigns it from the root without any lookup.
   */
  @NonNull
  public final RelativeLayout rlListMain;

  @NonNull
  public final RelativeLayout rlTestView;

  @NonNull
  public final RankingPullToRefreshListview rptrlVoteList;

  @NonNull
  public final PullToRefreshLayout rtrlVoteListLoadingView;

  @NonNull
  public final View vMask;

  private ValentineRankLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout lnBack, @NonNull LinearLayout lnTips, @NonNull LoadingView lvLoading,
      @NonNull RelativeLayout rlListMain, @NonNull RelativeLayout rlTestView,
      @NonNull RankingPullToRefreshListview rptrlVoteList,
      @NonNull PullToRefreshLayout rtrlVoteListLoadingView, @NonNull View vMask) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lnBack = lnBack;
    this.lnTips = lnTips;
    this.lvLoading = lvLoading;
    this.rlListMain = rlListMain;
    this.rlTestView = rlTestView;
    this.rptrlVoteList = rptrlVoteList;
    this.rtrlVoteListLoadingView = rtrlVoteListLoadingView;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValentineRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach forced to false, so the parent only supplies layout
   * parameters, and the root is added below when asked; passing true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ValentineRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.valentine_rank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValentineRankLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this labeled block leaves it holding the id
    // that was not found; lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ln_back;
      LinearLayout lnBack = rootView.findViewById(id);
      if (lnBack == null) {
        break missingId;
      }

      id = R.id.ln_tips;
      LinearLayout lnTips = rootView.findViewById(id);
      if (lnTips == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      LoadingView lvLoading = rootView.findViewById(id);
      if (lvLoading == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here, before rl_test_view and the later children are checked.
      RelativeLayout rlListMain = (RelativeLayout) rootView;

      id = R.id.rl_test_view;
      RelativeLayout rlTestView = rootView.findViewById(id);
      if (rlTestView == null) {
        break missingId;
      }

      id = R.id.rptrl_vote_list;
      RankingPullToRefreshListview rptrlVoteList = rootView.findViewById(id);
      if (rptrlVoteList == null) {
        break missingId;
      }

      id = R.id.rtrl_vote_list_loading_view;
      PullToRefreshLayout rtrlVoteListLoadingView = rootView.findViewById(id);
      if (rtrlVoteListLoadingView == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      return new ValentineRankLayoutBinding((RelativeLayout) rootView, ivBack, lnBack, lnTips,
          lvLoading, rlListMain, rlTestView, rptrlVoteList, rtrlVoteListLoadingView, vMask);
    }
    // Reached only through a break; the numeric id becomes its full resource name, so a missing
    // ln_tips gives a message ending in id/ln_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
