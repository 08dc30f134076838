/*
 * Binds the item_gridview_recommond_anchor layout to an object with typed fields for a portrait
 * view, an image, a text view and two RelativeLayouts. inflate builds the hierarchy and passes its
 * root to bind. bind looks up each required id in order and throws with the name of the first one
 * missing. The root itself becomes rlAnchorItem, so it must be a RelativeLayout.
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
 * Only bind creates instances, because the constructor is private, and only once every required
 * lookup has returned a view.
 */
public final class ItemGridviewRecommondAnchorBinding implements ViewBinding {
  /**
   * This is the same object as rlAnchorItem, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  @NonNull
  public final ImageView ivItemJiaobiao;

  /**
   * No lookup fills this field: bind assigns the root, so rlAnchorItem and getRoot() are one view,
   * separate from rlGridItemContainer.
   */
  @NonNull
  public final RelativeLayout rlAnchorItem;

  @NonNull
  public final RelativeLayout rlGridItemContainer;

  @NonNull
  public final TextView textItem;

  /**
   * bind passes the two RelativeLayout arguments by position, so swapping them would not be caught
   * by the type checks.
   */
  private ItemGridviewRecommondAnchorBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonAnchorPortraitView commonHeadView, @NonNull ImageView ivItemJiaobiao,
      @NonNull RelativeLayout rlAnchorItem, @NonNull RelativeLayout rlGridItemContainer,
      @NonNull TextView textItem) {
    this.rootView = rootView;
    this.commonHeadView = commonHeadView;
    this.ivItemJiaobiao = ivItemJiaobiao;
    this.rlAnchorItem = rlAnchorItem;
    this.rlGridItemContainer = rlGridItemContainer;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridviewRecommondAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridviewRecommondAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout params while keeping the
    // inflated root as the value that bind searches.
    View root = inflater.inflate(R.layout.item_gridview_recommond_anchor, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridviewRecommondAnchorBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Leaving this block other than by break is impossible, because it ends in a return.
    missingId: {
      id = R.id.common_head_view;
      // A view under common_head_view that is not a CommonAnchorPortraitView throws
      // ClassCastException at this assignment.
      CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      id = R.id.iv_item_jiaobiao;
      ImageView ivItemJiaobiao = rootView.findViewById(id);
      if (ivItemJiaobiao == null) {
        break missingId;
      }

      // The cast happens before rl_grid_item_container and text_item are checked, so a root of
      // another class throws ClassCastException first.
      RelativeLayout rlAnchorItem = (RelativeLayout) rootView;

      id = R.id.rl_grid_item_container;
      RelativeLayout rlGridItemContainer = rootView.findViewById(id);
      if (rlGridItemContainer == null) {
        break missingId;
      }

      id = R.id.text_item;
      TextView textItem = rootView.findViewById(id);
      if (textItem == null) {
        break missingId;
      }

      return new ItemGridviewRecommondAnchorBinding((RelativeLayout) rootView, commonHeadView,
          ivItemJiaobiao, rlAnchorItem, rlGridItemContainer, textItem);
    }
    // The failing id is converted to its full resource name, for example one ending in
    // id/text_item when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
