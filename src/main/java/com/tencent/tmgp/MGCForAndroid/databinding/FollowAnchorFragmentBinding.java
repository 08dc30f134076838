/*
 * Wraps the views of R.layout.follow_anchor_fragment in one object whose public fields hold a
 * title bar, a sliding tab strip, a view pager, a plain view and the root container. Both inflate
 * overloads create the view tree and hand its root to bind. bind looks up each required child by
 * id and calls the private constructor only when every lookup succeeds. A missing child ends in a
 * NullPointerException that names its resource. All fields are final and set once, so a binding
 * keeps pointing at the tree it was built from.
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

public final class FollowAnchorFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; rlFollowanchorContainer holds the same object, because bind casts the
   * root once for that field and again for this one.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final X5HRelativeLayout rlFollowanchorContainer;

  @NonNull
  public final X5PagerSlidingTabStrip rlMyfollowTabs;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final X5HViewPager vpMyfollowContainer;

  @NonNull
  public final View yinyingLine;

  private FollowAnchorFragmentBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull X5HRelativeLayout rlFollowanchorContainer,
      @NonNull X5PagerSlidingTabStrip rlMyfollowTabs, @NonNull TitleBar titlebar,
      @NonNull X5HViewPager vpMyfollowContainer, @NonNull View yinyingLine) {
    this.rootView = rootView;
    this.rlFollowanchorContainer = rlFollowanchorContainer;
    this.rlMyfollowTabs = rlMyfollowTabs;
    this.titlebar = titlebar;
    this.vpMyfollowContainer = vpMyfollowContainer;
    this.yinyingLine = yinyingLine;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowAnchorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowAnchorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than the parent, which bind
    // then casts; a given parent only supplies layout params. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.follow_anchor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowAnchorFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not an X5HRelativeLayout fails with
      // ClassCastException before any missing view can be reported.
      X5HRelativeLayout rlFollowanchorContainer = (X5HRelativeLayout) rootView;

      id = R.id.rl_myfollow_tabs;
      X5PagerSlidingTabStrip rlMyfollowTabs = rootView.findViewById(id);
      if (rlMyfollowTabs == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.vp_myfollow_container;
      X5HViewPager vpMyfollowContainer = rootView.findViewById(id);
      if (vpMyfollowContainer == null) {
        break missingId;
      }

      id = R.id.yinying_line;
      View yinyingLine = rootView.findViewById(id);
      if (yinyingLine == null) {
        break missingId;
      }

      return new FollowAnchorFragmentBinding((X5HRelativeLayout) rootView, rlFollowanchorContainer,
          rlMyfollowTabs, titlebar, vpMyfollowContainer, yinyingLine);
    }
    // Example: if rl_myfollow_tabs is found but titlebar is not, id still holds R.id.titlebar when
    // the block is left, so getResourceName returns the full name of the titlebar resource for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
