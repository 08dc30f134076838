/*
 * Binds the views of the dream_activity_main_layout layout to typed public fields, so callers
 * reach each panel control without repeating findViewById. The inflate overloads inflate the
 * layout and pass its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * looks up 40 child views by id in a fixed order. It stops at the first one missing and throws an
 * exception naming that id. Only when every lookup succeeds does it cast the root to
 * RelativeLayout and call the private constructor, so every field of a returned binding is
 * non-null.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.dreamactivity.DreamActivityExchangeRewardView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class DreamActivityMainLayoutBinding implements ViewBinding {
  /**
   * Reached only through getRoot; unlike the notice bindings, none of the public fields is the
   * root, and rlPanelMain and the other RelativeLayouts are found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvJiangchi;

  @NonNull
  public final ImageView imgDaoju;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgOnehundred;

  @NonNull
  public final ImageView imgRecharge;

  @NonNull
  public final ImageView imgSuipian;

  @NonNull
  public final ImageView imgTen;

  @NonNull
  public final ImageView imgTwenty;

  @NonNull
  public final ImageView ivGonggaoZhankai;

  @NonNull
  public final ImageView ivPanelTips;

  @NonNull
  public final LinearLayout llGiftTips;

  @NonNull
  public final LinearLayout llGonggaoShouqi;

  @NonNull
  public final LinearLayout llGonggaoZhankai;

  @NonNull
  public final LinearLayout lnDuihuan;

  @NonNull
  public final LinearLayout lnOne;

  @NonNull
  public final LinearLayout lnOnehundred;

  @NonNull
  public final LinearLayout lnRank;

  @NonNull
  public final LinearLayout lnRecord;

  @NonNull
  public final LinearLayout lnRule;

  @NonNull
  public final LinearLayout lnTen;

  @NonNull
  public final LinearLayout lnTwenty;

  @NonNull
  public final LinearLayout lnXunmeng;

  @NonNull
  public final ListView lvGonggaoMainExpand;

  @NonNull
  public final RelativeLayout rlGiftTips;

  @NonNull
  public final RelativeLayout rlGonggaoMain;

  @NonNull
  public final RelativeLayout rlGonggaoMainExpand;

  @NonNull
  public final RelativeLayout rlPanelMain;

  @NonNull
  public final TextView tvGiftTips;

  @NonNull
  public final TextView tvGiftTipsTitle;

  @NonNull
  public final TextView tvGonggaoExpand;

  @NonNull
  public final TextView txtDaojuCount;

  @NonNull
  public final TextView txtOne;

  @NonNull
  public final TextView txtOnehundred;

  @NonNull
  public final TextView txtSuipianCount;

  @NonNull
  public final TextView txtTen;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTwenty;

  @NonNull
  public final View vLock;

  @NonNull
  public final View vMask;

  /**
   * The only field of an app-specific view type; its lookup fails with ClassCastException if the
   * view carrying this id is of another class.
   */
  @NonNull
  public final DreamActivityExchangeRewardView vreRechangeUi;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, so
   * swapping two ImageView or TextView arguments here or at the call in bind still compiles but
   * binds the wrong views.
   */
  private DreamActivityMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gvJiangchi, @NonNull ImageView imgDaoju, @NonNull ImageView imgOne,
      @NonNull ImageView imgOnehundred, @NonNull ImageView imgRecharge,
      @NonNull ImageView imgSuipian, @NonNull ImageView imgTen, @NonNull ImageView imgTwenty,
      @NonNull ImageView ivGonggaoZhankai, @NonNull ImageView ivPanelTips,
      @NonNull LinearLayout llGiftTips, @NonNull LinearLayout llGonggaoShouqi,
      @NonNull LinearLayout llGonggaoZhankai, @NonNull LinearLayout lnDuihuan,
      @NonNull LinearLayout lnOne, @NonNull LinearLayout lnOnehundred,
      @NonNull LinearLayout lnRank, @NonNull LinearLayout lnRecord, @NonNull LinearLayout lnRule,
      @NonNull LinearLayout lnTen, @NonNull LinearLayout lnTwenty, @NonNull LinearLayout lnXunmeng,
      @NonNull ListView lvGonggaoMainExpand, @NonNull RelativeLayout rlGiftTips,
      @NonNull RelativeLayout rlGonggaoMain, @NonNull RelativeLayout rlGonggaoMainExpand,
      @NonNull RelativeLayout rlPanelMain, @NonNull TextView tvGiftTips,
      @NonNull TextView tvGiftTipsTitle, @NonNull TextView tvGonggaoExpand,
      @NonNull TextView txtDaojuCount, @NonNull TextView txtOne, @NonNull TextView txtOnehundred,
      @NonNull TextView txtSuipianCount, @NonNull TextView txtTen, @NonNull TextView txtTime,
      @NonNull TextView txtTwenty, @NonNull View vLock, @NonNull View vMask,
      @NonNull DreamActivityExchangeRewardView vreRechangeUi) {
    // Each field is assigned once here and never reassigned, since all are final.
    this.rootView = rootView;
    this.gvJiangchi = gvJiangchi;
    this.imgDaoju = imgDaoju;
    this.imgOne = imgOne;
    this.imgOnehundred = imgOnehundred;
    this.imgRecharge = imgRecharge;
    this.imgSuipian = imgSuipian;
    this.imgTen = imgTen;
    this.imgTwenty = imgTwenty;
    this.ivGonggaoZhankai = ivGonggaoZhankai;
    this.ivPanelTips = ivPanelTips;
    this.llGiftTips = llGiftTips;
    this.llGonggaoShouqi = llGonggaoShouqi;
    this.llGonggaoZhankai = llGonggaoZhankai;
    this.lnDuihuan = lnDuihuan;
    this.lnOne = lnOne;
    this.lnOnehundred = lnOnehundred;
    this.lnRank = lnRank;
    this.lnRecord = lnRecord;
    this.lnRule = lnRule;
    this.lnTen = lnTen;
    this.lnTwenty = lnTwenty;
    this.lnXunmeng = lnXunmeng;
    this.lvGonggaoMainExpand = lvGonggaoMainExpand;
    this.rlGiftTips = rlGiftTips;
    this.rlGonggaoMain = rlGonggaoMain;
    this.rlGonggaoMainExpand = rlGonggaoMainExpand;
    this.rlPanelMain = rlPanelMain;
    this.tvGiftTips = tvGiftTips;
    this.tvGiftTipsTitle = tvGiftTipsTitle;
    this.tvGonggaoExpand = tvGonggaoExpand;
    this.txtDaojuCount = txtDaojuCount;
    this.txtOne = txtOne;
    this.txtOnehundred = txtOnehundred;
    this.txtSuipianCount = txtSuipianCount;
    this.txtTen = txtTen;
    this.txtTime = txtTime;
    this.txtTwenty = txtTwenty;
    this.vLock = vLock;
    this.vMask = vMask;
    this.vreRechangeUi = vreRechangeUi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DreamActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DreamActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so root is the layout's own root view, which bind
    // requires, rather than the parent.
    View root = inflater.inflate(R.layout.dream_activity_main_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so both must be passed together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DreamActivityMainLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error message.
    int id;
    // Breaking out of this labelled block skips the constructor call and leaves id set to the view
    // that was not found. Lookups run in this order and the first miss wins. If both img_one and
    // v_lock were absent, id would be R.id.img_one when the break at that check fires, so only
    // img_one is named in the error.
    missingId: {
      // findViewById searches the root and its descendants, so these views may sit at any depth
      // under the root.
      id = R.id.gv_jiangchi;
      GridView gvJiangchi = rootView.findViewById(id);
      if (gvJiangchi == null) {
        break missingId;
      }

      id = R.id.img_daoju;
      ImageView imgDaoju = rootView.findViewById(id);
      if (imgDaoju == null) {
        break missingId;
      }

      id = R.id.img_one;
      ImageView imgOne = rootView.findViewById(id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.img_onehundred;
      ImageView imgOnehundred = rootView.findViewById(id);
      if (imgOnehundred == null) {
        break missingId;
      }

      id = R.id.img_recharge;
      ImageView imgRecharge = rootView.findViewById(id);
      if (imgRecharge == null) {
        break missingId;
      }

      id = R.id.img_suipian;
      ImageView imgSuipian = rootView.findViewById(id);
      if (imgSuipian == null) {
        break missingId;
      }

      id = R.id.img_ten;
      ImageView imgTen = rootView.findViewById(id);
      if (imgTen == null) {
        break missingId;
      }

      id = R.id.img_twenty;
      ImageView imgTwenty = rootView.findViewById(id);
      if (imgTwenty == null) {
        break missingId;
      }

      // Each lookup below uses the generic findViewById. The cast to the local's declared type
      // happens on assignment, so a view with a matching id but the wrong class throws
      // ClassCastException instead of breaking out.
      id = R.id.iv_gonggao_zhankai;
      ImageView ivGonggaoZhankai = rootView.findViewById(id);
      if (ivGonggaoZhankai == null) {
        break missingId;
      }

      id = R.id.iv_panel_tips;
      ImageView ivPanelTips = rootView.findViewById(id);
      if (ivPanelTips == null) {
        break missingId;
      }

      id = R.id.ll_gift_tips;
      LinearLayout llGiftTips = rootView.findViewById(id);
      if (llGiftTips == null) {
        break missingId;
      }

      id = R.id.ll_gonggao_shouqi;
      LinearLayout llGonggaoShouqi = rootView.findViewById(id);
      if (llGonggaoShouqi == null) {
        break missingId;
      }

      id = R.id.ll_gonggao_zhankai;
      LinearLayout llGonggaoZhankai = rootView.findViewById(id);
      if (llGonggaoZhankai == null) {
        break missingId;
      }

      id = R.id.ln_duihuan;
      LinearLayout lnDuihuan = rootView.findViewById(id);
      if (lnDuihuan == null) {
        break missingId;
      }

      id = R.id.ln_one;
      LinearLayout lnOne = rootView.findViewById(id);
      if (lnOne == null) {
        break missingId;
      }

      id = R.id.ln_onehundred;
      LinearLayout lnOnehundred = rootView.findViewById(id);
      if (lnOnehundred == null) {
        break missingId;
      }

      id = R.id.ln_rank;
      LinearLayout lnRank = rootView.findViewById(id);
      if (lnRank == null) {
        break missingId;
      }

      id = R.id.ln_record;
      LinearLayout lnRecord = rootView.findViewById(id);
      if (lnRecord == null) {
        break missingId;
      }

      id = R.id.ln_rule;
      LinearLayout lnRule = rootView.findViewById(id);
      if (lnRule == null) {
        break missingId;
      }

      id = R.id.ln_ten;
      LinearLayout lnTen = rootView.findViewById(id);
      if (lnTen == null) {
        break missingId;
      }

      id = R.id.ln_twenty;
      LinearLayout lnTwenty = rootView.findViewById(id);
      if (lnTwenty == null) {
        break missingId;
      }

      id = R.id.ln_xunmeng;
      LinearLayout lnXunmeng = rootView.findViewById(id);
      if (lnXunmeng == null) {
        break missingId;
      }

      // findViewById returns the first match in a depth-first walk, so if an id appeared twice
      // under the root only the first view would be bound.
      id = R.id.lv_gonggao_main_expand;
      ListView lvGonggaoMainExpand = rootView.findViewById(id);
      if (lvGonggaoMainExpand == null) {
        break missingId;
      }

      id = R.id.rl_gift_tips;
      RelativeLayout rlGiftTips = rootView.findViewById(id);
      if (rlGiftTips == null) {
        break missingId;
      }

      id = R.id.rl_gonggao_main;
      RelativeLayout rlGonggaoMain = rootView.findViewById(id);
      if (rlGonggaoMain == null) {
        break missingId;
      }

      id = R.id.rl_gonggao_main_expand;
      RelativeLayout rlGonggaoMainExpand = rootView.findViewById(id);
      if (rlGonggaoMainExpand == null) {
        break missingId;
      }

      // The RelativeLayouts are all looked up by id here; the root's own type is checked only
      // later, when the binding is built.
      id = R.id.rl_panel_main;
      RelativeLayout rlPanelMain = rootView.findViewById(id);
      if (rlPanelMain == null) {
        break missingId;
      }

      id = R.id.tv_gift_tips;
      TextView tvGiftTips = rootView.findViewById(id);
      if (tvGiftTips == null) {
        break missingId;
      }

      id = R.id.tv_gift_tips_title;
      TextView tvGiftTipsTitle = rootView.findViewById(id);
      if (tvGiftTipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_gonggao_expand;
      TextView tvGonggaoExpand = rootView.findViewById(id);
      if (tvGonggaoExpand == null) {
        break missingId;
      }

      id = R.id.txt_daoju_count;
      TextView txtDaojuCount = rootView.findViewById(id);
      if (txtDaojuCount == null) {
        break missingId;
      }

      id = R.id.txt_one;
      TextView txtOne = rootView.findViewById(id);
      if (txtOne == null) {
        break missingId;
      }

      id = R.id.txt_onehundred;
      TextView txtOnehundred = rootView.findViewById(id);
      if (txtOnehundred == null) {
        break missingId;
      }

      id = R.id.txt_suipian_count;
      TextView txtSuipianCount = rootView.findViewById(id);
      if (txtSuipianCount == null) {
        break missingId;
      }

      id = R.id.txt_ten;
      TextView txtTen = rootView.findViewById(id);
      if (txtTen == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_twenty;
      TextView txtTwenty = rootView.findViewById(id);
      if (txtTwenty == null) {
        break missingId;
      }

      id = R.id.v_lock;
      View vLock = rootView.findViewById(id);
      if (vLock == null) {
        break missingId;
      }

      // R.id.v_mask is the same constant the notice bindings use; the lookups stay apart only
      // because each one searches under the root passed to it.
      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // The last lookup; once this passes, all 40 fields are known to be non-null.
      id = R.id.vre_rechange_ui;
      DreamActivityExchangeRewardView vreRechangeUi = rootView.findViewById(id);
      if (vreRechangeUi == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A non-RelativeLayout root that has
      // all 40 children therefore throws ClassCastException here rather than the missing-view
      // exception.
      return new DreamActivityMainLayoutBinding((RelativeLayout) rootView, gvJiangchi, imgDaoju,
          imgOne, imgOnehundred, imgRecharge, imgSuipian, imgTen, imgTwenty, ivGonggaoZhankai,
          ivPanelTips, llGiftTips, llGonggaoShouqi, llGonggaoZhankai, lnDuihuan, lnOne,
          lnOnehundred, lnRank, lnRecord, lnRule, lnTen, lnTwenty, lnXunmeng, lvGonggaoMainExpand,
          rlGiftTips, rlGonggaoMain, rlGonggaoMainExpand, rlPanelMain, tvGiftTips, tvGiftTipsTitle,
          tvGonggaoExpand, txtDaojuCount, txtOne, txtOnehundred, txtSuipianCount, txtTen, txtTime,
          txtTwenty, vLock, vMask, vreRechangeUi);
    }
    // getResourceName turns the int id left by the failed lookup into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
