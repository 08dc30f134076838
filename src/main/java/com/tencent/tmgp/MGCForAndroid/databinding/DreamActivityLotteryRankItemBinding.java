/*
 * Holds typed references to the views of one dream_activity_lottery_rank_item row: a portrait
 * view, an image and four text views under a RelativeLayout root. Either inflate overload inflates
 * the layout and calls bind. bind looks each view up by id, binds the root itself as rlMain, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class DreamActivityLotteryRankItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView cpvHeadicon;

  @NonNull
  public final ImageView ivRankingIcon;

  /**
   * This is the same object that getRoot returns; bind takes it from the root and does not look it
   * up by id.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRanknumber;

  @NonNull
  public final TextView tvRewardCount;

  @NonNull
  public final TextView tvZonename;

  private DreamActivityLotteryRankItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonAnchorPortraitView cpvHeadicon, @NonNull ImageView ivRankingIcon,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvNickname, @NonNull TextView tvRanknumber,
      @NonNull TextView tvRewardCount, @NonNull TextView tvZonename) {
    this.rootView = rootView;
    this.cpvHeadicon = cpvHeadicon;
    this.ivRankingIcon = ivRankingIcon;
    this.rlMain = rlMain;
    this.tvNickname = tvNickname;
    this.tvRanknumber = tvRanknumber;
    this.tvRewardCount = tvRewardCount;
    this.tvZonename = tvZonename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DreamActivityLotteryRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DreamActivityLotteryRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so the inflated row root is what bind receives. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dream_activity_lottery_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DreamActivityLotteryRankItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so a break leaves it naming the absent view.
    int id;
    missingId: {
      id = R.id.cpv_headicon;
      CommonAnchorPortraitView cpvHeadicon = rootView.findViewById(id);
      if (cpvHeadicon == null) {
        break missingId;
      }

      id = R.id.iv_ranking_icon;
      ImageView ivRankingIcon = rootView.findViewById(id);
      if (ivRankingIcon == null) {
        break missingId;
      }

      // The root doubles as rlMain, so there is no id check here. The cast throws
      // ClassCastException if the root is not a RelativeLayout, before the remaining text views
      // are looked up.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_ranknumber;
      TextView tvRanknumber = rootView.findViewById(id);
      if (tvRanknumber == null) {
        break missingId;
      }

      id = R.id.tv_reward_count;
      TextView tvRewardCount = rootView.findViewById(id);
      if (tvRewardCount == null) {
        break missingId;
      }

      id = R.id.tv_zonename;
      TextView tvZonename = rootView.findViewById(id);
      if (tvZonename == null) {
        break missingId;
      }

      return new DreamActivityLotteryRankItemBinding((RelativeLayout) rootView, cpvHeadicon,
          ivRankingIcon, rlMain, tvNickname, tvRanknumber, tvRewardCount, tvZonename);
    }
    // Reached only by a break. For example, if tv_reward_count is absent, the checks for
    // tv_nickname and tv_ranknumber have passed, id holds tv_reward_count, and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
