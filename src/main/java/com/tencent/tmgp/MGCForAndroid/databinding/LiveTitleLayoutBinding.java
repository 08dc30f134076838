/*
 * Binds the live_title_layout resource, a RelativeLayout root with three ImageViews and a
 * RelativeLayout child, to typed fields. inflate builds the tree and passes it to bind. bind finds
 * the four children by id in the order iv_after, iv_before, iv_refreshing, rl_refresh_header_view
 * and throws a NullPointerException naming the first that is missing. Every public field here is a
 * looked-up child; none is the root.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class LiveTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAfter;

  @NonNull
  public final ImageView ivBefore;

  @NonNull
  public final ImageView ivRefreshing;

  @NonNull
  public final RelativeLayout rlRefreshHeaderView;

  /**
   * Private; instances come only from bind after every lookup has succeeded.
   */
  private LiveTitleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAfter,
      @NonNull ImageView ivBefore, @NonNull ImageView ivRefreshing,
      @NonNull RelativeLayout rlRefreshHeaderView) {
    this.rootView = rootView;
    this.ivAfter = ivAfter;
    this.ivBefore = ivBefore;
    this.ivRefreshing = ivRefreshing;
    this.rlRefreshHeaderView = rlRefreshHeaderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the binding is built from the root alone. When attachToParent
    // is true the root is added afterwards, which fails with a NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.live_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTitleLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_after;
      ImageView ivAfter = rootView.findViewById(id);
      if (ivAfter == null) {
        break missingId;
      }

      id = R.id.iv_before;
      ImageView ivBefore = rootView.findViewById(id);
      if (ivBefore == null) {
        break missingId;
      }

      id = R.id.iv_refreshing;
      ImageView ivRefreshing = rootView.findViewById(id);
      if (ivRefreshing == null) {
        break missingId;
      }

      id = R.id.rl_refresh_header_view;
      RelativeLayout rlRefreshHeaderView = rootView.findViewById(id);
      if (rlRefreshHeaderView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // root of the wrong type would raise ClassCastException.
      return new LiveTitleLayoutBinding((RelativeLayout) rootView, ivAfter, ivBefore, ivRefreshing,
          rlRefreshHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
