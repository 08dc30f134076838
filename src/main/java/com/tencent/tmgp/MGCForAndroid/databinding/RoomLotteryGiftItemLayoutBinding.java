/*
 * Binds the views of a single lottery gift item: several ImageViews, a
 * LotteryPrizeItemShineEffectLayout, a RelativeLayout and two TextViews under a LinearLayout root.
 * inflate creates the item from its layout and passes it to bind. bind resolves each child by ID
 * in order. It either returns a binding with all references set or throws, naming the first ID it
 * could not find. The root itself fills the rlLotteryGiftItemMain field as well as being returned
 * by getRoot.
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

import com.h3d.qqx5.ui.view.video.LotteryPrizeItemShineEffectLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class RoomLotteryGiftItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLotteryFreeIcon;

  @NonNull
  public final ImageView ivLotteryGiftIcon;

  @NonNull
  public final ImageView ivLotteryGiftItemBg;

  @NonNull
  public final ImageView ivLotteryGiftLianmengIcon;

  /**
   * Typed as the shine-effect layout, so bind requires the element with this ID to be that class,
   * not a plain ImageView.
   */
  @NonNull
  public final LotteryPrizeItemShineEffectLayout ivLotteryGiftQuestionmark;

  @NonNull
  public final ImageView ivLotteryGiftRareIcon;

  @NonNull
  public final ImageView ivLotteryGiftWeekStarIcon;

  @NonNull
  public final LinearLayout rlLotteryGiftItemMain;

  @NonNull
  public final RelativeLayout rlLotteryGiftPoolMain;

  @NonNull
  public final TextView tvLotteryGiftCount;

  @NonNull
  public final TextView tvLotteryGiftName;

  /**
   * Private constructor; bind is its only caller and passes references it has already checked for
   * null.
   */
  private RoomLotteryGiftItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLotteryFreeIcon, @NonNull ImageView ivLotteryGiftIcon,
      @NonNull ImageView ivLotteryGiftItemBg, @NonNull ImageView ivLotteryGiftLianmengIcon,
      @NonNull LotteryPrizeItemShineEffectLayout ivLotteryGiftQuestionmark,
      @NonNull ImageView ivLotteryGiftRareIcon, @NonNull ImageView ivLotteryGiftWeekStarIcon,
      @NonNull LinearLayout rlLotteryGiftItemMain,
      @NonNull RelativeLayout rlLotteryGiftPoolMain, @NonNull TextView tvLotteryGiftCount,
      @NonNull TextView tvLotteryGiftName) {
    this.rootView = rootView;
    this.ivLotteryFreeIcon = ivLotteryFreeIcon;
    this.ivLotteryGiftIcon = ivLotteryGiftIcon;
    this.ivLotteryGiftItemBg = ivLotteryGiftItemBg;
    this.ivLotteryGiftLianmengIcon = ivLotteryGiftLianmengIcon;
    this.ivLotteryGiftQuestionmark = ivLotteryGiftQuestionmark;
    this.ivLotteryGiftRareIcon = ivLotteryGiftRareIcon;
    this.ivLotteryGiftWeekStarIcon = ivLotteryGiftWeekStarIcon;
    this.rlLotteryGiftItemMain = rlLotteryGiftItemMain;
    this.rlLotteryGiftPoolMain = rlLotteryGiftPoolMain;
    this.tvLotteryGiftCount = tvLotteryGiftCount;
    this.tvLotteryGiftName = tvLotteryGiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLotteryGiftItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLotteryGiftItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. The view is attached by the addView call
    // below when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.room_lottery_gift_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLotteryGiftItemLayoutBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. On any failed lookup, the break skips to the code after
    // the block, where id still names the view that was missing.
    int id;
    missingId: {
      id = R.id.iv_lottery_free_icon;
      ImageView ivLotteryFreeIcon = (ImageView) rootView.findViewById(id);
      if (ivLotteryFreeIcon == null) {
        break missingId;
      }

      id = R.id.iv_lottery_gift_icon;
      ImageView ivLotteryGiftIcon = (ImageView) rootView.findViewById(id);
      if (ivLotteryGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_lottery_gift_item_bg;
      ImageView ivLotteryGiftItemBg = (ImageView) rootView.findViewById(id);
      if (ivLotteryGiftItemBg == null) {
        break missingId;
      }

      id = R.id.iv_lottery_gift_lianmeng_icon;
      ImageView ivLotteryGiftLianmengIcon = (ImageView) rootView.findViewById(id);
      if (ivLotteryGiftLianmengIcon == null) {
        break missingId;
      }

      id = R.id.iv_lottery_gift_questionmark;
      LotteryPrizeItemShineEffectLayout ivLotteryGiftQuestionmark = (LotteryPrizeItemShineEffectLayout) rootView.findViewById(id);
      if (ivLotteryGiftQuestionmark == null) {
        break missingId;
      }

      id = R.id.iv_lottery_gift_rare_icon;
      ImageView ivLotteryGiftRareIcon = (ImageView) rootView.findViewById(id);
      if (ivLotteryGiftRareIcon == null) {
        break missingId;
      }

      id = R.id.iv_lottery_gift_week_star_icon;
      ImageView ivLotteryGiftWeekStarIcon = (ImageView) rootView.findViewById(id);
      if (ivLotteryGiftWeekStarIcon == null) {
        break missingId;
      }

      // No null check is needed since rootView is a non-null parameter; a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view exception.
      LinearLayout rlLotteryGiftItemMain = (LinearLayout) rootView;

      id = R.id.rl_lottery_gift_pool_main;
      RelativeLayout rlLotteryGiftPoolMain = (RelativeLayout) rootView.findViewById(id);
      if (rlLotteryGiftPoolMain == null) {
        break missingId;
      }

      id = R.id.tv_lottery_gift_count;
      TextView tvLotteryGiftCount = (TextView) rootView.findViewById(id);
      if (tvLotteryGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_lottery_gift_name;
      TextView tvLotteryGiftName = (TextView) rootView.findViewById(id);
      if (tvLotteryGiftName == null) {
        break missingId;
      }

      return new RoomLotteryGiftItemLayoutBinding((LinearLayout) rootView, ivLotteryFreeIcon,
          ivLotteryGiftIcon, ivLotteryGiftItemBg, ivLotteryGiftLianmengIcon,
          ivLotteryGiftQuestionmark, ivLotteryGiftRareIcon, ivLotteryGiftWeekStarIcon,
          rlLotteryGiftItemMain, rlLotteryGiftPoolMain, tvLotteryGiftCount, tvLotteryGiftName);
    }
    // Turns the failing numeric ID into its resource name. For example, a missing
    // tv_lottery_gift_name yields a message ending in id/tv_lottery_gift_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
