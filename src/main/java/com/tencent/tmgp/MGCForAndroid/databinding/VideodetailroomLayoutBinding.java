/*
 * Wraps the videodetailroom_layout view tree. Both inflate overloads end in bind, which looks up
 * thirteen child views by ID and exposes them as final public fields alongside the root. The root
 * must be a RoomSlidingContainer, and it is stored both as the private root and as the
 * slidingContainer field, giving fourteen public fields. An instance holds only these view
 * references, and none of them change after construction. If any lookup fails, no instance is
 * built and a NullPointerException names the first missing ID.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.RoomSlidingContainer;
import com.h3d.qqx5.ui.view.smallvideo.VoteSmallVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.tmgp.MGCForAndroid.R;

import com.h3d.x51app.framework.ui.base_view.X5ImageView;

public final class VideodetailroomLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as slidingContainer.
   */
  @NonNull
  private final RoomSlidingContainer rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final X5ImageView hivDeleteicon;

  @NonNull
  public final X5ImageView hivNextLiveCover;

  @NonNull
  public final X5ImageView hivPreviosLiveCover;

  @NonNull
  public final X5ImageView ivMaskImg;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final FrameLayout llDeleteicon;

  @NonNull
  public final LinearLayout lnClose;

  @NonNull
  public final RelativeLayout rlCloseLayer;

  @NonNull
  public final RelativeLayout rlVideoLoadingLayer;

  /**
   * Not looked up by ID. bind assigns the root view itself here, so this and getRoot refer to one
   * object.
   */
  @NonNull
  public final RoomSlidingContainer slidingContainer;

  @NonNull
  public final TextView tvDeleteicon;

  @NonNull
  public final TXCloudVideoView txcvvVideoView;

  @NonNull
  public final VoteSmallVideoView vVoteview;

  /**
   * Private, so bind is the only way to create an instance, and every field has been found
   * non-null before an instance exists.
   */
  private VideodetailroomLayoutBinding(@NonNull RoomSlidingContainer rootView,
      @NonNull ImageButton btnClose, @NonNull X5ImageView hivDeleteicon,
      @NonNull X5ImageView hivNextLiveCover, @NonNull X5ImageView hivPreviosLiveCover,
      @NonNull X5ImageView ivMaskImg, @NonNull ImageView ivPlayVideo,
      @NonNull FrameLayout llDeleteicon, @NonNull LinearLayout lnClose,
      @NonNull RelativeLayout rlCloseLayer, @NonNull RelativeLayout rlVideoLoadingLayer,
      @NonNull RoomSlidingContainer slidingContainer, @NonNull TextView tvDeleteicon,
      @NonNull TXCloudVideoView txcvvVideoView, @NonNull VoteSmallVideoView vVoteview) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.hivDeleteicon = hivDeleteicon;
    this.hivNextLiveCover = hivNextLiveCover;
    this.hivPreviosLiveCover = hivPreviosLiveCover;
    this.ivMaskImg = ivMaskImg;
    this.ivPlayVideo = ivPlayVideo;
    this.llDeleteicon = llDeleteicon;
    this.lnClose = lnClose;
    this.rlCloseLayer = rlCloseLayer;
    this.rlVideoLoadingLayer = rlVideoLoadingLayer;
    this.slidingContainer = slidingContainer;
    this.tvDeleteicon = tvDeleteicon;
    this.txcvvVideoView = txcvvVideoView;
    this.vVoteview = vVoteview;
  }

  @Override
  @NonNull
  public RoomSlidingContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static VideodetailroomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideodetailroomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so the returned view is this layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.videodetailroom_layout, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideodetailroomLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break out of the block, it still names the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the single error path below, instead
    // of repeating a throw for every view.
    missingId: {
      id = R.id.btn_close;
      // The cast is unchecked, so a view with this ID but a different type throws
      // ClassCastException rather than the missing-view error.
      ImageButton btnClose = (ImageButton) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.hiv_deleteicon;
      X5ImageView hivDeleteicon = (X5ImageView) rootView.findViewById(id);
      if (hivDeleteicon == null) {
        break missingId;
      }

      id = R.id.hiv_next_live_cover;
      X5ImageView hivNextLiveCover = (X5ImageView) rootView.findViewById(id);
      if (hivNextLiveCover == null) {
        break missingId;
      }

      id = R.id.hiv_previos_live_cover;
      X5ImageView hivPreviosLiveCover = (X5ImageView) rootView.findViewById(id);
      if (hivPreviosLiveCover == null) {
        break missingId;
      }

      id = R.id.iv_mask_img;
      X5ImageView ivMaskImg = (X5ImageView) rootView.findViewById(id);
      if (ivMaskImg == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = (ImageView) rootView.findViewById(id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.ll_deleteicon;
      FrameLayout llDeleteicon = (FrameLayout) rootView.findViewById(id);
      if (llDeleteicon == null) {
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

      // The root is cast, not searched for, so id keeps its previous value. If the layout's root
      // is not a RoomSlidingContainer, this throws ClassCastException.
      RoomSlidingContainer slidingContainer = (RoomSlidingContainer) rootView;

      id = R.id.tv_deleteicon;
      TextView tvDeleteicon = (TextView) rootView.findViewById(id);
      if (tvDeleteicon == null) {
        break missingId;
      }

      id = R.id.txcvv_video_view;
      TXCloudVideoView txcvvVideoView = (TXCloudVideoView) rootView.findViewById(id);
      if (txcvvVideoView == null) {
        break missingId;
      }

      id = R.id.v_voteview;
      VoteSmallVideoView vVoteview = (VoteSmallVideoView) rootView.findViewById(id);
      if (vVoteview == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new VideodetailroomLayoutBinding((RoomSlidingContainer) rootView, btnClose,
          hivDeleteicon, hivNextLiveCover, hivPreviosLiveCover, ivMaskImg, ivPlayVideo,
          llDeleteicon, lnClose, rlCloseLayer, rlVideoLoadingLayer, slidingContainer, tvDeleteicon,
          txcvvVideoView, vVoteview);
    }
    // Turns the numeric ID left in id into its resource name for the message. For example, if
    // btn_close is found but hiv_deleteicon is not, id was last set to R.id.hiv_deleteicon, and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
