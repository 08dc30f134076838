/*
 * Holds typed references to the views of the person_center layout, so callers read fields instead
 * of repeating id lookups. A caller gets an instance through inflate, which inflates
 * R.layout.person_center, may attach it to a parent and passes the new tree to bind. bind can also
 * be called directly on a tree that is already inflated. bind looks up each id under the given
 * root, wraps two subtrees in their own binding classes and passes everything by position to the
 * private constructor, which only stores the references. The binding keeps no other state; the
 * views stay in the hierarchy they were inflated into, and getRoot returns the top of that tree.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.h3d.qqx5.ui.view.person_center.MoreNobilityInfoView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Implements ViewBinding, whose one method is getRoot; all other access goes through the public
 * final fields. The constructor is private, so instances come only from bind, and every instance
 * has passed the full set of lookups. The fields are final and set once, so a binding keeps
 * pointing at the views it found even if those views are later removed or replaced in the
 * hierarchy. A fresh bind is needed to reach new views.
 */
public final class PersonCenterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind fills it with the same object it casts for
   * playerDetailContainor, so the two always refer to one view.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  /**
   * Found under R.id.common_head_view and cast to CommonAnchorPortraitView. The layout must
   * declare that class, or a subclass, for this id; otherwise bind fails with a
   * ClassCastException, not with its missing-view exception.
   */
  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  /**
   * Bound under R.id.empty as a LinearLayout. Like every field here it is non-null once the
   * binding exists, because bind builds the binding only after this lookup succeeds.
   */
  @NonNull
  public final LinearLayout empty;

  /**
   * fl_headtable, a FrameLayout, and ln_headtable, a RelativeLayout held in lnHeadtable, are
   * separate views with separate ids; the shown code sets up no link between them.
   */
  @NonNull
  public final FrameLayout flHeadtable;

  /**
   * First of four parallel FrameLayouts, one for each of the suffixes gkls, kfdt, pwzx and shlb.
   * Each suffix also appears in a red-point ImageView, an arrow-tip ImageView, a content-style
   * RelativeLayout and a TextView, so the sets line up one to one. Adding or removing a suffix
   * means changing all five fields, their lookups in bind and their constructor parameters
   * together.
   */
  @NonNull
  public final FrameLayout flPersonCenterGklsMain;

  @NonNull
  public final FrameLayout flPersonCenterKfdtMain;

  @NonNull
  public final FrameLayout flPersonCenterPwzxMain;

  @NonNull
  public final FrameLayout flPersonCenterShlbMain;

  /**
   * Sits next to ivConsumptionRecordTips and llConsumptionRecord in name only. bind finds each by
   * its own id anywhere under the root, so it never checks how they are nested, and moving one of
   * them elsewhere in the layout does not affect binding.
   */
  @NonNull
  public final ImageView ivConsumptionRecord;

  @NonNull
  public final ImageView ivConsumptionRecordTips;

  /**
   * One of four red-point views, one per suffix, each found by its own iv_erson_..._red_point id.
   * The binding only stores them; showing or hiding them is left to callers.
   */
  @NonNull
  public final ImageView ivErsonCenterGklsRedPoint;

  @NonNull
  public final ImageView ivErsonCenterKfdtRedPoint;

  @NonNull
  public final ImageView ivErsonCenterPwzxRedPoint;

  @NonNull
  public final ImageView ivErsonCenterShlbRedPoint;

  @NonNull
  public final ImageView ivIconMenghuanbi;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final ImageView ivLotteryRecord;

  @NonNull
  public final ImageView ivMFollowsIcon;

  @NonNull
  public final ImageView ivMFollowsTips;

  @NonNull
  public final ImageView ivMLevelTips;

  @NonNull
  public final ImageView ivMNicknameIcon;

  @NonNull
  public final ImageView ivMSystemSetIcon;

  @NonNull
  public final ImageView ivMSystemTeenageModeIcon;

  /**
   * The arrow-tip views follow the same suffix pattern as the red points. bind requires all four
   * to exist, so a layout that drops one of them can no longer be bound.
   */
  @NonNull
  public final ImageView ivPersonCenterGklsArrowTip;

  @NonNull
  public final ImageView ivPersonCenterKfdtArrowTip;

  @NonNull
  public final ImageView ivPersonCenterOther;

  /**
   * Two separate arrow views, to-bottom and to-right, are bound for the Other row. bind requires
   * both to be in the layout; which one is visible is up to callers.
   */
  @NonNull
  public final ImageView ivPersonCenterOtherArrowTipToBottom;

  @NonNull
  public final ImageView ivPersonCenterOtherArrowTipToRight;

  @NonNull
  public final ImageView ivPersonCenterOtherTips;

  @NonNull
  public final ImageView ivPersonCenterPwzxArrowTip;

  @NonNull
  public final ImageView ivPersonCenterShlbArrowTip;

  @NonNull
  public final ImageView ivSystemSetTips;

  @NonNull
  public final ImageView ivSystemTeenageModeTips;

  @NonNull
  public final ImageView ivTaskCenter;

  @NonNull
  public final ImageView ivTaskCenterTips;

  @NonNull
  public final ImageView ivTaskNicknameTips;

  @NonNull
  public final ImageView ivTodayWages;

  @NonNull
  public final ImageView ivUserInfoEdit;

  @NonNull
  public final ImageView ivUserOnlinestate;

  @NonNull
  public final ImageView ivUserSex;

  @NonNull
  public final ImageView ivUserVip;

  @NonNull
  public final ImageView ivUserVipMore;

  @NonNull
  public final ImageView ivWalletIcon;

  @NonNull
  public final ImageView ivWalletTips;

  @NonNull
  public final ImageView ivWalletchargeIcon;

  /**
   * A nested binding, not a view. bind finds the view with id ll_camera_layout and passes it to
   * PorttraitCameraLayoutBinding.bind, which treats it as its root. The camera layout's children
   * are reached through this object's fields.
   */
  @NonNull
  public final PorttraitCameraLayoutBinding llCameraLayout;

  @NonNull
  public final LinearLayout llConsumptionRecord;

  @NonNull
  public final LinearLayout llLotteryRecord;

  @NonNull
  public final LinearLayout llMFollows;

  @NonNull
  public final LinearLayout llMLevel;

  @NonNull
  public final LinearLayout llMMynicknames;

  @NonNull
  public final LinearLayout llMRechargeDiamonds;

  /**
   * llMRechargeDiamonds and llMRechargeDiamondsContainer are bound separately by their own ids, so
   * bind does not check how the two are nested.
   */
  @NonNull
  public final LinearLayout llMRechargeDiamondsContainer;

  @NonNull
  public final LinearLayout llMSystemSetting;

  @NonNull
  public final LinearLayout llMSystemTeenageMode;

  @NonNull
  public final LinearLayout llMTodayWages;

  @NonNull
  public final LinearLayout llMWallet;

  @NonNull
  public final LinearLayout llPersonCenterOther;

  @NonNull
  public final LinearLayout llPersonCenterOtherContainer;

  @NonNull
  public final LinearLayout llTakeWagesContainer;

  @NonNull
  public final LinearLayout llTaskCenter;

  @NonNull
  public final LinearLayout llUserBasicInfoContainer;

  @NonNull
  public final LinearLayout llUserInfoEdit;

  @NonNull
  public final LinearLayout llUserNobilityInfoContainer;

  @NonNull
  public final LinearLayout llUserWealthInfoContainer;

  /**
   * Also a nested binding, built from the view with id ll_video_bottom by
   * VideoroomBottomBinding.bind. The view under that id must meet whatever that class's bind
   * requires, or building this binding fails.
   */
  @NonNull
  public final VideoroomBottomBinding llVideoBottom;

  @NonNull
  public final RelativeLayout lnHeadtable;

  @NonNull
  public final LinearLayout lvMgcIpLayout;

  /**
   * A custom view type. The layout must create MoreNobilityInfoView, or a subclass, for
   * more_nobility_info_layout, or the cast inside the lookup in bind fails.
   */
  @NonNull
  public final MoreNobilityInfoView moreNobilityInfoLayout;

  @NonNull
  public final RelativeLayout personPageOtherChildGklsContentStyle;

  @NonNull
  public final RelativeLayout personPageOtherChildKfdtContentStyle;

  @NonNull
  public final RelativeLayout personPageOtherChildPwzxContentStyle;

  @NonNull
  public final RelativeLayout personPageOtherChildShlbContentStyle;

  /**
   * Not looked up by id. bind casts the root itself to X5HRelativeLayout and stores it here, so
   * this field and getRoot return the same object.
   */
  @NonNull
  public final X5HRelativeLayout playerDetailContainor;

  @NonNull
  public final ScrollView playerDetailScrollView;

  @NonNull
  public final RelativeLayout rlUserBaseinfoContainer;

  /**
   * strokeTvUserWealth and tvUserWealth are two distinct views, bound from stroke_tv_user_wealth
   * and tv_user_wealth; writing text to one does not change the other.
   */
  @NonNull
  public final StrokeTextView strokeTvUserContribute;

  @NonNull
  public final StrokeTextView strokeTvUserWealth;

  @NonNull
  public final TextView tvCurrentPlayAnchors;

  @NonNull
  public final TextView tvDailyWagesDetailInfo;

  @NonNull
  public final TextView tvMgcIpTxt;

  @NonNull
  public final TextView tvPersonCenterGkls;

  @NonNull
  public final TextView tvPersonCenterKfdt;

  @NonNull
  public final TextView tvPersonCenterPwzx;

  @NonNull
  public final TextView tvPersonCenterShlb;

  @NonNull
  public final TextView tvRechargeDiamonds;

  @NonNull
  public final TextView tvTakeWagesTips;

  @NonNull
  public final TextView tvUserDiamonds;

  @NonNull
  public final TextView tvUserDreamCions;

  /**
   * Unlike the other tv fields, this one is typed StrokeTextView. The lookup for tv_user_level
   * casts to StrokeTextView, so turning that view into a plain TextView in the layout would make
   * bind throw a ClassCastException.
   */
  @NonNull
  public final StrokeTextView tvUserLevel;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final TextView tvUserNobilityInfo;

  @NonNull
  public final TextView tvUserPersonalizedSignature;

  @NonNull
  public final TextView tvUserWealth;

  @NonNull
  public final TextView tvWalletValue;

  /**
   * Stores its arguments as given, with no checks. Many parameters share a type (ImageView,
   * LinearLayout, TextView), so the compiler cannot catch two of them swapped in the call from
   * bind. The argument order in that call must match this parameter list exactly, or fields
   * quietly point at the wrong views.
   */
  private PersonCenterBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull CommonAnchorPortraitView commonHeadView, @NonNull LinearLayout empty,
      @NonNull FrameLayout flHeadtable, @NonNull FrameLayout flPersonCenterGklsMain,
      @NonNull FrameLayout flPersonCenterKfdtMain, @NonNull FrameLayout flPersonCenterPwzxMain,
      @NonNull FrameLayout flPersonCenterShlbMain, @NonNull ImageView ivConsumptionRecord,
      @NonNull ImageView ivConsumptionRecordTips, @NonNull ImageView ivErsonCenterGklsRedPoint,
      @NonNull ImageView ivErsonCenterKfdtRedPoint, @NonNull ImageView ivErsonCenterPwzxRedPoint,
      @NonNull ImageView ivErsonCenterShlbRedPoint, @NonNull ImageView ivIconMenghuanbi,
      @NonNull ImageView ivLevelIcon, @NonNull ImageView ivLotteryRecord,
      @NonNull ImageView ivMFollowsIcon, @NonNull ImageView ivMFollowsTips,
      @NonNull ImageView ivMLevelTips, @NonNull ImageView ivMNicknameIcon,
      @NonNull ImageView ivMSystemSetIcon, @NonNull ImageView ivMSystemTeenageModeIcon,
      @NonNull ImageView ivPersonCenterGklsArrowTip, @NonNull ImageView ivPersonCenterKfdtArrowTip,
      @NonNull ImageView ivPersonCenterOther, @NonNull ImageView ivPersonCenterOtherArrowTipToBottom,
      @NonNull ImageView ivPersonCenterOtherArrowTipToRight,
      @NonNull ImageView ivPersonCenterOtherTips, @NonNull ImageView ivPersonCenterPwzxArrowTip,
      @NonNull ImageView ivPersonCenterShlbArrowTip, @NonNull ImageView ivSystemSetTips,
      @NonNull ImageView ivSystemTeenageModeTips, @NonNull ImageView ivTaskCenter,
      @NonNull ImageView ivTaskCenterTips, @NonNull ImageView ivTaskNicknameTips,
      @NonNull ImageView ivTodayWages, @NonNull ImageView ivUserInfoEdit,
      @NonNull ImageView ivUserOnlinestate, @NonNull ImageView ivUserSex,
      @NonNull ImageView ivUserVip, @NonNull ImageView ivUserVipMore,
      @NonNull ImageView ivWalletIcon, @NonNull ImageView ivWalletTips,
      @NonNull ImageView ivWalletchargeIcon, @NonNull PorttraitCameraLayoutBinding llCameraLayout,
      @NonNull LinearLayout llConsumptionRecord, @NonNull LinearLayout llLotteryRecord,
      @NonNull LinearLayout llMFollows, @NonNull LinearLayout llMLevel,
      @NonNull LinearLayout llMMynicknames, @NonNull LinearLayout llMRechargeDiamonds,
      @NonNull LinearLayout llMRechargeDiamondsContainer,
      @NonNull LinearLayout llMSystemSetting, @NonNull LinearLayout llMSystemTeenageMode,
      @NonNull LinearLayout llMTodayWages, @NonNull LinearLayout llMWallet,
      @NonNull LinearLayout llPersonCenterOther, @NonNull LinearLayout llPersonCenterOtherContainer,
      @NonNull LinearLayout llTakeWagesContainer, @NonNull LinearLayout llTaskCenter,
      @NonNull LinearLayout llUserBasicInfoContainer, @NonNull LinearLayout llUserInfoEdit,
      @NonNull LinearLayout llUserNobilityInfoContainer,
      @NonNull LinearLayout llUserWealthInfoContainer,
      @NonNull VideoroomBottomBinding llVideoBottom, @NonNull RelativeLayout lnHeadtable,
      @NonNull LinearLayout lvMgcIpLayout, @NonNull MoreNobilityInfoView moreNobilityInfoLayout,
      @NonNull RelativeLayout personPageOtherChildGklsContentStyle,
      @NonNull RelativeLayout personPageOtherChildKfdtContentStyle,
      @NonNull RelativeLayout personPageOtherChildPwzxContentStyle,
      @NonNull RelativeLayout personPageOtherChildShlbContentStyle,
      @NonNull X5HRelativeLayout playerDetailContainor, @NonNull ScrollView playerDetailScrollView,
      @NonNull RelativeLayout rlUserBaseinfoContainer,
      @NonNull StrokeTextView strokeTvUserContribute, @NonNull StrokeTextView strokeTvUserWealth,
      @NonNull TextView tvCurrentPlayAnchors, @NonNull TextView tvDailyWagesDetailInfo,
      @NonNull TextView tvMgcIpTxt, @NonNull TextView tvPersonCenterGkls,
      @NonNull TextView tvPersonCenterKfdt, @NonNull TextView tvPersonCenterPwzx,
      @NonNull TextView tvPersonCenterShlb, @NonNull TextView tvRechargeDiamonds,
      @NonNull TextView tvTakeWagesTips, @NonNull TextView tvUserDiamonds,
      @NonNull TextView tvUserDreamCions, @NonNull StrokeTextView tvUserLevel,
      @NonNull TextView tvUserNickName, @NonNull TextView tvUserNobilityInfo,
      @NonNull TextView tvUserPersonalizedSignature, @NonNull TextView tvUserWealth,
      @NonNull TextView tvWalletValue) {
    // Assignments follow the parameter order. None of them copies or inspects a view; the binding
    // only holds references into the caller's tree.
    this.rootView = rootView;
    this.commonHeadView = commonHeadView;
    this.empty = empty;
    this.flHeadtable = flHeadtable;
    this.flPersonCenterGklsMain = flPersonCenterGklsMain;
    this.flPersonCenterKfdtMain = flPersonCenterKfdtMain;
    this.flPersonCenterPwzxMain = flPersonCenterPwzxMain;
    this.flPersonCenterShlbMain = flPersonCenterShlbMain;
    this.ivConsumptionRecord = ivConsumptionRecord;
    this.ivConsumptionRecordTips = ivConsumptionRecordTips;
    this.ivErsonCenterGklsRedPoint = ivErsonCenterGklsRedPoint;
    this.ivErsonCenterKfdtRedPoint = ivErsonCenterKfdtRedPoint;
    this.ivErsonCenterPwzxRedPoint = ivErsonCenterPwzxRedPoint;
    this.ivErsonCenterShlbRedPoint = ivErsonCenterShlbRedPoint;
    this.ivIconMenghuanbi = ivIconMenghuanbi;
    this.ivLevelIcon = ivLevelIcon;
    this.ivLotteryRecord = ivLotteryRecord;
    this.ivMFollowsIcon = ivMFollowsIcon;
    this.ivMFollowsTips = ivMFollowsTips;
    this.ivMLevelTips = ivMLevelTips;
    this.ivMNicknameIcon = ivMNicknameIcon;
    this.ivMSystemSetIcon = ivMSystemSetIcon;
    this.ivMSystemTeenageModeIcon = ivMSystemTeenageModeIcon;
    this.ivPersonCenterGklsArrowTip = ivPersonCenterGklsArrowTip;
    this.ivPersonCenterKfdtArrowTip = ivPersonCenterKfdtArrowTip;
    this.ivPersonCenterOther = ivPersonCenterOther;
    this.ivPersonCenterOtherArrowTipToBottom = ivPersonCenterOtherArrowTipToBottom;
    this.ivPersonCenterOtherArrowTipToRight = ivPersonCenterOtherArrowTipToRight;
    this.ivPersonCenterOtherTips = ivPersonCenterOtherTips;
    this.ivPersonCenterPwzxArrowTip = ivPersonCenterPwzxArrowTip;
    this.ivPersonCenterShlbArrowTip = ivPersonCenterShlbArrowTip;
    this.ivSystemSetTips = ivSystemSetTips;
    this.ivSystemTeenageModeTips = ivSystemTeenageModeTips;
    this.ivTaskCenter = ivTaskCenter;
    this.ivTaskCenterTips = ivTaskCenterTips;
    this.ivTaskNicknameTips = ivTaskNicknameTips;
    this.ivTodayWages = ivTodayWages;
    this.ivUserInfoEdit = ivUserInfoEdit;
    this.ivUserOnlinestate = ivUserOnlinestate;
    this.ivUserSex = ivUserSex;
    this.ivUserVip = ivUserVip;
    this.ivUserVipMore = ivUserVipMore;
    this.ivWalletIcon = ivWalletIcon;
    this.ivWalletTips = ivWalletTips;
    this.ivWalletchargeIcon = ivWalletchargeIcon;
    // Receives the nested binding object, not the raw View found under ll_camera_layout; the raw
    // view is not kept in any field.
    this.llCameraLayout = llCameraLayout;
    this.llConsumptionRecord = llConsumptionRecord;
    this.llLotteryRecord = llLotteryRecord;
    this.llMFollows = llMFollows;
    this.llMLevel = llMLevel;
    this.llMMynicknames = llMMynicknames;
    this.llMRechargeDiamonds = llMRechargeDiamonds;
    this.llMRechargeDiamondsContainer = llMRechargeDiamondsContainer;
    this.llMSystemSetting = llMSystemSetting;
    this.llMSystemTeenageMode = llMSystemTeenageMode;
    this.llMTodayWages = llMTodayWages;
    this.llMWallet = llMWallet;
    this.llPersonCenterOther = llPersonCenterOther;
    this.llPersonCenterOtherContainer = llPersonCenterOtherContainer;
    this.llTakeWagesContainer = llTakeWagesContainer;
    this.llTaskCenter = llTaskCenter;
    this.llUserBasicInfoContainer = llUserBasicInfoContainer;
    this.llUserInfoEdit = llUserInfoEdit;
    this.llUserNobilityInfoContainer = llUserNobilityInfoContainer;
    this.llUserWealthInfoContainer = llUserWealthInfoContainer;
    this.llVideoBottom = llVideoBottom;
    this.lnHeadtable = lnHeadtable;
    this.lvMgcIpLayout = lvMgcIpLayout;
    this.moreNobilityInfoLayout = moreNobilityInfoLayout;
    this.personPageOtherChildGklsContentStyle = personPageOtherChildGklsContentStyle;
    this.personPageOtherChildKfdtContentStyle = personPageOtherChildKfdtContentStyle;
    this.personPageOtherChildPwzxContentStyle = personPageOtherChildPwzxContentStyle;
    this.personPageOtherChildShlbContentStyle = personPageOtherChildShlbContentStyle;
    this.playerDetailContainor = playerDetailContainor;
    this.playerDetailScrollView = playerDetailScrollView;
    this.rlUserBaseinfoContainer = rlUserBaseinfoContainer;
    this.strokeTvUserContribute = strokeTvUserContribute;
    this.strokeTvUserWealth = strokeTvUserWealth;
    this.tvCurrentPlayAnchors = tvCurrentPlayAnchors;
    this.tvDailyWagesDetailInfo = tvDailyWagesDetailInfo;
    this.tvMgcIpTxt = tvMgcIpTxt;
    this.tvPersonCenterGkls = tvPersonCenterGkls;
    this.tvPersonCenterKfdt = tvPersonCenterKfdt;
    this.tvPersonCenterPwzx = tvPersonCenterPwzx;
    this.tvPersonCenterShlb = tvPersonCenterShlb;
    this.tvRechargeDiamonds = tvRechargeDiamonds;
    this.tvTakeWagesTips = tvTakeWagesTips;
    this.tvUserDiamonds = tvUserDiamonds;
    this.tvUserDreamCions = tvUserDreamCions;
    this.tvUserLevel = tvUserLevel;
    this.tvUserNickName = tvUserNickName;
    this.tvUserNobilityInfo = tvUserNobilityInfo;
    this.tvUserPersonalizedSignature = tvUserPersonalizedSignature;
    this.tvUserWealth = tvUserWealth;
    this.tvWalletValue = tvWalletValue;
  }

  /**
   * Narrows ViewBinding's View return type to X5HRelativeLayout, so callers get the concrete type
   * without a cast. It returns the top of the inflated tree whether or not inflate attached it to
   * a parent.
   */
  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Root layout attributes that need a parent to
   * produce LayoutParams are therefore not applied, and the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static PersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it. With attachToParent false, a non-null parent is still passed to the inflater so
   * the root gets layout params suited to that parent.
   */
  @NonNull
  public static PersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: with true, LayoutInflater returns the parent instead of
    // the inflated root, and bind needs the layout's own root X5HRelativeLayout. Attaching is done
    // by hand on the next lines instead.
    View root = inflater.inflate(R.layout.person_center, parent, false);
    // Attaching happens before bind runs, so if bind then throws, the inflated tree stays added to
    // parent while the caller gets the exception.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind reaches the caller of inflate unchanged.
    return bind(root);
  }

  /**
   * Binds an already inflated view without inflating anything. The precondition is that rootView
   * is an X5HRelativeLayout containing a view for every id looked up below, each of the declared
   * type. There is no partial result: bind either returns a fully populated binding or throws.
   * Calling it twice on the same tree yields two bindings that hold the same view objects.
   */
  @NonNull
  public static PersonCenterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id, which is reported in the exception below.
    int id;
    // break missingId skips the rest of the lookups and the constructor call and lands on the
    // error report after the block. id has to be set before each lookup; a new lookup added
    // without first updating id would report the previous id when it fails.
    missingId: {
      // findViewById checks rootView itself and all its descendants, so a match can sit at any
      // depth. If an id occurs more than once in the tree, only one of those views is bound. The
      // generic return value is cast to the variable's type here, so a view of the wrong class
      // throws ClassCastException at this assignment.
      id = R.id.common_head_view;
      CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      // Worked example: if empty and tv_wallet_value are both absent, the block breaks here with
      // id = R.id.empty. tv_wallet_value is never examined, and the message names only empty, in
      // the package:id/empty form that getResourceName produces.
      id = R.id.empty;
      LinearLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, from common_head_view to tv_wallet_value.
      // That order also decides which id is reported when several views are missing.
      id = R.id.fl_headtable;
      FrameLayout flHeadtable = rootView.findViewById(id);
      if (flHeadtable == null) {
        break missingId;
      }

      id = R.id.fl_person_center_gkls_main;
      FrameLayout flPersonCenterGklsMain = rootView.findViewById(id);
      if (flPersonCenterGklsMain == null) {
        break missingId;
      }

      id = R.id.fl_person_center_kfdt_main;
      FrameLayout flPersonCenterKfdtMain = rootView.findViewById(id);
      if (flPersonCenterKfdtMain == null) {
        break missingId;
      }

      id = R.id.fl_person_center_pwzx_main;
      FrameLayout flPersonCenterPwzxMain = rootView.findViewById(id);
      if (flPersonCenterPwzxMain == null) {
        break missingId;
      }

      id = R.id.fl_person_center_shlb_main;
      FrameLayout flPersonCenterShlbMain = rootView.findViewById(id);
      if (flPersonCenterShlbMain == null) {
        break missingId;
      }

      id = R.id.iv_consumption_record;
      ImageView ivConsumptionRecord = rootView.findViewById(id);
      if (ivConsumptionRecord == null) {
        break missingId;
      }

      id = R.id.iv_consumption_record_tips;
      ImageView ivConsumptionRecordTips = rootView.findViewById(id);
      if (ivConsumptionRecordTips == null) {
        break missingId;
      }

      id = R.id.iv_erson_center_gkls_red_point;
      ImageView ivErsonCenterGklsRedPoint = rootView.findViewById(id);
      if (ivErsonCenterGklsRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_erson_center_kfdt_red_point;
      ImageView ivErsonCenterKfdtRedPoint = rootView.findViewById(id);
      if (ivErsonCenterKfdtRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_erson_center_pwzx_red_point;
      ImageView ivErsonCenterPwzxRedPoint = rootView.findViewById(id);
      if (ivErsonCenterPwzxRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_erson_center_shlb_red_point;
      ImageView ivErsonCenterShlbRedPoint = rootView.findViewById(id);
      if (ivErsonCenterShlbRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_icon_menghuanbi;
      ImageView ivIconMenghuanbi = rootView.findViewById(id);
      if (ivIconMenghuanbi == null) {
        break missingId;
      }

      id = R.id.iv_level_icon;
      ImageView ivLevelIcon = rootView.findViewById(id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_lottery_record;
      ImageView ivLotteryRecord = rootView.findViewById(id);
      if (ivLotteryRecord == null) {
        break missingId;
      }

      id = R.id.iv_m_follows_icon;
      ImageView ivMFollowsIcon = rootView.findViewById(id);
      if (ivMFollowsIcon == null) {
        break missingId;
      }

      id = R.id.iv_m_follows_tips;
      ImageView ivMFollowsTips = rootView.findViewById(id);
      if (ivMFollowsTips == null) {
        break missingId;
      }

      id = R.id.iv_m_level_tips;
      ImageView ivMLevelTips = rootView.findViewById(id);
      if (ivMLevelTips == null) {
        break missingId;
      }

      id = R.id.iv_m_nickname_icon;
      ImageView ivMNicknameIcon = rootView.findViewById(id);
      if (ivMNicknameIcon == null) {
        break missingId;
      }

      id = R.id.iv_m_system_set_icon;
      ImageView ivMSystemSetIcon = rootView.findViewById(id);
      if (ivMSystemSetIcon == null) {
        break missingId;
      }

      id = R.id.iv_m_system_teenage_mode_icon;
      ImageView ivMSystemTeenageModeIcon = rootView.findViewById(id);
      if (ivMSystemTeenageModeIcon == null) {
        break missingId;
      }

      id = R.id.iv_person_center_gkls_arrow_tip;
      ImageView ivPersonCenterGklsArrowTip = rootView.findViewById(id);
      if (ivPersonCenterGklsArrowTip == null) {
        break missingId;
      }

      id = R.id.iv_person_center_kfdt_arrow_tip;
      ImageView ivPersonCenterKfdtArrowTip = rootView.findViewById(id);
      if (ivPersonCenterKfdtArrowTip == null) {
        break missingId;
      }

      id = R.id.iv_person_center_other;
      ImageView ivPersonCenterOther = rootView.findViewById(id);
      if (ivPersonCenterOther == null) {
        break missingId;
      }

      id = R.id.iv_person_center_other_arrow_tip_to_bottom;
      ImageView ivPersonCenterOtherArrowTipToBottom = rootView.findViewById(id);
      if (ivPersonCenterOtherArrowTipToBottom == null) {
        break missingId;
      }

      id = R.id.iv_person_center_other_arrow_tip_to_right;
      ImageView ivPersonCenterOtherArrowTipToRight = rootView.findViewById(id);
      if (ivPersonCenterOtherArrowTipToRight == null) {
        break missingId;
      }

      id = R.id.iv_person_center_other_tips;
      ImageView ivPersonCenterOtherTips = rootView.findViewById(id);
      if (ivPersonCenterOtherTips == null) {
        break missingId;
      }

      id = R.id.iv_person_center_pwzx_arrow_tip;
      ImageView ivPersonCenterPwzxArrowTip = rootView.findViewById(id);
      if (ivPersonCenterPwzxArrowTip == null) {
        break missingId;
      }

      id = R.id.iv_person_center_shlb_arrow_tip;
      ImageView ivPersonCenterShlbArrowTip = rootView.findViewById(id);
      if (ivPersonCenterShlbArrowTip == null) {
        break missingId;
      }

      id = R.id.iv_system_set_tips;
      ImageView ivSystemSetTips = rootView.findViewById(id);
      if (ivSystemSetTips == null) {
        break missingId;
      }

      id = R.id.iv_system_teenage_mode_tips;
      ImageView ivSystemTeenageModeTips = rootView.findViewById(id);
      if (ivSystemTeenageModeTips == null) {
        break missingId;
      }

      id = R.id.iv_task_center;
      ImageView ivTaskCenter = rootView.findViewById(id);
      if (ivTaskCenter == null) {
        break missingId;
      }

      id = R.id.iv_task_center_tips;
      ImageView ivTaskCenterTips = rootView.findViewById(id);
      if (ivTaskCenterTips == null) {
        break missingId;
      }

      id = R.id.iv_task_nickname_tips;
      ImageView ivTaskNicknameTips = rootView.findViewById(id);
      if (ivTaskNicknameTips == null) {
        break missingId;
      }

      id = R.id.iv_today_wages;
      ImageView ivTodayWages = rootView.findViewById(id);
      if (ivTodayWages == null) {
        break missingId;
      }

      id = R.id.iv_user_info_edit;
      ImageView ivUserInfoEdit = rootView.findViewById(id);
      if (ivUserInfoEdit == null) {
        break missingId;
      }

      id = R.id.iv_user_onlinestate;
      ImageView ivUserOnlinestate = rootView.findViewById(id);
      if (ivUserOnlinestate == null) {
        break missingId;
      }

      id = R.id.iv_user_sex;
      ImageView ivUserSex = rootView.findViewById(id);
      if (ivUserSex == null) {
        break missingId;
      }

      id = R.id.iv_user_vip;
      ImageView ivUserVip = rootView.findViewById(id);
      if (ivUserVip == null) {
        break missingId;
      }

      id = R.id.iv_user_vip_more;
      ImageView ivUserVipMore = rootView.findViewById(id);
      if (ivUserVipMore == null) {
        break missingId;
      }

      id = R.id.iv_wallet_icon;
      ImageView ivWalletIcon = rootView.findViewById(id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      id = R.id.iv_wallet_tips;
      ImageView ivWalletTips = rootView.findViewById(id);
      if (ivWalletTips == null) {
        break missingId;
      }

      id = R.id.iv_walletcharge_icon;
      ImageView ivWalletchargeIcon = rootView.findViewById(id);
      if (ivWalletchargeIcon == null) {
        break missingId;
      }

      // Fetched as a plain View because it only serves as the root handed to the nested binding.
      // This null check covers only the ll_camera_layout view itself, not the views the nested
      // bind looks for.
      id = R.id.ll_camera_layout;
      View llCameraLayout = rootView.findViewById(id);
      if (llCameraLayout == null) {
        break missingId;
      }
      // Runs in the middle of the sequence. If PorttraitCameraLayoutBinding.bind throws, this
      // method exits through that call, so later ids such as ll_consumption_record are never
      // checked and this method's own missing-id message is not produced.
      PorttraitCameraLayoutBinding binding_llCameraLayout = PorttraitCameraLayoutBinding.bind(llCameraLayout);

      id = R.id.ll_consumption_record;
      LinearLayout llConsumptionRecord = rootView.findViewById(id);
      if (llConsumptionRecord == null) {
        break missingId;
      }

      id = R.id.ll_lottery_record;
      LinearLayout llLotteryRecord = rootView.findViewById(id);
      if (llLotteryRecord == null) {
        break missingId;
      }

      id = R.id.ll_m_follows;
      LinearLayout llMFollows = rootView.findViewById(id);
      if (llMFollows == null) {
        break missingId;
      }

      id = R.id.ll_m_level;
      LinearLayout llMLevel = rootView.findViewById(id);
      if (llMLevel == null) {
        break missingId;
      }

      id = R.id.ll_m_mynicknames;
      LinearLayout llMMynicknames = rootView.findViewById(id);
      if (llMMynicknames == null) {
        break missingId;
      }

      id = R.id.ll_m_recharge_diamonds;
      LinearLayout llMRechargeDiamonds = rootView.findViewById(id);
      if (llMRechargeDiamonds == null) {
        break missingId;
      }

      id = R.id.ll_m_recharge_diamonds_container;
      LinearLayout llMRechargeDiamondsContainer = rootView.findViewById(id);
      if (llMRechargeDiamondsContainer == null) {
        break missingId;
      }

      id = R.id.ll_m_system_setting;
      LinearLayout llMSystemSetting = rootView.findViewById(id);
      if (llMSystemSetting == null) {
        break missingId;
      }

      id = R.id.ll_m_system_teenage_mode;
      LinearLayout llMSystemTeenageMode = rootView.findViewById(id);
      if (llMSystemTeenageMode == null) {
        break missingId;
      }

      id = R.id.ll_m_today_wages;
      LinearLayout llMTodayWages = rootView.findViewById(id);
      if (llMTodayWages == null) {
        break missingId;
      }

      id = R.id.ll_m_wallet;
      LinearLayout llMWallet = rootView.findViewById(id);
      if (llMWallet == null) {
        break missingId;
      }

      id = R.id.ll_person_center_other;
      LinearLayout llPersonCenterOther = rootView.findViewById(id);
      if (llPersonCenterOther == null) {
        break missingId;
      }

      id = R.id.ll_person_center_other_container;
      LinearLayout llPersonCenterOtherContainer = rootView.findViewById(id);
      if (llPersonCenterOtherContainer == null) {
        break missingId;
      }

      id = R.id.ll_take_wages_container;
      LinearLayout llTakeWagesContainer = rootView.findViewById(id);
      if (llTakeWagesContainer == null) {
        break missingId;
      }

      id = R.id.ll_task_center;
      LinearLayout llTaskCenter = rootView.findViewById(id);
      if (llTaskCenter == null) {
        break missingId;
      }

      id = R.id.ll_user_basic_info_container;
      LinearLayout llUserBasicInfoContainer = rootView.findViewById(id);
      if (llUserBasicInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_info_edit;
      LinearLayout llUserInfoEdit = rootView.findViewById(id);
      if (llUserInfoEdit == null) {
        break missingId;
      }

      id = R.id.ll_user_nobility_info_container;
      LinearLayout llUserNobilityInfoContainer = rootView.findViewById(id);
      if (llUserNobilityInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_wealth_info_container;
      LinearLayout llUserWealthInfoContainer = rootView.findViewById(id);
      if (llUserWealthInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_video_bottom;
      // Same pattern as ll_camera_layout: the null check guards only the ll_video_bottom view, and
      // its children are checked, if at all, by the nested bind.
      View llVideoBottom = rootView.findViewById(id);
      if (llVideoBottom == null) {
        break missingId;
      }
      // If VideoroomBottomBinding.bind throws, the exception leaves this method directly, and ids
      // from ln_headtable onward are not examined.
      VideoroomBottomBinding binding_llVideoBottom = VideoroomBottomBinding.bind(llVideoBottom);

      id = R.id.ln_headtable;
      RelativeLayout lnHeadtable = rootView.findViewById(id);
      if (lnHeadtable == null) {
        break missingId;
      }

      id = R.id.lv_mgc_ip_layout;
      LinearLayout lvMgcIpLayout = rootView.findViewById(id);
      if (lvMgcIpLayout == null) {
        break missingId;
      }

      id = R.id.more_nobility_info_layout;
      MoreNobilityInfoView moreNobilityInfoLayout = rootView.findViewById(id);
      if (moreNobilityInfoLayout == null) {
        break missingId;
      }

      id = R.id.person_page_other_child_gkls_content_style;
      RelativeLayout personPageOtherChildGklsContentStyle = rootView.findViewById(id);
      if (personPageOtherChildGklsContentStyle == null) {
        break missingId;
      }

      id = R.id.person_page_other_child_kfdt_content_style;
      RelativeLayout personPageOtherChildKfdtContentStyle = rootView.findViewById(id);
      if (personPageOtherChildKfdtContentStyle == null) {
        break missingId;
      }

      id = R.id.person_page_other_child_pwzx_content_style;
      RelativeLayout personPageOtherChildPwzxContentStyle = rootView.findViewById(id);
      if (personPageOtherChildPwzxContentStyle == null) {
        break missingId;
      }

      id = R.id.person_page_other_child_shlb_content_style;
      RelativeLayout personPageOtherChildShlbContentStyle = rootView.findViewById(id);
      if (personPageOtherChildShlbContentStyle == null) {
        break missingId;
      }

      // Not a lookup: the root itself is this container, so no id is checked, and id still holds
      // R.id.person_page_other_child_shlb_content_style. If rootView is not an X5HRelativeLayout,
      // the cast throws ClassCastException here, which can only happen after every earlier lookup
      // has succeeded.
      X5HRelativeLayout playerDetailContainor = (X5HRelativeLayout) rootView;

      id = R.id.player_detail_scrollView;
      // Found by id below the root like the other views; the X5HRelativeLayout root is an ancestor
      // of this ScrollView, not the ScrollView itself.
      ScrollView playerDetailScrollView = rootView.findViewById(id);
      if (playerDetailScrollView == null) {
        break missingId;
      }

      id = R.id.rl_user_baseinfo_container;
      RelativeLayout rlUserBaseinfoContainer = rootView.findViewById(id);
      if (rlUserBaseinfoContainer == null) {
        break missingId;
      }

      id = R.id.stroke_tv_user_contribute;
      StrokeTextView strokeTvUserContribute = rootView.findViewById(id);
      if (strokeTvUserContribute == null) {
        break missingId;
      }

      id = R.id.stroke_tv_user_wealth;
      StrokeTextView strokeTvUserWealth = rootView.findViewById(id);
      if (strokeTvUserWealth == null) {
        break missingId;
      }

      id = R.id.tv_current_play_anchors;
      TextView tvCurrentPlayAnchors = rootView.findViewById(id);
      if (tvCurrentPlayAnchors == null) {
        break missingId;
      }

      id = R.id.tv_daily_wages_detail_info;
      TextView tvDailyWagesDetailInfo = rootView.findViewById(id);
      if (tvDailyWagesDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_mgc_ip_txt;
      TextView tvMgcIpTxt = rootView.findViewById(id);
      if (tvMgcIpTxt == null) {
        break missingId;
      }

      id = R.id.tv_person_center_gkls;
      TextView tvPersonCenterGkls = rootView.findViewById(id);
      if (tvPersonCenterGkls == null) {
        break missingId;
      }

      id = R.id.tv_person_center_kfdt;
      TextView tvPersonCenterKfdt = rootView.findViewById(id);
      if (tvPersonCenterKfdt == null) {
        break missingId;
      }

      id = R.id.tv_person_center_pwzx;
      TextView tvPersonCenterPwzx = rootView.findViewById(id);
      if (tvPersonCenterPwzx == null) {
        break missingId;
      }

      id = R.id.tv_person_center_shlb;
      TextView tvPersonCenterShlb = rootView.findViewById(id);
      if (tvPersonCenterShlb == null) {
        break missingId;
      }

      id = R.id.tv_recharge_diamonds;
      TextView tvRechargeDiamonds = rootView.findViewById(id);
      if (tvRechargeDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_take_wages_tips;
      TextView tvTakeWagesTips = rootView.findViewById(id);
      if (tvTakeWagesTips == null) {
        break missingId;
      }

      id = R.id.tv_user_diamonds;
      TextView tvUserDiamonds = rootView.findViewById(id);
      if (tvUserDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_user_dream_cions;
      TextView tvUserDreamCions = rootView.findViewById(id);
      if (tvUserDreamCions == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      // The cast here is to StrokeTextView, matching the field type and differing from the
      // TextView lookups around it.
      StrokeTextView tvUserLevel = rootView.findViewById(id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_user_nick_name;
      TextView tvUserNickName = rootView.findViewById(id);
      if (tvUserNickName == null) {
        break missingId;
      }

      id = R.id.tv_user_nobility_info;
      TextView tvUserNobilityInfo = rootView.findViewById(id);
      if (tvUserNobilityInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_personalized_signature;
      TextView tvUserPersonalizedSignature = rootView.findViewById(id);
      if (tvUserPersonalizedSignature == null) {
        break missingId;
      }

      id = R.id.tv_user_wealth;
      TextView tvUserWealth = rootView.findViewById(id);
      if (tvUserWealth == null) {
        break missingId;
      }

      // The last lookup. If it succeeds, control falls through to the return below and never
      // reaches the throw after the block.
      id = R.id.tv_wallet_value;
      TextView tvWalletValue = rootView.findViewById(id);
      if (tvWalletValue == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast to X5HRelativeLayout a
      // second time here. As a result, the private rootView field and playerDetailContainor end up
      // referring to the same object.
      return new PersonCenterBinding((X5HRelativeLayout) rootView, commonHeadView, empty, flHeadtable,
          flPersonCenterGklsMain, flPersonCenterKfdtMain, flPersonCenterPwzxMain,
          flPersonCenterShlbMain, ivConsumptionRecord, ivConsumptionRecordTips,
          ivErsonCenterGklsRedPoint, ivErsonCenterKfdtRedPoint, ivErsonCenterPwzxRedPoint,
          ivErsonCenterShlbRedPoint, ivIconMenghuanbi, ivLevelIcon, ivLotteryRecord, ivMFollowsIcon,
          ivMFollowsTips, ivMLevelTips, ivMNicknameIcon, ivMSystemSetIcon, ivMSystemTeenageModeIcon,
          ivPersonCenterGklsArrowTip, ivPersonCenterKfdtArrowTip, ivPersonCenterOther,
          ivPersonCenterOtherArrowTipToBottom, ivPersonCenterOtherArrowTipToRight,
          ivPersonCenterOtherTips, ivPersonCenterPwzxArrowTip, ivPersonCenterShlbArrowTip,
          ivSystemSetTips, ivSystemTeenageModeTips, ivTaskCenter, ivTaskCenterTips,
          ivTaskNicknameTips, ivTodayWages, ivUserInfoEdit, ivUserOnlinestate, ivUserSex, ivUserVip,
          ivUserVipMore, ivWalletIcon, ivWalletTips, ivWalletchargeIcon, binding_llCameraLayout,
          llConsumptionRecord, llLotteryRecord, llMFollows, llMLevel, llMMynicknames,
          llMRechargeDiamonds, llMRechargeDiamondsContainer, llMSystemSetting,
          llMSystemTeenageMode, llMTodayWages, llMWallet, llPersonCenterOther,
          llPersonCenterOtherContainer, llTakeWagesContainer, llTaskCenter,
          llUserBasicInfoContainer, llUserInfoEdit, llUserNobilityInfoContainer,
          llUserWealthInfoContainer, binding_llVideoBottom, lnHeadtable, lvMgcIpLayout,
          moreNobilityInfoLayout, personPageOtherChildGklsContentStyle,
          personPageOtherChildKfdtContentStyle, personPageOtherChildPwzxContentStyle,
          personPageOtherChildShlbContentStyle, playerDetailContainor, playerDetailScrollView,
          rlUserBaseinfoContainer, strokeTvUserContribute, strokeTvUserWealth, tvCurrentPlayAnchors,
          tvDailyWagesDetailInfo, tvMgcIpTxt, tvPersonCenterGkls, tvPersonCenterKfdt,
          tvPersonCenterPwzx, tvPersonCenterShlb, tvRechargeDiamonds, tvTakeWagesTips,
          tvUserDiamonds, tvUserDreamCions, tvUserLevel, tvUserNickName, tvUserNobilityInfo,
          tvUserPersonalizedSignature, tvUserWealth, tvWalletValue);
    }
    // Reached only through break. getResourceName turns the numeric id into its package:type/entry
    // name; for example, a missing iv_user_sex reads as package:id/iv_user_sex. If the id has no
    // resource entry, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so a caller that wants to handle a layout missing a required
    // view must catch that type. The message is the fixed prefix followed by the resource name
    // built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
