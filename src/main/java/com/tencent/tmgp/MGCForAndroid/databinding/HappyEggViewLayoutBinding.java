/*
 * Connects the views of the happy_egg_view_layout resource to typed public fields, so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds every required child by id and passes them all to the private
 * constructor. It either returns a binding with every field set or throws a NullPointerException
 * naming the first id it could not find, so a binding never holds a partial set of views. The root
 * must be a RelativeLayout, because it is cast and also stored as rlMain.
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

import com.h3d.qqx5.ui.view.CommonAnimationWebView;
import com.h3d.qqx5.ui.view.happy_egg.HappyEggRewardRecycleView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Holds only final view references and keeps no other state; each instance belongs to the one view
 * tree it was bound to.
 */
public final class HappyEggViewLayoutBinding implements ViewBinding {
  /**
   * The root of the inflated or bound tree, returned by getRoot; it is the same object that is
   * stored in rlMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.cawe_happy_egg_anim and checked first, so a tree lacking it is reported under
   * that id even if other views are missing too.
   */
  @NonNull
  public final CommonAnimationWebView caweHappyEggAnim;

  @NonNull
  public final ImageView happyEggBottomBg;

  @NonNull
  public final HappyEggRewardRecycleView herrvRewardView;

  /**
   * The six egg images are separate fields rather than an array, so code that works on all of them
   * must name each one.
   */
  @NonNull
  public final ImageView ivEgg1;

  @NonNull
  public final ImageView ivEgg2;

  @NonNull
  public final ImageView ivEgg3;

  @NonNull
  public final ImageView ivEgg4;

  @NonNull
  public final ImageView ivEgg5;

  @NonNull
  public final ImageView ivEgg6;

  @NonNull
  public final ImageView ivForceRefreshBtn;

  @NonNull
  public final ImageView ivGotoCritTime;

  @NonNull
  public final ImageView ivGotoTips;

  @NonNull
  public final ImageView ivHappyEggPanelBg;

  @NonNull
  public final ImageView ivTitleImg;

  @NonNull
  public final LinearLayout llActivityTimeMain;

  @NonNull
  public final LinearLayout llCritTimeMain;

  @NonNull
  public final LinearLayout llOpenEggMain;

  @NonNull
  public final LinearLayout llOpenEggPanel;

  @NonNull
  public final LinearLayout llRefreshRewardPoolToolsMain;

  @NonNull
  public final RelativeLayout rlGoldHummerMain;

  @NonNull
  public final RelativeLayout rlHappyEggPanelMain;

  /**
   * Not found by id: bind sets it to the root itself, so rlMain and getRoot() are always the same
   * object.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlRewardPoolMain;

  @NonNull
  public final RelativeLayout rlSmashEggToolsInfoMain;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final TextView tvActivityTimeTxt;

  @NonNull
  public final TextView tvAutoRefreshTips;

  @NonNull
  public final TextView tvCritTime;

  @NonNull
  public final TextView tvCritTimeTxt;

  @NonNull
  public final TextView tvForceRefreshRemainCountMain;

  @NonNull
  public final TextView tvGoldHummerCount;

  @NonNull
  public final TextView tvRefreshRewardPoolGoldHummerCount;

  /**
   * The four vEggDistinct fields are typed as plain View, so bind accepts any view class under
   * those ids and callers get only View methods.
   */
  @NonNull
  public final View vEggDistinct1;

  @NonNull
  public final View vEggDistinct2;

  @NonNull
  public final View vEggDistinct3;

  @NonNull
  public final View vEggDistinct4;

