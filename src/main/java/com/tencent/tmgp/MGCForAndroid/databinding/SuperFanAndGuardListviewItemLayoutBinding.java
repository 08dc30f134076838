/*
 * Binds super_fan_and_guard_listview_item_layout, a RelativeLayout list item with icons, nickname
 * and contribution text, a number area and a nested top-one section. inflate creates the layout
 * and passes the root to bind. bind finds twelve children in a fixed order and breaks out at the
 * first missing one, throwing a NullPointerException that names its id. The
 * rl_super_fans_and_guard_topone child is not stored as a view. bind passes it to
 * SuperFansAndGuardToponeItemLayoutBinding.bind and keeps the resulting binding, so the nested
 * layout's views are reached through that field.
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

import com.h3d.qqx5.ui.control.StrokeTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class SuperFanAndGuardListviewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGaurdLevelIcon;

  @NonNull
  public final ImageView ivSuperFansGuardHeadPortraitIcon;

  @NonNull
  public final ImageView ivSuperFansGuardTop;

  /**
   * Typed as StrokeTextView although its name starts with iv. bind assigns the lookup to that
   * type, so the view under iv_wealth_level_icon must be a StrokeTextView.
   */
  @NonNull
  public final StrokeTextView ivWealthLevelIcon;

  @NonNull
  public final LinearLayout lySuperFansGuardNickArea;

  @NonNull
  public final LinearLayout lyTvSuperFansGuardLevelIconContainer;

  @NonNull
  public final RelativeLayout rlNormal;

  /**
   * Holds the nested binding built in bind, not a View.
   */
  @NonNull
  public final SuperFansAndGuardToponeItemLayoutBinding rlSuperFansAndGuardTopone;

  @NonNull
  public final RelativeLayout rlSuperFansGuardNumberContainer;

  @NonNull
  public final TextView tvContributionValue;

  @NonNull
  public final TextView tvSuperFansGuardNumber;

  @NonNull
  public final TextView tvSuperFansGuardPlayerNick;

  /**
   * Private; bind is the only caller, and it passes the nested binding rather than the raw view.
   */
  private SuperFanAndGuardListviewItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGaurdLevelIcon, @NonNull ImageView ivSuperFansGuardHeadPortraitIcon,
      @NonNull ImageView ivSuperFansGuardTop, @NonNull StrokeTextView ivWealthLevelIcon,
      @NonNull LinearLayout lySuperFansGuardNickArea,
      @NonNull LinearLayout lyTvSuperFansGuardLevelIconContainer,
      @NonNull RelativeLayout rlNormal,
      @NonNull SuperFansAndGuardToponeItemLayoutBinding rlSuperFansAndGuardTopone,
      @NonNull RelativeLayout rlSuperFansGuardNumberContainer,
      @NonNull TextView tvContributionValue, @NonNull TextView tvSuperFansGuardNumber,
      @NonNull TextView tvSuperFansGuardPlayerNick) {
    this.rootView = rootView;
    this.ivGaurdLevelIcon = ivGaurdLevelIcon;
    this.ivSuperFansGuardHeadPortraitIcon = ivSuperFansGuardHeadPortraitIcon;
    this.ivSuperFansGuardTop = ivSuperFansGuardTop;
    this.ivWealthLevelIcon = ivWealthLevelIcon;
    this.lySuperFansGuardNickArea = lySuperFansGuardNickArea;
    this.lyTvSuperFansGuardLevelIconContainer = lyTvSuperFansGuardLevelIconContainer;
    this.rlNormal = rlNormal;
    this.rlSuperFansAndGuardTopone = rlSuperFansAndGuardTopone;
    this.rlSuperFansGuardNumberContainer = rlSuperFansGuardNumberContainer;
    this.tvContributionValue = tvContributionValue;
    this.tvSuperFansGuardNumber = tvSuperFansGuardNumber;
    this.tvSuperFansGuardPlayerNick = tvSuperFansGuardPlayerNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperFanAndGuardListviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperFanAndGuardListviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds by hand below. parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.super_fan_and_guard_listview_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperFanAndGuardListviewItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break reports the first missing view, for example
    // the id of rl_normal if only that view is absent.
    int id;
    missingId: {
      id = R.id.iv_gaurd_level_icon;
      ImageView ivGaurdLevelIcon = rootView.findViewById(id);
      if (ivGaurdLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_super_fans_guard_head_portrait_icon;
      ImageView ivSuperFansGuardHeadPortraitIcon = rootView.findViewById(id);
      if (ivSuperFansGuardHeadPortraitIcon == null) {
        break missingId;
      }

      id = R.id.iv_super_fans_guard_top;
      ImageView ivSuperFansGuardTop = rootView.findViewById(id);
      if (ivSuperFansGuardTop == null) {
        break missingId;
      }

      id = R.id.iv_wealth_level_icon;
      // findViewById's generic result is cast to StrokeTextView at this assignment. A different
      // view type under this id throws ClassCastException instead of breaking to the missing-view
      // error.
      StrokeTextView ivWealthLevelIcon = rootView.findViewById(id);
      if (ivWealthLevelIcon == null) {
        break missingId;
      }

      id = R.id.ly_super_fans_guard_nick_area;
      LinearLayout lySuperFansGuardNickArea = rootView.findViewById(id);
      if (lySuperFansGuardNickArea == null) {
        break missingId;
      }

      id = R.id.ly_tv_super_fans_guard_level_icon_container;
      LinearLayout lyTvSuperFansGuardLevelIconContainer = rootView.findViewById(id);
      if (lyTvSuperFansGuardLevelIconContainer == null) {
        break missingId;
      }

      id = R.id.rl_normal;
      RelativeLayout rlNormal = rootView.findViewById(id);
      if (rlNormal == null) {
        break missingId;
      }

      id = R.id.rl_super_fans_and_guard_topone;
      // Looked up as a plain View, because only the nested bind uses it.
      View rlSuperFansAndGuardTopone = rootView.findViewById(id);
      if (rlSuperFansAndGuardTopone == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws propagates from this
      // line, and the missing-view message below is not built.
      SuperFansAndGuardToponeItemLayoutBinding binding_rlSuperFansAndGuardTopone = SuperFansAndGuardToponeItemLayoutBinding.bind(rlSuperFansAndGuardTopone);

      id = R.id.rl_super_fans_guard_number_container;
      RelativeLayout rlSuperFansGuardNumberContainer = rootView.findViewById(id);
      if (rlSuperFansGuardNumberContainer == null) {
        break missingId;
      }

      id = R.id.tv_contribution_value;
      TextView tvContributionValue = rootView.findViewById(id);
      if (tvContributionValue == null) {
        break missingId;
      }

      id = R.id.tv_super_fans_guard_number;
      TextView tvSuperFansGuardNumber = rootView.findViewById(id);
      if (tvSuperFansGuardNumber == null) {
        break missingId;
      }

      id = R.id.tv_super_fans_guard_player_nick;
      TextView tvSuperFansGuardPlayerNick = rootView.findViewById(id);
      if (tvSuperFansGuardPlayerNick == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new SuperFanAndGuardListviewItemLayoutBinding((RelativeLayout) rootView,
          ivGaurdLevelIcon, ivSuperFansGuardHeadPortraitIcon, ivSuperFansGuardTop,
          ivWealthLevelIcon, lySuperFansGuardNickArea, lyTvSuperFansGuardLevelIconContainer,
          rlNormal, binding_rlSuperFansAndGuardTopone, rlSuperFansGuardNumberContainer,
          tvContributionValue, tvSuperFansGuardNumber, tvSuperFansGuardPlayerNick);
    }
    // Reached only through a break; the message is built from the resource name of the id recorded
    // at that break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
