/*
 * Binds the dialogfragment_layout resource, whose root LinearLayout is the only view exposed. bind
 * makes no ID lookups: it checks the root for null, then uses that root both as getRoot() and as
 * the ll field.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class DialogfragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  private DialogfragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogfragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentLayoutBinding bind(@NonNull View rootView) {
    // An explicit check is needed because this method calls findViewById nowhere, and a cast alone
    // lets null through, so a null root would otherwise end up in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ll is the same object as the root, not a child found by ID.
    LinearLayout ll = (LinearLayout) rootView;

    return new DialogfragmentLayoutBinding((LinearLayout) rootView, ll);
  }
}
