/*
 * Binds one row of the item_prizewheelranklist_user layout: a LinearLayout root holding a portrait
 * view, rank icon, rank number, nickname, and three ImageView and count TextView pairs named one,
 * two and thr. A caller inflates it or passes an existing root to bind, then writes row data
 * straight into the public final fields, and getRoot returns the row view. Missing children
 * surface at bind time as a NullPointerException naming the absent id, never as a null field
 * later.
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

public final class ItemPrizewheelranklistUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView cpvHeadicon;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivRankingIcon;

  @NonNull
  public final ImageView ivThr;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOneCount;

  @NonNull
  public final TextView tvRanknumber;

  @NonNull
  public final TextView tvThrCount;

  @NonNull
  public final TextView tvTwoCount;

  /**
   * All ten children plus the root arrive already resolved and non-null from bind.
   */
  private ItemPrizewheelranklistUserBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAnchorPortraitView cpvHeadicon, @NonNull ImageView ivOne,
      @NonNull ImageView ivRankingIcon, @NonNull ImageView ivThr, @NonNull ImageView ivTwo,
      @NonNull TextView tvNickname, @NonNull TextView tvOneCount, @NonNull TextView tvRanknumber,
      @NonNull TextView tvThrCount, @NonNull TextView tvTwoCount) {
    this.rootView = rootView;
    this.cpvHeadicon = cpvHeadicon;
    this.ivOne = ivOne;
    this.ivRankingIcon = ivRankingIcon;
    this.ivThr = ivThr;
    this.ivTwo = ivTwo;
    this.tvNickname = tvNickname;
    this.tvOneCount = tvOneCount;
    this.tvRanknumber = tvRanknumber;
    this.tvThrCount = tvThrCount;
    this.tvTwoCount = tvTwoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizewheelranklistUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent there are no parent layout
    // params, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizewheelranklistUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is fixed at false; attachment, if asked for, is a separate addView on
    // parent.
    View root = inflater.inflate(R.layout.item_prizewheelranklist_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizewheelranklistUserBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id equal to the first child
    // not found; for example, a row lacking iv_thr reports iv_thr even if later ids are missing
    // too.
    missingId: {
      id = R.id.cpv_headicon;
      CommonAnchorPortraitView cpvHeadicon = rootView.findViewById(id);
      if (cpvHeadicon == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_ranking_icon;
      ImageView ivRankingIcon = rootView.findViewById(id);
      if (ivRankingIcon == null) {
        break missingId;
      }

      id = R.id.iv_thr;
      ImageView ivThr = rootView.findViewById(id);
      if (ivThr == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = rootView.findViewById(id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_one_count;
      TextView tvOneCount = rootView.findViewById(id);
      if (tvOneCount == null) {
        break missingId;
      }

      id = R.id.tv_ranknumber;
      TextView tvRanknumber = rootView.findViewById(id);
      if (tvRanknumber == null) {
        break missingId;
      }

      id = R.id.tv_thr_count;
      TextView tvThrCount = rootView.findViewById(id);
      if (tvThrCount == null) {
        break missingId;
      }

      id = R.id.tv_two_count;
      TextView tvTwoCount = rootView.findViewById(id);
      if (tvTwoCount == null) {
        break missingId;
      }

      // Argument order must match the private constructor; swapping same-typed views such as ivOne
      // and ivTwo would still compile but would mis-wire the fields.
      return new ItemPrizewheelranklistUserBinding((LinearLayout) rootView, cpvHeadicon, ivOne,
          ivRankingIcon, ivThr, ivTwo, tvNickname, tvOneCount, tvRanknumber, tvThrCount,
          tvTwoCount);
    }
    // getResourceName gives the full resource name of id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
