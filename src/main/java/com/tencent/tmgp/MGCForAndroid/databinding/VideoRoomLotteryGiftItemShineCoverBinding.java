/*
 * Binds the shine overlay layout for a lottery gift item: a FrameLayout root holding three
 * ImageViews, presumably layered effects. The inflate overloads create the tree and delegate to
 * bind, which casts the root, verifies the three image ids in order and builds the binding. The
 * public container field and getRoot both return the root.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class VideoRoomLotteryGiftItemShineCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout lotteryItemShineContainer;

  @NonNull
  public final ImageView lotteryItemShineInner;

  @NonNull
  public final ImageView lotteryItemShineOut;

  @NonNull
  public final ImageView lotteryItemShineWenhao;

  private VideoRoomLotteryGiftItemShineCoverBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout lotteryItemShineContainer, @NonNull ImageView lotteryItemShineInner,
      @NonNull ImageView lotteryItemShineOut, @NonNull ImageView lotteryItemShineWenhao) {
    this.rootView = rootView;
    this.lotteryItemShineContainer = lotteryItemShineContainer;
    this.lotteryItemShineInner = lotteryItemShineInner;
    this.lotteryItemShineOut = lotteryItemShineOut;
    this.lotteryItemShineWenhao = lotteryItemShineWenhao;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRoomLotteryGiftItemShineCoverBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoRoomLotteryGiftItemShineCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives parent-specific layout params without
    // attaching. The optional addView below then adds the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.video_room_lottery_gift_item_shine_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoRoomLotteryGiftItemShineCoverBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before the image lookups, so a non-FrameLayout root throws
      // ClassCastException before any missing id is reported.
      FrameLayout lotteryItemShineContainer = (FrameLayout) rootView;

      id = R.id.lottery_item_shine_inner;
      // Each image is required. The first one absent in this order (inner, out, wenhao) stops the
      // block and is the only one reported.
      ImageView lotteryItemShineInner = rootView.findViewById(id);
      if (lotteryItemShineInner == null) {
        break missingId;
      }

      id = R.id.lottery_item_shine_out;
      ImageView lotteryItemShineOut = rootView.findViewById(id);
      if (lotteryItemShineOut == null) {
        break missingId;
      }

      id = R.id.lottery_item_shine_wenhao;
      ImageView lotteryItemShineWenhao = rootView.findViewById(id);
      if (lotteryItemShineWenhao == null) {
        break missingId;
      }

      // The same root object fills both the rootView and lotteryItemShineContainer slots.
      return new VideoRoomLotteryGiftItemShineCoverBinding((FrameLayout) rootView,
          lotteryItemShineContainer, lotteryItemShineInner, lotteryItemShineOut,
          lotteryItemShineWenhao);
    }
    // The id of the failed lookup is turned into its resource name. For example, a missing
    // lottery_item_shine_out produces a message ending in id/lottery_item_shine_out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
