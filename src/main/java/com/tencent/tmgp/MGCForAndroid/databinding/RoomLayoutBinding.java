/*
 * Wraps the room screen's view tree in an object holding typed references to its close controls,
 * mask images, loading layers, video containers and the cloud video view. Callers get an instance
 * from inflate, which inflates the room layout and passes the new tree to bind, or by calling bind
 * directly on a tree that already exists. bind resolves each child by resource ID in a fixed order
 * and stops at the first one that is absent, so a returned binding always has every field set. The
 * root must itself be a RoomSlidingContainer, which is exposed both through getRoot and through
 * the slidingContainer field.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.RoomSlidingContainer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.tmgp.MGCForAndroid.R;

import com.h3d.x51app.framework.ui.base_view.X5ImageView;

public final class RoomLayoutBinding implements ViewBinding {
  @NonNull
  private final RoomSlidingContainer rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final FrameLayout flPkContainer;

  @NonNull
  public final FrameLayout flVideoSurfaceContainer;

  @NonNull
  public final X5ImageView ivConcertMaskImg;

  @NonNull
  public final X5ImageView ivForegroundMaskImg;

  @NonNull
  public final X5ImageView ivVideoMaskImg;

  @NonNull
  public final X5ImageView ivVideoScreenshotCover;

  @NonNull
  public final LinearLayout lnClose;

  @NonNull
  public final RelativeLayout rlCloseLayer;

  /**
   * A nested binding for the split-screen loading include rather than a plain view, so callers
   * reach that include's children through it.
   */
  @NonNull
  public final RoomSpilitscreenLoadingLayoutBinding rlRoomVideoLoading;

  @NonNull
  public final RelativeLayout rlVideoLoadingLayer;

  @NonNull
  public final RelativeLayout rlVideoMaskImg;

  @NonNull
  public final RelativeLayout rlVideoPlayer;

  /**
   * Not looked up by ID: bind casts the root view itself, so this always refers to the same object
   * as getRoot.
   */
  @NonNull
  public final RoomSlidingContainer slidingContainer;

  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Private so that instances only come from bind, which has already checked every argument
   * against the tree.
   */
  private RoomLayoutBinding(@NonNull RoomSlidingContainer rootView,
      @NonNull ImageButton btnClose, @NonNull FrameLayout flPkContainer,
      @NonNull FrameLayout flVideoSurfaceContainer, @NonNull X5ImageView ivConcertMaskImg,
      @NonNull X5ImageView ivForegroundMaskImg, @NonNull X5ImageView ivVideoMaskImg,
      @NonNull X5ImageView ivVideoScreenshotCover, @NonNull LinearLayout lnClose,
      @NonNull RelativeLayout rlCloseLayer,
      @NonNull RoomSpilitscreenLoadingLayoutBinding rlRoomVideoLoading,
      @NonNull RelativeLayout rlVideoLoadingLayer, @NonNull RelativeLayout rlVideoMaskImg,
      @NonNull RelativeLayout rlVideoPlayer, @NonNull RoomSlidingContainer slidingContainer,
      @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.flPkContainer = flPkContainer;
    this.flVideoSurfaceContainer = flVideoSurfaceContainer;
    this.ivConcertMaskImg = ivConcertMaskImg;
    this.ivForegroundMaskImg = ivForegroundMaskImg;
    this.ivVideoMaskImg = ivVideoMaskImg;
    this.ivVideoScreenshotCover = ivVideoScreenshotCover;
    this.lnClose = lnClose;
    this.rlCloseLayer = rlCloseLayer;
    this.rlRoomVideoLoading = rlRoomVideoLoading;
    this.rlVideoLoadingLayer = rlVideoLoadingLayer;
    this.rlVideoMaskImg = rlVideoMaskImg;
    this.rlVideoPlayer = rlVideoPlayer;
    this.slidingContainer = slidingContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RoomSlidingContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container and the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the
    // parent type while leaving attachment to the explicit addView below. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLayoutBinding bind(@NonNull View rootView) {
    // id holds the ID being checked. When a lookup fails, break leaves the labeled block with id
    // still set, so the exception names the first missing view. For example, a tree lacking
    // btn_close reports that name even if later views are also absent.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = (ImageButton) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.fl_pk_container;
      FrameLayout flPkContainer = (FrameLayout) rootView.findViewById(id);
      if (flPkContainer == null) {
        break missingId;
      }

      id = R.id.fl_video_surface_container;
      FrameLayout flVideoSurfaceContainer = (FrameLayout) rootView.findViewById(id);
      if (flVideoSurfaceContainer == null) {
        break missingId;
      }

      id = R.id.iv_concert_mask_img;
      X5ImageView ivConcertMaskImg = (X5ImageView) rootView.findViewById(id);
      if (ivConcertMaskImg == null) {
        break missingId;
      }

      id = R.id.iv_foreground_mask_img;
      X5ImageView ivForegroundMaskImg = (X5ImageView) rootView.findViewById(id);
      if (ivForegroundMaskImg == null) {
        break missingId;
      }

      id = R.id.iv_video_mask_img;
      X5ImageView ivVideoMaskImg = (X5ImageView) rootView.findViewById(id);
      if (ivVideoMaskImg == null) {
        break missingId;
      }

      id = R.id.iv_video_screenshot_cover;
      X5ImageView ivVideoScreenshotCover = (X5ImageView) rootView.findViewById(id);
      if (ivVideoScreenshotCover == null) {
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

      id = R.id.rl_room_video_loading;
      // Looked up as a plain View because the match is the root of an included layout, whose own
      // children are then resolved by the nested binding's bind.
      View rlRoomVideoLoading = rootView.findViewById(id);
      if (rlRoomVideoLoading == null) {
        break missingId;
      }
      RoomSpilitscreenLoadingLayoutBinding binding__rl_room_video_loading = RoomSpilitscreenLoadingLayoutBinding.bind(rlRoomVideoLoading);

      id = R.id.rl_video_loading_layer;
      RelativeLayout rlVideoLoadingLayer = (RelativeLayout) rootView.findViewById(id);
      if (rlVideoLoadingLayer == null) {
        break missingId;
      }

      id = R.id.rl_video_mask_img;
      RelativeLayout rlVideoMaskImg = (RelativeLayout) rootView.findViewById(id);
      if (rlVideoMaskImg == null) {
        break missingId;
      }

      id = R.id.rl_video_player;
      RelativeLayout rlVideoPlayer = (RelativeLayout) rootView.findViewById(id);
      if (rlVideoPlayer == null) {
        break missingId;
      }

      // A cast, not a lookup: if the root is some other view type, this throws ClassCastException
      // instead of the missing-view exception below.
      RoomSlidingContainer slidingContainer = (RoomSlidingContainer) rootView;

      id = R.id.video_view;
      TXCloudVideoView videoView = (TXCloudVideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new RoomLayoutBinding((RoomSlidingContainer) rootView, btnClose, flPkContainer,
          flVideoSurfaceContainer, ivConcertMaskImg, ivForegroundMaskImg, ivVideoMaskImg,
          ivVideoScreenshotCover, lnClose, rlCloseLayer, binding__rl_room_video_loading,
          rlVideoLoadingLayer, rlVideoMaskImg, rlVideoPlayer, slidingContainer, videoView);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the message
    // reads as package:id/name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
