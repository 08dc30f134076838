/*
 * Binds the x5_match_result_effect_yingyuan_item layout, whose root is itself a FrameLayout
 * holding one required X5HtmlTextView. The inflate overloads end in bind, which checks that single
 * child and either returns a binding or throws.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5HtmlTextView;
import com.tencent.qqxwandroid.R;

public final class X5MatchResultEffectYingyuanItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMatchResultEffectMain;

  @NonNull
  public final X5HtmlTextView tvMatchResultEffect;

  private X5MatchResultEffectYingyuanItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMatchResultEffectMain,
      @NonNull X5HtmlTextView tvMatchResultEffect) {
    this.rootView = rootView;
    this.flMatchResultEffectMain = flMatchResultEffectMain;
    this.tvMatchResultEffect = tvMatchResultEffect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5MatchResultEffectYingyuanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5MatchResultEffectYingyuanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same inflate-then-add steps as the larger binding: parent only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.x5_match_result_effect_yingyuan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5MatchResultEffectYingyuanItemBinding bind(@NonNull View rootView) {
    // The root is also flMatchResultEffectMain, so that field and getRoot() return the same
    // object. No lookup is needed for it, but a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout flMatchResultEffectMain = (FrameLayout) rootView;

    // With only one required child, the id is used directly instead of a labelled block; if it is
    // absent, the message ends in id/tv_match_result_effect.
    X5HtmlTextView tvMatchResultEffect = ViewBindings.findChildViewById(rootView, R.id.tv_match_result_effect);
    if (tvMatchResultEffect == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_match_result_effect);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new X5MatchResultEffectYingyuanItemBinding((FrameLayout) rootView,
        flMatchResultEffectMain, tvMatchResultEffect);
  }
}
