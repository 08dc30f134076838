/*
 * Gives typed access to x5_social_module_msg_list_layout, whose root is a pull-to-refresh layout
 * holding one list view. inflate passes the new root to bind, which checks that the single
 * required child exists before building the binding.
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
import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshRecycleView;
import com.tencent.qqxwandroid.R;

public final class X5SocialModuleMsgListLayoutBinding implements ViewBinding {
  @NonNull
  private final X5PullToRefreshLayout rootView;

  /**
   * Same object as rootView; bind takes both from the root view it receives.
   */
  @NonNull
  public final X5PullToRefreshLayout xptrlRefresh;

  @NonNull
  public final X5PullToRefreshRecycleView xsmmlvList;

  private X5SocialModuleMsgListLayoutBinding(@NonNull X5PullToRefreshLayout rootView,
      @NonNull X5PullToRefreshLayout xptrlRefresh,
      @NonNull X5PullToRefreshRecycleView xsmmlvList) {
    this.rootView = rootView;
    this.xptrlRefresh = xptrlRefresh;
    this.xsmmlvList = xsmmlvList;
  }

  @Override
  @NonNull
  public X5PullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialModuleMsgListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialModuleMsgListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x5_social_module_msg_list_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialModuleMsgListLayoutBinding bind(@NonNull View rootView) {
    // The root is the refresh layout itself, so a cast replaces a lookup; a root of another type
    // throws ClassCastException.
    X5PullToRefreshLayout xptrlRefresh = (X5PullToRefreshLayout) rootView;

    int id = R.id.xsmmlv_list;
    X5PullToRefreshRecycleView xsmmlvList = ViewBindings.findChildViewById(rootView, id);
    // With only one required child, a plain check is used instead of a labeled block, and the
    // message names xsmmlv_list.
    if (xsmmlvList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new X5SocialModuleMsgListLayoutBinding((X5PullToRefreshLayout) rootView, xptrlRefresh,
        xsmmlvList);
  }
}
