/*
 * Binds the x5_loading_updae_item_normal layout, a RelativeLayout root with two ImageView
 * backgrounds, into one object. Either inflate overload inflates the layout without attaching,
 * optionally adds it to the parent, and passes the root to bind. bind finds both children by id
 * and fails on the first one that is absent.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class X5LoadingUpdaeItemNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoadingBg;

  @NonNull
  public final ImageView ivUpdatePagerBg;

  private X5LoadingUpdaeItemNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLoadingBg, @NonNull ImageView ivUpdatePagerBg) {
    this.rootView = rootView;
    this.ivLoadingBg = ivLoadingBg;
    this.ivUpdatePagerBg = ivUpdatePagerBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5LoadingUpdaeItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left detached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5LoadingUpdaeItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x5_loading_updae_item_normal, parent, false);
    if (attachToParent) {
      // A parent is required whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5LoadingUpdaeItemNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_loading_bg;
      ImageView ivLoadingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingBg == null) {
        break missingId;
      }

      id = R.id.iv_updatePager_bg;
      ImageView ivUpdatePagerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdatePagerBg == null) {
        break missingId;
      }

      return new X5LoadingUpdaeItemNormalBinding((RelativeLayout) rootView, ivLoadingBg,
          ivUpdatePagerBg);
    }
    // If only iv_updatePager_bg is missing, id still holds its value after iv_loading_bg was
    // found, so the exception names iv_updatePager_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
