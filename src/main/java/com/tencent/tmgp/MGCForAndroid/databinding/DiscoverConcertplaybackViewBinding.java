/*
 * Binds the discover_concertplayback_view layout, rooted at a LinearLayout, to a
 * ConcertPlayBackVideoView and a PullToRefreshLayout found by ID. inflate reads the layout
 * unattached, adds it to a parent only when asked, and hands the root to bind. bind checks
 * concert_discover and then refresh_concertpbvideo_view. It throws a NullPointerException naming
 * whichever is missing first.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.discover.ConcertPlayBackVideoView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class DiscoverConcertplaybackViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConcertPlayBackVideoView concertDiscover;

  /**
   * Found by ID below the root, unlike DiscoverActivityViewBinding, where the PullToRefreshLayout
   * is the root itself.
   */
  @NonNull
  public final PullToRefreshLayout refreshConcertpbvideoView;

  private DiscoverConcertplaybackViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConcertPlayBackVideoView concertDiscover,
      @NonNull PullToRefreshLayout refreshConcertpbvideoView) {
    this.rootView = rootView;
    this.concertDiscover = concertDiscover;
    this.refreshConcertpbvideoView = refreshConcertpbvideoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverConcertplaybackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverConcertplaybackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_concertplayback_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverConcertplaybackViewBinding bind(@NonNull View rootView) {
    int id;
    // If concert_discover is missing, the error names it and refresh_concertpbvideo_view is never
    // searched; id always holds the latest ID tried.
    missingId: {
      id = R.id.concert_discover;
      ConcertPlayBackVideoView concertDiscover = (ConcertPlayBackVideoView) rootView.findViewById(id);
      if (concertDiscover == null) {
        break missingId;
      }

      id = R.id.refresh_concertpbvideo_view;
      PullToRefreshLayout refreshConcertpbvideoView = (PullToRefreshLayout) rootView.findViewById(id);
      if (refreshConcertpbvideoView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after both lookups have succeeded.
      return new DiscoverConcertplaybackViewBinding((LinearLayout) rootView, concertDiscover,
          refreshConcertpbvideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
