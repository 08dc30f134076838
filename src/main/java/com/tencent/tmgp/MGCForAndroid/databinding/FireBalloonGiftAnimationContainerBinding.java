/*
 * Gives typed access to the fire balloon gift animation container layout, whose root must hold two
 * images. inflate builds the tree and bind checks the two image IDs in turn, throwing a
 * NullPointerException named after the first one that is absent. The root itself is stored twice,
 * as rootView for getRoot and as the public rlFireBalloonGiftAnimContainer.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class FireBalloonGiftAnimationContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFireBalloonGifBg;

  @NonNull
  public final ImageView ivFireBalloonIcon;

  /**
   * Same object as the root; it is not found by ID, so it is always present once bind succeeds.
   */
  @NonNull
  public final RelativeLayout rlFireBalloonGiftAnimContainer;

  private FireBalloonGiftAnimationContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFireBalloonGifBg, @NonNull ImageView ivFireBalloonIcon,
      @NonNull RelativeLayout rlFireBalloonGiftAnimContainer) {
    this.rootView = rootView;
    this.ivFireBalloonGifBg = ivFireBalloonGifBg;
    this.ivFireBalloonIcon = ivFireBalloonIcon;
    this.rlFireBalloonGiftAnimContainer = rlFireBalloonGiftAnimContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FireBalloonGiftAnimationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FireBalloonGiftAnimationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below, so bind gets the inflated root.
    View root = inflater.inflate(R.layout.fire_balloon_gift_animation_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FireBalloonGiftAnimationContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_fire_balloon_gif_bg;
      ImageView ivFireBalloonGifBg = (ImageView) rootView.findViewById(id);
      if (ivFireBalloonGifBg == null) {
        break missingId;
      }

      id = R.id.iv_fire_balloon_icon;
      ImageView ivFireBalloonIcon = (ImageView) rootView.findViewById(id);
      if (ivFireBalloonIcon == null) {
        break missingId;
      }

      // No lookup: the root is reused, and this cast throws ClassCastException if the root is not
      // a RelativeLayout.
      RelativeLayout rlFireBalloonGiftAnimContainer = (RelativeLayout) rootView;

      return new FireBalloonGiftAnimationContainerBinding((RelativeLayout) rootView,
          ivFireBalloonGifBg, ivFireBalloonIcon, rlFireBalloonGiftAnimContainer);
    }
    // Reached only by a break, with id set to whichever of the two image IDs failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
