/*
 * Builds a holder of typed references to the views of the discover_layout resource. Either inflate
 * overload inflates that layout and hands the new root to bind. bind finds each required view
 * under the root and throws a NullPointerException naming the first id it cannot find. The
 * constructor is private, so every instance comes from bind with all fields set once.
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

public final class DiscoverLayoutBinding implements ViewBinding {
  /**
   * This is the same object as rlDiscoverContainer; it is kept separately so that getRoot can
   * return it.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final X5HViewPager discoverViewPager;

  @NonNull
  public final X5PagerSlidingTabStrip discoverViewpaperTabs;

  @NonNull
  public final X5HRelativeLayout rlDiscoverContainer;

  @NonNull
  public final RelativeLayout rlDiscoverViewpaperContainer;

  @NonNull
  public final RelativeLayout rlDiscoverViewpaperTabs;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final View yinyingLine;

  private DiscoverLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull X5HViewPager discoverViewPager, @NonNull X5PagerSlidingTabStrip discoverViewpaperTabs,
      @NonNull X5HRelativeLayout rlDiscoverContainer,
      @NonNull RelativeLayout rlDiscoverViewpaperContainer,
      @NonNull RelativeLayout rlDiscoverViewpaperTabs, @NonNull TitleBar titlebar,
      @NonNull View yinyingLine) {
    this.rootView = rootView;
    this.discoverViewPager = discoverViewPager;
    this.discoverViewpaperTabs = discoverViewpaperTabs;
    this.rlDiscoverContainer = rlDiscoverContainer;
    this.rlDiscoverViewpaperContainer = rlDiscoverViewpaperContainer;
    this.rlDiscoverViewpaperTabs = rlDiscoverViewpaperTabs;
    this.titlebar = titlebar;
    this.yinyingLine = yinyingLine;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached, so the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and inflate returns
    // the layout root rather than the parent. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.discover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.discover_viewPager;
      // findViewById checks the root itself and then its descendants, so a view with this id
      // anywhere in the tree passes.
      X5HViewPager discoverViewPager = rootView.findViewById(id);
      if (discoverViewPager == null) {
        break missingId;
      }

      id = R.id.discover_viewpaper_tabs;
      X5PagerSlidingTabStrip discoverViewpaperTabs = rootView.findViewById(id);
      if (discoverViewpaperTabs == null) {
        break missingId;
      }

      // The root view is itself the container, so no lookup is needed. The cast throws
      // ClassCastException if the layout root is not an X5HRelativeLayout.
      X5HRelativeLayout rlDiscoverContainer = (X5HRelativeLayout) rootView;

      id = R.id.rl_discover_viewpaper_container;
      RelativeLayout rlDiscoverViewpaperContainer = rootView.findViewById(id);
      if (rlDiscoverViewpaperContainer == null) {
        break missingId;
      }

      id = R.id.rl_discover_viewpaper_tabs;
      RelativeLayout rlDiscoverViewpaperTabs = rootView.findViewById(id);
      if (rlDiscoverViewpaperTabs == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.yinying_line;
      View yinyingLine = rootView.findViewById(id);
      if (yinyingLine == null) {
        break missingId;
      }

      return new DiscoverLayoutBinding((X5HRelativeLayout) rootView, discoverViewPager,
          discoverViewpaperTabs, rlDiscoverContainer, rlDiscoverViewpaperContainer,
          rlDiscoverViewpaperTabs, titlebar, yinyingLine);
    }
    // Reached only through a break, and lookups stop at the first missing view. For example, if
    // discover_viewpaper_tabs is absent, the pager check has passed, id holds that tab id, and the
    // message ends with its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
