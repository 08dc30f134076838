/*
 * Binds the room_week_star_view layout, a RelativeLayout root, to typed public fields for three
 * image views, two LinearLayouts, three TabView tabs, a JyRecyclerView and two text views. Both
 * inflate overloads build the tree and pass it to bind, and callers may also pass an existing tree
 * to bind. bind looks up eleven children by id in a fixed order and throws on the first one
 * missing. The twelfth field, rlWeekStarBg, is the root itself and is never looked up, so it
 * cannot cause that error.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.common_ui.JyRecyclerView;
import com.h3d.qqx5.ui.view.room_weekstar.TabView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class RoomWeekStarViewBinding implements ViewBinding {
  /**
   * Same object as rlWeekStarBg; getRoot exposes it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThisWeekStar;

  @NonNull
  public final ImageView ivWeekStar;

  @NonNull
  public final ImageView ivWeekStarRule;

  @NonNull
  public final LinearLayout llRankDayOrWeek;

  @NonNull
  public final LinearLayout llWeekStarRanking;

  /**
   * Refers to the same object as rootView, so changes through either field act on one view.
   */
  @NonNull
  public final RelativeLayout rlWeekStarBg;

  @NonNull
  public final JyRecyclerView rvRank;

  @NonNull
  public final TabView tabDayRank;

  @NonNull
  public final TabView tabTotalRank;

  @NonNull
  public final TabView tabWeekRank;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final TextView tvNoneRankData;

  /**
   * Private, so instances come only from bind once all eleven lookups have succeeded.
   */
  private RoomWeekStarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivThisWeekStar, @NonNull ImageView ivWeekStar,
      @NonNull ImageView ivWeekStarRule, @NonNull LinearLayout llRankDayOrWeek,
      @NonNull LinearLayout llWeekStarRanking, @NonNull RelativeLayout rlWeekStarBg,
      @NonNull JyRecyclerView rvRank, @NonNull TabView tabDayRank, @NonNull TabView tabTotalRank,
      @NonNull TabView tabWeekRank, @NonNull TextView tvActivityTime,
      @NonNull TextView tvNoneRankData) {
    this.rootView = rootView;
    this.ivThisWeekStar = ivThisWeekStar;
    this.ivWeekStar = ivWeekStar;
    this.ivWeekStarRule = ivWeekStarRule;
    this.llRankDayOrWeek = llRankDayOrWeek;
    this.llWeekStarRanking = llWeekStarRanking;
    this.rlWeekStarBg = rlWeekStarBg;
    this.rvRank = rvRank;
    this.tabDayRank = tabDayRank;
    this.tabTotalRank = tabTotalRank;
    this.tabWeekRank = tabWeekRank;
    this.tvActivityTime = tvActivityTime;
    this.tvNoneRankData = tvNoneRankData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomWeekStarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomWeekStarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately below so it
    // can be skipped.
    View root = inflater.inflate(R.layout.room_week_star_view, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomWeekStarViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id left in "id".
    int id;
    // Example: if tabTotalRank and tvActivityTime are both absent, the first seven lookups pass,
    // id becomes R.id.tabTotalRank, and the error names tabTotalRank, not tvActivityTime.
    missingId: {
      id = R.id.ivThisWeekStar;
      ImageView ivThisWeekStar = rootView.findViewById(id);
      if (ivThisWeekStar == null) {
        break missingId;
      }

      id = R.id.ivWeekStar;
      ImageView ivWeekStar = rootView.findViewById(id);
      if (ivWeekStar == null) {
        break missingId;
      }

      id = R.id.ivWeekStarRule;
      ImageView ivWeekStarRule = rootView.findViewById(id);
      if (ivWeekStarRule == null) {
        break missingId;
      }

      id = R.id.ll_rank_day_or_week;
      LinearLayout llRankDayOrWeek = rootView.findViewById(id);
      if (llRankDayOrWeek == null) {
        break missingId;
      }

      id = R.id.ll_week_star_ranking;
      LinearLayout llWeekStarRanking = rootView.findViewById(id);
      if (llWeekStarRanking == null) {
        break missingId;
      }

      // The background layout is the root view itself.
      RelativeLayout rlWeekStarBg = (RelativeLayout) rootView;

      // id still held R.id.ll_week_star_ranking across the root reuse above, since only lookups
      // change it.
      id = R.id.rvRank;
      JyRecyclerView rvRank = rootView.findViewById(id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tabDayRank;
      TabView tabDayRank = rootView.findViewById(id);
      if (tabDayRank == null) {
        break missingId;
      }

      id = R.id.tabTotalRank;
      TabView tabTotalRank = rootView.findViewById(id);
      if (tabTotalRank == null) {
        break missingId;
      }

      id = R.id.tabWeekRank;
      TabView tabWeekRank = rootView.findViewById(id);
      if (tabWeekRank == null) {
        break missingId;
      }

      id = R.id.tvActivityTime;
      TextView tvActivityTime = rootView.findViewById(id);
      if (tvActivityTime == null) {
        break missingId;
      }

      id = R.id.tvNoneRankData;
      TextView tvNoneRankData = rootView.findViewById(id);
      if (tvNoneRankData == null) {
        break missingId;
      }

      // rootView was already cast to RelativeLayout for rlWeekStarBg, so a root of another type
      // has thrown ClassCastException before this point.
      return new RoomWeekStarViewBinding((RelativeLayout) rootView, ivThisWeekStar, ivWeekStar,
          ivWeekStarRule, llRankDayOrWeek, llWeekStarRanking, rlWeekStarBg, rvRank, tabDayRank,
          tabTotalRank, tabWeekRank, tvActivityTime, tvNoneRankData);
    }
    // getResourceName returns the full name in the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
