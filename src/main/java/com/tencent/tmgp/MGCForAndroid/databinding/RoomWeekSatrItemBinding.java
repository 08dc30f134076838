/*
 * Binds the room_week_satr_item layout, a LinearLayout root with thirteen required child views, to
 * typed public fields. Both inflate overloads create the tree and pass it to bind, which can also
 * wrap an existing tree. bind looks the children up one by one in a fixed order, keeping the id
 * being checked in a local so that the first absent view can be named in the thrown error; a
 * binding is built only when all thirteen are present. Several fields use view classes such as
 * CommonAnchorPortraitView, IconIsPlayingView and StrokeTextView, so the views at those ids must
 * be of those types.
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

import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.h3d.qqx5.ui.view.rank.IconIsPlayingView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class RoomWeekSatrItemBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDuanWei;

  @NonNull
  public final CommonAnchorPortraitView ivHeadView;

  @NonNull
  public final IconIsPlayingView ivRankingIsplayingIcon;

  @NonNull
  public final ImageView ivRankingNumber;

  @NonNull
  public final LinearLayout lyNickArea;

  @NonNull
  public final RelativeLayout rlDuanwei;

  @NonNull
  public final RelativeLayout rlNumberContainer;

  @NonNull
  public final RelativeLayout rlRankItem;

  @NonNull
  public final RelativeLayout rlRankingIsplayingIconContainor;

  @NonNull
  public final StrokeTextView tvAnchorSubLevel;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvRankingNumber;

  /**
   * Private, so the only way to get an instance is bind, which has already rejected any missing
   * view.
   */
  private RoomWeekSatrItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDuanWei,
      @NonNull CommonAnchorPortraitView ivHeadView,
      @NonNull IconIsPlayingView ivRankingIsplayingIcon, @NonNull ImageView ivRankingNumber,
      @NonNull LinearLayout lyNickArea, @NonNull RelativeLayout rlDuanwei,
      @NonNull RelativeLayout rlNumberContainer, @NonNull RelativeLayout rlRankItem,
      @NonNull RelativeLayout rlRankingIsplayingIconContainor,
      @NonNull StrokeTextView tvAnchorSubLevel, @NonNull TextView tvIntegral,
      @NonNull TextView tvNick, @NonNull TextView tvRankingNumber) {
    this.rootView = rootView;
    this.ivDuanWei = ivDuanWei;
    this.ivHeadView = ivHeadView;
    this.ivRankingIsplayingIcon = ivRankingIsplayingIcon;
    this.ivRankingNumber = ivRankingNumber;
    this.lyNickArea = lyNickArea;
    this.rlDuanwei = rlDuanwei;
    this.rlNumberContainer = rlNumberContainer;
    this.rlRankItem = rlRankItem;
    this.rlRankingIsplayingIconContainor = rlRankingIsplayingIconContainor;
    this.tvAnchorSubLevel = tvAnchorSubLevel;
    this.tvIntegral = tvIntegral;
    this.tvNick = tvNick;
    this.tvRankingNumber = tvRankingNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomWeekSatrItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomWeekSatrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the root is attached at most once, by the addView
    // below.
    View root = inflater.inflate(R.layout.room_week_satr_item, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomWeekSatrItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id left in "id".
    int id;
    // Example: with both rl_duanwei and tv_nick absent, the error names rl_duanwei, because it is
    // checked sixth and tv_nick twelfth; the order only decides which missing id is reported.
    missingId: {
      id = R.id.ivDuanWei;
      ImageView ivDuanWei = rootView.findViewById(id);
      if (ivDuanWei == null) {
        break missingId;
      }

      id = R.id.iv_head_view;
      CommonAnchorPortraitView ivHeadView = rootView.findViewById(id);
      if (ivHeadView == null) {
        break missingId;
      }

      id = R.id.iv_ranking_isplaying_icon;
      // If the view at this id is not an IconIsPlayingView, the assignment throws
      // ClassCastException instead of reaching the missing-view error.
      IconIsPlayingView ivRankingIsplayingIcon = rootView.findViewById(id);
      if (ivRankingIsplayingIcon == null) {
        break missingId;
      }

      id = R.id.iv_ranking_number;
      ImageView ivRankingNumber = rootView.findViewById(id);
      if (ivRankingNumber == null) {
        break missingId;
      }

      id = R.id.ly_nick_area;
      LinearLayout lyNickArea = rootView.findViewById(id);
      if (lyNickArea == null) {
        break missingId;
      }

      id = R.id.rl_duanwei;
      RelativeLayout rlDuanwei = rootView.findViewById(id);
      if (rlDuanwei == null) {
        break missingId;
      }

      id = R.id.rl_number_container;
      RelativeLayout rlNumberContainer = rootView.findViewById(id);
      if (rlNumberContainer == null) {
        break missingId;
      }

      id = R.id.rl_rank_item;
      RelativeLayout rlRankItem = rootView.findViewById(id);
      if (rlRankItem == null) {
        break missingId;
      }

      id = R.id.rl_ranking_isplaying_icon_containor;
      RelativeLayout rlRankingIsplayingIconContainor = rootView.findViewById(id);
      if (rlRankingIsplayingIconContainor == null) {
        break missingId;
      }

      id = R.id.tvAnchorSubLevel;
      // Same rule as above: a view at tvAnchorSubLevel of a type other than StrokeTextView causes
      // ClassCastException, not the missing-view error.
      StrokeTextView tvAnchorSubLevel = rootView.findViewById(id);
      if (tvAnchorSubLevel == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_ranking_number;
      TextView tvRankingNumber = rootView.findViewById(id);
      if (tvRankingNumber == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException
      // even after every lookup succeeded.
      return new RoomWeekSatrItemBinding((LinearLayout) rootView, ivDuanWei, ivHeadView,
          ivRankingIsplayingIcon, ivRankingNumber, lyNickArea, rlDuanwei, rlNumberContainer,
          rlRankItem, rlRankingIsplayingIconContainor, tvAnchorSubLevel, tvIntegral, tvNick,
          tvRankingNumber);
    }
    // getResourceName gives a name of the form package:id/entry, which is appended to the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
