/*
 * Gives typed access to the views of the fragment_custom_hall_layout layout. The inflate overloads
 * build the tree and pass its root to bind. bind fetches the tab strip, number-getter view,
 * container, title bar and view pager by id, and only then calls the private constructor. The root
 * doubles as the public rlCustomHall field. A missing view ends binding with a
 * NullPointerException that names the view's id.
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
import com.h3d.qqx5.ui.view.custom_hall.CustomHallNumberGetterView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FragmentCustomHallLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final X5PagerSlidingTabStrip pstsCustomHallViewpaperTabs;

  @NonNull
  public final CustomHallNumberGetterView qingvNumberGetter;

  /**
   * Holds the same object as the private root, since bind fills it by casting rootView and not by
   * a lookup.
   */
  @NonNull
  public final X5HRelativeLayout rlCustomHall;

  @NonNull
  public final RelativeLayout rlCustomHallContainer;

  @NonNull
  public final TitleBar tbCustomHallTitle;

  @NonNull
  public final X5HViewPager vpCustomHallPagerContent;

  /**
   * Private, so only bind can build a binding, and only after all five lookups have succeeded.
   */
  private FragmentCustomHallLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull X5PagerSlidingTabStrip pstsCustomHallViewpaperTabs,
      @NonNull CustomHallNumberGetterView qingvNumberGetter,
      @NonNull X5HRelativeLayout rlCustomHall,
      @NonNull RelativeLayout rlCustomHallContainer, @NonNull TitleBar tbCustomHallTitle,
      @NonNull X5HViewPager vpCustomHallPagerContent) {
    this.rootView = rootView;
    this.pstsCustomHallViewpaperTabs = pstsCustomHallViewpaperTabs;
    this.qingvNumberGetter = qingvNumberGetter;
    this.rlCustomHall = rlCustomHall;
    this.rlCustomHallContainer = rlCustomHallContainer;
    this.tbCustomHallTitle = tbCustomHallTitle;
    this.vpCustomHallPagerContent = vpCustomHallPagerContent;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without layout params derived from a
   * container.
   */
  @NonNull
  public static FragmentCustomHallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentCustomHallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root that bind expects, while a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_custom_hall_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first failure, so at most one id is reported per
   * call.
   */
  @NonNull
  public static FragmentCustomHallLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.psts_custom_hall_viewpaper_tabs;
      X5PagerSlidingTabStrip pstsCustomHallViewpaperTabs = rootView.findViewById(id);
      if (pstsCustomHallViewpaperTabs == null) {
        break missingId;
      }

      id = R.id.qingv_number_getter;
      CustomHallNumberGetterView qingvNumberGetter = rootView.findViewById(id);
      if (qingvNumberGetter == null) {
        break missingId;
      }

      // The cast sits between lookups, so the order of failures matters. If
      // psts_custom_hall_viewpaper_tabs is missing, a NullPointerException is thrown before the
      // cast runs. If those first two views exist but the root has another type,
      // ClassCastException is thrown even when rl_custom_hall_container is also absent.
      X5HRelativeLayout rlCustomHall = (X5HRelativeLayout) rootView;

      id = R.id.rl_custom_hall_container;
      RelativeLayout rlCustomHallContainer = rootView.findViewById(id);
      if (rlCustomHallContainer == null) {
        break missingId;
      }

      id = R.id.tb_custom_hall_title;
      TitleBar tbCustomHallTitle = rootView.findViewById(id);
      if (tbCustomHallTitle == null) {
        break missingId;
      }

      id = R.id.vp_custom_hall_pager_content;
      X5HViewPager vpCustomHallPagerContent = rootView.findViewById(id);
      if (vpCustomHallPagerContent == null) {
        break missingId;
      }

      // The second cast returns the same instance as rlCustomHall, so this field and getRoot share
      // one view.
      return new FragmentCustomHallLayoutBinding((X5HRelativeLayout) rootView,
          pstsCustomHallViewpaperTabs, qingvNumberGetter, rlCustomHall, rlCustomHallContainer,
          tbCustomHallTitle, vpCustomHallPagerContent);
    }
    // id still holds the lookup that failed, because every assignment comes before its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
