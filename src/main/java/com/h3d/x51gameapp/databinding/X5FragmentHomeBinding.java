/*
 * Binds the x5_fragment_home layout: a FrameLayout root holding a drawer, a view pager, a title
 * row with a tab strip and two image buttons, and an included bottom bar. inflate inflates without
 * attaching, optionally adds the root to parent, and then calls bind. bind checks each required id
 * in turn, throwing as soon as one is missing. The bottom bar is exposed as its own
 * X5BottomViewBinding instead of a raw View.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.ui.view.pager_slid_tab_strip.X5PagerSlidingTabStrip;
import com.h3d.x51gameapp.ui.view.home.account.X5HomeDrawerLayout;
import com.tencent.qqxwandroid.R;

public final class X5FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final X5BottomViewBinding homeBottomBar;

  @NonNull
  public final X5HomeDrawerLayout homeDrawer;

  @NonNull
  public final X5HViewPager homePager;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final X5PagerSlidingTabStrip homeTitleIndicator;

  @NonNull
  public final ImageView homeTitleSearch;

  @NonNull
  public final ImageView homeTitleSwitch;

  private X5FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull X5BottomViewBinding homeBottomBar, @NonNull X5HomeDrawerLayout homeDrawer,
      @NonNull X5HViewPager homePager, @NonNull RelativeLayout homeTitle,
      @NonNull X5PagerSlidingTabStrip homeTitleIndicator, @NonNull ImageView homeTitleSearch,
      @NonNull ImageView homeTitleSwitch) {
    this.rootView = rootView;
    this.homeBottomBar = homeBottomBar;
    this.homeDrawer = homeDrawer;
    this.homePager = homePager;
    this.homeTitle = homeTitle;
    this.homeTitleIndicator = homeTitleIndicator;
    this.homeTitleSearch = homeTitleSearch;
    this.homeTitleSwitch = homeTitleSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x5_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup breaks out, the code after the block knows
    // which view was absent.
    missingId: {
      id = R.id.home_bottom_bar;
      View homeBottomBar = rootView.findViewById(id);
      if (homeBottomBar == null) {
        break missingId;
      }
      // Wraps the found bottom-bar view in its own binding, so callers reach the bar's children
      // through homeBottomBar.
      X5BottomViewBinding binding_homeBottomBar = X5BottomViewBinding.bind(homeBottomBar);

      id = R.id.home_drawer;
      X5HomeDrawerLayout homeDrawer = rootView.findViewById(id);
      if (homeDrawer == null) {
        break missingId;
      }

      id = R.id.home_pager;
      X5HViewPager homePager = rootView.findViewById(id);
      if (homePager == null) {
        break missingId;
      }

      id = R.id.home_title;
      RelativeLayout homeTitle = rootView.findViewById(id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.home_title_indicator;
      X5PagerSlidingTabStrip homeTitleIndicator = rootView.findViewById(id);
      if (homeTitleIndicator == null) {
        break missingId;
      }

      id = R.id.home_title_search;
      ImageView homeTitleSearch = rootView.findViewById(id);
      if (homeTitleSearch == null) {
        break missingId;
      }

      id = R.id.home_title_switch;
      ImageView homeTitleSwitch = rootView.findViewById(id);
      if (homeTitleSwitch == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here and throws ClassCastException if the layout root is
      // another type.
      return new X5FragmentHomeBinding((FrameLayout) rootView, binding_homeBottomBar, homeDrawer,
          homePager, homeTitle, homeTitleIndicator, homeTitleSearch, homeTitleSwitch);
    }
    // Reports the missing view by its resource name, taken from the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
