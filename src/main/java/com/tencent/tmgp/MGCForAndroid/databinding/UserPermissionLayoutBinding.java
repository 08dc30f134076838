/*
 * Binds the user_permission_layout view tree, whose root is a RelativeLayout, to four child views:
 * a RelativeLayout, a Button and two TextViews. inflate builds the tree and passes its root to
 * bind, which finds each child by id and throws on the first one missing.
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

public final class UserPermissionLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, cast to RelativeLayout.
   */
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

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private UserPermissionLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static UserPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout parameters; returning the layout's own root
    // requires attachToRoot to be false.
    View root = inflater.inflate(R.layout.user_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPermissionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to the failing id; e.g. a layout without
    // permission_confirm_btn yields "Missing required view with ID: " followed by that id's
    // resource name.
    missingId: {
      id = R.id.permission_btn_layout;
      RelativeLayout permissionBtnLayout = rootView.findViewById(id);
      if (permissionBtnLayout == null) {
        break missingId;
      }

      id = R.id.permission_confirm_btn;
      Button permissionConfirmBtn = rootView.findViewById(id);
      if (permissionConfirmBtn == null) {
        break missingId;
      }

      id = R.id.permission_content_tv;
      TextView permissionContentTv = rootView.findViewById(id);
      if (permissionContentTv == null) {
        break missingId;
      }

      id = R.id.permission_title_tv;
      TextView permissionTitleTv = rootView.findViewById(id);
      if (permissionTitleTv == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a root of the
      // wrong type could raise ClassCastException.
      return new UserPermissionLayoutBinding((RelativeLayout) rootView, permissionBtnLayout,
          permissionConfirmBtn, permissionContentTv, permissionTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
