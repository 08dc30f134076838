/*
 * Gives typed access to the views of one gift panel item, a layout whose root is an
 * X5HRelativeLayout holding a frame, four images, a count row and three text views. inflate
 * creates the tree and passes it to bind, which checks each child by id and throws naming the
 * first one it cannot find. The root is exposed twice, through getRoot and through giftItem, which
 * hold the same object.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5giftpanelItemLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final FrameLayout flRootView;

  /**
   * Always the same instance as rootView, because bind takes it from the root itself rather than
   * by an id lookup.
   */
  @NonNull
  public final X5HRelativeLayout giftItem;

  @NonNull
  public final ImageView imgGiftIcon;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgSelect;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final X5TextView txtCount;

  @NonNull
  public final X5TextView txtGiftCount;

  @NonNull
  public final X5TextView txtGiftName;

  private X5giftpanelItemLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull FrameLayout flRootView, @NonNull X5HRelativeLayout giftItem,
      @NonNull ImageView imgGiftIcon, @NonNull ImageView ivBg, @NonNull ImageView ivBgSelect,
      @NonNull ImageView ivBottomBg, @NonNull LinearLayout llCount, @NonNull X5TextView txtCount,
      @NonNull X5TextView txtGiftCount, @NonNull X5TextView txtGiftName) {
    this.rootView = rootView;
    this.flRootView = flRootView;
    this.giftItem = giftItem;
    this.imgGiftIcon = imgGiftIcon;
    this.ivBg = ivBg;
    this.ivBgSelect = ivBgSelect;
    this.ivBottomBg = ivBottomBg;
    this.llCount = llCount;
    this.txtCount = txtCount;
    this.txtGiftCount = txtGiftCount;
    this.txtGiftName = txtGiftName;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5giftpanelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5giftpanelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params; the inflater never attaches, and
    // addView below does so only when asked.
    View root = inflater.inflate(R.layout.x5giftpanel_item_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5giftpanelItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // fl_root_view is checked first, so when several views are missing the message names this
      // one ahead of the others.
      id = R.id.fl_root_view;
      FrameLayout flRootView = ViewBindings.findChildViewById(rootView, id);
      if (flRootView == null) {
        break missingId;
      }

      // The cast runs after the fl_root_view lookup and before the image lookups, so a root that
      // is not an X5HRelativeLayout throws ClassCastException at this point, not the missing-view
      // exception.
      X5HRelativeLayout giftItem = (X5HRelativeLayout) rootView;

      id = R.id.img_gift_icon;
      ImageView imgGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_select;
      ImageView ivBgSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivBgSelect == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.txt_count;
      X5TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_gift_count;
      X5TextView txtGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount == null) {
        break missingId;
      }

      id = R.id.txt_gift_name;
      X5TextView txtGiftName = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftName == null) {
        break missingId;
      }

      // This is the same cast as for giftItem and is already known to succeed, so the first two
      // constructor arguments are one object.
      return new X5giftpanelItemLayoutBinding((X5HRelativeLayout) rootView, flRootView, giftItem,
          imgGiftIcon, ivBg, ivBgSelect, ivBottomBg, llCount, txtCount, txtGiftCount,
          txtGiftName);
    }
    // Example: with every view present except txt_gift_name, id holds R.id.txt_gift_name, the last
    // one assigned, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
