/*
 * Binds the views of the player_detail_card_layout resource to typed final fields, so callers
 * reach each one without their own lookups. Both inflate overloads end in bind: the one-argument
 * form passes a null parent and no attach, and the three-argument form inflates detached, adds the
 * root to the parent only when asked, then binds it. bind looks up each required child by id in a
 * fixed order, stops at the first one it cannot find and throws a NullPointerException naming that
 * id's resource. Otherwise it hands every view to the private constructor, and instances hold
 * nothing beyond these references.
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

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.control.ScrollViewWithRecordScroll;
import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Every public field is final and set once in the constructor, so a binding never points at a
 * different view after it is built.
 */
public final class PlayerDetailCardLayoutBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which declares the narrower X5HRelativeLayout
   * return type in place of plain View.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  /**
   * Like every public field, non-null once bind returns, because bind throws before building the
   * object if any lookup fails.
   */
  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final ImageView ivPlayerVipLevelIcon;

  @NonNull
  public final StrokeTextView ivPlayerWheathLevelIcon;

  @NonNull
  public final ImageView ivSexIcon;

  @NonNull
  public final LinearLayout llPlayerContainer;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final LinearLayout llWheathContainor;

  @NonNull
  public final RelativeLayout lnHeadtable;

  @NonNull
  public final RelativeLayout lnToptable;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout lvFollowAnchorsRanking;

  @NonNull
  public final LinearLayout lvMgcIpCardLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final X5HRelativeLayout playerDetailContainor;

  @NonNull
  public final ScrollViewWithRecordScroll playerDetailScrollView;

  @NonNull
  public final LinearLayout rlBackIconContainor;

  @NonNull
  public final RelativeLayout rlHasNoFollowedAnchor;

  @NonNull
  public final RelativeLayout topBg;

  @NonNull
  public final TextView tvHasNoFollowedAnchor;

  @NonNull
  public final TextView tvMgcIpTxt;

  @NonNull
  public final TextView tvPlayerLevel;

  @NonNull
  public final StrokeTextView tvPlayerLevelNum;

  @NonNull
  public final TextView tvPlayerNickName;

  @NonNull
  public final TextView tvPlayerSignature;

  @NonNull
  public final TextView tvPlayerVipLevel;

  @NonNull
  public final TextView tvPlayerVipLevelDescript;

  @NonNull
  public final TextView tvPlayerWheathLevel;

  @NonNull
  public final TextView tvPlayerWheathLevelNum;

  @NonNull
  public final TextView tvPlaytitleEnter;

  @NonNull
  public final TextView txtNicknameTitle;

  /**
   * Typed only as View, so calling methods of a more specific class needs a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to build an instance; it only stores references and checks
   * nothing, leaving the non-null guarantee to bind's lookups.
   */
  private PlayerDetailCardLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull CommonAnchorPortraitView commonHeadView, @NonNull ImageView icon,
      @NonNull ImageView ivBackBtn, @NonNull ImageView ivPlayerVipLevelIcon,
      @NonNull StrokeTextView ivPlayerWheathLevelIcon, @NonNull ImageView ivSexIcon,
      @NonNull LinearLayout llPlayerContainer, @NonNull LinearLayout llTopView,
      @NonNull LinearLayout llWheathContainor, @NonNull RelativeLayout lnHeadtable,
      @NonNull RelativeLayout lnToptable, @NonNull LoadingView loadingView,
      @NonNull LinearLayout lvFollowAnchorsRanking, @NonNull LinearLayout lvMgcIpCardLayout,
      @NonNull X5HRelativeLayout playerDetailContainor,
      @NonNull ScrollViewWithRecordScroll playerDetailScrollView,
      @NonNull LinearLayout rlBackIconContainor, @NonNull RelativeLayout rlHasNoFollowedAnchor,
      @NonNull RelativeLayout topBg, @NonNull TextView tvHasNoFollowedAnchor,
      @NonNull TextView tvMgcIpTxt, @NonNull TextView tvPlayerLevel,
      @NonNull StrokeTextView tvPlayerLevelNum, @NonNull TextView tvPlayerNickName,
      @NonNull TextView tvPlayerSignature, @NonNull TextView tvPlayerVipLevel,
      @NonNull TextView tvPlayerVipLevelDescript, @NonNull TextView tvPlayerWheathLevel,
      @NonNull TextView tvPlayerWheathLevelNum, @NonNull TextView tvPlaytitleEnter,
      @NonNull TextView txtNicknameTitle, @NonNull View view) {
    this.rootView = rootView;
    this.commonHeadView = commonHeadView;
    this.icon = icon;
    this.ivBackBtn = ivBackBtn;
    this.ivPlayerVipLevelIcon = ivPlayerVipLevelIcon;
    this.ivPlayerWheathLevelIcon = ivPlayerWheathLevelIcon;
    this.ivSexIcon = ivSexIcon;
    this.llPlayerContainer = llPlayerContainer;
    this.llTopView = llTopView;
    this.llWheathContainor = llWheathContainor;
    this.lnHeadtable = lnHeadtable;
    this.lnToptable = lnToptable;
    this.loadingView = loadingView;
    this.lvFollowAnchorsRanking = lvFollowAnchorsRanking;
    this.lvMgcIpCardLayout = lvMgcIpCardLayout;
    this.playerDetailContainor = playerDetailContainor;
    this.playerDetailScrollView = playerDetailScrollView;
    this.rlBackIconContainor = rlBackIconContainor;
    this.rlHasNoFollowedAnchor = rlHasNoFollowedAnchor;
    this.topBg = topBg;
    this.tvHasNoFollowedAnchor = tvHasNoFollowedAnchor;
    this.tvMgcIpTxt = tvMgcIpTxt;
    this.tvPlayerLevel = tvPlayerLevel;
    this.tvPlayerLevelNum = tvPlayerLevelNum;
    this.tvPlayerNickName = tvPlayerNickName;
    this.tvPlayerSignature = tvPlayerSignature;
    this.tvPlayerVipLevel = tvPlayerVipLevel;
    this.tvPlayerVipLevelDescript = tvPlayerVipLevelDescript;
    this.tvPlayerWheathLevel = tvPlayerWheathLevel;
    this.tvPlayerWheathLevelNum = tvPlayerWheathLevelNum;
    this.tvPlaytitleEnter = tvPlaytitleEnter;
    this.txtNicknameTitle = txtNicknameTitle;
    this.view = view;
  }

  /**
   * Returns the root passed to bind, not a copy or a search result.
   */
  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDetailCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's layout_* attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDetailCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns the layout's own root
    // rather than the parent; a non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.player_detail_card_layout, parent, false);
    // attachToParent true requires a non-null parent, since parent is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, whether it was inflated here or not. rootView
   * must be an X5HRelativeLayout, or the casts below throw ClassCastException. findViewById also
   * checks rootView itself; with duplicate ids, the first match is taken.
   */
  @NonNull
  public static PlayerDetailCardLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookup order decides which id the error names: if both icon and view are missing, the
      // first break happens at icon and view is never searched.
      id = R.id.common_head_view;
      // findViewById is generic, so its result is cast at this assignment; a view of another type
      // under this id throws ClassCastException, not the missing-view error.
      CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_back_btn;
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.iv_player_vip_level_icon;
      ImageView ivPlayerVipLevelIcon = rootView.findViewById(id);
      if (ivPlayerVipLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_player_wheath_level_icon;
      // Declared as StrokeTextView, so the view under iv_player_wheath_level_icon must be one,
      // whatever the field's prefix suggests.
      StrokeTextView ivPlayerWheathLevelIcon = rootView.findViewById(id);
      if (ivPlayerWheathLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_sex_icon;
      ImageView ivSexIcon = rootView.findViewById(id);
      if (ivSexIcon == null) {
        break missingId;
      }

      id = R.id.ll_player_container;
      LinearLayout llPlayerContainer = rootView.findViewById(id);
      if (llPlayerContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_view;
      LinearLayout llTopView = rootView.findViewById(id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.ll_wheath_containor;
      LinearLayout llWheathContainor = rootView.findViewById(id);
      if (llWheathContainor == null) {
        break missingId;
      }

      id = R.id.ln_headtable;
      RelativeLayout lnHeadtable = rootView.findViewById(id);
      if (lnHeadtable == null) {
        break missingId;
      }

      id = R.id.ln_toptable;
      RelativeLayout lnToptable = rootView.findViewById(id);
      if (lnToptable == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lv_follow_anchors_ranking;
      LinearLayout lvFollowAnchorsRanking = rootView.findViewById(id);
      if (lvFollowAnchorsRanking == null) {
        break missingId;
      }

      id = R.id.lv_mgc_ip_card_layout;
      LinearLayout lvMgcIpCardLayout = rootView.findViewById(id);
      if (lvMgcIpCardLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so a root of another type throws
      // ClassCastException at this point, after the first fourteen lookups and before the rest.
      X5HRelativeLayout playerDetailContainor = (X5HRelativeLayout) rootView;

      id = R.id.player_detail_scrollView;
      ScrollViewWithRecordScroll playerDetailScrollView = rootView.findViewById(id);
      if (playerDetailScrollView == null) {
        break missingId;
      }

      id = R.id.rl_back_icon_containor;
      LinearLayout rlBackIconContainor = rootView.findViewById(id);
      if (rlBackIconContainor == null) {
        break missingId;
      }

      id = R.id.rl_has_no_followed_anchor;
      RelativeLayout rlHasNoFollowedAnchor = rootView.findViewById(id);
      if (rlHasNoFollowedAnchor == null) {
        break missingId;
      }

      id = R.id.top_bg;
      RelativeLayout topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_has_no_followed_anchor;
      TextView tvHasNoFollowedAnchor = rootView.findViewById(id);
      if (tvHasNoFollowedAnchor == null) {
        break missingId;
      }

      id = R.id.tv_mgc_ip_txt;
      TextView tvMgcIpTxt = rootView.findViewById(id);
      if (tvMgcIpTxt == null) {
        break missingId;
      }

      id = R.id.tv_player_level;
      TextView tvPlayerLevel = rootView.findViewById(id);
      if (tvPlayerLevel == null) {
        break missingId;
      }

      id = R.id.tv_player_level_num;
      StrokeTextView tvPlayerLevelNum = rootView.findViewById(id);
      if (tvPlayerLevelNum == null) {
        break missingId;
      }

      id = R.id.tv_player_nick_name;
      TextView tvPlayerNickName = rootView.findViewById(id);
      if (tvPlayerNickName == null) {
        break missingId;
      }

      id = R.id.tv_player_signature;
      TextView tvPlayerSignature = rootView.findViewById(id);
      if (tvPlayerSignature == null) {
        break missingId;
      }

      id = R.id.tv_player_vip_level;
      TextView tvPlayerVipLevel = rootView.findViewById(id);
      if (tvPlayerVipLevel == null) {
        break missingId;
      }

      id = R.id.tv_player_vip_level_descript;
      TextView tvPlayerVipLevelDescript = rootView.findViewById(id);
      if (tvPlayerVipLevelDescript == null) {
        break missingId;
      }

      id = R.id.tv_player_wheath_level;
      TextView tvPlayerWheathLevel = rootView.findViewById(id);
      if (tvPlayerWheathLevel == null) {
        break missingId;
      }

      id = R.id.tv_player_wheath_level_num;
      TextView tvPlayerWheathLevelNum = rootView.findViewById(id);
      if (tvPlayerWheathLevelNum == null) {
        break missingId;
      }

      id = R.id.tv_playtitle_enter;
      TextView tvPlaytitleEnter = rootView.findViewById(id);
      if (tvPlaytitleEnter == null) {
        break missingId;
      }

      id = R.id.txt_nickname_title;
      TextView txtNicknameTitle = rootView.findViewById(id);
      if (txtNicknameTitle == null) {
        break missingId;
      }

      // The last required view; once it is found the block ends in the return, so the code after
      // the block runs only on a break.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as playerDetailContainor, so both fields refer
      // to one object.
      return new PlayerDetailCardLayoutBinding((X5HRelativeLayout) rootView, commonHeadView, icon,
          ivBackBtn, ivPlayerVipLevelIcon, ivPlayerWheathLevelIcon, ivSexIcon, llPlayerContainer,
          llTopView, llWheathContainor, lnHeadtable, lnToptable, loadingView, lvFollowAnchorsRanking,
          lvMgcIpCardLayout, playerDetailContainor, playerDetailScrollView, rlBackIconContainor,
          rlHasNoFollowedAnchor, topBg, tvHasNoFollowedAnchor, tvMgcIpTxt, tvPlayerLevel,
          tvPlayerLevelNum, tvPlayerNickName, tvPlayerSignature, tvPlayerVipLevel,
          tvPlayerVipLevelDescript, tvPlayerWheathLevel, tvPlayerWheathLevelNum, tvPlaytitleEnter,
          txtNicknameTitle, view);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the package:type/entry form and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed prefix followed by that resource name, so the log shows which layout
    // entry was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
