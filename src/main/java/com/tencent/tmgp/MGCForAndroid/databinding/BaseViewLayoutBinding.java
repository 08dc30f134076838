/*
 * Wraps a base_view_layout tree whose root is the only bound view, so bind does no id lookups and
 * accepts a root of any View type.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

import java.util.Objects;

public final class BaseViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vBaseViewBackground;

  private BaseViewLayoutBinding(@NonNull View rootView, @NonNull View vBaseViewBackground) {
    this.rootView = rootView;
    this.vBaseViewBackground = vBaseViewBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would not fail here, because bind does no lookup on it. The
    // check throws NullPointerException with the message rootView at once.
    Objects.requireNonNull(rootView, "rootView");

    // The root view itself is the background view.
    View vBaseViewBackground = rootView;

    // Both fields point at the same object, and the (View) cast never fails.
    return new BaseViewLayoutBinding((View) rootView, vBaseViewBackground);
  }
}
