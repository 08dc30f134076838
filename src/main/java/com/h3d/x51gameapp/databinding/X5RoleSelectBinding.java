/*
 * Binds the x5_role_select layout: a title bar, tab strip, view pager, name and add text views,
 * and two images under an X5HRelativeLayout root. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up the seven children by ID in a fixed order and gives them to
 * the private constructor. It throws a NullPointerException naming the first missing ID, so a
 * binding that is returned never holds a null view.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51app.framework.ui.view.pager_slid_tab_strip.X5PagerSlidingTabStrip;
import com.tencent.qqxwandroid.R;

public final class X5RoleSelectBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final X5TextView roleAdd;

  @NonNull
  public final ImageView roleBaseline;

  @NonNull
  public final X5TextView roleName;

  /**
   * Pager of the role screen; it is held here without an adapter, and wiring it to roleTabs is
   * left to the caller.
   */
  @NonNull
  public final X5HViewPager rolePager;

  @NonNull
  public final ImageView roleSex;

  /**
   * Tab strip of the layout; this class only holds it and does not connect it to rolePager.
   */
  @NonNull
  public final X5PagerSlidingTabStrip roleTabs;

  @NonNull
  public final X5TitleBar roleTitle;

  private X5RoleSelectBinding(@NonNull X5HRelativeLayout rootView, @NonNull X5TextView roleAdd,
      @NonNull ImageView roleBaseline, @NonNull X5TextView roleName,
      @NonNull X5HViewPager rolePager, @NonNull ImageView roleSex,
      @NonNull X5PagerSlidingTabStrip roleTabs, @NonNull X5TitleBar roleTitle) {
    this.rootView = rootView;
    this.roleAdd = roleAdd;
    this.roleBaseline = roleBaseline;
    this.roleName = roleName;
    this.rolePager = rolePager;
    this.roleSex = roleSex;
    this.roleTabs = roleTabs;
    this.roleTitle = roleTitle;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5RoleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5RoleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the caller's attachToParent flag alone decides whether
    // addView is called.
    View root = inflater.inflate(R.layout.x5_role_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5RoleSelectBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups each assign id before searching, so a break leaves id at the view that failed;
    // for example, a missing role_pager after three found views makes the message name role_pager.
    missingId: {
      id = R.id.role_add;
      X5TextView roleAdd = ViewBindings.findChildViewById(rootView, id);
      if (roleAdd == null) {
        break missingId;
      }

      id = R.id.role_baseline;
      ImageView roleBaseline = ViewBindings.findChildViewById(rootView, id);
      if (roleBaseline == null) {
        break missingId;
      }

      id = R.id.role_name;
      X5TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.role_pager;
      X5HViewPager rolePager = ViewBindings.findChildViewById(rootView, id);
      if (rolePager == null) {
        break missingId;
      }

      id = R.id.role_sex;
      ImageView roleSex = ViewBindings.findChildViewById(rootView, id);
      if (roleSex == null) {
        break missingId;
      }

      id = R.id.role_tabs;
      X5PagerSlidingTabStrip roleTabs = ViewBindings.findChildViewById(rootView, id);
      if (roleTabs == null) {
        break missingId;
      }

      id = R.id.role_title;
      X5TitleBar roleTitle = ViewBindings.findChildViewById(rootView, id);
      if (roleTitle == null) {
        break missingId;
      }

      // The root must be an X5HRelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new X5RoleSelectBinding((X5HRelativeLayout) rootView, roleAdd, roleBaseline, roleName,
          rolePager, roleSex, roleTabs, roleTitle);
    }
    // Converts the numeric ID into its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
