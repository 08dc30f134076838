/*
 * Binds the item_fans_club_rank layout, a ranked entry with a portrait, a playing icon, rank
 * number views, score text and extra text, to typed fields. The inflate overloads create the
 * layout and pass its root to bind. bind looks up twelve children by id in a fixed order and
 * treats the root as rlMain without a lookup. rlMain and the private rootView are therefore one
 * object, and the constructor receives it twice. A missing child makes bind throw a
 * NullPointerException that names the first absent id.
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

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.h3d.qqx5.ui.view.rank.IconIsPlayingView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemFansClubRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  @NonNull
  public final IconIsPlayingView ivRankingIsplayingIcon;

  @NonNull
  public final ImageView ivTop3;

  @NonNull
  public final RelativeLayout rlJifen;

  /**
   * The root view itself. bind casts rootView to obtain it instead of searching by id.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlMainContainor;

  @NonNull
  public final RelativeLayout rlNumberContainer;

  @NonNull
  public final RelativeLayout rlPkRankGameWeideng;

  @NonNull
  public final RelativeLayout rlRankingIsplayingIconContainor;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvRankingTopNumber;

  @NonNull
  public final TextView txtJifen;

  @NonNull
  public final TextView txtPkRankGameWeideng;

  /**
   * Only bind calls this, with rlMain supplied for both rootView and rlMain.
   */
  private ItemFansClubRankBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonAnchorPortraitView commonHeadView,
      @NonNull IconIsPlayingView ivRankingIsplayingIcon, @NonNull ImageView ivTop3,
      @NonNull RelativeLayout rlJifen, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlMainContainor, @NonNull RelativeLayout rlNumberContainer,
      @NonNull RelativeLayout rlPkRankGameWeideng,
      @NonNull RelativeLayout rlRankingIsplayingIconContainor, @NonNull TextView tvNick,
      @NonNull TextView tvRankingTopNumber, @NonNull TextView txtJifen,
      @NonNull TextView txtPkRankGameWeideng) {
    this.rootView = rootView;
    this.commonHeadView = commonHeadView;
    this.ivRankingIsplayingIcon = ivRankingIsplayingIcon;
    this.ivTop3 = ivTop3;
    this.rlJifen = rlJifen;
    this.rlMain = rlMain;
    this.rlMainContainor = rlMainContainor;
    this.rlNumberContainer = rlNumberContainer;
    this.rlPkRankGameWeideng = rlPkRankGameWeideng;
    this.rlRankingIsplayingIconContainor = rlRankingIsplayingIconContainor;
    this.tvNick = tvNick;
    this.tvRankingTopNumber = tvRankingTopNumber;
    this.txtJifen = txtJifen;
    this.txtPkRankGameWeideng = txtPkRankGameWeideng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansClubRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so the root gets no parent layout params until a container
    // assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansClubRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the RelativeLayout root and not parent. bind
    // relies on receiving that root to cast it into rlMain.
    View root = inflater.inflate(R.layout.item_fans_club_rank, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansClubRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup records its id first, so a break leaves id set to the view that failed. Checks
    // run in the order below and stop at the first miss.
    missingId: {
      id = R.id.common_head_view;
      // findViewById searches rootView and all of its descendants. The view found must be a
      // CommonAnchorPortraitView, or the assignment throws ClassCastException.
      CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      id = R.id.iv_ranking_isplaying_icon;
      IconIsPlayingView ivRankingIsplayingIcon = rootView.findViewById(id);
      if (ivRankingIsplayingIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_3;
      ImageView ivTop3 = rootView.findViewById(id);
      if (ivTop3 == null) {
        break missingId;
      }

      id = R.id.rl_jifen;
      RelativeLayout rlJifen = rootView.findViewById(id);
      if (rlJifen == null) {
        break missingId;
      }

      // Cast from the root with no null check. It runs after four lookups, so a non-RelativeLayout
      // root that also lacks common_head_view reports that missing id before any
      // ClassCastException can happen.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_main_containor;
      RelativeLayout rlMainContainor = rootView.findViewById(id);
      if (rlMainContainor == null) {
        break missingId;
      }

      id = R.id.rl_number_container;
      RelativeLayout rlNumberContainer = rootView.findViewById(id);
      if (rlNumberContainer == null) {
        break missingId;
      }

      id = R.id.rl_pk_rank_game_weideng;
      RelativeLayout rlPkRankGameWeideng = rootView.findViewById(id);
      if (rlPkRankGameWeideng == null) {
        break missingId;
      }

      id = R.id.rl_ranking_isplaying_icon_containor;
      RelativeLayout rlRankingIsplayingIconContainor = rootView.findViewById(id);
      if (rlRankingIsplayingIconContainor == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_ranking_top_number;
      TextView tvRankingTopNumber = rootView.findViewById(id);
      if (tvRankingTopNumber == null) {
        break missingId;
      }

      id = R.id.txt_jifen;
      TextView txtJifen = rootView.findViewById(id);
      if (txtJifen == null) {
        break missingId;
      }

      id = R.id.txt_pk_rank_game_weideng;
      TextView txtPkRankGameWeideng = rootView.findViewById(id);
      if (txtPkRankGameWeideng == null) {
        break missingId;
      }

      // Passes rlMain where the other bindings cast rootView. Both refer to the same view, so
      // getRoot() == rlMain.
      return new ItemFansClubRankBinding(rlMain, commonHeadView, ivRankingIsplayingIcon, ivTop3,
          rlJifen, rlMain, rlMainContainor, rlNumberContainer, rlPkRankGameWeideng,
          rlRankingIsplayingIconContainor, tvNick, tvRankingTopNumber, txtJifen,
          txtPkRankGameWeideng);
    }
    // getResourceName gives the package:type/entry name of the failing id for the message. If
    // every view is present, this line is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
