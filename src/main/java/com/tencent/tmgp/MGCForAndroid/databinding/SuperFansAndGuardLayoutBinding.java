/*
 * Binds the views of the super_fans_and_guard_layout resource to typed final fields so callers can
 * reach them without doing their own lookups. Both inflate overloads end in bind. bind casts the
 * root, looks up each required child by id in a fixed order, and builds an instance only once
 * every lookup has succeeded. A missing child stops the search at the first gap and raises a
 * NullPointerException naming that id's resource. After construction nothing is reassigned, and
 * getRoot returns the same root view that bind received.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.view.pager_slid_tab_strip.X5PagerSlidingTabStrip;
import com.h3d.qqx5.ui.control.TitleBar;
import com.h3d.qqx5.ui.view.NoScrollViewPager;
import com.tencent.tmgp.MGCForAndroid.R;

public final class SuperFansAndGuardLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final X5HRelativeLayout rlRootSuperFansAndGuardLayout;

  @NonNull
  public final RelativeLayout rlSuperFanAndGuardTop;

  @NonNull
  public final RelativeLayout rlSuperFansAndGuardViewpaperTabs;

  @NonNull
  public final RelativeLayout rlSuperFansBang;

  @NonNull
  public final View superFanAndGuardYinyingLine;

  @NonNull
  public final NoScrollViewPager superFansAndGuardViewPager;

  @NonNull
  public final X5PagerSlidingTabStrip superFansAndGuardViewpaperTabs;

  @NonNull
  public final TitleBar titlebar;

  private SuperFansAndGuardLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull X5HRelativeLayout rlRootSuperFansAndGuardLayout,
      @NonNull RelativeLayout rlSuperFanAndGuardTop,
      @NonNull RelativeLayout rlSuperFansAndGuardViewpaperTabs,
      @NonNull RelativeLayout rlSuperFansBang, @NonNull View superFanAndGuardYinyingLine,
      @NonNull NoScrollViewPager superFansAndGuardViewPager,
      @NonNull X5PagerSlidingTabStrip superFansAndGuardViewpaperTabs, @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.rlRootSuperFansAndGuardLayout = rlRootSuperFansAndGuardLayout;
    this.rlSuperFanAndGuardTop = rlSuperFanAndGuardTop;
    this.rlSuperFansAndGuardViewpaperTabs = rlSuperFansAndGuardViewpaperTabs;
    this.rlSuperFansBang = rlSuperFansBang;
    this.superFanAndGuardYinyingLine = superFanAndGuardYinyingLine;
    this.superFansAndGuardViewPager = superFansAndGuardViewPager;
    this.superFansAndGuardViewpaperTabs = superFansAndGuardViewpaperTabs;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperFansAndGuardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to resolve
    // against and the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperFansAndGuardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attachToRoot false so the inflater can create layout params
    // that fit that parent. Attaching is done separately below because inflate with attachToRoot
    // true would return the parent, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.super_fans_and_guard_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperFansAndGuardLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root of another type therefore fails with
    // ClassCastException rather than the missing-id error.
    X5HRelativeLayout rlRootSuperFansAndGuardLayout = (X5HRelativeLayout) rootView;

    int id;
    // Each step overwrites id before its lookup, so a break leaves id holding the first id not
    // found, in the order tried here. For example, if every view exists except the title bar, the
    // message names titlebar.
    missingId: {
      id = R.id.rl_super_fan_and_guard_top;
      RelativeLayout rlSuperFanAndGuardTop = rootView.findViewById(id);
      if (rlSuperFanAndGuardTop == null) {
        break missingId;
      }

      id = R.id.rl_super_fans_and_guard_viewpaper_tabs;
      RelativeLayout rlSuperFansAndGuardViewpaperTabs = rootView.findViewById(id);
      if (rlSuperFansAndGuardViewpaperTabs == null) {
        break missingId;
      }

      id = R.id.rl_super_fans_bang;
      RelativeLayout rlSuperFansBang = rootView.findViewById(id);
      if (rlSuperFansBang == null) {
        break missingId;
      }

      id = R.id.super_fan_and_guard_yinying_line;
      View superFanAndGuardYinyingLine = rootView.findViewById(id);
      if (superFanAndGuardYinyingLine == null) {
        break missingId;
      }

      id = R.id.super_fans_and_guard_viewPager;
      NoScrollViewPager superFansAndGuardViewPager = rootView.findViewById(id);
      if (superFansAndGuardViewPager == null) {
        break missingId;
      }

      id = R.id.super_fans_and_guard_viewpaper_tabs;
      X5PagerSlidingTabStrip superFansAndGuardViewpaperTabs = rootView.findViewById(id);
      if (superFansAndGuardViewpaperTabs == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      return new SuperFansAndGuardLayoutBinding((X5HRelativeLayout) rootView,
          rlRootSuperFansAndGuardLayout, rlSuperFanAndGuardTop, rlSuperFansAndGuardViewpaperTabs,
          rlSuperFansBang, superFanAndGuardYinyingLine, superFansAndGuardViewPager,
          superFansAndGuardViewpaperTabs, titlebar);
    }
    // Converts the numeric id into its resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
