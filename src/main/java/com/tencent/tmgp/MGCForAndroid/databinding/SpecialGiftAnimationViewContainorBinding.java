/*
 * Binds special_gift_animation_view_containor, a layout made of one ImageView that is both the
 * root and the ivSpecialGiftViewContainor field. bind does no child lookups, so it can fail only
 * on a null root or a root that is not an ImageView.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class SpecialGiftAnimationViewContainorBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivSpecialGiftViewContainor;

  private SpecialGiftAnimationViewContainorBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivSpecialGiftViewContainor) {
    this.rootView = rootView;
    this.ivSpecialGiftViewContainor = ivSpecialGiftViewContainor;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialGiftAnimationViewContainorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialGiftAnimationViewContainorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.special_gift_animation_view_containor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialGiftAnimationViewContainorBinding bind(@NonNull View rootView) {
    // There are no findViewById calls here that would fail first. Without this check, a null root
    // would pass through the cast and produce a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ImageView ivSpecialGiftViewContainor = (ImageView) rootView;

    return new SpecialGiftAnimationViewContainorBinding((ImageView) rootView,
        ivSpecialGiftViewContainor);
  }
}
