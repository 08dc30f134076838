/*
 * Binds the views of the fans club panel layout to typed final fields, so callers reach each child
 * without looking it up themselves. Either inflate overload reads the layout resource and hands
 * its root to bind. bind finds every required child by id, casts it to its declared type and
 * passes them all to the private constructor. A binding is therefore only created when every
 * listed view exists; otherwise bind throws, naming the first missing id. The root FrameLayout is
 * stored twice: as rootView, which getRoot returns, and as rlFansClubPanelRoot.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Holds one reference per required view. Instances come only from bind, which checks every lookup
 * for null first, so no field of a built binding is null.
 */
public final class FansClubPanelLayoutBinding implements ViewBinding {
  /**
   * The root of the bound hierarchy. getRoot returns it, and rlFansClubPanelRoot refers to the
   * same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnJoinFansClub;

  @NonNull
  public final FrameLayout flFansClubFansDate;

  @NonNull
  public final FrameLayout flFansClubFansMarchIn;

  @NonNull
  public final FrameLayout flFansClubFansPk;

  @NonNull
  public final FrameLayout flFansClubFansPrivilegeMain;

  @NonNull
  public final FrameLayout flFansClubFansTailLight;

  @NonNull
  public final FrameLayout flFansClubPlayerLevelMain;

  @NonNull
  public final FrameLayout flFansClubRankEnt;

  @NonNull
  public final FrameLayout flFansClubRuleEnt;

  @NonNull
  public final ImageView ivFansClubFansDateIcon;

  @NonNull
  public final ImageView ivFansClubFansMarchInIcon;

  @NonNull
  public final ImageView ivFansClubFansPkIcon;

  @NonNull
  public final ImageView ivFansClubFansPrivilegeLin;

  @NonNull
  public final ImageView ivFansClubFansTailLightIcon;

  /**
   * Declared as CommonAnchorPortraitView rather than ImageView, so bind casts to that class. A
   * layout that gives this id to another view class fails the cast with ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final CommonAnchorPortraitView ivFansClubHeader;

  @NonNull
  public final ImageView ivFansClubHeaderOutter;

  @NonNull
  public final ImageView ivFansClubPlayerLevelLin;

  @NonNull
  public final ImageView ivFansClubRankEnt;

  @NonNull
  public final ImageView ivFansClubRuleEnt;

  @NonNull
  public final ImageView ivPlayerLevelPlayerHeader;

  @NonNull
  public final ImageView ivQuitClub;

  @NonNull
  public final LinearLayout llCurrentMonthRankMain;

  @NonNull
  public final LinearLayout llCurrentMonthScoreMain;

  @NonNull
  public final LinearLayout llFansClubPlayerCountMain;

  @NonNull
  public final X5HLinearLayout llFansClubPrivilege;

  @NonNull
  public final ProgressBar pbMylevelProgress;

  /**
   * Not found by id. bind fills it with the root view itself, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout rlFansClubPanelRoot;

  @NonNull
  public final TextView tvFansClubAnchorNick;

  /**
   * Typed as ChatItemTextView, as is tvPlayerLevelPlayerToPre, so both ids must belong to that
   * class or a subclass in the layout.
   */
  @NonNull
  public final ChatItemTextView tvFansClubDistinstToPre;

  @NonNull
  public final TextView tvFansClubFstq;

  @NonNull
  public final TextView tvFansClubPlayerCountText;

  @NonNull
  public final TextView tvFansClubPlayerCountValue;

  @NonNull
  public final TextView tvFansClubWddj;

  @NonNull
  public final TextView tvPlayerFansLevel;

  @NonNull
  public final TextView tvPlayerLevelPlayerNick;

  @NonNull
  public final ChatItemTextView tvPlayerLevelPlayerToPre;

  @NonNull
  public final TextView tvTotalIntimacy;

  @NonNull
  public final TextView tvcurrentMonthRankText;

  @NonNull
  public final TextView tvcurrentMonthRankValue;

  @NonNull
  public final TextView tvcurrentMonthScoreText;

  @NonNull
  public final TextView tvcurrentMonthScoreValue;

