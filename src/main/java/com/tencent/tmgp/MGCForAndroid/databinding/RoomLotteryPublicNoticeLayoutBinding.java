/*
 * Gives typed access to the views of the room_lottery_public_notice_layout layout. bind makes ten
 * findViewById lookups in field order, and the first one that returns null stops the chain with a
 * NullPointerException naming that id. When all ten succeed, it builds the binding with those
 * views and with the root, which serves as both rootView and rlLotteryNoticeMain. The two inflate
 * overloads only create the view tree, optionally attach it to a parent, and hand it to bind.
 * Several fields use the custom StrokeTextView and ChatItemTextView types, so those ids must hold
 * views of those exact classes or subclasses.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.qqx5.ui.control.StrokeTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class RoomLotteryPublicNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StrokeTextView citvLotteryNoticeContent;

  /**
   * Typed as StrokeTextView despite its iv prefix: findViewById's generic result is cast on
   * assignment, so the view under iv_lottery_notice_gift_count must be a StrokeTextView or bind
   * throws ClassCastException.
   */
  @NonNull
  public final StrokeTextView ivLotteryNoticeGiftCount;

  @NonNull
  public final ImageView ivLotteryNoticeGiftIcon;

  /**
   * The root itself, cast in bind rather than looked up, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlLotteryNoticeMain;

  @NonNull
  public final RelativeLayout rlLuckLottyNotice;

  @NonNull
  public final RelativeLayout rlSubmarineNotice;

  @NonNull
  public final TextView tvLotteryNoticeCongratulate;

  @NonNull
  public final TextView tvLotteryNoticeOtherText;

  @NonNull
  public final ChatItemTextView tvSubmarineNotice;

  /**
   * Plain View fields: any View subclass under these two ids is accepted without a cast failure.
   */
  @NonNull
  public final View vLotteryNoticeBg;

  @NonNull
  public final View vSubmarineNoticeBg;

  /**
   * Only reached from bind after all ten lookups succeeded, so no field is null.
   */
  private RoomLotteryPublicNoticeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull StrokeTextView citvLotteryNoticeContent,
      @NonNull StrokeTextView ivLotteryNoticeGiftCount, @NonNull ImageView ivLotteryNoticeGiftIcon,
      @NonNull RelativeLayout rlLotteryNoticeMain, @NonNull RelativeLayout rlLuckLottyNotice,
      @NonNull RelativeLayout rlSubmarineNotice, @NonNull TextView tvLotteryNoticeCongratulate,
      @NonNull TextView tvLotteryNoticeOtherText, @NonNull ChatItemTextView tvSubmarineNotice,
      @NonNull View vLotteryNoticeBg, @NonNull View vSubmarineNoticeBg) {
    this.rootView = rootView;
    this.citvLotteryNoticeContent = citvLotteryNoticeContent;
    this.ivLotteryNoticeGiftCount = ivLotteryNoticeGiftCount;
    this.ivLotteryNoticeGiftIcon = ivLotteryNoticeGiftIcon;
    this.rlLotteryNoticeMain = rlLotteryNoticeMain;
    this.rlLuckLottyNotice = rlLuckLottyNotice;
    this.rlSubmarineNotice = rlSubmarineNotice;
    this.tvLotteryNoticeCongratulate = tvLotteryNoticeCongratulate;
    this.tvLotteryNoticeOtherText = tvLotteryNoticeOtherText;
    this.tvSubmarineNotice = tvSubmarineNotice;
    this.vLotteryNoticeBg = vLotteryNoticeBg;
    this.vSubmarineNoticeBg = vSubmarineNoticeBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLotteryPublicNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLotteryPublicNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attachToParent true with a
    // null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.room_lottery_public_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLotteryPublicNoticeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, which is reported below.
    int id;
    // Earlier ids are checked first; with both citv_lottery_notice_content and tv_submarine_notice
    // missing, only citv_lottery_notice_content is reported.
    missingId: {
      id = R.id.citv_lottery_notice_content;
      StrokeTextView citvLotteryNoticeContent = rootView.findViewById(id);
      if (citvLotteryNoticeContent == null) {
        break missingId;
      }

      id = R.id.iv_lottery_notice_gift_count;
      StrokeTextView ivLotteryNoticeGiftCount = rootView.findViewById(id);
      if (ivLotteryNoticeGiftCount == null) {
        break missingId;
      }

      id = R.id.iv_lottery_notice_gift_icon;
      ImageView ivLotteryNoticeGiftIcon = rootView.findViewById(id);
      if (ivLotteryNoticeGiftIcon == null) {
        break missingId;
      }

      // ClassCastException if the inflated root is not a RelativeLayout; the same cast is applied
      // again for the constructor's rootView.
      RelativeLayout rlLotteryNoticeMain = (RelativeLayout) rootView;

      id = R.id.rl_luck_lotty_notice;
      RelativeLayout rlLuckLottyNotice = rootView.findViewById(id);
      if (rlLuckLottyNotice == null) {
        break missingId;
      }

      id = R.id.rl_submarine_notice;
      RelativeLayout rlSubmarineNotice = rootView.findViewById(id);
      if (rlSubmarineNotice == null) {
        break missingId;
      }

      id = R.id.tv_lottery_notice_congratulate;
      TextView tvLotteryNoticeCongratulate = rootView.findViewById(id);
      if (tvLotteryNoticeCongratulate == null) {
        break missingId;
      }

      id = R.id.tv_lottery_notice_other_text;
      TextView tvLotteryNoticeOtherText = rootView.findViewById(id);
      if (tvLotteryNoticeOtherText == null) {
        break missingId;
      }

      id = R.id.tv_submarine_notice;
      // The result is cast to the custom ChatItemTextView, so a plain TextView under this id fails
      // here rather than at the null check.
      ChatItemTextView tvSubmarineNotice = rootView.findViewById(id);
      if (tvSubmarineNotice == null) {
        break missingId;
      }

      id = R.id.v_lottery_notice_bg;
      View vLotteryNoticeBg = rootView.findViewById(id);
      if (vLotteryNoticeBg == null) {
        break missingId;
      }

      id = R.id.v_submarine_notice_bg;
      View vSubmarineNoticeBg = rootView.findViewById(id);
      if (vSubmarineNoticeBg == null) {
        break missingId;
      }

      return new RoomLotteryPublicNoticeLayoutBinding((RelativeLayout) rootView,
          citvLotteryNoticeContent, ivLotteryNoticeGiftCount, ivLotteryNoticeGiftIcon,
          rlLotteryNoticeMain, rlLuckLottyNotice, rlSubmarineNotice, tvLotteryNoticeCongratulate,
          tvLotteryNoticeOtherText, tvSubmarineNotice, vLotteryNoticeBg, vSubmarineNoticeBg);
    }
    // Turns the numeric id left by the break into a readable "package:id/name" string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
