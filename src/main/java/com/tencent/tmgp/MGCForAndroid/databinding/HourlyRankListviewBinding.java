/*
 * Binds hourly_rank_listview: a RelativeLayout root that contains a PullToRefreshListView, a
 * LoadingView and two PullToRefreshLayout views. inflate builds the view tree and forwards the
 * root to bind. bind resolves all four IDs and constructs the binding only when none is missing;
 * otherwise it throws NullPointerException.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshListView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class HourlyRankListviewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final PullToRefreshListView lvTask;

  public final LoadingView mLoadingView;

  /**
   * prvLoadingLayout and prvTaskRefreshLayout have the same type and differ only by ID, so bind
   * cannot tell them apart by class if their IDs were exchanged in the layout.
   */
  public final PullToRefreshLayout prvLoadingLayout;

  public final PullToRefreshLayout prvTaskRefreshLayout;

  private HourlyRankListviewBinding(RelativeLayout rootView, PullToRefreshListView lvTask,
      LoadingView mLoadingView, PullToRefreshLayout prvLoadingLayout,
      PullToRefreshLayout prvTaskRefreshLayout) {
    this.rootView = rootView;
    this.lvTask = lvTask;
    this.mLoadingView = mLoadingView;
    this.prvLoadingLayout = prvLoadingLayout;
    this.prvTaskRefreshLayout = prvTaskRefreshLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HourlyRankListviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HourlyRankListviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hourly_rank_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and all of its descendants. The first null result breaks out
   * with id still set to that lookup. For example, a layout without mLoadingView reports
   * mLoadingView even if later views are also missing, because the lookups stop at the first
   * failure.
   */
  public static HourlyRankListviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.lv_task;
      PullToRefreshListView lvTask = rootView.findViewById(id);
      if (lvTask == null) {
        break missingId;
      }

      id = R.id.mLoadingView;
      LoadingView mLoadingView = rootView.findViewById(id);
      if (mLoadingView == null) {
        break missingId;
      }

      id = R.id.prv_loading_Layout;
      PullToRefreshLayout prvLoadingLayout = rootView.findViewById(id);
      if (prvLoadingLayout == null) {
        break missingId;
      }

      id = R.id.prv_task_refreshLayout;
      PullToRefreshLayout prvTaskRefreshLayout = rootView.findViewById(id);
      if (prvTaskRefreshLayout == null) {
        break missingId;
      }

      return new HourlyRankListviewBinding((RelativeLayout) rootView, lvTask, mLoadingView,
          prvLoadingLayout, prvTaskRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
