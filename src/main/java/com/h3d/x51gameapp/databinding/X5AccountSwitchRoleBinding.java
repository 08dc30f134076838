/*
 * Holds typed references to the views of the x5_account_switch_role layout: a LinearLayout root
 * with three text views, two image views and two plain views. inflate builds the layout and hands
 * its root to bind. bind looks up each child by id and throws a NullPointerException naming the
 * first id it cannot find; otherwise it passes every view to the private constructor. Callers then
 * read the public fields and getRoot, and the binding keeps no other state.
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

public final class X5AccountSwitchRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final X5TextView itemRoleAlias;

  @NonNull
  public final View itemRoleBaseline;

  @NonNull
  public final View itemRoleBottomLine;

  @NonNull
  public final X5TextView itemRoleLevel;

  @NonNull
  public final X5TextView itemRoleZone;

  @NonNull
  public final ImageView ivCurrentRole;

  @NonNull
  public final ImageView ivItemRoleSelector;

  /**
   * Private, so bind is the only way to create a binding, and bind has already null-checked every
   * argument.
   */
  private X5AccountSwitchRoleBinding(@NonNull LinearLayout rootView,
      @NonNull X5TextView itemRoleAlias, @NonNull View itemRoleBaseline,
      @NonNull View itemRoleBottomLine, @NonNull X5TextView itemRoleLevel,
      @NonNull X5TextView itemRoleZone, @NonNull ImageView ivCurrentRole,
      @NonNull ImageView ivItemRoleSelector) {
    this.rootView = rootView;
    this.itemRoleAlias = itemRoleAlias;
    this.itemRoleBaseline = itemRoleBaseline;
    this.itemRoleBottomLine = itemRoleBottomLine;
    this.itemRoleLevel = itemRoleLevel;
    this.itemRoleZone = itemRoleZone;
    this.ivCurrentRole = ivCurrentRole;
    this.ivItemRoleSelector = ivItemRoleSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5AccountSwitchRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5AccountSwitchRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters are built for it; attaching happens
    // separately below. Passing attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.x5_account_switch_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5AccountSwitchRoleBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id that was not found.
    int id;
    // Each lookup below leaves this block at the first null, so only the first missing id in this
    // order is reported. If both item_role_level and item_role_zone were absent, the message would
    // name item_role_level.
    missingId: {
      id = R.id.item_role_alias;
      X5TextView itemRoleAlias = ViewBindings.findChildViewById(rootView, id);
      if (itemRoleAlias == null) {
        break missingId;
      }

      id = R.id.item_role_baseline;
      View itemRoleBaseline = ViewBindings.findChildViewById(rootView, id);
      if (itemRoleBaseline == null) {
        break missingId;
      }

      id = R.id.item_role_bottom_line;
      View itemRoleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (itemRoleBottomLine == null) {
        break missingId;
      }

      id = R.id.item_role_level;
      X5TextView itemRoleLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemRoleLevel == null) {
        break missingId;
      }

      id = R.id.item_role_zone;
      X5TextView itemRoleZone = ViewBindings.findChildViewById(rootView, id);
      if (itemRoleZone == null) {
        break missingId;
      }

      id = R.id.iv_current_role;
      ImageView ivCurrentRole = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentRole == null) {
        break missingId;
      }

      id = R.id.iv_item_role_selector;
      ImageView ivItemRoleSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRoleSelector == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new X5AccountSwitchRoleBinding((LinearLayout) rootView, itemRoleAlias,
          itemRoleBaseline, itemRoleBottomLine, itemRoleLevel, itemRoleZone, ivCurrentRole,
          ivItemRoleSelector);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
