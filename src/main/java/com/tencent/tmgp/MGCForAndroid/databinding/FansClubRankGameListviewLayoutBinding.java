/*
 * Binds a layout whose RelativeLayout root contains one RankingPullToRefreshListview, giving typed
 * access to both. Either inflate overload reads the layout and hands its root to bind. bind finds
 * the list by id and throws a NullPointerException naming that id if it is absent.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FansClubRankGameListviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RankingPullToRefreshListview commomRankingListview;

  @NonNull
  public final RelativeLayout rlCommomRankingListContainer;

  private FansClubRankGameListviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RankingPullToRefreshListview commomRankingListview,
      @NonNull RelativeLayout rlCommomRankingListContainer) {
    this.rootView = rootView;
    this.commomRankingListview = commomRankingListview;
    this.rlCommomRankingListContainer = rlCommomRankingListContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansClubRankGameListviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansClubRankGameListviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fans_club_rank_game_listview_layout, parent, false);
    // As in the no-parent overload's counterpart, attachToParent true requires a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansClubRankGameListviewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    // Only one id is looked up, so when the block is left, id always holds
    // commom_ranking_Listview.
    missingId: {
      id = R.id.commom_ranking_Listview;
      RankingPullToRefreshListview commomRankingListview = (RankingPullToRefreshListview) rootView.findViewById(id);
      if (commomRankingListview == null) {
        break missingId;
      }

      // The container is the root view itself, cast rather than looked up. It needs no null check
      // and is the same object getRoot returns; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      RelativeLayout rlCommomRankingListContainer = (RelativeLayout) rootView;

      return new FansClubRankGameListviewLayoutBinding((RelativeLayout) rootView,
          commomRankingListview, rlCommomRankingListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
