/*
 * Binds the six child views and the RelativeLayout root of the item_view_fanscontribution_first
 * layout into one holder whose fields are all non-null. The inflate overloads create the tree and
 * delegate to bind. bind looks up each child by id in order, stops at the first absent one and
 * reports it by resource name; otherwise it returns the holder.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.StrokeTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemViewFanscontributionFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFansContribution;

  @NonNull
  public final ImageView ivFansFirst;

  /**
   * Typed as FrameLayout, so the view carrying rl_container must be a FrameLayout or its subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rlContainer;

  @NonNull
  public final StrokeTextView stFansLevel;

  @NonNull
  public final TextView tvFansNick;

  @NonNull
  public final TextView tvGiftNum;

  private ItemViewFanscontributionFirstBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFansContribution, @NonNull ImageView ivFansFirst,
      @NonNull FrameLayout rlContainer, @NonNull StrokeTextView stFansLevel,
      @NonNull TextView tvFansNick, @NonNull TextView tvGiftNum) {
    this.rootView = rootView;
    this.ivFansContribution = ivFansContribution;
    this.ivFansFirst = ivFansFirst;
    this.rlContainer = rlContainer;
    this.stFansLevel = stFansLevel;
    this.tvFansNick = tvFansNick;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFanscontributionFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the root detached and without parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFanscontributionFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; when attachToParent is true the root is added afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_view_fanscontribution_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFanscontributionFirstBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_fans_contribution;
      // findViewById searches rootView and all its descendants for the id, and returns null only
      // if no view in the tree has it.
      ImageView ivFansContribution = rootView.findViewById(id);
      if (ivFansContribution == null) {
        break missingId;
      }

      id = R.id.iv_fans_first;
      ImageView ivFansFirst = rootView.findViewById(id);
      if (ivFansFirst == null) {
        break missingId;
      }

      id = R.id.rl_container;
      FrameLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.st_fans_level;
      StrokeTextView stFansLevel = rootView.findViewById(id);
      if (stFansLevel == null) {
        break missingId;
      }

      id = R.id.tv_fans_nick;
      TextView tvFansNick = rootView.findViewById(id);
      if (tvFansNick == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      // Each of the six lookups succeeded by this point. The root cast still throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new ItemViewFanscontributionFirstBinding((RelativeLayout) rootView, ivFansContribution,
          ivFansFirst, rlContainer, stFansLevel, tvFansNick, tvGiftNum);
    }
    // id is the first id in lookup order whose view was absent; its full resource name, such as
    // one ending in id/iv_fans_first, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
