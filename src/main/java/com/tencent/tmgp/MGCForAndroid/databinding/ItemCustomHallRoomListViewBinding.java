/*
 * Binds the item_custom_hall_room_list_view layout, one room entry with a portrait, a playing
 * icon, a player count and a room name, to typed fields. The inflate overloads create the layout
 * and delegate to bind, which resolves every child by id in a fixed order. rlRoomItemMain is not
 * looked up: it is the root itself. The binding therefore holds the same object twice, once as the
 * private rootView and once as a public field. Any missing child stops bind with a
 * NullPointerException that names its id.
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

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.h3d.qqx5.ui.view.rank.IconIsPlayingView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemCustomHallRoomListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a custom portrait view, so the view with this id must be that class, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final CommonAnchorPortraitView ivAnchorHeadPortraitIcon;

  @NonNull
  public final IconIsPlayingView ivAnchorIsplayingIcon;

  @NonNull
  public final ImageView ivPlayerCount;

  @NonNull
  public final LinearLayout llContentArea;

  @NonNull
  public final RelativeLayout rlAnchorIsplayingIconr;

  @NonNull
  public final RelativeLayout rlRoomItemMain;

  @NonNull
  public final TextView tvPlayerCount;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Only bind calls this. rootView and rlRoomItemMain arrive as the same object.
   */
  private ItemCustomHallRoomListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonAnchorPortraitView ivAnchorHeadPortraitIcon,
      @NonNull IconIsPlayingView ivAnchorIsplayingIcon, @NonNull ImageView ivPlayerCount,
      @NonNull LinearLayout llContentArea, @NonNull RelativeLayout rlAnchorIsplayingIconr,
      @NonNull RelativeLayout rlRoomItemMain, @NonNull TextView tvPlayerCount,
      @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.ivAnchorHeadPortraitIcon = ivAnchorHeadPortraitIcon;
    this.ivAnchorIsplayingIcon = ivAnchorIsplayingIcon;
    this.ivPlayerCount = ivPlayerCount;
    this.llContentArea = llContentArea;
    this.rlAnchorIsplayingIconr = rlAnchorIsplayingIconr;
    this.rlRoomItemMain = rlRoomItemMain;
    this.tvPlayerCount = tvPlayerCount;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomHallRoomListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomHallRoomListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root. With true, inflate would return
    // parent instead, and bind would then search the wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.item_custom_hall_room_list_view, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomHallRoomListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is stored before its lookup, so a break carries the id that failed. Later views are
    // never searched once one is missing.
    missingId: {
      id = R.id.iv_anchor_head_portrait_icon;
      CommonAnchorPortraitView ivAnchorHeadPortraitIcon = rootView.findViewById(id);
      if (ivAnchorHeadPortraitIcon == null) {
        break missingId;
      }

      id = R.id.iv_anchor_isplaying_icon;
      IconIsPlayingView ivAnchorIsplayingIcon = rootView.findViewById(id);
      if (ivAnchorIsplayingIcon == null) {
        break missingId;
      }

      id = R.id.iv_playerCount;
      ImageView ivPlayerCount = rootView.findViewById(id);
      if (ivPlayerCount == null) {
        break missingId;
      }

      id = R.id.ll_content_area;
      LinearLayout llContentArea = rootView.findViewById(id);
      if (llContentArea == null) {
        break missingId;
      }

      id = R.id.rl_anchor_isplaying_iconr;
      RelativeLayout rlAnchorIsplayingIconr = rootView.findViewById(id);
      if (rlAnchorIsplayingIconr == null) {
        break missingId;
      }

      // The root is used directly, with no id lookup and no null check. A non-RelativeLayout root
      // throws ClassCastException here, before the text views are searched.
      RelativeLayout rlRoomItemMain = (RelativeLayout) rootView;

      id = R.id.tv_playerCount;
      TextView tvPlayerCount = rootView.findViewById(id);
      if (tvPlayerCount == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      // Passes the root twice: as rootView for getRoot and as rlRoomItemMain.
      return new ItemCustomHallRoomListViewBinding((RelativeLayout) rootView,
          ivAnchorHeadPortraitIcon, ivAnchorIsplayingIcon, ivPlayerCount, llContentArea,
          rlAnchorIsplayingIconr, rlRoomItemMain, tvPlayerCount, tvRoomName);
    }
    // Builds the message from the resource name of the id recorded at the break, for example the
    // name of tv_room_name if that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
