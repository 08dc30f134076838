/*
 * Wraps the enter_room_car_view_layout resource, whose root is a FrameLayout, in typed final
 * fields. The inflate overloads load it unattached, optionally add it to a parent, and pass the
 * root to bind. bind looks up three children by ID and throws a NullPointerException naming the
 * first one not found.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.NoneTouchWebViewNew;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * getRoot is narrowed to FrameLayout, matching the cast in bind.
 */
public final class EnterRoomCarViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flEnterRoomCarMain;

  @NonNull
  public final ImageView ivEnterRoomCarHeaderView;

  @NonNull
  public final RelativeLayout rlWebParent;

  @NonNull
  public final NoneTouchWebViewNew wvEnterRoomCarH5Layout;

  private EnterRoomCarViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flEnterRoomCarMain, @NonNull ImageView ivEnterRoomCarHeaderView,
      @NonNull RelativeLayout rlWebParent, @NonNull NoneTouchWebViewNew wvEnterRoomCarH5Layout) {
    this.rootView = rootView;
    this.flEnterRoomCarMain = flEnterRoomCarMain;
    this.ivEnterRoomCarHeaderView = ivEnterRoomCarHeaderView;
    this.rlWebParent = rlWebParent;
    this.wvEnterRoomCarH5Layout = wvEnterRoomCarH5Layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterRoomCarViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterRoomCarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards so bind receives the layout root, not
    // the parent.
    View root = inflater.inflate(R.layout.enter_room_car_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterRoomCarViewLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // flEnterRoomCarMain is the root itself rather than a looked-up child. It is set before any
      // id, so it can never cause the missing-view error, and it and getRoot return the same
      // object.
      FrameLayout flEnterRoomCarMain = (FrameLayout) rootView;

      id = R.id.iv_enter_room_car_header_view;
      ImageView ivEnterRoomCarHeaderView = rootView.findViewById(id);
      if (ivEnterRoomCarHeaderView == null) {
        break missingId;
      }

      id = R.id.rl_web_parent;
      RelativeLayout rlWebParent = rootView.findViewById(id);
      if (rlWebParent == null) {
        break missingId;
      }

      id = R.id.wv_enter_room_car_h5_layout;
      NoneTouchWebViewNew wvEnterRoomCarH5Layout = rootView.findViewById(id);
      if (wvEnterRoomCarH5Layout == null) {
        break missingId;
      }

      // The same cast root fills both rootView and flEnterRoomCarMain.
      return new EnterRoomCarViewLayoutBinding((FrameLayout) rootView, flEnterRoomCarMain,
          ivEnterRoomCarHeaderView, rlWebParent, wvEnterRoomCarH5Layout);
    }
    // id is always assigned here, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
