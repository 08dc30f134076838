/*
 * Binds the pk_contributeranking_layout layout, rooted in a RelativeLayout, to typed references
 * for a RankingPullToRefreshListview and a RelativeLayout container. The inflate overloads inflate
 * without attaching, optionally add the result to parent, and hand it to bind. bind finds both
 * children by ID and either builds the binding or throws an exception that names the first missing
 * view.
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

public final class PkContributerankingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RankingPullToRefreshListview anchorPkRankingListview;

  @NonNull
  public final RelativeLayout rlContainerPk;

  private PkContributerankingLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static PkContributerankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkContributerankingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater take layout parameters from parent
    // without adding the view to it. attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pk_contributeranking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkContributerankingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The list view is looked up before rl_container_pk, so if both are missing the message names
    // anchor_pk_ranking_Listview. findViewById also matches the root itself if the root carries
    // the ID.
    missingId: {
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

      return new PkContributerankingLayoutBinding((RelativeLayout) rootView, anchorPkRankingListview,
          rlContainerPk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
