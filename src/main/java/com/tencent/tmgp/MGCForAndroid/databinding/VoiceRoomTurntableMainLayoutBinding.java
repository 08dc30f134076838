/*
 * Binds the voice-room turntable layout to typed view references so callers can reach its 57 child
 * views without calling findViewById themselves. Callers use one of the two inflate overloads,
 * which inflate the layout resource and pass the root to bind, or they call bind directly on a
 * view tree they already hold. bind looks up every child by id in a fixed order, casts each one to
 * its declared type, and hands them all to the private constructor. The constructor stores them in
 * final fields. A missing id stops the lookup at once and raises an exception naming that id, so a
 * binding is never partly filled.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.voice.PrizeWheelPublicNoticeView;
import com.h3d.qqx5.ui.view.voice_turntable.VoiceRoomExchangeRewardView;
import com.h3d.qqx5.ui.view.voice_turntable.VoiceRoomTurntableRewardItemView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Immutable holder implementing the androidx ViewBinding contract: each public field is fixed at
 * construction and never reassigned. Instances can only come from bind, directly or through
 * inflate, because the constructor is private. The class holds the views but does not own their
 * lifecycle; the view tree keeps them, so a binding kept past the life of its views still points
 * at detached views.
 */
public final class VoiceRoomTurntableMainLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is typed as RelativeLayout because bind casts
   * the supplied root to that type before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Button fields and their ImageView, RelativeLayout and TextView neighbours with suffixes 1,
   * 10 and 100 come in parallel triples. A caller updating one member of a triple usually has to
   * update the matching fields with the same suffix.
   */
  @NonNull
  public final Button btnLottery1;

  @NonNull
  public final Button btnLottery10;

  @NonNull
  public final Button btnLottery100;

  @NonNull
  public final ImageView imgBuyLottery;

  @NonNull
  public final ImageView imgBuyMoney;

  @NonNull
  public final ImageView imgIcon1;

  @NonNull
  public final ImageView imgIcon10;

  @NonNull
  public final ImageView imgIcon100;

  @NonNull
  public final ImageView imgLotteryIcon;

  @NonNull
  public final ImageView imgMoneyIcon;

  /**
   * Despite its prefix this field is a LinearLayout, matching the cast in bind, so ImageView
   * methods are not available on it.
   */
  @NonNull
  public final LinearLayout imgShiBg;

  @NonNull
  public final ImageView ivBaojiTips;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivRankinglist;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivZhuanpanBaoji;

  @NonNull
  public final LinearLayout lnDefault;

  @NonNull
  public final LinearLayout lnRechange;

  @NonNull
  public final LinearLayout lnStart;

  @NonNull
  public final LinearLayout lnSurprised;

  /**
   * Custom view type from the application's own UI package; bind casts the found view to it, so
   * the layout element must be of this class or a subclass.
   */
  @NonNull
  public final PrizeWheelPublicNoticeView pwpnvPrizewheelOublicNotice;

  @NonNull
  public final RelativeLayout rlMainSectorBg;

  @NonNull
  public final RelativeLayout rlPanelMain;

  /**
   * Typed as ImageView even though its name shares a prefix with the RelativeLayout and
   * LinearLayout fields around it; the cast in bind decides the type, not the name.
   */
  @NonNull
  public final ImageView rlProBaoji;

  /**
   * LinearLayout, like rlProMax below, although other rl-prefixed fields are RelativeLayouts.
   */
  @NonNull
  public final LinearLayout rlProCur;

  @NonNull
  public final RelativeLayout rlProMain;

  @NonNull
  public final LinearLayout rlProMax;

  @NonNull
  public final RelativeLayout rlRutntableBg;

  @NonNull
  public final RelativeLayout rlToast1;

  @NonNull
  public final RelativeLayout rlToast10;

  @NonNull
  public final RelativeLayout rlToast100;

  @NonNull
  public final TextView txtBaiContent;

  @NonNull
  public final TextView txtBaiVal;

  @NonNull
  public final TextView txtCur;

  @NonNull
  public final TextView txtHuafei1;

  @NonNull
  public final TextView txtHuafei10;

  @NonNull
  public final TextView txtHuafei100;

  @NonNull
  public final TextView txtLotteryName;

  @NonNull
  public final TextView txtMax;

  @NonNull
  public final TextView txtMoneyName;

  @NonNull
  public final TextView txtShiContent;

  @NonNull
  public final TextView txtShiVal;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final TextView txtYiContent;

  @NonNull
  public final TextView txtYiVal;

  /**
   * Kept as a plain View because bind performs no cast for this id, so any view class in the
   * layout satisfies it.
   */
  @NonNull
  public final View vClose;

  @NonNull
  public final VoiceRoomExchangeRewardView vreRechangeUi;

  /**
   * The nine reward item views share one type and differ only by numeric suffix; code that walks
   * them in order must name each field, since no array or list of them is kept.
   */
  @NonNull
  public final VoiceRoomTurntableRewardItemView vrtReward1;

  @NonNull
  public final VoiceRoomTurntableRewardItemView vrtReward2;

  @NonNull
  public final VoiceRoomTurntableRewardItemView vrtReward3;

  @NonNull
  public final VoiceRoomTurntableRewardItemView vrtReward4;

  @NonNull
  public final VoiceRoomTurntableRewardItemView vrtReward5;

  @NonNull
  public final VoiceRoomTurntableRewardItemView vrtReward6;

  @NonNull
  public final VoiceRoomTurntableRewardItemView vrtReward7;

  @NonNull
  public final VoiceRoomTurntableRewardItemView vrtReward8;

  @NonNull
  public final VoiceRoomTurntableRewardItemView vrtReward9;

  /**
   * Private so that the only way to get an instance is through bind, which guarantees every
   * argument is non-null and of the right type. The parameter order must match the argument order
   * at the single call in bind. Adding or removing a view means changing the field, this parameter
   * list, the assignment below and the lookup in bind together.
   */
  private VoiceRoomTurntableMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLottery1, @NonNull Button btnLottery10, @NonNull Button btnLottery100,
      @NonNull ImageView imgBuyLottery, @NonNull ImageView imgBuyMoney, @NonNull ImageView imgIcon1,
      @NonNull ImageView imgIcon10, @NonNull ImageView imgIcon100, @NonNull ImageView imgLotteryIcon,
      @NonNull ImageView imgMoneyIcon, @NonNull LinearLayout imgShiBg,
      @NonNull ImageView ivBaojiTips, @NonNull ImageView ivBg1, @NonNull ImageView ivRankinglist,
      @NonNull ImageView ivRule, @NonNull ImageView ivStart, @NonNull ImageView ivZhuanpanBaoji,
      @NonNull LinearLayout lnDefault, @NonNull LinearLayout lnRechange,
      @NonNull LinearLayout lnStart, @NonNull LinearLayout lnSurprised,
      @NonNull PrizeWheelPublicNoticeView pwpnvPrizewheelOublicNotice,
      @NonNull RelativeLayout rlMainSectorBg, @NonNull RelativeLayout rlPanelMain,
      @NonNull ImageView rlProBaoji, @NonNull LinearLayout rlProCur,
      @NonNull RelativeLayout rlProMain, @NonNull LinearLayout rlProMax,
      @NonNull RelativeLayout rlRutntableBg, @NonNull RelativeLayout rlToast1,
      @NonNull RelativeLayout rlToast10, @NonNull RelativeLayout rlToast100,
      @NonNull TextView txtBaiContent, @NonNull TextView txtBaiVal, @NonNull TextView txtCur,
      @NonNull TextView txtHuafei1, @NonNull TextView txtHuafei10, @NonNull TextView txtHuafei100,
      @NonNull TextView txtLotteryName, @NonNull TextView txtMax, @NonNull TextView txtMoneyName,
      @NonNull TextView txtShiContent, @NonNull TextView txtShiVal, @NonNull TextView txtStart,
      @NonNull TextView txtYiContent, @NonNull TextView txtYiVal, @NonNull View vClose,
      @NonNull VoiceRoomExchangeRewardView vreRechangeUi,
      @NonNull VoiceRoomTurntableRewardItemView vrtReward1,
      @NonNull VoiceRoomTurntableRewardItemView vrtReward2,
      @NonNull VoiceRoomTurntableRewardItemView vrtReward3,
      @NonNull VoiceRoomTurntableRewardItemView vrtReward4,
      @NonNull VoiceRoomTurntableRewardItemView vrtReward5,
      @NonNull VoiceRoomTurntableRewardItemView vrtReward6,
      @NonNull VoiceRoomTurntableRewardItemView vrtReward7,
      @NonNull VoiceRoomTurntableRewardItemView vrtReward8,
      @NonNull VoiceRoomTurntableRewardItemView vrtReward9) {
    // Plain field stores with no checks; the non-null guarantee comes entirely from bind having
    // rejected any missing view beforehand.
    this.rootView = rootView;
    this.btnLottery1 = btnLottery1;
    this.btnLottery10 = btnLottery10;
    this.btnLottery100 = btnLottery100;
    this.imgBuyLottery = imgBuyLottery;
    this.imgBuyMoney = imgBuyMoney;
    this.imgIcon1 = imgIcon1;
    this.imgIcon10 = imgIcon10;
    this.imgIcon100 = imgIcon100;
    this.imgLotteryIcon = imgLotteryIcon;
    this.imgMoneyIcon = imgMoneyIcon;
    this.imgShiBg = imgShiBg;
    this.ivBaojiTips = ivBaojiTips;
    this.ivBg1 = ivBg1;
    this.ivRankinglist = ivRankinglist;
    this.ivRule = ivRule;
    this.ivStart = ivStart;
    this.ivZhuanpanBaoji = ivZhuanpanBaoji;
    this.lnDefault = lnDefault;
    this.lnRechange = lnRechange;
    this.lnStart = lnStart;
    this.lnSurprised = lnSurprised;
    this.pwpnvPrizewheelOublicNotice = pwpnvPrizewheelOublicNotice;
    this.rlMainSectorBg = rlMainSectorBg;
    this.rlPanelMain = rlPanelMain;
    this.rlProBaoji = rlProBaoji;
    this.rlProCur = rlProCur;
    this.rlProMain = rlProMain;
    this.rlProMax = rlProMax;
    this.rlRutntableBg = rlRutntableBg;
    this.rlToast1 = rlToast1;
    this.rlToast10 = rlToast10;
    this.rlToast100 = rlToast100;
    this.txtBaiContent = txtBaiContent;
    this.txtBaiVal = txtBaiVal;
    this.txtCur = txtCur;
    this.txtHuafei1 = txtHuafei1;
    this.txtHuafei10 = txtHuafei10;
    this.txtHuafei100 = txtHuafei100;
    this.txtLotteryName = txtLotteryName;
    this.txtMax = txtMax;
    this.txtMoneyName = txtMoneyName;
    this.txtShiContent = txtShiContent;
    this.txtShiVal = txtShiVal;
    this.txtStart = txtStart;
    this.txtYiContent = txtYiContent;
    this.txtYiVal = txtYiVal;
    this.vClose = vClose;
    this.vreRechangeUi = vreRechangeUi;
    this.vrtReward1 = vrtReward1;
    this.vrtReward2 = vrtReward2;
    this.vrtReward3 = vrtReward3;
    this.vrtReward4 = vrtReward4;
    this.vrtReward5 = vrtReward5;
    this.vrtReward6 = vrtReward6;
    this.vrtReward7 = vrtReward7;
    this.vrtReward8 = vrtReward8;
    this.vrtReward9 = vrtReward9;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, which is safe because
   * rootView was cast to that type when the binding was built.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached tree. With a null parent the inflater has no parent to
   * build layout parameters from, so any layout_width and layout_height on the layout's root
   * element are not applied until the view is added somewhere.
   */
  @NonNull
  public static VoiceRoomTurntableMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly; a null parent then fails with a NullPointerException before bind runs. When
   * attachToParent is false, parent may be null and only supplies layout parameters.
   */
  @NonNull
  public static VoiceRoomTurntableMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent set to false lets the inflater build layout parameters
    // from the parent yet return the layout's own root rather than the parent. The root is then
    // attached by hand below, and bind always receives the inflated root and not the container.
    View root = inflater.inflate(R.layout.voice_room_turntable_main_layout, parent, false);
    // Attaching happens before bind, so a failed lookup in bind leaves the new view already added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one code path: inflate adds no checks of its own, so every
    // missing-view or wrong-type failure comes from bind.
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a RelativeLayout, or the cast at the end throws
   * ClassCastException. Every one of the 57 ids must resolve to a view of the expected class
   * somewhere in its tree, rootView included. findViewById returns the first match, so if an id
   * appears twice only the first view found is bound. The method is static and keeps no state
   * between calls, so binding the same tree twice gives two separate objects that share the same
   * views.
   */
  @NonNull
  public static VoiceRoomTurntableMainLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Labeled block used as a single exit for failure: every break jumps past the return to the
    // exception code below, while a run with no break ends in the return and never reaches that
    // code.
    missingId: {
      // The first lookup; the order of the lookups only decides which id is reported when several
      // are missing. For example, if both btn_lottery_10 and txt_max are absent, only
      // btn_lottery_10 is named, because its break comes first.
      id = R.id.btn_lottery_1;
      // The cast runs before the null check, but casting null succeeds in Java, so a missing view
      // reaches the null check and a view of the wrong class throws ClassCastException here
      // instead.
      Button btnLottery1 = (Button) rootView.findViewById(id);
      if (btnLottery1 == null) {
        break missingId;
      }

      id = R.id.btn_lottery_10;
      Button btnLottery10 = (Button) rootView.findViewById(id);
      if (btnLottery10 == null) {
        break missingId;
      }

      id = R.id.btn_lottery_100;
      Button btnLottery100 = (Button) rootView.findViewById(id);
      if (btnLottery100 == null) {
        break missingId;
      }

      id = R.id.img_buy_lottery;
      ImageView imgBuyLottery = (ImageView) rootView.findViewById(id);
      if (imgBuyLottery == null) {
        break missingId;
      }

      id = R.id.img_buy_money;
      ImageView imgBuyMoney = (ImageView) rootView.findViewById(id);
      if (imgBuyMoney == null) {
        break missingId;
      }

      id = R.id.img_icon_1;
      ImageView imgIcon1 = (ImageView) rootView.findViewById(id);
      if (imgIcon1 == null) {
        break missingId;
      }

      id = R.id.img_icon_10;
      ImageView imgIcon10 = (ImageView) rootView.findViewById(id);
      if (imgIcon10 == null) {
        break missingId;
      }

      id = R.id.img_icon_100;
      ImageView imgIcon100 = (ImageView) rootView.findViewById(id);
      if (imgIcon100 == null) {
        break missingId;
      }

      id = R.id.img_lottery_icon;
      ImageView imgLotteryIcon = (ImageView) rootView.findViewById(id);
      if (imgLotteryIcon == null) {
        break missingId;
      }

      id = R.id.img_money_icon;
      ImageView imgMoneyIcon = (ImageView) rootView.findViewById(id);
      if (imgMoneyIcon == null) {
        break missingId;
      }

      // The cast here is to LinearLayout; if the layout element for this id is an ImageView,
      // binding fails with ClassCastException rather than the missing-view exception.
      id = R.id.img_shi_bg;
      LinearLayout imgShiBg = (LinearLayout) rootView.findViewById(id);
      if (imgShiBg == null) {
        break missingId;
      }

      id = R.id.iv_baoji_tips;
      ImageView ivBaojiTips = (ImageView) rootView.findViewById(id);
      if (ivBaojiTips == null) {
        break missingId;
      }

      id = R.id.iv_bg_1;
      ImageView ivBg1 = (ImageView) rootView.findViewById(id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.iv_rankinglist;
      ImageView ivRankinglist = (ImageView) rootView.findViewById(id);
      if (ivRankinglist == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = (ImageView) rootView.findViewById(id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = (ImageView) rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_zhuanpan_baoji;
      ImageView ivZhuanpanBaoji = (ImageView) rootView.findViewById(id);
      if (ivZhuanpanBaoji == null) {
        break missingId;
      }

      id = R.id.ln_default;
      LinearLayout lnDefault = (LinearLayout) rootView.findViewById(id);
      if (lnDefault == null) {
        break missingId;
      }

      id = R.id.ln_rechange;
      LinearLayout lnRechange = (LinearLayout) rootView.findViewById(id);
      if (lnRechange == null) {
        break missingId;
      }

      id = R.id.ln_start;
      LinearLayout lnStart = (LinearLayout) rootView.findViewById(id);
      if (lnStart == null) {
        break missingId;
      }

      id = R.id.ln_surprised;
      LinearLayout lnSurprised = (LinearLayout) rootView.findViewById(id);
      if (lnSurprised == null) {
        break missingId;
      }

      // The custom notice view is found by id like any stock widget; its own construction already
      // happened during inflation, so no further setup is done here.
      id = R.id.pwpnv_prizewheel_oublic_notice;
      PrizeWheelPublicNoticeView pwpnvPrizewheelOublicNotice = (PrizeWheelPublicNoticeView) rootView.findViewById(id);
      if (pwpnvPrizewheelOublicNotice == null) {
        break missingId;
      }

      id = R.id.rl_main_sector_bg;
      RelativeLayout rlMainSectorBg = (RelativeLayout) rootView.findViewById(id);
      if (rlMainSectorBg == null) {
        break missingId;
      }

      id = R.id.rl_panel_main;
      RelativeLayout rlPanelMain = (RelativeLayout) rootView.findViewById(id);
      if (rlPanelMain == null) {
        break missingId;
      }

      // ImageView cast to match the field type; changing the element in the layout to a container
      // would break here.
      id = R.id.rl_pro_baoji;
      ImageView rlProBaoji = (ImageView) rootView.findViewById(id);
      if (rlProBaoji == null) {
        break missingId;
      }

      id = R.id.rl_pro_cur;
      LinearLayout rlProCur = (LinearLayout) rootView.findViewById(id);
      if (rlProCur == null) {
        break missingId;
      }

      id = R.id.rl_pro_main;
      RelativeLayout rlProMain = (RelativeLayout) rootView.findViewById(id);
      if (rlProMain == null) {
        break missingId;
      }

      id = R.id.rl_pro_max;
      LinearLayout rlProMax = (LinearLayout) rootView.findViewById(id);
      if (rlProMax == null) {
        break missingId;
      }

      id = R.id.rl_rutntable_bg;
      RelativeLayout rlRutntableBg = (RelativeLayout) rootView.findViewById(id);
      if (rlRutntableBg == null) {
        break missingId;
      }

      id = R.id.rl_toast_1;
      RelativeLayout rlToast1 = (RelativeLayout) rootView.findViewById(id);
      if (rlToast1 == null) {
        break missingId;
      }

      id = R.id.rl_toast_10;
      RelativeLayout rlToast10 = (RelativeLayout) rootView.findViewById(id);
      if (rlToast10 == null) {
        break missingId;
      }

      id = R.id.rl_toast_100;
      RelativeLayout rlToast100 = (RelativeLayout) rootView.findViewById(id);
      if (rlToast100 == null) {
        break missingId;
      }

      id = R.id.txt_bai_content;
      TextView txtBaiContent = (TextView) rootView.findViewById(id);
      if (txtBaiContent == null) {
        break missingId;
      }

      id = R.id.txt_bai_val;
      TextView txtBaiVal = (TextView) rootView.findViewById(id);
      if (txtBaiVal == null) {
        break missingId;
      }

      id = R.id.txt_cur;
      TextView txtCur = (TextView) rootView.findViewById(id);
      if (txtCur == null) {
        break missingId;
      }

      id = R.id.txt_huafei_1;
      TextView txtHuafei1 = (TextView) rootView.findViewById(id);
      if (txtHuafei1 == null) {
        break missingId;
      }

      id = R.id.txt_huafei_10;
      TextView txtHuafei10 = (TextView) rootView.findViewById(id);
      if (txtHuafei10 == null) {
        break missingId;
      }

      id = R.id.txt_huafei_100;
      TextView txtHuafei100 = (TextView) rootView.findViewById(id);
      if (txtHuafei100 == null) {
        break missingId;
      }

      id = R.id.txt_lottery_name;
      TextView txtLotteryName = (TextView) rootView.findViewById(id);
      if (txtLotteryName == null) {
        break missingId;
      }

      id = R.id.txt_max;
      TextView txtMax = (TextView) rootView.findViewById(id);
      if (txtMax == null) {
        break missingId;
      }

      id = R.id.txt_money_name;
      TextView txtMoneyName = (TextView) rootView.findViewById(id);
      if (txtMoneyName == null) {
        break missingId;
      }

      id = R.id.txt_shi_content;
      TextView txtShiContent = (TextView) rootView.findViewById(id);
      if (txtShiContent == null) {
        break missingId;
      }

      id = R.id.txt_shi_val;
      TextView txtShiVal = (TextView) rootView.findViewById(id);
      if (txtShiVal == null) {
        break missingId;
      }

      id = R.id.txt_start;
      TextView txtStart = (TextView) rootView.findViewById(id);
      if (txtStart == null) {
        break missingId;
      }

      id = R.id.txt_yi_content;
      TextView txtYiContent = (TextView) rootView.findViewById(id);
      if (txtYiContent == null) {
        break missingId;
      }

      id = R.id.txt_yi_val;
      TextView txtYiVal = (TextView) rootView.findViewById(id);
      if (txtYiVal == null) {
        break missingId;
      }

      // No cast, so this lookup can only fail by being absent; any subclass of View satisfies it.
      id = R.id.v_close;
      View vClose = rootView.findViewById(id);
      if (vClose == null) {
        break missingId;
      }

      // The exchange view is required like every other child; a layout variant without it cannot
      // be bound with this class at all.
      id = R.id.vre_rechange_ui;
      VoiceRoomExchangeRewardView vreRechangeUi = (VoiceRoomExchangeRewardView) rootView.findViewById(id);
      if (vreRechangeUi == null) {
        break missingId;
      }

      // The nine reward lookups run in numeric order, so if several reward views are missing, the
      // lowest-numbered one is reported.
      id = R.id.vrt_reward_1;
      VoiceRoomTurntableRewardItemView vrtReward1 = (VoiceRoomTurntableRewardItemView) rootView.findViewById(id);
      if (vrtReward1 == null) {
        break missingId;
      }

      id = R.id.vrt_reward_2;
      VoiceRoomTurntableRewardItemView vrtReward2 = (VoiceRoomTurntableRewardItemView) rootView.findViewById(id);
      if (vrtReward2 == null) {
        break missingId;
      }

      id = R.id.vrt_reward_3;
      VoiceRoomTurntableRewardItemView vrtReward3 = (VoiceRoomTurntableRewardItemView) rootView.findViewById(id);
      if (vrtReward3 == null) {
        break missingId;
      }

      id = R.id.vrt_reward_4;
      VoiceRoomTurntableRewardItemView vrtReward4 = (VoiceRoomTurntableRewardItemView) rootView.findViewById(id);
      if (vrtReward4 == null) {
        break missingId;
      }

      id = R.id.vrt_reward_5;
      VoiceRoomTurntableRewardItemView vrtReward5 = (VoiceRoomTurntableRewardItemView) rootView.findViewById(id);
      if (vrtReward5 == null) {
        break missingId;
      }

      id = R.id.vrt_reward_6;
      VoiceRoomTurntableRewardItemView vrtReward6 = (VoiceRoomTurntableRewardItemView) rootView.findViewById(id);
      if (vrtReward6 == null) {
        break missingId;
      }

      id = R.id.vrt_reward_7;
      VoiceRoomTurntableRewardItemView vrtReward7 = (VoiceRoomTurntableRewardItemView) rootView.findViewById(id);
      if (vrtReward7 == null) {
        break missingId;
      }

      id = R.id.vrt_reward_8;
      VoiceRoomTurntableRewardItemView vrtReward8 = (VoiceRoomTurntableRewardItemView) rootView.findViewById(id);
      if (vrtReward8 == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means all 57 locals are non-null and
      // of the checked types.
      id = R.id.vrt_reward_9;
      VoiceRoomTurntableRewardItemView vrtReward9 = (VoiceRoomTurntableRewardItemView) rootView.findViewById(id);
      if (vrtReward9 == null) {
        break missingId;
      }

      // This is the only place rootView is cast. A root that is not a RelativeLayout passes all
      // the child lookups and then fails here with ClassCastException, not with the missing-view
      // exception.
      return new VoiceRoomTurntableMainLayoutBinding((RelativeLayout) rootView, btnLottery1,
          btnLottery10, btnLottery100, imgBuyLottery, imgBuyMoney, imgIcon1, imgIcon10, imgIcon100,
          imgLotteryIcon, imgMoneyIcon, imgShiBg, ivBaojiTips, ivBg1, ivRankinglist, ivRule, ivStart,
          ivZhuanpanBaoji, lnDefault, lnRechange, lnStart, lnSurprised, pwpnvPrizewheelOublicNotice,
          rlMainSectorBg, rlPanelMain, rlProBaoji, rlProCur, rlProMain, rlProMax, rlRutntableBg,
          rlToast1, rlToast10, rlToast100, txtBaiContent, txtBaiVal, txtCur, txtHuafei1,
          txtHuafei10, txtHuafei100, txtLotteryName, txtMax, txtMoneyName, txtShiContent, txtShiVal,
          txtStart, txtYiContent, txtYiVal, vClose, vreRechangeUi, vrtReward1, vrtReward2,
          vrtReward3, vrtReward4, vrtReward5, vrtReward6, vrtReward7, vrtReward8, vrtReward9);
    }
    // Reached only by a break, so id holds the id of the lookup that failed. getResourceName turns
    // it into the full package:type/entry resource name, making the message readable instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers never get a binding with
    // an absent view. For example, a layout without txt_max yields a message ending in
    // "id/txt_max".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
