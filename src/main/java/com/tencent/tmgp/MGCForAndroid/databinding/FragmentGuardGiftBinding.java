/*
 * Gives typed access to the views of the fragment_guard_gift layout: a receive-gift view, a
 * pull-to-refresh list, a loading view, two refresh layouts and a title bar. The inflate overloads
 * build the tree and hand the root to bind. bind resolves each view by id in a fixed order and
 * calls the private constructor only when all are present. The root doubles as the public
 * rlGuardGiftContainer field. The first missing view ends binding with a NullPointerException that
 * names its id.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.h3d.qqx5.ui.view.person_center.GuardGiftLoadingView;
import com.h3d.qqx5.ui.view.person_center.TakeGuardGiftView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshListView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FragmentGuardGiftBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final TakeGuardGiftView dialogReceiveGuardGift;

  @NonNull
  public final PullToRefreshListView lvGuardGift;

  @NonNull
  public final GuardGiftLoadingView mLoadingView;

  /**
   * This field and prvLoadingLayout share a type but come from different ids,
   * prv_guard_gift_refreshLayout and prv_loading_Layout. Swapping the ids in bind would still
   * compile but would bind the wrong views.
   */
  @NonNull
  public final PullToRefreshLayout prvGuardGiftRefreshLayout;

  @NonNull
  public final PullToRefreshLayout prvLoadingLayout;

  /**
   * Same object as the private root, because bind fills it by casting rootView.
   */
  @NonNull
  public final X5HRelativeLayout rlGuardGiftContainer;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances exist only after bind has checked every lookup.
   */
  private FragmentGuardGiftBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull TakeGuardGiftView dialogReceiveGuardGift,
      @NonNull PullToRefreshListView lvGuardGift, @NonNull GuardGiftLoadingView mLoadingView,
      @NonNull PullToRefreshLayout prvGuardGiftRefreshLayout,
      @NonNull PullToRefreshLayout prvLoadingLayout,
      @NonNull X5HRelativeLayout rlGuardGiftContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.dialogReceiveGuardGift = dialogReceiveGuardGift;
    this.lvGuardGift = lvGuardGift;
    this.mLoadingView = mLoadingView;
    this.prvGuardGiftRefreshLayout = prvGuardGiftRefreshLayout;
    this.prvLoadingLayout = prvLoadingLayout;
    this.rlGuardGiftContainer = rlGuardGiftContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root stays detached and gets no layout params from a container.
   */
  @NonNull
  public static FragmentGuardGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentGuardGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root for bind, and a non-null parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_guard_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if dialog_receive_guard_gift and lv_guard_gift resolve but mLoadingView does not,
   * the break leaves id at R.id.mLoadingView. The two refresh layouts and the title bar are then
   * never looked up.
   */
  @NonNull
  public static FragmentGuardGiftBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dialog_receive_guard_gift;
      TakeGuardGiftView dialogReceiveGuardGift = rootView.findViewById(id);
      if (dialogReceiveGuardGift == null) {
        break missingId;
      }

      id = R.id.lv_guard_gift;
      PullToRefreshListView lvGuardGift = rootView.findViewById(id);
      if (lvGuardGift == null) {
        break missingId;
      }

      id = R.id.mLoadingView;
      GuardGiftLoadingView mLoadingView = rootView.findViewById(id);
      if (mLoadingView == null) {
        break missingId;
      }

      id = R.id.prv_guard_gift_refreshLayout;
      PullToRefreshLayout prvGuardGiftRefreshLayout = rootView.findViewById(id);
      if (prvGuardGiftRefreshLayout == null) {
        break missingId;
      }

      // The id names are case-sensitive generated constants, so prv_loading_Layout must be spelled
      // exactly as it is declared in the layout.
      id = R.id.prv_loading_Layout;
      PullToRefreshLayout prvLoadingLayout = rootView.findViewById(id);
      if (prvLoadingLayout == null) {
        break missingId;
      }

      // The container is the root itself and skips the id check. The cast throws
      // ClassCastException if the layout root is not an X5HRelativeLayout.
      X5HRelativeLayout rlGuardGiftContainer = (X5HRelativeLayout) rootView;

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The second cast returns the instance already in rlGuardGiftContainer, so this field and
      // getRoot refer to one view.
      return new FragmentGuardGiftBinding((X5HRelativeLayout) rootView, dialogReceiveGuardGift,
          lvGuardGift, mLoadingView, prvGuardGiftRefreshLayout, prvLoadingLayout,
          rlGuardGiftContainer, titleBar);
    }
    // id holds the last lookup tried, which is the one that failed. getResourceName turns it into
    // "package:id/name" text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
