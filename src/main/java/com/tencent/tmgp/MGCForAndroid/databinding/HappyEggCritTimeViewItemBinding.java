/*
 * Binds one row of the crit-time list. inflate builds the row's view tree, and bind resolves the
 * go-to-room image, the anchor portrait view and two text views by id, then wraps them with the
 * RelativeLayout root. The root doubles as rlCritTimeItemMain. Any missing child aborts binding
 * with a NullPointerException naming its id.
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
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * 暴击时间列表item
 * for {R.layout.happy_egg_crit_time_view_item}
 */
public final class HappyEggCritTimeViewItemBinding implements ViewBinding {
  
  @NonNull
  private final RelativeLayout rootView;
  
  /**
   * The view with this id must be an ImageView or a subclass, since bind's findViewById call
   * infers that type.
   */
  @NonNull
  public final ImageView btnGotoCritTimeRoom;
  
  @NonNull
  public final CommonAnchorPortraitView capvCritTimeItemHeadView;
  
  @NonNull
  public final RelativeLayout rlCritTimeItemMain;
  
  @NonNull
  public final TextView tvCritTimeItemIndex;
  
  @NonNull
  public final TextView tvCritTimeItemNick;
  
  private HappyEggCritTimeViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnGotoCritTimeRoom,
      @NonNull CommonAnchorPortraitView capvCritTimeItemHeadView,
      @NonNull RelativeLayout rlCritTimeItemMain, @NonNull TextView tvCritTimeItemIndex,
      @NonNull TextView tvCritTimeItemNick) {
    this.rootView = rootView;
    this.btnGotoCritTimeRoom = btnGotoCritTimeRoom;
    this.capvCritTimeItemHeadView = capvCritTimeItemHeadView;
    this.rlCritTimeItemMain = rlCritTimeItemMain;
    this.tvCritTimeItemIndex = tvCritTimeItemIndex;
    this.tvCritTimeItemNick = tvCritTimeItemNick;
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static HappyEggCritTimeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * With a parent and attachToParent false, the row's layout params come from parent but the row
   * is not added. Passing true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static HappyEggCritTimeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.happy_egg_crit_time_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static HappyEggCritTimeViewItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID name.
    int id;
    missingId: {
      // Lookups run in field order, so if both the image and the portrait view are absent the
      // message names btn_goto_crit_time_room.
      id = R.id.btn_goto_crit_time_room;
      ImageView btnGotoCritTimeRoom = rootView.findViewById(id);
      if (btnGotoCritTimeRoom == null) {
        break missingId;
      }
      
      id = R.id.capv_crit_time_item_head_view;
      CommonAnchorPortraitView capvCritTimeItemHeadView = rootView.findViewById(id);
      if (capvCritTimeItemHeadView == null) {
        break missingId;
      }
      
      // This cast sits between lookups. A non-RelativeLayout root whose first two children exist
      // throws ClassCastException here, before the text views are checked.
      RelativeLayout rlCritTimeItemMain = (RelativeLayout) rootView;
      
      id = R.id.tv_crit_time_item_index;
      TextView tvCritTimeItemIndex = rootView.findViewById(id);
      if (tvCritTimeItemIndex == null) {
        break missingId;
      }
      
      id = R.id.tv_crit_time_item_nick;
      TextView tvCritTimeItemNick = rootView.findViewById(id);
      if (tvCritTimeItemNick == null) {
        break missingId;
      }
      
      return new HappyEggCritTimeViewItemBinding((RelativeLayout) rootView, btnGotoCritTimeRoom,
          capvCritTimeItemHeadView, rlCritTimeItemMain, tvCritTimeItemIndex, tvCritTimeItemNick);
    }
    // Only reached through a break, when id holds the view that was not found; the resource name
    // shows which id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
