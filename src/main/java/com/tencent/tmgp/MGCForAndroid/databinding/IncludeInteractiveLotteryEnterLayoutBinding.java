/*
 * Binds include_interactive_lottery_enter_layout, a RelativeLayout root with two ImageViews. The
 * layout is either inflated here and forwarded to bind, or an existing view is passed to bind
 * directly. Either way, bind alone constructs the binding.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class IncludeInteractiveLotteryEnterLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivGphd;

  public final ImageView ivGphdLight;

  private IncludeInteractiveLotteryEnterLayoutBinding(RelativeLayout rootView, ImageView ivGphd,
      ImageView ivGphdLight) {
    this.rootView = rootView;
    this.ivGphd = ivGphd;
    this.ivGphdLight = ivGphdLight;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static IncludeInteractiveLotteryEnterLayoutBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeInteractiveLotteryEnterLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_interactive_lottery_enter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The two lookups run in order and id is set before each one. If iv_gphd is missing, the
   * exception names iv_gphd and iv_gphd_light is never searched for. Both views must exist under
   * rootView for a binding to be returned.
   */
  public static IncludeInteractiveLotteryEnterLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gphd;
      ImageView ivGphd = rootView.findViewById(id);
      if (ivGphd == null) {
        break missingId;
      }

      id = R.id.iv_gphd_light;
      ImageView ivGphdLight = rootView.findViewById(id);
      if (ivGphdLight == null) {
        break missingId;
      }

      return new IncludeInteractiveLotteryEnterLayoutBinding((RelativeLayout) rootView, ivGphd,
          ivGphdLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
