/*
 * Binds rl_day_contribute_layout, a RelativeLayout root holding one RankingPullToRefreshListview
 * from the app's ranking UI. inflate builds the tree, optionally attaches it, and passes the root
 * to bind, which looks up the list by id and either returns the binding or throws a
 * NullPointerException with the id's resource name. The same list id is used by
 * RlLastWeekRankingChampionLayoutBinding, which is harmless because findViewById searches only the
 * subtree of the view it is called on.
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

public final class RlDayContributeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RankingPullToRefreshListview commomRankingListview;

  private RlDayContributeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RankingPullToRefreshListview commomRankingListview) {
    this.rootView = rootView;
    this.commomRankingListview = commomRankingListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RlDayContributeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlDayContributeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false gives the root that parent's layout params; the
    // later addView attaches it at most once and needs a non-null parent.
    View root = inflater.inflate(R.layout.rl_day_contribute_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlDayContributeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by resource name.
    int id;
    // Only one lookup exists, so a failed exit reports R.id.commom_ranking_Listview.
    missingId: {
      id = R.id.commom_ranking_Listview;
      // The cast requires that id to sit on a RankingPullToRefreshListview; any other view class
      // there throws ClassCastException.
      RankingPullToRefreshListview commomRankingListview = (RankingPullToRefreshListview) rootView.findViewById(id);
      if (commomRankingListview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast.
      return new RlDayContributeLayoutBinding((RelativeLayout) rootView, commomRankingListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
