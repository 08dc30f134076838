/*
 * Binds a room list screen with a RelativeLayout root, which is also exposed as rlRoomListMain.
 * The root contains a loading view, a ranking pull-to-refresh list and a PullToRefreshLayout.
 * inflate builds the layout and optionally attaches it to a parent before handing it to bind. bind
 * resolves the three children by id in order, takes the root for rlRoomListMain, and throws naming
 * the first absent id, so any returned binding has all fields set.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * A view binding class for the layout {@link com.tencent.tmgp.MGCForAndroid.R.layout#custom_hall_room_list_layout}.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class CustomHallRoomListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView lvLoading;

  // Same object as rootView; assigned from the root, not found by id.
  @NonNull
  public final RelativeLayout rlRoomListMain;

  @NonNull
  public final RankingPullToRefreshListview rptrlRoomList;

  @NonNull
  public final PullToRefreshLayout rtrlLoadingView;

  private CustomHallRoomListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView lvLoading, @NonNull RelativeLayout rlRoomListMain,
      @NonNull RankingPullToRefreshListview rptrlRoomList,
      @NonNull PullToRefreshLayout rtrlLoadingView) {
    this.rootView = rootView;
    this.lvLoading = lvLoading;
    this.rlRoomListMain = rlRoomListMain;
    this.rptrlRoomList = rptrlRoomList;
    this.rtrlLoadingView = rtrlLoadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHallRoomListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHallRoomListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and the view is added by hand below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_hall_room_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHallRoomListLayoutBinding bind(@NonNull View rootView) {
    // The first required view that cannot be found is reported by its resource name.
    int id;
    // id is rewritten before each lookup; it still holds R.id.lv_loading while the root is cast,
    // so the root assignment needs no id of its own.
    missingId: {
      id = R.id.lv_loading;
      LoadingView lvLoading = (LoadingView) rootView.findViewById(id);
      if (lvLoading == null) {
        break missingId;
      }

      // Sits between lookups but involves no search; a root of another type throws
      // ClassCastException here, before rptrl_room_list is checked.
      RelativeLayout rlRoomListMain = (RelativeLayout) rootView;

      id = R.id.rptrl_room_list;
      RankingPullToRefreshListview rptrlRoomList = (RankingPullToRefreshListview) rootView.findViewById(id);
      if (rptrlRoomList == null) {
        break missingId;
      }

      id = R.id.rtrl_loading_view;
      PullToRefreshLayout rtrlLoadingView = (PullToRefreshLayout) rootView.findViewById(id);
      if (rtrlLoadingView == null) {
        break missingId;
      }

      return new CustomHallRoomListLayoutBinding((RelativeLayout) rootView, lvLoading, rlRoomListMain,
          rptrlRoomList, rtrlLoadingView);
    }
    // For example, a layout without rtrl_loading_view yields a message ending in
    // :id/rtrl_loading_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
