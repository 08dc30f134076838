/*
 * Binds the x5_community_follow_fans layout: an X5TouchRecordLinearLayout root holding an
 * X5PullToRefreshLayout and an X5RefreshRecycleView. inflate builds the tree and hands its root to
 * bind. bind reuses the root as communityContactGroup and finds the other two views by id. The
 * finished binding lets callers reach the refresh layout and the list directly. A missing child
 * makes bind throw.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshLayout;
import com.h3d.x51gameapp.utils.widget.X5RefreshRecycleView;
import com.h3d.x51gameapp.utils.widget.X5TouchRecordLinearLayout;
import com.tencent.qqxwandroid.R;

public final class X5CommunityFollowFansBinding implements ViewBinding {
  @NonNull
  private final X5TouchRecordLinearLayout rootView;

  @NonNull
  public final X5TouchRecordLinearLayout communityContactGroup;

  @NonNull
  public final X5PullToRefreshLayout followRefresh;

  @NonNull
  public final X5RefreshRecycleView rvFollowList;

  private X5CommunityFollowFansBinding(@NonNull X5TouchRecordLinearLayout rootView,
      @NonNull X5TouchRecordLinearLayout communityContactGroup,
      @NonNull X5PullToRefreshLayout followRefresh, @NonNull X5RefreshRecycleView rvFollowList) {
    this.rootView = rootView;
    this.communityContactGroup = communityContactGroup;
    this.followRefresh = followRefresh;
    this.rvFollowList = rvFollowList;
  }

  @Override
  @NonNull
  public X5TouchRecordLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5CommunityFollowFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5CommunityFollowFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attachToParent decides separately whether the new
    // root is added to it.
    View root = inflater.inflate(R.layout.x5_community_follow_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5CommunityFollowFansBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself fills communityContactGroup, so getRoot() and this field return one
      // object. A root of another type throws ClassCastException.
      X5TouchRecordLinearLayout communityContactGroup = (X5TouchRecordLinearLayout) rootView;

      // follow_refresh is checked before rv_follow_list, so if both are absent the exception names
      // follow_refresh.
      id = R.id.follow_refresh;
      X5PullToRefreshLayout followRefresh = ViewBindings.findChildViewById(rootView, id);
      if (followRefresh == null) {
        break missingId;
      }

      id = R.id.rv_follow_list;
      X5RefreshRecycleView rvFollowList = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowList == null) {
        break missingId;
      }

      return new X5CommunityFollowFansBinding((X5TouchRecordLinearLayout) rootView,
          communityContactGroup, followRefresh, rvFollowList);
    }
    // getResourceName turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
