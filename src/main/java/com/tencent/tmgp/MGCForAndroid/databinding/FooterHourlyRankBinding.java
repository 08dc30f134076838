/*
 * Wraps only the root view of R.layout.footer_hourly_rank and looks up no child. inflate creates
 * the tree and bind stores the root. getRoot returns it as a plain View, so a root of any type is
 * accepted.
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

public final class FooterHourlyRankBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FooterHourlyRankBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterHourlyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterHourlyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_hourly_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterHourlyRankBinding bind(@NonNull View rootView) {
    // With no child ids to check, this is the only validation bind does: a null root throws
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");
    return new FooterHourlyRankBinding(rootView);
  }
}
