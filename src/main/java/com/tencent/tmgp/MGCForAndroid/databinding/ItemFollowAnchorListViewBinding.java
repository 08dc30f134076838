/*
 * Binds the item_follow_anchor_list_view layout to an object with one typed, final field per named
 * view, several of them custom view classes from the ui packages. The inflate overloads create the
 * hierarchy and hand the root to bind. bind finds each id in a fixed order, stops at the first
 * missing one and throws with its resource name. The root is cast to RelativeLayout rather than
 * looked up, and it also serves as the rlItemCommonListview field.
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
import com.h3d.qqx5.ui.view.person_center.CommomAnchorGuardProgressView;
import com.h3d.qqx5.ui.view.rank.IconIsPlayingView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Instances come only from bind, because the constructor is private. Each instance ties its fields
 * to the views of a single inflated hierarchy.
 */
public final class ItemFollowAnchorListViewBinding implements ViewBinding {
  /**
   * This is the same object as rlItemCommonListview and is reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommomAnchorGuardProgressView commonGuardItem;

  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  @NonNull
  public final ImageView imgFollowList;

  @NonNull
  public final IconIsPlayingView ivAnchorIsplayingIcon;

  @NonNull
  public final ImageView ivGuardOption;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llLastLiveTime;

  @NonNull
  public final LinearLayout lnGuardOption;

  @NonNull
  public final LinearLayout lyNickArea;

  @NonNull
  public final RelativeLayout rlAnchorIsplayingIconContainor;

  /**
   * bind fills this field with the root view itself, so it and getRoot() refer to the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlItemCommonListview;

  @NonNull
  public final TextView tvAdapterAnchorNick;

  @NonNull
  public final StrokeTextView tvAnchorLevelItem;

  @NonNull
  public final TextView tvLastLiveTime;

  /**
   * Arguments are stored as given. bind must pass them in this exact order, because several share
   * a type and a swap would not be caught.
   */
  private ItemFollowAnchorListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CommomAnchorGuardProgressView commonGuardItem,
      @NonNull CommonAnchorPortraitView commonHeadView, @NonNull ImageView imgFollowList,
      @NonNull IconIsPlayingView ivAnchorIsplayingIcon, @NonNull ImageView ivGuardOption,
      @NonNull LinearLayout llFollow, @NonNull LinearLayout llLastLiveTime,
      @NonNull LinearLayout lnGuardOption, @NonNull LinearLayout lyNickArea,
      @NonNull RelativeLayout rlAnchorIsplayingIconContainor,
      @NonNull RelativeLayout rlItemCommonListview, @NonNull TextView tvAdapterAnchorNick,
      @NonNull StrokeTextView tvAnchorLevelItem, @NonNull TextView tvLastLiveTime) {
    this.rootView = rootView;
    this.commonGuardItem = commonGuardItem;
    this.commonHeadView = commonHeadView;
    this.imgFollowList = imgFollowList;
    this.ivAnchorIsplayingIcon = ivAnchorIsplayingIcon;
    this.ivGuardOption = ivGuardOption;
    this.llFollow = llFollow;
    this.llLastLiveTime = llLastLiveTime;
    this.lnGuardOption = lnGuardOption;
    this.lyNickArea = lyNickArea;
    this.rlAnchorIsplayingIconContainor = rlAnchorIsplayingIconContainor;
    this.rlItemCommonListview = rlItemCommonListview;
    this.tvAdapterAnchorNick = tvAdapterAnchorNick;
    this.tvAnchorLevelItem = tvAnchorLevelItem;
    this.tvLastLiveTime = tvLastLiveTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowAnchorListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but without attaching keeps the return value the inflated root, not the
   * parent, while still applying the parent's layout params. A true attachToParent with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemFollowAnchorListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_follow_anchor_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so on a missing id the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemFollowAnchorListViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Control reaches the lines after this block only by a break, because its last statement
    // returns.
    missingId: {
      id = R.id.common_guard_item;
      // findViewById is generic, so a view that exists under this id but is not a
      // CommomAnchorGuardProgressView fails with ClassCastException on this assignment, not with
      // the missing-id message.
      CommomAnchorGuardProgressView commonGuardItem = rootView.findViewById(id);
      if (commonGuardItem == null) {
        break missingId;
      }

      id = R.id.common_head_view;
      CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      id = R.id.img_follow_list;
      ImageView imgFollowList = rootView.findViewById(id);
      if (imgFollowList == null) {
        break missingId;
      }

      id = R.id.iv_anchor_isplaying_icon;
      IconIsPlayingView ivAnchorIsplayingIcon = rootView.findViewById(id);
      if (ivAnchorIsplayingIcon == null) {
        break missingId;
      }

      id = R.id.iv_guard_option;
      ImageView ivGuardOption = rootView.findViewById(id);
      if (ivGuardOption == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_last_live_time;
      LinearLayout llLastLiveTime = rootView.findViewById(id);
      if (llLastLiveTime == null) {
        break missingId;
      }

      id = R.id.ln_guard_option;
      LinearLayout lnGuardOption = rootView.findViewById(id);
      if (lnGuardOption == null) {
        break missingId;
      }

      id = R.id.ly_nick_area;
      LinearLayout lyNickArea = rootView.findViewById(id);
      if (lyNickArea == null) {
        break missingId;
      }

      id = R.id.rl_anchor_isplaying_icon_containor;
      RelativeLayout rlAnchorIsplayingIconContainor = rootView.findViewById(id);
      if (rlAnchorIsplayingIconContainor == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout throws ClassCastException here, before
      // tv_adapter_anchor_nick and the later ids are looked up.
      RelativeLayout rlItemCommonListview = (RelativeLayout) rootView;

      id = R.id.tv_adapter_anchor_nick;
      TextView tvAdapterAnchorNick = rootView.findViewById(id);
      if (tvAdapterAnchorNick == null) {
        break missingId;
      }

      id = R.id.tv_anchor_level_item;
      StrokeTextView tvAnchorLevelItem = rootView.findViewById(id);
      if (tvAnchorLevelItem == null) {
        break missingId;
      }

      id = R.id.tv_last_live_time;
      TextView tvLastLiveTime = rootView.findViewById(id);
      if (tvLastLiveTime == null) {
        break missingId;
      }

      return new ItemFollowAnchorListViewBinding((RelativeLayout) rootView, commonGuardItem,
          commonHeadView, imgFollowList, ivAnchorIsplayingIcon, ivGuardOption, llFollow,
          llLastLiveTime, lnGuardOption, lyNickArea, rlAnchorIsplayingIconContainor,
          rlItemCommonListview, tvAdapterAnchorNick, tvAnchorLevelItem, tvLastLiveTime);
    }
    // The id that failed becomes its full resource name, such as one ending in
    // id/tv_last_live_time if that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