  /**
   * Private and called only from bind after every lookup has succeeded. It stores the arguments
   * without checks and relies on bind for the non-null guarantee.
   */
  private FansClubPanelLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnJoinFansClub, @NonNull FrameLayout flFansClubFansDate,
      @NonNull FrameLayout flFansClubFansMarchIn, @NonNull FrameLayout flFansClubFansPk,
      @NonNull FrameLayout flFansClubFansPrivilegeMain, @NonNull FrameLayout flFansClubFansTailLight,
      @NonNull FrameLayout flFansClubPlayerLevelMain, @NonNull FrameLayout flFansClubRankEnt,
      @NonNull FrameLayout flFansClubRuleEnt, @NonNull ImageView ivFansClubFansDateIcon,
      @NonNull ImageView ivFansClubFansMarchInIcon, @NonNull ImageView ivFansClubFansPkIcon,
      @NonNull ImageView ivFansClubFansPrivilegeLin, @NonNull ImageView ivFansClubFansTailLightIcon,
      @NonNull CommonAnchorPortraitView ivFansClubHeader,
      @NonNull ImageView ivFansClubHeaderOutter, @NonNull ImageView ivFansClubPlayerLevelLin,
      @NonNull ImageView ivFansClubRankEnt, @NonNull ImageView ivFansClubRuleEnt,
      @NonNull ImageView ivPlayerLevelPlayerHeader, @NonNull ImageView ivQuitClub,
      @NonNull LinearLayout llCurrentMonthRankMain,
      @NonNull LinearLayout llCurrentMonthScoreMain,
      @NonNull LinearLayout llFansClubPlayerCountMain, @NonNull X5HLinearLayout llFansClubPrivilege,
      @NonNull ProgressBar pbMylevelProgress, @NonNull FrameLayout rlFansClubPanelRoot,
      @NonNull TextView tvFansClubAnchorNick, @NonNull ChatItemTextView tvFansClubDistinstToPre,
      @NonNull TextView tvFansClubFstq, @NonNull TextView tvFansClubPlayerCountText,
      @NonNull TextView tvFansClubPlayerCountValue, @NonNull TextView tvFansClubWddj,
      @NonNull TextView tvPlayerFansLevel, @NonNull TextView tvPlayerLevelPlayerNick,
      @NonNull ChatItemTextView tvPlayerLevelPlayerToPre, @NonNull TextView tvTotalIntimacy,
      @NonNull TextView tvcurrentMonthRankText, @NonNull TextView tvcurrentMonthRankValue,
      @NonNull TextView tvcurrentMonthScoreText, @NonNull TextView tvcurrentMonthScoreValue) {
    this.rootView = rootView;
    this.btnJoinFansClub = btnJoinFansClub;
    this.flFansClubFansDate = flFansClubFansDate;
    this.flFansClubFansMarchIn = flFansClubFansMarchIn;
    this.flFansClubFansPk = flFansClubFansPk;
    this.flFansClubFansPrivilegeMain = flFansClubFansPrivilegeMain;
    this.flFansClubFansTailLight = flFansClubFansTailLight;
    this.flFansClubPlayerLevelMain = flFansClubPlayerLevelMain;
    this.flFansClubRankEnt = flFansClubRankEnt;
    this.flFansClubRuleEnt = flFansClubRuleEnt;
    this.ivFansClubFansDateIcon = ivFansClubFansDateIcon;
    this.ivFansClubFansMarchInIcon = ivFansClubFansMarchInIcon;
    this.ivFansClubFansPkIcon = ivFansClubFansPkIcon;
    this.ivFansClubFansPrivilegeLin = ivFansClubFansPrivilegeLin;
    this.ivFansClubFansTailLightIcon = ivFansClubFansTailLightIcon;
    this.ivFansClubHeader = ivFansClubHeader;
    this.ivFansClubHeaderOutter = ivFansClubHeaderOutter;
    this.ivFansClubPlayerLevelLin = ivFansClubPlayerLevelLin;
    this.ivFansClubRankEnt = ivFansClubRankEnt;
    this.ivFansClubRuleEnt = ivFansClubRuleEnt;
    this.ivPlayerLevelPlayerHeader = ivPlayerLevelPlayerHeader;
    this.ivQuitClub = ivQuitClub;
    this.llCurrentMonthRankMain = llCurrentMonthRankMain;
    this.llCurrentMonthScoreMain = llCurrentMonthScoreMain;
    this.llFansClubPlayerCountMain = llFansClubPlayerCountMain;
    this.llFansClubPrivilege = llFansClubPrivilege;
    this.pbMylevelProgress = pbMylevelProgress;
    this.rlFansClubPanelRoot = rlFansClubPanelRoot;
    this.tvFansClubAnchorNick = tvFansClubAnchorNick;
    this.tvFansClubDistinstToPre = tvFansClubDistinstToPre;
    this.tvFansClubFstq = tvFansClubFstq;
    this.tvFansClubPlayerCountText = tvFansClubPlayerCountText;
    this.tvFansClubPlayerCountValue = tvFansClubPlayerCountValue;
    this.tvFansClubWddj = tvFansClubWddj;
    this.tvPlayerFansLevel = tvPlayerFansLevel;
    this.tvPlayerLevelPlayerNick = tvPlayerLevelPlayerNick;
    this.tvPlayerLevelPlayerToPre = tvPlayerLevelPlayerToPre;
    this.tvTotalIntimacy = tvTotalIntimacy;
    this.tvcurrentMonthRankText = tvcurrentMonthRankText;
    this.tvcurrentMonthRankValue = tvcurrentMonthRankValue;
    this.tvcurrentMonthScoreText = tvcurrentMonthScoreText;
    this.tvcurrentMonthScoreValue = tvcurrentMonthScoreValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansClubPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are not turned into
    // LayoutParams. The caller must attach the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansClubPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build LayoutParams that
    // match the parent's type. It still returns the layout root itself rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.fans_club_panel_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The root is appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach. If a view is missing, bind throws while the root is already a
    // child of the parent.
    return bind(root);
  }

  @NonNull
  public static FansClubPanelLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup assigns id before searching, and the lookups run in alphabetical order of the
    // field names. If several views are missing, only the first in that order is reported.
    missingId: {
      // For example, if the layout lacks btn_join_fans_club, the very first check breaks out and
      // the error names that id, even if later views are missing too.
      id = R.id.btn_join_fans_club;
      TextView btnJoinFansClub = (TextView) rootView.findViewById(id);
      if (btnJoinFansClub == null) {
        break missingId;
      }

      id = R.id.fl_fans_club_fans_date;
      FrameLayout flFansClubFansDate = (FrameLayout) rootView.findViewById(id);
      if (flFansClubFansDate == null) {
        break missingId;
      }

      id = R.id.fl_fans_club_fans_march_in;
      FrameLayout flFansClubFansMarchIn = (FrameLayout) rootView.findViewById(id);
      if (flFansClubFansMarchIn == null) {
        break missingId;
      }

      id = R.id.fl_fans_club_fans_pk;
      FrameLayout flFansClubFansPk = (FrameLayout) rootView.findViewById(id);
      if (flFansClubFansPk == null) {
        break missingId;
      }

      id = R.id.fl_fans_club_fans_privilege_main;
      FrameLayout flFansClubFansPrivilegeMain = (FrameLayout) rootView.findViewById(id);
      if (flFansClubFansPrivilegeMain == null) {
        break missingId;
      }

      id = R.id.fl_fans_club_fans_tail_light;
      FrameLayout flFansClubFansTailLight = (FrameLayout) rootView.findViewById(id);
      if (flFansClubFansTailLight == null) {
        break missingId;
      }

      id = R.id.fl_fans_club_player_level_main;
      FrameLayout flFansClubPlayerLevelMain = (FrameLayout) rootView.findViewById(id);
      if (flFansClubPlayerLevelMain == null) {
        break missingId;
      }

      id = R.id.fl_fans_club_rank_ent;
      FrameLayout flFansClubRankEnt = (FrameLayout) rootView.findViewById(id);
      if (flFansClubRankEnt == null) {
        break missingId;
      }

      id = R.id.fl_fans_club_rule_ent;
      FrameLayout flFansClubRuleEnt = (FrameLayout) rootView.findViewById(id);
      if (flFansClubRuleEnt == null) {
        break missingId;
      }

      id = R.id.iv_fans_club_fans_date_icon;
      ImageView ivFansClubFansDateIcon = (ImageView) rootView.findViewById(id);
      if (ivFansClubFansDateIcon == null) {
        break missingId;
      }

      id = R.id.iv_fans_club_fans_march_in_icon;
      ImageView ivFansClubFansMarchInIcon = (ImageView) rootView.findViewById(id);
      if (ivFansClubFansMarchInIcon == null) {
        break missingId;
      }

      id = R.id.iv_fans_club_fans_pk_icon;
      ImageView ivFansClubFansPkIcon = (ImageView) rootView.findViewById(id);
      if (ivFansClubFansPkIcon == null) {
        break missingId;
      }

      id = R.id.iv_fans_club_fans_privilege_lin;
      ImageView ivFansClubFansPrivilegeLin = (ImageView) rootView.findViewById(id);
      if (ivFansClubFansPrivilegeLin == null) {
        break missingId;
      }

      id = R.id.iv_fans_club_fans_tail_light_icon;
      ImageView ivFansClubFansTailLightIcon = (ImageView) rootView.findViewById(id);
      if (ivFansClubFansTailLightIcon == null) {
        break missingId;
      }

      id = R.id.iv_fans_club_header;
      // The cast is checked before the null test, so a view with this id but another class raises
      // ClassCastException and never reaches the missing-id message.
      CommonAnchorPortraitView ivFansClubHeader = (CommonAnchorPortraitView) rootView.findViewById(id);
      if (ivFansClubHeader == null) {
        break missingId;
      }

      id = R.id.iv_fans_club_header_outter;
      ImageView ivFansClubHeaderOutter = (ImageView) rootView.findViewById(id);
      if (ivFansClubHeaderOutter == null) {
        break missingId;
      }

      id = R.id.iv_fans_club_player_level_lin;
      ImageView ivFansClubPlayerLevelLin = (ImageView) rootView.findViewById(id);
      if (ivFansClubPlayerLevelLin == null) {
        break missingId;
      }

      id = R.id.iv_fans_club_rank_ent;
      ImageView ivFansClubRankEnt = (ImageView) rootView.findViewById(id);
      if (ivFansClubRankEnt == null) {
        break missingId;
      }

      id = R.id.iv_fans_club_rule_ent;
      ImageView ivFansClubRuleEnt = (ImageView) rootView.findViewById(id);
      if (ivFansClubRuleEnt == null) {
        break missingId;
      }

      id = R.id.iv_player_level_player_header;
      ImageView ivPlayerLevelPlayerHeader = (ImageView) rootView.findViewById(id);
      if (ivPlayerLevelPlayerHeader == null) {
        break missingId;
      }

      id = R.id.iv_quit_club;
      ImageView ivQuitClub = (ImageView) rootView.findViewById(id);
      if (ivQuitClub == null) {
        break missingId;
      }

      id = R.id.ll_current_month_rank_main;
      LinearLayout llCurrentMonthRankMain = (LinearLayout) rootView.findViewById(id);
      if (llCurrentMonthRankMain == null) {
        break missingId;
      }

      id = R.id.ll_current_month_score_main;
      LinearLayout llCurrentMonthScoreMain = (LinearLayout) rootView.findViewById(id);
      if (llCurrentMonthScoreMain == null) {
        break missingId;
      }

      id = R.id.ll_fans_club_player_count_main;
      LinearLayout llFansClubPlayerCountMain = (LinearLayout) rootView.findViewById(id);
      if (llFansClubPlayerCountMain == null) {
        break missingId;
      }

      id = R.id.ll_fans_club_privilege;
      // The cast needs the layout to use X5HLinearLayout or a subclass for this id, not a plain
      // LinearLayout.
      X5HLinearLayout llFansClubPrivilege = (X5HLinearLayout) rootView.findViewById(id);
      if (llFansClubPrivilege == null) {
        break missingId;
      }

      id = R.id.pb_mylevel_progress;
      ProgressBar pbMylevelProgress = (ProgressBar) rootView.findViewById(id);
      if (pbMylevelProgress == null) {
        break missingId;
      }

      // Taken from rootView directly, with no id lookup and no null check. The cast throws
      // ClassCastException if the root is not a FrameLayout, and this happens before the remaining
      // tv lookups run.
      FrameLayout rlFansClubPanelRoot = (FrameLayout) rootView;

      id = R.id.tv_fans_club_anchor_nick;
      TextView tvFansClubAnchorNick = (TextView) rootView.findViewById(id);
      if (tvFansClubAnchorNick == null) {
        break missingId;
      }

      id = R.id.tv_fans_club_distinst_to_pre;
      ChatItemTextView tvFansClubDistinstToPre = (ChatItemTextView) rootView.findViewById(id);
      if (tvFansClubDistinstToPre == null) {
        break missingId;
      }

      id = R.id.tv_fans_club_fstq;
      TextView tvFansClubFstq = (TextView) rootView.findViewById(id);
      if (tvFansClubFstq == null) {
        break missingId;
      }

      id = R.id.tv_fans_club_player_count_text;
      TextView tvFansClubPlayerCountText = (TextView) rootView.findViewById(id);
      if (tvFansClubPlayerCountText == null) {
        break missingId;
      }

      id = R.id.tv_fans_club_player_count_value;
      TextView tvFansClubPlayerCountValue = (TextView) rootView.findViewById(id);
      if (tvFansClubPlayerCountValue == null) {
        break missingId;
      }

      id = R.id.tv_fans_club_wddj;
      TextView tvFansClubWddj = (TextView) rootView.findViewById(id);
      if (tvFansClubWddj == null) {
        break missingId;
      }

      id = R.id.tv_player_fans_level;
      TextView tvPlayerFansLevel = (TextView) rootView.findViewById(id);
      if (tvPlayerFansLevel == null) {
        break missingId;
      }

      id = R.id.tv_player_level_player_nick;
      TextView tvPlayerLevelPlayerNick = (TextView) rootView.findViewById(id);
      if (tvPlayerLevelPlayerNick == null) {
        break missingId;
      }

      id = R.id.tv_player_level_player_to_pre;
      ChatItemTextView tvPlayerLevelPlayerToPre = (ChatItemTextView) rootView.findViewById(id);
      if (tvPlayerLevelPlayerToPre == null) {
        break missingId;
      }

      id = R.id.tv_total_intimacy;
      TextView tvTotalIntimacy = (TextView) rootView.findViewById(id);
      if (tvTotalIntimacy == null) {
        break missingId;
      }

      id = R.id.tvcurrent_month_rank_text;
      TextView tvcurrentMonthRankText = (TextView) rootView.findViewById(id);
      if (tvcurrentMonthRankText == null) {
        break missingId;
      }

      id = R.id.tvcurrent_month_rank_value;
      TextView tvcurrentMonthRankValue = (TextView) rootView.findViewById(id);
      if (tvcurrentMonthRankValue == null) {
        break missingId;
      }

      id = R.id.tvcurrent_month_score_text;
      TextView tvcurrentMonthScoreText = (TextView) rootView.findViewById(id);
      if (tvcurrentMonthScoreText == null) {
        break missingId;
      }

      id = R.id.tvcurrent_month_score_value;
      TextView tvcurrentMonthScoreValue = (TextView) rootView.findViewById(id);
      if (tvcurrentMonthScoreValue == null) {
        break missingId;
      }

      // Reached only when every check has passed. rootView is cast again for the first parameter,
      // so it and rlFansClubPanelRoot are the same object.
      return new FansClubPanelLayoutBinding((FrameLayout) rootView, btnJoinFansClub,
          flFansClubFansDate, flFansClubFansMarchIn, flFansClubFansPk, flFansClubFansPrivilegeMain,
          flFansClubFansTailLight, flFansClubPlayerLevelMain, flFansClubRankEnt, flFansClubRuleEnt,
          ivFansClubFansDateIcon, ivFansClubFansMarchInIcon, ivFansClubFansPkIcon,
          ivFansClubFansPrivilegeLin, ivFansClubFansTailLightIcon, ivFansClubHeader,
          ivFansClubHeaderOutter, ivFansClubPlayerLevelLin, ivFansClubRankEnt, ivFansClubRuleEnt,
          ivPlayerLevelPlayerHeader, ivQuitClub, llCurrentMonthRankMain, llCurrentMonthScoreMain,
          llFansClubPlayerCountMain, llFansClubPrivilege, pbMylevelProgress, rlFansClubPanelRoot,
          tvFansClubAnchorNick, tvFansClubDistinstToPre, tvFansClubFstq, tvFansClubPlayerCountText,
          tvFansClubPlayerCountValue, tvFansClubWddj, tvPlayerFansLevel, tvPlayerLevelPlayerNick,
          tvPlayerLevelPlayerToPre, tvTotalIntimacy, tvcurrentMonthRankText,
          tvcurrentMonthRankValue, tvcurrentMonthScoreText, tvcurrentMonthScoreValue);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // form, so the message names the resource rather than a raw number. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. The exception also propagates out of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
