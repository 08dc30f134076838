/*
 * Gives typed access to x5_social_module_op_detail_header_item, a LinearLayout root holding an
 * icon image and a nick text. bind checks the two children in turn and throws on the first one
 * absent, so a binding always carries both.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5SocialModuleOpDetailHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills both from the root view.
   */
  @NonNull
  public final LinearLayout flRootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final X5TextView tvNick;

  private X5SocialModuleOpDetailHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flRootView, @NonNull ImageView ivIcon, @NonNull X5TextView tvNick) {
    this.rootView = rootView;
    this.flRootView = flRootView;
    this.ivIcon = ivIcon;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialModuleOpDetailHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialModuleOpDetailHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x5_social_module_op_detail_header_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialModuleOpDetailHeaderItemBinding bind(@NonNull View rootView) {
    // The root is used directly as flRootView; a root of another type throws ClassCastException.
    LinearLayout flRootView = (LinearLayout) rootView;

    // Each lookup throws at once instead of breaking out of a block. If both children are missing,
    // only iv_icon is named because it is checked first.
    int id = R.id.iv_icon;
    ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_nick;
    X5TextView tvNick = ViewBindings.findChildViewById(rootView, id);
    if (tvNick == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when both lookups returned views.
    return new X5SocialModuleOpDetailHeaderItemBinding((LinearLayout) rootView, flRootView, ivIcon,
        tvNick);
  }
}
