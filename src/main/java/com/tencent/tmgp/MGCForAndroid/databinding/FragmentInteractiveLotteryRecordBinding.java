/*
 * Binds the fragment_interactive_lottery_record layout's views to typed final fields. inflate
 * builds the view tree and passes its root to bind, which looks up each required child by ID in a
 * fixed order. The first lookup that returns null aborts with an exception naming that ID;
 * otherwise bind builds the holder. The root must be an X5HRelativeLayout and is exposed twice,
 * through getRoot and as rlRoot.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.control.TitleBar;
import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FragmentInteractiveLotteryRecordBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RankingPullToRefreshListview lv;

  @NonNull
  public final X5HRelativeLayout rlRoot;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind, and every field has passed its null check first.
   */
  private FragmentInteractiveLotteryRecordBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull LoadingView loadingView,
      @NonNull RankingPullToRefreshListview lv, @NonNull X5HRelativeLayout rlRoot,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.loadingView = loadingView;
    this.lv = lv;
    this.rlRoot = rlRoot;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractiveLotteryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractiveLotteryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which bind needs. The parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_interactive_lottery_record, parent, false);
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractiveLotteryRecordBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the view that was not found.
    int id;
    // Each break jumps past the block to the error path; the block cannot fall through because it
    // ends in a return.
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lv;
      RankingPullToRefreshListview lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      // rlRoot is the root itself, so it needs no lookup. A root that is not an X5HRelativeLayout
      // throws ClassCastException here.
      X5HRelativeLayout rlRoot = (X5HRelativeLayout) rootView;

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentInteractiveLotteryRecordBinding((X5HRelativeLayout) rootView, llTitle,
          loadingView, lv, rlRoot, titleBar);
    }
    // Turns the numeric ID into its resource name, so a failed lv lookup reports a name ending in
    // id/lv rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
