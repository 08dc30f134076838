/*
 * Binds one role row from the x5_role_select_item layout: a LinearLayout root with a content
 * frame, a selector image, a sex image and a zone text view. The inflate overloads inflate the row
 * and pass its root to bind. bind looks up the four children by ID in a fixed order and builds the
 * binding. It throws a NullPointerException naming the first ID that is missing.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

/**
 * Each instance wraps one inflated row, so every row inflated gets its own binding with its own
 * view references.
 */
public final class X5RoleSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemRoleContent;

  @NonNull
  public final ImageView itemRoleSelector;

  @NonNull
  public final ImageView itemRoleSex;

  @NonNull
  public final X5TextView itemRoleZone;

  private X5RoleSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemRoleContent, @NonNull ImageView itemRoleSelector,
      @NonNull ImageView itemRoleSex, @NonNull X5TextView itemRoleZone) {
    this.rootView = rootView;
    this.itemRoleContent = itemRoleContent;
    this.itemRoleSelector = itemRoleSelector;
    this.itemRoleSex = itemRoleSex;
    this.itemRoleZone = itemRoleZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5RoleSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5RoleSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a non-null parent with attachToParent false yields a detached row that still gets
    // its layout params from that parent.
    View root = inflater.inflate(R.layout.x5_role_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5RoleSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, so the first missing view, not the last, is the one
    // reported.
    missingId: {
      id = R.id.item_role_content;
      FrameLayout itemRoleContent = ViewBindings.findChildViewById(rootView, id);
      if (itemRoleContent == null) {
        break missingId;
      }

      id = R.id.item_role_selector;
      ImageView itemRoleSelector = ViewBindings.findChildViewById(rootView, id);
      if (itemRoleSelector == null) {
        break missingId;
      }

      id = R.id.item_role_sex;
      ImageView itemRoleSex = ViewBindings.findChildViewById(rootView, id);
      if (itemRoleSex == null) {
        break missingId;
      }

      // The last lookup; only after it succeeds does the code reach the constructor call.
      id = R.id.item_role_zone;
      X5TextView itemRoleZone = ViewBindings.findChildViewById(rootView, id);
      if (itemRoleZone == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the row's root is some other type.
      return new X5RoleSelectItemBinding((LinearLayout) rootView, itemRoleContent, itemRoleSelector,
          itemRoleSex, itemRoleZone);
    }
    // Only a break reaches this line, with id still set to the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
