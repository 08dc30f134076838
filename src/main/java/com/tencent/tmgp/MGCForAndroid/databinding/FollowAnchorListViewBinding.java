/*
 * Binds R.layout.follow_anchor_list_view, whose RelativeLayout root holds a
 * RankingPullToRefreshListview. inflate creates the tree and passes its root to bind. bind
 * requires the list by id and reuses the root itself as rlFollowAnchorListContainer, so that field
 * and getRoot return the same object.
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

public final class FollowAnchorListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RankingPullToRefreshListview lvFollowAnchor;

  @NonNull
  public final RelativeLayout rlFollowAnchorListContainer;

  private FollowAnchorListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RankingPullToRefreshListview lvFollowAnchor,
      @NonNull RelativeLayout rlFollowAnchorListContainer) {
    this.rootView = rootView;
    this.lvFollowAnchor = lvFollowAnchor;
    this.rlFollowAnchorListContainer = rlFollowAnchorListContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowAnchorListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowAnchorListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back; attaching is done by
    // hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.follow_anchor_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowAnchorListViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one child lookup, the single failure path always reports lv_follow_anchor.
    missingId: {
      id = R.id.lv_follow_anchor;
      RankingPullToRefreshListview lvFollowAnchor = rootView.findViewById(id);
      if (lvFollowAnchor == null) {
        break missingId;
      }

      // The cast comes after the list lookup: a wrongly typed root with no list child reports the
      // missing id, while one that has the list fails here with ClassCastException.
      RelativeLayout rlFollowAnchorListContainer = (RelativeLayout) rootView;

      return new FollowAnchorListViewBinding((RelativeLayout) rootView, lvFollowAnchor,
          rlFollowAnchorListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
