/*
 * Binds the views of the x5_match_title_tips_layout resource to typed final fields, so callers can
 * reach them without doing their own id lookups. Both inflate overloads end in bind. bind looks up
 * every required child by id in a fixed order and passes them to the private constructor only when
 * all are found. If any lookup returns null, bind stops at that child and throws with the resource
 * name of its id, so an instance is never built with a missing view. The root must be a
 * FrameLayout, and getRoot returns that same object.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

/**
 * Instances are immutable holders: every field is final and is set once in the constructor, which
 * within this class is called only from bind.
 */
public final class X5MatchTitleTipsLayoutBinding implements ViewBinding {
  /**
   * The view that was passed to bind, typed as FrameLayout because bind casts it to that type
   * before construction; getRoot exposes it to meet the ViewBinding contract.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the child whose id matches its name in snake case, for example
   * flContentMain comes from R.id.fl_content_main. All of them are non-null, because bind refuses
   * to construct an instance otherwise.
   */
  @NonNull
  public final FrameLayout flContentMain;

  @NonNull
  public final FrameLayout flNextSong;

  @NonNull
  public final FrameLayout flNoPersonQiangchang;

  @NonNull
  public final FrameLayout flReadyGo;

  @NonNull
  public final FrameLayout flSingFailed;

  @NonNull
  public final FrameLayout flSingSuccess;

  @NonNull
  public final FrameLayout flSingTaotai;

  @NonNull
  public final FrameLayout flSingerInfo;

  @NonNull
  public final FrameLayout flSystemSing;

  /**
   * bind assigns each lookup to a variable of the field's declared type, so a view of some other
   * class under this id fails with ClassCastException during bind rather than being stored.
   */
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivHuawen;

  @NonNull
  public final ImageView ivNextSong;

  @NonNull
  public final ImageView ivNoPersonQiangchang;

  @NonNull
  public final ImageView ivQiangSuccess;

  @NonNull
  public final ImageView ivReady;

  @NonNull
  public final ImageView ivSingFailed;

  @NonNull
  public final ImageView ivSingSuccess;

  @NonNull
  public final ImageView ivSingTaotai;

  @NonNull
  public final ImageView ivTipsBg;

  @NonNull
  public final ImageView ivTipsBgLine;

  @NonNull
  public final ImageView ivZisanjiao;

  /**
   * The layout must declare each of these ids with an X5TextView or a subclass, for the same
   * reason as the image fields above.
   */
  @NonNull
  public final X5TextView playerNickInfo;

  @NonNull
  public final X5TextView playerNickInfoTaotai;

  @NonNull
  public final X5TextView playerZoneInfo;

  @NonNull
  public final X5TextView playerZoneInfoTaotai;

  @NonNull
  public final X5TextView tvAiJudge;

  @NonNull
  public final X5TextView tvMatchRoundProgress;

  @NonNull
  public final X5TextView tvMatchSongName;

  @NonNull
  public final X5TextView tvMatchSongSingByPlayer;

  @NonNull
  public final X5TextView tvMatchSongSingBySystem;

  @NonNull
  public final X5TextView tvMatchSongSinger;

  @NonNull
  public final X5TextView tvMatchSongTips;

  @NonNull
  public final X5TextView tvTips;

