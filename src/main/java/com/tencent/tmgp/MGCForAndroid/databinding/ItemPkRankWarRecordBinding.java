/*
 * Binds the item_pk_rank_war_record layout: a RelativeLayout root with ten required descendants.
 * Both inflate overloads load the layout and pass its root to bind. bind looks up each id in
 * declaration order and calls the private constructor only once all ten are found. The first
 * missing view stops the search with a NullPointerException naming its resource, so a returned
 * binding never holds a null field.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemPkRankWarRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRankStatus;

  /**
   * Declared as a TextView, so the view with id iv_rank_vs in the layout must be a TextView or a
   * subclass. Any other type throws ClassCastException in bind.
   */
  @NonNull
  public final TextView ivRankVs;

  /**
   * A nested RelativeLayout found by id, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout rlRankLevelLayout;

  @NonNull
  public final TextView tvRankAssists;

  @NonNull
  public final TextView tvRankAssistsTitle;

  @NonNull
  public final TextView tvRankIntegral;

  @NonNull
  public final TextView tvRankIntegralFix;

  @NonNull
  public final TextView tvRankLevel;

  @NonNull
  public final TextView tvRankTheOther;

  @NonNull
  public final TextView tvRankTime;

  private ItemPkRankWarRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRankStatus, @NonNull TextView ivRankVs,
      @NonNull RelativeLayout rlRankLevelLayout, @NonNull TextView tvRankAssists,
      @NonNull TextView tvRankAssistsTitle, @NonNull TextView tvRankIntegral,
      @NonNull TextView tvRankIntegralFix, @NonNull TextView tvRankLevel,
      @NonNull TextView tvRankTheOther, @NonNull TextView tvRankTime) {
    this.rootView = rootView;
    this.ivRankStatus = ivRankStatus;
    this.ivRankVs = ivRankVs;
    this.rlRankLevelLayout = rlRankLevelLayout;
    this.tvRankAssists = tvRankAssists;
    this.tvRankAssistsTitle = tvRankAssistsTitle;
    this.tvRankIntegral = tvRankIntegral;
    this.tvRankIntegralFix = tvRankIntegralFix;
    this.tvRankLevel = tvRankLevel;
    this.tvRankTheOther = tvRankTheOther;
    this.tvRankTime = tvRankTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkRankWarRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkRankWarRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the item gets layout params for it. attachToRoot stays false, so
    // bind always receives the item itself. addView attaches it when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pk_rank_war_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkRankWarRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it pointing at the failing view. For
    // example, if the first six views exist and tv_rank_integral_fix is absent, the message names
    // tv_rank_integral_fix and tv_rank_level, tv_rank_the_other and tv_rank_time are skipped.
    missingId: {
      id = R.id.iv_rank_status;
      ImageView ivRankStatus = rootView.findViewById(id);
      if (ivRankStatus == null) {
        break missingId;
      }

      id = R.id.iv_rank_vs;
      // A type mismatch here surfaces as ClassCastException from the typed assignment, not as the
      // missing-view NullPointerException.
      TextView ivRankVs = rootView.findViewById(id);
      if (ivRankVs == null) {
        break missingId;
      }

      id = R.id.rl_rank_level_layout;
      RelativeLayout rlRankLevelLayout = rootView.findViewById(id);
      if (rlRankLevelLayout == null) {
        break missingId;
      }

      id = R.id.tv_rank_assists;
      TextView tvRankAssists = rootView.findViewById(id);
      if (tvRankAssists == null) {
        break missingId;
      }

      id = R.id.tv_rank_assists_title;
      TextView tvRankAssistsTitle = rootView.findViewById(id);
      if (tvRankAssistsTitle == null) {
        break missingId;
      }

      id = R.id.tv_rank_integral;
      TextView tvRankIntegral = rootView.findViewById(id);
      if (tvRankIntegral == null) {
        break missingId;
      }

      id = R.id.tv_rank_integral_fix;
      TextView tvRankIntegralFix = rootView.findViewById(id);
      if (tvRankIntegralFix == null) {
        break missingId;
      }

      id = R.id.tv_rank_level;
      TextView tvRankLevel = rootView.findViewById(id);
      if (tvRankLevel == null) {
        break missingId;
      }

      id = R.id.tv_rank_the_other;
      TextView tvRankTheOther = rootView.findViewById(id);
      if (tvRankTheOther == null) {
        break missingId;
      }

      id = R.id.tv_rank_time;
      TextView tvRankTime = rootView.findViewById(id);
      if (tvRankTime == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds. A root that is not a RelativeLayout
      // throws ClassCastException.
      return new ItemPkRankWarRecordBinding((RelativeLayout) rootView, ivRankStatus, ivRankVs,
          rlRankLevelLayout, tvRankAssists, tvRankAssistsTitle, tvRankIntegral, tvRankIntegralFix,
          tvRankLevel, tvRankTheOther, tvRankTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
