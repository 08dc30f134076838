/*
 * Gives code typed, non-null references to the views of R.layout.new_player_base_card_layout, so
 * callers need no findViewById calls of their own. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up each required id in a fixed order, casts each result to its
 * field type, and passes them all to the private constructor. The instance holds only final
 * references, so one binding stays tied to the one tree it was built from. A missing id stops bind
 * with a NullPointerException that names that id.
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

/**
 * Every public field is final and comes from bind, which checks each view before construction, so
 * no field is ever null after a binding exists.
 */
public final class NewPlayerBaseCardLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so a layout whose root is another
   * type fails in bind with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bgViewContainer;

  @NonNull
  public final TextView btnChatban;

  @NonNull
  public final TextView btnCloseRight;

  @NonNull
  public final TextView btnKeepSlience;

  @NonNull
  public final TextView btnKickplayer;

  @NonNull
  public final TextView btnPlayerChat1;

  @NonNull
  public final TextView btnPlayerChat2;

  @NonNull
  public final TextView btnPlayerHomepage;

  @NonNull
  public final TextView btnToPlayerHomepage;

  @NonNull
  public final ImageView ivAdvanceNickname;

  @NonNull
  public final StrokeTextView ivContributeIcon;

  @NonNull
  public final ImageView ivGuardIcon;

  @NonNull
  public final ImageView ivSexIcon;

  @NonNull
  public final ImageView ivVipLevelIcon;

  @NonNull
  public final StrokeTextView ivVoiceWealthIcon;

  @NonNull
  public final StrokeTextView ivWealthIcon;

  @NonNull
  public final LinearLayout llBootomView;

  @NonNull
  public final LinearLayout llNameAndSexParent;

  @NonNull
  public final LinearLayout llPlayerDetailInfo;

  @NonNull
  public final LinearLayout lnVideoTxt;

  @NonNull
  public final LinearLayout lnVoiceTxt;

  @NonNull
  public final ImageView playerCardHeaderIcon;

  @NonNull
  public final ImageView playerCardHeaderIconBg;

  @NonNull
  public final RelativeLayout rlBootomView;

  @NonNull
  public final RelativeLayout rlCardHeaderContainor;

  @NonNull
  public final RelativeLayout rlCardInfoContainer;

  @NonNull
  public final RelativeLayout rlCloseRight;

  @NonNull
  public final RelativeLayout rlGuardContainer;

  @NonNull
  public final RelativeLayout rlPlayerCardInfo;

  /**
   * Same object as rootView: bind takes it from the root itself rather than by id lookup, so it
   * can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlVipContainer;

  @NonNull
  public final StrokeTextView stvPalyerLevel;

  @NonNull
  public final TextView tvGuardText;

  @NonNull
  public final TextView tvIsadmin;

  @NonNull
  public final TextView tvPalyercard;

  @NonNull
  public final TextView tvPersonalSignature;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvVipLevelState;

  @NonNull
  public final TextView tvVipLevelText;

  @NonNull
  public final TextView tvVoiceWealthText;

  @NonNull
  public final TextView tvWealthText;

  @NonNull
  public final View viewDividingLine;

  @NonNull
  public final View viewKeepSilenceDividingLine;

  @NonNull
  public final View viewPrivateChatDividingLine;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself only stores them.
   */
  private NewPlayerBaseCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View bgViewContainer, @NonNull TextView btnChatban, @NonNull TextView btnCloseRight,
      @NonNull TextView btnKeepSlience, @NonNull TextView btnKickplayer,
      @NonNull TextView btnPlayerChat1, @NonNull TextView btnPlayerChat2,
      @NonNull TextView btnPlayerHomepage, @NonNull TextView btnToPlayerHomepage,
      @NonNull ImageView ivAdvanceNickname, @NonNull StrokeTextView ivContributeIcon,
      @NonNull ImageView ivGuardIcon, @NonNull ImageView ivSexIcon,
      @NonNull ImageView ivVipLevelIcon, @NonNull StrokeTextView ivVoiceWealthIcon,
      @NonNull StrokeTextView ivWealthIcon, @NonNull LinearLayout llBootomView,
      @NonNull LinearLayout llNameAndSexParent, @NonNull LinearLayout llPlayerDetailInfo,
      @NonNull LinearLayout lnVideoTxt, @NonNull LinearLayout lnVoiceTxt,
      @NonNull ImageView playerCardHeaderIcon, @NonNull ImageView playerCardHeaderIconBg,
      @NonNull RelativeLayout rlBootomView, @NonNull RelativeLayout rlCardHeaderContainor,
      @NonNull RelativeLayout rlCardInfoContainer, @NonNull RelativeLayout rlCloseRight,
      @NonNull RelativeLayout rlGuardContainer, @NonNull RelativeLayout rlPlayerCardInfo,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlVipContainer,
      @NonNull StrokeTextView stvPalyerLevel, @NonNull TextView tvGuardText,
      @NonNull TextView tvIsadmin, @NonNull TextView tvPalyercard,
      @NonNull TextView tvPersonalSignature, @NonNull TextView tvPlayerName,
      @NonNull TextView tvVipLevelState, @NonNull TextView tvVipLevelText,
      @NonNull TextView tvVoiceWealthText, @NonNull TextView tvWealthText,
      @NonNull View viewDividingLine, @NonNull View viewKeepSilenceDividingLine,
      @NonNull View viewPrivateChatDividingLine) {
    this.rootView = rootView;
    this.bgViewContainer = bgViewContainer;
    this.btnChatban = btnChatban;
    this.btnCloseRight = btnCloseRight;
    this.btnKeepSlience = btnKeepSlience;
    this.btnKickplayer = btnKickplayer;
    this.btnPlayerChat1 = btnPlayerChat1;
    this.btnPlayerChat2 = btnPlayerChat2;
    this.btnPlayerHomepage = btnPlayerHomepage;
    this.btnToPlayerHomepage = btnToPlayerHomepage;
    this.ivAdvanceNickname = ivAdvanceNickname;
    this.ivContributeIcon = ivContributeIcon;
    this.ivGuardIcon = ivGuardIcon;
    this.ivSexIcon = ivSexIcon;
    this.ivVipLevelIcon = ivVipLevelIcon;
    this.ivVoiceWealthIcon = ivVoiceWealthIcon;
    this.ivWealthIcon = ivWealthIcon;
    this.llBootomView = llBootomView;
    this.llNameAndSexParent = llNameAndSexParent;
    this.llPlayerDetailInfo = llPlayerDetailInfo;
    this.lnVideoTxt = lnVideoTxt;
    this.lnVoiceTxt = lnVoiceTxt;
    this.playerCardHeaderIcon = playerCardHeaderIcon;
    this.playerCardHeaderIconBg = playerCardHeaderIconBg;
    this.rlBootomView = rlBootomView;
    this.rlCardHeaderContainor = rlCardHeaderContainor;
    this.rlCardInfoContainer = rlCardInfoContainer;
    this.rlCloseRight = rlCloseRight;
    this.rlGuardContainer = rlGuardContainer;
    this.rlPlayerCardInfo = rlPlayerCardInfo;
    this.rlRoot = rlRoot;
    this.rlVipContainer = rlVipContainer;
    this.stvPalyerLevel = stvPalyerLevel;
    this.tvGuardText = tvGuardText;
    this.tvIsadmin = tvIsadmin;
    this.tvPalyercard = tvPalyercard;
    this.tvPersonalSignature = tvPersonalSignature;
    this.tvPlayerName = tvPlayerName;
    this.tvVipLevelState = tvVipLevelState;
    this.tvVipLevelText = tvVipLevelText;
    this.tvVoiceWealthText = tvVoiceWealthText;
    this.tvWealthText = tvWealthText;
    this.viewDividingLine = viewDividingLine;
    this.viewKeepSilenceDividingLine = viewKeepSilenceDividingLine;
    this.viewPrivateChatDividingLine = viewPrivateChatDividingLine;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root as that
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes take effect only once the caller adds it to a container.
   */
  @NonNull
  public static NewPlayerBaseCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static NewPlayerBaseCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams that match the
    // parent's type without adding the view; adding is done in the next step, and only when asked.
    View root = inflater.inflate(R.layout.new_player_base_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a RelativeLayout holding these ids;
   * findViewById searches the root and all its descendants, so the views may sit at any depth.
   */
  @NonNull
  public static NewPlayerBaseCardLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.bg_view_container;
      View bgViewContainer = rootView.findViewById(id);
      if (bgViewContainer == null) {
        break missingId;
      }

      // Each lookup assigns id before calling findViewById, so on break the variable holds exactly
      // the failing id; for example, if btn_chatban is absent, id still equals R.id.btn_chatban
      // when control reaches the message step.
      id = R.id.btn_chatban;
      // If the id exists but belongs to a view of another type, the cast throws ClassCastException
      // rather than the missing-view error.
      TextView btnChatban = (TextView) rootView.findViewById(id);
      if (btnChatban == null) {
        break missingId;
      }

      id = R.id.btn_close_right;
      TextView btnCloseRight = (TextView) rootView.findViewById(id);
      if (btnCloseRight == null) {
        break missingId;
      }

      id = R.id.btn_keep_slience;
      TextView btnKeepSlience = (TextView) rootView.findViewById(id);
      if (btnKeepSlience == null) {
        break missingId;
      }

      id = R.id.btn_kickplayer;
      TextView btnKickplayer = (TextView) rootView.findViewById(id);
      if (btnKickplayer == null) {
        break missingId;
      }

      id = R.id.btn_player_chat1;
      TextView btnPlayerChat1 = (TextView) rootView.findViewById(id);
      if (btnPlayerChat1 == null) {
        break missingId;
      }

      id = R.id.btn_player_chat2;
      TextView btnPlayerChat2 = (TextView) rootView.findViewById(id);
      if (btnPlayerChat2 == null) {
        break missingId;
      }

      id = R.id.btn_player_homepage;
      TextView btnPlayerHomepage = (TextView) rootView.findViewById(id);
      if (btnPlayerHomepage == null) {
        break missingId;
      }

      id = R.id.btn_to_player_homepage;
      TextView btnToPlayerHomepage = (TextView) rootView.findViewById(id);
      if (btnToPlayerHomepage == null) {
        break missingId;
      }

      id = R.id.iv_advance_nickname;
      ImageView ivAdvanceNickname = (ImageView) rootView.findViewById(id);
      if (ivAdvanceNickname == null) {
        break missingId;
      }

      id = R.id.iv_contribute_icon;
      // Cast to StrokeTextView, so the layout must declare that class for this id; the same holds
      // for the other StrokeTextView lookups below.
      StrokeTextView ivContributeIcon = (StrokeTextView) rootView.findViewById(id);
      if (ivContributeIcon == null) {
        break missingId;
      }

      id = R.id.iv_guard_icon;
      ImageView ivGuardIcon = (ImageView) rootView.findViewById(id);
      if (ivGuardIcon == null) {
        break missingId;
      }

      id = R.id.iv_sex_icon;
      ImageView ivSexIcon = (ImageView) rootView.findViewById(id);
      if (ivSexIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_level_icon;
      ImageView ivVipLevelIcon = (ImageView) rootView.findViewById(id);
      if (ivVipLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_voice_wealth_icon;
      StrokeTextView ivVoiceWealthIcon = (StrokeTextView) rootView.findViewById(id);
      if (ivVoiceWealthIcon == null) {
        break missingId;
      }

      id = R.id.iv_wealth_icon;
      StrokeTextView ivWealthIcon = (StrokeTextView) rootView.findViewById(id);
      if (ivWealthIcon == null) {
        break missingId;
      }

      // Lookups run in field order, and that order decides which id is reported when several are
      // missing at once.
      id = R.id.ll_bootom_view;
      LinearLayout llBootomView = (LinearLayout) rootView.findViewById(id);
      if (llBootomView == null) {
        break missingId;
      }

      id = R.id.ll_name_and_sex_parent;
      LinearLayout llNameAndSexParent = (LinearLayout) rootView.findViewById(id);
      if (llNameAndSexParent == null) {
        break missingId;
      }

      id = R.id.ll_player_detail_info;
      LinearLayout llPlayerDetailInfo = (LinearLayout) rootView.findViewById(id);
      if (llPlayerDetailInfo == null) {
        break missingId;
      }

      id = R.id.ln_video_txt;
      LinearLayout lnVideoTxt = (LinearLayout) rootView.findViewById(id);
      if (lnVideoTxt == null) {
        break missingId;
      }

      id = R.id.ln_voice_txt;
      LinearLayout lnVoiceTxt = (LinearLayout) rootView.findViewById(id);
      if (lnVoiceTxt == null) {
        break missingId;
      }

      id = R.id.player_card_header_icon;
      ImageView playerCardHeaderIcon = (ImageView) rootView.findViewById(id);
      if (playerCardHeaderIcon == null) {
        break missingId;
      }

      id = R.id.player_card_header_icon_bg;
      ImageView playerCardHeaderIconBg = (ImageView) rootView.findViewById(id);
      if (playerCardHeaderIconBg == null) {
        break missingId;
      }

      id = R.id.rl_bootom_view;
      RelativeLayout rlBootomView = (RelativeLayout) rootView.findViewById(id);
      if (rlBootomView == null) {
        break missingId;
      }

      id = R.id.rl_card_header_containor;
      RelativeLayout rlCardHeaderContainor = (RelativeLayout) rootView.findViewById(id);
      if (rlCardHeaderContainor == null) {
        break missingId;
      }

      id = R.id.rl_card_info_container;
      RelativeLayout rlCardInfoContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlCardInfoContainer == null) {
        break missingId;
      }

      id = R.id.rl_close_right;
      RelativeLayout rlCloseRight = (RelativeLayout) rootView.findViewById(id);
      if (rlCloseRight == null) {
        break missingId;
      }

      id = R.id.rl_guard_container;
      RelativeLayout rlGuardContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlGuardContainer == null) {
        break missingId;
      }

      id = R.id.rl_player_card_info;
      RelativeLayout rlPlayerCardInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlPlayerCardInfo == null) {
        break missingId;
      }

      // A plain cast with no lookup and no null check; a root of another type throws
      // ClassCastException here, after every earlier id has been found.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_vip_container;
      RelativeLayout rlVipContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlVipContainer == null) {
        break missingId;
      }

      id = R.id.stv_palyer_level;
      StrokeTextView stvPalyerLevel = (StrokeTextView) rootView.findViewById(id);
      if (stvPalyerLevel == null) {
        break missingId;
      }

      id = R.id.tv_guard_text;
      TextView tvGuardText = (TextView) rootView.findViewById(id);
      if (tvGuardText == null) {
        break missingId;
      }

      id = R.id.tv_isadmin;
      TextView tvIsadmin = (TextView) rootView.findViewById(id);
      if (tvIsadmin == null) {
        break missingId;
      }

      id = R.id.tv_palyercard;
      TextView tvPalyercard = (TextView) rootView.findViewById(id);
      if (tvPalyercard == null) {
        break missingId;
      }

      id = R.id.tv_personal_signature;
      TextView tvPersonalSignature = (TextView) rootView.findViewById(id);
      if (tvPersonalSignature == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      TextView tvPlayerName = (TextView) rootView.findViewById(id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_vip_level_state;
      TextView tvVipLevelState = (TextView) rootView.findViewById(id);
      if (tvVipLevelState == null) {
        break missingId;
      }

      id = R.id.tv_vip_level_text;
      TextView tvVipLevelText = (TextView) rootView.findViewById(id);
      if (tvVipLevelText == null) {
        break missingId;
      }

      id = R.id.tv_voice_wealth_text;
      TextView tvVoiceWealthText = (TextView) rootView.findViewById(id);
      if (tvVoiceWealthText == null) {
        break missingId;
      }

      id = R.id.tv_wealth_text;
      TextView tvWealthText = (TextView) rootView.findViewById(id);
      if (tvWealthText == null) {
        break missingId;
      }

      // These lookups keep the plain View type and need no cast, so they can fail only by being
      // absent.
      id = R.id.view_dividing_line;
      View viewDividingLine = rootView.findViewById(id);
      if (viewDividingLine == null) {
        break missingId;
      }

      id = R.id.view_keep_silence_dividing_line;
      View viewKeepSilenceDividingLine = rootView.findViewById(id);
      if (viewKeepSilenceDividingLine == null) {
        break missingId;
      }

      id = R.id.view_private_chat_dividing_line;
      View viewPrivateChatDividingLine = rootView.findViewById(id);
      if (viewPrivateChatDividingLine == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root cast here cannot fail, because
      // the same cast already passed for rlRoot.
      return new NewPlayerBaseCardLayoutBinding((RelativeLayout) rootView, bgViewContainer,
          btnChatban, btnCloseRight, btnKeepSlience, btnKickplayer, btnPlayerChat1, btnPlayerChat2,
          btnPlayerHomepage, btnToPlayerHomepage, ivAdvanceNickname, ivContributeIcon, ivGuardIcon,
          ivSexIcon, ivVipLevelIcon, ivVoiceWealthIcon, ivWealthIcon, llBootomView,
          llNameAndSexParent, llPlayerDetailInfo, lnVideoTxt, lnVoiceTxt, playerCardHeaderIcon,
          playerCardHeaderIconBg, rlBootomView, rlCardHeaderContainor, rlCardInfoContainer,
          rlCloseRight, rlGuardContainer, rlPlayerCardInfo, rlRoot, rlVipContainer, stvPalyerLevel,
          tvGuardText, tvIsadmin, tvPalyercard, tvPersonalSignature, tvPlayerName, tvVipLevelState,
          tvVipLevelText, tvVoiceWealthText, tvWealthText, viewDividingLine,
          viewKeepSilenceDividingLine, viewPrivateChatDividingLine);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
