/*
 * Inflates or wraps the weekstar_datalayout layout, binding ten views, including the nested
 * llZhouxingChengji and rlGradeArea layouts, to typed fields beside the RelativeLayout root.
 * Creation runs inflate and then bind. bind can also be used alone on a view already inflated from
 * this layout. It checks the IDs in declaration order and throws on the first absent one, so a
 * returned binding always has every field set.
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

import com.h3d.qqx5.ui.control.StrokeTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class WeekstarDatalayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDuanwei;

  @NonNull
  public final LinearLayout llWeekstarinfoRight;

  @NonNull
  public final LinearLayout llZhouxingChengji;

  @NonNull
  public final RelativeLayout rlGradeArea;

  @NonNull
  public final TextView tvAnchorGuardName;

  @NonNull
  public final StrokeTextView tvDuanweiLevel;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupRank;

  @NonNull
  public final TextView tvTotalRank;

  @NonNull
  public final TextView tvTotalScore;

  /**
   * Stores the views bind already found and checks nothing itself, which is why only bind may call
   * it.
   */
  private WeekstarDatalayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDuanwei,
      @NonNull LinearLayout llWeekstarinfoRight, @NonNull LinearLayout llZhouxingChengji,
      @NonNull RelativeLayout rlGradeArea, @NonNull TextView tvAnchorGuardName,
      @NonNull StrokeTextView tvDuanweiLevel, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupRank, @NonNull TextView tvTotalRank, @NonNull TextView tvTotalScore) {
    this.rootView = rootView;
    this.ivDuanwei = ivDuanwei;
    this.llWeekstarinfoRight = llWeekstarinfoRight;
    this.llZhouxingChengji = llZhouxingChengji;
    this.rlGradeArea = rlGradeArea;
    this.tvAnchorGuardName = tvAnchorGuardName;
    this.tvDuanweiLevel = tvDuanweiLevel;
    this.tvGroupName = tvGroupName;
    this.tvGroupRank = tvGroupRank;
    this.tvTotalRank = tvTotalRank;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekstarDatalayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, yielding a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekstarDatalayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weekstar_datalayout, parent, false);
    // Attaching is done here rather than by the inflater so that root stays the inflated view; a
    // null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekstarDatalayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, so when several views are missing only the first in this order,
    // starting with iv_duanwei, is reported.
    missingId: {
      id = R.id.iv_duanwei;
      ImageView ivDuanwei = rootView.findViewById(id);
      if (ivDuanwei == null) {
        break missingId;
      }

      id = R.id.ll_weekstarinfo_right;
      LinearLayout llWeekstarinfoRight = rootView.findViewById(id);
      if (llWeekstarinfoRight == null) {
        break missingId;
      }

      id = R.id.ll_zhouxing_chengji;
      LinearLayout llZhouxingChengji = rootView.findViewById(id);
      if (llZhouxingChengji == null) {
        break missingId;
      }

      id = R.id.rl_grade_area;
      RelativeLayout rlGradeArea = rootView.findViewById(id);
      if (rlGradeArea == null) {
        break missingId;
      }

      id = R.id.tv_anchor_guard_name;
      TextView tvAnchorGuardName = rootView.findViewById(id);
      if (tvAnchorGuardName == null) {
        break missingId;
      }

      id = R.id.tv_duanwei_level;
      StrokeTextView tvDuanweiLevel = rootView.findViewById(id);
      if (tvDuanweiLevel == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_rank;
      TextView tvGroupRank = rootView.findViewById(id);
      if (tvGroupRank == null) {
        break missingId;
      }

      id = R.id.tv_total_rank;
      TextView tvTotalRank = rootView.findViewById(id);
      if (tvTotalRank == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = rootView.findViewById(id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root cast throws ClassCastException
      // if the layout's top element is another type.
      return new WeekstarDatalayoutBinding((RelativeLayout) rootView, ivDuanwei, llWeekstarinfoRight,
          llZhouxingChengji, rlGradeArea, tvAnchorGuardName, tvDuanweiLevel, tvGroupName,
          tvGroupRank, tvTotalRank, tvTotalScore);
    }
    // Example: with only tv_total_score absent, the first nine checks pass, id ends as
    // R.id.tv_total_score, and the message ends with that entry's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
