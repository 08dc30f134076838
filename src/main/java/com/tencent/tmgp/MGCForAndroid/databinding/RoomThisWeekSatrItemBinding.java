/*
 * Holds typed references to the views of the room_this_week_satr_item layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and end in bind, and callers may also
 * call bind directly on a tree that is already inflated. bind looks up eight child views by id in
 * a fixed order and stops at the first one that is absent, so a binding object exists only when
 * all eight were found.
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

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class RoomThisWeekSatrItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView ivHeadView;

  @NonNull
  public final ImageView ivRankingNumber;

  @NonNull
  public final LinearLayout lyNickArea;

  @NonNull
  public final RelativeLayout rlNumberContainer;

  @NonNull
  public final RelativeLayout rlRankItem;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvRankingNumber;

  /**
   * Private, so instances come only from bind, after each of the eight views has been checked for
   * null.
   */
  private RoomThisWeekSatrItemBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAnchorPortraitView ivHeadView, @NonNull ImageView ivRankingNumber,
      @NonNull LinearLayout lyNickArea, @NonNull RelativeLayout rlNumberContainer,
      @NonNull RelativeLayout rlRankItem, @NonNull TextView tvIntegral, @NonNull TextView tvNick,
      @NonNull TextView tvRankingNumber) {
    this.rootView = rootView;
    this.ivHeadView = ivHeadView;
    this.ivRankingNumber = ivRankingNumber;
    this.lyNickArea = lyNickArea;
    this.rlNumberContainer = rlNumberContainer;
    this.rlRankItem = rlRankItem;
    this.tvIntegral = tvIntegral;
    this.tvNick = tvNick;
    this.tvRankingNumber = tvRankingNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomThisWeekSatrItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and its XML layout parameters are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomThisWeekSatrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, but attaching is left
    // to the addView step below; calling with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.room_this_week_satr_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomThisWeekSatrItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id left in "id".
    int id;
    // Example: if tv_integral is absent, the first five lookups pass, id is set to
    // R.id.tv_integral, the break skips the return, and the error names it in the form
    // package:id/tv_integral.
    missingId: {
      id = R.id.iv_head_view;
      CommonAnchorPortraitView ivHeadView = rootView.findViewById(id);
      if (ivHeadView == null) {
        break missingId;
      }

      id = R.id.iv_ranking_number;
      ImageView ivRankingNumber = rootView.findViewById(id);
      if (ivRankingNumber == null) {
        break missingId;
      }

      id = R.id.ly_nick_area;
      LinearLayout lyNickArea = rootView.findViewById(id);
      if (lyNickArea == null) {
        break missingId;
      }

      id = R.id.rl_number_container;
      RelativeLayout rlNumberContainer = rootView.findViewById(id);
      if (rlNumberContainer == null) {
        break missingId;
      }

      id = R.id.rl_rank_item;
      RelativeLayout rlRankItem = rootView.findViewById(id);
      if (rlRankItem == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_ranking_number;
      TextView tvRankingNumber = rootView.findViewById(id);
      if (tvRankingNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // eight children were found.
      return new RoomThisWeekSatrItemBinding((LinearLayout) rootView, ivHeadView, ivRankingNumber,
          lyNickArea, rlNumberContainer, rlRankItem, tvIntegral, tvNick, tvRankingNumber);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message shows
    // which view is missing, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
