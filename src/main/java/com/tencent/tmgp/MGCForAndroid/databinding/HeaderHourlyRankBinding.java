/*
 * Binds the five required child views of the header_hourly_rank layout to typed fields and keeps
 * the RelativeLayout root for getRoot. inflate builds the tree and calls bind, which either
 * returns a fully filled binding or throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class HeaderHourlyRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.current_anchor_avator, so renaming that id in the layout means updating
   * bind as well.
   */
  @NonNull
  public final CommonAnchorPortraitView currentAnchorAvator;

  @NonNull
  public final LinearLayout llCurrentAnchorDetail;

  @NonNull
  public final TextView tvCurrentAnchorCountDown;

  @NonNull
  public final TextView tvCurrentAnchorRank;

  @NonNull
  public final TextView tvRankDistance;

  /**
   * Private; only bind constructs it, and only after all five lookups succeed.
   */
  private HeaderHourlyRankBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonAnchorPortraitView currentAnchorAvator,
      @NonNull LinearLayout llCurrentAnchorDetail, @NonNull TextView tvCurrentAnchorCountDown,
      @NonNull TextView tvCurrentAnchorRank, @NonNull TextView tvRankDistance) {
    this.rootView = rootView;
    this.currentAnchorAvator = currentAnchorAvator;
    this.llCurrentAnchorDetail = llCurrentAnchorDetail;
    this.tvCurrentAnchorCountDown = tvCurrentAnchorCountDown;
    this.tvCurrentAnchorRank = tvCurrentAnchorRank;
    this.tvRankDistance = tvRankDistance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHourlyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHourlyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.header_hourly_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHourlyRankBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set. For example, if
    // only tv_rank_distance is absent, the four earlier views are found and the error names
    // tv_rank_distance.
    missingId: {
      id = R.id.current_anchor_avator;
      CommonAnchorPortraitView currentAnchorAvator = rootView.findViewById(id);
      if (currentAnchorAvator == null) {
        break missingId;
      }

      id = R.id.ll_current_anchor_detail;
      LinearLayout llCurrentAnchorDetail = rootView.findViewById(id);
      if (llCurrentAnchorDetail == null) {
        break missingId;
      }

      id = R.id.tv_current_anchor_count_down;
      TextView tvCurrentAnchorCountDown = rootView.findViewById(id);
      if (tvCurrentAnchorCountDown == null) {
        break missingId;
      }

      id = R.id.tv_current_anchor_rank;
      TextView tvCurrentAnchorRank = rootView.findViewById(id);
      if (tvCurrentAnchorRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_distance;
      TextView tvRankDistance = rootView.findViewById(id);
      if (tvRankDistance == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once every child has been found.
      return new HeaderHourlyRankBinding((RelativeLayout) rootView, currentAnchorAvator,
          llCurrentAnchorDetail, tvCurrentAnchorCountDown, tvCurrentAnchorRank, tvRankDistance);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
