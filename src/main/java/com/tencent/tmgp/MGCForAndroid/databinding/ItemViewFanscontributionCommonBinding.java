/*
 * Gives callers typed access to the eight child views of the item_view_fanscontribution_common
 * layout, plus its RelativeLayout root. inflate builds the view tree and hands it to bind, which
 * resolves each child by id in a fixed order. bind either returns a holder whose fields are all
 * non-null or throws naming the first absent view. Every field is assigned once in the private
 * constructor, so a holder always reflects the tree it was bound to.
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

import com.h3d.qqx5.ui.control.StrokeTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemViewFanscontributionCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFansContribution;

  @NonNull
  public final ImageView ivFansRank;

  @NonNull
  public final RelativeLayout rlRankContainer;

  @NonNull
  public final RelativeLayout rlStFansLevelContainer;

  @NonNull
  public final StrokeTextView stFansLevel;

  @NonNull
  public final TextView tvFansNick;

  @NonNull
  public final TextView tvFansRank;

  @NonNull
  public final TextView tvGiftNum;

  private ItemViewFanscontributionCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFansContribution, @NonNull ImageView ivFansRank,
      @NonNull RelativeLayout rlRankContainer, @NonNull RelativeLayout rlStFansLevelContainer,
      @NonNull StrokeTextView stFansLevel, @NonNull TextView tvFansNick,
      @NonNull TextView tvFansRank, @NonNull TextView tvGiftNum) {
    this.rootView = rootView;
    this.ivFansContribution = ivFansContribution;
    this.ivFansRank = ivFansRank;
    this.rlRankContainer = rlRankContainer;
    this.rlStFansLevelContainer = rlStFansLevelContainer;
    this.stFansLevel = stFansLevel;
    this.tvFansNick = tvFansNick;
    this.tvFansRank = tvFansRank;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFanscontributionCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no layout params from a
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFanscontributionCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matched to that
    // parent. Attaching is then done by hand, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_fanscontribution_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFanscontributionCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_fans_contribution;
      // Each lookup assigns to a typed local, so a view with this id but an incompatible class
      // throws ClassCastException rather than breaking out with a missing-id error.
      ImageView ivFansContribution = rootView.findViewById(id);
      if (ivFansContribution == null) {
        break missingId;
      }

      id = R.id.iv_fans_rank;
      ImageView ivFansRank = rootView.findViewById(id);
      if (ivFansRank == null) {
        break missingId;
      }

      id = R.id.rl_rank_container;
      RelativeLayout rlRankContainer = rootView.findViewById(id);
      if (rlRankContainer == null) {
        break missingId;
      }

      id = R.id.rl_st_fans_level_container;
      RelativeLayout rlStFansLevelContainer = rootView.findViewById(id);
      if (rlStFansLevelContainer == null) {
        break missingId;
      }

      id = R.id.st_fans_level;
      StrokeTextView stFansLevel = rootView.findViewById(id);
      if (stFansLevel == null) {
        break missingId;
      }

      id = R.id.tv_fans_nick;
      TextView tvFansNick = rootView.findViewById(id);
      if (tvFansNick == null) {
        break missingId;
      }

      id = R.id.tv_fans_rank;
      TextView tvFansRank = rootView.findViewById(id);
      if (tvFansRank == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a RelativeLayout; any other
      // root type throws ClassCastException here, after all eight lookups have passed.
      return new ItemViewFanscontributionCommonBinding((RelativeLayout) rootView,
          ivFansContribution, ivFansRank, rlRankContainer, rlStFansLevelContainer, stFansLevel,
          tvFansNick, tvFansRank, tvGiftNum);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null. For
    // example, a layout without tv_gift_num produces a message ending in id/tv_gift_num.
    // NullPointerException is thrown instead of returning null, so callers never receive a partly
    // filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
