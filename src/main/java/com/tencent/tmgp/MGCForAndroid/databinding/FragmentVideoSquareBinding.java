/*
 * Binds the fragment_video_square layout: a tab strip, a view pager and a plain View, found by ID
 * under an X5HRelativeLayout root. inflate hands the inflated root to bind, which casts it first
 * and then checks the three children in order. bind throws NullPointerException naming the first
 * ID not found.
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
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Binding class for layout {@link R.layout#fragment_video_square}.
 */
public final class FragmentVideoSquareBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  /**
   * Same object as the layout root, since bind casts rootView for this field rather than looking
   * up an ID.
   */
  @NonNull
  public final X5HRelativeLayout rlVideoSquareContainer;

  @NonNull
  public final X5PagerSlidingTabStrip videoSlidingTabs;

  @NonNull
  public final X5HViewPager vpVideoContainer;

  @NonNull
  public final View yinyingLine;

  private FragmentVideoSquareBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull X5HRelativeLayout rlVideoSquareContainer,
      @NonNull X5PagerSlidingTabStrip videoSlidingTabs, @NonNull X5HViewPager vpVideoContainer,
      @NonNull View yinyingLine) {
    this.rootView = rootView;
    this.rlVideoSquareContainer = rlVideoSquareContainer;
    this.videoSlidingTabs = videoSlidingTabs;
    this.vpVideoContainer = vpVideoContainer;
    this.yinyingLine = yinyingLine;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for the root's layout params. Attaching happens through
   * addView after inflation and requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentVideoSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoSquareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before every lookup, so a root that is not an X5HRelativeLayout fails with
      // ClassCastException before any missing-ID check. id is still unassigned here, which Java's
      // definite-assignment rules allow because no break precedes the first assignment.
      X5HRelativeLayout rlVideoSquareContainer = (X5HRelativeLayout) rootView;

      id = R.id.video_sliding_tabs;
      X5PagerSlidingTabStrip videoSlidingTabs = rootView.findViewById(id);
      if (videoSlidingTabs == null) {
        break missingId;
      }

      id = R.id.vp_video_container;
      X5HViewPager vpVideoContainer = rootView.findViewById(id);
      if (vpVideoContainer == null) {
        break missingId;
      }

      id = R.id.yinying_line;
      View yinyingLine = rootView.findViewById(id);
      if (yinyingLine == null) {
        break missingId;
      }

      return new FragmentVideoSquareBinding((X5HRelativeLayout) rootView, rlVideoSquareContainer,
          videoSlidingTabs, vpVideoContainer, yinyingLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
