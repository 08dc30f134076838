/*
 * Wraps the voicegiftpane_givenperson_layout layout, whose root is a RelativeLayout, and exposes
 * no child views, only that root through getRoot.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class VoicegiftpaneGivenpersonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private VoicegiftpaneGivenpersonLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicegiftpaneGivenpersonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicegiftpaneGivenpersonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; addView attaches the root below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.voicegiftpane_givenperson_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicegiftpaneGivenpersonLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, a null root is rejected explicitly with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VoicegiftpaneGivenpersonLayoutBinding((RelativeLayout) rootView);
  }
}
