/*
 * Binds the voice_countdown_layout layout. inflate creates the tree and passes its root to bind,
 * which looks up three children by id and wraps them, with the root as a RelativeLayout, in an
 * instance exposed through getRoot.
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

public final class VoiceCountdownLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCountdown;

  @NonNull
  public final ImageView ivTips;

  /**
   * Typed as plain View, so the layout may use any view class for v_close.
   */
  @NonNull
  public final View vClose;

  private VoiceCountdownLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCountdown,
      @NonNull ImageView ivTips, @NonNull View vClose) {
    this.rootView = rootView;
    this.ivCountdown = ivCountdown;
    this.ivTips = ivTips;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceCountdownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceCountdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout parameters. Adding the root by hand
    // keeps root as the layout's own root for bind.
    View root = inflater.inflate(R.layout.voice_countdown_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceCountdownLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_countdown;
      ImageView ivCountdown = rootView.findViewById(id);
      if (ivCountdown == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.v_close;
      View vClose = rootView.findViewById(id);
      if (vClose == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new VoiceCountdownLayoutBinding((RelativeLayout) rootView, ivCountdown, ivTips,
          vClose);
    }
    // For example, if iv_tips is absent, id still holds R.id.iv_tips and the message ends with
    // id/iv_tips; v_close is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
