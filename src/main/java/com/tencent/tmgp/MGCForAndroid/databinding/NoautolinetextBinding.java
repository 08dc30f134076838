/*
 * Wraps R.layout.noautolinetext, whose root is itself the only bound view. Because of that, bind
 * does no id lookups and can never report a missing view.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.NoAutoLineText;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.Objects;

public final class NoautolinetextBinding implements ViewBinding {
  @NonNull
  private final NoAutoLineText rootView;

  @NonNull
  public final NoAutoLineText noAutoLinetext;

  private NoautolinetextBinding(@NonNull NoAutoLineText rootView,
      @NonNull NoAutoLineText noAutoLinetext) {
    this.rootView = rootView;
    this.noAutoLinetext = noAutoLinetext;
  }

  @Override
  @NonNull
  public NoAutoLineText getRoot() {
    return rootView;
  }

  @NonNull
  public static NoautolinetextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoautolinetextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.noautolinetext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoautolinetextBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields.
    Objects.requireNonNull(rootView, "rootView");

    // The root itself serves as this view, so both fields reference one object; a root of any
    // other type throws ClassCastException here.
    NoAutoLineText noAutoLinetext = (NoAutoLineText) rootView;

    return new NoautolinetextBinding((NoAutoLineText) rootView, noAutoLinetext);
  }
}
