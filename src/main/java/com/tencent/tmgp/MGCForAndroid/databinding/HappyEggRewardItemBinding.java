/*
 * Gives typed access to the views of the happy_egg_reward_item layout, whose FrameLayout root
 * serves both as the binding root and as the flRootView field. inflate inflates detached, attaches
 * to the parent only on request, and hands the root to bind. bind casts the root and then looks up
 * the five child views by id. It fails with the resource name of the first view it cannot find.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class HappyEggRewardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHasProduce;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValidDays;

  /**
   * Only bind builds instances, and only once all five lookups have returned views, so every field
   * is non-null.
   */
  private HappyEggRewardItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivHasProduce, @NonNull ImageView ivIcon,
      @NonNull TextView tvName, @NonNull TextView tvValidDays) {
    this.rootView = rootView;
    this.flRootView = flRootView;
    this.ivBg = ivBg;
    this.ivHasProduce = ivHasProduce;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvValidDays = tvValidDays;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HappyEggRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HappyEggRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, and addView is called separately, so bind gets the item's root even
    // when a parent is supplied.
    View root = inflater.inflate(R.layout.happy_egg_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HappyEggRewardItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The cast needs no lookup, but it throws ClassCastException before any child lookup if the
      // layout's root is not a FrameLayout.
      FrameLayout flRootView = (FrameLayout) rootView;

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_has_produce;
      ImageView ivHasProduce = rootView.findViewById(id);
      if (ivHasProduce == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_valid_days;
      TextView tvValidDays = rootView.findViewById(id);
      if (tvValidDays == null) {
        break missingId;
      }

      return new HappyEggRewardItemBinding((FrameLayout) rootView, flRootView, ivBg, ivHasProduce,
          ivIcon, tvName, tvValidDays);
    }
    // id still names the lookup that returned null, because each step assigns id before searching;
    // for example, a missing tv_name leaves id at R.id.tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
