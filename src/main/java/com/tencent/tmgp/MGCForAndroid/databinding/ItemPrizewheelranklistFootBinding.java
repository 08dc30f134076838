/*
 * Holds typed references to the ten children of the item_prizewheelranklist_foot layout, whose
 * LinearLayout root carries a portrait view, a rank icon and rank number, a nickname, and three
 * image-and-count pairs. Its fields mirror those of ItemPrizewheelranklistUserBinding with a Foot
 * suffix, matching ids that end in _foot. Creation always goes through bind, which checks each id
 * in turn and throws a NullPointerException naming the first one not found.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemPrizewheelranklistFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView cpvHeadiconFoot;

  @NonNull
  public final ImageView ivOneFoot;

  @NonNull
  public final ImageView ivRankingIconFoot;

  @NonNull
  public final ImageView ivThrFoot;

  @NonNull
  public final ImageView ivTwoFoot;

  @NonNull
  public final TextView tvNicknameFoot;

  @NonNull
  public final TextView tvOneCountFoot;

  @NonNull
  public final TextView tvRanknumberFoot;

  @NonNull
  public final TextView tvThrCountFoot;

  @NonNull
  public final TextView tvTwoCountFoot;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees every argument was
   * found.
   */
  private ItemPrizewheelranklistFootBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAnchorPortraitView cpvHeadiconFoot, @NonNull ImageView ivOneFoot,
      @NonNull ImageView ivRankingIconFoot, @NonNull ImageView ivThrFoot,
      @NonNull ImageView ivTwoFoot, @NonNull TextView tvNicknameFoot,
      @NonNull TextView tvOneCountFoot, @NonNull TextView tvRanknumberFoot,
      @NonNull TextView tvThrCountFoot, @NonNull TextView tvTwoCountFoot) {
    this.rootView = rootView;
    this.cpvHeadiconFoot = cpvHeadiconFoot;
    this.ivOneFoot = ivOneFoot;
    this.ivRankingIconFoot = ivRankingIconFoot;
    this.ivThrFoot = ivThrFoot;
    this.ivTwoFoot = ivTwoFoot;
    this.tvNicknameFoot = tvNicknameFoot;
    this.tvOneCountFoot = tvOneCountFoot;
    this.tvRanknumberFoot = tvRanknumberFoot;
    this.tvThrCountFoot = tvThrCountFoot;
    this.tvTwoCountFoot = tvTwoCountFoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizewheelranklistFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizewheelranklistFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the root is added to parent
    // afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_prizewheelranklist_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizewheelranklistFootBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it stays readable on the error path after a
    // break.
    int id;
    missingId: {
      // The order of checks decides which id is reported: if both cpv_headicon_foot and
      // tv_nickname_foot are absent, only cpv_headicon_foot appears in the exception.
      id = R.id.cpv_headicon_foot;
      CommonAnchorPortraitView cpvHeadiconFoot = rootView.findViewById(id);
      if (cpvHeadiconFoot == null) {
        break missingId;
      }

      id = R.id.iv_one_foot;
      ImageView ivOneFoot = rootView.findViewById(id);
      if (ivOneFoot == null) {
        break missingId;
      }

      id = R.id.iv_ranking_icon_foot;
      ImageView ivRankingIconFoot = rootView.findViewById(id);
      if (ivRankingIconFoot == null) {
        break missingId;
      }

      id = R.id.iv_thr_foot;
      ImageView ivThrFoot = rootView.findViewById(id);
      if (ivThrFoot == null) {
        break missingId;
      }

      id = R.id.iv_two_foot;
      ImageView ivTwoFoot = rootView.findViewById(id);
      if (ivTwoFoot == null) {
        break missingId;
      }

      id = R.id.tv_nickname_foot;
      TextView tvNicknameFoot = rootView.findViewById(id);
      if (tvNicknameFoot == null) {
        break missingId;
      }

      id = R.id.tv_one_count_foot;
      TextView tvOneCountFoot = rootView.findViewById(id);
      if (tvOneCountFoot == null) {
        break missingId;
      }

      id = R.id.tv_ranknumber_foot;
      TextView tvRanknumberFoot = rootView.findViewById(id);
      if (tvRanknumberFoot == null) {
        break missingId;
      }

      id = R.id.tv_thr_count_foot;
      TextView tvThrCountFoot = rootView.findViewById(id);
      if (tvThrCountFoot == null) {
        break missingId;
      }

      id = R.id.tv_two_count_foot;
      TextView tvTwoCountFoot = rootView.findViewById(id);
      if (tvTwoCountFoot == null) {
        break missingId;
      }

      // The cast succeeds only when the bound root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemPrizewheelranklistFootBinding((LinearLayout) rootView, cpvHeadiconFoot,
          ivOneFoot, ivRankingIconFoot, ivThrFoot, ivTwoFoot, tvNicknameFoot, tvOneCountFoot,
          tvRanknumberFoot, tvThrCountFoot, tvTwoCountFoot);
    }
    // Reached only by a break; the resource name of the failing id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