  /**
   * Only stores its arguments and does no lookup or validation, so each field's non-null guarantee
   * rests on the checks bind makes before calling it. Many parameters share a type, so a swapped
   * argument in bind's call would still compile and would bind the wrong view.
   */
  private X5MatchTitleTipsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContentMain, @NonNull FrameLayout flNextSong,
      @NonNull FrameLayout flNoPersonQiangchang, @NonNull FrameLayout flReadyGo,
      @NonNull FrameLayout flSingFailed, @NonNull FrameLayout flSingSuccess,
      @NonNull FrameLayout flSingTaotai, @NonNull FrameLayout flSingerInfo,
      @NonNull FrameLayout flSystemSing, @NonNull ImageView ivBg, @NonNull ImageView ivHeader,
      @NonNull ImageView ivHeaderBg, @NonNull ImageView ivHuawen, @NonNull ImageView ivNextSong,
      @NonNull ImageView ivNoPersonQiangchang, @NonNull ImageView ivQiangSuccess,
      @NonNull ImageView ivReady, @NonNull ImageView ivSingFailed, @NonNull ImageView ivSingSuccess,
      @NonNull ImageView ivSingTaotai, @NonNull ImageView ivTipsBg,
      @NonNull ImageView ivTipsBgLine, @NonNull ImageView ivZisanjiao,
      @NonNull X5TextView playerNickInfo, @NonNull X5TextView playerNickInfoTaotai,
      @NonNull X5TextView playerZoneInfo, @NonNull X5TextView playerZoneInfoTaotai,
      @NonNull X5TextView tvAiJudge, @NonNull X5TextView tvMatchRoundProgress,
      @NonNull X5TextView tvMatchSongName, @NonNull X5TextView tvMatchSongSingByPlayer,
      @NonNull X5TextView tvMatchSongSingBySystem, @NonNull X5TextView tvMatchSongSinger,
      @NonNull X5TextView tvMatchSongTips, @NonNull X5TextView tvTips) {
    // Fields are assigned with no checks and keep references to the views that bind found.
    this.rootView = rootView;
    this.flContentMain = flContentMain;
    this.flNextSong = flNextSong;
    this.flNoPersonQiangchang = flNoPersonQiangchang;
    this.flReadyGo = flReadyGo;
    this.flSingFailed = flSingFailed;
    this.flSingSuccess = flSingSuccess;
    this.flSingTaotai = flSingTaotai;
    this.flSingerInfo = flSingerInfo;
    this.flSystemSing = flSystemSing;
    this.ivBg = ivBg;
    this.ivHeader = ivHeader;
    this.ivHeaderBg = ivHeaderBg;
    this.ivHuawen = ivHuawen;
    this.ivNextSong = ivNextSong;
    this.ivNoPersonQiangchang = ivNoPersonQiangchang;
    this.ivQiangSuccess = ivQiangSuccess;
    this.ivReady = ivReady;
    this.ivSingFailed = ivSingFailed;
    this.ivSingSuccess = ivSingSuccess;
    this.ivSingTaotai = ivSingTaotai;
    this.ivTipsBg = ivTipsBg;
    this.ivTipsBgLine = ivTipsBgLine;
    this.ivZisanjiao = ivZisanjiao;
    this.playerNickInfo = playerNickInfo;
    this.playerNickInfoTaotai = playerNickInfoTaotai;
    this.playerZoneInfo = playerZoneInfo;
    this.playerZoneInfoTaotai = playerZoneInfoTaotai;
    this.tvAiJudge = tvAiJudge;
    this.tvMatchRoundProgress = tvMatchRoundProgress;
    this.tvMatchSongName = tvMatchSongName;
    this.tvMatchSongSingByPlayer = tvMatchSongSingByPlayer;
    this.tvMatchSongSingBySystem = tvMatchSongSingBySystem;
    this.tvMatchSongSinger = tvMatchSongSinger;
    this.tvMatchSongTips = tvMatchSongTips;
    this.tvTips = tvTips;
  }

  /**
   * Returns the same root object that bind received, which is the freshly inflated view when it
   * comes through inflate.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent-built LayoutParams and
   * the view is left unattached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static X5MatchTitleTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes false because there is no parent to attach to; the three-argument overload would call
    // addView on null if given true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5MatchTitleTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when the caller asked to attach. The inflater still uses parent to
    // build the root's LayoutParams but returns the inflated view itself rather than the parent,
    // and that view is what bind needs; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.x5_match_title_tips_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened at this point, so if bind throws, the root stays in parent.
    return bind(root);
  }

  /**
   * Accepts any view, but it succeeds only if all 35 required children are found beneath it and it
   * is itself a FrameLayout; otherwise it throws.
   */
  @NonNull
  public static X5MatchTitleTipsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit: a null lookup breaks to the code after the
    // block, while success returns from inside it, so the throw is reached only when a view is
    // missing.
    missingId: {
      id = R.id.fl_content_main;
      FrameLayout flContentMain = ViewBindings.findChildViewById(rootView, id);
      if (flContentMain == null) {
        break missingId;
      }

      // Lookups stop at the first miss. For example, if fl_content_main is present but
      // fl_next_song is not, id still holds R.id.fl_next_song at the break, and that is the name
      // reported even when later views are also missing.
      id = R.id.fl_next_song;
      FrameLayout flNextSong = ViewBindings.findChildViewById(rootView, id);
      if (flNextSong == null) {
        break missingId;
      }

      id = R.id.fl_no_person_qiangchang;
      FrameLayout flNoPersonQiangchang = ViewBindings.findChildViewById(rootView, id);
      if (flNoPersonQiangchang == null) {
        break missingId;
      }

      id = R.id.fl_ready_go;
      FrameLayout flReadyGo = ViewBindings.findChildViewById(rootView, id);
      if (flReadyGo == null) {
        break missingId;
      }

      id = R.id.fl_sing_failed;
      FrameLayout flSingFailed = ViewBindings.findChildViewById(rootView, id);
      if (flSingFailed == null) {
        break missingId;
      }

      id = R.id.fl_sing_success;
      FrameLayout flSingSuccess = ViewBindings.findChildViewById(rootView, id);
      if (flSingSuccess == null) {
        break missingId;
      }

      id = R.id.fl_sing_taotai;
      FrameLayout flSingTaotai = ViewBindings.findChildViewById(rootView, id);
      if (flSingTaotai == null) {
        break missingId;
      }

      id = R.id.fl_singer_info;
      FrameLayout flSingerInfo = ViewBindings.findChildViewById(rootView, id);
      if (flSingerInfo == null) {
        break missingId;
      }

      id = R.id.fl_system_sing;
      FrameLayout flSystemSing = ViewBindings.findChildViewById(rootView, id);
      if (flSystemSing == null) {
        break missingId;
      }

      // From here the lookups are typed as ImageView, and from player_nick_info on as X5TextView;
      // reordering these blocks changes only which missing id is reported first.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_huawen;
      ImageView ivHuawen = ViewBindings.findChildViewById(rootView, id);
      if (ivHuawen == null) {
        break missingId;
      }

      id = R.id.iv_next_song;
      ImageView ivNextSong = ViewBindings.findChildViewById(rootView, id);
      if (ivNextSong == null) {
        break missingId;
      }

      id = R.id.iv_no_person_qiangchang;
      ImageView ivNoPersonQiangchang = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPersonQiangchang == null) {
        break missingId;
      }

      id = R.id.iv_qiang_success;
      ImageView ivQiangSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivQiangSuccess == null) {
        break missingId;
      }

      id = R.id.iv_ready;
      ImageView ivReady = ViewBindings.findChildViewById(rootView, id);
      if (ivReady == null) {
        break missingId;
      }

      id = R.id.iv_sing_failed;
      ImageView ivSingFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivSingFailed == null) {
        break missingId;
      }

      id = R.id.iv_sing_success;
      ImageView ivSingSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSingSuccess == null) {
        break missingId;
      }

      id = R.id.iv_sing_taotai;
      ImageView ivSingTaotai = ViewBindings.findChildViewById(rootView, id);
      if (ivSingTaotai == null) {
        break missingId;
      }

      id = R.id.iv_tips_bg;
      ImageView ivTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsBg == null) {
        break missingId;
      }

      id = R.id.iv_tips_bg_line;
      ImageView ivTipsBgLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsBgLine == null) {
        break missingId;
      }

      id = R.id.iv_zisanjiao;
      ImageView ivZisanjiao = ViewBindings.findChildViewById(rootView, id);
      if (ivZisanjiao == null) {
        break missingId;
      }

      id = R.id.player_nick_info;
      X5TextView playerNickInfo = ViewBindings.findChildViewById(rootView, id);
      if (playerNickInfo == null) {
        break missingId;
      }

      id = R.id.player_nick_info_taotai;
      X5TextView playerNickInfoTaotai = ViewBindings.findChildViewById(rootView, id);
      if (playerNickInfoTaotai == null) {
        break missingId;
      }

      id = R.id.player_zone_info;
      X5TextView playerZoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (playerZoneInfo == null) {
        break missingId;
      }

      id = R.id.player_zone_info_taotai;
      X5TextView playerZoneInfoTaotai = ViewBindings.findChildViewById(rootView, id);
      if (playerZoneInfoTaotai == null) {
        break missingId;
      }

      id = R.id.tv_ai_judge;
      X5TextView tvAiJudge = ViewBindings.findChildViewById(rootView, id);
      if (tvAiJudge == null) {
        break missingId;
      }

      id = R.id.tv_match_round_progress;
      X5TextView tvMatchRoundProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchRoundProgress == null) {
        break missingId;
      }

      id = R.id.tv_match_song_name;
      X5TextView tvMatchSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSongName == null) {
        break missingId;
      }

      id = R.id.tv_match_song_sing_by_player;
      X5TextView tvMatchSongSingByPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSongSingByPlayer == null) {
        break missingId;
      }

      id = R.id.tv_match_song_sing_by_system;
      X5TextView tvMatchSongSingBySystem = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSongSingBySystem == null) {
        break missingId;
      }

      id = R.id.tv_match_song_singer;
      X5TextView tvMatchSongSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSongSinger == null) {
        break missingId;
      }

      id = R.id.tv_match_song_tips;
      X5TextView tvMatchSongTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSongTips == null) {
        break missingId;
      }

      // This is the last required lookup, so reaching the constructor below means all 35 lookups
      // returned non-null views.
      id = R.id.tv_tips;
      X5TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after every child is found, so a root of another type
      // that has all its children present fails with ClassCastException rather than the
      // missing-view message.
      return new X5MatchTitleTipsLayoutBinding((FrameLayout) rootView, flContentMain, flNextSong,
          flNoPersonQiangchang, flReadyGo, flSingFailed, flSingSuccess, flSingTaotai, flSingerInfo,
          flSystemSing, ivBg, ivHeader, ivHeaderBg, ivHuawen, ivNextSong, ivNoPersonQiangchang,
          ivQiangSuccess, ivReady, ivSingFailed, ivSingSuccess, ivSingTaotai, ivTipsBg,
          ivTipsBgLine, ivZisanjiao, playerNickInfo, playerNickInfoTaotai, playerZoneInfo,
          playerZoneInfoTaotai, tvAiJudge, tvMatchRoundProgress, tvMatchSongName,
          tvMatchSongSingByPlayer, tvMatchSongSingBySystem, tvMatchSongSinger, tvMatchSongTips,
          tvTips);
    }
    // Reached only after a break. getResourceName turns the recorded int id into a readable name
    // in package:id/entry form, for example ending in id/tv_tips, and it throws
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it propagates through inflate to that method's
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
