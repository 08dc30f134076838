/*
 * Holds direct references to the four required child views of the permission layout's
 * RelativeLayout root. Both inflate methods inflate the layout and hand the root to bind. bind
 * looks up each child by id and builds the binding only when all are found; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5UserPermissionLayoutBinding implements ViewBinding {
  /**
   * Reached only through getRoot(), which the ViewBinding interface requires; the public fields
   * give access to the children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout permissionBtnLayout;

  @NonNull
  public final X5TextView permissionConfirmBtn;

  @NonNull
  public final X5TextView permissionContentTv;

  @NonNull
  public final X5TextView permissionTitleTv;

  private X5UserPermissionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout permissionBtnLayout, @NonNull X5TextView permissionConfirmBtn,
      @NonNull X5TextView permissionContentTv, @NonNull X5TextView permissionTitleTv) {
    this.rootView = rootView;
    this.permissionBtnLayout = permissionBtnLayout;
    this.permissionConfirmBtn = permissionConfirmBtn;
    this.permissionContentTv = permissionContentTv;
    this.permissionTitleTv = permissionTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5UserPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5UserPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the view
    // yet, so bind always receives the layout's own root rather than parent; the add follows
    // below.
    View root = inflater.inflate(R.layout.x5_user_permission_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5UserPermissionLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.permission_btn_layout;
      RelativeLayout permissionBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionBtnLayout == null) {
        break missingId;
      }

      id = R.id.permission_confirm_btn;
      X5TextView permissionConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionConfirmBtn == null) {
        break missingId;
      }

      id = R.id.permission_content_tv;
      X5TextView permissionContentTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionContentTv == null) {
        break missingId;
      }

      id = R.id.permission_title_tv;
      X5TextView permissionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast needs a RelativeLayout root, or it
      // throws a ClassCastException instead.
      return new X5UserPermissionLayoutBinding((RelativeLayout) rootView, permissionBtnLayout,
          permissionConfirmBtn, permissionContentTv, permissionTitleTv);
    }
    // id holds the last lookup tried, so when several children are absent only the first in lookup
    // order is named, for example permission_btn_layout before permission_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
