/*
 * Exposes only the root view of the x5_baseline_vertical layout. Binding never searches for child
 * ids, so it cannot fail on absent views.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qqxwandroid.R;

/**
 * x5_baseline_vertical
 */
@SuppressWarnings("all")
public final class X5BaselineVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private X5BaselineVerticalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static X5BaselineVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5BaselineVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the inflated root rather than parent. Attaching, when
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.x5_baseline_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5BaselineVerticalBinding bind(@NonNull View rootView) {
    // Rejects only a null view. Any other View, whatever it holds, becomes the binding's root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new X5BaselineVerticalBinding(rootView);
  }
}
