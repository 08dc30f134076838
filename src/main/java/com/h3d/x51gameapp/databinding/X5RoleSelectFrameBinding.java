/*
 * Binds the x5_role_select_frame layout, which is inflated straight into a parent the caller
 * supplies rather than under a root of its own. The only inflate overload attaches the layout's
 * children to that parent and then binds against the parent. bind finds an empty-state text view
 * and a RecyclerView by ID and throws a NullPointerException naming the first one it cannot find.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

/**
 * The root is typed as plain View and is never cast, so any container that holds the two children
 * can be bound.
 */
public final class X5RoleSelectFrameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final X5TextView roleSelectEmpty;

  @NonNull
  public final RecyclerView roleSelectList;

  private X5RoleSelectFrameBinding(@NonNull View rootView, @NonNull X5TextView roleSelectEmpty,
      @NonNull RecyclerView roleSelectList) {
    this.rootView = rootView;
    this.roleSelectEmpty = roleSelectEmpty;
    this.roleSelectList = roleSelectList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout is inflated into the parent and the
   * parent becomes the binding's root.
   */
  @NonNull
  public static X5RoleSelectFrameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the inflated content to
    // parent, so no addView call is needed.
    inflater.inflate(R.layout.x5_role_select_frame, parent);
    // Binds against parent, so getRoot returns the caller's container rather than a new view.
    return bind(parent);
  }

  @NonNull
  public static X5RoleSelectFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.role_select_empty;
      X5TextView roleSelectEmpty = ViewBindings.findChildViewById(rootView, id);
      if (roleSelectEmpty == null) {
        break missingId;
      }

      id = R.id.role_select_list;
      RecyclerView roleSelectList = ViewBindings.findChildViewById(rootView, id);
      if (roleSelectList == null) {
        break missingId;
      }

      // The two children are kept as found; which of them is shown is left to the caller.
      return new X5RoleSelectFrameBinding(rootView, roleSelectEmpty, roleSelectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
