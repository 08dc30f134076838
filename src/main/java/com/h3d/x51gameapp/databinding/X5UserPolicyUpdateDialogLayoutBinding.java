/*
 * Wraps the update dialog's RelativeLayout root and its single required child, an
 * X5UserPolicyUpdateLayout. inflate inflates the dialog layout and calls bind. bind returns the
 * binding if the child with id x5_update_layout exists and otherwise throws a NullPointerException
 * naming that id.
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

import com.h3d.x51gameapp.module.version_update.X5UserPolicyUpdateLayout;
import com.tencent.qqxwandroid.R;

public final class X5UserPolicyUpdateDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final X5UserPolicyUpdateLayout x5UpdateLayout;

  private X5UserPolicyUpdateDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull X5UserPolicyUpdateLayout x5UpdateLayout) {
    this.rootView = rootView;
    this.x5UpdateLayout = x5UpdateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5UserPolicyUpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5UserPolicyUpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns this layout's root, not parent, before bind; the
    // explicit addView below attaches it when asked.
    View root = inflater.inflate(R.layout.x5_user_policy_update_dialog_layout, parent, false);
    // parent must be non-null here; a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5UserPolicyUpdateDialogLayoutBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.x5_update_layout;
      X5UserPolicyUpdateLayout x5UpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (x5UpdateLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws a ClassCastException from
      // this cast.
      return new X5UserPolicyUpdateDialogLayoutBinding((RelativeLayout) rootView, x5UpdateLayout);
    }
    // With only one lookup, id here is always x5_update_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
