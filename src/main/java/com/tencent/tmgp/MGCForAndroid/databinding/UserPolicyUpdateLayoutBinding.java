/*
 * Binds the user_policy_update_layout resource to a holder with typed references to its title
 * text, content text, confirm button and the layout around that button. inflate creates the view
 * tree and passes its root to bind, which resolves the four ids one after another. bind builds the
 * holder only when all four are present; otherwise it throws a NullPointerException naming the
 * first absent id.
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

public final class UserPolicyUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout permissionBtnLayout;

  @NonNull
  public final Button permissionConfirmBtn;

  @NonNull
  public final TextView permissionContentTv;

  @NonNull
  public final TextView permissionTitleTv;

  private UserPolicyUpdateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout permissionBtnLayout, @NonNull Button permissionConfirmBtn,
      @NonNull TextView permissionContentTv, @NonNull TextView permissionTitleTv) {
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
  public static UserPolicyUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPolicyUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_policy_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPolicyUpdateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null. If both permission_btn_layout and
    // permission_title_tv are absent, the message names only permission_btn_layout.
    missingId: {
      id = R.id.permission_btn_layout;
      RelativeLayout permissionBtnLayout = (RelativeLayout) rootView.findViewById(id);
      if (permissionBtnLayout == null) {
        break missingId;
      }

      id = R.id.permission_confirm_btn;
      // findViewById searches the root and its descendants. A view found under this id that is not
      // a Button fails the cast with ClassCastException rather than being reported as missing.
      Button permissionConfirmBtn = (Button) rootView.findViewById(id);
      if (permissionConfirmBtn == null) {
        break missingId;
      }

      id = R.id.permission_content_tv;
      TextView permissionContentTv = (TextView) rootView.findViewById(id);
      if (permissionContentTv == null) {
        break missingId;
      }

      id = R.id.permission_title_tv;
      TextView permissionTitleTv = (TextView) rootView.findViewById(id);
      if (permissionTitleTv == null) {
        break missingId;
      }

      return new UserPolicyUpdateLayoutBinding((RelativeLayout) rootView, permissionBtnLayout,
          permissionConfirmBtn, permissionContentTv, permissionTitleTv);
    }
    // getResourceName expands the saved id to its package:type/entry name, so the message ends in
    // :id/permission_confirm_btn when that button is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
