/*
 * Binds the hourly rank buff layout, exposing five views found by id plus the RelativeLayout root.
 * inflate builds the tree from R.layout.view_hourly_rank_buff and passes it to bind, and bind may
 * also be called directly on a tree inflated elsewhere. Lookups run in declaration order and stop
 * at the first absent id, which is reported by resource name in a NullPointerException.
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

import com.tencent.tmgp.MGCForAndroid.R;

public final class ViewHourlyRankBuffBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose RelativeLayout return type narrows the
   * View declared by ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBuffSettlement;

  @NonNull
  public final RelativeLayout rlBuffSettlement;

  @NonNull
  public final TextView tvBuffCountDown;

  @NonNull
  public final TextView tvBuffCountDown1;

  @NonNull
  public final TextView tvBuffSettlementTitle;

  private ViewHourlyRankBuffBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBuffSettlement, @NonNull RelativeLayout rlBuffSettlement,
      @NonNull TextView tvBuffCountDown, @NonNull TextView tvBuffCountDown1,
      @NonNull TextView tvBuffSettlementTitle) {
    this.rootView = rootView;
    this.llBuffSettlement = llBuffSettlement;
    this.rlBuffSettlement = rlBuffSettlement;
    this.tvBuffCountDown = tvBuffCountDown;
    this.tvBuffCountDown1 = tvBuffCountDown1;
    this.tvBuffSettlementTitle = tvBuffSettlementTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHourlyRankBuffBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller adds the returned root to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHourlyRankBuffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_hourly_rank_buff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHourlyRankBuffBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ll_buff_settlement;
      // findViewById checks the root itself and then its descendants. If the id belongs to a view
      // that is not a LinearLayout, the implicit cast throws ClassCastException instead of taking
      // the missing-id path.
      LinearLayout llBuffSettlement = rootView.findViewById(id);
      if (llBuffSettlement == null) {
        break missingId;
      }

      id = R.id.rl_buff_settlement;
      RelativeLayout rlBuffSettlement = rootView.findViewById(id);
      if (rlBuffSettlement == null) {
        break missingId;
      }

      id = R.id.tv_buff_count_down;
      TextView tvBuffCountDown = rootView.findViewById(id);
      if (tvBuffCountDown == null) {
        break missingId;
      }

      // This id is separate from tv_buff_count_down, and both TextViews are required, so removing
      // either from the layout makes bind throw.
      id = R.id.tv_buff_count_down_1;
      TextView tvBuffCountDown1 = rootView.findViewById(id);
      if (tvBuffCountDown1 == null) {
        break missingId;
      }

      id = R.id.tv_buff_settlement_title;
      TextView tvBuffSettlementTitle = rootView.findViewById(id);
      if (tvBuffSettlementTitle == null) {
        break missingId;
      }

      return new ViewHourlyRankBuffBinding((RelativeLayout) rootView, llBuffSettlement,
          rlBuffSettlement, tvBuffCountDown, tvBuffCountDown1, tvBuffSettlementTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
