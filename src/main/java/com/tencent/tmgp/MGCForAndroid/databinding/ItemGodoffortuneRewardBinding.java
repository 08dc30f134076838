/*
 * Binds the item_godoffortune_reward layout to an object holding its icon and its two text views,
 * with the root exposed as a LinearLayout. The inflate overloads feed their inflated root to bind.
 * bind checks the three ids in order and throws, naming the first one missing.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and only after all
 * three lookups succeed.
 */
public final class ItemGodoffortuneRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRewardIcon;

  @NonNull
  public final TextView tvRewardCount;

  @NonNull
  public final TextView tvRewardName;

  private ItemGodoffortuneRewardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRewardIcon, @NonNull TextView tvRewardCount,
      @NonNull TextView tvRewardName) {
    this.rootView = rootView;
    this.ivRewardIcon = ivRewardIcon;
    this.tvRewardCount = tvRewardCount;
    this.tvRewardName = tvRewardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGodoffortuneRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGodoffortuneRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the root, not the parent, is what bind
    // receives. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_godoffortune_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGodoffortuneRewardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The return at the end of this block means the throw runs only after a break.
    missingId: {
      id = R.id.iv_reward_icon;
      ImageView ivRewardIcon = rootView.findViewById(id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      // If both tv_reward_count and tv_reward_name are absent, the earlier check decides it, and
      // the message names tv_reward_count.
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

      // The root is cast only here, so a root that is not a LinearLayout passes all three lookups
      // and then throws ClassCastException.
      return new ItemGodoffortuneRewardBinding((LinearLayout) rootView, ivRewardIcon,
          tvRewardCount, tvRewardName);
    }
    // getResourceName supplies the full name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
