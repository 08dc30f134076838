/*
 * Looks up the views of the fragment_video_history layout once and keeps them in final fields, so
 * callers can reach each view without calling findViewById themselves. Either inflate overload
 * inflates the layout and hands its root to bind. bind finds each required child in a fixed order
 * and builds the instance through the private constructor. If a view is absent, bind throws
 * NullPointerException naming the first missing ID. The root must be an X5HRelativeLayout because
 * it serves as both the root and the rlMylevelMain field.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.control.TitleBar;
import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Binding class for layout {@link R.layout#fragment_video_history}.
 */
public final class FragmentVideoHistoryBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts the view it is given to X5HRelativeLayout, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final LoadingView contentLoading;

  @NonNull
  public final LinearLayout loadingViewContainer;

  @NonNull
  public final RankingPullToRefreshListview lvVideoHistory;

  /**
   * Same object as the layout root: bind casts rootView for this field instead of searching for a
   * child ID.
   */
  @NonNull
  public final X5HRelativeLayout rlMylevelMain;

  @NonNull
  public final RelativeLayout rlVideoHistoryContainer;

  @NonNull
  public final TitleBar titleBar;

  private FragmentVideoHistoryBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull LoadingView contentLoading, @NonNull LinearLayout loadingViewContainer,
      @NonNull RankingPullToRefreshListview lvVideoHistory,
      @NonNull X5HRelativeLayout rlMylevelMain,
      @NonNull RelativeLayout rlVideoHistoryContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.contentLoading = contentLoading;
    this.loadingViewContainer = loadingViewContainer;
    this.lvVideoHistory = lvVideoHistory;
    this.rlMylevelMain = rlMylevelMain;
    this.rlVideoHistoryContainer = rlVideoHistoryContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root, while attaching is done
   * separately with addView, so bind receives the layout root itself. attachToParent true
   * therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so when a null result breaks out of the block, this
    // variable names the missing view for the exception message.
    int id;
    missingId: {
      id = R.id.content_loading;
      LoadingView contentLoading = rootView.findViewById(id);
      if (contentLoading == null) {
        break missingId;
      }

      id = R.id.loading_view_container;
      LinearLayout loadingViewContainer = rootView.findViewById(id);
      if (loadingViewContainer == null) {
        break missingId;
      }

      id = R.id.lv_video_history;
      RankingPullToRefreshListview lvVideoHistory = rootView.findViewById(id);
      if (lvVideoHistory == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root of another type throws
      // ClassCastException even if rl_video_history_container or title_bar is also missing.
      X5HRelativeLayout rlMylevelMain = (X5HRelativeLayout) rootView;

      id = R.id.rl_video_history_container;
      RelativeLayout rlVideoHistoryContainer = rootView.findViewById(id);
      if (rlVideoHistoryContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentVideoHistoryBinding((X5HRelativeLayout) rootView, contentLoading,
          loadingViewContainer, lvVideoHistory, rlMylevelMain, rlVideoHistoryContainer, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
