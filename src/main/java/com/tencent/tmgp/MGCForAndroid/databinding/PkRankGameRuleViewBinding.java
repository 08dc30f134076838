/*
 * Wraps the inflated pk_rank_game_rule_view layout and holds typed, non-null references to its
 * nineteen child views, so callers reach them without their own lookups. Both inflate overloads
 * end in bind, which callers can also use directly when the layout already exists. bind checks
 * each ID in turn and either returns a fully populated instance or throws naming the first missing
 * ID. Every field is final and set only by the private constructor, so the references stay fixed
 * for the life of the instance.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.view.pk_rank_game.PKRankRuleItemView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class PkRankGameRuleViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the View that bind received, cast to
   * FrameLayout, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each child field matches its layout ID in snake case, for example ruleBadge1 for
   * R.id.rule_badge_1 and rulePkRewardNotice for R.id.rule_pk_reward_notice.
   */
  @NonNull
  public final PKRankRuleItemView ruleBadge1;

  @NonNull
  public final PKRankRuleItemView ruleBadge2;

  @NonNull
  public final PKRankRuleItemView ruleBadge3;

  @NonNull
  public final PKRankRuleItemView ruleBadge4;

  @NonNull
  public final PKRankRuleItemView ruleBadge5;

  @NonNull
  public final PKRankRuleItemView ruleCombo1;

  @NonNull
  public final PKRankRuleItemView ruleCombo2;

  @NonNull
  public final PKRankRuleItemView ruleCombo3;

  @NonNull
  public final PKRankRuleItemView ruleConvey;

  @NonNull
  public final PKRankRuleItemView ruleFlat;

  @NonNull
  public final ScrollView ruleFrame;

  @NonNull
  public final LoadingView ruleLoading;

  @NonNull
  public final PKRankRuleItemView rulePkBuff;

  @NonNull
  public final PKRankRuleItemView rulePkReward;

  @NonNull
  public final TextView rulePkRewardNotice;

  @NonNull
  public final PKRankRuleItemView rulePkXianshou;

  @NonNull
  public final TextView ruleRewardAnchor;

  @NonNull
  public final TextView ruleRewardUser;

  @NonNull
  public final PKRankRuleItemView ruleWin;

  /**
   * Private, so each instance comes from bind, which has already checked every argument for null;
   * arguments follow the same order as the fields.
   */
  private PkRankGameRuleViewBinding(@NonNull FrameLayout rootView,
      @NonNull PKRankRuleItemView ruleBadge1, @NonNull PKRankRuleItemView ruleBadge2,
      @NonNull PKRankRuleItemView ruleBadge3, @NonNull PKRankRuleItemView ruleBadge4,
      @NonNull PKRankRuleItemView ruleBadge5, @NonNull PKRankRuleItemView ruleCombo1,
      @NonNull PKRankRuleItemView ruleCombo2, @NonNull PKRankRuleItemView ruleCombo3,
      @NonNull PKRankRuleItemView ruleConvey, @NonNull PKRankRuleItemView ruleFlat,
      @NonNull ScrollView ruleFrame, @NonNull LoadingView ruleLoading,
      @NonNull PKRankRuleItemView rulePkBuff, @NonNull PKRankRuleItemView rulePkReward,
      @NonNull TextView rulePkRewardNotice, @NonNull PKRankRuleItemView rulePkXianshou,
      @NonNull TextView ruleRewardAnchor, @NonNull TextView ruleRewardUser,
      @NonNull PKRankRuleItemView ruleWin) {
    this.rootView = rootView;
    this.ruleBadge1 = ruleBadge1;
    this.ruleBadge2 = ruleBadge2;
    this.ruleBadge3 = ruleBadge3;
    this.ruleBadge4 = ruleBadge4;
    this.ruleBadge5 = ruleBadge5;
    this.ruleCombo1 = ruleCombo1;
    this.ruleCombo2 = ruleCombo2;
    this.ruleCombo3 = ruleCombo3;
    this.ruleConvey = ruleConvey;
    this.ruleFlat = ruleFlat;
    this.ruleFrame = ruleFrame;
    this.ruleLoading = ruleLoading;
    this.rulePkBuff = rulePkBuff;
    this.rulePkReward = rulePkReward;
    this.rulePkRewardNotice = rulePkRewardNotice;
    this.rulePkXianshou = rulePkXianshou;
    this.ruleRewardAnchor = ruleRewardAnchor;
    this.ruleRewardUser = ruleRewardUser;
    this.ruleWin = ruleWin;
  }

  /**
   * Returns FrameLayout rather than plain View, narrowing the ViewBinding contract so callers need
   * no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkRankGameRuleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkRankGameRuleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: a non-null parent only lets the inflater build layout params
    // for the root, and attaching is done below so the returned View is the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.pk_rank_game_rule_view, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing ID throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Looks up each child below rootView by ID in a fixed order; the first null leaves the labeled
   * block with id still holding that ID. For example, a layout lacking rule_convey passes the
   * eight badge and combo lookups and then fails on that ID.
   */
  @NonNull
  public static PkRankGameRuleViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block acting as the single exit for every failed lookup; its normal end is never
    // reached because it finishes with a return.
    missingId: {
      id = R.id.rule_badge_1;
      PKRankRuleItemView ruleBadge1 = rootView.findViewById(id);
      if (ruleBadge1 == null) {
        break missingId;
      }

      id = R.id.rule_badge_2;
      PKRankRuleItemView ruleBadge2 = rootView.findViewById(id);
      if (ruleBadge2 == null) {
        break missingId;
      }

      id = R.id.rule_badge_3;
      PKRankRuleItemView ruleBadge3 = rootView.findViewById(id);
      if (ruleBadge3 == null) {
        break missingId;
      }

      id = R.id.rule_badge_4;
      PKRankRuleItemView ruleBadge4 = rootView.findViewById(id);
      if (ruleBadge4 == null) {
        break missingId;
      }

      id = R.id.rule_badge_5;
      PKRankRuleItemView ruleBadge5 = rootView.findViewById(id);
      if (ruleBadge5 == null) {
        break missingId;
      }

      id = R.id.rule_combo_1;
      PKRankRuleItemView ruleCombo1 = rootView.findViewById(id);
      if (ruleCombo1 == null) {
        break missingId;
      }

      id = R.id.rule_combo_2;
      PKRankRuleItemView ruleCombo2 = rootView.findViewById(id);
      if (ruleCombo2 == null) {
        break missingId;
      }

      id = R.id.rule_combo_3;
      PKRankRuleItemView ruleCombo3 = rootView.findViewById(id);
      if (ruleCombo3 == null) {
        break missingId;
      }

      id = R.id.rule_convey;
      PKRankRuleItemView ruleConvey = rootView.findViewById(id);
      if (ruleConvey == null) {
        break missingId;
      }

      id = R.id.rule_flat;
      PKRankRuleItemView ruleFlat = rootView.findViewById(id);
      if (ruleFlat == null) {
        break missingId;
      }

      id = R.id.rule_frame;
      // findViewById infers ScrollView from the assignment, so a view with this ID but another
      // type throws ClassCastException here instead of taking the missing-ID path.
      ScrollView ruleFrame = rootView.findViewById(id);
      if (ruleFrame == null) {
        break missingId;
      }

      id = R.id.rule_loading;
      LoadingView ruleLoading = rootView.findViewById(id);
      if (ruleLoading == null) {
        break missingId;
      }

      id = R.id.rule_pk_buff;
      PKRankRuleItemView rulePkBuff = rootView.findViewById(id);
      if (rulePkBuff == null) {
        break missingId;
      }

      id = R.id.rule_pk_reward;
      PKRankRuleItemView rulePkReward = rootView.findViewById(id);
      if (rulePkReward == null) {
        break missingId;
      }

      id = R.id.rule_pk_reward_notice;
      TextView rulePkRewardNotice = rootView.findViewById(id);
      if (rulePkRewardNotice == null) {
        break missingId;
      }

      id = R.id.rule_pk_xianshou;
      PKRankRuleItemView rulePkXianshou = rootView.findViewById(id);
      if (rulePkXianshou == null) {
        break missingId;
      }

      id = R.id.rule_reward_anchor;
      TextView ruleRewardAnchor = rootView.findViewById(id);
      if (ruleRewardAnchor == null) {
        break missingId;
      }

      id = R.id.rule_reward_user;
      TextView ruleRewardUser = rootView.findViewById(id);
      if (ruleRewardUser == null) {
        break missingId;
      }

      id = R.id.rule_win;
      PKRankRuleItemView ruleWin = rootView.findViewById(id);
      if (ruleWin == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout root is another type; the
      // missing-ID message does not cover that case.
      return new PkRankGameRuleViewBinding((FrameLayout) rootView, ruleBadge1, ruleBadge2,
          ruleBadge3, ruleBadge4, ruleBadge5, ruleCombo1, ruleCombo2, ruleCombo3, ruleConvey,
          ruleFlat, ruleFrame, ruleLoading, rulePkBuff, rulePkReward, rulePkRewardNotice,
          rulePkXianshou, ruleRewardAnchor, ruleRewardUser, ruleWin);
    }
    // Reached only through a break, so id is always the failed lookup; getResourceName turns the
    // number into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
