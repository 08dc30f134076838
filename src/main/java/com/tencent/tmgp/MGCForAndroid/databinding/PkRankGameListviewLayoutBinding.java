/*
 * Binds the pk_rank_game_listview_layout layout to a RankingPullToRefreshListview found by ID and
 * to its RelativeLayout root, which is also exposed as rlCommomRankingListContainer. The inflate
 * overloads inflate without attaching, optionally add the root to parent, and call bind. bind can
 * also be used on a view inflated elsewhere.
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

public final class PkRankGameListviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RankingPullToRefreshListview commomRankingListview;

  @NonNull
  public final RelativeLayout rlCommomRankingListContainer;

  private PkRankGameListviewLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static PkRankGameListviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkRankGameListviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and, if requested, added to parent by hand. That step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pk_rank_game_listview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkRankGameListviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commom_ranking_Listview;
      RankingPullToRefreshListview commomRankingListview = rootView.findViewById(id);
      if (commomRankingListview == null) {
        break missingId;
      }

      // The container is the root itself, taken after the list lookup succeeds, so rootView and
      // rlCommomRankingListContainer are one object. Only commom_ranking_Listview can trigger the
      // exception below.
      RelativeLayout rlCommomRankingListContainer = (RelativeLayout) rootView;

      return new PkRankGameListviewLayoutBinding((RelativeLayout) rootView, commomRankingListview,
          rlCommomRankingListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
