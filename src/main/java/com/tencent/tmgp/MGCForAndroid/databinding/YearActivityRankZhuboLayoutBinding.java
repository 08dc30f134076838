/*
 * Wraps the year_activity_rank_zhubo_layout view tree so callers reach its views through typed
 * fields instead of repeated lookups. Callers either inflate the layout, which ends in bind, or
 * pass an existing tree to bind. bind resolves each child once and throws if one is absent.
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
import com.tencent.tmgp.MGCForAndroid.R;

public final class YearActivityRankZhuboLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContainerAnchor;

  @NonNull
  public final X5HRelativeLayout rlRankZhubo;

  private YearActivityRankZhuboLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull RelativeLayout rlContainerAnchor, @NonNull X5HRelativeLayout rlRankZhubo) {
    this.rootView = rootView;
    this.rlContainerAnchor = rlContainerAnchor;
    this.rlRankZhubo = rlRankZhubo;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearActivityRankZhuboLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearActivityRankZhuboLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding the root to it. Adding happens next, and only when asked. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.year_activity_rank_zhubo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearActivityRankZhuboLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_container_anchor;
      RelativeLayout rlContainerAnchor = rootView.findViewById(id);
      if (rlContainerAnchor == null) {
        break missingId;
      }

      // The root itself stands for rlRankZhubo, so there is no lookup and no null check here. A
      // root of any other class fails this cast with ClassCastException.
      X5HRelativeLayout rlRankZhubo = (X5HRelativeLayout) rootView;

      return new YearActivityRankZhuboLayoutBinding((X5HRelativeLayout) rootView, rlContainerAnchor,
          rlRankZhubo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
