/*
 * Binds the x5_recharge_remote_activity layout, whose root FrameLayout is also the only view it
 * exposes. The inflate overloads build the layout and pass the root to bind. bind does no child
 * lookups, so it cannot report a missing ID; it only checks for null and casts the root.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qqxwandroid.R;

public final class X5RechargeRemoteActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout remoteRecharge;

  private X5RechargeRemoteActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout remoteRecharge) {
    this.rootView = rootView;
    this.remoteRecharge = remoteRecharge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5RechargeRemoteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5RechargeRemoteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; it is attached only through the explicit addView
    // call when asked.
    View root = inflater.inflate(R.layout.x5_recharge_remote_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5RechargeRemoteActivityBinding bind(@NonNull View rootView) {
    // This is the only null check, because no ID lookup follows that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // remoteRecharge and rootView end up as the same object, so either field reaches the one
    // FrameLayout.
    FrameLayout remoteRecharge = (FrameLayout) rootView;

    return new X5RechargeRemoteActivityBinding((FrameLayout) rootView, remoteRecharge);
  }
}
