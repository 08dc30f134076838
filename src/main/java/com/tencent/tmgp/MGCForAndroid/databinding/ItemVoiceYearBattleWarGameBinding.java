/*
 * Wraps the item_voice_year_battle_war_game view tree, exposing a portrait view, an image and
 * three TextViews as typed fields on a RelativeLayout root. The inflate overloads create the tree
 * and pass it to bind. bind looks up the five children in a fixed order and either builds the
 * binding or throws, naming the first one it could not find. The constructor is private, so
 * instances are only made through bind.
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

public final class ItemVoiceYearBattleWarGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivGaurdLevelJifen;

  @NonNull
  public final CommonAnchorPortraitView ivSuperFansGuardHeadPortraitIcon;

  @NonNull
  public final ImageView ivSuperFansGuardTop;

  @NonNull
  public final TextView tvRankingTopNumber;

  @NonNull
  public final TextView tvSuperFansGuardPlayerNick;

  private ItemVoiceYearBattleWarGameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivGaurdLevelJifen,
      @NonNull CommonAnchorPortraitView ivSuperFansGuardHeadPortraitIcon,
      @NonNull ImageView ivSuperFansGuardTop, @NonNull TextView tvRankingTopNumber,
      @NonNull TextView tvSuperFansGuardPlayerNick) {
    this.rootView = rootView;
    this.ivGaurdLevelJifen = ivGaurdLevelJifen;
    this.ivSuperFansGuardHeadPortraitIcon = ivSuperFansGuardHeadPortraitIcon;
    this.ivSuperFansGuardTop = ivSuperFansGuardTop;
    this.tvRankingTopNumber = tvRankingTopNumber;
    this.tvSuperFansGuardPlayerNick = tvSuperFansGuardPlayerNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceYearBattleWarGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not applied against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceYearBattleWarGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attaching is done below only when asked. The
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_voice_year_battle_war_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceYearBattleWarGameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before its null check, so a break leaves id on the missing view.
    // For example, if the first three are found and tv_ranking_top_number is absent, the message
    // ends in that resource's full name, package:id/tv_ranking_top_number.
    missingId: {
      id = R.id.iv_gaurd_level_jifen;
      TextView ivGaurdLevelJifen = rootView.findViewById(id);
      if (ivGaurdLevelJifen == null) {
        break missingId;
      }

      id = R.id.iv_super_fans_guard_head_portrait_icon;
      CommonAnchorPortraitView ivSuperFansGuardHeadPortraitIcon = rootView.findViewById(id);
      if (ivSuperFansGuardHeadPortraitIcon == null) {
        break missingId;
      }

      id = R.id.iv_super_fans_guard_top;
      ImageView ivSuperFansGuardTop = rootView.findViewById(id);
      if (ivSuperFansGuardTop == null) {
        break missingId;
      }

      id = R.id.tv_ranking_top_number;
      TextView tvRankingTopNumber = rootView.findViewById(id);
      if (tvRankingTopNumber == null) {
        break missingId;
      }

      id = R.id.tv_super_fans_guard_player_nick;
      TextView tvSuperFansGuardPlayerNick = rootView.findViewById(id);
      if (tvSuperFansGuardPlayerNick == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new ItemVoiceYearBattleWarGameBinding((RelativeLayout) rootView, ivGaurdLevelJifen,
          ivSuperFansGuardHeadPortraitIcon, ivSuperFansGuardTop, tvRankingTopNumber,
          tvSuperFansGuardPlayerNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
