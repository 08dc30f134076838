/*
 * Binds the ticket center layout: two containers, a pager with its tab strip, a title bar and the
 * yinying_line view. Callers inflate through inflate, which returns bind's result, or call bind on
 * an existing root. bind checks six IDs one after another and throws at the first missing one. It
 * wraps the found views only when all six are present.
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
 * Unlike some other bindings, no field here is an alias of the root; the root is reachable only
 * through getRoot.
 */
public final class FragmentTicketCenterBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTicketcenterViewpaperContainer;

  @NonNull
  public final RelativeLayout rlTicketcenterViewpaperTabs;

  @NonNull
  public final X5HViewPager ticketcenterViewPager;

  @NonNull
  public final X5PagerSlidingTabStrip ticketcenterViewpaperTabs;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final View yinyingLine;

  private FragmentTicketCenterBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull RelativeLayout rlTicketcenterViewpaperContainer,
      @NonNull RelativeLayout rlTicketcenterViewpaperTabs,
      @NonNull X5HViewPager ticketcenterViewPager,
      @NonNull X5PagerSlidingTabStrip ticketcenterViewpaperTabs, @NonNull TitleBar titlebar,
      @NonNull View yinyingLine) {
    this.rootView = rootView;
    this.rlTicketcenterViewpaperContainer = rlTicketcenterViewpaperContainer;
    this.rlTicketcenterViewpaperTabs = rlTicketcenterViewpaperTabs;
    this.ticketcenterViewPager = ticketcenterViewPager;
    this.ticketcenterViewpaperTabs = ticketcenterViewpaperTabs;
    this.titlebar = titlebar;
    this.yinyingLine = yinyingLine;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so root is always the inflated layout; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ticket_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it holds the ID that findViewById could not
    // find.
    missingId: {
      id = R.id.rl_ticketcenter_viewpaper_container;
      RelativeLayout rlTicketcenterViewpaperContainer = rootView.findViewById(id);
      if (rlTicketcenterViewpaperContainer == null) {
        break missingId;
      }

      id = R.id.rl_ticketcenter_viewpaper_tabs;
      RelativeLayout rlTicketcenterViewpaperTabs = rootView.findViewById(id);
      if (rlTicketcenterViewpaperTabs == null) {
        break missingId;
      }

      // The pager ID is ticketcenter_viewPager while the tab strip uses
      // ticketcenter_viewpaper_tabs; each lookup must match the layout's exact ID.
      id = R.id.ticketcenter_viewPager;
      X5HViewPager ticketcenterViewPager = rootView.findViewById(id);
      if (ticketcenterViewPager == null) {
        break missingId;
      }

      id = R.id.ticketcenter_viewpaper_tabs;
      X5PagerSlidingTabStrip ticketcenterViewpaperTabs = rootView.findViewById(id);
      if (ticketcenterViewpaperTabs == null) {
        break missingId;
      }

      // R.id.titlebar is a shared resource constant, so the same lookup also serves other layouts
      // that use this ID.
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

      // The root is cast only here, after all six lookups, so a root of another type fails with
      // ClassCastException only once every ID has been found.
      return new FragmentTicketCenterBinding((X5HRelativeLayout) rootView,
          rlTicketcenterViewpaperContainer, rlTicketcenterViewpaperTabs, ticketcenterViewPager,
          ticketcenterViewpaperTabs, titlebar, yinyingLine);
    }
    // The message reports the resource name, not the number; for example a missing titlebar yields
    // a name ending in :id/titlebar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
