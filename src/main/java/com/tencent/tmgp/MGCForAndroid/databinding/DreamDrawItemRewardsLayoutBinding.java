/*
 * Binds a reward cell from dream_draw_item_rewards_layout. It has the same five views, ids and
 * LinearLayout root as the draw result cell, but comes from its own layout resource. inflate
 * builds the tree and calls bind, which checks each id in a fixed order and either returns a
 * complete binding or throws naming the first missing id. Callers can use getRoot to place the
 * cell and the public fields to fill it.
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

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Although the fields match DreamDrawItemResultLayoutBinding, the class is separate, so bindings
 * of the two layouts cannot be swapped for one another.
 */
public final class DreamDrawItemRewardsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivJiaobiao;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvRewardCount;

  @NonNull
  public final TextView tvRewardName;

  private DreamDrawItemRewardsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivJiaobiao, @NonNull RelativeLayout rlBg,
      @NonNull TextView tvRewardCount, @NonNull TextView tvRewardName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivJiaobiao = ivJiaobiao;
    this.rlBg = rlBg;
    this.tvRewardCount = tvRewardCount;
    this.tvRewardName = tvRewardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DreamDrawItemRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DreamDrawItemRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This resource is the one difference from the result cell; changing its XML ids without
    // changing bind makes bind throw at runtime.
    View root = inflater.inflate(R.layout.dream_draw_item_rewards_layout, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DreamDrawItemRewardsLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      // Ids are checked in declaration order, so if iv_icon and rl_bg are both absent, iv_icon is
      // reported.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_jiaobiao;
      ImageView ivJiaobiao = rootView.findViewById(id);
      if (ivJiaobiao == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_reward_count;
      TextView tvRewardCount = rootView.findViewById(id);
      if (tvRewardCount == null) {
        break missingId;
      }

      id = R.id.tv_reward_name;
      TextView tvRewardName = rootView.findViewById(id);
      if (tvRewardName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the rewards layout's top element is not a
      // LinearLayout.
      return new DreamDrawItemRewardsLayoutBinding((LinearLayout) rootView, ivIcon, ivJiaobiao,
          rlBg, tvRewardCount, tvRewardName);
    }
    // Builds the message from the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
