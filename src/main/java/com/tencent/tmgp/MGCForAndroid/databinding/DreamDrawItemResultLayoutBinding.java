/*
 * Binds a draw result cell: a LinearLayout root with icon and corner images, a background
 * RelativeLayout, and count and name texts. inflate builds the cell from
 * dream_draw_item_result_layout and passes it to bind, which resolves five ids in order and throws
 * on the first one missing. The fields are final, so rebinding a cell means calling bind again on
 * its root.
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

public final class DreamDrawItemResultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ids iv_icon and iv_jiaobiao are also used by other layouts; lookups stay within this tree,
   * so the same id elsewhere does not interfere.
   */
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

  private DreamDrawItemResultLayoutBinding(@NonNull LinearLayout rootView,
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
  public static DreamDrawItemResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DreamDrawItemResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; bind always receives the cell's own root,
    // whether or not addView attaches it.
    View root = inflater.inflate(R.layout.dream_draw_item_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DreamDrawItemResultLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      // Order is iv_icon, iv_jiaobiao, rl_bg, tv_reward_count, tv_reward_name; the first null
      // decides the reported id.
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
      // If a view with id rl_bg is not a RelativeLayout, the implicit cast here throws
      // ClassCastException instead of breaking out.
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

      // The root cast runs only after every lookup succeeds, so a missing child is reported before
      // a wrong root type.
      return new DreamDrawItemResultLayoutBinding((LinearLayout) rootView, ivIcon, ivJiaobiao, rlBg,
          tvRewardCount, tvRewardName);
    }
    // The id left from the failing step becomes its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
