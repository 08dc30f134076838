/*
 * Binds the topic detail layout: a grid of small videos inside a pull-to-refresh layout, a second
 * pull-to-refresh layout, a loading view and a title bar. inflate inflates the layout and passes
 * the root to bind. bind looks up five IDs in order, aliases the root as rlTopicDetailContainer,
 * and throws as soon as an ID is missing. Its final fields then give callers fixed references to
 * these views.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.control.TitleBar;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshGridViewWithHeaderAndFooter;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FragmentTopicDetailBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final PullToRefreshGridViewWithHeaderAndFooter gvSmallVideo;

  @NonNull
  public final LoadingView mLoadingView;

  /**
   * Two separate PullToRefreshLayout fields, found under prv_loading_Layout and
   * prv_small_video_refreshLayout; these IDs are matched with their exact case.
   */
  @NonNull
  public final PullToRefreshLayout prvLoadingLayout;

  @NonNull
  public final PullToRefreshLayout prvSmallVideoRefreshLayout;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final X5HRelativeLayout rlTopicDetailContainer;

  @NonNull
  public final TitleBar titleBar;

  private FragmentTopicDetailBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull PullToRefreshGridViewWithHeaderAndFooter gvSmallVideo,
      @NonNull LoadingView mLoadingView, @NonNull PullToRefreshLayout prvLoadingLayout,
      @NonNull PullToRefreshLayout prvSmallVideoRefreshLayout,
      @NonNull X5HRelativeLayout rlTopicDetailContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.gvSmallVideo = gvSmallVideo;
    this.mLoadingView = mLoadingView;
    this.prvLoadingLayout = prvLoadingLayout;
    this.prvSmallVideoRefreshLayout = prvSmallVideoRefreshLayout;
    this.rlTopicDetailContainer = rlTopicDetailContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_small_video;
      PullToRefreshGridViewWithHeaderAndFooter gvSmallVideo = rootView.findViewById(id);
      if (gvSmallVideo == null) {
        break missingId;
      }

      // This ID resource is named mLoadingView, and the lookup uses that exact name.
      id = R.id.mLoadingView;
      LoadingView mLoadingView = rootView.findViewById(id);
      if (mLoadingView == null) {
        break missingId;
      }

      id = R.id.prv_loading_Layout;
      PullToRefreshLayout prvLoadingLayout = rootView.findViewById(id);
      if (prvLoadingLayout == null) {
        break missingId;
      }

      id = R.id.prv_small_video_refreshLayout;
      PullToRefreshLayout prvSmallVideoRefreshLayout = rootView.findViewById(id);
      if (prvSmallVideoRefreshLayout == null) {
        break missingId;
      }

      // Cast after four lookups have passed; a root of the wrong type throws ClassCastException
      // here, before titleBar is checked.
      X5HRelativeLayout rlTopicDetailContainer = (X5HRelativeLayout) rootView;

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root is passed twice, as rootView
      // and as rlTopicDetailContainer.
      return new FragmentTopicDetailBinding((X5HRelativeLayout) rootView, gvSmallVideo, mLoadingView,
          prvLoadingLayout, prvSmallVideoRefreshLayout, rlTopicDetailContainer, titleBar);
    }
    // Only the first missing ID is reported; if both mLoadingView and titleBar are absent, the
    // message names mLoadingView, because bind stops at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
