/*
 * Binds the guard-grade gift layout. inflate builds the view tree, and bind resolves seven
 * children by id, in field order, before wrapping them with the RelativeLayout root in an
 * immutable holder. The first id that cannot be found ends the lookup and is named in a
 * NullPointerException, so at most one missing view is reported per call.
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

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import com.tencent.tmgp.MGCForAndroid.R;

public final class GuardgradeGiftLayoutBinding implements ViewBinding {
  
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final GridViewWithHeaderAndFooter gvLiveAll;
  
  @NonNull
  public final ImageView ivGiftId;
  
  @NonNull
  public final LinearLayout llShouhu;
  
  /**
   * Typed as RelativeLayout, so bind needs the view with id prv_videoRoomEntrance_refreshView to
   * be a RelativeLayout or a subclass; otherwise findViewById's inferred cast throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout prvVideoRoomEntranceRefreshView;
  
  /**
   * The root itself, cast rather than looked up, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlMain;
  
  @NonNull
  public final TextView tvGiftName;
  
  @NonNull
  public final TextView tvGiftSrc;
  
  @NonNull
  public final TextView tvGiftTequan;
  
  private GuardgradeGiftLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GridViewWithHeaderAndFooter gvLiveAll, @NonNull ImageView ivGiftId,
      @NonNull LinearLayout llShouhu,
      @NonNull RelativeLayout prvVideoRoomEntranceRefreshView, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftSrc,
      @NonNull TextView tvGiftTequan) {
    this.rootView = rootView;
    this.gvLiveAll = gvLiveAll;
    this.ivGiftId = ivGiftId;
    this.llShouhu = llShouhu;
    this.prvVideoRoomEntranceRefreshView = prvVideoRoomEntranceRefreshView;
    this.rlMain = rlMain;
    this.tvGiftName = tvGiftName;
    this.tvGiftSrc = tvGiftSrc;
    this.tvGiftTequan = tvGiftTequan;
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static GuardgradeGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static GuardgradeGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout params come from parent
    // without adding the root yet. Adding is left to the flag below.
    View root = inflater.inflate(R.layout.guardgrade_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static GuardgradeGiftLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID name.
    int id;
    missingId: {
      id = R.id.gv_live_all;
      GridViewWithHeaderAndFooter gvLiveAll = rootView.findViewById(id);
      if (gvLiveAll == null) {
        break missingId;
      }
      
      id = R.id.iv_gift_id;
      ImageView ivGiftId = rootView.findViewById(id);
      if (ivGiftId == null) {
        break missingId;
      }
      
      id = R.id.ll_shouhu;
      LinearLayout llShouhu = rootView.findViewById(id);
      if (llShouhu == null) {
        break missingId;
      }
      
      // On the failure path: if the first three lookups succeed and this one returns null, id
      // still holds prv_videoRoomEntrance_refreshView, and the exception message names it.
      id = R.id.prv_videoRoomEntrance_refreshView;
      RelativeLayout prvVideoRoomEntranceRefreshView = rootView.findViewById(id);
      if (prvVideoRoomEntranceRefreshView == null) {
        break missingId;
      }
      
      // This cast sits between lookups, so a wrong root type fails with ClassCastException only
      // after the first four children were found.
      RelativeLayout rlMain = (RelativeLayout) rootView;
      
      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }
      
      id = R.id.tv_gift_src;
      TextView tvGiftSrc = rootView.findViewById(id);
      if (tvGiftSrc == null) {
        break missingId;
      }
      
      id = R.id.tv_gift_tequan;
      TextView tvGiftTequan = rootView.findViewById(id);
      if (tvGiftTequan == null) {
        break missingId;
      }
      
      // The first argument and rlMain are the same root view.
      return new GuardgradeGiftLayoutBinding((RelativeLayout) rootView, gvLiveAll, ivGiftId,
          llShouhu, prvVideoRoomEntranceRefreshView, rlMain, tvGiftName, tvGiftSrc, tvGiftTequan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
