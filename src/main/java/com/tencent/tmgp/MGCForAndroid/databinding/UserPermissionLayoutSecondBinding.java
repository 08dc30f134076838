/*
 * Binds the user_permission_layout_second view tree: a RelativeLayout root plus six children,
 * namely a RelativeLayout, three Buttons and two TextViews. inflate creates the tree from the
 * resource and passes its root to bind. bind checks the six ids in a fixed order and either
 * returns a binding holding all of them or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class UserPermissionLayoutSecondBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it, narrowing the ViewBinding
   * return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout permissionSecondBtnLayout;

  @NonNull
  public final Button permissionSecondConfirmBtn;

  @NonNull
  public final TextView permissionSecondContentTv;

  @NonNull
  public final Button permissionSecondQuitBtn;

  @NonNull
  public final Button permissionSecondSettingBtn;

  @NonNull
  public final TextView permissionSecondTitleTv;

  /**
   * Private; every field is assigned exactly once here from values that bind has checked.
   */
  private UserPermissionLayoutSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout permissionSecondBtnLayout,
      @NonNull Button permissionSecondConfirmBtn, @NonNull TextView permissionSecondContentTv,
      @NonNull Button permissionSecondQuitBtn, @NonNull Button permissionSecondSettingBtn,
      @NonNull TextView permissionSecondTitleTv) {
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
  public static UserPermissionLayoutSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPermissionLayoutSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_permission_layout_second, parent, false);
    // Passing true with a null parent reaches this addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPermissionLayoutSecondBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_layout, confirm, content, quit, setting, title; if both the quit and
    // setting buttons are missing, the quit id is reported because it is tried first.
    missingId: {
      id = R.id.permission_second_btn_layout;
      // A match of the wrong type throws ClassCastException on this assignment instead of taking
      // the missing-id path.
      RelativeLayout permissionSecondBtnLayout = rootView.findViewById(id);
      if (permissionSecondBtnLayout == null) {
        break missingId;
      }

      id = R.id.permission_second_confirm_btn;
      Button permissionSecondConfirmBtn = rootView.findViewById(id);
      if (permissionSecondConfirmBtn == null) {
        break missingId;
      }

      id = R.id.permission_second_content_tv;
      TextView permissionSecondContentTv = rootView.findViewById(id);
      if (permissionSecondContentTv == null) {
        break missingId;
      }

      id = R.id.permission_second_quit_btn;
      Button permissionSecondQuitBtn = rootView.findViewById(id);
      if (permissionSecondQuitBtn == null) {
        break missingId;
      }

      id = R.id.permission_second_setting_btn;
      Button permissionSecondSettingBtn = rootView.findViewById(id);
      if (permissionSecondSettingBtn == null) {
        break missingId;
      }

      id = R.id.permission_second_title_tv;
      TextView permissionSecondTitleTv = rootView.findViewById(id);
      if (permissionSecondTitleTv == null) {
        break missingId;
      }

      return new UserPermissionLayoutSecondBinding((RelativeLayout) rootView,
          permissionSecondBtnLayout, permissionSecondConfirmBtn, permissionSecondContentTv,
          permissionSecondQuitBtn, permissionSecondSettingBtn, permissionSecondTitleTv);
    }
    // Only a break reaches here, with id still naming the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
