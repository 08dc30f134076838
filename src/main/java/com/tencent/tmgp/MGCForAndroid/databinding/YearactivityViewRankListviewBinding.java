/*
 * Binds the yearactivity_view_rank_listview tree to an object holding its RelativeLayout root, a
 * LoadingView, a PullToRefreshLayout and a RankingPullToRefreshListview. Either inflate overload
 * inflates the layout and delegates to bind, which can also wrap an existing tree. bind finds the
 * three children in a fixed order and throws on the first missing one; the root is not looked up
 * but stored as both rootView and rlListMain.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.tencent.tmgp.MGCForAndroid.R;

public final class YearactivityViewRankListviewBinding implements ViewBinding {
  /**
   * Same object as rlListMain; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final PullToRefreshLayout ptrLoadingView;

  @NonNull
  public final RelativeLayout rlListMain;

  @NonNull
  public final RankingPullToRefreshListview rplRankList;

  private YearactivityViewRankListviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView lvLoading, @NonNull PullToRefreshLayout ptrLoadingView,
      @NonNull RelativeLayout rlListMain,
      @NonNull RankingPullToRefreshListview rplRankList) {
    this.rootView = rootView;
    this.lvLoading = lvLoading;
    this.ptrLoadingView = ptrLoadingView;
    this.rlListMain = rlListMain;
    this.rplRankList = rplRankList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearactivityViewRankListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearactivityViewRankListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the list root; parent only lends layout params and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.yearactivity_view_rank_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearactivityViewRankListviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so if lv_loading exists but ptr_loading_view does not, the
      // break leaves id on ptr_loading_view and the message names it.
      id = R.id.lv_loading;
      LoadingView lvLoading = rootView.findViewById(id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.ptr_loading_view;
      PullToRefreshLayout ptrLoadingView = rootView.findViewById(id);
      if (ptrLoadingView == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here, before rpl_rank_list is ever
      // looked up.
      RelativeLayout rlListMain = (RelativeLayout) rootView;

      id = R.id.rpl_rank_list;
      RankingPullToRefreshListview rplRankList = rootView.findViewById(id);
      if (rplRankList == null) {
        break missingId;
      }

      return new YearactivityViewRankListviewBinding((RelativeLayout) rootView, lvLoading,
          ptrLoadingView, rlListMain, rplRankList);
    }
    // getResourceName yields the package:id/name form of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
