/*
 * Turns the year_activity_layout resource into typed references: inflate builds the view tree, and
 * bind looks up each required child by id and hands every reference to the private constructor,
 * which stores them in public final fields. Both inflate overloads end in bind, so a binding made
 * either way has passed the same checks. bind walks its ids in a fixed order and stops at the
 * first absent one, reporting it by resource name through a NullPointerException, so a caller gets
 * either a complete binding or none at all. The root view is both getRoot's result and the
 * rlRankingContainer field.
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

import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.ScrollViewWithRecordScroll;
import com.h3d.qqx5.ui.view.person_center.TakeTaskGiftView;
import com.h3d.qqx5.ui.view.smallvideo.VoteSmallVideoView;
import com.h3d.qqx5.ui.view.yearActivity.YearActicityButtonView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class YearActivityLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * X5HRelativeLayout.
   */
  private final X5HRelativeLayout rootView;

  public final Button btnFensaichang;

  public final YearActicityButtonView btnFuhuosaiAnchor;

  public final Button btnGonghuiRank;

  public final YearActicityButtonView btnHaixuansaiAnchor;

  public final YearActicityButtonView btnJingjisaiAnchor;

  public final Button btnRanking;

  public final Button btnRuleReward;

  public final Button btnShenhao;

  public final Button btnShenhaoRank;

  public final Button btnZhuboRank;

  public final Button btnZhusaichang;

  public final YearActicityButtonView btnZongjuesaiAnchor;

  public final TakeTaskGiftView dialogTakeTaskGift;

  public final ImageView imgRepechageBuff;

  public final ImageView ivBack;

  public final ImageView ivExplainRecharge;

  public final ImageView ivExplainVideoRecharge;

  public final ImageView ivMore;

  public final ImageView ivRepechage;

  public final ImageView ivTitleArrowDown;

  public final ImageView ivTitleArrowUp;

  public final LinearLayout lnLoading;

  public final LinearLayout lnRankMatchTitle;

  public final LinearLayout lnRankiconAnchor;

  public final LinearLayout lnRankiconGuild;

  public final RelativeLayout lvBack;

  public final RelativeLayout rlMore;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot always
   * return the same object.
   */
  public final X5HRelativeLayout rlRankingContainer;

  public final LinearLayout rlRankinglistUi;

  public final RelativeLayout rlRepechageRankInfo;

  public final RelativeLayout rlRuleDialog;

  public final LinearLayout rlRuleRewardUi;

  public final RelativeLayout rlShenhaoRankInfo;

  public final RelativeLayout rlTop;

  public final RelativeLayout rlTopContainer;

  public final ScrollViewWithRecordScroll rullScrollView;

  public final TextView tvRankRule;

  public final TextView tvTitle;

  public final TextView txtExplainTicket;

  public final TextView txtExplainVideoTicket;

  public final TextView txtGongxian;

  public final TextView txtMyTicketCount;

  public final TextView txtPaiming;

  public final VoteSmallVideoView vVoteview;

  /**
   * Declared as plain View, so bind stores whatever view carries this id without a cast, and any
   * widget type is accepted.
   */
  public final View view;

  public final View viewStatusBarBg;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup succeeded, which is why no field is ever null. The parameter order must match the
   * argument order at the call in bind, because many parameters share a type and a swapped pair
   * would still compile.
   */
  private YearActivityLayoutBinding(X5HRelativeLayout rootView, Button btnFensaichang,
      YearActicityButtonView btnFuhuosaiAnchor, Button btnGonghuiRank,
      YearActicityButtonView btnHaixuansaiAnchor,
      YearActicityButtonView btnJingjisaiAnchor, Button btnRanking,
      Button btnRuleReward, Button btnShenhao, Button btnShenhaoRank,
      Button btnZhuboRank, Button btnZhusaichang,
      YearActicityButtonView btnZongjuesaiAnchor,
      TakeTaskGiftView dialogTakeTaskGift, ImageView imgRepechageBuff,
      ImageView ivBack, ImageView ivExplainRecharge,
      ImageView ivExplainVideoRecharge, ImageView ivMore,
      ImageView ivRepechage, ImageView ivTitleArrowDown,
      ImageView ivTitleArrowUp, LinearLayout lnLoading,
      LinearLayout lnRankMatchTitle, LinearLayout lnRankiconAnchor,
      LinearLayout lnRankiconGuild, RelativeLayout lvBack,
      RelativeLayout rlMore, X5HRelativeLayout rlRankingContainer,
      LinearLayout rlRankinglistUi, RelativeLayout rlRepechageRankInfo,
      RelativeLayout rlRuleDialog, LinearLayout rlRuleRewardUi,
      RelativeLayout rlShenhaoRankInfo, RelativeLayout rlTop,
      RelativeLayout rlTopContainer, ScrollViewWithRecordScroll rullScrollView,
      TextView tvRankRule, TextView tvTitle, TextView txtExplainTicket,
      TextView txtExplainVideoTicket, TextView txtGongxian,
      TextView txtMyTicketCount, TextView txtPaiming,
      VoteSmallVideoView vVoteview, View view, View viewStatusBarBg) {
    this.rootView = rootView;
    this.btnFensaichang = btnFensaichang;
    this.btnFuhuosaiAnchor = btnFuhuosaiAnchor;
    this.btnGonghuiRank = btnGonghuiRank;
    this.btnHaixuansaiAnchor = btnHaixuansaiAnchor;
    this.btnJingjisaiAnchor = btnJingjisaiAnchor;
    this.btnRanking = btnRanking;
    this.btnRuleReward = btnRuleReward;
    this.btnShenhao = btnShenhao;
    this.btnShenhaoRank = btnShenhaoRank;
    this.btnZhuboRank = btnZhuboRank;
    this.btnZhusaichang = btnZhusaichang;
    this.btnZongjuesaiAnchor = btnZongjuesaiAnchor;
    this.dialogTakeTaskGift = dialogTakeTaskGift;
    this.imgRepechageBuff = imgRepechageBuff;
    this.ivBack = ivBack;
    this.ivExplainRecharge = ivExplainRecharge;
    this.ivExplainVideoRecharge = ivExplainVideoRecharge;
    this.ivMore = ivMore;
    this.ivRepechage = ivRepechage;
    this.ivTitleArrowDown = ivTitleArrowDown;
    this.ivTitleArrowUp = ivTitleArrowUp;
    this.lnLoading = lnLoading;
    this.lnRankMatchTitle = lnRankMatchTitle;
    this.lnRankiconAnchor = lnRankiconAnchor;
    this.lnRankiconGuild = lnRankiconGuild;
    this.lvBack = lvBack;
    this.rlMore = rlMore;
    this.rlRankingContainer = rlRankingContainer;
    this.rlRankinglistUi = rlRankinglistUi;
    this.rlRepechageRankInfo = rlRepechageRankInfo;
    this.rlRuleDialog = rlRuleDialog;
    this.rlRuleRewardUi = rlRuleRewardUi;
    this.rlShenhaoRankInfo = rlShenhaoRankInfo;
    this.rlTop = rlTop;
    this.rlTopContainer = rlTopContainer;
    this.rullScrollView = rullScrollView;
    this.tvRankRule = tvRankRule;
    this.tvTitle = tvTitle;
    this.txtExplainTicket = txtExplainTicket;
    this.txtExplainVideoTicket = txtExplainVideoTicket;
    this.txtGongxian = txtGongxian;
    this.txtMyTicketCount = txtMyTicketCount;
    this.txtPaiming = txtPaiming;
    this.vVoteview = vVoteview;
    this.view = view;
    this.viewStatusBarBg = viewStatusBarBg;
  }

  /**
   * The narrowed return type lets callers use the root as an X5HRelativeLayout without a cast.
   */
  @Override
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams derived from a parent and
   * stays detached; the caller has to add getRoot() to a container itself.
   */
  public static YearActivityLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static YearActivityLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching: with true, LayoutInflater returns
    // the parent instead of the inflated root, and bind would then search and cast the parent.
    // Passing parent still lets the inflater build layout params that suit that parent.
    View root = inflater.inflate(R.layout.year_activity_layout, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as long as the given view is this layout's root: the root
   * is cast to X5HRelativeLayout, and each child is found with findViewById, which searches the
   * whole subtree and not only direct children.
   */
  public static YearActivityLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any lookup that returns null breaks out of this block to the error path below while id still
    // holds the failing id; the block is otherwise left only by the return at its end.
    missingId: {
      // Lookups run in field order and only the first missing id is reported; for example, if both
      // iv_back and tv_title are absent, the message names iv_back and tv_title is never searched.
      id = R.id.btn_fensaichang;
      // When a view with this id exists but is not a Button, the cast throws ClassCastException
      // rather than the missing-view error; the same holds for every typed lookup below.
      Button btnFensaichang = (Button) rootView.findViewById(id);
      if (btnFensaichang == null) {
        break missingId;
      }

      id = R.id.btn_fuhuosai_anchor;
      YearActicityButtonView btnFuhuosaiAnchor = (YearActicityButtonView) rootView.findViewById(id);
      if (btnFuhuosaiAnchor == null) {
        break missingId;
      }

      id = R.id.btn_gonghui_rank;
      Button btnGonghuiRank = (Button) rootView.findViewById(id);
      if (btnGonghuiRank == null) {
        break missingId;
      }

      id = R.id.btn_haixuansai_anchor;
      YearActicityButtonView btnHaixuansaiAnchor = (YearActicityButtonView) rootView.findViewById(id);
      if (btnHaixuansaiAnchor == null) {
        break missingId;
      }

      id = R.id.btn_jingjisai_anchor;
      YearActicityButtonView btnJingjisaiAnchor = (YearActicityButtonView) rootView.findViewById(id);
      if (btnJingjisaiAnchor == null) {
        break missingId;
      }

      id = R.id.btn_ranking;
      Button btnRanking = (Button) rootView.findViewById(id);
      if (btnRanking == null) {
        break missingId;
      }

      id = R.id.btn_rule_reward;
      Button btnRuleReward = (Button) rootView.findViewById(id);
      if (btnRuleReward == null) {
        break missingId;
      }

      id = R.id.btn_shenhao;
      Button btnShenhao = (Button) rootView.findViewById(id);
      if (btnShenhao == null) {
        break missingId;
      }

      id = R.id.btn_shenhao_rank;
      Button btnShenhaoRank = (Button) rootView.findViewById(id);
      if (btnShenhaoRank == null) {
        break missingId;
      }

      id = R.id.btn_zhubo_rank;
      Button btnZhuboRank = (Button) rootView.findViewById(id);
      if (btnZhuboRank == null) {
        break missingId;
      }

      id = R.id.btn_zhusaichang;
      Button btnZhusaichang = (Button) rootView.findViewById(id);
      if (btnZhusaichang == null) {
        break missingId;
      }

      id = R.id.btn_zongjuesai_anchor;
      YearActicityButtonView btnZongjuesaiAnchor = (YearActicityButtonView) rootView.findViewById(id);
      if (btnZongjuesaiAnchor == null) {
        break missingId;
      }

      id = R.id.dialog_take_task_gift;
      TakeTaskGiftView dialogTakeTaskGift = (TakeTaskGiftView) rootView.findViewById(id);
      if (dialogTakeTaskGift == null) {
        break missingId;
      }

      id = R.id.img_repechage_buff;
      ImageView imgRepechageBuff = (ImageView) rootView.findViewById(id);
      if (imgRepechageBuff == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_explain_recharge;
      ImageView ivExplainRecharge = (ImageView) rootView.findViewById(id);
      if (ivExplainRecharge == null) {
        break missingId;
      }

      id = R.id.iv_explain_video_recharge;
      ImageView ivExplainVideoRecharge = (ImageView) rootView.findViewById(id);
      if (ivExplainVideoRecharge == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_repechage;
      ImageView ivRepechage = (ImageView) rootView.findViewById(id);
      if (ivRepechage == null) {
        break missingId;
      }

      id = R.id.iv_title_arrow_down;
      ImageView ivTitleArrowDown = (ImageView) rootView.findViewById(id);
      if (ivTitleArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_title_arrow_up;
      ImageView ivTitleArrowUp = (ImageView) rootView.findViewById(id);
      if (ivTitleArrowUp == null) {
        break missingId;
      }

      id = R.id.ln_loading;
      LinearLayout lnLoading = (LinearLayout) rootView.findViewById(id);
      if (lnLoading == null) {
        break missingId;
      }

      id = R.id.ln_rank_match_title;
      LinearLayout lnRankMatchTitle = (LinearLayout) rootView.findViewById(id);
      if (lnRankMatchTitle == null) {
        break missingId;
      }

      id = R.id.ln_rankicon_anchor;
      LinearLayout lnRankiconAnchor = (LinearLayout) rootView.findViewById(id);
      if (lnRankiconAnchor == null) {
        break missingId;
      }

      id = R.id.ln_rankicon_guild;
      LinearLayout lnRankiconGuild = (LinearLayout) rootView.findViewById(id);
      if (lnRankiconGuild == null) {
        break missingId;
      }

      id = R.id.lv_back;
      RelativeLayout lvBack = (RelativeLayout) rootView.findViewById(id);
      if (lvBack == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = (RelativeLayout) rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      // The root passed to bind fills this field directly, with no findViewById and no null check,
      // so it can never be the id reported as missing; a root of another type fails at this cast.
      X5HRelativeLayout rlRankingContainer = (X5HRelativeLayout) rootView;

      // Whatever the field's prefix, this id must be a LinearLayout in the layout, or the cast
      // fails; rl_rule_reward_ui below has the same requirement.
      id = R.id.rl_rankinglist_ui;
      LinearLayout rlRankinglistUi = (LinearLayout) rootView.findViewById(id);
      if (rlRankinglistUi == null) {
        break missingId;
      }

      id = R.id.rl_repechage_rank_info;
      RelativeLayout rlRepechageRankInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlRepechageRankInfo == null) {
        break missingId;
      }

      id = R.id.rl_rule_dialog;
      RelativeLayout rlRuleDialog = (RelativeLayout) rootView.findViewById(id);
      if (rlRuleDialog == null) {
        break missingId;
      }

      id = R.id.rl_rule_reward_ui;
      LinearLayout rlRuleRewardUi = (LinearLayout) rootView.findViewById(id);
      if (rlRuleRewardUi == null) {
        break missingId;
      }

      id = R.id.rl_shenhao_rank_info;
      RelativeLayout rlShenhaoRankInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlShenhaoRankInfo == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_top_container;
      RelativeLayout rlTopContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlTopContainer == null) {
        break missingId;
      }

      id = R.id.rull_scroll_view;
      ScrollViewWithRecordScroll rullScrollView = (ScrollViewWithRecordScroll) rootView.findViewById(id);
      if (rullScrollView == null) {
        break missingId;
      }

      id = R.id.tv_rank_rule;
      TextView tvRankRule = (TextView) rootView.findViewById(id);
      if (tvRankRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_explain_ticket;
      TextView txtExplainTicket = (TextView) rootView.findViewById(id);
      if (txtExplainTicket == null) {
        break missingId;
      }

      id = R.id.txt_explain_video_ticket;
      TextView txtExplainVideoTicket = (TextView) rootView.findViewById(id);
      if (txtExplainVideoTicket == null) {
        break missingId;
      }

      id = R.id.txt_gongxian;
      TextView txtGongxian = (TextView) rootView.findViewById(id);
      if (txtGongxian == null) {
        break missingId;
      }

      id = R.id.txt_my_ticket_count;
      TextView txtMyTicketCount = (TextView) rootView.findViewById(id);
      if (txtMyTicketCount == null) {
        break missingId;
      }

      id = R.id.txt_paiming;
      TextView txtPaiming = (TextView) rootView.findViewById(id);
      if (txtPaiming == null) {
        break missingId;
      }

      id = R.id.v_voteview;
      VoteSmallVideoView vVoteview = (VoteSmallVideoView) rootView.findViewById(id);
      if (vVoteview == null) {
        break missingId;
      }

      // A plain View with no cast, so this step can fail only when the id is absent.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_status_bar_bg;
      View viewStatusBarBg = rootView.findViewById(id);
      if (viewStatusBarBg == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and rlRankingContainer end up
      // as the same object.
      return new YearActivityLayoutBinding((X5HRelativeLayout) rootView, btnFensaichang,
          btnFuhuosaiAnchor, btnGonghuiRank, btnHaixuansaiAnchor, btnJingjisaiAnchor, btnRanking,
          btnRuleReward, btnShenhao, btnShenhaoRank, btnZhuboRank, btnZhusaichang,
          btnZongjuesaiAnchor, dialogTakeTaskGift, imgRepechageBuff, ivBack, ivExplainRecharge,
          ivExplainVideoRecharge, ivMore, ivRepechage, ivTitleArrowDown, ivTitleArrowUp, lnLoading,
          lnRankMatchTitle, lnRankiconAnchor, lnRankiconGuild, lvBack, rlMore, rlRankingContainer,
          rlRankinglistUi, rlRepechageRankInfo, rlRuleDialog, rlRuleRewardUi, rlShenhaoRankInfo,
          rlTop, rlTopContainer, rullScrollView, tvRankRule, tvTitle, txtExplainTicket,
          txtExplainVideoTicket, txtGongxian, txtMyTicketCount, txtPaiming, vVoteview, view,
          viewStatusBarBg);
    }
    // Reached only through a break, with id naming the first missing view; getResourceName turns
    // it into package:type/entry form, so a missing iv_back gives a message ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning a binding with null fields keeps the rule that every
    // field of a constructed binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
