/*
 * Binds the task center layout, whose children include a tab strip, a pager, a title bar and a
 * TakeTaskGiftView. inflate creates the layout and forwards its root to bind, which checks five
 * IDs in a fixed order and treats the root itself as one of the bound views. The first missing ID
 * ends bind with an exception that names it; otherwise every view is stored in final fields for
 * callers to use.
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
import com.h3d.qqx5.ui.view.person_center.TakeTaskGiftView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FragmentTaskCenterBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final TakeTaskGiftView dialogTakeTaskGift;

  @NonNull
  public final X5PagerSlidingTabStrip pstsTaskCenterTabs;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final X5HRelativeLayout rlGuardGiftContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final X5HViewPager vpTaskCenter;

  @NonNull
  public final View yinyingLine;

  private FragmentTaskCenterBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull TakeTaskGiftView dialogTakeTaskGift,
      @NonNull X5PagerSlidingTabStrip pstsTaskCenterTabs,
      @NonNull X5HRelativeLayout rlGuardGiftContainer, @NonNull TitleBar titleBar,
      @NonNull X5HViewPager vpTaskCenter, @NonNull View yinyingLine) {
    this.rootView = rootView;
    this.dialogTakeTaskGift = dialogTakeTaskGift;
    this.pstsTaskCenterTabs = pstsTaskCenterTabs;
    this.rlGuardGiftContainer = rlGuardGiftContainer;
    this.titleBar = titleBar;
    this.vpTaskCenter = vpTaskCenter;
    this.yinyingLine = yinyingLine;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout's own root; when attachToParent
    // is set, the root is added below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_take_task_gift;
      TakeTaskGiftView dialogTakeTaskGift = rootView.findViewById(id);
      if (dialogTakeTaskGift == null) {
        break missingId;
      }

      id = R.id.psts_task_center_tabs;
      X5PagerSlidingTabStrip pstsTaskCenterTabs = rootView.findViewById(id);
      if (pstsTaskCenterTabs == null) {
        break missingId;
      }

      // The cast runs after the first two lookups, so a root that is not an X5HRelativeLayout
      // fails with ClassCastException before titleBar and the later IDs are checked.
      X5HRelativeLayout rlGuardGiftContainer = (X5HRelativeLayout) rootView;

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vp_task_center;
      X5HViewPager vpTaskCenter = rootView.findViewById(id);
      if (vpTaskCenter == null) {
        break missingId;
      }

      id = R.id.yinying_line;
      View yinyingLine = rootView.findViewById(id);
      if (yinyingLine == null) {
        break missingId;
      }

      return new FragmentTaskCenterBinding((X5HRelativeLayout) rootView, dialogTakeTaskGift,
          pstsTaskCenterTabs, rlGuardGiftContainer, titleBar, vpTaskCenter, yinyingLine);
    }
    // For example, if vp_task_center is missing, the first three lookups and the root cast have
    // already succeeded, and the message names R.id.vp_task_center in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
