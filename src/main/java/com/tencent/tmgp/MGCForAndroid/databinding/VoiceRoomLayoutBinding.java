/*
 * Collects the required views of the voice_room_layout hierarchy into typed final fields, whose
 * root is a RoomSlidingContainer. inflate builds that layout and hands its root to bind; bind
 * looks up twelve IDs in a fixed order, casting each match, and takes one field straight from the
 * root instead of by ID. The first absent ID stops the lookups and is reported by resource name in
 * a NullPointerException, so the private constructor runs only when all views were found.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.RoomSlidingContainer;
import com.tencent.tmgp.MGCForAndroid.R;

import com.h3d.x51app.framework.ui.base_view.X5ImageView;

public final class VoiceRoomLayoutBinding implements ViewBinding {
  /**
   * Typed as RoomSlidingContainer, so getRoot returns that type and callers need no cast;
   * slidingContainer refers to this same object.
   */
  @NonNull
  private final RoomSlidingContainer rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final X5ImageView ivConcertMaskImg;

  @NonNull
  public final X5ImageView ivForegroundMaskImg;

  @NonNull
  public final LinearLayout lnClose;

  @NonNull
  public final LinearLayout lnDreamactivityTips;

  @NonNull
  public final LinearLayout lnMianLayout;

  @NonNull
  public final LinearLayout lnTurntableTips;

  @NonNull
  public final RelativeLayout rlCloseLayer;

  @NonNull
  public final RelativeLayout rlVideoLoadingLayer;

  @NonNull
  public final RelativeLayout rlVideoPlayer;

  @NonNull
  public final RoomSlidingContainer slidingContainer;

  @NonNull
  public final TextView txtDreamactivityTips;

  @NonNull
  public final TextView txtTurntableTips;

  /**
   * Takes every view already found and stores only the references; it adds no checks, so calling
   * it is left to bind.
   */
  private VoiceRoomLayoutBinding(@NonNull RoomSlidingContainer rootView,
      @NonNull ImageButton btnClose, @NonNull X5ImageView ivConcertMaskImg,
      @NonNull X5ImageView ivForegroundMaskImg, @NonNull LinearLayout lnClose,
      @NonNull LinearLayout lnDreamactivityTips, @NonNull LinearLayout lnMianLayout,
      @NonNull LinearLayout lnTurntableTips, @NonNull RelativeLayout rlCloseLayer,
      @NonNull RelativeLayout rlVideoLoadingLayer, @NonNull RelativeLayout rlVideoPlayer,
      @NonNull RoomSlidingContainer slidingContainer, @NonNull TextView txtDreamactivityTips,
      @NonNull TextView txtTurntableTips) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivConcertMaskImg = ivConcertMaskImg;
    this.ivForegroundMaskImg = ivForegroundMaskImg;
    this.lnClose = lnClose;
    this.lnDreamactivityTips = lnDreamactivityTips;
    this.lnMianLayout = lnMianLayout;
    this.lnTurntableTips = lnTurntableTips;
    this.rlCloseLayer = rlCloseLayer;
    this.rlVideoLoadingLayer = rlVideoLoadingLayer;
    this.rlVideoPlayer = rlVideoPlayer;
    this.slidingContainer = slidingContainer;
    this.txtDreamactivityTips = txtDreamactivityTips;
    this.txtTurntableTips = txtTurntableTips;
  }

  @Override
  @NonNull
  public RoomSlidingContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind needs; a
    // true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.voice_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRoomLayoutBinding bind(@NonNull View rootView) {
    // Every required view must be found; otherwise the missing ID is reported.
    int id;
    missingId: {
      // Lookups run in this order and the first absent one ends bind: a layout lacking ln_close
      // passes btn_close and both mask images, sets id to R.id.ln_close and breaks, so that ID's
      // name appears in the message.
      id = R.id.btn_close;
      ImageButton btnClose = (ImageButton) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_concert_mask_img;
      // X5ImageView is a custom type. A view under this ID of any other type fails this cast with
      // ClassCastException rather than the missing-ID error.
      X5ImageView ivConcertMaskImg = (X5ImageView) rootView.findViewById(id);
      if (ivConcertMaskImg == null) {
        break missingId;
      }

      id = R.id.iv_foreground_mask_img;
      // Same custom-type cast as above; a view of another type under this ID fails the cast rather
      // than the null test.
      X5ImageView ivForegroundMaskImg = (X5ImageView) rootView.findViewById(id);
      if (ivForegroundMaskImg == null) {
        break missingId;
      }

      id = R.id.ln_close;
      LinearLayout lnClose = (LinearLayout) rootView.findViewById(id);
      if (lnClose == null) {
        break missingId;
      }

      id = R.id.ln_dreamactivity_tips;
      LinearLayout lnDreamactivityTips = (LinearLayout) rootView.findViewById(id);
      if (lnDreamactivityTips == null) {
        break missingId;
      }

      id = R.id.ln_mian_layout;
      LinearLayout lnMianLayout = (LinearLayout) rootView.findViewById(id);
      if (lnMianLayout == null) {
        break missingId;
      }

      id = R.id.ln_turntable_tips;
      LinearLayout lnTurntableTips = (LinearLayout) rootView.findViewById(id);
      if (lnTurntableTips == null) {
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

      id = R.id.rl_video_player;
      RelativeLayout rlVideoPlayer = (RelativeLayout) rootView.findViewById(id);
      if (rlVideoPlayer == null) {
        break missingId;
      }

      // Taken from the root rather than by ID, so it needs no null test; the cast runs only after
      // the ten lookups above succeed, and a root of another type throws ClassCastException here.
      RoomSlidingContainer slidingContainer = (RoomSlidingContainer) rootView;

      id = R.id.txt_dreamactivity_tips;
      TextView txtDreamactivityTips = (TextView) rootView.findViewById(id);
      if (txtDreamactivityTips == null) {
        break missingId;
      }

      id = R.id.txt_turntable_tips;
      TextView txtTurntableTips = (TextView) rootView.findViewById(id);
      if (txtTurntableTips == null) {
        break missingId;
      }

      // The root is cast once more for the first argument, giving the same object as
      // slidingContainer.
      return new VoiceRoomLayoutBinding((RoomSlidingContainer) rootView, btnClose, ivConcertMaskImg,
          ivForegroundMaskImg, lnClose, lnDreamactivityTips, lnMianLayout, lnTurntableTips,
          rlCloseLayer, rlVideoLoadingLayer, rlVideoPlayer, slidingContainer, txtDreamactivityTips,
          txtTurntableTips);
    }
    // Only a break reaches this point, with id still naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