  private HappyEggViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonAnimationWebView caweHappyEggAnim, @NonNull ImageView happyEggBottomBg,
      @NonNull HappyEggRewardRecycleView herrvRewardView, @NonNull ImageView ivEgg1,
      @NonNull ImageView ivEgg2, @NonNull ImageView ivEgg3, @NonNull ImageView ivEgg4,
      @NonNull ImageView ivEgg5, @NonNull ImageView ivEgg6, @NonNull ImageView ivForceRefreshBtn,
      @NonNull ImageView ivGotoCritTime, @NonNull ImageView ivGotoTips,
      @NonNull ImageView ivHappyEggPanelBg, @NonNull ImageView ivTitleImg,
      @NonNull LinearLayout llActivityTimeMain, @NonNull LinearLayout llCritTimeMain,
      @NonNull LinearLayout llOpenEggMain, @NonNull LinearLayout llOpenEggPanel,
      @NonNull LinearLayout llRefreshRewardPoolToolsMain,
      @NonNull RelativeLayout rlGoldHummerMain, @NonNull RelativeLayout rlHappyEggPanelMain,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlRewardPoolMain,
      @NonNull RelativeLayout rlSmashEggToolsInfoMain, @NonNull TextView tvActivityTime,
      @NonNull TextView tvActivityTimeTxt, @NonNull TextView tvAutoRefreshTips,
      @NonNull TextView tvCritTime, @NonNull TextView tvCritTimeTxt,
      @NonNull TextView tvForceRefreshRemainCountMain, @NonNull TextView tvGoldHummerCount,
      @NonNull TextView tvRefreshRewardPoolGoldHummerCount, @NonNull View vEggDistinct1,
      @NonNull View vEggDistinct2, @NonNull View vEggDistinct3, @NonNull View vEggDistinct4) {
    // Stores the references as given, so the binding and the view tree share the same view objects
    // and changes made through a field show in the layout.
    this.rootView = rootView;
    this.caweHappyEggAnim = caweHappyEggAnim;
    this.happyEggBottomBg = happyEggBottomBg;
    this.herrvRewardView = herrvRewardView;
    this.ivEgg1 = ivEgg1;
    this.ivEgg2 = ivEgg2;
    this.ivEgg3 = ivEgg3;
    this.ivEgg4 = ivEgg4;
    this.ivEgg5 = ivEgg5;
    this.ivEgg6 = ivEgg6;
    this.ivForceRefreshBtn = ivForceRefreshBtn;
    this.ivGotoCritTime = ivGotoCritTime;
    this.ivGotoTips = ivGotoTips;
    this.ivHappyEggPanelBg = ivHappyEggPanelBg;
    this.ivTitleImg = ivTitleImg;
    this.llActivityTimeMain = llActivityTimeMain;
    this.llCritTimeMain = llCritTimeMain;
    this.llOpenEggMain = llOpenEggMain;
    this.llOpenEggPanel = llOpenEggPanel;
    this.llRefreshRewardPoolToolsMain = llRefreshRewardPoolToolsMain;
    this.rlGoldHummerMain = rlGoldHummerMain;
    this.rlHappyEggPanelMain = rlHappyEggPanelMain;
    this.rlMain = rlMain;
    this.rlRewardPoolMain = rlRewardPoolMain;
    this.rlSmashEggToolsInfoMain = rlSmashEggToolsInfoMain;
    this.tvActivityTime = tvActivityTime;
    this.tvActivityTimeTxt = tvActivityTimeTxt;
    this.tvAutoRefreshTips = tvAutoRefreshTips;
    this.tvCritTime = tvCritTime;
    this.tvCritTimeTxt = tvCritTimeTxt;
    this.tvForceRefreshRemainCountMain = tvForceRefreshRemainCountMain;
    this.tvGoldHummerCount = tvGoldHummerCount;
    this.tvRefreshRewardPoolGoldHummerCount = tvRefreshRewardPoolGoldHummerCount;
    this.vEggDistinct1 = vEggDistinct1;
    this.vEggDistinct2 = vEggDistinct2;
    this.vEggDistinct3 = vEggDistinct3;
    this.vEggDistinct4 = vEggDistinct4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root narrowed to RelativeLayout, which the ViewBinding contract allows because
    // bind already cast it.
    return rootView;
  }

  @NonNull
  public static HappyEggViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout_ attributes from the XML are not turned into
    // layout params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HappyEggViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent is used only to
    // build fitting layout params, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.happy_egg_view_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is then called on it and
    // a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so if a view is missing, the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as that tree holds every required id and its
   * root is a RelativeLayout.
   */
  @NonNull
  public static HappyEggViewLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A labeled block replaces a chain of returns: break jumps past the return to the error path,
    // with id still holding the id that failed. For example, if iv_egg3 is absent, the block exits
    // after that lookup with id equal to R.id.iv_egg3, and no later id is tried.
    missingId: {
      id = R.id.cawe_happy_egg_anim;
      // findViewById searches the root and all its descendants and returns the first match. Its
      // generic result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException rather than being reported as missing.
      CommonAnimationWebView caweHappyEggAnim = rootView.findViewById(id);
      if (caweHappyEggAnim == null) {
        break missingId;
      }

      id = R.id.happy_egg_bottom_bg;
      ImageView happyEggBottomBg = rootView.findViewById(id);
      if (happyEggBottomBg == null) {
        break missingId;
      }

      id = R.id.herrv_reward_view;
      HappyEggRewardRecycleView herrvRewardView = rootView.findViewById(id);
      if (herrvRewardView == null) {
        break missingId;
      }

      id = R.id.iv_egg1;
      ImageView ivEgg1 = rootView.findViewById(id);
      if (ivEgg1 == null) {
        break missingId;
      }

      id = R.id.iv_egg2;
      ImageView ivEgg2 = rootView.findViewById(id);
      if (ivEgg2 == null) {
        break missingId;
      }

      id = R.id.iv_egg3;
      ImageView ivEgg3 = rootView.findViewById(id);
      if (ivEgg3 == null) {
        break missingId;
      }

      id = R.id.iv_egg4;
      ImageView ivEgg4 = rootView.findViewById(id);
      if (ivEgg4 == null) {
        break missingId;
      }

      id = R.id.iv_egg5;
      ImageView ivEgg5 = rootView.findViewById(id);
      if (ivEgg5 == null) {
        break missingId;
      }

      id = R.id.iv_egg6;
      ImageView ivEgg6 = rootView.findViewById(id);
      if (ivEgg6 == null) {
        break missingId;
      }

      id = R.id.iv_force_refresh_btn;
      ImageView ivForceRefreshBtn = rootView.findViewById(id);
      if (ivForceRefreshBtn == null) {
        break missingId;
      }

      id = R.id.iv_goto_crit_time;
      ImageView ivGotoCritTime = rootView.findViewById(id);
      if (ivGotoCritTime == null) {
        break missingId;
      }

      id = R.id.iv_goto_tips;
      ImageView ivGotoTips = rootView.findViewById(id);
      if (ivGotoTips == null) {
        break missingId;
      }

      id = R.id.iv_happy_egg_panel_bg;
      ImageView ivHappyEggPanelBg = rootView.findViewById(id);
      if (ivHappyEggPanelBg == null) {
        break missingId;
      }

      id = R.id.iv_title_img;
      ImageView ivTitleImg = rootView.findViewById(id);
      if (ivTitleImg == null) {
        break missingId;
      }

      id = R.id.ll_activity_time_main;
      LinearLayout llActivityTimeMain = rootView.findViewById(id);
      if (llActivityTimeMain == null) {
        break missingId;
      }

      id = R.id.ll_crit_time_main;
      LinearLayout llCritTimeMain = rootView.findViewById(id);
      if (llCritTimeMain == null) {
        break missingId;
      }

      id = R.id.ll_open_egg_main;
      LinearLayout llOpenEggMain = rootView.findViewById(id);
      if (llOpenEggMain == null) {
        break missingId;
      }

      id = R.id.ll_open_egg_panel;
      LinearLayout llOpenEggPanel = rootView.findViewById(id);
      if (llOpenEggPanel == null) {
        break missingId;
      }

      id = R.id.ll_refresh_reward_pool_tools_main;
      LinearLayout llRefreshRewardPoolToolsMain = rootView.findViewById(id);
      if (llRefreshRewardPoolToolsMain == null) {
        break missingId;
      }

      id = R.id.rl_gold_hummer_main;
      RelativeLayout rlGoldHummerMain = rootView.findViewById(id);
      if (rlGoldHummerMain == null) {
        break missingId;
      }

      id = R.id.rl_happy_egg_panel_main;
      RelativeLayout rlHappyEggPanelMain = rootView.findViewById(id);
      if (rlHappyEggPanelMain == null) {
        break missingId;
      }

      // Needs no null check because the root is taken directly; a root of another type fails with
      // ClassCastException here, after the views before it have been found.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_reward_pool_main;
      RelativeLayout rlRewardPoolMain = rootView.findViewById(id);
      if (rlRewardPoolMain == null) {
        break missingId;
      }

      id = R.id.rl_smash_egg_tools_info_main;
      RelativeLayout rlSmashEggToolsInfoMain = rootView.findViewById(id);
      if (rlSmashEggToolsInfoMain == null) {
        break missingId;
      }

      id = R.id.tv_activity_time;
      TextView tvActivityTime = rootView.findViewById(id);
      if (tvActivityTime == null) {
        break missingId;
      }

      id = R.id.tv_activity_time_txt;
      TextView tvActivityTimeTxt = rootView.findViewById(id);
      if (tvActivityTimeTxt == null) {
        break missingId;
      }

      id = R.id.tv_auto_refresh_tips;
      TextView tvAutoRefreshTips = rootView.findViewById(id);
      if (tvAutoRefreshTips == null) {
        break missingId;
      }

      id = R.id.tv_crit_time;
      TextView tvCritTime = rootView.findViewById(id);
      if (tvCritTime == null) {
        break missingId;
      }

      id = R.id.tv_crit_time_txt;
      TextView tvCritTimeTxt = rootView.findViewById(id);
      if (tvCritTimeTxt == null) {
        break missingId;
      }

      id = R.id.tv_force_refresh_remain_count_main;
      TextView tvForceRefreshRemainCountMain = rootView.findViewById(id);
      if (tvForceRefreshRemainCountMain == null) {
        break missingId;
      }

      id = R.id.tv_gold_hummer_count;
      TextView tvGoldHummerCount = rootView.findViewById(id);
      if (tvGoldHummerCount == null) {
        break missingId;
      }

      id = R.id.tv_refresh_reward_pool_gold_hummer_count;
      TextView tvRefreshRewardPoolGoldHummerCount = rootView.findViewById(id);
      if (tvRefreshRewardPoolGoldHummerCount == null) {
        break missingId;
      }

      // From here on the lookups ask for no narrower type, so only the presence of a view under
      // each id is checked.
      id = R.id.v_egg_distinct1;
      View vEggDistinct1 = rootView.findViewById(id);
      if (vEggDistinct1 == null) {
        break missingId;
      }

      id = R.id.v_egg_distinct2;
      View vEggDistinct2 = rootView.findViewById(id);
      if (vEggDistinct2 == null) {
        break missingId;
      }

      id = R.id.v_egg_distinct3;
      View vEggDistinct3 = rootView.findViewById(id);
      if (vEggDistinct3 == null) {
        break missingId;
      }

      id = R.id.v_egg_distinct4;
      View vEggDistinct4 = rootView.findViewById(id);
      if (vEggDistinct4 == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so each constructor argument is non-null; the
      // argument order must match the constructor's parameter order.
      return new HappyEggViewLayoutBinding((RelativeLayout) rootView, caweHappyEggAnim,
          happyEggBottomBg, herrvRewardView, ivEgg1, ivEgg2, ivEgg3, ivEgg4, ivEgg5, ivEgg6,
          ivForceRefreshBtn, ivGotoCritTime, ivGotoTips, ivHappyEggPanelBg, ivTitleImg,
          llActivityTimeMain, llCritTimeMain, llOpenEggMain, llOpenEggPanel,
          llRefreshRewardPoolToolsMain, rlGoldHummerMain, rlHappyEggPanelMain, rlMain,
          rlRewardPoolMain, rlSmashEggToolsInfoMain, tvActivityTime, tvActivityTimeTxt,
          tvAutoRefreshTips, tvCritTime, tvCritTimeTxt, tvForceRefreshRemainCountMain,
          tvGoldHummerCount, tvRefreshRewardPoolGoldHummerCount, vEggDistinct1, vEggDistinct2,
          vEggDistinct3, vEggDistinct4);
    }
    // Turns the numeric id into its resource name, in Android's package:type/entry form, so the
    // message names a layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message built by concat ends in id/iv_egg3 for the case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
