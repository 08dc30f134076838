package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.HRelativeLayout;
import com.h3d.qqx5.ui.control.PagerSlidingTabStrip;
import com.h3d.qqx5.ui.control.TitleBar;
import com.h3d.qqx5.ui.view.HViewPager;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Typed references to the views of yearfestival_layout, all resolved once in bind.
 */
public final class YearfestivalLayoutBinding implements ViewBinding {
  @NonNull
  private final HRelativeLayout rootView;

  @NonNull
  public final HRelativeLayout rlContainer;

  @NonNull
  public final PagerSlidingTabStrip rlYearfestivalTabs;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final HViewPager vpYearfestivalContainer;

  @NonNull
  public final View yinyingLine;

  private YearfestivalLayoutBinding(@NonNull HRelativeLayout rootView,
      @NonNull HRelativeLayout rlContainer, @NonNull PagerSlidingTabStrip rlYearfestivalTabs,
      @NonNull TitleBar titlebar, @NonNull HViewPager vpYearfestivalContainer,
      @NonNull View yinyingLine) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.rlYearfestivalTabs = rlYearfestivalTabs;
    this.titlebar = titlebar;
    this.vpYearfestivalContainer = vpYearfestivalContainer;
    this.yinyingLine = yinyingLine;
  }

  @Override
  @NonNull
  public HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearfestivalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearfestivalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching is done
    // separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.yearfestival_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearfestivalLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The root doubles as rlContainer, so both fields hold the same view, and a root that is not
      // an HRelativeLayout fails here with a ClassCastException.
      HRelativeLayout rlContainer = (HRelativeLayout) rootView;

      id = R.id.rl_yearfestival_tabs;
      PagerSlidingTabStrip rlYearfestivalTabs = rootView.findViewById(id);
      if (rlYearfestivalTabs == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.vp_yearfestival_container;
      HViewPager vpYearfestivalContainer = rootView.findViewById(id);
      if (vpYearfestivalContainer == null) {
        break missingId;
      }

      id = R.id.yinying_line;
      View yinyingLine = rootView.findViewById(id);
      if (yinyingLine == null) {
        break missingId;
      }

      return new YearfestivalLayoutBinding((HRelativeLayout) rootView, rlContainer,
          rlYearfestivalTabs, titlebar, vpYearfestivalContainer, yinyingLine);
    }
    // Only reached by a break, so id still holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
