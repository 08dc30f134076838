/*
 * Binds the views of the yearfestival_layout resource to typed fields, so callers reach its tab
 * strip, title bar, view pager and line view without doing their own lookups. Callers either use
 * one of the inflate methods, which inflate the layout and pass its root to bind, or hand an
 * already inflated root straight to bind. bind throws if any required child is absent. Otherwise
 * the returned object holds fixed references to every view, and getRoot returns the root.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.view.pager_slid_tab_strip.X5PagerSlidingTabStrip;
import com.h3d.qqx5.ui.control.TitleBar;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.tencent.tmgp.MGCForAndroid.R;

public final class YearfestivalLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final X5HRelativeLayout rlContainer;

  @NonNull
  public final X5PagerSlidingTabStrip rlYearfestivalTabs;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final X5HViewPager vpYearfestivalContainer;

  @NonNull
  public final View yinyingLine;

  private YearfestivalLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull X5HRelativeLayout rlContainer, @NonNull X5PagerSlidingTabStrip rlYearfestivalTabs,
      @NonNull TitleBar titlebar, @NonNull X5HViewPager vpYearfestivalContainer,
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
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearfestivalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params of the root are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearfestivalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the root afterwards means bind always receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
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
      // an X5HRelativeLayout fails here with a ClassCastException.
      X5HRelativeLayout rlContainer = (X5HRelativeLayout) rootView;

      id = R.id.rl_yearfestival_tabs;
      X5PagerSlidingTabStrip rlYearfestivalTabs = rootView.findViewById(id);
      if (rlYearfestivalTabs == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.vp_yearfestival_container;
      X5HViewPager vpYearfestivalContainer = rootView.findViewById(id);
      if (vpYearfestivalContainer == null) {
        break missingId;
      }

      id = R.id.yinying_line;
      View yinyingLine = rootView.findViewById(id);
      if (yinyingLine == null) {
        break missingId;
      }

      // The cast repeats the one made for rlContainer, so it cannot fail here.
      return new YearfestivalLayoutBinding((X5HRelativeLayout) rootView, rlContainer,
          rlYearfestivalTabs, titlebar, vpYearfestivalContainer, yinyingLine);
    }
    // id still holds the ID of the lookup that failed. For example, a missing titlebar breaks out
    // after id was set to R.id.titlebar, so that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
