/*
 * Binds the x5_splsh_view_new_layout layout, which exposes no child views: bind only checks the
 * root and wraps it as a RelativeLayout for getRoot.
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

public final class X5SplshViewNewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private X5SplshViewNewLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SplshViewNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SplshViewNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.x5_splsh_view_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SplshViewNewLayoutBinding bind(@NonNull View rootView) {
    // With no ids to look up, a null root is the only failure reported by name. A root that is not
    // a RelativeLayout throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new X5SplshViewNewLayoutBinding((RelativeLayout) rootView);
  }
}
