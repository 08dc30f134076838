/*
 * Gives typed access to the views of one x5_login_selectserver_item layout, whose root is a
 * FrameLayout. bind finds iv_sex and tv_login_server_name by id and throws naming the first one
 * that is missing. llLoginServerItem is not looked up; it is the root itself.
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

public final class X5LoginSelectserverItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSex;

  /**
   * Always the same object as the value getRoot returns, since bind assigns both from rootView.
   */
  @NonNull
  public final FrameLayout llLoginServerItem;

  @NonNull
  public final TextView tvLoginServerName;

  private X5LoginSelectserverItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSex,
      @NonNull FrameLayout llLoginServerItem, @NonNull TextView tvLoginServerName) {
    this.rootView = rootView;
    this.ivSex = ivSex;
    this.llLoginServerItem = llLoginServerItem;
    this.tvLoginServerName = tvLoginServerName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5LoginSelectserverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5LoginSelectserverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout root rather than parent, so bind
    // receives the view it casts.
    View root = inflater.inflate(R.layout.x5_login_selectserver_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5LoginSelectserverItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      // Taken from the root directly, so it needs no id or null check and leaves id unchanged. A
      // root that is not a FrameLayout throws ClassCastException here, before tv_login_server_name
      // is checked.
      FrameLayout llLoginServerItem = (FrameLayout) rootView;

      id = R.id.tv_login_server_name;
      TextView tvLoginServerName = rootView.findViewById(id);
      if (tvLoginServerName == null) {
        break missingId;
      }

      return new X5LoginSelectserverItemBinding((FrameLayout) rootView, ivSex, llLoginServerItem,
          tvLoginServerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
