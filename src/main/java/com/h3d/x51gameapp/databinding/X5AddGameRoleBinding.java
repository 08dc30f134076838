/*
 * Binds the x5_add_game_role layout, a LinearLayout root with a game icon and two text views.
 * inflate creates the tree and calls bind. bind looks up three children by id and throws a
 * NullPointerException naming the first absent one; the fourth field, llAddGameRoleParent, is not
 * looked up but taken from the root. The result exposes the root twice, through getRoot and
 * through that field.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5AddGameRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGameHeadIcon;

  @NonNull
  public final LinearLayout llAddGameRoleParent;

  @NonNull
  public final X5TextView tvAddRole;

  @NonNull
  public final X5TextView tvPleaseAddRole;

  /**
   * Private, so all five references come from bind.
   */
  private X5AddGameRoleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGameHeadIcon,
      @NonNull LinearLayout llAddGameRoleParent, @NonNull X5TextView tvAddRole,
      @NonNull X5TextView tvPleaseAddRole) {
    this.rootView = rootView;
    this.ivGameHeadIcon = ivGameHeadIcon;
    this.llAddGameRoleParent = llAddGameRoleParent;
    this.tvAddRole = tvAddRole;
    this.tvPleaseAddRole = tvPleaseAddRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5AddGameRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5AddGameRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.x5_add_game_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5AddGameRoleBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id that was not found.
    int id;
    // findChildViewById searches only beneath rootView, so the root cannot be found by its own id.
    // That is why llAddGameRoleParent is assigned from rootView directly instead of being looked
    // up.
    missingId: {
      id = R.id.iv_game_head_icon;
      ImageView ivGameHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameHeadIcon == null) {
        break missingId;
      }

      // The root layout itself is the parent container.
      LinearLayout llAddGameRoleParent = (LinearLayout) rootView;

      // tv_add_role is checked before tv_please_add_role, so when both are missing the message
      // names tv_add_role.
      id = R.id.tv_add_role;
      X5TextView tvAddRole = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRole == null) {
        break missingId;
      }

      id = R.id.tv_please_add_role;
      X5TextView tvPleaseAddRole = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseAddRole == null) {
        break missingId;
      }

      // llAddGameRoleParent and the first argument are the same object, so getRoot() ==
      // llAddGameRoleParent. A non-LinearLayout root has already failed with ClassCastException at
      // the earlier cast, after the icon lookup succeeded.
      return new X5AddGameRoleBinding((LinearLayout) rootView, ivGameHeadIcon, llAddGameRoleParent,
          tvAddRole, tvPleaseAddRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
