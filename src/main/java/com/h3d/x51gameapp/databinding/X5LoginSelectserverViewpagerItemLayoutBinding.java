/*
 * Holds the views of one server entry in the selection pager, inflated from
 * x5_login_selectserver_viewpager_item_layout with a FrameLayout root. bind reuses the root as
 * flItemMain and finds iv_selected and tv_server_name by id, throwing with the name of the first
 * one not found.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qqxwandroid.R;

public final class X5LoginSelectserverViewpagerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root returned by getRoot, because bind passes rootView for both.
   */
  @NonNull
  public final FrameLayout flItemMain;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvServerName;

  private X5LoginSelectserverViewpagerItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flItemMain, @NonNull ImageView ivSelected,
      @NonNull TextView tvServerName) {
    this.rootView = rootView;
    this.flItemMain = flItemMain;
    this.ivSelected = ivSelected;
    this.tvServerName = tvServerName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5LoginSelectserverViewpagerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5LoginSelectserverViewpagerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root, not parent, so bind gets the
    // FrameLayout it casts; attaching follows only on request.
    View root = inflater.inflate(R.layout.x5_login_selectserver_viewpager_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5LoginSelectserverViewpagerItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Casting the root needs no id, so a missing view can only be reported for the two lookups
      // that follow.
      FrameLayout flItemMain = (FrameLayout) rootView;

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_server_name;
      TextView tvServerName = rootView.findViewById(id);
      if (tvServerName == null) {
        break missingId;
      }

      return new X5LoginSelectserverViewpagerItemLayoutBinding((FrameLayout) rootView, flItemMain,
          ivSelected, tvServerName);
    }
    // If both are missing, iv_selected is named, since its lookup runs first and exits the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
