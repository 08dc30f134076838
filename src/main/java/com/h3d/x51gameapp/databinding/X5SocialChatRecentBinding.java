/*
 * Binds the x5_social_chat_recent layout: an X5TouchRecordFrameLayout root, a pull-to-refresh
 * message list and a refresh container. Either inflate overload creates the layout and passes it
 * to bind. bind checks the two children in order and throws when either is missing. recentGroup
 * and the private rootView both refer to the root view itself, so recentGroup and getRoot() return
 * the same object.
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
import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshMessageRecycleView;
import com.h3d.x51gameapp.utils.widget.X5TouchRecordFrameLayout;
import com.tencent.qqxwandroid.R;

public final class X5SocialChatRecentBinding implements ViewBinding {
  @NonNull
  private final X5TouchRecordFrameLayout rootView;

  @NonNull
  public final X5TouchRecordFrameLayout recentGroup;

  @NonNull
  public final X5PullToRefreshMessageRecycleView recentList;

  @NonNull
  public final X5PullToRefreshLayout recentRefresh;

  private X5SocialChatRecentBinding(@NonNull X5TouchRecordFrameLayout rootView,
      @NonNull X5TouchRecordFrameLayout recentGroup,
      @NonNull X5PullToRefreshMessageRecycleView recentList,
      @NonNull X5PullToRefreshLayout recentRefresh) {
    this.rootView = rootView;
    this.recentGroup = recentGroup;
    this.recentList = recentList;
    this.recentRefresh = recentRefresh;
  }

  @Override
  @NonNull
  public X5TouchRecordFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialChatRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialChatRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root. When attaching is requested, addView does
    // it below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.x5_social_chat_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialChatRecentBinding bind(@NonNull View rootView) {
    // The root is taken by cast because findChildViewById searches only below the root view. The
    // cast runs before any lookup, so a root of another type throws ClassCastException before any
    // child is checked.
    final X5TouchRecordFrameLayout recentGroup = (X5TouchRecordFrameLayout) rootView;

    // Leaves the block at the first missing child view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.recent_list;
      // A view with this id but a different class ends in ClassCastException at this assignment,
      // not in the missing-view message.
      X5PullToRefreshMessageRecycleView recentList = ViewBindings.findChildViewById(rootView, id);
      if (recentList == null) {
        break missingId;
      }

      id = R.id.recent_refresh;
      X5PullToRefreshLayout recentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (recentRefresh == null) {
        break missingId;
      }

      return new X5SocialChatRecentBinding((X5TouchRecordFrameLayout) rootView, recentGroup,
          recentList, recentRefresh);
    }
    // Example: with recent_list present but recent_refresh absent, id holds R.id.recent_refresh at
    // this point, so that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
