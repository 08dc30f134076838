/*
 * Holds typed references to the views of a lottery panel: several LotteryButtonView controls, an
 * ImageButton, two RecyclerViews, a LotteryPrizeItem, container layouts and text labels. inflate
 * inflates the lottery container layout and passes the new tree to bind; bind can also be called
 * on a tree built elsewhere. bind checks each required ID in a fixed order and returns a binding
 * only when every view is present. Otherwise it throws an exception that names the first ID not
 * found. The root must be a RelativeLayout, and it doubles as the rlLotteryContainerMain field.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.video.LotteryButtonView;
import com.h3d.qqx5.ui.view.video.LotteryPrizeItem;
import com.tencent.tmgp.MGCForAndroid.R;

public final class RoomLotteryContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LotteryButtonView btnResultOpen;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ImageButton ibBuy;

  @NonNull
  public final ImageView ivOneBg;

  @NonNull
  public final LotteryButtonView lotteryBtnOne;

  @NonNull
  public final LotteryButtonView lotteryBtnOneHundred;

  @NonNull
  public final LotteryButtonView lotteryBtnTen;

  @NonNull
  public final LotteryPrizeItem lotteryItemResult;

  /**
   * Filled by casting the root view rather than by an ID lookup, so it is the same object as
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlLotteryContainerMain;

  @NonNull
  public final RelativeLayout rlLotteryMain;

  @NonNull
  public final RelativeLayout rlLotteryResult;

  /**
   * Typed as LinearLayout; bind casts the found view to this type, so the element with this ID in
   * the XML must stay a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlLotteryResultButtonContainer;

  @NonNull
  public final RelativeLayout rlNoticeMain;

  @NonNull
  public final RecyclerView rvLotteryMain;

  @NonNull
  public final RecyclerView rvLotteryResult;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final TextView tvBackBox;

  @NonNull
  public final TextView tvCurHasCounts;

  @NonNull
  public final TextView tvLotteryResultTitle;

  @NonNull
  public final TextView tvLotteryTips;

  /**
   * Kept as a plain View, so an element of any view type with this ID satisfies bind.
   */
  @NonNull
  public final View vLotteryContainorOther;

  /**
   * Private; only bind creates instances, after its twenty ID lookups have all succeeded and the
   * root has been cast.
   */
  private RoomLotteryContainerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LotteryButtonView btnResultOpen, @NonNull FrameLayout flBg,
      @NonNull ImageButton ibBuy, @NonNull ImageView ivOneBg,
      @NonNull LotteryButtonView lotteryBtnOne, @NonNull LotteryButtonView lotteryBtnOneHundred,
      @NonNull LotteryButtonView lotteryBtnTen, @NonNull LotteryPrizeItem lotteryItemResult,
      @NonNull RelativeLayout rlLotteryContainerMain, @NonNull RelativeLayout rlLotteryMain,
      @NonNull RelativeLayout rlLotteryResult,
      @NonNull LinearLayout rlLotteryResultButtonContainer, @NonNull RelativeLayout rlNoticeMain,
      @NonNull RecyclerView rvLotteryMain, @NonNull RecyclerView rvLotteryResult,
      @NonNull TextView tvActivityTime, @NonNull TextView tvBackBox,
      @NonNull TextView tvCurHasCounts, @NonNull TextView tvLotteryResultTitle,
      @NonNull TextView tvLotteryTips, @NonNull View vLotteryContainorOther) {
    this.rootView = rootView;
    this.btnResultOpen = btnResultOpen;
    this.flBg = flBg;
    this.ibBuy = ibBuy;
    this.ivOneBg = ivOneBg;
    this.lotteryBtnOne = lotteryBtnOne;
    this.lotteryBtnOneHundred = lotteryBtnOneHundred;
    this.lotteryBtnTen = lotteryBtnTen;
    this.lotteryItemResult = lotteryItemResult;
    this.rlLotteryContainerMain = rlLotteryContainerMain;
    this.rlLotteryMain = rlLotteryMain;
    this.rlLotteryResult = rlLotteryResult;
    this.rlLotteryResultButtonContainer = rlLotteryResultButtonContainer;
    this.rlNoticeMain = rlNoticeMain;
    this.rvLotteryMain = rvLotteryMain;
    this.rvLotteryResult = rvLotteryResult;
    this.tvActivityTime = tvActivityTime;
    this.tvBackBox = tvBackBox;
    this.tvCurHasCounts = tvCurHasCounts;
    this.tvLotteryResultTitle = tvLotteryResultTitle;
    this.tvLotteryTips = tvLotteryTips;
    this.vLotteryContainorOther = vLotteryContainorOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLotteryContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the tree is inflated detached, and its root layout
    // params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLotteryContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching happens through addView only
    // after inflation, and when the flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.room_lottery_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLotteryContainerLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID under test. Each failed lookup breaks out of the labeled block with id still
    // holding it, so only the first absent view is reported.
    int id;
    missingId: {
      id = R.id.btn_result_open;
      // Each lookup also casts to the field type, so a view with the right ID but a different
      // class fails with ClassCastException rather than the missing-view message.
      LotteryButtonView btnResultOpen = (LotteryButtonView) rootView.findViewById(id);
      if (btnResultOpen == null) {
        break missingId;
      }

      id = R.id.flBg;
      FrameLayout flBg = (FrameLayout) rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.ibBuy;
      ImageButton ibBuy = (ImageButton) rootView.findViewById(id);
      if (ibBuy == null) {
        break missingId;
      }

      id = R.id.ivOneBg;
      ImageView ivOneBg = (ImageView) rootView.findViewById(id);
      if (ivOneBg == null) {
        break missingId;
      }

      id = R.id.lotteryBtnOne;
      LotteryButtonView lotteryBtnOne = (LotteryButtonView) rootView.findViewById(id);
      if (lotteryBtnOne == null) {
        break missingId;
      }

      id = R.id.lotteryBtnOneHundred;
      LotteryButtonView lotteryBtnOneHundred = (LotteryButtonView) rootView.findViewById(id);
      if (lotteryBtnOneHundred == null) {
        break missingId;
      }

      id = R.id.lotteryBtnTen;
      LotteryButtonView lotteryBtnTen = (LotteryButtonView) rootView.findViewById(id);
      if (lotteryBtnTen == null) {
        break missingId;
      }

      id = R.id.lotteryItemResult;
      LotteryPrizeItem lotteryItemResult = (LotteryPrizeItem) rootView.findViewById(id);
      if (lotteryItemResult == null) {
        break missingId;
      }

      // No null check is needed because rootView is a non-null parameter; a root of another type
      // throws ClassCastException here.
      RelativeLayout rlLotteryContainerMain = (RelativeLayout) rootView;

      id = R.id.rl_lottery_main;
      RelativeLayout rlLotteryMain = (RelativeLayout) rootView.findViewById(id);
      if (rlLotteryMain == null) {
        break missingId;
      }

      id = R.id.rl_lottery_result;
      RelativeLayout rlLotteryResult = (RelativeLayout) rootView.findViewById(id);
      if (rlLotteryResult == null) {
        break missingId;
      }

      id = R.id.rl_lottery_result_button_container;
      LinearLayout rlLotteryResultButtonContainer = (LinearLayout) rootView.findViewById(id);
      if (rlLotteryResultButtonContainer == null) {
        break missingId;
      }

      id = R.id.rl_notice_main;
      RelativeLayout rlNoticeMain = (RelativeLayout) rootView.findViewById(id);
      if (rlNoticeMain == null) {
        break missingId;
      }

      id = R.id.rv_lottery_main;
      RecyclerView rvLotteryMain = (RecyclerView) rootView.findViewById(id);
      if (rvLotteryMain == null) {
        break missingId;
      }

      id = R.id.rv_lottery_result;
      RecyclerView rvLotteryResult = (RecyclerView) rootView.findViewById(id);
      if (rvLotteryResult == null) {
        break missingId;
      }

      id = R.id.tvActivityTime;
      TextView tvActivityTime = (TextView) rootView.findViewById(id);
      if (tvActivityTime == null) {
        break missingId;
      }

      id = R.id.tvBackBox;
      TextView tvBackBox = (TextView) rootView.findViewById(id);
      if (tvBackBox == null) {
        break missingId;
      }

      id = R.id.tvCurHasCounts;
      TextView tvCurHasCounts = (TextView) rootView.findViewById(id);
      if (tvCurHasCounts == null) {
        break missingId;
      }

      id = R.id.tv_lottery_result_title;
      TextView tvLotteryResultTitle = (TextView) rootView.findViewById(id);
      if (tvLotteryResultTitle == null) {
        break missingId;
      }

      id = R.id.tvLotteryTips;
      TextView tvLotteryTips = (TextView) rootView.findViewById(id);
      if (tvLotteryTips == null) {
        break missingId;
      }

      id = R.id.v_lottery_containor_other;
      View vLotteryContainorOther = rootView.findViewById(id);
      if (vLotteryContainorOther == null) {
        break missingId;
      }

      return new RoomLotteryContainerLayoutBinding((RelativeLayout) rootView, btnResultOpen, flBg,
          ibBuy, ivOneBg, lotteryBtnOne, lotteryBtnOneHundred, lotteryBtnTen, lotteryItemResult,
          rlLotteryContainerMain, rlLotteryMain, rlLotteryResult, rlLotteryResultButtonContainer,
          rlNoticeMain, rvLotteryMain, rvLotteryResult, tvActivityTime, tvBackBox, tvCurHasCounts,
          tvLotteryResultTitle, tvLotteryTips, vLotteryContainorOther);
    }
    // Converts the failing numeric ID to its resource name so the message identifies the layout
    // element. For example, a missing tvBackBox gives a message ending in id/tvBackBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
