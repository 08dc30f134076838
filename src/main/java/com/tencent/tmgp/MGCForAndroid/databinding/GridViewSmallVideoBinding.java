/*
 * Binds the small-video grid screen. inflate builds the view tree, and bind resolves the grid and
 * the pull-to-refresh view by id, then wraps them with the RelativeLayout root in an immutable
 * holder. Lookups run in field order, grid first, so when both views are absent the grid's id is
 * the one reported.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import com.h3d.qqx5.ui.control.PullToRefreshView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * 小视频界面，用GridView显示视频
 * for {R.layout.grid_view_small_video}
 */
public final class GridViewSmallVideoBinding implements ViewBinding {
  
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final GridViewWithHeaderAndFooter gvSmallVideo;
  
  @NonNull
  public final PullToRefreshView prvSmallVideoRefreshView;
  
  /**
   * Not looked up by id: it is the root itself, identical to getRoot().
   */
  @NonNull
  public final RelativeLayout rlSmallVideoContainer;
  
  private GridViewSmallVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull GridViewWithHeaderAndFooter gvSmallVideo,
      @NonNull PullToRefreshView prvSmallVideoRefreshView,
      @NonNull RelativeLayout rlSmallVideoContainer) {
    this.rootView = rootView;
    this.gvSmallVideo = gvSmallVideo;
    this.prvSmallVideoRefreshView = prvSmallVideoRefreshView;
    this.rlSmallVideoContainer = rlSmallVideoContainer;
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static GridViewSmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * With attachToParent false the returned binding's root is detached and the caller must add it;
   * parent may then be null.
   */
  @NonNull
  public static GridViewSmallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_view_small_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static GridViewSmallVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID name.
    int id;
    missingId: {
      id = R.id.gv_small_video;
      GridViewWithHeaderAndFooter gvSmallVideo = rootView.findViewById(id);
      if (gvSmallVideo == null) {
        break missingId;
      }
      
      // Reassigning id before each lookup keeps the failure message accurate. If only
      // prv_small_video_refreshView is absent, the break leaves id at that value and the exception
      // names it.
      id = R.id.prv_small_video_refreshView;
      PullToRefreshView prvSmallVideoRefreshView = rootView.findViewById(id);
      if (prvSmallVideoRefreshView == null) {
        break missingId;
      }
      
      // This cast comes only after both lookups succeed, so a non-RelativeLayout root with a
      // missing child reports the missing id rather than ClassCastException.
      RelativeLayout rlSmallVideoContainer = (RelativeLayout) rootView;
      
      return new GridViewSmallVideoBinding((RelativeLayout) rootView, gvSmallVideo,
          prvSmallVideoRefreshView, rlSmallVideoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
