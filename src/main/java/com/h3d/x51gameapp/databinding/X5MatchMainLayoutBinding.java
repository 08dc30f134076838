/*
 * Binds the match main screen layout, exposing its root frame and twenty-five child views as final
 * typed fields: buttons, images, text, a video view, a view pager and several custom matching
 * views. Both inflate overloads lead into bind, which resolves the ids in a fixed order and builds
 * the binding only when every one resolves. The first id that fails ends the walk and is reported
 * by resource name in a NullPointerException. Instances only hold references; they add no
 * listeners and change no view.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HFrameLayout;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51gameapp.ui.view.sing_matching.matching.X5MatchingHeaderRecycleView;
import com.h3d.x51gameapp.ui.view.sing_matching.matching.X5MatchingSingerInfoView;
import com.h3d.x51gameapp.ui.view.sing_matching.matching.match_btn.X5MatchingQiangButton;
import com.h3d.x51gameapp.ui.view.sing_matching.matching.match_btn.X5MatchingStopButton;
import com.tencent.qqxwandroid.R;

public final class X5MatchMainLayoutBinding implements ViewBinding {
  /**
   * Held as the concrete X5HFrameLayout so getRoot can return that type instead of a plain View.
   */
  @NonNull
  private final X5HFrameLayout rootView;

  @NonNull
  public final Button btnCloseTemp;

  @NonNull
  public final FrameLayout flBaomuMain;

  @NonNull
  public final FrameLayout flChatParentView;

  @NonNull
  public final FrameLayout flGiftBaseParentView;

  /**
   * Declared as X5MatchingHeaderRecycleView, not a FrameLayout despite the fl prefix; bind must
   * find that class under fl_headers_parent_view.
   */
  @NonNull
  public final X5MatchingHeaderRecycleView flHeadersParentView;

  @NonNull
  public final FrameLayout flQiangchangTitle;

  /**
   * Typed as an ImageView even though the name starts with fl and ends in Btn.
   */
  @NonNull
  public final ImageView flSendGiftBtn;

  @NonNull
  public final X5HViewPager hpTitleTipsParentView;

  /**
   * A RelativeLayout container, not an ImageView, whatever the img prefix suggests.
   */
  @NonNull
  public final RelativeLayout imgHaveNewMessage;

  @NonNull
  public final ImageView ivBaomuBg;

  @NonNull
  public final ImageView ivBaomuQcmsBg;

  @NonNull
  public final ImageView ivMatchBg;

  @NonNull
  public final ImageView ivMatchBgTemp;

  @NonNull
  public final ImageView ivQiangchangTitle;

  @NonNull
  public final ImageView ivSingerInfoGif;

  @NonNull
  public final RelativeLayout rlMatchLayout;

  @NonNull
  public final VideoView svVideoView;

  @NonNull
  public final X5TextView tvBaomuLunci;

  @NonNull
  public final X5TextView tvBaomuSongbookName;

  @NonNull
  public final X5TextView tvInputArea;

  @NonNull
  public final X5TextView tvMatchSongBook;

  /**
   * An ImageView despite the tv prefix, so TextView methods are not available on it.
   */
  @NonNull
  public final ImageView tvQuickSpeakBtn;

  @NonNull
  public final X5MatchingQiangButton vQiangBtn;

  @NonNull
  public final X5MatchingStopButton vStopBtn;

  @NonNull
  public final X5MatchingSingerInfoView xsivSingerInfo;

  /**
   * Only bind calls this, after every lookup returned non-null, so each field is set once and is
   * never null. There are eight ImageView, four FrameLayout and four X5TextView parameters.
   * Swapping two arguments of the same type in bind's call would compile but silently cross-wire
   * views, so the argument order must match this parameter list.
   */
  private X5MatchMainLayoutBinding(@NonNull X5HFrameLayout rootView, @NonNull Button btnCloseTemp,
      @NonNull FrameLayout flBaomuMain, @NonNull FrameLayout flChatParentView,
      @NonNull FrameLayout flGiftBaseParentView,
      @NonNull X5MatchingHeaderRecycleView flHeadersParentView,
      @NonNull FrameLayout flQiangchangTitle, @NonNull ImageView flSendGiftBtn,
      @NonNull X5HViewPager hpTitleTipsParentView, @NonNull RelativeLayout imgHaveNewMessage,
      @NonNull ImageView ivBaomuBg, @NonNull ImageView ivBaomuQcmsBg, @NonNull ImageView ivMatchBg,
      @NonNull ImageView ivMatchBgTemp, @NonNull ImageView ivQiangchangTitle,
      @NonNull ImageView ivSingerInfoGif, @NonNull RelativeLayout rlMatchLayout,
      @NonNull VideoView svVideoView, @NonNull X5TextView tvBaomuLunci,
      @NonNull X5TextView tvBaomuSongbookName, @NonNull X5TextView tvInputArea,
      @NonNull X5TextView tvMatchSongBook, @NonNull ImageView tvQuickSpeakBtn,
      @NonNull X5MatchingQiangButton vQiangBtn, @NonNull X5MatchingStopButton vStopBtn,
      @NonNull X5MatchingSingerInfoView xsivSingerInfo) {
    this.rootView = rootView;
    this.btnCloseTemp = btnCloseTemp;
    this.flBaomuMain = flBaomuMain;
    this.flChatParentView = flChatParentView;
    this.flGiftBaseParentView = flGiftBaseParentView;
    this.flHeadersParentView = flHeadersParentView;
    this.flQiangchangTitle = flQiangchangTitle;
    this.flSendGiftBtn = flSendGiftBtn;
    this.hpTitleTipsParentView = hpTitleTipsParentView;
    this.imgHaveNewMessage = imgHaveNewMessage;
    this.ivBaomuBg = ivBaomuBg;
    this.ivBaomuQcmsBg = ivBaomuQcmsBg;
    this.ivMatchBg = ivMatchBg;
    this.ivMatchBgTemp = ivMatchBgTemp;
    this.ivQiangchangTitle = ivQiangchangTitle;
    this.ivSingerInfoGif = ivSingerInfoGif;
    this.rlMatchLayout = rlMatchLayout;
    this.svVideoView = svVideoView;
    this.tvBaomuLunci = tvBaomuLunci;
    this.tvBaomuSongbookName = tvBaomuSongbookName;
    this.tvInputArea = tvInputArea;
    this.tvMatchSongBook = tvMatchSongBook;
    this.tvQuickSpeakBtn = tvQuickSpeakBtn;
    this.vQiangBtn = vQiangBtn;
    this.vStopBtn = vStopBtn;
    this.xsivSingerInfo = xsivSingerInfo;
  }

  @Override
  @NonNull
  public X5HFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5MatchMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5MatchMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested from the inflater, so it returns the inflated root itself.
    // Passing parent still lets it build matching layout params, and a true attachToParent then
    // adds the root by hand.
    View root = inflater.inflate(R.layout.x5_match_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5MatchMainLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Each lookup assigns id first so that the labelled break leaves the failing id behind for
      // the message below. The lookup order decides which id is reported when several are missing:
      // if both btn_close_temp and v_stop_btn are absent, the message names btn_close_temp.
      id = R.id.btn_close_temp;
      Button btnCloseTemp = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseTemp == null) {
        break missingId;
      }

      id = R.id.fl_baomu_main;
      FrameLayout flBaomuMain = ViewBindings.findChildViewById(rootView, id);
      if (flBaomuMain == null) {
        break missingId;
      }

      id = R.id.fl_chat_parent_view;
      FrameLayout flChatParentView = ViewBindings.findChildViewById(rootView, id);
      if (flChatParentView == null) {
        break missingId;
      }

      id = R.id.fl_gift_base_parent_view;
      FrameLayout flGiftBaseParentView = ViewBindings.findChildViewById(rootView, id);
      if (flGiftBaseParentView == null) {
        break missingId;
      }

      id = R.id.fl_headers_parent_view;
      // findChildViewById is generic, so the declared type here acts as an unchecked cast. If the
      // layout puts a different view class at this id, the assignment throws ClassCastException
      // instead of taking the break.
      X5MatchingHeaderRecycleView flHeadersParentView = ViewBindings.findChildViewById(rootView, id);
      if (flHeadersParentView == null) {
        break missingId;
      }

      id = R.id.fl_qiangchang_title;
      FrameLayout flQiangchangTitle = ViewBindings.findChildViewById(rootView, id);
      if (flQiangchangTitle == null) {
        break missingId;
      }

      id = R.id.fl_send_gift_btn;
      ImageView flSendGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (flSendGiftBtn == null) {
        break missingId;
      }

      id = R.id.hp_title_tips_parent_view;
      X5HViewPager hpTitleTipsParentView = ViewBindings.findChildViewById(rootView, id);
      if (hpTitleTipsParentView == null) {
        break missingId;
      }

      id = R.id.img_have_new_message;
      RelativeLayout imgHaveNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgHaveNewMessage == null) {
        break missingId;
      }

      id = R.id.iv_baomu_bg;
      ImageView ivBaomuBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBaomuBg == null) {
        break missingId;
      }

      id = R.id.iv_baomu_qcms_bg;
      ImageView ivBaomuQcmsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBaomuQcmsBg == null) {
        break missingId;
      }

      id = R.id.iv_match_bg;
      ImageView ivMatchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchBg == null) {
        break missingId;
      }

      id = R.id.iv_match_bg_temp;
      ImageView ivMatchBgTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchBgTemp == null) {
        break missingId;
      }

      id = R.id.iv_qiangchang_title;
      ImageView ivQiangchangTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivQiangchangTitle == null) {
        break missingId;
      }

      id = R.id.iv_singer_info_gif;
      ImageView ivSingerInfoGif = ViewBindings.findChildViewById(rootView, id);
      if (ivSingerInfoGif == null) {
        break missingId;
      }

      id = R.id.rl_match_layout;
      RelativeLayout rlMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMatchLayout == null) {
        break missingId;
      }

      id = R.id.sv_video_view;
      // The binding only stores this VideoView reference; setting a video source and starting
      // playback are left to callers.
      VideoView svVideoView = ViewBindings.findChildViewById(rootView, id);
      if (svVideoView == null) {
        break missingId;
      }

      id = R.id.tv_baomu_lunci;
      X5TextView tvBaomuLunci = ViewBindings.findChildViewById(rootView, id);
      if (tvBaomuLunci == null) {
        break missingId;
      }

      id = R.id.tv_baomu_songbook_name;
      X5TextView tvBaomuSongbookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBaomuSongbookName == null) {
        break missingId;
      }

      id = R.id.tv_input_area;
      X5TextView tvInputArea = ViewBindings.findChildViewById(rootView, id);
      if (tvInputArea == null) {
        break missingId;
      }

      id = R.id.tv_match_song_book;
      X5TextView tvMatchSongBook = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSongBook == null) {
        break missingId;
      }

      id = R.id.tv_quick_speak_btn;
      ImageView tvQuickSpeakBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickSpeakBtn == null) {
        break missingId;
      }

      id = R.id.v_qiang_btn;
      X5MatchingQiangButton vQiangBtn = ViewBindings.findChildViewById(rootView, id);
      if (vQiangBtn == null) {
        break missingId;
      }

      id = R.id.v_stop_btn;
      X5MatchingStopButton vStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (vStopBtn == null) {
        break missingId;
      }

      id = R.id.xsiv_singer_info;
      X5MatchingSingerInfoView xsivSingerInfo = ViewBindings.findChildViewById(rootView, id);
      if (xsivSingerInfo == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be an X5HFrameLayout. It runs only after
      // all twenty-five children resolved, so a wrong root type shows up as a ClassCastException
      // rather than the missing-view message.
      return new X5MatchMainLayoutBinding((X5HFrameLayout) rootView, btnCloseTemp, flBaomuMain,
          flChatParentView, flGiftBaseParentView, flHeadersParentView, flQiangchangTitle,
          flSendGiftBtn, hpTitleTipsParentView, imgHaveNewMessage, ivBaomuBg, ivBaomuQcmsBg,
          ivMatchBg, ivMatchBgTemp, ivQiangchangTitle, ivSingerInfoGif, rlMatchLayout, svVideoView,
          tvBaomuLunci, tvBaomuSongbookName, tvInputArea, tvMatchSongBook, tvQuickSpeakBtn,
          vQiangBtn, vStopBtn, xsivSingerInfo);
    }
    // Resource names come back in package:type/entry form, so the message ends with something like
    // id/v_stop_btn when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
