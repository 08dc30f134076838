/*
 * Binds the x5_social_expre_default_view_item layout: a FrameLayout root with one required icon
 * ImageView. Either inflate overload creates the layout and passes it to bind. flRootView is the
 * root itself, so it and getRoot() are one object.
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

public final class X5SocialExpreDefaultViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRootView;

  @NonNull
  public final ImageView ivIcon;

  private X5SocialExpreDefaultViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRootView, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.flRootView = flRootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialExpreDefaultViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialExpreDefaultViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root. When attachToParent is true, addView
    // attaches it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.x5_social_expre_default_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialExpreDefaultViewItemBinding bind(@NonNull View rootView) {
    // The root is cast first, so a root that is not a FrameLayout throws ClassCastException before
    // the icon is checked.
    final FrameLayout flRootView = (FrameLayout) rootView;

    // Only one child is needed, so the id is checked directly, without a labeled block. A missing
    // iv_icon throws NullPointerException naming its resource, and a view of another class with
    // this id throws ClassCastException at this assignment.
    ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
    if (ivIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new X5SocialExpreDefaultViewItemBinding((FrameLayout) rootView, flRootView, ivIcon);
  }
}
