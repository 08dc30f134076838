/*
 * Gives typed access to x5_social_msg_epr_type_item, a FrameLayout root holding one image. inflate
 * hands the new root to bind, which requires iv_icon to be present below the root.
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

public final class X5SocialMsgEprTypeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final FrameLayout flRootView;

  @NonNull
  public final ImageView ivIcon;

  private X5SocialMsgEprTypeItemBinding(@NonNull FrameLayout rootView,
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
  public static X5SocialMsgEprTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialMsgEprTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x5_social_msg_epr_type_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialMsgEprTypeItemBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up; a root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout flRootView = (FrameLayout) rootView;

    int id = R.id.iv_icon;
    ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
    // getResourceName turns the missing int id into a readable resource name for the exception
    // message.
    if (ivIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new X5SocialMsgEprTypeItemBinding((FrameLayout) rootView, flRootView, ivIcon);
  }
}
