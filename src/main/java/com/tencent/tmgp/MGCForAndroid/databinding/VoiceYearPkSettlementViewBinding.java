/*
 * Holds typed references to the views of the voice_year_pk_settlement_view layout, so callers
 * reach them without repeated lookups. The inflate overloads build the view tree from that layout
 * and hand it to bind. bind looks up each child id under the root, casts it to its declared type
 * and passes them all to the private constructor. Since only bind calls the constructor, and it
 * stops with an exception at the first id it cannot find, every instance holds non-null
 * references. The root RelativeLayout is stored twice, as rootView for getRoot and as rlInfo.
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

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every field is final,
 * so the references never change after bind builds the instance.
 */
public final class VoiceYearPkSettlementViewBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; bind casts the view it receives to RelativeLayout, so a
   * root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Twelve head image views follow, six on the anchor side and six on the player side, named One,
   * Two and Three with and without an extra suffix; bind resolves each from the id spelled in
   * snake_case, for example im_anchor_head_one for this field.
   */
  @NonNull
  public final ImageView imAnchorHeadOne;

  @NonNull
  public final ImageView imAnchorHeadOneJin;

  @NonNull
  public final ImageView imAnchorHeadThree;

  @NonNull
  public final ImageView imAnchorHeadThreeTong;

  @NonNull
  public final ImageView imAnchorHeadTwo;

  @NonNull
  public final ImageView imAnchorHeadTwoYin;

  @NonNull
  public final ImageView imPlayerHeadOne;

  @NonNull
  public final ImageView imPlayerHeadOneJin;

  @NonNull
  public final ImageView imPlayerHeadThree;

  @NonNull
  public final ImageView imPlayerHeadThreeTong;

  @NonNull
  public final ImageView imPlayerHeadTwo;

  @NonNull
  public final ImageView imPlayerHeadTwoYin;

  @NonNull
  public final ImageView imgAnchorMvp;

  @NonNull
  public final ImageView imgPlayerMvp;

  @NonNull
  public final ImageView ivClose;

  /**
   * The five LinearLayout fields are containers found by id like the image views, for example
   * ll_anchor_rank for llAnchorRank.
   */
  @NonNull
  public final LinearLayout llAnchorRank;

  @NonNull
  public final LinearLayout llAnchorView;

  @NonNull
  public final LinearLayout llInfoStatus;

  @NonNull
  public final LinearLayout llPlayerRank;

  @NonNull
  public final LinearLayout llViewPlayer;

  /**
   * Not found by id: bind stores the root view itself here, so rlInfo and getRoot() return the
   * same object.
   */
  @NonNull
  public final RelativeLayout rlInfo;

  /**
   * Text fields map to ids the same way, so tvLeftUsename comes from tv_left_usename exactly as
   * spelled.
   */
  @NonNull
  public final TextView tvAnchorIdOne;

  @NonNull
  public final TextView tvAnchorIdThree;

  @NonNull
  public final TextView tvAnchorIdTwo;

  @NonNull
  public final TextView tvAnchorNameOne;

  @NonNull
  public final TextView tvAnchorNameThree;

  @NonNull
  public final TextView tvAnchorNameTwo;

  @NonNull
  public final TextView tvGameLeftStatus;

  @NonNull
  public final TextView tvGameRightStatus;

  @NonNull
  public final TextView tvLeftId;

  @NonNull
  public final TextView tvLeftUsename;

  @NonNull
  public final TextView tvPlayerIdOne;

  @NonNull
  public final TextView tvPlayerIdThree;

  @NonNull
  public final TextView tvPlayerIdTwo;

  @NonNull
  public final TextView tvPlayerNameOne;

  @NonNull
  public final TextView tvPlayerNameThree;

  @NonNull
  public final TextView tvPlayerNameTwo;

  @NonNull
  public final TextView tvRightId;

  @NonNull
  public final TextView tvRightUsename;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind applies no cast to it and any view class carrying the view_fenge
   * id is accepted.
   */
  @NonNull
  public final View viewFenge;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given
   * without checking them, relying on bind having rejected every missing view first.
   */
  private VoiceYearPkSettlementViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imAnchorHeadOne, @NonNull ImageView imAnchorHeadOneJin,
      @NonNull ImageView imAnchorHeadThree, @NonNull ImageView imAnchorHeadThreeTong,
      @NonNull ImageView imAnchorHeadTwo, @NonNull ImageView imAnchorHeadTwoYin,
      @NonNull ImageView imPlayerHeadOne, @NonNull ImageView imPlayerHeadOneJin,
      @NonNull ImageView imPlayerHeadThree, @NonNull ImageView imPlayerHeadThreeTong,
      @NonNull ImageView imPlayerHeadTwo, @NonNull ImageView imPlayerHeadTwoYin,
      @NonNull ImageView imgAnchorMvp, @NonNull ImageView imgPlayerMvp,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAnchorRank,
      @NonNull LinearLayout llAnchorView, @NonNull LinearLayout llInfoStatus,
      @NonNull LinearLayout llPlayerRank, @NonNull LinearLayout llViewPlayer,
      @NonNull RelativeLayout rlInfo, @NonNull TextView tvAnchorIdOne,
      @NonNull TextView tvAnchorIdThree, @NonNull TextView tvAnchorIdTwo,
      @NonNull TextView tvAnchorNameOne, @NonNull TextView tvAnchorNameThree,
      @NonNull TextView tvAnchorNameTwo, @NonNull TextView tvGameLeftStatus,
      @NonNull TextView tvGameRightStatus, @NonNull TextView tvLeftId,
      @NonNull TextView tvLeftUsename, @NonNull TextView tvPlayerIdOne,
      @NonNull TextView tvPlayerIdThree, @NonNull TextView tvPlayerIdTwo,
      @NonNull TextView tvPlayerNameOne, @NonNull TextView tvPlayerNameThree,
      @NonNull TextView tvPlayerNameTwo, @NonNull TextView tvRightId,
      @NonNull TextView tvRightUsename, @NonNull TextView tvTitle, @NonNull View viewFenge) {
    this.rootView = rootView;
    this.imAnchorHeadOne = imAnchorHeadOne;
    this.imAnchorHeadOneJin = imAnchorHeadOneJin;
    this.imAnchorHeadThree = imAnchorHeadThree;
    this.imAnchorHeadThreeTong = imAnchorHeadThreeTong;
    this.imAnchorHeadTwo = imAnchorHeadTwo;
    this.imAnchorHeadTwoYin = imAnchorHeadTwoYin;
    this.imPlayerHeadOne = imPlayerHeadOne;
    this.imPlayerHeadOneJin = imPlayerHeadOneJin;
    this.imPlayerHeadThree = imPlayerHeadThree;
    this.imPlayerHeadThreeTong = imPlayerHeadThreeTong;
    this.imPlayerHeadTwo = imPlayerHeadTwo;
    this.imPlayerHeadTwoYin = imPlayerHeadTwoYin;
    this.imgAnchorMvp = imgAnchorMvp;
    this.imgPlayerMvp = imgPlayerMvp;
    this.ivClose = ivClose;
    this.llAnchorRank = llAnchorRank;
    this.llAnchorView = llAnchorView;
    this.llInfoStatus = llInfoStatus;
    this.llPlayerRank = llPlayerRank;
    this.llViewPlayer = llViewPlayer;
    this.rlInfo = rlInfo;
    this.tvAnchorIdOne = tvAnchorIdOne;
    this.tvAnchorIdThree = tvAnchorIdThree;
    this.tvAnchorIdTwo = tvAnchorIdTwo;
    this.tvAnchorNameOne = tvAnchorNameOne;
    this.tvAnchorNameThree = tvAnchorNameThree;
    this.tvAnchorNameTwo = tvAnchorNameTwo;
    this.tvGameLeftStatus = tvGameLeftStatus;
    this.tvGameRightStatus = tvGameRightStatus;
    this.tvLeftId = tvLeftId;
    this.tvLeftUsename = tvLeftUsename;
    this.tvPlayerIdOne = tvPlayerIdOne;
    this.tvPlayerIdThree = tvPlayerIdThree;
    this.tvPlayerIdTwo = tvPlayerIdTwo;
    this.tvPlayerNameOne = tvPlayerNameOne;
    this.tvPlayerNameThree = tvPlayerNameThree;
    this.tvPlayerNameTwo = tvPlayerNameTwo;
    this.tvRightId = tvRightId;
    this.tvRightUsename = tvRightUsename;
    this.tvTitle = tvTitle;
    this.viewFenge = viewFenge;
  }

  /**
   * Returns the root that inflate created or that was passed to bind; this is the view to add to a
   * hierarchy or use as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout parameters are not
   * resolved against any parent.
   */
  @NonNull
  public static VoiceYearPkSettlementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceYearPkSettlementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; false keeps the
    // inflater from attaching, because attaching is handled separately below.
    View root = inflater.inflate(R.layout.voice_year_pk_settlement_view, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in field order and returns a binding; the first id that yields
   * null ends the search, so later ids are never checked.
   */
  @NonNull
  public static VoiceYearPkSettlementViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its id.
    int id;
    // id is assigned before each lookup, so on a break it still holds the id whose view was not
    // found.
    missingId: {
      id = R.id.im_anchor_head_one;
      // findViewById searches the root and its descendants; if the id belongs to a view of another
      // class, the cast throws ClassCastException instead of the missing-view error.
      ImageView imAnchorHeadOne = (ImageView) rootView.findViewById(id);
      if (imAnchorHeadOne == null) {
        break missingId;
      }

      id = R.id.im_anchor_head_one_jin;
      ImageView imAnchorHeadOneJin = (ImageView) rootView.findViewById(id);
      if (imAnchorHeadOneJin == null) {
        break missingId;
      }

      id = R.id.im_anchor_head_three;
      ImageView imAnchorHeadThree = (ImageView) rootView.findViewById(id);
      if (imAnchorHeadThree == null) {
        break missingId;
      }

      id = R.id.im_anchor_head_three_tong;
      ImageView imAnchorHeadThreeTong = (ImageView) rootView.findViewById(id);
      if (imAnchorHeadThreeTong == null) {
        break missingId;
      }

      id = R.id.im_anchor_head_two;
      ImageView imAnchorHeadTwo = (ImageView) rootView.findViewById(id);
      if (imAnchorHeadTwo == null) {
        break missingId;
      }

      id = R.id.im_anchor_head_two_yin;
      ImageView imAnchorHeadTwoYin = (ImageView) rootView.findViewById(id);
      if (imAnchorHeadTwoYin == null) {
        break missingId;
      }

      id = R.id.im_player_head_one;
      ImageView imPlayerHeadOne = (ImageView) rootView.findViewById(id);
      if (imPlayerHeadOne == null) {
        break missingId;
      }

      id = R.id.im_player_head_one_jin;
      ImageView imPlayerHeadOneJin = (ImageView) rootView.findViewById(id);
      if (imPlayerHeadOneJin == null) {
        break missingId;
      }

      id = R.id.im_player_head_three;
      ImageView imPlayerHeadThree = (ImageView) rootView.findViewById(id);
      if (imPlayerHeadThree == null) {
        break missingId;
      }

      id = R.id.im_player_head_three_tong;
      ImageView imPlayerHeadThreeTong = (ImageView) rootView.findViewById(id);
      if (imPlayerHeadThreeTong == null) {
        break missingId;
      }

      id = R.id.im_player_head_two;
      ImageView imPlayerHeadTwo = (ImageView) rootView.findViewById(id);
      if (imPlayerHeadTwo == null) {
        break missingId;
      }

      id = R.id.im_player_head_two_yin;
      ImageView imPlayerHeadTwoYin = (ImageView) rootView.findViewById(id);
      if (imPlayerHeadTwoYin == null) {
        break missingId;
      }

      id = R.id.img_anchor_mvp;
      ImageView imgAnchorMvp = (ImageView) rootView.findViewById(id);
      if (imgAnchorMvp == null) {
        break missingId;
      }

      id = R.id.img_player_mvp;
      ImageView imgPlayerMvp = (ImageView) rootView.findViewById(id);
      if (imgPlayerMvp == null) {
        break missingId;
      }

      // For example, if every earlier view exists but iv_close does not, id equals R.id.iv_close
      // at the break and the exception names iv_close.
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_anchor_rank;
      LinearLayout llAnchorRank = (LinearLayout) rootView.findViewById(id);
      if (llAnchorRank == null) {
        break missingId;
      }

      id = R.id.ll_anchor_view;
      LinearLayout llAnchorView = (LinearLayout) rootView.findViewById(id);
      if (llAnchorView == null) {
        break missingId;
      }

      id = R.id.ll_info_status;
      LinearLayout llInfoStatus = (LinearLayout) rootView.findViewById(id);
      if (llInfoStatus == null) {
        break missingId;
      }

      id = R.id.ll_player_rank;
      LinearLayout llPlayerRank = (LinearLayout) rootView.findViewById(id);
      if (llPlayerRank == null) {
        break missingId;
      }

      id = R.id.ll_view_player;
      LinearLayout llViewPlayer = (LinearLayout) rootView.findViewById(id);
      if (llViewPlayer == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself serves as rlInfo, so this entry can never be
      // the view reported as missing.
      RelativeLayout rlInfo = (RelativeLayout) rootView;

      id = R.id.tv_anchor_id_one;
      TextView tvAnchorIdOne = (TextView) rootView.findViewById(id);
      if (tvAnchorIdOne == null) {
        break missingId;
      }

      id = R.id.tv_anchor_id_three;
      TextView tvAnchorIdThree = (TextView) rootView.findViewById(id);
      if (tvAnchorIdThree == null) {
        break missingId;
      }

      id = R.id.tv_anchor_id_two;
      TextView tvAnchorIdTwo = (TextView) rootView.findViewById(id);
      if (tvAnchorIdTwo == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name_one;
      TextView tvAnchorNameOne = (TextView) rootView.findViewById(id);
      if (tvAnchorNameOne == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name_three;
      TextView tvAnchorNameThree = (TextView) rootView.findViewById(id);
      if (tvAnchorNameThree == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name_two;
      TextView tvAnchorNameTwo = (TextView) rootView.findViewById(id);
      if (tvAnchorNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_game_left_status;
      TextView tvGameLeftStatus = (TextView) rootView.findViewById(id);
      if (tvGameLeftStatus == null) {
        break missingId;
      }

      id = R.id.tv_game_right_status;
      TextView tvGameRightStatus = (TextView) rootView.findViewById(id);
      if (tvGameRightStatus == null) {
        break missingId;
      }

      id = R.id.tv_left_id;
      TextView tvLeftId = (TextView) rootView.findViewById(id);
      if (tvLeftId == null) {
        break missingId;
      }

      id = R.id.tv_left_usename;
      TextView tvLeftUsename = (TextView) rootView.findViewById(id);
      if (tvLeftUsename == null) {
        break missingId;
      }

      id = R.id.tv_player_id_one;
      TextView tvPlayerIdOne = (TextView) rootView.findViewById(id);
      if (tvPlayerIdOne == null) {
        break missingId;
      }

      id = R.id.tv_player_id_three;
      TextView tvPlayerIdThree = (TextView) rootView.findViewById(id);
      if (tvPlayerIdThree == null) {
        break missingId;
      }

      id = R.id.tv_player_id_two;
      TextView tvPlayerIdTwo = (TextView) rootView.findViewById(id);
      if (tvPlayerIdTwo == null) {
        break missingId;
      }

      id = R.id.tv_player_name_one;
      TextView tvPlayerNameOne = (TextView) rootView.findViewById(id);
      if (tvPlayerNameOne == null) {
        break missingId;
      }

      id = R.id.tv_player_name_three;
      TextView tvPlayerNameThree = (TextView) rootView.findViewById(id);
      if (tvPlayerNameThree == null) {
        break missingId;
      }

      id = R.id.tv_player_name_two;
      TextView tvPlayerNameTwo = (TextView) rootView.findViewById(id);
      if (tvPlayerNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_right_id;
      TextView tvRightId = (TextView) rootView.findViewById(id);
      if (tvRightId == null) {
        break missingId;
      }

      id = R.id.tv_right_usename;
      TextView tvRightUsename = (TextView) rootView.findViewById(id);
      if (tvRightUsename == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_fenge;
      // No cast, because the field is typed View.
      View viewFenge = rootView.findViewById(id);
      if (viewFenge == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for the rootView
      // slot and also passed as rlInfo, the same object.
      return new VoiceYearPkSettlementViewBinding((RelativeLayout) rootView, imAnchorHeadOne,
          imAnchorHeadOneJin, imAnchorHeadThree, imAnchorHeadThreeTong, imAnchorHeadTwo,
          imAnchorHeadTwoYin, imPlayerHeadOne, imPlayerHeadOneJin, imPlayerHeadThree,
          imPlayerHeadThreeTong, imPlayerHeadTwo, imPlayerHeadTwoYin, imgAnchorMvp, imgPlayerMvp,
          ivClose, llAnchorRank, llAnchorView, llInfoStatus, llPlayerRank, llViewPlayer, rlInfo,
          tvAnchorIdOne, tvAnchorIdThree, tvAnchorIdTwo, tvAnchorNameOne, tvAnchorNameThree,
          tvAnchorNameTwo, tvGameLeftStatus, tvGameRightStatus, tvLeftId, tvLeftUsename,
          tvPlayerIdOne, tvPlayerIdThree, tvPlayerIdTwo, tvPlayerNameOne, tvPlayerNameThree,
          tvPlayerNameTwo, tvRightId, tvRightUsename, tvTitle, viewFenge);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name, for example ending in :id/iv_close, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout lacking any required id therefore fails here at bind time, rather than with a
    // null reference when a caller first uses the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
