/*
 * Collects typed references to the portrait, image, container, list, scroll and text views of the
 * dream_activity_lottery_rank_layout resource. inflate inflates that layout and passes the root to
 * bind. bind looks up each child by id one after another, binds the root itself as rlLprRoot, and
 * throws a NullPointerException naming the first id not found. A returned binding therefore holds
 * a non-null view in every field, and because the fields are final they keep pointing into this
 * one inflated tree.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class DreamActivityLotteryRankLayoutBinding implements ViewBinding {
  /**
   * This is the same object as rlLprRoot, so getRoot and rlLprRoot give one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView capvLprOwnHeadView;

  @NonNull
  public final FrameLayout flLprTitle;

  @NonNull
  public final FrameLayout flLprTitleBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLprTitleBack;

  @NonNull
  public final ImageView ivMrrXylw;

  @NonNull
  public final LinearLayout llChangePeriod;

  @NonNull
  public final LinearLayout llCurrentPeriod;

  /**
   * Typed FrameLayout. If the view found for ll_lpr_list_header were some other layout class,
   * assigning the findViewById result would throw ClassCastException.
   */
  @NonNull
  public final FrameLayout llLprListHeader;

  @NonNull
  public final LinearLayout llLprRewardInfo;

  @NonNull
  public final LinearLayout llPrePeriod;

  @NonNull
  public final ListView lvLprList;

  @NonNull
  public final RelativeLayout rlLprListMain;

  @NonNull
  public final RelativeLayout rlLprOwnInfoMain;

  /**
   * This view is never looked up by id; bind fills it with the root view.
   */
  @NonNull
  public final RelativeLayout rlLprRoot;

  @NonNull
  public final ScrollView svMrrXylwDescribe;

  @NonNull
  public final TextView tvLprListHeaderGiftname;

  @NonNull
  public final TextView tvLprNullDataText;

  @NonNull
  public final TextView tvLprOwnGiftCount;

  @NonNull
  public final TextView tvLprOwnNick;

  @NonNull
  public final TextView tvLprOwnRankIndex;

  @NonNull
  public final TextView tvLprTitleText;

  @NonNull
  public final TextView tvMrrXylwDescribe;

  @NonNull
  public final TextView tvMrrXylwName;

  @NonNull
  public final TextView tvMrrXylwText;

  /**
   * Private and called only from bind after every lookup has succeeded. The argument order in
   * bind's return statement must match this parameter list exactly, because several neighbouring
   * parameters share a type and a swap would still compile.
   */
  private DreamActivityLotteryRankLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonAnchorPortraitView capvLprOwnHeadView, @NonNull FrameLayout flLprTitle,
      @NonNull FrameLayout flLprTitleBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivLprTitleBack, @NonNull ImageView ivMrrXylw,
      @NonNull LinearLayout llChangePeriod, @NonNull LinearLayout llCurrentPeriod,
      @NonNull FrameLayout llLprListHeader, @NonNull LinearLayout llLprRewardInfo,
      @NonNull LinearLayout llPrePeriod, @NonNull ListView lvLprList,
      @NonNull RelativeLayout rlLprListMain, @NonNull RelativeLayout rlLprOwnInfoMain,
      @NonNull RelativeLayout rlLprRoot, @NonNull ScrollView svMrrXylwDescribe,
      @NonNull TextView tvLprListHeaderGiftname, @NonNull TextView tvLprNullDataText,
      @NonNull TextView tvLprOwnGiftCount, @NonNull TextView tvLprOwnNick,
      @NonNull TextView tvLprOwnRankIndex, @NonNull TextView tvLprTitleText,
      @NonNull TextView tvMrrXylwDescribe, @NonNull TextView tvMrrXylwName,
      @NonNull TextView tvMrrXylwText) {
    this.rootView = rootView;
    this.capvLprOwnHeadView = capvLprOwnHeadView;
    this.flLprTitle = flLprTitle;
    this.flLprTitleBack = flLprTitleBack;
    this.ivBg = ivBg;
    this.ivLprTitleBack = ivLprTitleBack;
    this.ivMrrXylw = ivMrrXylw;
    this.llChangePeriod = llChangePeriod;
    this.llCurrentPeriod = llCurrentPeriod;
    this.llLprListHeader = llLprListHeader;
    this.llLprRewardInfo = llLprRewardInfo;
    this.llPrePeriod = llPrePeriod;
    this.lvLprList = lvLprList;
    this.rlLprListMain = rlLprListMain;
    this.rlLprOwnInfoMain = rlLprOwnInfoMain;
    this.rlLprRoot = rlLprRoot;
    this.svMrrXylwDescribe = svMrrXylwDescribe;
    this.tvLprListHeaderGiftname = tvLprListHeaderGiftname;
    this.tvLprNullDataText = tvLprNullDataText;
    this.tvLprOwnGiftCount = tvLprOwnGiftCount;
    this.tvLprOwnNick = tvLprOwnNick;
    this.tvLprOwnRankIndex = tvLprOwnRankIndex;
    this.tvLprTitleText = tvLprTitleText;
    this.tvMrrXylwDescribe = tvMrrXylwDescribe;
    this.tvMrrXylwName = tvMrrXylwName;
    this.tvMrrXylwText = tvMrrXylwText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DreamActivityLotteryRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DreamActivityLotteryRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root, which bind needs.
    // Attaching happens afterwards through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dream_activity_lottery_rank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DreamActivityLotteryRankLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being checked; after a break it identifies the absent view for the message.
    int id;
    missingId: {
      // The lookups run in this fixed order, and the first absent one ends the block. A layout
      // missing both capv_lpr_own_head_view and tv_mrr_xylw_text reports only
      // capv_lpr_own_head_view.
      id = R.id.capv_lpr_own_head_view;
      CommonAnchorPortraitView capvLprOwnHeadView = rootView.findViewById(id);
      if (capvLprOwnHeadView == null) {
        break missingId;
      }

      id = R.id.fl_lpr_title;
      FrameLayout flLprTitle = rootView.findViewById(id);
      if (flLprTitle == null) {
        break missingId;
      }

      id = R.id.fl_lpr_title_back;
      FrameLayout flLprTitleBack = rootView.findViewById(id);
      if (flLprTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_lpr_title_back;
      ImageView ivLprTitleBack = rootView.findViewById(id);
      if (ivLprTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_mrr_xylw;
      ImageView ivMrrXylw = rootView.findViewById(id);
      if (ivMrrXylw == null) {
        break missingId;
      }

      id = R.id.ll_change_period;
      LinearLayout llChangePeriod = rootView.findViewById(id);
      if (llChangePeriod == null) {
        break missingId;
      }

      id = R.id.ll_current_period;
      LinearLayout llCurrentPeriod = rootView.findViewById(id);
      if (llCurrentPeriod == null) {
        break missingId;
      }

      id = R.id.ll_lpr_list_header;
      // findViewById's generic result is cast to FrameLayout on this assignment. A view of another
      // layout class with this id fails here rather than at the null check.
      FrameLayout llLprListHeader = rootView.findViewById(id);
      if (llLprListHeader == null) {
        break missingId;
      }

      id = R.id.ll_lpr_reward_info;
      LinearLayout llLprRewardInfo = rootView.findViewById(id);
      if (llLprRewardInfo == null) {
        break missingId;
      }

      id = R.id.ll_pre_period;
      LinearLayout llPrePeriod = rootView.findViewById(id);
      if (llPrePeriod == null) {
        break missingId;
      }

      id = R.id.lv_lpr_list;
      ListView lvLprList = rootView.findViewById(id);
      if (lvLprList == null) {
        break missingId;
      }

      id = R.id.rl_lpr_list_main;
      RelativeLayout rlLprListMain = rootView.findViewById(id);
      if (rlLprListMain == null) {
        break missingId;
      }

      id = R.id.rl_lpr_own_info_main;
      RelativeLayout rlLprOwnInfoMain = rootView.findViewById(id);
      if (rlLprOwnInfoMain == null) {
        break missingId;
      }

      // The root is cast without an id check. A root that is not a RelativeLayout throws
      // ClassCastException here, before sv_mrr_xylw_describe and the text views are looked up.
      RelativeLayout rlLprRoot = (RelativeLayout) rootView;

      id = R.id.sv_mrr_xylw_describe;
      ScrollView svMrrXylwDescribe = rootView.findViewById(id);
      if (svMrrXylwDescribe == null) {
        break missingId;
      }

      id = R.id.tv_lpr_list_header_giftname;
      TextView tvLprListHeaderGiftname = rootView.findViewById(id);
      if (tvLprListHeaderGiftname == null) {
        break missingId;
      }

      id = R.id.tv_lpr_null_data_text;
      TextView tvLprNullDataText = rootView.findViewById(id);
      if (tvLprNullDataText == null) {
        break missingId;
      }

      id = R.id.tv_lpr_own_gift_count;
      TextView tvLprOwnGiftCount = rootView.findViewById(id);
      if (tvLprOwnGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_lpr_own_nick;
      TextView tvLprOwnNick = rootView.findViewById(id);
      if (tvLprOwnNick == null) {
        break missingId;
      }

      id = R.id.tv_lpr_own_rank_index;
      TextView tvLprOwnRankIndex = rootView.findViewById(id);
      if (tvLprOwnRankIndex == null) {
        break missingId;
      }

      id = R.id.tv_lpr_title_text;
      TextView tvLprTitleText = rootView.findViewById(id);
      if (tvLprTitleText == null) {
        break missingId;
      }

      id = R.id.tv_mrr_xylw_describe;
      TextView tvMrrXylwDescribe = rootView.findViewById(id);
      if (tvMrrXylwDescribe == null) {
        break missingId;
      }

      id = R.id.tv_mrr_xylw_name;
      TextView tvMrrXylwName = rootView.findViewById(id);
      if (tvMrrXylwName == null) {
        break missingId;
      }

      id = R.id.tv_mrr_xylw_text;
      TextView tvMrrXylwText = rootView.findViewById(id);
      if (tvMrrXylwText == null) {
        break missingId;
      }

      // The same root is cast a second time for the rootView parameter, so both references end up
      // pointing at one object.
      return new DreamActivityLotteryRankLayoutBinding((RelativeLayout) rootView, capvLprOwnHeadView,
          flLprTitle, flLprTitleBack, ivBg, ivLprTitleBack, ivMrrXylw, llChangePeriod,
          llCurrentPeriod, llLprListHeader, llLprRewardInfo, llPrePeriod, lvLprList,
          rlLprListMain, rlLprOwnInfoMain, rlLprRoot, svMrrXylwDescribe, tvLprListHeaderGiftname,
          tvLprNullDataText, tvLprOwnGiftCount, tvLprOwnNick, tvLprOwnRankIndex, tvLprTitleText,
          tvMrrXylwDescribe, tvMrrXylwName, tvMrrXylwText);
    }
    // Reached only by a break from the block above. For example, if the first thirteen lookups
    // succeed and rl_lpr_own_info_main is absent, id holds that id and the message ends with its
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
