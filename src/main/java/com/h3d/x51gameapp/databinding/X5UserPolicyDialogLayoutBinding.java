/*
 * Binds the policy dialog's RelativeLayout root to three child views typed as the custom classes
 * X5UserPermissionLayout, X5UserPermissionLayoutSecond and X5UserPolicyLayout. inflate inflates
 * the dialog layout and calls bind, which fetches the three children by id and returns a binding
 * only when all exist. Otherwise bind throws a NullPointerException with the resource name of the
 * first missing child.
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

import com.h3d.x51gameapp.module.version_update.X5UserPermissionLayout;
import com.h3d.x51gameapp.module.version_update.X5UserPermissionLayoutSecond;
import com.h3d.x51gameapp.module.version_update.X5UserPolicyLayout;
import com.tencent.qqxwandroid.R;

public final class X5UserPolicyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final X5UserPermissionLayout x5PerimissionLayout;

  @NonNull
  public final X5UserPermissionLayoutSecond x5PerimissionLayoutSecond;

  @NonNull
  public final X5UserPolicyLayout x5PolicyLayout;

  private X5UserPolicyDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull X5UserPermissionLayout x5PerimissionLayout,
      @NonNull X5UserPermissionLayoutSecond x5PerimissionLayoutSecond,
      @NonNull X5UserPolicyLayout x5PolicyLayout) {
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
  public static X5UserPolicyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot() wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5UserPolicyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the dialog's own root rather than parent; the
    // manual addView below attaches it.
    View root = inflater.inflate(R.layout.x5_user_policy_dialog_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5UserPolicyDialogLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.x5_perimission_layout;
      // The declared type drives a cast on the found view, so the layout must use this class for
      // that id or a ClassCastException results.
      X5UserPermissionLayout x5PerimissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (x5PerimissionLayout == null) {
        break missingId;
      }

      id = R.id.x5_perimission_layout_second;
      X5UserPermissionLayoutSecond x5PerimissionLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (x5PerimissionLayoutSecond == null) {
        break missingId;
      }

      id = R.id.x5_policy_layout;
      X5UserPolicyLayout x5PolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (x5PolicyLayout == null) {
        break missingId;
      }

      // Reached only when all three children exist; a root other than a RelativeLayout fails this
      // cast.
      return new X5UserPolicyDialogLayoutBinding((RelativeLayout) rootView, x5PerimissionLayout,
          x5PerimissionLayoutSecond, x5PolicyLayout);
    }
    // id holds the failed lookup, for example x5_policy_layout when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
