/*
 * Binds listview_when_no_date_reload_layout, whose root is a PullToRefreshLayout holding a
 * LoadingView with id content_view. Only that one lookup can fail. The refreshLoadingView field is
 * the root itself, so getRoot and refreshLoadingView return the same object.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ListviewWhenNoDateReloadLayoutBinding implements ViewBinding {
  @NonNull
  private final PullToRefreshLayout rootView;

  @NonNull
  public final LoadingView contentView;

  @NonNull
  public final PullToRefreshLayout refreshLoadingView;

  private ListviewWhenNoDateReloadLayoutBinding(@NonNull PullToRefreshLayout rootView,
      @NonNull LoadingView contentView, @NonNull PullToRefreshLayout refreshLoadingView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.refreshLoadingView = refreshLoadingView;
  }

  @Override
  @NonNull
  public PullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewWhenNoDateReloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewWhenNoDateReloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_when_no_date_reload_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewWhenNoDateReloadLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_view;
      LoadingView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // No lookup is made here; the root is reused as refreshLoadingView, so this step cannot
      // reach the missing-id path, only throw ClassCastException if the root is another type.
      PullToRefreshLayout refreshLoadingView = (PullToRefreshLayout) rootView;

      return new ListviewWhenNoDateReloadLayoutBinding((PullToRefreshLayout) rootView, contentView,
          refreshLoadingView);
    }
    // Reached only when content_view is absent, because that is the one lookup that can break out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
