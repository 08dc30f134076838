/*
 * Binds the user_policy_update_dialog_layout resource to a typed holder. inflate builds the view
 * tree from that layout and passes its root to bind, which finds the single x5_update_layout child
 * and wraps it together with the root. When the child cannot be found, bind throws a
 * NullPointerException naming the missing id instead of returning a holder with a null field.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.gcloud.msdk.core.policy.UserPolicyUpdateLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class UserPolicyUpdateDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserPolicyUpdateLayout x5UpdateLayout;

  private UserPolicyUpdateDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull UserPolicyUpdateLayout x5UpdateLayout) {
    this.rootView = rootView;
    this.x5UpdateLayout = x5UpdateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPolicyUpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPolicyUpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent is passed only so it can build fitting layout
    // parameters for the root, and attaching happens in the addView below. attachToParent true
    // with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.user_policy_update_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPolicyUpdateDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.x5_update_layout;
      UserPolicyUpdateLayout x5UpdateLayout = (UserPolicyUpdateLayout) rootView.findViewById(id);
      if (x5UpdateLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a RelativeLayout.
      return new UserPolicyUpdateDialogLayoutBinding((RelativeLayout) rootView, x5UpdateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
