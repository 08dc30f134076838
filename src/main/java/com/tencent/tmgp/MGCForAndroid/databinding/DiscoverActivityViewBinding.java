/*
 * Binds the discover_activity_view layout, whose root is a PullToRefreshLayout, together with the
 * DiscoverWebview inside it. inflate passes the unattached root to bind. bind takes the root
 * itself as refreshWebviewView and looks up webview_discover by ID. If that view is not found, it
 * throws a NullPointerException naming the ID.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.discover.DiscoverWebview;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class DiscoverActivityViewBinding implements ViewBinding {
  @NonNull
  private final PullToRefreshLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root by cast instead of by ID lookup.
   */
  @NonNull
  public final PullToRefreshLayout refreshWebviewView;

  @NonNull
  public final DiscoverWebview webviewDiscover;

  private DiscoverActivityViewBinding(@NonNull PullToRefreshLayout rootView,
      @NonNull PullToRefreshLayout refreshWebviewView, @NonNull DiscoverWebview webviewDiscover) {
    this.rootView = rootView;
    this.refreshWebviewView = refreshWebviewView;
    this.webviewDiscover = webviewDiscover;
  }

  @Override
  @NonNull
  public PullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_activity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverActivityViewBinding bind(@NonNull View rootView) {
    // Cast before the lookup block, so a root of another type fails with ClassCastException before
    // webview_discover is searched.
    PullToRefreshLayout refreshWebviewView = (PullToRefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.webview_discover;
      DiscoverWebview webviewDiscover = (DiscoverWebview) rootView.findViewById(id);
      if (webviewDiscover == null) {
        break missingId;
      }

      return new DiscoverActivityViewBinding((PullToRefreshLayout) rootView, refreshWebviewView,
          webviewDiscover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
