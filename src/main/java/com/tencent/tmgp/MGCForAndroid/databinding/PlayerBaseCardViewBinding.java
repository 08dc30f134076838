/*
 * Binds the views of the player_base_card_view layout to typed final fields, so callers reach each
 * child without repeating lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up each required id in a fixed order under the root and builds an instance only when
 * every lookup succeeds. The first absent id stops the walk and raises a NullPointerException that
 * names that id. Every field refers to a view inside the one tree returned by getRoot.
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
import com.h3d.qqx5.ui.view.AnimImageView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class PlayerBaseCardViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it is the same object that rlRoot holds,
   * because bind passes the root view to both constructor slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so bind does no cast here and any view class in the layout may carry
   * this id.
   */
  @NonNull
  public final View bgViewContainer;

  /**
   * The button fields that follow are typed TextView, so bind casts each lookup result to
   * TextView. A view under one of these ids that is not a TextView makes bind throw
   * ClassCastException, not the missing-id NullPointerException.
   */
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

  /**
   * AnimImageView fields require the layout to declare that class, or a subclass of it, under the
   * matching id, because bind casts to it directly.
   */
  @NonNull
  public final AnimImageView ivAdvanceNickname;

  @NonNull
  public final ImageView ivGuardIcon;

  @NonNull
  public final AnimImageView ivIdWeideng;

  @NonNull
  public final ImageView ivSexIcon;

  @NonNull
  public final ImageView ivVipLevelIcon;

  /**
   * Typed StrokeTextView even though its prefix matches the image fields; bind casts the view with
   * id iv_wealth_icon to StrokeTextView, so the layout must keep that class there.
   */
  @NonNull
  public final StrokeTextView ivWealthIcon;

  @NonNull
  public final LinearLayout llBootomView;

  @NonNull
  public final LinearLayout llLevelTab;

  @NonNull
  public final LinearLayout llLevelTab2;

  @NonNull
  public final LinearLayout llNameAndSexParent;

  @NonNull
  public final ImageView playerCardHeaderIcon;

  @NonNull
  public final AnimImageView playerCardHeaderIconBg;

  /**
   * A LinearLayout despite its rl prefix; the cast in bind follows this declared type, not the
   * prefix.
   */
  @NonNull
  public final LinearLayout rlBootomView;

  @NonNull
  public final RelativeLayout rlCardHeaderContainor;

  @NonNull
  public final RelativeLayout rlCardInfoContainer;

  @NonNull
  public final RelativeLayout rlCloseRight;

  @NonNull
  public final RelativeLayout rlGuardContainer;

  @NonNull
  public final RelativeLayout rlMedalwallContainer;

  /**
   * Another untyped View, looked up without a cast like bgViewContainer.
   */
  @NonNull
  public final View rlPlayerCardInfo11;

  @NonNull
  public final AnimImageView rlPlayerCardInfoLottie;

  @NonNull
  public final RelativeLayout rlPlayerCardInfoRl;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it and getRoot() return the
   * same view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlUserlevelContainer;

  @NonNull
  public final RelativeLayout rlVipContainer;

  @NonNull
  public final RelativeLayout rlWealthContainer;

  @NonNull
  public final StrokeTextView stvPalyerLevel;

  @NonNull
  public final TextView tvContentWeideng;

  @NonNull
  public final TextView tvGuardText;

  @NonNull
  public final TextView tvIsadmin;

  @NonNull
  public final TextView tvPersonalSignature;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvVipLevelState;

  @NonNull
  public final TextView tvVipLevelText;

  @NonNull
  public final TextView tvVipLevelText1;

  @NonNull
  public final TextView tvWealthText;

  /**
   * The three dividing-line fields are plain Views, fetched without casts.
   */
  @NonNull
  public final View viewDividingLine;

  @NonNull
  public final View viewKeepSilenceDividingLine;

  @NonNull
  public final View viewPrivateChatDividingLine;

  private PlayerBaseCardViewBinding(@NonNull RelativeLayout rootView, @NonNull View bgViewContainer,
      @NonNull TextView btnChatban, @NonNull TextView btnCloseRight,
      @NonNull TextView btnKeepSlience, @NonNull TextView btnKickplayer,
      @NonNull TextView btnPlayerChat1, @NonNull TextView btnPlayerChat2,
      @NonNull TextView btnPlayerHomepage, @NonNull TextView btnToPlayerHomepage,
      @NonNull AnimImageView ivAdvanceNickname, @NonNull ImageView ivGuardIcon,
      @NonNull AnimImageView ivIdWeideng, @NonNull ImageView ivSexIcon,
      @NonNull ImageView ivVipLevelIcon, @NonNull StrokeTextView ivWealthIcon,
      @NonNull LinearLayout llBootomView, @NonNull LinearLayout llLevelTab,
      @NonNull LinearLayout llLevelTab2, @NonNull LinearLayout llNameAndSexParent,
      @NonNull ImageView playerCardHeaderIcon, @NonNull AnimImageView playerCardHeaderIconBg,
      @NonNull LinearLayout rlBootomView, @NonNull RelativeLayout rlCardHeaderContainor,
      @NonNull RelativeLayout rlCardInfoContainer, @NonNull RelativeLayout rlCloseRight,
      @NonNull RelativeLayout rlGuardContainer, @NonNull RelativeLayout rlMedalwallContainer,
      @NonNull View rlPlayerCardInfo11, @NonNull AnimImageView rlPlayerCardInfoLottie,
      @NonNull RelativeLayout rlPlayerCardInfoRl, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlUserlevelContainer, @NonNull RelativeLayout rlVipContainer,
      @NonNull RelativeLayout rlWealthContainer, @NonNull StrokeTextView stvPalyerLevel,
      @NonNull TextView tvContentWeideng, @NonNull TextView tvGuardText,
      @NonNull TextView tvIsadmin, @NonNull TextView tvPersonalSignature,
      @NonNull TextView tvPlayerName, @NonNull TextView tvVipLevelState,
      @NonNull TextView tvVipLevelText, @NonNull TextView tvVipLevelText1,
      @NonNull TextView tvWealthText, @NonNull View viewDividingLine,
      @NonNull View viewKeepSilenceDividingLine, @NonNull View viewPrivateChatDividingLine) {
    // Plain reference stores in parameter order; no lookups or view changes happen here, so the
    // constructor cannot fail.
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
    this.ivGuardIcon = ivGuardIcon;
    this.ivIdWeideng = ivIdWeideng;
    this.ivSexIcon = ivSexIcon;
    this.ivVipLevelIcon = ivVipLevelIcon;
    this.ivWealthIcon = ivWealthIcon;
    this.llBootomView = llBootomView;
    this.llLevelTab = llLevelTab;
    this.llLevelTab2 = llLevelTab2;
    this.llNameAndSexParent = llNameAndSexParent;
    this.playerCardHeaderIcon = playerCardHeaderIcon;
    this.playerCardHeaderIconBg = playerCardHeaderIconBg;
    this.rlBootomView = rlBootomView;
    this.rlCardHeaderContainor = rlCardHeaderContainor;
    this.rlCardInfoContainer = rlCardInfoContainer;
    this.rlCloseRight = rlCloseRight;
    this.rlGuardContainer = rlGuardContainer;
    this.rlMedalwallContainer = rlMedalwallContainer;
    this.rlPlayerCardInfo11 = rlPlayerCardInfo11;
    this.rlPlayerCardInfoLottie = rlPlayerCardInfoLottie;
    this.rlPlayerCardInfoRl = rlPlayerCardInfoRl;
    this.rlRoot = rlRoot;
    this.rlUserlevelContainer = rlUserlevelContainer;
    this.rlVipContainer = rlVipContainer;
    this.rlWealthContainer = rlWealthContainer;
    this.stvPalyerLevel = stvPalyerLevel;
    this.tvContentWeideng = tvContentWeideng;
    this.tvGuardText = tvGuardText;
    this.tvIsadmin = tvIsadmin;
    this.tvPersonalSignature = tvPersonalSignature;
    this.tvPlayerName = tvPlayerName;
    this.tvVipLevelState = tvVipLevelState;
    this.tvVipLevelText = tvVipLevelText;
    this.tvVipLevelText1 = tvVipLevelText1;
    this.tvWealthText = tvWealthText;
    this.viewDividingLine = viewDividingLine;
    this.viewKeepSilenceDividingLine = viewKeepSilenceDividingLine;
    this.viewPrivateChatDividingLine = viewPrivateChatDividingLine;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers can add the
   * card to a parent without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, which means the root's own layout_ attributes from the XML have no
   * parent to build layout params against; callers that need those should use the three-argument
   * form.
   */
  @NonNull
  public static PlayerBaseCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so that both entry points share one inflate-then-bind path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced directly; when
   * it is false, parent may be null and serves only to build the root's layout params.
   */
  @NonNull
  public static PlayerBaseCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller wants attachment, so that the
    // returned View is the layout root itself rather than the parent; the inflater returns the
    // parent when asked to attach, and bind needs the root.
    View root = inflater.inflate(R.layout.player_base_card_view, parent, false);
    // Attachment is done by hand after inflation, keeping the root as the value handed to bind
    // while still giving the caller the attached result they asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing or mistyped child in the freshly inflated tree surfaces here as the exception
    // thrown by bind.
    return bind(root);
  }

  /**
   * rootView must be the root of a player_base_card_view tree, a RelativeLayout whose descendants
   * carry every id listed below; findViewById also checks the root's own id, so a child id set on
   * the root would still be found.
   */
  @NonNull
  public static PlayerBaseCardViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed and can be turned into a name for the error message.
    int id;
    // Each lookup sets id, searches, and breaks out on null; the normal exit is the return at the
    // end of the block, so reaching the code after the block always means some id was absent.
    missingId: {
      // The order of these steps decides which id is reported: if both btn_chatban and tv_isadmin
      // were absent, the message would name btn_chatban, since it is checked first.
      id = R.id.bg_view_container;
      View bgViewContainer = rootView.findViewById(id);
      if (bgViewContainer == null) {
        break missingId;
      }

      id = R.id.btn_chatban;
      // The cast runs before the null test; a null result casts without error and is then caught
      // by the test, while a view of the wrong class throws ClassCastException at this cast.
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
      AnimImageView ivAdvanceNickname = (AnimImageView) rootView.findViewById(id);
      if (ivAdvanceNickname == null) {
        break missingId;
      }

      id = R.id.iv_guard_icon;
      ImageView ivGuardIcon = (ImageView) rootView.findViewById(id);
      if (ivGuardIcon == null) {
        break missingId;
      }

      id = R.id.iv_id_weideng;
      AnimImageView ivIdWeideng = (AnimImageView) rootView.findViewById(id);
      if (ivIdWeideng == null) {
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

      id = R.id.iv_wealth_icon;
      StrokeTextView ivWealthIcon = (StrokeTextView) rootView.findViewById(id);
      if (ivWealthIcon == null) {
        break missingId;
      }

      id = R.id.ll_bootom_view;
      LinearLayout llBootomView = (LinearLayout) rootView.findViewById(id);
      if (llBootomView == null) {
        break missingId;
      }

      id = R.id.ll_level_tab;
      LinearLayout llLevelTab = (LinearLayout) rootView.findViewById(id);
      if (llLevelTab == null) {
        break missingId;
      }

      id = R.id.ll_level_tab2;
      LinearLayout llLevelTab2 = (LinearLayout) rootView.findViewById(id);
      if (llLevelTab2 == null) {
        break missingId;
      }

      id = R.id.ll_name_and_sex_parent;
      LinearLayout llNameAndSexParent = (LinearLayout) rootView.findViewById(id);
      if (llNameAndSexParent == null) {
        break missingId;
      }

      id = R.id.player_card_header_icon;
      ImageView playerCardHeaderIcon = (ImageView) rootView.findViewById(id);
      if (playerCardHeaderIcon == null) {
        break missingId;
      }

      id = R.id.player_card_header_icon_bg;
      AnimImageView playerCardHeaderIconBg = (AnimImageView) rootView.findViewById(id);
      if (playerCardHeaderIconBg == null) {
        break missingId;
      }

      id = R.id.rl_bootom_view;
      LinearLayout rlBootomView = (LinearLayout) rootView.findViewById(id);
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

      id = R.id.rl_medalwall_container;
      RelativeLayout rlMedalwallContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlMedalwallContainer == null) {
        break missingId;
      }

      id = R.id.rl_player_card_info11;
      // No cast is needed because the field type is View; only the null test guards this step.
      View rlPlayerCardInfo11 = rootView.findViewById(id);
      if (rlPlayerCardInfo11 == null) {
        break missingId;
      }

      id = R.id.rl_player_card_info_lottie;
      AnimImageView rlPlayerCardInfoLottie = (AnimImageView) rootView.findViewById(id);
      if (rlPlayerCardInfoLottie == null) {
        break missingId;
      }

      id = R.id.rl_player_card_info_rl;
      RelativeLayout rlPlayerCardInfoRl = (RelativeLayout) rootView.findViewById(id);
      if (rlPlayerCardInfoRl == null) {
        break missingId;
      }

      // Casts the root itself rather than searching for rl_root, so this step cannot fail by
      // absence; a root that is not a RelativeLayout throws ClassCastException here, before the
      // remaining lookups run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_userlevel_container;
      RelativeLayout rlUserlevelContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlUserlevelContainer == null) {
        break missingId;
      }

      id = R.id.rl_vip_container;
      RelativeLayout rlVipContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlVipContainer == null) {
        break missingId;
      }

      id = R.id.rl_wealth_container;
      RelativeLayout rlWealthContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlWealthContainer == null) {
        break missingId;
      }

      id = R.id.stv_palyer_level;
      StrokeTextView stvPalyerLevel = (StrokeTextView) rootView.findViewById(id);
      if (stvPalyerLevel == null) {
        break missingId;
      }

      id = R.id.tv_content_weideng;
      TextView tvContentWeideng = (TextView) rootView.findViewById(id);
      if (tvContentWeideng == null) {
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

      id = R.id.tv_vip_level_text1;
      TextView tvVipLevelText1 = (TextView) rootView.findViewById(id);
      if (tvVipLevelText1 == null) {
        break missingId;
      }

      id = R.id.tv_wealth_text;
      TextView tvWealthText = (TextView) rootView.findViewById(id);
      if (tvWealthText == null) {
        break missingId;
      }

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

      // Reached only when all lookups succeeded; rootView is cast again for the private rootView
      // field, so both that field and rlRoot end up pointing at the same object.
      return new PlayerBaseCardViewBinding((RelativeLayout) rootView, bgViewContainer, btnChatban,
          btnCloseRight, btnKeepSlience, btnKickplayer, btnPlayerChat1, btnPlayerChat2,
          btnPlayerHomepage, btnToPlayerHomepage, ivAdvanceNickname, ivGuardIcon, ivIdWeideng,
          ivSexIcon, ivVipLevelIcon, ivWealthIcon, llBootomView, llLevelTab, llLevelTab2,
          llNameAndSexParent, playerCardHeaderIcon, playerCardHeaderIconBg, rlBootomView,
          rlCardHeaderContainor, rlCardInfoContainer, rlCloseRight, rlGuardContainer,
          rlMedalwallContainer, rlPlayerCardInfo11, rlPlayerCardInfoLottie, rlPlayerCardInfoRl,
          rlRoot, rlUserlevelContainer, rlVipContainer, rlWealthContainer, stvPalyerLevel,
          tvContentWeideng, tvGuardText, tvIsadmin, tvPersonalSignature, tvPlayerName,
          tvVipLevelState, tvVipLevelText, tvVipLevelText1, tvWealthText, viewDividingLine,
          viewKeepSilenceDividingLine, viewPrivateChatDividingLine);
    }
    // getResourceName returns the full name in package:type/entry form; for example, if tv_isadmin
    // was absent, id still holds R.id.tv_isadmin and the name ends in id/tv_isadmin. It throws
    // Resources.NotFoundException instead if the id cannot be resolved through rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with that resource name, so the exception text points
    // straight at the first id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
