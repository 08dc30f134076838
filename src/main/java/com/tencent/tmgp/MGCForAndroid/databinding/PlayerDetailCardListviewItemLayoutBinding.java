/*
 * Binds the six views of the player_detail_card_listview_item_layout resource to final fields over
 * a LinearLayout root, five found by id and one being the root itself. inflate creates the layout
 * detached, adds it to the parent only when asked, and passes it to bind. bind looks up each child
 * in a fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class PlayerDetailCardListviewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  @NonNull
  public final ImageView ivGaurdLevelIcon;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llPlayercardListItemContainer;

  @NonNull
  public final TextView tvAffinityValue;

  @NonNull
  public final TextView tvFollowedAnchorNickname;

  @NonNull
  public final TextView tvPlayerGuardcontact;

  private PlayerDetailCardListviewItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAnchorPortraitView commonHeadView, @NonNull ImageView ivGaurdLevelIcon,
      @NonNull LinearLayout llPlayercardListItemContainer, @NonNull TextView tvAffinityValue,
      @NonNull TextView tvFollowedAnchorNickname, @NonNull TextView tvPlayerGuardcontact) {
    this.rootView = rootView;
    this.commonHeadView = commonHeadView;
    this.ivGaurdLevelIcon = ivGaurdLevelIcon;
    this.llPlayercardListItemContainer = llPlayercardListItemContainer;
    this.tvAffinityValue = tvAffinityValue;
    this.tvFollowedAnchorNickname = tvFollowedAnchorNickname;
    this.tvPlayerGuardcontact = tvPlayerGuardcontact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDetailCardListviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDetailCardListviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the item root; a non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.player_detail_card_listview_item_layout, parent, false);
    // attachToParent true requires a non-null parent, since parent is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast comes after only two lookups, so a root of another
   * type throws ClassCastException even when later ids are also missing.
   */
  @NonNull
  public static PlayerDetailCardListviewItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.common_head_view;
      CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      id = R.id.iv_gaurd_level_icon;
      ImageView ivGaurdLevelIcon = rootView.findViewById(id);
      if (ivGaurdLevelIcon == null) {
        break missingId;
      }

      // Only the common_head_view and iv_gaurd_level_icon lookups have run before this cast.
      LinearLayout llPlayercardListItemContainer = (LinearLayout) rootView;

      id = R.id.tv_affinity_value;
      TextView tvAffinityValue = rootView.findViewById(id);
      if (tvAffinityValue == null) {
        break missingId;
      }

      id = R.id.tv_followed_anchor_nickname;
      TextView tvFollowedAnchorNickname = rootView.findViewById(id);
      if (tvFollowedAnchorNickname == null) {
        break missingId;
      }

      id = R.id.tv_player_guardcontact;
      TextView tvPlayerGuardcontact = rootView.findViewById(id);
      if (tvPlayerGuardcontact == null) {
        break missingId;
      }

      return new PlayerDetailCardListviewItemLayoutBinding((LinearLayout) rootView, commonHeadView,
          ivGaurdLevelIcon, llPlayercardListItemContainer, tvAffinityValue, tvFollowedAnchorNickname,
          tvPlayerGuardcontact);
    }
    // Reached only through a break; for example, if tv_affinity_value is absent, the message names
    // it and the last two ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
