/*
 * Gives typed access to the fourteen child views of the world_cup_bet_layer layout plus its
 * RelativeLayout root. inflate builds the tree and hands its root to bind. bind looks up each id
 * in turn and stops with a NullPointerException naming the first id it cannot find. Only after
 * every lookup succeeds does it build the binding, so no field of a returned instance is null.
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

import com.h3d.qqx5.ui.view.worldcup.WorldCupChooseCountryButton;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Built only through bind, because the constructor is private. Each field is final and fixed at
 * construction.
 */
public final class WorldCupBetLayerBinding implements ViewBinding {
  /**
   * The layout root; bind casts the given view to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCountryFlagA;

  @NonNull
  public final ImageView ivCountryFlagB;

  @NonNull
  public final LinearLayout llSelectCountry;

  @NonNull
  public final RelativeLayout rlSelected;

  /**
   * The four numbered TextViews are separate fields. Nothing in the binding groups them, so code
   * that treats them as a set must name all four.
   */
  @NonNull
  public final TextView tv1CathecticButton;

  @NonNull
  public final TextView tv2CathecticButton;

  @NonNull
  public final TextView tv3CathecticButton;

  @NonNull
  public final TextView tv4CathecticButton;

  @NonNull
  public final TextView tvCountryNameA;

  @NonNull
  public final TextView tvCountryNameB;

  @NonNull
  public final TextView tvReselect;

  /**
   * The three WorldCupChooseCountryButton fields need views of that class or a subclass under
   * these ids. A view of another class throws ClassCastException in bind.
   */
  @NonNull
  public final WorldCupChooseCountryButton tvSelectDraw;

  @NonNull
  public final WorldCupChooseCountryButton tvSelectWinA;

  @NonNull
  public final WorldCupChooseCountryButton tvSelectWinB;

  private WorldCupBetLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCountryFlagA, @NonNull ImageView ivCountryFlagB,
      @NonNull LinearLayout llSelectCountry, @NonNull RelativeLayout rlSelected,
      @NonNull TextView tv1CathecticButton, @NonNull TextView tv2CathecticButton,
      @NonNull TextView tv3CathecticButton, @NonNull TextView tv4CathecticButton,
      @NonNull TextView tvCountryNameA, @NonNull TextView tvCountryNameB,
      @NonNull TextView tvReselect, @NonNull WorldCupChooseCountryButton tvSelectDraw,
      @NonNull WorldCupChooseCountryButton tvSelectWinA,
      @NonNull WorldCupChooseCountryButton tvSelectWinB) {
    this.rootView = rootView;
    this.ivCountryFlagA = ivCountryFlagA;
    this.ivCountryFlagB = ivCountryFlagB;
    this.llSelectCountry = llSelectCountry;
    this.rlSelected = rlSelected;
    this.tv1CathecticButton = tv1CathecticButton;
    this.tv2CathecticButton = tv2CathecticButton;
    this.tv3CathecticButton = tv3CathecticButton;
    this.tv4CathecticButton = tv4CathecticButton;
    this.tvCountryNameA = tvCountryNameA;
    this.tvCountryNameB = tvCountryNameB;
    this.tvReselect = tvReselect;
    this.tvSelectDraw = tvSelectDraw;
    this.tvSelectWinA = tvSelectWinA;
    this.tvSelectWinB = tvSelectWinB;
  }

  /**
   * Returns the root held since bind, typed as RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root comes back detached and without parent-derived
   * LayoutParams.
   */
  @NonNull
  public static WorldCupBetLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorldCupBetLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams from the root's layout_ attributes; attaching
    // is left to the check below. This way bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.world_cup_bet_layer, parent, false);
    // Passing true with a null parent throws NullPointerException at addView. With a non-null
    // parent, the root is added after any children the parent already has.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in declaration order, from iv_country_flag_A to tv_select_win_B. If several
   * are missing, only the earliest in this order appears in the error. A lookup of the wrong class
   * fails with ClassCastException at its own assignment.
   */
  @NonNull
  public static WorldCupBetLayerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any break leaves the block with id still holding the failed lookup's id. The only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.iv_country_flag_A;
      ImageView ivCountryFlagA = rootView.findViewById(id);
      if (ivCountryFlagA == null) {
        break missingId;
      }

      id = R.id.iv_country_flag_B;
      ImageView ivCountryFlagB = rootView.findViewById(id);
      if (ivCountryFlagB == null) {
        break missingId;
      }

      id = R.id.ll_select_country;
      LinearLayout llSelectCountry = rootView.findViewById(id);
      if (llSelectCountry == null) {
        break missingId;
      }

      id = R.id.rl_selected;
      RelativeLayout rlSelected = rootView.findViewById(id);
      if (rlSelected == null) {
        break missingId;
      }

      id = R.id.tv_1_cathectic_button;
      TextView tv1CathecticButton = rootView.findViewById(id);
      if (tv1CathecticButton == null) {
        break missingId;
      }

      id = R.id.tv_2_cathectic_button;
      TextView tv2CathecticButton = rootView.findViewById(id);
      if (tv2CathecticButton == null) {
        break missingId;
      }

      id = R.id.tv_3_cathectic_button;
      TextView tv3CathecticButton = rootView.findViewById(id);
      if (tv3CathecticButton == null) {
        break missingId;
      }

      id = R.id.tv_4_cathectic_button;
      TextView tv4CathecticButton = rootView.findViewById(id);
      if (tv4CathecticButton == null) {
        break missingId;
      }

      id = R.id.tv_country_name_A;
      TextView tvCountryNameA = rootView.findViewById(id);
      if (tvCountryNameA == null) {
        break missingId;
      }

      id = R.id.tv_country_name_B;
      TextView tvCountryNameB = rootView.findViewById(id);
      if (tvCountryNameB == null) {
        break missingId;
      }

      id = R.id.tv_reselect;
      TextView tvReselect = rootView.findViewById(id);
      if (tvReselect == null) {
        break missingId;
      }

      id = R.id.tv_select_draw;
      WorldCupChooseCountryButton tvSelectDraw = rootView.findViewById(id);
      if (tvSelectDraw == null) {
        break missingId;
      }

      id = R.id.tv_select_win_A;
      WorldCupChooseCountryButton tvSelectWinA = rootView.findViewById(id);
      if (tvSelectWinA == null) {
        break missingId;
      }

      id = R.id.tv_select_win_B;
      WorldCupChooseCountryButton tvSelectWinB = rootView.findViewById(id);
      if (tvSelectWinB == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all fourteen lookups succeed, so a wrong
      // root type is reported as ClassCastException and not as a missing view.
      return new WorldCupBetLayerBinding((RelativeLayout) rootView, ivCountryFlagA, ivCountryFlagB,
          llSelectCountry, rlSelected, tv1CathecticButton, tv2CathecticButton, tv3CathecticButton,
          tv4CathecticButton, tvCountryNameA, tvCountryNameB, tvReselect, tvSelectDraw, tvSelectWinA,
          tvSelectWinB);
    }
    // Converts the id to its resource name, such as package:id/tv_reselect, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
