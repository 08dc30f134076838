/*
 * Binds live_ads_layout, a RelativeLayout tree with three ImageViews, a LoadingView, two
 * RelativeLayouts and a WebView. Both inflate overloads create the tree from
 * R.layout.live_ads_layout and pass it to bind. bind searches for the seven ids in order and
 * returns a binding holding all of them, or throws NullPointerException naming the first id not
 * found. Nothing here loads content into the WebView or sets listeners; callers drive the views
 * through the public fields.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.LoadingView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class LiveAdsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAfter;

  @NonNull
  public final ImageView ivBefore;

  @NonNull
  public final ImageView ivRefreshing;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final RelativeLayout rlRefreshHeaderView;

  @NonNull
  public final RelativeLayout rlVideoRoomEntranceAd;

  /**
   * Only located here; the WebView gets no settings, client or URL from this class, so whoever
   * uses the binding must configure and load it.
   */
  @NonNull
  public final WebView wvVideoRoomEntranceAd;

  private LiveAdsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAfter,
      @NonNull ImageView ivBefore, @NonNull ImageView ivRefreshing,
      @NonNull LoadingView lvLoading, @NonNull RelativeLayout rlRefreshHeaderView,
      @NonNull RelativeLayout rlVideoRoomEntranceAd, @NonNull WebView wvVideoRoomEntranceAd) {
    this.rootView = rootView;
    this.ivAfter = ivAfter;
    this.ivBefore = ivBefore;
    this.ivRefreshing = ivRefreshing;
    this.lvLoading = lvLoading;
    this.rlRefreshHeaderView = rlRefreshHeaderView;
    this.rlVideoRoomEntranceAd = rlVideoRoomEntranceAd;
    this.wvVideoRoomEntranceAd = wvVideoRoomEntranceAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent with attachToRoot false, so the root's layout attributes are resolved against
   * that parent; the root is then added by hand when attachToParent is true, which requires a
   * non-null parent.
   */
  @NonNull
  public static LiveAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_ads_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAdsLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.lv_loading;
      LoadingView lvLoading = rootView.findViewById(id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.rl_refresh_header_view;
      RelativeLayout rlRefreshHeaderView = rootView.findViewById(id);
      if (rlRefreshHeaderView == null) {
        break missingId;
      }

      id = R.id.rl_videoRoomEntrance_ad;
      RelativeLayout rlVideoRoomEntranceAd = rootView.findViewById(id);
      if (rlVideoRoomEntranceAd == null) {
        break missingId;
      }

      // Last lookup: if only this WebView is missing, the six views above have already been found
      // and are dropped when the method throws.
      id = R.id.wv_videoRoomEntrance_ad;
      WebView wvVideoRoomEntranceAd = rootView.findViewById(id);
      if (wvVideoRoomEntranceAd == null) {
        break missingId;
      }

      // Reached only with all seven views non-null, which is what the @NonNull fields rely on; the
      // root cast throws ClassCastException if the top element is not a RelativeLayout.
      return new LiveAdsLayoutBinding((RelativeLayout) rootView, ivAfter, ivBefore, ivRefreshing,
          lvLoading, rlRefreshHeaderView, rlVideoRoomEntranceAd, wvVideoRoomEntranceAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
