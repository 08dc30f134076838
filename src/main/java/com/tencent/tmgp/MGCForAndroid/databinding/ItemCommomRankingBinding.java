/*
 * Gives typed, final references to the named views inside the item_commom_ranking layout. Both
 * inflate overloads inflate that layout and hand its root to bind. bind finds each view by its id
 * under that root and stops at the first one it cannot find, throwing with that id's resource
 * name; otherwise it passes every found view to the private constructor. A binding shares no state
 * with other bindings, and its fields point into the one view tree it was built from. getRoot
 * returns that tree's top RelativeLayout, which is also exposed as rlMain. Callers either inflate
 * a new tree or bind an existing one, and nothing needs to be called afterwards.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.h3d.qqx5.ui.view.rank.IconIsPlayingView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * The type Item commom ranking binding.
 */
public final class ItemCommomRankingBinding implements ViewBinding {
  /**
   * Top of the view tree this binding was built from. bind passes the same object for this field
   * and for rlMain, so the two always refer to one view. It is typed as RelativeLayout because
   * bind casts the root to that class before constructing, and it is private so getRoot is the way
   * to reach it under this name.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Common head view.
   */
  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  /**
   * The Common ranking head portrait bg one.
   */
  @NonNull
  public final CommonAnchorPortraitView commonRankingHeadPortraitBgOne;

  /**
   * The Iv duanwei.
   */
  @NonNull
  public final ImageView ivDuanwei;

  /**
   * The Iv duanwei one.
   */
  @NonNull
  public final ImageView ivDuanweiOne;

  /**
   * The Iv fans contribution.
   */
  @NonNull
  public final CommonAnchorPortraitView ivFansContribution;

  /**
   * The Iv fans first.
   */
  @NonNull
  public final ImageView ivFansFirst;

  /**
   * The Iv first xingyao anchor info.
   */
  @NonNull
  public final LinearLayout ivFirstXingyaoAnchorInfo;

  /**
   * The Iv first xingyao isplaying icon.
   */
  @NonNull
  public final IconIsPlayingView ivFirstXingyaoIsplayingIcon;

  /**
   * The Iv first xingyao portrait.
   */
  @NonNull
  public final ImageView ivFirstXingyaoPortrait;

  /**
   * The Iv first xingyao top 3.
   */
  @NonNull
  public final ImageView ivFirstXingyaoTop3;

  /**
   * The Iv first xingyao vip.
   */
  @NonNull
  public final ImageView ivFirstXingyaoVip;

  /**
   * The Iv first xingyao wealth icon.
   */
  @NonNull
  public final StrokeTextView ivFirstXingyaoWealthIcon;

  /**
   * The Iv jiantou.
   */
  @NonNull
  public final ImageView ivJiantou;

  /**
   * The Iv one icon.
   */
  @NonNull
  public final ImageView ivOneIcon;

  /**
   * The Iv one vip.
   */
  @NonNull
  public final ImageView ivOneVip;

  /**
   * The Iv ranking isplaying icon.
   */
  @NonNull
  public final IconIsPlayingView ivRankingIsplayingIcon;

  /**
   * The Iv ranking isplaying icon one.
   */
  @NonNull
  public final IconIsPlayingView ivRankingIsplayingIconOne;

  /**
   * The Iv three icon.
   */
  @NonNull
  public final ImageView ivThreeIcon;

  /**
   * The Iv top 3.
   */
  @NonNull
  public final ImageView ivTop3;

  /**
   * The Iv two icon.
   */
  @NonNull
  public final ImageView ivTwoIcon;

  /**
   * The Iv vote button.
   */
  @NonNull
  public final ImageView ivVoteButton;

  /**
   * The Iv wealth icon.
   */
  @NonNull
  public final StrokeTextView ivWealthIcon;

  /**
   * The Ll first xingyao nick area.
   */
  @NonNull
  public final LinearLayout llFirstXingyaoNickArea;

  /**
   * The Ll gongxianwang.
   */
  @NonNull
  public final LinearLayout llGongxianwang;

  /**
   * The Ln first shenhao main layout.
   */
  @NonNull
  public final LinearLayout lnFirstShenhaoMainLayout;

  /**
   * The Ln shenhao 1.
   */
  @NonNull
  public final LinearLayout lnShenhao1;

  /**
   * The Ln shenhao 2.
   */
  @NonNull
  public final LinearLayout lnShenhao2;

  /**
   * The Ln shenhao 3.
   */
  @NonNull
  public final LinearLayout lnShenhao3;

  /**
   * The Ln tips.
   */
  @NonNull
  public final LinearLayout lnTips;

  /**
   * The Ly level icon container.
   */
  @NonNull
  public final LinearLayout lyLevelIconContainer;

  /**
   * The Ly nick area.
   */
  @NonNull
  public final LinearLayout lyNickArea;

  /**
   * The Rl container.
   */
  @NonNull
  public final FrameLayout rlContainer;

  /**
   * The Rl first xingyao main layout.
   */
  @NonNull
  public final RelativeLayout rlFirstXingyaoMainLayout;

