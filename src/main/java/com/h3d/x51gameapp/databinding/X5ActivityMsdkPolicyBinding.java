/*
 * Binds the x5_activity_msdk_policy layout, whose root is a RelativeLayout. getRoot and
 * rvMSdkPolicy return that same object. inflate never lets the inflater attach the view, adds the
 * root to parent itself only when attachToParent is true, then passes the root to bind.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qqxwandroid.R;

public final class X5ActivityMsdkPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rvMSdkPolicy;

  private X5ActivityMsdkPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rvMSdkPolicy) {
    this.rootView = rootView;
    this.rvMSdkPolicy = rvMSdkPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5ActivityMsdkPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5ActivityMsdkPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x5_activity_msdk_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5ActivityMsdkPolicyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is this view. The cast throws ClassCastException if the
    // root is not a RelativeLayout.
    RelativeLayout rvMSdkPolicy = (RelativeLayout) rootView;

    return new X5ActivityMsdkPolicyBinding((RelativeLayout) rootView, rvMSdkPolicy);
  }
}
