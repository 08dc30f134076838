/*
 * Binds a game-channel item layout with a FrameLayout root. inflate builds the tree from
 * R.layout.x5_game_channel_item and hands it to bind. bind looks up four required children, three
 * ImageViews and a RelativeLayout, in a fixed order and stores them in final fields. The first
 * lookup that returns null stops binding, and its ID is reported in a NullPointerException.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class X5GameChannelItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemContactXwGameIcon;

  @NonNull
  public final ImageView itemContactXwGameIcon1;

  @NonNull
  public final ImageView ivGameSelectBg;

  @NonNull
  public final RelativeLayout rlGameChannelParent;

  private X5GameChannelItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemContactXwGameIcon, @NonNull ImageView itemContactXwGameIcon1,
      @NonNull ImageView ivGameSelectBg, @NonNull RelativeLayout rlGameChannelParent) {
    this.rootView = rootView;
    this.itemContactXwGameIcon = itemContactXwGameIcon;
    this.itemContactXwGameIcon1 = itemContactXwGameIcon1;
    this.ivGameSelectBg = ivGameSelectBg;
    this.rlGameChannelParent = rlGameChannelParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5GameChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5GameChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent only provides layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.x5_game_channel_item, parent, false);
    // A true attachToParent with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5GameChannelItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the failed lookup. For example,
    // if item_contact_xw_game_icon is found but item_contact_xw_game_icon_1 is not, id already
    // holds the second ID, the message names it, and the last two lookups never run.
    missingId: {
      id = R.id.item_contact_xw_game_icon;
      ImageView itemContactXwGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemContactXwGameIcon == null) {
        break missingId;
      }

      id = R.id.item_contact_xw_game_icon_1;
      ImageView itemContactXwGameIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (itemContactXwGameIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_game_select_bg;
      ImageView ivGameSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGameSelectBg == null) {
        break missingId;
      }

      id = R.id.rl_game_channel_parent;
      RelativeLayout rlGameChannelParent = ViewBindings.findChildViewById(rootView, id);
      if (rlGameChannelParent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check; any other root class throws
      // ClassCastException.
      return new X5GameChannelItemBinding((FrameLayout) rootView, itemContactXwGameIcon,
          itemContactXwGameIcon1, ivGameSelectBg, rlGameChannelParent);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view as declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
