/*
 * Wraps the frame_interactive_lottery_view layout, which is rooted at a RelativeLayout, and holds
 * twenty-one child views as final fields: three image views, three linear sections, two relative
 * containers, a RecyclerView and twelve text views. inflate builds the tree and passes its root to
 * bind. bind resolves each ID in a fixed order and calls the private constructor only after all
 * twenty-one are found, so a constructed binding never holds a null field. The tv_count, tv_desc
 * and tv_nickname ID names also appear in the lottery item binding. Each lookup searches only
 * within the tree of the view handed to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class FrameInteractiveLotteryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageView ivTopLogo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llJoin;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlLottery;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvJoinTip;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvRewardDanmu;

  @NonNull
  public final TextView tvRewardJoinType;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvRewardNum;

  @NonNull
  public final TextView tvRewardSendType;

  @NonNull
  public final TextView tvSenderName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share a type, so a swapped argument in the call at the end of bind would still
   * compile; keep the two orders identical.
   */
  private FrameInteractiveLotteryViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivRule, @NonNull ImageView ivTopLogo,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llJoin, @NonNull LinearLayout llResult,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlLottery, @NonNull RecyclerView rv,
      @NonNull TextView tvCount, @NonNull TextView tvDesc, @NonNull TextView tvJoin,
      @NonNull TextView tvJoinTip, @NonNull TextView tvNickname, @NonNull TextView tvResultTitle,
      @NonNull TextView tvRewardDanmu, @NonNull TextView tvRewardJoinType,
      @NonNull TextView tvRewardName, @NonNull TextView tvRewardNum,
      @NonNull TextView tvRewardSendType, @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRule = ivRule;
    this.ivTopLogo = ivTopLogo;
    this.llContent = llContent;
    this.llJoin = llJoin;
    this.llResult = llResult;
    this.rlBg = rlBg;
    this.rlLottery = rlLottery;
    this.rv = rv;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvJoin = tvJoin;
    this.tvJoinTip = tvJoinTip;
    this.tvNickname = tvNickname;
    this.tvResultTitle = tvResultTitle;
    this.tvRewardDanmu = tvRewardDanmu;
    this.tvRewardJoinType = tvRewardJoinType;
    this.tvRewardName = tvRewardName;
    this.tvRewardNum = tvRewardNum;
    this.tvRewardSendType = tvRewardSendType;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameInteractiveLotteryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The returned root therefore has no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameInteractiveLotteryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // left to the explicit addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.frame_interactive_lottery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameInteractiveLotteryViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the ID just tried, so the
    // code after the block knows which view is missing. For example, if ll_join is absent, the
    // block exits at that check with id equal to R.id.ll_join, and the exception names that
    // resource even though iv_close through ll_content were found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = (ImageView) rootView.findViewById(id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.iv_top_logo;
      ImageView ivTopLogo = (ImageView) rootView.findViewById(id);
      if (ivTopLogo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_join;
      LinearLayout llJoin = (LinearLayout) rootView.findViewById(id);
      if (llJoin == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = (LinearLayout) rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = (RelativeLayout) rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_lottery;
      RelativeLayout rlLottery = (RelativeLayout) rootView.findViewById(id);
      if (rlLottery == null) {
        break missingId;
      }

      // The RecyclerView is looked up like any other child; no adapter or layout manager is set
      // here.
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = (TextView) rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_join_tip;
      TextView tvJoinTip = (TextView) rootView.findViewById(id);
      if (tvJoinTip == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = (TextView) rootView.findViewById(id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_reward_danmu;
      TextView tvRewardDanmu = (TextView) rootView.findViewById(id);
      if (tvRewardDanmu == null) {
        break missingId;
      }

      id = R.id.tv_reward_join_type;
      TextView tvRewardJoinType = (TextView) rootView.findViewById(id);
      if (tvRewardJoinType == null) {
        break missingId;
      }

      id = R.id.tv_reward_name;
      TextView tvRewardName = (TextView) rootView.findViewById(id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.tv_reward_num;
      TextView tvRewardNum = (TextView) rootView.findViewById(id);
      if (tvRewardNum == null) {
        break missingId;
      }

      id = R.id.tv_reward_send_type;
      TextView tvRewardSendType = (TextView) rootView.findViewById(id);
      if (tvRewardSendType == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView tvSenderName = (TextView) rootView.findViewById(id);
      if (tvSenderName == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views. The root cast happens
      // here, after the lookups.
      return new FrameInteractiveLotteryViewBinding((RelativeLayout) rootView, ivClose, ivRule,
          ivTopLogo, llContent, llJoin, llResult, rlBg, rlLottery, rv, tvCount, tvDesc, tvJoin,
          tvJoinTip, tvNickname, tvResultTitle, tvRewardDanmu, tvRewardJoinType, tvRewardName,
          tvRewardNum, tvRewardSendType, tvSenderName);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. The error
    // is raised as a NullPointerException, so callers that catch that type also catch a missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