  /**
   * The Rl first xingyao number container.
   */
  @NonNull
  public final RelativeLayout rlFirstXingyaoNumberContainer;

  /**
   * The Rl gongxiangwang.
   */
  @NonNull
  public final RelativeLayout rlGongxiangwang;

  /**
   * The Rl item common listview.
   */
  @NonNull
  public final RelativeLayout rlItemCommonListview;

  /**
   * The Rl main.
   */
  @NonNull
  public final RelativeLayout rlMain;

  /**
   * The Rl number container.
   */
  @NonNull
  public final RelativeLayout rlNumberContainer;

  /**
   * The Rl pk rank game duanwei.
   */
  @NonNull
  public final RelativeLayout rlPkRankGameDuanwei;

  /**
   * The Rl ranking isplaying icon containor.
   */
  @NonNull
  public final RelativeLayout rlRankingIsplayingIconContainor;

  /**
   * The Rl weekstar dengji.
   */
  @NonNull
  public final RelativeLayout rlWeekstarDengji;

  /**
   * The Rl weekstar dengji 2.
   */
  @NonNull
  public final RelativeLayout rlWeekstarDengji2;

  /**
   * The Rl weekstar list.
   */
  @NonNull
  public final LinearLayout rlWeekstarList;

  /**
   * The Stv first xingyao anchor level icon.
   */
  @NonNull
  public final StrokeTextView stvFirstXingyaoAnchorLevelIcon;

  /**
   * The Tv adapter anchor nick.
   */
  @NonNull
  public final TextView tvAdapterAnchorNick;

  /**
   * The Tv anchor level first.
   */
  @NonNull
  public final StrokeTextView tvAnchorLevelFirst;

  /**
   * The Tv anchor level icon item.
   */
  @NonNull
  public final StrokeTextView tvAnchorLevelIconItem;

  /**
   * The Tv anchor sub level.
   */
  @NonNull
  public final StrokeTextView tvAnchorSubLevel;

  /**
   * The Tv anchor sub level one.
   */
  @NonNull
  public final StrokeTextView tvAnchorSubLevelOne;

  /**
   * The Tv anchorweek data.
   */
  @NonNull
  public final LinearLayout tvAnchorweekData;

  /**
   * The Tv anchorweek fenshu.
   */
  @NonNull
  public final TextView tvAnchorweekFenshu;

  /**
   * The Tv anchorweek gongxian nick.
   */
  @NonNull
  public final TextView tvAnchorweekGongxianNick;

  /**
   * The Tv anchorweek gongxianzhi.
   */
  @NonNull
  public final TextView tvAnchorweekGongxianzhi;

  /**
   * The Tv anchorweek nick.
   */
  @NonNull
  public final TextView tvAnchorweekNick;

  /**
   * The Tv daoshi add common.
   */
  @NonNull
  public final TextView tvDaoshiAddCommon;

  /**
   * The Tv daoshi add first.
   */
  @NonNull
  public final TextView tvDaoshiAddFirst;

  /**
   * The Tv first xingyao anchor nick.
   */
  @NonNull
  public final TextView tvFirstXingyaoAnchorNick;

  /**
   * The Tv first xingyao top 3 number.
   */
  @NonNull
  public final TextView tvFirstXingyaoTop3Number;

  /**
   * The Tv first xingyao xingyao value.
   */
  @NonNull
  public final TextView tvFirstXingyaoXingyaoValue;

  /**
   * The Tv player nick.
   */
  @NonNull
  public final TextView tvPlayerNick;

  /**
   * The Tv ranking top number.
   */
  @NonNull
  public final TextView tvRankingTopNumber;

  /**
   * The Txt one name.
   */
  @NonNull
  public final TextView txtOneName;

  /**
   * The Txt one score.
   */
  @NonNull
  public final TextView txtOneScore;

  /**
   * The Txt pk jifen.
   */
  @NonNull
  public final TextView txtPkJifen;

  /**
   * The Txt pk jifen right.
   */
  @NonNull
  public final TextView txtPkJifenRight;

  /**
   * The Txt pk rank game duanwei.
   */
  @NonNull
  public final TextView txtPkRankGameDuanwei;

  /**
   * The Txt three name.
   */
  @NonNull
  public final TextView txtThreeName;

  /**
   * The Txt three score.
   */
  @NonNull
  public final TextView txtThreeScore;

  /**
   * The Txt two name.
   */
  @NonNull
  public final TextView txtTwoName;

  /**
   * The Txt two score.
   */
  @NonNull
  public final TextView txtTwoScore;

  /**
   * The Txt weekstar time.
   */
  @NonNull
  public final TextView txtWeekstarTime;

  /**
   * The Txt weekstar title.
   */
  @NonNull
  public final TextView txtWeekstarTitle;

  /**
   * The V line.
   */
  @NonNull
  public final View vLine;

  /**
   * The V line pk.
   */
  @NonNull
  public final View vLinePk;

  /**
   * The V line promotion.
   */
  @NonNull
  public final View vLinePromotion;

  /**
   * The V line shenhao.
   */
  @NonNull
  public final View vLineShenhao;

