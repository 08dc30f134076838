/*
 * Binds one inflated search_remen_layout tree to eighteen typed view fields plus its root. Both
 * inflate overloads funnel into bind, which searches the tree for each required id in declaration
 * order. It returns a binding only when all eighteen are present and otherwise throws, naming the
 * first absent id. The private constructor is reached only from bind, so any caller holding an
 * instance can use every field without null checks.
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
import com.tencent.tmgp.MGCForAndroid.R;

public final class SearchRemenLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, handed out through getRoot. bind casts the passed view to LinearLayout, so
   * the layout's top element must be a LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFollow;

  /**
   * Declared as LinearLayout, so the view under img_follow_ln must be a LinearLayout or a subclass
   * of it. The generic findViewById result is cast on assignment, and a mismatch throws
   * ClassCastException in bind rather than returning null.
   */
  @NonNull
  public final LinearLayout imgFollowLn;

  @NonNull
  public final LinearLayout imgStaticicon;

  @NonNull
  public final ImageView imgUsericon;

  @NonNull
  public final ImageView ivDuanwei;

  @NonNull
  public final ImageView ivNewAnchorTag;

  @NonNull
  public final ImageView ivRoomImageItem;

  @NonNull
  public final ImageView ivSearchFansClub;

  @NonNull
  public final ImageView ivZhiboTag;

  /**
   * The view under rl_weekstars must be a RelativeLayout for the same reason: the assignment in
   * bind casts the lookup result.
   */
  @NonNull
  public final RelativeLayout rlWeekstars;

  @NonNull
  public final TextView searchCionState;

  /**
   * Typed as the app's StrokeTextView rather than a plain TextView, so the layout must declare
   * that class under tv_anchor_sub_level. A plain TextView there makes bind fail on the cast.
   */
  @NonNull
  public final StrokeTextView tvAnchorSubLevel;

  @NonNull
  public final TextView tvRoomid;

  @NonNull
  public final TextView tvVideoroomIdItem;

  @NonNull
  public final TextView tvVideoroomNameItem;

  @NonNull
  public final TextView tvVideoroomPlayerCount;

  @NonNull
  public final TextView txtSavefllowstate;

  @NonNull
  public final TextView txtSavefllowtype;

  /**
   * Private, and called only from bind once every lookup has succeeded. Seven parameters are
   * ImageView and seven are TextView, so swapping two neighbours of the same type would still
   * compile but bind the wrong view. The order here must match the call in bind exactly.
   */
  private SearchRemenLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFollow,
      @NonNull LinearLayout imgFollowLn, @NonNull LinearLayout imgStaticicon,
      @NonNull ImageView imgUsericon, @NonNull ImageView ivDuanwei,
      @NonNull ImageView ivNewAnchorTag, @NonNull ImageView ivRoomImageItem,
      @NonNull ImageView ivSearchFansClub, @NonNull ImageView ivZhiboTag,
      @NonNull RelativeLayout rlWeekstars, @NonNull TextView searchCionState,
      @NonNull StrokeTextView tvAnchorSubLevel, @NonNull TextView tvRoomid,
      @NonNull TextView tvVideoroomIdItem, @NonNull TextView tvVideoroomNameItem,
      @NonNull TextView tvVideoroomPlayerCount, @NonNull TextView txtSavefllowstate,
      @NonNull TextView txtSavefllowtype) {
    this.rootView = rootView;
    this.imgFollow = imgFollow;
    this.imgFollowLn = imgFollowLn;
    this.imgStaticicon = imgStaticicon;
    this.imgUsericon = imgUsericon;
    this.ivDuanwei = ivDuanwei;
    this.ivNewAnchorTag = ivNewAnchorTag;
    this.ivRoomImageItem = ivRoomImageItem;
    this.ivSearchFansClub = ivSearchFansClub;
    this.ivZhiboTag = ivZhiboTag;
    this.rlWeekstars = rlWeekstars;
    this.searchCionState = searchCionState;
    this.tvAnchorSubLevel = tvAnchorSubLevel;
    this.tvRoomid = tvRoomid;
    this.tvVideoroomIdItem = tvVideoroomIdItem;
    this.tvVideoroomNameItem = tvVideoroomNameItem;
    this.tvVideoroomPlayerCount = tvVideoroomPlayerCount;
    this.txtSavefllowstate = txtSavefllowstate;
    this.txtSavefllowtype = txtSavefllowtype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRemenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRemenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params while attach stays false. The root is added only when
    // attachToParent is true, and in that case a null parent makes addView throw.
    View root = inflater.inflate(R.layout.search_remen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRemenLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each of the eighteen lookups, so a break leaves it holding the
      // failing id. For example, if iv_zhibo_tag is absent, the first eight lookups succeed, the
      // ninth returns null, and the message names iv_zhibo_tag.
      id = R.id.img_follow;
      ImageView imgFollow = rootView.findViewById(id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.img_follow_ln;
      LinearLayout imgFollowLn = rootView.findViewById(id);
      if (imgFollowLn == null) {
        break missingId;
      }

      id = R.id.img_staticicon;
      LinearLayout imgStaticicon = rootView.findViewById(id);
      if (imgStaticicon == null) {
        break missingId;
      }

      id = R.id.img_usericon;
      ImageView imgUsericon = rootView.findViewById(id);
      if (imgUsericon == null) {
        break missingId;
      }

      id = R.id.iv_duanwei;
      ImageView ivDuanwei = rootView.findViewById(id);
      if (ivDuanwei == null) {
        break missingId;
      }

      id = R.id.iv_new_anchor_tag;
      ImageView ivNewAnchorTag = rootView.findViewById(id);
      if (ivNewAnchorTag == null) {
        break missingId;
      }

      id = R.id.iv_roomImage_item;
      ImageView ivRoomImageItem = rootView.findViewById(id);
      if (ivRoomImageItem == null) {
        break missingId;
      }

      id = R.id.iv_search_fans_club;
      ImageView ivSearchFansClub = rootView.findViewById(id);
      if (ivSearchFansClub == null) {
        break missingId;
      }

      id = R.id.iv_zhibo_tag;
      ImageView ivZhiboTag = rootView.findViewById(id);
      if (ivZhiboTag == null) {
        break missingId;
      }

      id = R.id.rl_weekstars;
      RelativeLayout rlWeekstars = rootView.findViewById(id);
      if (rlWeekstars == null) {
        break missingId;
      }

      id = R.id.search_cion_state;
      TextView searchCionState = rootView.findViewById(id);
      if (searchCionState == null) {
        break missingId;
      }

      id = R.id.tv_anchor_sub_level;
      StrokeTextView tvAnchorSubLevel = rootView.findViewById(id);
      if (tvAnchorSubLevel == null) {
        break missingId;
      }

      id = R.id.tv_roomid;
      TextView tvRoomid = rootView.findViewById(id);
      if (tvRoomid == null) {
        break missingId;
      }

      id = R.id.tv_videoroomId_item;
      TextView tvVideoroomIdItem = rootView.findViewById(id);
      if (tvVideoroomIdItem == null) {
        break missingId;
      }

      id = R.id.tv_videoroomName_item;
      TextView tvVideoroomNameItem = rootView.findViewById(id);
      if (tvVideoroomNameItem == null) {
        break missingId;
      }

      id = R.id.tv_videoroom_playerCount;
      TextView tvVideoroomPlayerCount = rootView.findViewById(id);
      if (tvVideoroomPlayerCount == null) {
        break missingId;
      }

      id = R.id.txt_savefllowstate;
      TextView txtSavefllowstate = rootView.findViewById(id);
      if (txtSavefllowstate == null) {
        break missingId;
      }

      id = R.id.txt_savefllowtype;
      TextView txtSavefllowtype = rootView.findViewById(id);
      if (txtSavefllowtype == null) {
        break missingId;
      }

      // This point is reached only when all eighteen lookups returned non-null views. The root is
      // cast to LinearLayout here, which is where a wrongly typed root fails.
      return new SearchRemenLayoutBinding((LinearLayout) rootView, imgFollow, imgFollowLn,
          imgStaticicon, imgUsericon, ivDuanwei, ivNewAnchorTag, ivRoomImageItem, ivSearchFansClub,
          ivZhiboTag, rlWeekstars, searchCionState, tvAnchorSubLevel, tvRoomid, tvVideoroomIdItem,
          tvVideoroomNameItem, tvVideoroomPlayerCount, txtSavefllowstate, txtSavefllowtype);
    }
    // Reached only through a break. getResourceName returns the package-qualified form,
    // package:id/entry, so the message points at exactly which lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
