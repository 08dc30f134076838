/*
 * Gives typed access to the ticket_concertplayback_view layout, whose root is a
 * PullToRefreshLayout wrapping a ConcertPlayBackVideoView. bind finds the video view by id. It
 * then uses the root itself for refreshConcertpbvideoView, so that field and getRoot return the
 * same object. inflate loads the layout and hands its root to bind.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.discover.ConcertPlayBackVideoView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class TicketConcertplaybackViewBinding implements ViewBinding {
  @NonNull
  private final PullToRefreshLayout rootView;

  @NonNull
  public final ConcertPlayBackVideoView concertDiscover;

  /**
   * Identical to rootView, because it is the cast root and not a lookup result.
   */
  @NonNull
  public final PullToRefreshLayout refreshConcertpbvideoView;

  private TicketConcertplaybackViewBinding(@NonNull PullToRefreshLayout rootView,
      @NonNull ConcertPlayBackVideoView concertDiscover,
      @NonNull PullToRefreshLayout refreshConcertpbvideoView) {
    this.rootView = rootView;
    this.concertDiscover = concertDiscover;
    this.refreshConcertpbvideoView = refreshConcertpbvideoView;
  }

  @Override
  @NonNull
  public PullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketConcertplaybackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketConcertplaybackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root that bind casts. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.ticket_concertplayback_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketConcertplaybackViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.concert_discover;
      ConcertPlayBackVideoView concertDiscover = rootView.findViewById(id);
      if (concertDiscover == null) {
        break missingId;
      }

      // No lookup is needed for the refresh layout. The cast throws ClassCastException if the root
      // is not a PullToRefreshLayout.
      PullToRefreshLayout refreshConcertpbvideoView = (PullToRefreshLayout) rootView;

      return new TicketConcertplaybackViewBinding((PullToRefreshLayout) rootView, concertDiscover,
          refreshConcertpbvideoView);
    }
    // Only concert_discover can be missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