  /**
   * The V space.
   */
  @NonNull
  public final View vSpace;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   * The parameters are positional and many share a type, such as the long run of TextView ones.
   * The order here, the field order and the argument order in bind must agree, because swapping
   * two parameters of the same type still compiles and would wire a field to the wrong view.
   */
  private ItemCommomRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonAnchorPortraitView commonHeadView,
      @NonNull CommonAnchorPortraitView commonRankingHeadPortraitBgOne, @NonNull ImageView ivDuanwei,
      @NonNull ImageView ivDuanweiOne, @NonNull CommonAnchorPortraitView ivFansContribution,
      @NonNull ImageView ivFansFirst, @NonNull LinearLayout ivFirstXingyaoAnchorInfo,
      @NonNull IconIsPlayingView ivFirstXingyaoIsplayingIcon,
      @NonNull ImageView ivFirstXingyaoPortrait, @NonNull ImageView ivFirstXingyaoTop3,
      @NonNull ImageView ivFirstXingyaoVip, @NonNull StrokeTextView ivFirstXingyaoWealthIcon,
      @NonNull ImageView ivJiantou, @NonNull ImageView ivOneIcon, @NonNull ImageView ivOneVip,
      @NonNull IconIsPlayingView ivRankingIsplayingIcon,
      @NonNull IconIsPlayingView ivRankingIsplayingIconOne, @NonNull ImageView ivThreeIcon,
      @NonNull ImageView ivTop3, @NonNull ImageView ivTwoIcon, @NonNull ImageView ivVoteButton,
      @NonNull StrokeTextView ivWealthIcon, @NonNull LinearLayout llFirstXingyaoNickArea,
      @NonNull LinearLayout llGongxianwang, @NonNull LinearLayout lnFirstShenhaoMainLayout,
      @NonNull LinearLayout lnShenhao1, @NonNull LinearLayout lnShenhao2,
      @NonNull LinearLayout lnShenhao3, @NonNull LinearLayout lnTips,
      @NonNull LinearLayout lyLevelIconContainer, @NonNull LinearLayout lyNickArea,
      @NonNull FrameLayout rlContainer, @NonNull RelativeLayout rlFirstXingyaoMainLayout,
      @NonNull RelativeLayout rlFirstXingyaoNumberContainer,
      @NonNull RelativeLayout rlGongxiangwang, @NonNull RelativeLayout rlItemCommonListview,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlNumberContainer,
      @NonNull RelativeLayout rlPkRankGameDuanwei,
      @NonNull RelativeLayout rlRankingIsplayingIconContainor,
      @NonNull RelativeLayout rlWeekstarDengji, @NonNull RelativeLayout rlWeekstarDengji2,
      @NonNull LinearLayout rlWeekstarList, @NonNull StrokeTextView stvFirstXingyaoAnchorLevelIcon,
      @NonNull TextView tvAdapterAnchorNick, @NonNull StrokeTextView tvAnchorLevelFirst,
      @NonNull StrokeTextView tvAnchorLevelIconItem, @NonNull StrokeTextView tvAnchorSubLevel,
      @NonNull StrokeTextView tvAnchorSubLevelOne, @NonNull LinearLayout tvAnchorweekData,
      @NonNull TextView tvAnchorweekFenshu, @NonNull TextView tvAnchorweekGongxianNick,
      @NonNull TextView tvAnchorweekGongxianzhi, @NonNull TextView tvAnchorweekNick,
      @NonNull TextView tvDaoshiAddCommon, @NonNull TextView tvDaoshiAddFirst,
      @NonNull TextView tvFirstXingyaoAnchorNick, @NonNull TextView tvFirstXingyaoTop3Number,
      @NonNull TextView tvFirstXingyaoXingyaoValue, @NonNull TextView tvPlayerNick,
      @NonNull TextView tvRankingTopNumber, @NonNull TextView txtOneName,
      @NonNull TextView txtOneScore, @NonNull TextView txtPkJifen, @NonNull TextView txtPkJifenRight,
      @NonNull TextView txtPkRankGameDuanwei, @NonNull TextView txtThreeName,
      @NonNull TextView txtThreeScore, @NonNull TextView txtTwoName, @NonNull TextView txtTwoScore,
      @NonNull TextView txtWeekstarTime, @NonNull TextView txtWeekstarTitle, @NonNull View vLine,
      @NonNull View vLinePk, @NonNull View vLinePromotion, @NonNull View vLineShenhao,
      @NonNull View vSpace) {
    // Each argument is stored unchanged in a final field, so a binding keeps pointing at the same
    // views for its whole life. Pointing at a different view tree needs a new binding made through
    // bind or inflate. Nothing is checked or configured here.
    this.rootView = rootView;
    this.commonHeadView = commonHeadView;
    this.commonRankingHeadPortraitBgOne = commonRankingHeadPortraitBgOne;
    this.ivDuanwei = ivDuanwei;
    this.ivDuanweiOne = ivDuanweiOne;
    this.ivFansContribution = ivFansContribution;
    this.ivFansFirst = ivFansFirst;
    this.ivFirstXingyaoAnchorInfo = ivFirstXingyaoAnchorInfo;
    this.ivFirstXingyaoIsplayingIcon = ivFirstXingyaoIsplayingIcon;
    this.ivFirstXingyaoPortrait = ivFirstXingyaoPortrait;
    this.ivFirstXingyaoTop3 = ivFirstXingyaoTop3;
    this.ivFirstXingyaoVip = ivFirstXingyaoVip;
    this.ivFirstXingyaoWealthIcon = ivFirstXingyaoWealthIcon;
    this.ivJiantou = ivJiantou;
    this.ivOneIcon = ivOneIcon;
    this.ivOneVip = ivOneVip;
    this.ivRankingIsplayingIcon = ivRankingIsplayingIcon;
    this.ivRankingIsplayingIconOne = ivRankingIsplayingIconOne;
    this.ivThreeIcon = ivThreeIcon;
    this.ivTop3 = ivTop3;
    this.ivTwoIcon = ivTwoIcon;
    this.ivVoteButton = ivVoteButton;
    this.ivWealthIcon = ivWealthIcon;
    this.llFirstXingyaoNickArea = llFirstXingyaoNickArea;
    this.llGongxianwang = llGongxianwang;
    this.lnFirstShenhaoMainLayout = lnFirstShenhaoMainLayout;
    this.lnShenhao1 = lnShenhao1;
    this.lnShenhao2 = lnShenhao2;
    this.lnShenhao3 = lnShenhao3;
    this.lnTips = lnTips;
    this.lyLevelIconContainer = lyLevelIconContainer;
    this.lyNickArea = lyNickArea;
    this.rlContainer = rlContainer;
    this.rlFirstXingyaoMainLayout = rlFirstXingyaoMainLayout;
    this.rlFirstXingyaoNumberContainer = rlFirstXingyaoNumberContainer;
    this.rlGongxiangwang = rlGongxiangwang;
    this.rlItemCommonListview = rlItemCommonListview;
    // rlMain receives the same object as rootView, because bind passes the cast root for both
    // parameters; changing either one through the binding changes that single view.
    this.rlMain = rlMain;
    this.rlNumberContainer = rlNumberContainer;
    this.rlPkRankGameDuanwei = rlPkRankGameDuanwei;
    this.rlRankingIsplayingIconContainor = rlRankingIsplayingIconContainor;
    this.rlWeekstarDengji = rlWeekstarDengji;
    this.rlWeekstarDengji2 = rlWeekstarDengji2;
    this.rlWeekstarList = rlWeekstarList;
    this.stvFirstXingyaoAnchorLevelIcon = stvFirstXingyaoAnchorLevelIcon;
    this.tvAdapterAnchorNick = tvAdapterAnchorNick;
    this.tvAnchorLevelFirst = tvAnchorLevelFirst;
    this.tvAnchorLevelIconItem = tvAnchorLevelIconItem;
    this.tvAnchorSubLevel = tvAnchorSubLevel;
    this.tvAnchorSubLevelOne = tvAnchorSubLevelOne;
    this.tvAnchorweekData = tvAnchorweekData;
    this.tvAnchorweekFenshu = tvAnchorweekFenshu;
    this.tvAnchorweekGongxianNick = tvAnchorweekGongxianNick;
    this.tvAnchorweekGongxianzhi = tvAnchorweekGongxianzhi;
    this.tvAnchorweekNick = tvAnchorweekNick;
    this.tvDaoshiAddCommon = tvDaoshiAddCommon;
    this.tvDaoshiAddFirst = tvDaoshiAddFirst;
    this.tvFirstXingyaoAnchorNick = tvFirstXingyaoAnchorNick;
    this.tvFirstXingyaoTop3Number = tvFirstXingyaoTop3Number;
    this.tvFirstXingyaoXingyaoValue = tvFirstXingyaoXingyaoValue;
    this.tvPlayerNick = tvPlayerNick;
    this.tvRankingTopNumber = tvRankingTopNumber;
    this.txtOneName = txtOneName;
    this.txtOneScore = txtOneScore;
    this.txtPkJifen = txtPkJifen;
    this.txtPkJifenRight = txtPkJifenRight;
    this.txtPkRankGameDuanwei = txtPkRankGameDuanwei;
    this.txtThreeName = txtThreeName;
    this.txtThreeScore = txtThreeScore;
    this.txtTwoName = txtTwoName;
    this.txtTwoScore = txtTwoScore;
    this.txtWeekstarTime = txtWeekstarTime;
    this.txtWeekstarTitle = txtWeekstarTitle;
    this.vLine = vLine;
    this.vLinePk = vLinePk;
    this.vLinePromotion = vLinePromotion;
    this.vLineShenhao = vLineShenhao;
    this.vSpace = vSpace;
  }

  /**
   * Satisfies ViewBinding by returning the stored root. The covariant RelativeLayout return type
   * lets callers use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind, the same reference on every call since the field
    // is final. For a binding made by inflate, this is the freshly inflated tree's top view.
    return rootView;
  }

  /**
   * Inflate item commom ranking binding.
   *
   * @param inflater the inflater
   *
   * @return the item commom ranking binding
   */
  @NonNull
  public static ItemCommomRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_width, layout_height and similar attributes are not turned into LayoutParams.
    // The caller must add the returned root to a container itself, which then gives it default
    // params. The false flag keeps the three-argument overload from calling addView on the null
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item commom ranking binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   *
   * @return the item commom ranking binding
   */
  @NonNull
  public static ItemCommomRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, whatever the caller asked for. A non-null parent still
    // lets LayoutInflater build layout params for the root from the layout's layout_ attributes.
    // The false flag makes inflate return the inflated root rather than the parent, and the root
    // is what bind must search. Attaching, if wanted, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.item_commom_ranking, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it directly;
    // a null parent with true throws a NullPointerException here, before bind runs.
    if (attachToParent) {
      // addView appends the root as the parent's last child and keeps the layout params
      // LayoutInflater created from that parent. The outcome matches inflating with attachToRoot
      // true, except for which view is returned.
      parent.addView(root);
    }
    // bind runs after any attaching. If a required view is missing, the root has already been
    // added to the parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Bind item commom ranking binding.
   *
   * @param rootView the root view
   *
   * @return the item commom ranking binding
   */
  @NonNull
  public static ItemCommomRankingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A labeled block replaces a chain of nested ifs. Each lookup writes its resource id into id
    // before searching, and any failed lookup breaks to the code after the block, where id still
    // holds the id that failed. Reaching the end of the block always returns, so the lines after
    // it run only when a view is missing.
    missingId: {
      // Lookups run in the same order as the fields, and that order decides which id is reported
      // when several views are missing, since only the first is named. For example, if both
      // iv_duanwei and v_space were absent, the message would name iv_duanwei and v_space would
      // never be searched.
      id = R.id.common_head_view;
      // findViewById checks the view itself and then its descendants, and returns null when
      // nothing has the id. If the tree holds duplicate ids, it returns whichever match its search
      // reaches first, so a nested layout reusing one of these ids could be bound instead of the
      // intended view.
      CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      id = R.id.common_ranking_head_portrait_bg_one;
      // The generic findViewById result is cast to the declared local type on assignment. If the
      // id belongs to a view of another class, this throws a ClassCastException instead of taking
      // the missing-view path, so type mismatches and missing views surface as different
      // exceptions.
      CommonAnchorPortraitView commonRankingHeadPortraitBgOne = rootView.findViewById(id);
      if (commonRankingHeadPortraitBgOne == null) {
        break missingId;
      }

      id = R.id.iv_duanwei;
      ImageView ivDuanwei = rootView.findViewById(id);
      if (ivDuanwei == null) {
        break missingId;
      }

      id = R.id.iv_duanwei_one;
      ImageView ivDuanweiOne = rootView.findViewById(id);
      if (ivDuanweiOne == null) {
        break missingId;
      }

      id = R.id.iv_fans_contribution;
      CommonAnchorPortraitView ivFansContribution = rootView.findViewById(id);
      if (ivFansContribution == null) {
        break missingId;
      }

      id = R.id.iv_fans_first;
      ImageView ivFansFirst = rootView.findViewById(id);
      if (ivFansFirst == null) {
        break missingId;
      }

      id = R.id.iv_first_xingyao_anchor_info;
      // Despite its prefix, this reference is looked up and stored as a LinearLayout, so code
      // using the binding must treat it as a container rather than an image.
      LinearLayout ivFirstXingyaoAnchorInfo = rootView.findViewById(id);
      if (ivFirstXingyaoAnchorInfo == null) {
        break missingId;
      }

      id = R.id.iv_first_xingyao_isplaying_icon;
      IconIsPlayingView ivFirstXingyaoIsplayingIcon = rootView.findViewById(id);
      if (ivFirstXingyaoIsplayingIcon == null) {
        break missingId;
      }

      id = R.id.iv_first_xingyao_portrait;
      ImageView ivFirstXingyaoPortrait = rootView.findViewById(id);
      if (ivFirstXingyaoPortrait == null) {
        break missingId;
      }

      id = R.id.iv_first_xingyao_top_3;
      ImageView ivFirstXingyaoTop3 = rootView.findViewById(id);
      if (ivFirstXingyaoTop3 == null) {
        break missingId;
      }

      id = R.id.iv_first_xingyao_vip;
      ImageView ivFirstXingyaoVip = rootView.findViewById(id);
      if (ivFirstXingyaoVip == null) {
        break missingId;
      }

      id = R.id.iv_first_xingyao_wealth_icon;
      // This lookup expects a StrokeTextView, so the view with this id must be that class or a
      // subclass of it; a plain TextView with the same id would fail the cast.
      StrokeTextView ivFirstXingyaoWealthIcon = rootView.findViewById(id);
      if (ivFirstXingyaoWealthIcon == null) {
        break missingId;
      }

      id = R.id.iv_jiantou;
      ImageView ivJiantou = rootView.findViewById(id);
      if (ivJiantou == null) {
        break missingId;
      }

      id = R.id.iv_one_icon;
      ImageView ivOneIcon = rootView.findViewById(id);
      if (ivOneIcon == null) {
        break missingId;
      }

      id = R.id.iv_one_vip;
      ImageView ivOneVip = rootView.findViewById(id);
      if (ivOneVip == null) {
        break missingId;
      }

      id = R.id.iv_ranking_isplaying_icon;
      IconIsPlayingView ivRankingIsplayingIcon = rootView.findViewById(id);
      if (ivRankingIsplayingIcon == null) {
        break missingId;
      }

      id = R.id.iv_ranking_isplaying_icon_one;
      IconIsPlayingView ivRankingIsplayingIconOne = rootView.findViewById(id);
      if (ivRankingIsplayingIconOne == null) {
        break missingId;
      }

      id = R.id.iv_three_icon;
      ImageView ivThreeIcon = rootView.findViewById(id);
      if (ivThreeIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_3;
      ImageView ivTop3 = rootView.findViewById(id);
      if (ivTop3 == null) {
        break missingId;
      }

      id = R.id.iv_two_icon;
      ImageView ivTwoIcon = rootView.findViewById(id);
      if (ivTwoIcon == null) {
        break missingId;
      }

      id = R.id.iv_vote_button;
      ImageView ivVoteButton = rootView.findViewById(id);
      if (ivVoteButton == null) {
        break missingId;
      }

      id = R.id.iv_wealth_icon;
      StrokeTextView ivWealthIcon = rootView.findViewById(id);
      if (ivWealthIcon == null) {
        break missingId;
      }

      id = R.id.ll_first_xingyao_nick_area;
      LinearLayout llFirstXingyaoNickArea = rootView.findViewById(id);
      if (llFirstXingyaoNickArea == null) {
        break missingId;
      }

      id = R.id.ll_gongxianwang;
      LinearLayout llGongxianwang = rootView.findViewById(id);
      if (llGongxianwang == null) {
        break missingId;
      }

      id = R.id.ln_first_shenhao_main_layout;
      LinearLayout lnFirstShenhaoMainLayout = rootView.findViewById(id);
      if (lnFirstShenhaoMainLayout == null) {
        break missingId;
      }

      id = R.id.ln_shenhao_1;
      LinearLayout lnShenhao1 = rootView.findViewById(id);
      if (lnShenhao1 == null) {
        break missingId;
      }

      id = R.id.ln_shenhao_2;
      LinearLayout lnShenhao2 = rootView.findViewById(id);
      if (lnShenhao2 == null) {
        break missingId;
      }

      id = R.id.ln_shenhao_3;
      LinearLayout lnShenhao3 = rootView.findViewById(id);
      if (lnShenhao3 == null) {
        break missingId;
      }

      id = R.id.ln_tips;
      LinearLayout lnTips = rootView.findViewById(id);
      if (lnTips == null) {
        break missingId;
      }

      id = R.id.ly_level_icon_container;
      LinearLayout lyLevelIconContainer = rootView.findViewById(id);
      if (lyLevelIconContainer == null) {
        break missingId;
      }

      id = R.id.ly_nick_area;
      LinearLayout lyNickArea = rootView.findViewById(id);
      if (lyNickArea == null) {
        break missingId;
      }

      id = R.id.rl_container;
      // rl_container is read as a FrameLayout, not a RelativeLayout. Changing its class in the
      // layout means changing the declared type here, in the constructor parameter and in the
      // field together.
      FrameLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_first_xingyao_main_layout;
      RelativeLayout rlFirstXingyaoMainLayout = rootView.findViewById(id);
      if (rlFirstXingyaoMainLayout == null) {
        break missingId;
      }

      id = R.id.rl_first_xingyao_number_container;
      RelativeLayout rlFirstXingyaoNumberContainer = rootView.findViewById(id);
      if (rlFirstXingyaoNumberContainer == null) {
        break missingId;
      }

      id = R.id.rl_gongxiangwang;
      RelativeLayout rlGongxiangwang = rootView.findViewById(id);
      if (rlGongxiangwang == null) {
        break missingId;
      }

      id = R.id.rl_item_common_listview;
      RelativeLayout rlItemCommonListview = rootView.findViewById(id);
      if (rlItemCommonListview == null) {
        break missingId;
      }

      // The root is not searched for: it is cast directly, and that cast is the only check. A root
      // that is not a RelativeLayout throws ClassCastException here, but only if every lookup
      // above succeeded; a missing view earlier takes precedence and produces the
      // NullPointerException instead. id is not updated for this step and still holds
      // rl_item_common_listview, which matters for nothing because no break can happen before the
      // next assignment.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_number_container;
      RelativeLayout rlNumberContainer = rootView.findViewById(id);
      if (rlNumberContainer == null) {
        break missingId;
      }

      id = R.id.rl_pk_rank_game_duanwei;
      RelativeLayout rlPkRankGameDuanwei = rootView.findViewById(id);
      if (rlPkRankGameDuanwei == null) {
        break missingId;
      }

      id = R.id.rl_ranking_isplaying_icon_containor;
      RelativeLayout rlRankingIsplayingIconContainor = rootView.findViewById(id);
      if (rlRankingIsplayingIconContainor == null) {
        break missingId;
      }

      id = R.id.rl_weekstar_dengji;
      RelativeLayout rlWeekstarDengji = rootView.findViewById(id);
      if (rlWeekstarDengji == null) {
        break missingId;
      }

      id = R.id.rl_weekstar_dengji2;
      RelativeLayout rlWeekstarDengji2 = rootView.findViewById(id);
      if (rlWeekstarDengji2 == null) {
        break missingId;
      }

      id = R.id.rl_weekstar_list;
      // Another field whose prefix does not match its class: rl_weekstar_list is looked up and
      // stored as a LinearLayout.
      LinearLayout rlWeekstarList = rootView.findViewById(id);
      if (rlWeekstarList == null) {
        break missingId;
      }

      id = R.id.stv_first_xingyao_anchor_level_icon;
      StrokeTextView stvFirstXingyaoAnchorLevelIcon = rootView.findViewById(id);
      if (stvFirstXingyaoAnchorLevelIcon == null) {
        break missingId;
      }

      id = R.id.tv_adapter_anchor_nick;
      TextView tvAdapterAnchorNick = rootView.findViewById(id);
      if (tvAdapterAnchorNick == null) {
        break missingId;
      }

      id = R.id.tv_anchor_level_first;
      StrokeTextView tvAnchorLevelFirst = rootView.findViewById(id);
      if (tvAnchorLevelFirst == null) {
        break missingId;
      }

      id = R.id.tv_anchor_level_icon_item;
      StrokeTextView tvAnchorLevelIconItem = rootView.findViewById(id);
      if (tvAnchorLevelIconItem == null) {
        break missingId;
      }

      id = R.id.tv_anchor_sub_level;
      StrokeTextView tvAnchorSubLevel = rootView.findViewById(id);
      if (tvAnchorSubLevel == null) {
        break missingId;
      }

      id = R.id.tv_anchor_sub_level_one;
      StrokeTextView tvAnchorSubLevelOne = rootView.findViewById(id);
      if (tvAnchorSubLevelOne == null) {
        break missingId;
      }

      id = R.id.tv_anchorweek_data;
      // tv_anchorweek_data is a LinearLayout, so TextView methods such as setText are not
      // available on it through the binding.
      LinearLayout tvAnchorweekData = rootView.findViewById(id);
      if (tvAnchorweekData == null) {
        break missingId;
      }

      id = R.id.tv_anchorweek_fenshu;
      TextView tvAnchorweekFenshu = rootView.findViewById(id);
      if (tvAnchorweekFenshu == null) {
        break missingId;
      }

      id = R.id.tv_anchorweek_gongxian_nick;
      TextView tvAnchorweekGongxianNick = rootView.findViewById(id);
      if (tvAnchorweekGongxianNick == null) {
        break missingId;
      }

      id = R.id.tv_anchorweek_gongxianzhi;
      TextView tvAnchorweekGongxianzhi = rootView.findViewById(id);
      if (tvAnchorweekGongxianzhi == null) {
        break missingId;
      }

      id = R.id.tv_anchorweek_nick;
      TextView tvAnchorweekNick = rootView.findViewById(id);
      if (tvAnchorweekNick == null) {
        break missingId;
      }

      id = R.id.tv_daoshi_add_common;
      TextView tvDaoshiAddCommon = rootView.findViewById(id);
      if (tvDaoshiAddCommon == null) {
        break missingId;
      }

      id = R.id.tv_daoshi_add_first;
      TextView tvDaoshiAddFirst = rootView.findViewById(id);
      if (tvDaoshiAddFirst == null) {
        break missingId;
      }

      id = R.id.tv_first_xingyao_anchor_nick;
      TextView tvFirstXingyaoAnchorNick = rootView.findViewById(id);
      if (tvFirstXingyaoAnchorNick == null) {
        break missingId;
      }

      id = R.id.tv_first_xingyao_top_3_number;
      TextView tvFirstXingyaoTop3Number = rootView.findViewById(id);
      if (tvFirstXingyaoTop3Number == null) {
        break missingId;
      }

      id = R.id.tv_first_xingyao_xingyao_value;
      TextView tvFirstXingyaoXingyaoValue = rootView.findViewById(id);
      if (tvFirstXingyaoXingyaoValue == null) {
        break missingId;
      }

      id = R.id.tv_player_nick;
      TextView tvPlayerNick = rootView.findViewById(id);
      if (tvPlayerNick == null) {
        break missingId;
      }

      id = R.id.tv_ranking_top_number;
      TextView tvRankingTopNumber = rootView.findViewById(id);
      if (tvRankingTopNumber == null) {
        break missingId;
      }

      id = R.id.txt_one_name;
      TextView txtOneName = rootView.findViewById(id);
      if (txtOneName == null) {
        break missingId;
      }

      id = R.id.txt_one_score;
      TextView txtOneScore = rootView.findViewById(id);
      if (txtOneScore == null) {
        break missingId;
      }

      id = R.id.txt_pk_jifen;
      TextView txtPkJifen = rootView.findViewById(id);
      if (txtPkJifen == null) {
        break missingId;
      }

      id = R.id.txt_pk_jifen_right;
      TextView txtPkJifenRight = rootView.findViewById(id);
      if (txtPkJifenRight == null) {
        break missingId;
      }

      id = R.id.txt_pk_rank_game_duanwei;
      TextView txtPkRankGameDuanwei = rootView.findViewById(id);
      if (txtPkRankGameDuanwei == null) {
        break missingId;
      }

      id = R.id.txt_three_name;
      TextView txtThreeName = rootView.findViewById(id);
      if (txtThreeName == null) {
        break missingId;
      }

      id = R.id.txt_three_score;
      TextView txtThreeScore = rootView.findViewById(id);
      if (txtThreeScore == null) {
        break missingId;
      }

      id = R.id.txt_two_name;
      TextView txtTwoName = rootView.findViewById(id);
      if (txtTwoName == null) {
        break missingId;
      }

      id = R.id.txt_two_score;
      TextView txtTwoScore = rootView.findViewById(id);
      if (txtTwoScore == null) {
        break missingId;
      }

      id = R.id.txt_weekstar_time;
      TextView txtWeekstarTime = rootView.findViewById(id);
      if (txtWeekstarTime == null) {
        break missingId;
      }

      id = R.id.txt_weekstar_title;
      TextView txtWeekstarTitle = rootView.findViewById(id);
      if (txtWeekstarTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine and the other lines through v_space are held as plain View. Any view class with
      // these ids satisfies the lookup, so only their presence is checked.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_pk;
      View vLinePk = rootView.findViewById(id);
      if (vLinePk == null) {
        break missingId;
      }

      id = R.id.v_line_promotion;
      View vLinePromotion = rootView.findViewById(id);
      if (vLinePromotion == null) {
        break missingId;
      }

      id = R.id.v_line_shenhao;
      View vLineShenhao = rootView.findViewById(id);
      if (vLineShenhao == null) {
        break missingId;
      }

      // v_space is the last lookup; once it is found, control falls through to the return, and the
      // throw below is skipped.
      id = R.id.v_space;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView repeats the one that
      // already passed for rlMain, so it cannot throw here, and the same object fills both the
      // rootView and rlMain parameters. Each call of bind repeats every search, so keeping the
      // returned binding avoids searching the tree again.
      return new ItemCommomRankingBinding((RelativeLayout) rootView, commonHeadView,
          commonRankingHeadPortraitBgOne, ivDuanwei, ivDuanweiOne, ivFansContribution, ivFansFirst,
          ivFirstXingyaoAnchorInfo, ivFirstXingyaoIsplayingIcon, ivFirstXingyaoPortrait,
          ivFirstXingyaoTop3, ivFirstXingyaoVip, ivFirstXingyaoWealthIcon, ivJiantou, ivOneIcon,
          ivOneVip, ivRankingIsplayingIcon, ivRankingIsplayingIconOne, ivThreeIcon, ivTop3,
          ivTwoIcon, ivVoteButton, ivWealthIcon, llFirstXingyaoNickArea, llGongxianwang,
          lnFirstShenhaoMainLayout, lnShenhao1, lnShenhao2, lnShenhao3, lnTips, lyLevelIconContainer,
          lyNickArea, rlContainer, rlFirstXingyaoMainLayout, rlFirstXingyaoNumberContainer,
          rlGongxiangwang, rlItemCommonListview, rlMain, rlNumberContainer, rlPkRankGameDuanwei,
          rlRankingIsplayingIconContainor, rlWeekstarDengji, rlWeekstarDengji2, rlWeekstarList,
          stvFirstXingyaoAnchorLevelIcon, tvAdapterAnchorNick, tvAnchorLevelFirst,
          tvAnchorLevelIconItem, tvAnchorSubLevel, tvAnchorSubLevelOne, tvAnchorweekData,
          tvAnchorweekFenshu, tvAnchorweekGongxianNick, tvAnchorweekGongxianzhi, tvAnchorweekNick,
          tvDaoshiAddCommon, tvDaoshiAddFirst, tvFirstXingyaoAnchorNick, tvFirstXingyaoTop3Number,
          tvFirstXingyaoXingyaoValue, tvPlayerNick, tvRankingTopNumber, txtOneName, txtOneScore,
          txtPkJifen, txtPkJifenRight, txtPkRankGameDuanwei, txtThreeName, txtThreeScore, txtTwoName,
          txtTwoScore, txtWeekstarTime, txtWeekstarTitle, vLine, vLinePk, vLinePromotion,
          vLineShenhao, vSpace);
    }
    // Only reached through a break, with id holding the resource id whose lookup returned null.
    // getResourceName turns it into the package:type/entry form, for example ending in
    // id/iv_duanwei when that view is absent, so the message names the layout id rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null binding being returned, so the @NonNull
    // result of bind and of both inflate overloads holds, and callers never receive a partly built
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
