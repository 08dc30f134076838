/*
 * Binds a gift base board item layout with a RelativeLayout root. inflate builds the tree from
 * R.layout.x5_giftbaseboard_layout_item and passes it to bind. bind fills ten fields: nine
 * children are looked up by ID, and the root itself is stored as rlGiftbaseItemMain. Lookups run
 * in a fixed order, and the first one that returns null stops binding with a NullPointerException
 * naming that ID. The resulting holder exposes the views through final fields and has no other
 * state.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5GiftbaseboardLayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPlayerHeaderContainer;

  @NonNull
  public final ImageView imgHeadView;

  @NonNull
  public final ImageView ivHuawen;

  @NonNull
  public final ImageView ivSendgiftGiftIcon;

  @NonNull
  public final LinearLayout llGiftbaseNick;

  @NonNull
  public final RelativeLayout rlGiftbaseItemMain;

  @NonNull
  public final X5TextView tvReceivergiftPlayerNick;

  @NonNull
  public final X5TextView tvSendgiftGiftdescribe;

  @NonNull
  public final X5TextView tvSendgiftPlayerNick;

  @NonNull
  public final X5TextView tvSongei;

  private X5GiftbaseboardLayoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPlayerHeaderContainer, @NonNull ImageView imgHeadView,
      @NonNull ImageView ivHuawen, @NonNull ImageView ivSendgiftGiftIcon,
      @NonNull LinearLayout llGiftbaseNick, @NonNull RelativeLayout rlGiftbaseItemMain,
      @NonNull X5TextView tvReceivergiftPlayerNick, @NonNull X5TextView tvSendgiftGiftdescribe,
      @NonNull X5TextView tvSendgiftPlayerNick, @NonNull X5TextView tvSongei) {
    this.rootView = rootView;
    this.flPlayerHeaderContainer = flPlayerHeaderContainer;
    this.imgHeadView = imgHeadView;
    this.ivHuawen = ivHuawen;
    this.ivSendgiftGiftIcon = ivSendgiftGiftIcon;
    this.llGiftbaseNick = llGiftbaseNick;
    this.rlGiftbaseItemMain = rlGiftbaseItemMain;
    this.tvReceivergiftPlayerNick = tvReceivergiftPlayerNick;
    this.tvSendgiftGiftdescribe = tvSendgiftGiftdescribe;
    this.tvSendgiftPlayerNick = tvSendgiftPlayerNick;
    this.tvSongei = tvSongei;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5GiftbaseboardLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5GiftbaseboardLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; parent only provides layout parameters.
    View root = inflater.inflate(R.layout.x5_giftbaseboard_layout_item, parent, false);
    // attachToParent true with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5GiftbaseboardLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the failed ID. For example, if iv_huawen
    // is missing, fl_player_header_container and img_head_view have already been found, id holds
    // iv_huawen, and the six lookups after it never run.
    missingId: {
      id = R.id.fl_player_header_container;
      FrameLayout flPlayerHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerHeaderContainer == null) {
        break missingId;
      }

      id = R.id.img_head_view;
      ImageView imgHeadView = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadView == null) {
        break missingId;
      }

      id = R.id.iv_huawen;
      ImageView ivHuawen = ViewBindings.findChildViewById(rootView, id);
      if (ivHuawen == null) {
        break missingId;
      }

      id = R.id.iv_sendgift_gift_icon;
      ImageView ivSendgiftGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSendgiftGiftIcon == null) {
        break missingId;
      }

      id = R.id.ll_giftbase_nick;
      LinearLayout llGiftbaseNick = ViewBindings.findChildViewById(rootView, id);
      if (llGiftbaseNick == null) {
        break missingId;
      }

      // rlGiftbaseItemMain is the root cast, not a searched child, because findChildViewById never
      // matches the root. This cast runs before the text view lookups, so a non-RelativeLayout
      // root throws ClassCastException here, even if a later child is missing.
      RelativeLayout rlGiftbaseItemMain = (RelativeLayout) rootView;

      // The resource ID is tv_receivergift_player__nick, with a double underscore. The layout's ID
      // must keep that exact name, or this lookup returns null.
      id = R.id.tv_receivergift_player__nick;
      X5TextView tvReceivergiftPlayerNick = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivergiftPlayerNick == null) {
        break missingId;
      }

      id = R.id.tv_sendgift_giftdescribe;
      X5TextView tvSendgiftGiftdescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSendgiftGiftdescribe == null) {
        break missingId;
      }

      id = R.id.tv_sendgift_player_nick;
      X5TextView tvSendgiftPlayerNick = ViewBindings.findChildViewById(rootView, id);
      if (tvSendgiftPlayerNick == null) {
        break missingId;
      }

      id = R.id.tv_songei;
      X5TextView tvSongei = ViewBindings.findChildViewById(rootView, id);
      if (tvSongei == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot() and rlGiftbaseItemMain are the
      // same object.
      return new X5GiftbaseboardLayoutItemBinding((RelativeLayout) rootView, flPlayerHeaderContainer,
          imgHeadView, ivHuawen, ivSendgiftGiftIcon, llGiftbaseNick, rlGiftbaseItemMain,
          tvReceivergiftPlayerNick, tvSendgiftGiftdescribe, tvSendgiftPlayerNick, tvSongei);
    }
    // id holds the first ID not found, resolved to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
