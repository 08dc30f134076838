/*
 * Binds a room layout whose root is a RoomSlidingContainer. The root holds a close button with its
 * LinearLayout and RelativeLayout wrappers, a CustomServiceLinkMacLoadingView, a foreground mask
 * image and a video loading layer. Callers either inflate the layout, optionally attaching it to a
 * parent, or pass an existing root to bind. bind looks up six children by id in a fixed order and
 * reports the first one missing. The root itself fills both rootView and slidingContainer, so
 * those two fields refer to the same object.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.RoomSlidingContainer;
import com.h3d.qqx5.ui.view.concertroom.CustomServiceLinkMacLoadingView;
import com.tencent.tmgp.MGCForAndroid.R;

import com.h3d.x51app.framework.ui.base_view.X5ImageView;

/**
 * A view binding class for the layout {@link com.tencent.tmgp.MGCForAndroid.R.layout#custem_service_room_layout}.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class CustemServiceRoomLayoutBinding implements ViewBinding {
  // Same instance as slidingContainer; getRoot returns it typed as RoomSlidingContainer.
  @NonNull
  private final RoomSlidingContainer rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final CustomServiceLinkMacLoadingView cslmlvLinkmacLoadingView;

  @NonNull
  public final X5ImageView ivForegroundMaskImg;

  @NonNull
  public final LinearLayout lnClose;

  @NonNull
  public final RelativeLayout rlCloseLayer;

  @NonNull
  public final RelativeLayout rlVideoLoadingLayer;

  // Not looked up by id: bind assigns the root view itself, so this field never triggers the
  // missing-view error.
  @NonNull
  public final RoomSlidingContainer slidingContainer;

  private CustemServiceRoomLayoutBinding(@NonNull RoomSlidingContainer rootView,
      @NonNull ImageButton btnClose,
      @NonNull CustomServiceLinkMacLoadingView cslmlvLinkmacLoadingView,
      @NonNull X5ImageView ivForegroundMaskImg, @NonNull LinearLayout lnClose,
      @NonNull RelativeLayout rlCloseLayer, @NonNull RelativeLayout rlVideoLoadingLayer,
      @NonNull RoomSlidingContainer slidingContainer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cslmlvLinkmacLoadingView = cslmlvLinkmacLoadingView;
    this.ivForegroundMaskImg = ivForegroundMaskImg;
    this.lnClose = lnClose;
    this.rlCloseLayer = rlCloseLayer;
    this.rlVideoLoadingLayer = rlVideoLoadingLayer;
    this.slidingContainer = slidingContainer;
  }

  @Override
  @NonNull
  public RoomSlidingContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static CustemServiceRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustemServiceRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only and adding is done by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custem_service_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustemServiceRoomLayoutBinding bind(@NonNull View rootView) {
    // The first required view that cannot be found is reported by its resource name.
    int id;
    // Lookups run btn_close, cslmlv_linkmac_loading_view, iv_foreground_mask_img, ln_close,
    // rl_close_layer, rl_video_loading_layer, and id holds the current one; with both ln_close and
    // rl_close_layer absent, only ln_close is reported.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = (ImageButton) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cslmlv_linkmac_loading_view;
      CustomServiceLinkMacLoadingView cslmlvLinkmacLoadingView = (CustomServiceLinkMacLoadingView) rootView.findViewById(id);
      if (cslmlvLinkmacLoadingView == null) {
        break missingId;
      }

      id = R.id.iv_foreground_mask_img;
      X5ImageView ivForegroundMaskImg = (X5ImageView) rootView.findViewById(id);
      if (ivForegroundMaskImg == null) {
        break missingId;
      }

      id = R.id.ln_close;
      LinearLayout lnClose = (LinearLayout) rootView.findViewById(id);
      if (lnClose == null) {
        break missingId;
      }

      id = R.id.rl_close_layer;
      RelativeLayout rlCloseLayer = (RelativeLayout) rootView.findViewById(id);
      if (rlCloseLayer == null) {
        break missingId;
      }

      id = R.id.rl_video_loading_layer;
      RelativeLayout rlVideoLoadingLayer = (RelativeLayout) rootView.findViewById(id);
      if (rlVideoLoadingLayer == null) {
        break missingId;
      }

      // The root fills this role, so no id is checked, and a root of another type fails with
      // ClassCastException instead of the missing-view message.
      RoomSlidingContainer slidingContainer = (RoomSlidingContainer) rootView;

      return new CustemServiceRoomLayoutBinding((RoomSlidingContainer) rootView, btnClose,
          cslmlvLinkmacLoadingView, ivForegroundMaskImg, lnClose, rlCloseLayer, rlVideoLoadingLayer,
          slidingContainer);
    }
    // Turns the int id into its package:type/entry name for the exception text, for example one
    // ending in :id/rl_close_layer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
