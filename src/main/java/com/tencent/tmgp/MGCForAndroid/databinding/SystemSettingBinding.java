/*
 * Gives typed access to the views of the system_setting layout. inflate builds the view tree from
 * R.layout.system_setting, optionally adds it to a parent, and hands the root to bind. bind finds
 * thirty-two required descendants by id and passes them, with the root, to the private
 * constructor, which only stores them. A missing id stops bind with a NullPointerException naming
 * that id, so an instance exists only when every view was found. Callers must go through inflate
 * or bind, since the constructor is private.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Holds a direct reference to every view with an id in R.layout.system_setting. All of them are
 * found once in bind, so callers never repeat findViewById. Every field is final and non-null once
 * an instance exists, and the root is an X5HLinearLayout.
 */
public final class SystemSettingBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; it is the very object bind received,
   * not a lookup result.
   */
  @NonNull
  private final X5HLinearLayout rootView;

  /**
   * Each public field holds the view that bind finds under the snake-case id matching its name,
   * for example cb_openvideo_enable. The declared type is what findViewById is inferred to return
   * there, so a view of an incompatible class fails with ClassCastException inside bind.
   */
  @NonNull
  public final CheckBox cbOpenvideoEnable;

  @NonNull
  public final ImageView clearRubishAnim;

  @NonNull
  public final TextView imgCacheSize;

  @NonNull
  public final ImageView ivCbGiftEffectSwitchBtn;

  @NonNull
  public final ImageView ivCbGiftEffectSwitchBtnContainer;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAcountOut;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llHasCollectList;

  @NonNull
  public final LinearLayout llLogUpdate;

  @NonNull
  public final LinearLayout llLoginOut;

  @NonNull
  public final LinearLayout llMessageAlarm;

  @NonNull
  public final RelativeLayout llOpenvideoMsgLayout;

  @NonNull
  public final LinearLayout llPrivacyInfo;

  @NonNull
  public final LinearLayout llPrivacySetting;

  @NonNull
  public final LinearLayout llSharedList;

  @NonNull
  public final LinearLayout lnAdvanceSet;

  @NonNull
  public final ImageView logUpdateAnim;

  @NonNull
  public final RelativeLayout rlCbGiftEffectSwitch;

  @NonNull
  public final RelativeLayout rlCheckLayout;

  @NonNull
  public final RelativeLayout rlGiftEffectSwitchLayout;

  /**
   * TitleBar is a custom view from another package; bind requires the layout to hold one under the
   * id titlebar.
   */
  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvGiftEffectSwitchContent;

  @NonNull
  public final TextView tvGiftEffectSwitchTitle;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvOpenvideoContent;

  @NonNull
  public final TextView tvOpenvideoTitle;

  @NonNull
  public final ImageView vCheckBtn;

  @NonNull
  public final ImageView vCheckBtnContainer;

  /**
   * These three are typed as plain View, so bind accepts a view of any class for their ids.
   */
  @NonNull
  public final View vMessageAlarmLine;

  @NonNull
  public final View vUsLineBottom;

  @NonNull
  public final View vUsLineTop;

  /**
   * Only stores references. All null checks happen in bind before this runs, which is what lets
   * every field carry NonNull.
   */
  private SystemSettingBinding(@NonNull X5HLinearLayout rootView, @NonNull CheckBox cbOpenvideoEnable,
      @NonNull ImageView clearRubishAnim, @NonNull TextView imgCacheSize,
      @NonNull ImageView ivCbGiftEffectSwitchBtn,
      @NonNull ImageView ivCbGiftEffectSwitchBtnContainer, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llAcountOut, @NonNull LinearLayout llClearCache,
      @NonNull LinearLayout llHasCollectList, @NonNull LinearLayout llLogUpdate,
      @NonNull LinearLayout llLoginOut, @NonNull LinearLayout llMessageAlarm,
      @NonNull RelativeLayout llOpenvideoMsgLayout, @NonNull LinearLayout llPrivacyInfo,
      @NonNull LinearLayout llPrivacySetting, @NonNull LinearLayout llSharedList,
      @NonNull LinearLayout lnAdvanceSet, @NonNull ImageView logUpdateAnim,
      @NonNull RelativeLayout rlCbGiftEffectSwitch, @NonNull RelativeLayout rlCheckLayout,
      @NonNull RelativeLayout rlGiftEffectSwitchLayout, @NonNull TitleBar titlebar,
      @NonNull TextView tvGiftEffectSwitchContent, @NonNull TextView tvGiftEffectSwitchTitle,
      @NonNull TextView tvLoginOut, @NonNull TextView tvOpenvideoContent,
      @NonNull TextView tvOpenvideoTitle, @NonNull ImageView vCheckBtn,
      @NonNull ImageView vCheckBtnContainer, @NonNull View vMessageAlarmLine,
      @NonNull View vUsLineBottom, @NonNull View vUsLineTop) {
    this.rootView = rootView;
    this.cbOpenvideoEnable = cbOpenvideoEnable;
    this.clearRubishAnim = clearRubishAnim;
    this.imgCacheSize = imgCacheSize;
    this.ivCbGiftEffectSwitchBtn = ivCbGiftEffectSwitchBtn;
    this.ivCbGiftEffectSwitchBtnContainer = ivCbGiftEffectSwitchBtnContainer;
    this.llAboutUs = llAboutUs;
    this.llAcountOut = llAcountOut;
    this.llClearCache = llClearCache;
    this.llHasCollectList = llHasCollectList;
    this.llLogUpdate = llLogUpdate;
    this.llLoginOut = llLoginOut;
    this.llMessageAlarm = llMessageAlarm;
    this.llOpenvideoMsgLayout = llOpenvideoMsgLayout;
    this.llPrivacyInfo = llPrivacyInfo;
    this.llPrivacySetting = llPrivacySetting;
    this.llSharedList = llSharedList;
    this.lnAdvanceSet = lnAdvanceSet;
    this.logUpdateAnim = logUpdateAnim;
    this.rlCbGiftEffectSwitch = rlCbGiftEffectSwitch;
    this.rlCheckLayout = rlCheckLayout;
    this.rlGiftEffectSwitchLayout = rlGiftEffectSwitchLayout;
    this.titlebar = titlebar;
    this.tvGiftEffectSwitchContent = tvGiftEffectSwitchContent;
    this.tvGiftEffectSwitchTitle = tvGiftEffectSwitchTitle;
    this.tvLoginOut = tvLoginOut;
    this.tvOpenvideoContent = tvOpenvideoContent;
    this.tvOpenvideoTitle = tvOpenvideoTitle;
    this.vCheckBtn = vCheckBtn;
    this.vCheckBtnContainer = vCheckBtnContainer;
    this.vMessageAlarmLine = vMessageAlarmLine;
    this.vUsLineBottom = vUsLineBottom;
    this.vUsLineTop = vUsLineTop;
  }

  /**
   * Returns the same view that was passed to bind, typed as X5HLinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and is not
   * attached; the caller must add it to a view tree itself.
   */
  @NonNull
  public static SystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false means the addView branch is skipped, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static SystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params from the
    // parent, while attachment is left to the explicit addView below, so both paths reach the same
    // bind call.
    View root = inflater.inflate(R.layout.system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attachToParent is true a failed lookup throws while the
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in field order and fails on the first one not
   * found. All lookups run before the cast to X5HLinearLayout, so a root of another type passes
   * every lookup and then throws ClassCastException.
   */
  @NonNull
  public static SystemSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup, so it is definitely assigned on every break, which the
    // compiler requires for its use after the block. Reaching the return inside means every lookup
    // succeeded.
    missingId: {
      // This order decides which id is reported when several are missing: if both
      // cb_openvideo_enable and v_us_line_top are absent, only cb_openvideo_enable is named.
      id = R.id.cb_openvideo_enable;
      CheckBox cbOpenvideoEnable = rootView.findViewById(id);
      if (cbOpenvideoEnable == null) {
        break missingId;
      }

      id = R.id.clear_rubish_anim;
      ImageView clearRubishAnim = rootView.findViewById(id);
      if (clearRubishAnim == null) {
        break missingId;
      }

      id = R.id.img_cache_size;
      TextView imgCacheSize = rootView.findViewById(id);
      if (imgCacheSize == null) {
        break missingId;
      }

      id = R.id.iv_cb_gift_effect_switch_btn;
      ImageView ivCbGiftEffectSwitchBtn = rootView.findViewById(id);
      if (ivCbGiftEffectSwitchBtn == null) {
        break missingId;
      }

      id = R.id.iv_cb_gift_effect_switch_btn_container;
      ImageView ivCbGiftEffectSwitchBtnContainer = rootView.findViewById(id);
      if (ivCbGiftEffectSwitchBtnContainer == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = rootView.findViewById(id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_acount_out;
      LinearLayout llAcountOut = rootView.findViewById(id);
      if (llAcountOut == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = rootView.findViewById(id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_has_collect_list;
      LinearLayout llHasCollectList = rootView.findViewById(id);
      if (llHasCollectList == null) {
        break missingId;
      }

      id = R.id.ll_log_update;
      LinearLayout llLogUpdate = rootView.findViewById(id);
      if (llLogUpdate == null) {
        break missingId;
      }

      id = R.id.ll_login_out;
      LinearLayout llLoginOut = rootView.findViewById(id);
      if (llLoginOut == null) {
        break missingId;
      }

      id = R.id.ll_message_alarm;
      LinearLayout llMessageAlarm = rootView.findViewById(id);
      if (llMessageAlarm == null) {
        break missingId;
      }

      id = R.id.ll_openvideo_msg_layout;
      RelativeLayout llOpenvideoMsgLayout = rootView.findViewById(id);
      if (llOpenvideoMsgLayout == null) {
        break missingId;
      }

      id = R.id.ll_privacy_info;
      LinearLayout llPrivacyInfo = rootView.findViewById(id);
      if (llPrivacyInfo == null) {
        break missingId;
      }

      id = R.id.ll_privacy_setting;
      LinearLayout llPrivacySetting = rootView.findViewById(id);
      if (llPrivacySetting == null) {
        break missingId;
      }

      id = R.id.ll_shared_list;
      LinearLayout llSharedList = rootView.findViewById(id);
      if (llSharedList == null) {
        break missingId;
      }

      id = R.id.ln_advance_set;
      LinearLayout lnAdvanceSet = rootView.findViewById(id);
      if (lnAdvanceSet == null) {
        break missingId;
      }

      id = R.id.log_update_anim;
      ImageView logUpdateAnim = rootView.findViewById(id);
      if (logUpdateAnim == null) {
        break missingId;
      }

      id = R.id.rl_cb_gift_effect_switch;
      RelativeLayout rlCbGiftEffectSwitch = rootView.findViewById(id);
      if (rlCbGiftEffectSwitch == null) {
        break missingId;
      }

      id = R.id.rl_check_layout;
      RelativeLayout rlCheckLayout = rootView.findViewById(id);
      if (rlCheckLayout == null) {
        break missingId;
      }

      id = R.id.rl_gift_effect_switch_layout;
      RelativeLayout rlGiftEffectSwitchLayout = rootView.findViewById(id);
      if (rlGiftEffectSwitchLayout == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so the title bar may sit at any
      // depth; if two views share an id, the first match in the tree is returned.
      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_gift_effect_switch_content;
      TextView tvGiftEffectSwitchContent = rootView.findViewById(id);
      if (tvGiftEffectSwitchContent == null) {
        break missingId;
      }

      id = R.id.tv_gift_effect_switch_title;
      TextView tvGiftEffectSwitchTitle = rootView.findViewById(id);
      if (tvGiftEffectSwitchTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_openvideo_content;
      TextView tvOpenvideoContent = rootView.findViewById(id);
      if (tvOpenvideoContent == null) {
        break missingId;
      }

      id = R.id.tv_openvideo_title;
      TextView tvOpenvideoTitle = rootView.findViewById(id);
      if (tvOpenvideoTitle == null) {
        break missingId;
      }

      id = R.id.v_check_btn;
      ImageView vCheckBtn = rootView.findViewById(id);
      if (vCheckBtn == null) {
        break missingId;
      }

      id = R.id.v_check_btn_container;
      ImageView vCheckBtnContainer = rootView.findViewById(id);
      if (vCheckBtnContainer == null) {
        break missingId;
      }

      id = R.id.v_message_alarm_line;
      View vMessageAlarmLine = rootView.findViewById(id);
      if (vMessageAlarmLine == null) {
        break missingId;
      }

      id = R.id.v_us_line_bottom;
      View vUsLineBottom = rootView.findViewById(id);
      if (vUsLineBottom == null) {
        break missingId;
      }

      id = R.id.v_us_line_top;
      View vUsLineTop = rootView.findViewById(id);
      if (vUsLineTop == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Adding a view therefore means adding
      // its lookup here, its argument in this call, its constructor parameter and its field
      // together.
      return new SystemSettingBinding((X5HLinearLayout) rootView, cbOpenvideoEnable, clearRubishAnim,
          imgCacheSize, ivCbGiftEffectSwitchBtn, ivCbGiftEffectSwitchBtnContainer, llAboutUs,
          llAcountOut, llClearCache, llHasCollectList, llLogUpdate, llLoginOut, llMessageAlarm,
          llOpenvideoMsgLayout, llPrivacyInfo, llPrivacySetting, llSharedList, lnAdvanceSet,
          logUpdateAnim, rlCbGiftEffectSwitch, rlCheckLayout, rlGiftEffectSwitchLayout, titlebar,
          tvGiftEffectSwitchContent, tvGiftEffectSwitchTitle, tvLoginOut, tvOpenvideoContent,
          tvOpenvideoTitle, vCheckBtn, vCheckBtnContainer, vMessageAlarmLine, vUsLineBottom,
          vUsLineTop);
    }
    // getResourceName gives the full name in the form package:type/entry, for example one ending
    // in id/clear_rubish_anim when that view is missing, which reads better in the crash message
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull return contract. Only the first missing
    // view is reported, so fixing it may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
