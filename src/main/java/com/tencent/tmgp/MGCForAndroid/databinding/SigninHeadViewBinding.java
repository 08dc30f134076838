/*
 * Wraps the signin_head_view layout, whose root is a RelativeLayout with one required child image.
 * inflate builds the layout and hands it to bind. bind looks up that image by id and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class SigninHeadViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDailySignTip;

  private SigninHeadViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDailySignTip) {
    this.rootView = rootView;
    this.ivDailySignTip = ivDailySignTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding by hand keeps the layout params derived from parent, while
    // attachToParent alone decides attachment. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.signin_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninHeadViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_daily_sign_tip;
      ImageView ivDailySignTip = rootView.findViewById(id);
      if (ivDailySignTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new SigninHeadViewBinding((RelativeLayout) rootView, ivDailySignTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
