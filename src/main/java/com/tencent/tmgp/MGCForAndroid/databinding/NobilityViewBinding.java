/*
 * Gives typed, non-null handles to the views of the nobility_view layout, so callers don't repeat
 * findViewById lookups. Both inflate overloads inflate R.layout.nobility_view and pass the result
 * to bind. bind looks up each required child by resource id in a fixed order inside a labeled
 * block, then builds the immutable instance through the private constructor. A lookup that returns
 * null leaves the block early and becomes a NullPointerException naming that id, so an instance
 * exists only when every view was found. The layout's root must be a RelativeLayout, since bind
 * casts it and getRoot returns it.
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

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Every public field is final and set once in the constructor, so a binding reflects the view tree
 * at bind time. If a view in the tree is later replaced, its field keeps pointing at the old view.
 */
public final class NobilityViewBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. It is the same object as rlNobilityContainer,
   * because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final ImageView ivMenghuanbiNobility;

  @NonNull
  public final ImageView ivQinwang;

  @NonNull
  public final ImageView ivQinwangJiaobiao;

  @NonNull
  public final ImageView ivQishi;

  @NonNull
  public final ImageView ivQishiJiaobiao;

  @NonNull
  public final ImageView ivZuanshiNobility;

  @NonNull
  public final LinearLayout llVipTimeContainer;

  @NonNull
  public final LinearLayout lyVipIconContainer;

  /**
   * Typed only as View, so the binding accepts any view class under this id, and callers must cast
   * to reach widget-specific methods.
   */
  @NonNull
  public final View nobilityGreyView;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final RelativeLayout rlCost;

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
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout rlNobilityContainer;

  @NonNull
  public final RelativeLayout rlQingwangContainer;

  @NonNull
  public final RelativeLayout rlQinwang;

  @NonNull
  public final RelativeLayout rlQishi;

  @NonNull
  public final RelativeLayout rlQishiContainer;

  @NonNull
  public final RelativeLayout rlRewardsContainer;

  @NonNull
  public final RelativeLayout rlVipContainer;

  @NonNull
  public final HorizontalScrollView scrollOpenPrice;

  @NonNull
  public final TextView tvBuyVipView;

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
  public final TextView tvReportTitle;

  @NonNull
  public final TextView tvVipDiscountPrice;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView tvVipPriceTitle;

  @NonNull
  public final TextView tvVipRewards;

  @NonNull
  public final TextView tvVipRewardsTitle;

  @NonNull
  public final TextView tvVipTimeTitle;

  /**
   * Also a plain View reference, so no widget-specific methods are available through it without a
   * cast.
   */
  @NonNull
  public final View viewSmallScreen;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. It stores references and performs no checks of its own. Many parameters share a type, so
   * swapping two arguments in the call from bind would still compile but bind the wrong views.
   */
  private NobilityViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHuangdi,
      @NonNull ImageView ivHuangdiJiaobiao, @NonNull ImageView ivJiangjun,
      @NonNull ImageView ivJiangjunJiaobiao, @NonNull ImageView ivJinwei,
      @NonNull ImageView ivJinweiJiaobiao, @NonNull ImageView ivMenghuanbiNobility,
      @NonNull ImageView ivQinwang, @NonNull ImageView ivQinwangJiaobiao,
      @NonNull ImageView ivQishi, @NonNull ImageView ivQishiJiaobiao,
      @NonNull ImageView ivZuanshiNobility, @NonNull LinearLayout llVipTimeContainer,
      @NonNull LinearLayout lyVipIconContainer, @NonNull View nobilityGreyView,
      @NonNull RelativeLayout rlBtn, @NonNull RelativeLayout rlCost,
      @NonNull RelativeLayout rlHuangdi, @NonNull RelativeLayout rlHuangdiContainer,
      @NonNull RelativeLayout rlJiangjun, @NonNull RelativeLayout rlJiangjunContainer,
      @NonNull RelativeLayout rlJinwei, @NonNull RelativeLayout rlJinweiContainer,
      @NonNull RelativeLayout rlNobilityContainer,
      @NonNull RelativeLayout rlQingwangContainer, @NonNull RelativeLayout rlQinwang,
      @NonNull RelativeLayout rlQishi, @NonNull RelativeLayout rlQishiContainer,
      @NonNull RelativeLayout rlRewardsContainer, @NonNull RelativeLayout rlVipContainer,
      @NonNull HorizontalScrollView scrollOpenPrice, @NonNull TextView tvBuyVipView,
      @NonNull TextView tvHuangdi, @NonNull TextView tvJiangjun, @NonNull TextView tvJinwei,
      @NonNull TextView tvQingwang, @NonNull TextView tvQishi, @NonNull TextView tvReportTitle,
      @NonNull TextView tvVipDiscountPrice, @NonNull TextView tvVipPrice,
      @NonNull TextView tvVipPriceTitle, @NonNull TextView tvVipRewards,
      @NonNull TextView tvVipRewardsTitle, @NonNull TextView tvVipTimeTitle,
      @NonNull View viewSmallScreen) {
    this.rootView = rootView;
    this.ivHuangdi = ivHuangdi;
    this.ivHuangdiJiaobiao = ivHuangdiJiaobiao;
    this.ivJiangjun = ivJiangjun;
    this.ivJiangjunJiaobiao = ivJiangjunJiaobiao;
    this.ivJinwei = ivJinwei;
    this.ivJinweiJiaobiao = ivJinweiJiaobiao;
    this.ivMenghuanbiNobility = ivMenghuanbiNobility;
    this.ivQinwang = ivQinwang;
    this.ivQinwangJiaobiao = ivQinwangJiaobiao;
    this.ivQishi = ivQishi;
    this.ivQishiJiaobiao = ivQishiJiaobiao;
    this.ivZuanshiNobility = ivZuanshiNobility;
    this.llVipTimeContainer = llVipTimeContainer;
    this.lyVipIconContainer = lyVipIconContainer;
    this.nobilityGreyView = nobilityGreyView;
    this.rlBtn = rlBtn;
    this.rlCost = rlCost;
    this.rlHuangdi = rlHuangdi;
    this.rlHuangdiContainer = rlHuangdiContainer;
    this.rlJiangjun = rlJiangjun;
    this.rlJiangjunContainer = rlJiangjunContainer;
    this.rlJinwei = rlJinwei;
    this.rlJinweiContainer = rlJinweiContainer;
    this.rlNobilityContainer = rlNobilityContainer;
    this.rlQingwangContainer = rlQingwangContainer;
    this.rlQinwang = rlQinwang;
    this.rlQishi = rlQishi;
    this.rlQishiContainer = rlQishiContainer;
    this.rlRewardsContainer = rlRewardsContainer;
    this.rlVipContainer = rlVipContainer;
    this.scrollOpenPrice = scrollOpenPrice;
    this.tvBuyVipView = tvBuyVipView;
    this.tvHuangdi = tvHuangdi;
    this.tvJiangjun = tvJiangjun;
    this.tvJinwei = tvJinwei;
    this.tvQingwang = tvQingwang;
    this.tvQishi = tvQishi;
    this.tvReportTitle = tvReportTitle;
    this.tvVipDiscountPrice = tvVipDiscountPrice;
    this.tvVipPrice = tvVipPrice;
    this.tvVipPriceTitle = tvVipPriceTitle;
    this.tvVipRewards = tvVipRewards;
    this.tvVipRewardsTitle = tvVipRewardsTitle;
    this.tvVipTimeTitle = tvVipTimeTitle;
    this.viewSmallScreen = viewSmallScreen;
  }

  /**
   * Narrows ViewBinding.getRoot's return type to RelativeLayout through a covariant return, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view stored at construction, which is exactly the view that was handed to bind.
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no parent-derived layout params and is not attached, so
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static NobilityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent paired with false never reaches addView, so the null is never dereferenced on
    // this path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called
   * directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static NobilityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent only supplies layout params
    // here. Attaching through addView below keeps root as the layout's own root; with true, the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.nobility_view, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent; it already carries parent's layout params from the
      // inflate call.
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Works on any view, not only one inflated here. rootView must be a RelativeLayout whose subtree
   * holds every required id, or bind throws.
   */
  @NonNull
  public static NobilityViewBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so the code after the block can report which view
    // was missing.
    int id;
    // Labeled block: each break skips the return and jumps to the error path. The block ends in a
    // return, so the error path is reached only through a break.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if iv_huangdi is
      // found but iv_huangdi_jiaobiao is not, the exception names iv_huangdi_jiaobiao and no later
      // id is searched.
      id = R.id.iv_huangdi;
      // findViewById searches rootView and its descendants, and its generic return type is
      // inferred from the local variable. A view of another class under this id therefore fails
      // with ClassCastException, not the missing-view error.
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

      id = R.id.iv_menghuanbi_nobility;
      ImageView ivMenghuanbiNobility = rootView.findViewById(id);
      if (ivMenghuanbiNobility == null) {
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

      id = R.id.iv_zuanshi_nobility;
      ImageView ivZuanshiNobility = rootView.findViewById(id);
      if (ivZuanshiNobility == null) {
        break missingId;
      }

      id = R.id.ll_vip_time_container;
      LinearLayout llVipTimeContainer = rootView.findViewById(id);
      if (llVipTimeContainer == null) {
        break missingId;
      }

      id = R.id.ly_vip_icon_container;
      LinearLayout lyVipIconContainer = rootView.findViewById(id);
      if (lyVipIconContainer == null) {
        break missingId;
      }

      id = R.id.nobility_grey_view;
      View nobilityGreyView = rootView.findViewById(id);
      if (nobilityGreyView == null) {
        break missingId;
      }

      id = R.id.rl_btn;
      RelativeLayout rlBtn = rootView.findViewById(id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.rl_cost;
      RelativeLayout rlCost = rootView.findViewById(id);
      if (rlCost == null) {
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

      // The root is cast rather than searched for, with no null check. A root that is not a
      // RelativeLayout throws ClassCastException here, and only after all preceding lookups
      // succeeded.
      RelativeLayout rlNobilityContainer = (RelativeLayout) rootView;

      // Lookups resume after the root cast in the same order, so a missing rl_qingwang_container
      // is reported only if every earlier lookup and the cast succeeded.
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

      id = R.id.rl_rewards_container;
      RelativeLayout rlRewardsContainer = rootView.findViewById(id);
      if (rlRewardsContainer == null) {
        break missingId;
      }

      id = R.id.rl_vip_container;
      RelativeLayout rlVipContainer = rootView.findViewById(id);
      if (rlVipContainer == null) {
        break missingId;
      }

      id = R.id.scroll_open_price;
      HorizontalScrollView scrollOpenPrice = rootView.findViewById(id);
      if (scrollOpenPrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip_view;
      TextView tvBuyVipView = rootView.findViewById(id);
      if (tvBuyVipView == null) {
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

      id = R.id.tv_report_title;
      TextView tvReportTitle = rootView.findViewById(id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_discount_price;
      TextView tvVipDiscountPrice = rootView.findViewById(id);
      if (tvVipDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = rootView.findViewById(id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_price_title;
      TextView tvVipPriceTitle = rootView.findViewById(id);
      if (tvVipPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_rewards;
      TextView tvVipRewards = rootView.findViewById(id);
      if (tvVipRewards == null) {
        break missingId;
      }

      id = R.id.tv_vip_rewards_title;
      TextView tvVipRewardsTitle = rootView.findViewById(id);
      if (tvVipRewardsTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_time_title;
      TextView tvVipTimeTitle = rootView.findViewById(id);
      if (tvVipTimeTitle == null) {
        break missingId;
      }

      id = R.id.view_small_screen;
      View viewSmallScreen = rootView.findViewById(id);
      if (viewSmallScreen == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rlNobilityContainer is passed twice,
      // once as the private root and once as its public field.
      return new NobilityViewBinding(rlNobilityContainer, ivHuangdi, ivHuangdiJiaobiao, ivJiangjun,
          ivJiangjunJiaobiao, ivJinwei, ivJinweiJiaobiao, ivMenghuanbiNobility, ivQinwang,
          ivQinwangJiaobiao, ivQishi, ivQishiJiaobiao, ivZuanshiNobility, llVipTimeContainer,
          lyVipIconContainer, nobilityGreyView, rlBtn, rlCost, rlHuangdi, rlHuangdiContainer,
          rlJiangjun, rlJiangjunContainer, rlJinwei, rlJinweiContainer, rlNobilityContainer,
          rlQingwangContainer, rlQinwang, rlQishi, rlQishiContainer, rlRewardsContainer,
          rlVipContainer, scrollOpenPrice, tvBuyVipView, tvHuangdi, tvJiangjun, tvJinwei,
          tvQingwang, tvQishi, tvReportTitle, tvVipDiscountPrice, tvVipPrice, tvVipPriceTitle,
          tvVipRewards, tvVipRewardsTitle, tvVipTimeTitle, viewSmallScreen);
    }
    // id still holds the failed value, because each break directly follows its own assignment and
    // lookup. getResourceName turns that integer into the package:type/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; it signals that the view passed to
    // bind lacks this id in its subtree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
