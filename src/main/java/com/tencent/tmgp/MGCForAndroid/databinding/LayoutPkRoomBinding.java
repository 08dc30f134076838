/*
 * Wraps an inflated layout_pk_room view tree and gives typed access to thirty-two of its
 * descendant views through public final fields, plus the root through getRoot. Either inflate
 * overload builds the tree from R.layout.layout_pk_room and hands the root to bind, or a caller
 * passes an existing root straight to bind. bind looks up each view by its R.id in a fixed order
 * and constructs the object only after every lookup succeeds, so an instance never holds a null
 * field. The first failed lookup ends the search and is reported as a NullPointerException naming
 * that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.video.MarqueeTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class LayoutPkRoomBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to FrameLayout, so the
   * layout's top-level element must be a FrameLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout flCountdownArea;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final FrameLayout flXianshouTips;

  @NonNull
  public final ImageView ivCountdown;

  @NonNull
  public final ImageView ivPkresultLeft;

  @NonNull
  public final ImageView ivPkresultRight;

  @NonNull
  public final ImageView ivXianshouLeft;

  @NonNull
  public final ImageView ivXianshouRight;

  @NonNull
  public final LinearLayout llPkState;

  @NonNull
  public final LinearLayout llPunish;

  /**
   * Declared as RelativeLayout although it shares the ll prefix of the LinearLayout fields; bind
   * reads it with this type, so code using it must treat it as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llTeamAndPunish;

  /**
   * Both RecyclerViews are only located here; nothing in this class sets an adapter or layout
   * manager, so callers must configure them before items can appear.
   */
  @NonNull
  public final RecyclerView rcvPkLeftteamContainer;

  @NonNull
  public final RecyclerView rcvPkRightteamContainer;

  @NonNull
  public final RelativeLayout rlLeftDuanwei;

  @NonNull
  public final RelativeLayout rlPkRankGameUi;

  @NonNull
  public final RelativeLayout rlPkresultMain;

  @NonNull
  public final RelativeLayout rlPunish;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final RelativeLayout rlRightDuanwei;

  @NonNull
  public final TextView tvPkCoutdown;

  @NonNull
  public final TextView tvPkState;

  @NonNull
  public final TextView tvPkValueLeft;

  @NonNull
  public final TextView tvPkValueRight;

  /**
   * Typed as the project's MarqueeTextView, so tv_punish_content in the layout must be that class
   * and not a plain TextView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvPunishContent;

  /**
   * Holds an ImageView despite the tv prefix, so it takes images, not text.
   */
  @NonNull
  public final ImageView tvResultMiddle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView txtLeftDuanwei;

  @NonNull
  public final TextView txtLeftLiansheng;

  @NonNull
  public final TextView txtRightDuanwei;

  @NonNull
  public final TextView txtRightLiansheng;

  private LayoutPkRoomBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fl,
      @NonNull FrameLayout flCountdownArea, @NonNull FrameLayout flLeft,
      @NonNull FrameLayout flRight, @NonNull FrameLayout flXianshouTips,
      @NonNull ImageView ivCountdown, @NonNull ImageView ivPkresultLeft,
      @NonNull ImageView ivPkresultRight, @NonNull ImageView ivXianshouLeft,
      @NonNull ImageView ivXianshouRight, @NonNull LinearLayout llPkState,
      @NonNull LinearLayout llPunish, @NonNull RelativeLayout llTeamAndPunish,
      @NonNull RecyclerView rcvPkLeftteamContainer, @NonNull RecyclerView rcvPkRightteamContainer,
      @NonNull RelativeLayout rlLeftDuanwei, @NonNull RelativeLayout rlPkRankGameUi,
      @NonNull RelativeLayout rlPkresultMain, @NonNull RelativeLayout rlPunish,
      @NonNull RelativeLayout rlResult, @NonNull RelativeLayout rlRightDuanwei,
      @NonNull TextView tvPkCoutdown, @NonNull TextView tvPkState, @NonNull TextView tvPkValueLeft,
      @NonNull TextView tvPkValueRight, @NonNull MarqueeTextView tvPunishContent,
      @NonNull ImageView tvResultMiddle, @NonNull TextView tvTips, @NonNull TextView txtLeftDuanwei,
      @NonNull TextView txtLeftLiansheng, @NonNull TextView txtRightDuanwei,
      @NonNull TextView txtRightLiansheng) {
    this.rootView = rootView;
    this.fl = fl;
    this.flCountdownArea = flCountdownArea;
    this.flLeft = flLeft;
    this.flRight = flRight;
    this.flXianshouTips = flXianshouTips;
    this.ivCountdown = ivCountdown;
    this.ivPkresultLeft = ivPkresultLeft;
    this.ivPkresultRight = ivPkresultRight;
    this.ivXianshouLeft = ivXianshouLeft;
    this.ivXianshouRight = ivXianshouRight;
    this.llPkState = llPkState;
    this.llPunish = llPunish;
    this.llTeamAndPunish = llTeamAndPunish;
    this.rcvPkLeftteamContainer = rcvPkLeftteamContainer;
    this.rcvPkRightteamContainer = rcvPkRightteamContainer;
    this.rlLeftDuanwei = rlLeftDuanwei;
    this.rlPkRankGameUi = rlPkRankGameUi;
    this.rlPkresultMain = rlPkresultMain;
    this.rlPunish = rlPunish;
    this.rlResult = rlResult;
    this.rlRightDuanwei = rlRightDuanwei;
    this.tvPkCoutdown = tvPkCoutdown;
    this.tvPkState = tvPkState;
    this.tvPkValueLeft = tvPkValueLeft;
    this.tvPkValueRight = tvPkValueRight;
    this.tvPunishContent = tvPunishContent;
    this.tvResultMiddle = tvResultMiddle;
    this.tvTips = tvTips;
    this.txtLeftDuanwei = txtLeftDuanwei;
    this.txtLeftLiansheng = txtLeftLiansheng;
    this.txtRightDuanwei = txtRightDuanwei;
    this.txtRightLiansheng = txtRightLiansheng;
  }

  /**
   * Returns the same FrameLayout that bind received; after the one-argument inflate it has no
   * parent until the caller attaches it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, LayoutInflater ignores the
   * root's layout_ attributes from the XML, and the caller must attach getRoot itself.
   */
  @NonNull
  public static LayoutPkRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only supplies layout params for the
   * root; attaching is done here with addView, before bind runs, so a failed bind still leaves the
   * root added to the parent.
   */
  @NonNull
  public static LayoutPkRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pk_room, parent, false);
    // A true attachToParent needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all thirty-two views are found under rootView.
   */
  @NonNull
  public static LayoutPkRoomBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below, skipping the
    // remaining lookups and the constructor; only the return at its end leaves the method
    // normally.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.fl_countdown_area;
      FrameLayout flCountdownArea = rootView.findViewById(id);
      if (flCountdownArea == null) {
        break missingId;
      }

      id = R.id.fl_left;
      FrameLayout flLeft = rootView.findViewById(id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = rootView.findViewById(id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.fl_xianshou_tips;
      FrameLayout flXianshouTips = rootView.findViewById(id);
      if (flXianshouTips == null) {
        break missingId;
      }

      id = R.id.iv_countdown;
      ImageView ivCountdown = rootView.findViewById(id);
      if (ivCountdown == null) {
        break missingId;
      }

      id = R.id.iv_pkresult_left;
      ImageView ivPkresultLeft = rootView.findViewById(id);
      if (ivPkresultLeft == null) {
        break missingId;
      }

      id = R.id.iv_pkresult_right;
      ImageView ivPkresultRight = rootView.findViewById(id);
      if (ivPkresultRight == null) {
        break missingId;
      }

      id = R.id.iv_xianshou_left;
      ImageView ivXianshouLeft = rootView.findViewById(id);
      if (ivXianshouLeft == null) {
        break missingId;
      }

      id = R.id.iv_xianshou_right;
      ImageView ivXianshouRight = rootView.findViewById(id);
      if (ivXianshouRight == null) {
        break missingId;
      }

      id = R.id.ll_pk_state;
      LinearLayout llPkState = rootView.findViewById(id);
      if (llPkState == null) {
        break missingId;
      }

      id = R.id.ll_punish;
      LinearLayout llPunish = rootView.findViewById(id);
      if (llPunish == null) {
        break missingId;
      }

      // findViewById casts to the declared type on assignment, so a view of the wrong class throws
      // ClassCastException here instead of reaching the missing-id path.
      id = R.id.ll_team_and_punish;
      RelativeLayout llTeamAndPunish = rootView.findViewById(id);
      if (llTeamAndPunish == null) {
        break missingId;
      }

      id = R.id.rcv_pk_leftteam_container;
      RecyclerView rcvPkLeftteamContainer = rootView.findViewById(id);
      if (rcvPkLeftteamContainer == null) {
        break missingId;
      }

      id = R.id.rcv_pk_rightteam_container;
      RecyclerView rcvPkRightteamContainer = rootView.findViewById(id);
      if (rcvPkRightteamContainer == null) {
        break missingId;
      }

      id = R.id.rl_left_duanwei;
      RelativeLayout rlLeftDuanwei = rootView.findViewById(id);
      if (rlLeftDuanwei == null) {
        break missingId;
      }

      id = R.id.rl_pk_rank_game_ui;
      RelativeLayout rlPkRankGameUi = rootView.findViewById(id);
      if (rlPkRankGameUi == null) {
        break missingId;
      }

      id = R.id.rl_pkresult_main;
      RelativeLayout rlPkresultMain = rootView.findViewById(id);
      if (rlPkresultMain == null) {
        break missingId;
      }

      id = R.id.rl_punish;
      RelativeLayout rlPunish = rootView.findViewById(id);
      if (rlPunish == null) {
        break missingId;
      }

      id = R.id.rl_result;
      RelativeLayout rlResult = rootView.findViewById(id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.rl_right_duanwei;
      RelativeLayout rlRightDuanwei = rootView.findViewById(id);
      if (rlRightDuanwei == null) {
        break missingId;
      }

      id = R.id.tv_pk_coutdown;
      TextView tvPkCoutdown = rootView.findViewById(id);
      if (tvPkCoutdown == null) {
        break missingId;
      }

      id = R.id.tv_pk_state;
      TextView tvPkState = rootView.findViewById(id);
      if (tvPkState == null) {
        break missingId;
      }

      id = R.id.tv_pk_value_left;
      TextView tvPkValueLeft = rootView.findViewById(id);
      if (tvPkValueLeft == null) {
        break missingId;
      }

      id = R.id.tv_pk_value_right;
      TextView tvPkValueRight = rootView.findViewById(id);
      if (tvPkValueRight == null) {
        break missingId;
      }

      id = R.id.tv_punish_content;
      MarqueeTextView tvPunishContent = rootView.findViewById(id);
      if (tvPunishContent == null) {
        break missingId;
      }

      id = R.id.tv_result_middle;
      ImageView tvResultMiddle = rootView.findViewById(id);
      if (tvResultMiddle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.txt_left_duanwei;
      TextView txtLeftDuanwei = rootView.findViewById(id);
      if (txtLeftDuanwei == null) {
        break missingId;
      }

      id = R.id.txt_left_liansheng;
      TextView txtLeftLiansheng = rootView.findViewById(id);
      if (txtLeftLiansheng == null) {
        break missingId;
      }

      id = R.id.txt_right_duanwei;
      TextView txtRightDuanwei = rootView.findViewById(id);
      if (txtRightDuanwei == null) {
        break missingId;
      }

      id = R.id.txt_right_liansheng;
      TextView txtRightLiansheng = rootView.findViewById(id);
      if (txtRightLiansheng == null) {
        break missingId;
      }

      // Every local is non-null here; the root cast throws ClassCastException if the top element
      // is not a FrameLayout, which the missing-id path does not catch.
      return new LayoutPkRoomBinding((FrameLayout) rootView, fl, flCountdownArea, flLeft, flRight,
          flXianshouTips, ivCountdown, ivPkresultLeft, ivPkresultRight, ivXianshouLeft,
          ivXianshouRight, llPkState, llPunish, llTeamAndPunish, rcvPkLeftteamContainer,
          rcvPkRightteamContainer, rlLeftDuanwei, rlPkRankGameUi, rlPkresultMain, rlPunish, rlResult,
          rlRightDuanwei, tvPkCoutdown, tvPkState, tvPkValueLeft, tvPkValueRight, tvPunishContent,
          tvResultMiddle, tvTips, txtLeftDuanwei, txtLeftLiansheng, txtRightDuanwei,
          txtRightLiansheng);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry; if
    // tv_pk_state were absent, the message would end with :id/tv_pk_state.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although nothing was dereferenced, so callers handling a
    // missing view must catch that type; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
