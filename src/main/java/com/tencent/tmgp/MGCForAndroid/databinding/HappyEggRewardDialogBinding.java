/*
 * Gives typed access to the views of the happy_egg_reward_dialog layout, so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout detached, adds it to the
 * parent only when asked, and passes the root to bind. bind looks up each required child by id and
 * builds the instance. The root LinearLayout is returned by getRoot and also exposed as llDlgMain.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class HappyEggRewardDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final FrameLayout flRewardInfoMain;

  @NonNull
  public final ImageView ivRewardInfoIcon;

  @NonNull
  public final LinearLayout llDlgMain;

  @NonNull
  public final RelativeLayout rlRewardInfoBg;

  @NonNull
  public final TextView tvRewardInfoCount;

  @NonNull
  public final TextView tvRewardInfoName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a built
   * instance is null.
   */
  private HappyEggRewardDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnOk,
      @NonNull FrameLayout flRewardInfoMain, @NonNull ImageView ivRewardInfoIcon,
      @NonNull LinearLayout llDlgMain, @NonNull RelativeLayout rlRewardInfoBg,
      @NonNull TextView tvRewardInfoCount, @NonNull TextView tvRewardInfoName) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.flRewardInfoMain = flRewardInfoMain;
    this.ivRewardInfoIcon = ivRewardInfoIcon;
    this.llDlgMain = llDlgMain;
    this.rlRewardInfoBg = rlRewardInfoBg;
    this.tvRewardInfoCount = tvRewardInfoCount;
    this.tvRewardInfoName = tvRewardInfoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HappyEggRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching yields a standalone root that has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HappyEggRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means bind always receives the layout's
    // own root; inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.happy_egg_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HappyEggRewardDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in field order, and the first null exits with id still set to that view, so only
    // the first missing view is reported. For example, if both fl_reward_info_main and
    // tv_reward_info_name are absent, the message names fl_reward_info_main.
    missingId: {
      id = R.id.btn_ok;
      ImageView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.fl_reward_info_main;
      FrameLayout flRewardInfoMain = rootView.findViewById(id);
      if (flRewardInfoMain == null) {
        break missingId;
      }

      id = R.id.iv_reward_info_icon;
      ImageView ivRewardInfoIcon = rootView.findViewById(id);
      if (ivRewardInfoIcon == null) {
        break missingId;
      }

      // The root needs no lookup because it is the dialog's main layout itself; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llDlgMain = (LinearLayout) rootView;

      id = R.id.rl_reward_info_bg;
      RelativeLayout rlRewardInfoBg = rootView.findViewById(id);
      if (rlRewardInfoBg == null) {
        break missingId;
      }

      id = R.id.tv_reward_info_count;
      TextView tvRewardInfoCount = rootView.findViewById(id);
      if (tvRewardInfoCount == null) {
        break missingId;
      }

      id = R.id.tv_reward_info_name;
      TextView tvRewardInfoName = rootView.findViewById(id);
      if (tvRewardInfoName == null) {
        break missingId;
      }

      return new HappyEggRewardDialogBinding((LinearLayout) rootView, btnOk, flRewardInfoMain,
          ivRewardInfoIcon, llDlgMain, rlRewardInfoBg, tvRewardInfoCount, tvRewardInfoName);
    }
    // This is reached only through a break, so id holds the lookup that failed, and
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
