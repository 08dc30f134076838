/*
 * Binds the x5_splash layout, whose root is an X5HRelativeLayout, to four ImageView fields.
 * inflate creates the tree and calls bind. bind checks the four ids in order and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.tencent.qqxwandroid.R;

public final class X5SplashBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final ImageView ivSplashBg;

  @NonNull
  public final ImageView ivSplashDesc;

  @NonNull
  public final ImageView ivSplashLogo;

  @NonNull
  public final ImageView ivSplashTitle;

  private X5SplashBinding(@NonNull X5HRelativeLayout rootView, @NonNull ImageView ivSplashBg,
      @NonNull ImageView ivSplashDesc, @NonNull ImageView ivSplashLogo,
      @NonNull ImageView ivSplashTitle) {
    this.rootView = rootView;
    this.ivSplashBg = ivSplashBg;
    this.ivSplashDesc = ivSplashDesc;
    this.ivSplashLogo = ivSplashLogo;
    this.ivSplashTitle = ivSplashTitle;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.x5_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SplashBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched; leaving the block keeps it for the failure message.
    int id;
    missingId: {
      id = R.id.iv_splash_bg;
      ImageView ivSplashBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashBg == null) {
        break missingId;
      }

      id = R.id.iv_splash_desc;
      ImageView ivSplashDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashDesc == null) {
        break missingId;
      }

      id = R.id.iv_splash_logo;
      ImageView ivSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      id = R.id.iv_splash_title;
      ImageView ivSplashTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashTitle == null) {
        break missingId;
      }

      // The cast runs after all four lookups succeed, so a root of the wrong type throws
      // ClassCastException only once every image is present.
      return new X5SplashBinding((X5HRelativeLayout) rootView, ivSplashBg, ivSplashDesc,
          ivSplashLogo, ivSplashTitle);
    }
    // If only iv_splash_title is absent, the first three lookups pass and the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
