/*
 * Holds the one typed child view of the x5_frame_home_channel layout, whose root is an
 * X5PullToRefreshLayout. The inflate methods build the layout and pass its root to bind, which
 * finds home_channel_frame or throws naming it.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshLayout;
import com.h3d.x51gameapp.ui.view.home.widget.X5HomeChannelView;
import com.tencent.qqxwandroid.R;

public final class X5FrameHomeChannelBinding implements ViewBinding {
  @NonNull
  private final X5PullToRefreshLayout rootView;

  @NonNull
  public final X5HomeChannelView homeChannelFrame;

  private X5FrameHomeChannelBinding(@NonNull X5PullToRefreshLayout rootView,
      @NonNull X5HomeChannelView homeChannelFrame) {
    this.rootView = rootView;
    this.homeChannelFrame = homeChannelFrame;
  }

  @Override
  @NonNull
  public X5PullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5FrameHomeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5FrameHomeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout's own root,
    // which bind expects; attaching happens afterwards, and only when asked.
    View root = inflater.inflate(R.layout.x5_frame_home_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5FrameHomeChannelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.home_channel_frame;
      X5HomeChannelView homeChannelFrame = rootView.findViewById(id);
      if (homeChannelFrame == null) {
        break missingId;
      }

      // The root must itself be an X5PullToRefreshLayout, or this cast throws ClassCastException.
      return new X5FrameHomeChannelBinding((X5PullToRefreshLayout) rootView, homeChannelFrame);
    }
    // There is only one lookup, so id can only hold home_channel_frame when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
