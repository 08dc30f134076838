/*
 * Binds the x5_social_expre_big_pic_view_item layout: a FrameLayout root with an icon ImageView
 * and a plain View named shadeView. Either inflate overload creates the layout and passes it to
 * bind. bind takes flRootView by casting the root, then checks iv_icon and shadeView in that
 * order, throwing with the first absent id. flRootView and getRoot() return the same FrameLayout.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class X5SocialExpreBigPicViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View shadeView;

  private X5SocialExpreBigPicViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRootView, @NonNull ImageView ivIcon, @NonNull View shadeView) {
    this.rootView = rootView;
    this.flRootView = flRootView;
    this.ivIcon = ivIcon;
    this.shadeView = shadeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialExpreBigPicViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialExpreBigPicViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root; attaching, when requested, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.x5_social_expre_big_pic_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialExpreBigPicViewItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before any child is checked.
    final FrameLayout flRootView = (FrameLayout) rootView;

    // Leaves the block at the first missing child view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.shadeView;
      View shadeView = ViewBindings.findChildViewById(rootView, id);
      if (shadeView == null) {
        break missingId;
      }

      return new X5SocialExpreBigPicViewItemBinding((FrameLayout) rootView, flRootView, ivIcon,
          shadeView);
    }
    // Example: with iv_icon present and shadeView absent, id holds R.id.shadeView, and that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
