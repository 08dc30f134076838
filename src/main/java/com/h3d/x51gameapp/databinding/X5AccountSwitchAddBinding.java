/*
 * Wraps a view tree inflated from the x5_account_switch_add layout, which exposes only its
 * LinearLayout root and no child fields. The inflate overloads feed bind, which needs just a
 * non-null root of the right type.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qqxwandroid.R;

public final class X5AccountSwitchAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private X5AccountSwitchAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5AccountSwitchAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5AccountSwitchAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x5_account_switch_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the bindings with children, this one looks up nothing, so the only checks are for null
   * and for the root's type.
   */
  @NonNull
  public static X5AccountSwitchAddBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check the result would be a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new X5AccountSwitchAddBinding((LinearLayout) rootView);
  }
}
