/*
 * Binds the year_activity_rank_shen_layout resource: inflate produces the root without having the
 * inflater attach it, optionally adds it to parent, and bind finds rl_container_rich and rpl_rich
 * by id before building the binding. The root fills both rootView and rlRankShenhao, so only the
 * two child ids can be reported missing, and of these the first absent one in that order is named.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.tencent.tmgp.MGCForAndroid.R;

public final class YearActivityRankShenLayoutBinding implements ViewBinding {
  private final X5HRelativeLayout rootView;

  public final RelativeLayout rlContainerRich;

  public final X5HRelativeLayout rlRankShenhao;

  public final RankingPullToRefreshListview rplRich;

  private YearActivityRankShenLayoutBinding(X5HRelativeLayout rootView,
      RelativeLayout rlContainerRich, X5HRelativeLayout rlRankShenhao,
      RankingPullToRefreshListview rplRich) {
    this.rootView = rootView;
    this.rlContainerRich = rlContainerRich;
    this.rlRankShenhao = rlRankShenhao;
    this.rplRich = rplRich;
  }

  @Override
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  public static YearActivityRankShenLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static YearActivityRankShenLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.year_activity_rank_shen_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static YearActivityRankShenLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rl_container_rich;
      RelativeLayout rlContainerRich = (RelativeLayout) rootView.findViewById(id);
      if (rlContainerRich == null) {
        break missingId;
      }

      // Taken from the root without any lookup; a root of another type throws ClassCastException
      // here, before rpl_rich is searched.
      X5HRelativeLayout rlRankShenhao = (X5HRelativeLayout) rootView;

      id = R.id.rpl_rich;
      // Also throws ClassCastException if rpl_rich exists but is not a
      // RankingPullToRefreshListview.
      RankingPullToRefreshListview rplRich = (RankingPullToRefreshListview) rootView.findViewById(id);
      if (rplRich == null) {
        break missingId;
      }

      return new YearActivityRankShenLayoutBinding((X5HRelativeLayout) rootView, rlContainerRich,
          rlRankShenhao, rplRich);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
