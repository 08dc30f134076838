/*
 * Holds direct references to the six required child views of the second permission layout: a
 * button container, three X5Button views and two X5TextView views, all under a RelativeLayout
 * root. Both inflate methods end in the three-argument inflate, which inflates the layout resource
 * and passes its root to bind. bind resolves the children one by one and either builds the binding
 * or throws a NullPointerException naming the first missing id.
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

import com.h3d.x51app.framework.ui.view.X5Button;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5UserPermissionLayoutSecondBinding implements ViewBinding {
  /**
   * Private, so the root is handed out only through getRoot(), typed as RelativeLayout rather than
   * a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout permissionSecondBtnLayout;

  /**
   * The three button fields are typed X5Button, so the lookup in bind casts to that class; if the
   * layout declares a different view class for one of these ids, bind throws a ClassCastException.
   */
  @NonNull
  public final X5Button permissionSecondConfirmBtn;

  @NonNull
  public final X5TextView permissionSecondContentTv;

  @NonNull
  public final X5Button permissionSecondQuitBtn;

  @NonNull
  public final X5Button permissionSecondSettingBtn;

  @NonNull
  public final X5TextView permissionSecondTitleTv;

  private X5UserPermissionLayoutSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout permissionSecondBtnLayout, @NonNull X5Button permissionSecondConfirmBtn,
      @NonNull X5TextView permissionSecondContentTv, @NonNull X5Button permissionSecondQuitBtn,
      @NonNull X5Button permissionSecondSettingBtn, @NonNull X5TextView permissionSecondTitleTv) {
    this.rootView = rootView;
    this.permissionSecondBtnLayout = permissionSecondBtnLayout;
    this.permissionSecondConfirmBtn = permissionSecondConfirmBtn;
    this.permissionSecondContentTv = permissionSecondContentTv;
    this.permissionSecondQuitBtn = permissionSecondQuitBtn;
    this.permissionSecondSettingBtn = permissionSecondSettingBtn;
    this.permissionSecondTitleTv = permissionSecondTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5UserPermissionLayoutSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is unattached and receives no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5UserPermissionLayoutSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attaching, so the inflater returns the layout's root instead
    // of parent, which bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.x5_user_permission_layout_second, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5UserPermissionLayoutSecondBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: if both the quit and setting buttons are
      // absent, permission_second_quit_btn is named because it is checked first.
      id = R.id.permission_second_btn_layout;
      RelativeLayout permissionSecondBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionSecondBtnLayout == null) {
        break missingId;
      }

      id = R.id.permission_second_confirm_btn;
      X5Button permissionSecondConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionSecondConfirmBtn == null) {
        break missingId;
      }

      id = R.id.permission_second_content_tv;
      X5TextView permissionSecondContentTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionSecondContentTv == null) {
        break missingId;
      }

      id = R.id.permission_second_quit_btn;
      X5Button permissionSecondQuitBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionSecondQuitBtn == null) {
        break missingId;
      }

      id = R.id.permission_second_setting_btn;
      X5Button permissionSecondSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionSecondSettingBtn == null) {
        break missingId;
      }

      id = R.id.permission_second_title_tv;
      X5TextView permissionSecondTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionSecondTitleTv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a RelativeLayout or this cast
      // throws a ClassCastException.
      return new X5UserPermissionLayoutSecondBinding((RelativeLayout) rootView,
          permissionSecondBtnLayout, permissionSecondConfirmBtn, permissionSecondContentTv,
          permissionSecondQuitBtn, permissionSecondSettingBtn, permissionSecondTitleTv);
    }
    // id still holds the identifier whose lookup failed, so the message gives that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
