/*
 * Holds typed references to the views of the R.layout.nobility_layout tree, so callers can reach
 * them without repeated lookups. The inflate methods build the tree, add it to a parent if asked,
 * and pass the root to bind. bind looks up each required child by id in a fixed order, casts the
 * root itself to X5HRelativeLayout, and hands every result to the private constructor. An instance
 * therefore exists only when every lookup succeeded, and its fields never change afterwards. The
 * first missing id ends bind with a NullPointerException that names that id's resource entry.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

public final class NobilityLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same object here and in
   * rlNobilityContainer.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  /**
   * Each public view field below is set from rootView.findViewById, using the id whose snake-case
   * name matches the field (R.id.iv_huangdi for ivHuangdi, for example), and is non-null once
   * construction finishes.
   */
  @NonNull
  public final ImageView ivHuangdi;

  @NonNull
  public final ImageView ivHuangdiJiaobiao;

  @NonNull
  public final ImageView ivJiangjun;

  @NonNull
  public final ImageView ivJiangjunJiaobiao;

  @NonNull
  public final ImageView ivJinwei;

  @NonNull
  public final ImageView ivJinweiJiaobiao;

  @NonNull
  public final ImageView ivQinwang;

  @NonNull
  public final ImageView ivQinwangJiaobiao;

  @NonNull
  public final ImageView ivQishi;

  @NonNull
  public final ImageView ivQishiJiaobiao;

  @NonNull
  public final RelativeLayout lyBuyVipForAnchor;

  @NonNull
  public final LinearLayout lyVipIcon;

  @NonNull
  public final RelativeLayout rlBuyVipContainer;

  @NonNull
  public final RelativeLayout rlHuangdi;

  @NonNull
  public final RelativeLayout rlHuangdiContainer;

  @NonNull
  public final RelativeLayout rlJiangjun;

  @NonNull
  public final RelativeLayout rlJiangjunContainer;

  @NonNull
  public final RelativeLayout rlJinwei;

  @NonNull
  public final RelativeLayout rlJinweiContainer;

  /**
   * Not looked up by id: bind fills it with the root view cast to X5HRelativeLayout, so it is the
   * same view that getRoot() returns.
   */
  @NonNull
  public final X5HRelativeLayout rlNobilityContainer;

  @NonNull
  public final RelativeLayout rlNobilityLoadingContainer;

  @NonNull
  public final RelativeLayout rlQingwangContainer;

  @NonNull
  public final RelativeLayout rlQinwang;

  @NonNull
  public final RelativeLayout rlQishi;

  @NonNull
  public final RelativeLayout rlQishiContainer;

  @NonNull
  public final HorizontalScrollView scrollVipIcon;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvBuyVipForAnchor;

  @NonNull
  public final TextView tvBuyVipForAnchorPlaceholder;

  @NonNull
  public final TextView tvBuyVipTextAfter;

  @NonNull
  public final TextView tvBuyVipTextBefore;

  @NonNull
  public final TextView tvCurrNobilityDays;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvHuangdi;

  @NonNull
  public final TextView tvJiangjun;

  @NonNull
  public final TextView tvJinwei;

  @NonNull
  public final TextView tvQingwang;

  @NonNull
  public final TextView tvQishi;

  @NonNull
  public final TextView tvVipPrivilegeTitle;

  @NonNull
  public final TextView tvXufeiNobilityDays;

  @NonNull
  public final View view01;

  @NonNull
  public final View view02;

  @NonNull
  public final View view03;

  @NonNull
  public final View view04;

  @NonNull
  public final View viewVipBlock1;

  @NonNull
  public final View viewVipBlock2;

  @NonNull
  public final View viewVipBlock3;

  @NonNull
  public final View viewVipBlock4;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself only stores references and checks nothing.
   */
  private NobilityLayoutBinding(@NonNull X5HRelativeLayout rootView, @NonNull ImageView ivHuangdi,
      @NonNull ImageView ivHuangdiJiaobiao, @NonNull ImageView ivJiangjun,
      @NonNull ImageView ivJiangjunJiaobiao, @NonNull ImageView ivJinwei,
      @NonNull ImageView ivJinweiJiaobiao, @NonNull ImageView ivQinwang,
      @NonNull ImageView ivQinwangJiaobiao, @NonNull ImageView ivQishi,
      @NonNull ImageView ivQishiJiaobiao, @NonNull RelativeLayout lyBuyVipForAnchor,
      @NonNull LinearLayout lyVipIcon, @NonNull RelativeLayout rlBuyVipContainer,
      @NonNull RelativeLayout rlHuangdi, @NonNull RelativeLayout rlHuangdiContainer,
      @NonNull RelativeLayout rlJiangjun, @NonNull RelativeLayout rlJiangjunContainer,
      @NonNull RelativeLayout rlJinwei, @NonNull RelativeLayout rlJinweiContainer,
      @NonNull X5HRelativeLayout rlNobilityContainer,
      @NonNull RelativeLayout rlNobilityLoadingContainer,
      @NonNull RelativeLayout rlQingwangContainer, @NonNull RelativeLayout rlQinwang,
      @NonNull RelativeLayout rlQishi, @NonNull RelativeLayout rlQishiContainer,
      @NonNull HorizontalScrollView scrollVipIcon, @NonNull TitleBar titlebar,
      @NonNull TextView tvBuyVip, @NonNull TextView tvBuyVipForAnchor,
      @NonNull TextView tvBuyVipForAnchorPlaceholder, @NonNull TextView tvBuyVipTextAfter,
      @NonNull TextView tvBuyVipTextBefore, @NonNull TextView tvCurrNobilityDays,
      @NonNull TextView tvDiscount, @NonNull TextView tvHuangdi, @NonNull TextView tvJiangjun,
      @NonNull TextView tvJinwei, @NonNull TextView tvQingwang, @NonNull TextView tvQishi,
      @NonNull TextView tvVipPrivilegeTitle, @NonNull TextView tvXufeiNobilityDays,
      @NonNull View view01, @NonNull View view02, @NonNull View view03, @NonNull View view04,
      @NonNull View viewVipBlock1, @NonNull View viewVipBlock2, @NonNull View viewVipBlock3,
      @NonNull View viewVipBlock4) {
    this.rootView = rootView;
    this.ivHuangdi = ivHuangdi;
    this.ivHuangdiJiaobiao = ivHuangdiJiaobiao;
    this.ivJiangjun = ivJiangjun;
    this.ivJiangjunJiaobiao = ivJiangjunJiaobiao;
    this.ivJinwei = ivJinwei;
    this.ivJinweiJiaobiao = ivJinweiJiaobiao;
    this.ivQinwang = ivQinwang;
    this.ivQinwangJiaobiao = ivQinwangJiaobiao;
    this.ivQishi = ivQishi;
    this.ivQishiJiaobiao = ivQishiJiaobiao;
    this.lyBuyVipForAnchor = lyBuyVipForAnchor;
    this.lyVipIcon = lyVipIcon;
    this.rlBuyVipContainer = rlBuyVipContainer;
    this.rlHuangdi = rlHuangdi;
    this.rlHuangdiContainer = rlHuangdiContainer;
    this.rlJiangjun = rlJiangjun;
    this.rlJiangjunContainer = rlJiangjunContainer;
    this.rlJinwei = rlJinwei;
    this.rlJinweiContainer = rlJinweiContainer;
    this.rlNobilityContainer = rlNobilityContainer;
    this.rlNobilityLoadingContainer = rlNobilityLoadingContainer;
    this.rlQingwangContainer = rlQingwangContainer;
    this.rlQinwang = rlQinwang;
    this.rlQishi = rlQishi;
    this.rlQishiContainer = rlQishiContainer;
    this.scrollVipIcon = scrollVipIcon;
    this.titlebar = titlebar;
    this.tvBuyVip = tvBuyVip;
    this.tvBuyVipForAnchor = tvBuyVipForAnchor;
    this.tvBuyVipForAnchorPlaceholder = tvBuyVipForAnchorPlaceholder;
    this.tvBuyVipTextAfter = tvBuyVipTextAfter;
    this.tvBuyVipTextBefore = tvBuyVipTextBefore;
    this.tvCurrNobilityDays = tvCurrNobilityDays;
    this.tvDiscount = tvDiscount;
    this.tvHuangdi = tvHuangdi;
    this.tvJiangjun = tvJiangjun;
    this.tvJinwei = tvJinwei;
    this.tvQingwang = tvQingwang;
    this.tvQishi = tvQishi;
    this.tvVipPrivilegeTitle = tvVipPrivilegeTitle;
    this.tvXufeiNobilityDays = tvXufeiNobilityDays;
    this.view01 = view01;
    this.view02 = view02;
    this.view03 = view03;
    this.view04 = view04;
    this.viewVipBlock1 = viewVipBlock1;
    this.viewVipBlock2 = viewVipBlock2;
    this.viewVipBlock3 = viewVipBlock3;
    this.viewVipBlock4 = viewVipBlock4;
  }

  /**
   * Returns X5HRelativeLayout, which is narrower than the View declared by ViewBinding, so callers
   * need no cast; it is the same object as rlNobilityContainer.
   */
  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NobilityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself. Without a parent, the inflater has no container from which to build the root's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NobilityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, and bind
    // needs that root. The parent is still passed so that layout params for the root can be
    // created from it.
    View root = inflater.inflate(R.layout.nobility_layout, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails the exception is thrown with the root
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static NobilityLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // The labeled block lets every failed check jump to the one shared error path below; only a
    // full pass reaches the return inside it.
    missingId: {
      // Example: if iv_huangdi is found but iv_huangdi_jiaobiao is not, id is
      // R.id.iv_huangdi_jiaobiao at the break, so the exception names that entry and the later ids
      // are never searched.
      id = R.id.iv_huangdi;
      // findViewById is generic, so this assignment casts implicitly. A view that has this id but
      // the wrong class throws ClassCastException here and never reaches the null check.
      ImageView ivHuangdi = rootView.findViewById(id);
      if (ivHuangdi == null) {
        break missingId;
      }

      id = R.id.iv_huangdi_jiaobiao;
      ImageView ivHuangdiJiaobiao = rootView.findViewById(id);
      if (ivHuangdiJiaobiao == null) {
        break missingId;
      }

      id = R.id.iv_jiangjun;
      ImageView ivJiangjun = rootView.findViewById(id);
      if (ivJiangjun == null) {
        break missingId;
      }

      id = R.id.iv_jiangjun_jiaobiao;
      ImageView ivJiangjunJiaobiao = rootView.findViewById(id);
      if (ivJiangjunJiaobiao == null) {
        break missingId;
      }

      id = R.id.iv_jinwei;
      ImageView ivJinwei = rootView.findViewById(id);
      if (ivJinwei == null) {
        break missingId;
      }

      id = R.id.iv_jinwei_jiaobiao;
      ImageView ivJinweiJiaobiao = rootView.findViewById(id);
      if (ivJinweiJiaobiao == null) {
        break missingId;
      }

      id = R.id.iv_qinwang;
      ImageView ivQinwang = rootView.findViewById(id);
      if (ivQinwang == null) {
        break missingId;
      }

      id = R.id.iv_qinwang_jiaobiao;
      ImageView ivQinwangJiaobiao = rootView.findViewById(id);
      if (ivQinwangJiaobiao == null) {
        break missingId;
      }

      id = R.id.iv_qishi;
      ImageView ivQishi = rootView.findViewById(id);
      if (ivQishi == null) {
        break missingId;
      }

      id = R.id.iv_qishi_jiaobiao;
      ImageView ivQishiJiaobiao = rootView.findViewById(id);
      if (ivQishiJiaobiao == null) {
        break missingId;
      }

      id = R.id.ly_buy_vip_for_anchor;
      RelativeLayout lyBuyVipForAnchor = rootView.findViewById(id);
      if (lyBuyVipForAnchor == null) {
        break missingId;
      }

      id = R.id.ly_vip_icon;
      LinearLayout lyVipIcon = rootView.findViewById(id);
      if (lyVipIcon == null) {
        break missingId;
      }

      id = R.id.rl_buy_vip_container;
      RelativeLayout rlBuyVipContainer = rootView.findViewById(id);
      if (rlBuyVipContainer == null) {
        break missingId;
      }

      id = R.id.rl_huangdi;
      RelativeLayout rlHuangdi = rootView.findViewById(id);
      if (rlHuangdi == null) {
        break missingId;
      }

      id = R.id.rl_huangdi_container;
      RelativeLayout rlHuangdiContainer = rootView.findViewById(id);
      if (rlHuangdiContainer == null) {
        break missingId;
      }

      id = R.id.rl_jiangjun;
      RelativeLayout rlJiangjun = rootView.findViewById(id);
      if (rlJiangjun == null) {
        break missingId;
      }

      id = R.id.rl_jiangjun_container;
      RelativeLayout rlJiangjunContainer = rootView.findViewById(id);
      if (rlJiangjunContainer == null) {
        break missingId;
      }

      id = R.id.rl_jinwei;
      RelativeLayout rlJinwei = rootView.findViewById(id);
      if (rlJinwei == null) {
        break missingId;
      }

      id = R.id.rl_jinwei_container;
      RelativeLayout rlJinweiContainer = rootView.findViewById(id);
      if (rlJinweiContainer == null) {
        break missingId;
      }

      // There is no lookup or null check here. If the root is not an X5HRelativeLayout, this cast
      // throws ClassCastException before any missing-id message is built.
      X5HRelativeLayout rlNobilityContainer = (X5HRelativeLayout) rootView;

      id = R.id.rl_nobility_loading_container;
      RelativeLayout rlNobilityLoadingContainer = rootView.findViewById(id);
      if (rlNobilityLoadingContainer == null) {
        break missingId;
      }

      id = R.id.rl_qingwang_container;
      RelativeLayout rlQingwangContainer = rootView.findViewById(id);
      if (rlQingwangContainer == null) {
        break missingId;
      }

      id = R.id.rl_qinwang;
      RelativeLayout rlQinwang = rootView.findViewById(id);
      if (rlQinwang == null) {
        break missingId;
      }

      id = R.id.rl_qishi;
      RelativeLayout rlQishi = rootView.findViewById(id);
      if (rlQishi == null) {
        break missingId;
      }

      id = R.id.rl_qishi_container;
      RelativeLayout rlQishiContainer = rootView.findViewById(id);
      if (rlQishiContainer == null) {
        break missingId;
      }

      id = R.id.scroll_vip_icon;
      HorizontalScrollView scrollVipIcon = rootView.findViewById(id);
      if (scrollVipIcon == null) {
        break missingId;
      }

      // TitleBar is a custom view class, so the view with this id must be a TitleBar or a
      // subclass, or the implicit cast fails before the null check.
      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip;
      TextView tvBuyVip = rootView.findViewById(id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip_for_anchor;
      TextView tvBuyVipForAnchor = rootView.findViewById(id);
      if (tvBuyVipForAnchor == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip_for_anchor_placeholder;
      TextView tvBuyVipForAnchorPlaceholder = rootView.findViewById(id);
      if (tvBuyVipForAnchorPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip_text_after;
      TextView tvBuyVipTextAfter = rootView.findViewById(id);
      if (tvBuyVipTextAfter == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip_text_before;
      TextView tvBuyVipTextBefore = rootView.findViewById(id);
      if (tvBuyVipTextBefore == null) {
        break missingId;
      }

      id = R.id.tv_curr_nobility_days;
      TextView tvCurrNobilityDays = rootView.findViewById(id);
      if (tvCurrNobilityDays == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_huangdi;
      TextView tvHuangdi = rootView.findViewById(id);
      if (tvHuangdi == null) {
        break missingId;
      }

      id = R.id.tv_jiangjun;
      TextView tvJiangjun = rootView.findViewById(id);
      if (tvJiangjun == null) {
        break missingId;
      }

      id = R.id.tv_jinwei;
      TextView tvJinwei = rootView.findViewById(id);
      if (tvJinwei == null) {
        break missingId;
      }

      id = R.id.tv_qingwang;
      TextView tvQingwang = rootView.findViewById(id);
      if (tvQingwang == null) {
        break missingId;
      }

      id = R.id.tv_qishi;
      TextView tvQishi = rootView.findViewById(id);
      if (tvQishi == null) {
        break missingId;
      }

      id = R.id.tv_vip_privilege_title;
      TextView tvVipPrivilegeTitle = rootView.findViewById(id);
      if (tvVipPrivilegeTitle == null) {
        break missingId;
      }

      id = R.id.tv_xufei_nobility_days;
      TextView tvXufeiNobilityDays = rootView.findViewById(id);
      if (tvXufeiNobilityDays == null) {
        break missingId;
      }

      // view_01 to view_04 and view_vip_block1 to view_vip_block4 are bound as plain View, so a
      // view of any class matches these ids.
      id = R.id.view_01;
      View view01 = rootView.findViewById(id);
      if (view01 == null) {
        break missingId;
      }

      id = R.id.view_02;
      View view02 = rootView.findViewById(id);
      if (view02 == null) {
        break missingId;
      }

      id = R.id.view_03;
      View view03 = rootView.findViewById(id);
      if (view03 == null) {
        break missingId;
      }

      id = R.id.view_04;
      View view04 = rootView.findViewById(id);
      if (view04 == null) {
        break missingId;
      }

      id = R.id.view_vip_block1;
      View viewVipBlock1 = rootView.findViewById(id);
      if (viewVipBlock1 == null) {
        break missingId;
      }

      id = R.id.view_vip_block2;
      View viewVipBlock2 = rootView.findViewById(id);
      if (viewVipBlock2 == null) {
        break missingId;
      }

      id = R.id.view_vip_block3;
      View viewVipBlock3 = rootView.findViewById(id);
      if (viewVipBlock3 == null) {
        break missingId;
      }

      id = R.id.view_vip_block4;
      View viewVipBlock4 = rootView.findViewById(id);
      if (viewVipBlock4 == null) {
        break missingId;
      }

      // The root was already cast once above, so this cast cannot fail here; rootView and
      // rlNobilityContainer end up as the same reference.
      return new NobilityLayoutBinding((X5HRelativeLayout) rootView, ivHuangdi, ivHuangdiJiaobiao,
          ivJiangjun, ivJiangjunJiaobiao, ivJinwei, ivJinweiJiaobiao, ivQinwang, ivQinwangJiaobiao,
          ivQishi, ivQishiJiaobiao, lyBuyVipForAnchor, lyVipIcon, rlBuyVipContainer, rlHuangdi,
          rlHuangdiContainer, rlJiangjun, rlJiangjunContainer, rlJinwei, rlJinweiContainer,
          rlNobilityContainer, rlNobilityLoadingContainer, rlQingwangContainer, rlQinwang, rlQishi,
          rlQishiContainer, scrollVipIcon, titlebar, tvBuyVip, tvBuyVipForAnchor,
          tvBuyVipForAnchorPlaceholder, tvBuyVipTextAfter, tvBuyVipTextBefore, tvCurrNobilityDays,
          tvDiscount, tvHuangdi, tvJiangjun, tvJinwei, tvQingwang, tvQishi, tvVipPrivilegeTitle,
          tvXufeiNobilityDays, view01, view02, view03, view04, viewVipBlock1, viewVipBlock2,
          viewVipBlock3, viewVipBlock4);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every listed view is required, so callers never receive a partial binding; they either get
    // all the views or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
