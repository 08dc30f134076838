/*
 * Binds the room_this_week_star_rank_view layout, whose root is a RelativeLayout, to typed fields
 * for a JyRecyclerView list and three other child views. Both inflate overloads create the tree
 * and hand it to bind, which can also be called directly on an existing tree. bind checks four ids
 * in order and fails on the first missing one, while the fifth field reuses the root instead of
 * being looked up.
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
import com.tencent.tmgp.MGCForAndroid.R;

public final class RoomThisWeekStarRankViewBinding implements ViewBinding {
  /**
   * Same object as llThisWeekStarBg; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNextWeekForetell;

  @NonNull
  public final LinearLayout llTabLayout;

  /**
   * Refers to the same object as rootView, so changes through either field act on one view.
   */
  @NonNull
  public final RelativeLayout llThisWeekStarBg;

  @NonNull
  public final JyRecyclerView rvThisWeekStarRank;

  @NonNull
  public final TextView tvNoneRankData;

  private RoomThisWeekStarRankViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNextWeekForetell, @NonNull LinearLayout llTabLayout,
      @NonNull RelativeLayout llThisWeekStarBg,
      @NonNull JyRecyclerView rvThisWeekStarRank, @NonNull TextView tvNoneRankData) {
    this.rootView = rootView;
    this.ivNextWeekForetell = ivNextWeekForetell;
    this.llTabLayout = llTabLayout;
    this.llThisWeekStarBg = llThisWeekStarBg;
    this.rvThisWeekStarRank = rvThisWeekStarRank;
    this.tvNoneRankData = tvNoneRankData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomThisWeekStarRankViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomThisWeekStarRankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the explicit addView below is the only attach step;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.room_this_week_star_rank_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomThisWeekStarRankViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id left in "id".
    int id;
    // Example: if llTabLayout is absent, ivNextWeekForetell passes, id becomes R.id.llTabLayout,
    // and the break jumps to the error naming that id.
    missingId: {
      id = R.id.ivNextWeekForetell;
      ImageView ivNextWeekForetell = rootView.findViewById(id);
      if (ivNextWeekForetell == null) {
        break missingId;
      }

      id = R.id.llTabLayout;
      LinearLayout llTabLayout = rootView.findViewById(id);
      if (llTabLayout == null) {
        break missingId;
      }

      // The background layout is the root view itself.
      RelativeLayout llThisWeekStarBg = (RelativeLayout) rootView;

      // No lookup was made for the background, so id still held R.id.llTabLayout until here; only
      // lookups can lead to the error.
      id = R.id.rvThisWeekStarRank;
      JyRecyclerView rvThisWeekStarRank = rootView.findViewById(id);
      if (rvThisWeekStarRank == null) {
        break missingId;
      }

      id = R.id.tvNoneRankData;
      TextView tvNoneRankData = rootView.findViewById(id);
      if (tvNoneRankData == null) {
        break missingId;
      }

      // Casting rootView again is consistent with the background cast above, which would already
      // have thrown ClassCastException for a root that is not a RelativeLayout.
      return new RoomThisWeekStarRankViewBinding((RelativeLayout) rootView, ivNextWeekForetell,
          llTabLayout, llThisWeekStarBg, rvThisWeekStarRank, tvNoneRankData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
