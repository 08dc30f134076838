/*
 * Binds refresh_loading_layout, whose RelativeLayout root contains a LoadingView and a
 * PullToRefreshLayout from the app's own UI package. inflate builds the tree, optionally attaches
 * it to a parent, and passes the root to bind. bind looks up content_view first and
 * refresh_loading_view second, stopping at the first missing one, and reports that id by name in a
 * NullPointerException. A returned binding therefore holds both custom views.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class RefreshLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView contentView;

  @NonNull
  public final PullToRefreshLayout refreshLoadingView;

  private RefreshLoadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView contentView, @NonNull PullToRefreshLayout refreshLoadingView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.refreshLoadingView = refreshLoadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; attachment happens afterwards via
    // addView when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.refresh_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshLoadingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by resource name.
    int id;
    // The lookup order decides which id is reported: if both views are absent, id still holds
    // R.id.content_view, because the block is left after that first failed lookup.
    missingId: {
      id = R.id.content_view;
      // The cast assumes the view under this id is a LoadingView; a different view class there
      // raises ClassCastException instead of the missing-view exception.
      LoadingView contentView = (LoadingView) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.refresh_loading_view;
      PullToRefreshLayout refreshLoadingView = (PullToRefreshLayout) rootView.findViewById(id);
      if (refreshLoadingView == null) {
        break missingId;
      }

      // A root other than a RelativeLayout fails this cast.
      return new RefreshLoadingLayoutBinding((RelativeLayout) rootView, contentView,
          refreshLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
