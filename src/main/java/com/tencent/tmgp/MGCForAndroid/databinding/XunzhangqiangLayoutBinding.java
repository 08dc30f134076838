/*
 * Wraps the views of the xunzhangqiang_layout resource in one object with typed fields. Either
 * inflate overload builds the view tree and passes it to bind. bind finds the grid and the
 * pull-to-refresh view by ID, reuses the root as rlMain, and throws a NullPointerException naming
 * the first ID it cannot find.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import com.h3d.qqx5.ui.control.PullToRefreshView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class XunzhangqiangLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridViewWithHeaderAndFooter gvLiveAll;

  @NonNull
  public final PullToRefreshView prvVideoRoomEntranceRefreshView;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Private, so instances come only from bind, after both lookups have succeeded.
   */
  private XunzhangqiangLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GridViewWithHeaderAndFooter gvLiveAll,
      @NonNull PullToRefreshView prvVideoRoomEntranceRefreshView, @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.gvLiveAll = gvLiveAll;
    this.prvVideoRoomEntranceRefreshView = prvVideoRoomEntranceRefreshView;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XunzhangqiangLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XunzhangqiangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes the root's layout params. The view
    // is added afterwards only on request, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.xunzhangqiang_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XunzhangqiangLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.gv_live_all;
      GridViewWithHeaderAndFooter gvLiveAll = rootView.findViewById(id);
      if (gvLiveAll == null) {
        break missingId;
      }

      id = R.id.prv_videoRoomEntrance_refreshView;
      PullToRefreshView prvVideoRoomEntranceRefreshView = rootView.findViewById(id);
      if (prvVideoRoomEntranceRefreshView == null) {
        break missingId;
      }

      // rlMain and getRoot() return the same object; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      return new XunzhangqiangLayoutBinding((RelativeLayout) rootView, gvLiveAll,
          prvVideoRoomEntranceRefreshView, rlMain);
    }
    // id still holds the last ID tried, which is the missing one. If both lookups would fail,
    // gv_live_all is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
