/*
 * Binds R.layout.fragment_advancenicknamelist, exposing a view pager, two RelativeLayouts, a title
 * bar, a sliding tab strip and a plain view, all found by id, plus the root. inflate creates the
 * tree and hands the root to bind. bind checks six ids in a fixed order and builds the binding
 * only when all of them resolve. A missing id ends in a NullPointerException naming that resource.
 * A root of the wrong type ends in ClassCastException, but only after the first lookup has passed.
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

/**
 * Binds R.layout.fragment_advancenicknamelist. rlMain and getRoot() return the same
 * X5HRelativeLayout.
 */
public final class FragmentAdvancenicknamelistBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final X5HViewPager hvViewPager;

  @NonNull
  public final X5HRelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlViewpaperContainer;

  @NonNull
  public final RelativeLayout rlViewpaperTabs;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final X5PagerSlidingTabStrip viewpaperTabs;

  @NonNull
  public final View yinyingLine;

  /**
   * Private, so every instance comes from bind after all lookups succeed; rootView and rlMain
   * always arrive as the same object.
   */
  private FragmentAdvancenicknamelistBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull X5HViewPager hvViewPager, @NonNull X5HRelativeLayout rlMain,
      @NonNull RelativeLayout rlViewpaperContainer, @NonNull RelativeLayout rlViewpaperTabs,
      @NonNull TitleBar titlebar, @NonNull X5PagerSlidingTabStrip viewpaperTabs,
      @NonNull View yinyingLine) {
    this.rootView = rootView;
    this.hvViewPager = hvViewPager;
    this.rlMain = rlMain;
    this.rlViewpaperContainer = rlViewpaperContainer;
    this.rlViewpaperTabs = rlViewpaperTabs;
    this.titlebar = titlebar;
    this.viewpaperTabs = viewpaperTabs;
    this.yinyingLine = yinyingLine;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvancenicknamelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvancenicknamelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is returned so bind can cast it; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_advancenicknamelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvancenicknamelistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.hv_viewPager;
      X5HViewPager hvViewPager = rootView.findViewById(id);
      if (hvViewPager == null) {
        break missingId;
      }

      // Taken from the root rather than by id, and cast between the first and second lookups. If
      // hv_viewPager is missing, the missing-view exception wins; otherwise a root that is not an
      // X5HRelativeLayout fails here.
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

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.viewpaper_tabs;
      X5PagerSlidingTabStrip viewpaperTabs = rootView.findViewById(id);
      if (viewpaperTabs == null) {
        break missingId;
      }

      id = R.id.yinying_line;
      View yinyingLine = rootView.findViewById(id);
      if (yinyingLine == null) {
        break missingId;
      }

      // The root is cast again for the private field; the earlier cast for rlMain has already
      // shown that this cast succeeds.
      return new FragmentAdvancenicknamelistBinding((X5HRelativeLayout) rootView, hvViewPager, rlMain,
          rlViewpaperContainer, rlViewpaperTabs, titlebar, viewpaperTabs, yinyingLine);
    }
    // Example: with hv_viewPager and rl_viewpaper_container found but rl_viewpaper_tabs absent, id
    // holds R.id.rl_viewpaper_tabs and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
