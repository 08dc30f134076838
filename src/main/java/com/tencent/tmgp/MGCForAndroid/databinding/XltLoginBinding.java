/*
 * Wraps the root of the xlt_login layout, an X5HFrameLayout, without binding any child views.
 * inflate builds the tree, and bind only checks and casts the root.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HFrameLayout;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Holds nothing but the root, so getRoot is the only way this binding exposes the layout.
 */
public final class XltLoginBinding implements ViewBinding {
  @NonNull
  private final X5HFrameLayout rootView;

  private XltLoginBinding(@NonNull X5HFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public X5HFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XltLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XltLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the add happens below, so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.xlt_login, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no child lookups. A null rootView throws NullPointerException, and a root that is not
   * an X5HFrameLayout throws ClassCastException.
   */
  @NonNull
  public static XltLoginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new XltLoginBinding((X5HFrameLayout) rootView);
  }
}
