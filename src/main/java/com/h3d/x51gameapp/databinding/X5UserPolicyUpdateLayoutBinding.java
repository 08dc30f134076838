/*
 * Binds the policy update layout's RelativeLayout root to a button container, a confirm Button,
 * and content and title text views. inflate inflates the layout resource and hands the root to
 * bind. bind resolves each child by id and builds the binding only when all four are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5UserPolicyUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout permissionBtnLayout;

  /**
   * Typed as the platform Button, while the same id is bound as X5TextView in
   * X5UserPermissionLayoutBinding; each binding reads its own layout resource, so the two types
   * are independent.
   */
  @NonNull
  public final Button permissionConfirmBtn;

  @NonNull
  public final X5TextView permissionContentTv;

  @NonNull
  public final X5TextView permissionTitleTv;

  private X5UserPolicyUpdateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout permissionBtnLayout, @NonNull Button permissionConfirmBtn,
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
  public static X5UserPolicyUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5UserPolicyUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false keeps the returned view as this layout's root for bind, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.x5_user_policy_update_layout, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5UserPolicyUpdateLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookup order fixes the reported id: with permission_confirm_btn and permission_title_tv
      // both absent, the confirm button is named.
      id = R.id.permission_btn_layout;
      RelativeLayout permissionBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionBtnLayout == null) {
        break missingId;
      }

      id = R.id.permission_confirm_btn;
      Button permissionConfirmBtn = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all four children exist; the root must be a RelativeLayout for this
      // cast.
      return new X5UserPolicyUpdateLayoutBinding((RelativeLayout) rootView, permissionBtnLayout,
          permissionConfirmBtn, permissionContentTv, permissionTitleTv);
    }
    // id names the lookup that failed, converted to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
