/*
 * Gives typed access to the red packet rain layout's six views found by id: a FrameLayout
 * container, two ImageViews, a RedPacketRainCountDownView, a nested RelativeLayout and a reward
 * TextView. inflate reads R.layout.view_red_packet_rain and delegates to bind. bind resolves the
 * ids in order and builds the binding only when all are present; otherwise it throws
 * NullPointerException naming the first absent id.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.room.RedPacketRainCountDownView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ViewRedPacketRainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRedPacketContainer;

  @NonNull
  public final ImageView ivCaishen;

  @NonNull
  public final ImageView ivCaishenBg;

  /**
   * Typed as the custom RedPacketRainCountDownView, so bind needs the layout element with this id
   * to be that class or a subclass of it.
   */
  @NonNull
  public final RedPacketRainCountDownView redPacketRainCountdownView;

  @NonNull
  public final RelativeLayout rlRedPacketRain;

  @NonNull
  public final TextView tvReward;

  private ViewRedPacketRainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flRedPacketContainer, @NonNull ImageView ivCaishen,
      @NonNull ImageView ivCaishenBg, @NonNull RedPacketRainCountDownView redPacketRainCountdownView,
      @NonNull RelativeLayout rlRedPacketRain, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.flRedPacketContainer = flRedPacketContainer;
    this.ivCaishen = ivCaishen;
    this.ivCaishenBg = ivCaishenBg;
    this.redPacketRainCountdownView = redPacketRainCountdownView;
    this.rlRedPacketRain = rlRedPacketRain;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRedPacketRainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, with no parent to
    // shape its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRedPacketRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation through addView, so the binding's root is the inflated
    // view itself rather than the parent.
    View root = inflater.inflate(R.layout.view_red_packet_rain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRedPacketRainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.fl_red_packet_container;
      FrameLayout flRedPacketContainer = rootView.findViewById(id);
      if (flRedPacketContainer == null) {
        break missingId;
      }

      id = R.id.iv_caishen;
      ImageView ivCaishen = rootView.findViewById(id);
      if (ivCaishen == null) {
        break missingId;
      }

      id = R.id.iv_caishen_bg;
      ImageView ivCaishenBg = rootView.findViewById(id);
      if (ivCaishenBg == null) {
        break missingId;
      }

      id = R.id.red_packet_rain_countdown_view;
      // Found like the standard widgets. A matching id on a view of another class throws
      // ClassCastException at this assignment.
      RedPacketRainCountDownView redPacketRainCountdownView = rootView.findViewById(id);
      if (redPacketRainCountdownView == null) {
        break missingId;
      }

      id = R.id.rl_red_packet_rain;
      RelativeLayout rlRedPacketRain = rootView.findViewById(id);
      if (rlRedPacketRain == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      return new ViewRedPacketRainBinding((RelativeLayout) rootView, flRedPacketContainer, ivCaishen,
          ivCaishenBg, redPacketRainCountdownView, rlRedPacketRain, tvReward);
    }
    // When this runs, id is the one whose lookup failed. For example, if fl_red_packet_container
    // and iv_caishen resolve but iv_caishen_bg does not, the message names iv_caishen_bg's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
