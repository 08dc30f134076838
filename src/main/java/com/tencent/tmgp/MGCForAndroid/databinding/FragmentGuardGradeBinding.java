/*
 * Gives typed access to the views of the fragment_guard_grade layout: a view pager, its tab strip,
 * two relative-layout holders and a title bar. The inflate overloads build the tree and pass the
 * root to bind. bind resolves the views by id and only then calls the private constructor. The
 * root doubles as the public rlMain field. A missing view ends binding with a NullPointerException
 * naming its id.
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
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FragmentGuardGradeBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final X5HViewPager hvViewPager;

  /**
   * Same instance as the private root, since bind fills it by casting rootView rather than by a
   * lookup.
   */
  @NonNull
  public final X5HRelativeLayout rlMain;

  /**
   * This field and rlViewpaperTabs share a type but come from different ids, so the pairing of id
   * and field in bind decides which view each one holds.
   */
  @NonNull
  public final RelativeLayout rlViewpaperContainer;

  @NonNull
  public final RelativeLayout rlViewpaperTabs;

  @NonNull
  public final TitleBar titleBarGuard;

  @NonNull
  public final X5PagerSlidingTabStrip viewpaperTabs;

  /**
   * Private, so only bind can create an instance, after all five lookups succeed.
   */
  private FragmentGuardGradeBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull X5HViewPager hvViewPager, @NonNull X5HRelativeLayout rlMain,
      @NonNull RelativeLayout rlViewpaperContainer, @NonNull RelativeLayout rlViewpaperTabs,
      @NonNull TitleBar titleBarGuard, @NonNull X5PagerSlidingTabStrip viewpaperTabs) {
    this.rootView = rootView;
    this.hvViewPager = hvViewPager;
    this.rlMain = rlMain;
    this.rlViewpaperContainer = rlViewpaperContainer;
    this.rlViewpaperTabs = rlViewpaperTabs;
    this.titleBarGuard = titleBarGuard;
    this.viewpaperTabs = viewpaperTabs;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no layout params from a
   * container.
   */
  @NonNull
  public static FragmentGuardGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static FragmentGuardGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root that bind needs, and a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_guard_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing view, so at most one id is reported per call.
   */
  @NonNull
  public static FragmentGuardGradeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.hv_viewPager;
      X5HViewPager hvViewPager = rootView.findViewById(id);
      if (hvViewPager == null) {
        break missingId;
      }

      // This cast cannot break to the error path. If hv_viewPager is present but the root is not
      // an X5HRelativeLayout, ClassCastException is thrown even when later views are also missing.
      X5HRelativeLayout rlMain = (X5HRelativeLayout) rootView;

      id = R.id.rl_viewpaper_container;
      RelativeLayout rlViewpaperContainer = rootView.findViewById(id);
      if (rlViewpaperContainer == null) {
        break missingId;
      }

      id = R.id.rl_viewpaper_tabs;
      RelativeLayout rlViewpaperTabs = rootView.findViewById(id);
      if (rlViewpaperTabs == null) {
        break missingId;
      }

      id = R.id.titleBarGuard;
      TitleBar titleBarGuard = rootView.findViewById(id);
      if (titleBarGuard == null) {
        break missingId;
      }

      id = R.id.viewpaper_tabs;
      X5PagerSlidingTabStrip viewpaperTabs = rootView.findViewById(id);
      if (viewpaperTabs == null) {
        break missingId;
      }

      // The root is cast a second time, giving the same instance as rlMain.
      return new FragmentGuardGradeBinding((X5HRelativeLayout) rootView, hvViewPager, rlMain,
          rlViewpaperContainer, rlViewpaperTabs, titleBarGuard, viewpaperTabs);
    }
    // id still holds the failed lookup, and getResourceName turns it into its "package:id/name"
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
