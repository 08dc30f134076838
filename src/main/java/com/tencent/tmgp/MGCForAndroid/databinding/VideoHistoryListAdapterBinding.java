/*
 * Binds the video_history_list_adapter layout to a holder of typed references to its images, an
 * IconIsPlayingView, nested layouts and three TextViews under a LinearLayout root. inflate loads
 * the layout and hands the root to bind, which looks up nine children by id in field order and
 * builds the holder only when all are found. The first missing child aborts binding with a
 * NullPointerException that names its id. The root doubles as llContainer, so it must be a
 * LinearLayout.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.rank.IconIsPlayingView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class VideoHistoryListAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final LinearLayout imgFollowLn;

  /**
   * Typed as IconIsPlayingView, so the view inflated under iv_ranking_isplaying_icon must be that
   * class or a subclass.
   */
  @NonNull
  public final IconIsPlayingView ivRankingIsplayingIcon;

  @NonNull
  public final ImageView ivRoomImageItem;

  /**
   * Same object as rootView; bind assigns it from the root with a cast and makes no lookup for it.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlRankingIsplayingIconContainor;

  @NonNull
  public final RelativeLayout rlRoomImageMask;

  @NonNull
  public final TextView tvRoomid;

  @NonNull
  public final TextView tvVideoroomIdItem;

  @NonNull
  public final TextView tvVideoroomNameItem;

  private VideoHistoryListAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFollow, @NonNull LinearLayout imgFollowLn,
      @NonNull IconIsPlayingView ivRankingIsplayingIcon, @NonNull ImageView ivRoomImageItem,
      @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout rlRankingIsplayingIconContainor,
      @NonNull RelativeLayout rlRoomImageMask, @NonNull TextView tvRoomid,
      @NonNull TextView tvVideoroomIdItem, @NonNull TextView tvVideoroomNameItem) {
    this.rootView = rootView;
    this.imgFollow = imgFollow;
    this.imgFollowLn = imgFollowLn;
    this.ivRankingIsplayingIcon = ivRankingIsplayingIcon;
    this.ivRoomImageItem = ivRoomImageItem;
    this.llContainer = llContainer;
    this.rlRankingIsplayingIconContainor = rlRankingIsplayingIconContainor;
    this.rlRoomImageMask = rlRoomImageMask;
    this.tvRoomid = tvRoomid;
    this.tvVideoroomIdItem = tvVideoroomIdItem;
    this.tvVideoroomNameItem = tvVideoroomNameItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoHistoryListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoHistoryListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching, if requested, is
    // done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.video_history_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoHistoryListAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id on the earliest missing view; if
    // img_follow_ln and tv_roomid are both absent, img_follow_ln is reported.
    missingId: {
      id = R.id.img_follow;
      ImageView imgFollow = rootView.findViewById(id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.img_follow_ln;
      LinearLayout imgFollowLn = rootView.findViewById(id);
      if (imgFollowLn == null) {
        break missingId;
      }

      id = R.id.iv_ranking_isplaying_icon;
      IconIsPlayingView ivRankingIsplayingIcon = rootView.findViewById(id);
      if (ivRankingIsplayingIcon == null) {
        break missingId;
      }

      // Mixed-case id; a failure here reports the name with its case kept, ending in
      // id/iv_roomImage_item.
      id = R.id.iv_roomImage_item;
      ImageView ivRoomImageItem = rootView.findViewById(id);
      if (ivRoomImageItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the first four
      // lookups succeed and before the last five run.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.rl_ranking_isplaying_icon_containor;
      RelativeLayout rlRankingIsplayingIconContainor = rootView.findViewById(id);
      if (rlRankingIsplayingIconContainor == null) {
        break missingId;
      }

      id = R.id.rl_roomImage_mask;
      RelativeLayout rlRoomImageMask = rootView.findViewById(id);
      if (rlRoomImageMask == null) {
        break missingId;
      }

      id = R.id.tv_roomid;
      TextView tvRoomid = rootView.findViewById(id);
      if (tvRoomid == null) {
        break missingId;
      }

      id = R.id.tv_videoroomId_item;
      TextView tvVideoroomIdItem = rootView.findViewById(id);
      if (tvVideoroomIdItem == null) {
        break missingId;
      }

      id = R.id.tv_videoroomName_item;
      TextView tvVideoroomNameItem = rootView.findViewById(id);
      if (tvVideoroomNameItem == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView and llContainer are passed as the
      // same instance.
      return new VideoHistoryListAdapterBinding((LinearLayout) rootView, imgFollow, imgFollowLn,
          ivRankingIsplayingIcon, ivRoomImageItem, llContainer, rlRankingIsplayingIconContainor,
          rlRoomImageMask, tvRoomid, tvVideoroomIdItem, tvVideoroomNameItem);
    }
    // Only the break path gets here; the id left from the failed lookup becomes its full resource
    // name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
