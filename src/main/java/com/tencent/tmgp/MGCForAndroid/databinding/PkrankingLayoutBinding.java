/*
 * Binds the pkranking_layout resource, whose RelativeLayout root holds a
 * RankingPullToRefreshListview and a nested RelativeLayout, to two public fields. inflate loads
 * the layout and hands its root to bind; bind checks both ids in order and builds the binding only
 * when both are found, otherwise it throws naming the missing id.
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

public final class PkrankingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RankingPullToRefreshListview anchorPkRankingListview;

  @NonNull
  public final RelativeLayout rlContainerPk;

  private PkrankingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RankingPullToRefreshListview anchorPkRankingListview,
      @NonNull RelativeLayout rlContainerPk) {
    this.rootView = rootView;
    this.anchorPkRankingListview = anchorPkRankingListview;
    this.rlContainerPk = rlContainerPk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkrankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkrankingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root so bind searches the right tree; parent, if
    // given, only supplies layout parameters until addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pkranking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkrankingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The list view is checked first, so if both ids are absent the message names
      // anchor_pk_ranking_Listview.
      id = R.id.anchor_pk_ranking_Listview;
      RankingPullToRefreshListview anchorPkRankingListview = rootView.findViewById(id);
      if (anchorPkRankingListview == null) {
        break missingId;
      }

      id = R.id.rl_container_pk;
      RelativeLayout rlContainerPk = rootView.findViewById(id);
      if (rlContainerPk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new PkrankingLayoutBinding((RelativeLayout) rootView, anchorPkRankingListview,
          rlContainerPk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
