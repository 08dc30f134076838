/*
 * Binds the user_policy_dialog_layout tree, a RelativeLayout root holding three views whose types
 * come from the com.tencent.gcloud.msdk.core.policy package. inflate builds the tree and passes
 * its root to bind, which finds the three views by id and stores them, or throws naming the first
 * id that is missing.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.gcloud.msdk.core.policy.UserPermissionLayout;
import com.tencent.gcloud.msdk.core.policy.UserPermissionLayoutSecond;
import com.tencent.gcloud.msdk.core.policy.UserPolicyLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class UserPolicyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as UserPermissionLayout, so bind fails with ClassCastException if the view with this id
   * is of another class.
   */
  @NonNull
  public final UserPermissionLayout x5PerimissionLayout;

  @NonNull
  public final UserPermissionLayoutSecond x5PerimissionLayoutSecond;

  @NonNull
  public final UserPolicyLayout x5PolicyLayout;

  /**
   * Private; reached only from bind once all three views were found.
   */
  private UserPolicyDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull UserPermissionLayout x5PerimissionLayout,
      @NonNull UserPermissionLayoutSecond x5PerimissionLayoutSecond,
      @NonNull UserPolicyLayout x5PolicyLayout) {
    this.rootView = rootView;
    this.x5PerimissionLayout = x5PerimissionLayout;
    this.x5PerimissionLayoutSecond = x5PerimissionLayoutSecond;
    this.x5PolicyLayout = x5PolicyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPolicyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPolicyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.user_policy_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPolicyDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order x5_perimission_layout, x5_perimission_layout_second, x5_policy_layout;
    // id keeps the one being checked, so the exception names the first one missing.
    missingId: {
      id = R.id.x5_perimission_layout;
      UserPermissionLayout x5PerimissionLayout = rootView.findViewById(id);
      if (x5PerimissionLayout == null) {
        break missingId;
      }

      id = R.id.x5_perimission_layout_second;
      UserPermissionLayoutSecond x5PerimissionLayoutSecond = rootView.findViewById(id);
      if (x5PerimissionLayoutSecond == null) {
        break missingId;
      }

      id = R.id.x5_policy_layout;
      UserPolicyLayout x5PolicyLayout = rootView.findViewById(id);
      if (x5PolicyLayout == null) {
        break missingId;
      }

      return new UserPolicyDialogLayoutBinding((RelativeLayout) rootView, x5PerimissionLayout,
          x5PerimissionLayoutSecond, x5PolicyLayout);
    }
    // getResourceName converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
