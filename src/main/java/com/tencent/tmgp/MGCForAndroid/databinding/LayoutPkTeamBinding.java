/*
 * Binds the layout_pk_team tree, exposing its FrameLayout root and four child views: a
 * CommonAnchorPortraitView, a background FrameLayout and two TextViews. Both inflate overloads
 * build the tree and delegate to bind, which finds the four ids in order and either constructs the
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class LayoutPkTeamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView cpvHeadicon;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final TextView tvContributionValue;

  @NonNull
  public final TextView tvRank;

  private LayoutPkTeamBinding(@NonNull FrameLayout rootView,
      @NonNull CommonAnchorPortraitView cpvHeadicon, @NonNull FrameLayout flBg,
      @NonNull TextView tvContributionValue, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.cpvHeadicon = cpvHeadicon;
    this.flBg = flBg;
    this.tvContributionValue = tvContributionValue;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching happens afterwards with
   * addView, so a true attachToParent with a null parent throws NullPointerException.
   */
  @NonNull
  public static LayoutPkTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pk_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkTeamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cpv_headicon;
      // The assignment casts to CommonAnchorPortraitView, so a cpv_headicon of another class fails
      // with ClassCastException rather than the missing-id exception.
      CommonAnchorPortraitView cpvHeadicon = rootView.findViewById(id);
      if (cpvHeadicon == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.tv_contribution_value;
      TextView tvContributionValue = rootView.findViewById(id);
      if (tvContributionValue == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      return new LayoutPkTeamBinding((FrameLayout) rootView, cpvHeadicon, flBg, tvContributionValue,
          tvRank);
    }
    // If only tv_rank is missing, id still holds R.id.tv_rank here, and the message ends with
    // :id/tv_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
