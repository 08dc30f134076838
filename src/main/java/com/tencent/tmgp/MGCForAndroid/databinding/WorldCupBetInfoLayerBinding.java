/*
 * Holds typed references to the views of the world_cup_bet_info_layer layout, so callers can reach
 * them without calling findViewById themselves. Either inflate overload builds the view tree from
 * that layout and passes its root to bind. bind finds seventeen child views by id and hands them,
 * with the root, to the private constructor. If bind cannot find an id it throws a
 * NullPointerException naming that id, so a binding it returns always has every field set.
 * Instances hold no other state, and each field points at a live view inside the tree under the
 * root.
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

import com.h3d.qqx5.ui.view.worldcup.WorldCupBetLayer;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * The constructor is private, so instances come only from bind. Every field is final and is set
 * once there, so a field keeps pointing at the same view even if that view is later removed from
 * the tree.
 */
public final class WorldCupBetInfoLayerBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, exposed through getRoot. bind casts it to
   * RelativeLayout, so a layout with any other root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnchorChoice1;

  @NonNull
  public final ImageView ivAnchorChoice2;

  @NonNull
  public final ImageView ivAnchorChoice3;

  @NonNull
  public final RelativeLayout llFirst;

  @NonNull
  public final RelativeLayout rlBet1;

  @NonNull
  public final RelativeLayout rlBet2;

  @NonNull
  public final RelativeLayout rlBet3;

  @NonNull
  public final TextView tvBettingNumber;

  @NonNull
  public final TextView tvDaojishi;

  @NonNull
  public final TextView tvHistoryKeepWin;

  @NonNull
  public final TextView tvLiansheng;

  @NonNull
  public final TextView tvNumber1BettingNumber;

  @NonNull
  public final TextView tvNumber2BettingNumber;

  @NonNull
  public final TextView tvNumber3BettingNumber;

  @NonNull
  public final TextView tvOdds;

  /**
   * Declared as a plain View, so a view of any class that carries the id v_divider satisfies the
   * lookup.
   */
  @NonNull
  public final View vDivider;

  /**
   * Typed as WorldCupBetLayer, so the layout must put this id on a view of that class or a
   * subclass. bind's typed assignment throws ClassCastException for any other class.
   */
  @NonNull
  public final WorldCupBetLayer worldCupCathecticAnimationLayer;

  /**
   * Stores the references as given and checks nothing itself; bind has already rejected every null
   * before calling it.
   */
  private WorldCupBetInfoLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAnchorChoice1, @NonNull ImageView ivAnchorChoice2,
      @NonNull ImageView ivAnchorChoice3, @NonNull RelativeLayout llFirst,
      @NonNull RelativeLayout rlBet1, @NonNull RelativeLayout rlBet2,
      @NonNull RelativeLayout rlBet3, @NonNull TextView tvBettingNumber,
      @NonNull TextView tvDaojishi, @NonNull TextView tvHistoryKeepWin, @NonNull TextView tvLiansheng,
      @NonNull TextView tvNumber1BettingNumber, @NonNull TextView tvNumber2BettingNumber,
      @NonNull TextView tvNumber3BettingNumber, @NonNull TextView tvOdds, @NonNull View vDivider,
      @NonNull WorldCupBetLayer worldCupCathecticAnimationLayer) {
    this.rootView = rootView;
    this.ivAnchorChoice1 = ivAnchorChoice1;
    this.ivAnchorChoice2 = ivAnchorChoice2;
    this.ivAnchorChoice3 = ivAnchorChoice3;
    this.llFirst = llFirst;
    this.rlBet1 = rlBet1;
    this.rlBet2 = rlBet2;
    this.rlBet3 = rlBet3;
    this.tvBettingNumber = tvBettingNumber;
    this.tvDaojishi = tvDaojishi;
    this.tvHistoryKeepWin = tvHistoryKeepWin;
    this.tvLiansheng = tvLiansheng;
    this.tvNumber1BettingNumber = tvNumber1BettingNumber;
    this.tvNumber2BettingNumber = tvNumber2BettingNumber;
    this.tvNumber3BettingNumber = tvNumber3BettingNumber;
    this.tvOdds = tvOdds;
    this.vDivider = vDivider;
    this.worldCupCathecticAnimationLayer = worldCupCathecticAnimationLayer;
  }

  /**
   * Returns the same view that was passed to bind. When inflate ran without attaching, the caller
   * must add this view to a container itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the layout's root are not turned into
   * LayoutParams, and the root stays detached.
   */
  @NonNull
  public static WorldCupBetInfoLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorldCupBetInfoLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent only supplies LayoutParams for the
    // root, and the add happens separately below. Attaching here would make inflate return the
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.world_cup_bet_info_layer, parent, false);
    // A true attachToParent needs a non-null parent; with null, parent.addView throws
    // NullPointerException. For example, a FrameLayout parent with true gets the root appended as
    // its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order through findViewById, which searches rootView and its
   * descendants. For example, if both iv_anchor_choice_1 and tv_odds are absent, only
   * iv_anchor_choice_1 is reported, because the search stops at the first null.
   */
  @NonNull
  public static WorldCupBetInfoLayerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The success path returns from inside this labeled block, and each break jumps past that
    // return. As a result, the code after the block runs only when a lookup has failed.
    missingId: {
      id = R.id.iv_anchor_choice_1;
      ImageView ivAnchorChoice1 = rootView.findViewById(id);
      if (ivAnchorChoice1 == null) {
        break missingId;
      }

      id = R.id.iv_anchor_choice_2;
      ImageView ivAnchorChoice2 = rootView.findViewById(id);
      if (ivAnchorChoice2 == null) {
        break missingId;
      }

      id = R.id.iv_anchor_choice_3;
      ImageView ivAnchorChoice3 = rootView.findViewById(id);
      if (ivAnchorChoice3 == null) {
        break missingId;
      }

      id = R.id.ll_first;
      RelativeLayout llFirst = rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.rl_bet_1;
      RelativeLayout rlBet1 = rootView.findViewById(id);
      if (rlBet1 == null) {
        break missingId;
      }

      id = R.id.rl_bet_2;
      RelativeLayout rlBet2 = rootView.findViewById(id);
      if (rlBet2 == null) {
        break missingId;
      }

      id = R.id.rl_bet_3;
      RelativeLayout rlBet3 = rootView.findViewById(id);
      if (rlBet3 == null) {
        break missingId;
      }

      id = R.id.tv_betting_number;
      TextView tvBettingNumber = rootView.findViewById(id);
      if (tvBettingNumber == null) {
        break missingId;
      }

      id = R.id.tv_daojishi;
      TextView tvDaojishi = rootView.findViewById(id);
      if (tvDaojishi == null) {
        break missingId;
      }

      id = R.id.tv_history_keep_win;
      TextView tvHistoryKeepWin = rootView.findViewById(id);
      if (tvHistoryKeepWin == null) {
        break missingId;
      }

      id = R.id.tv_liansheng;
      TextView tvLiansheng = rootView.findViewById(id);
      if (tvLiansheng == null) {
        break missingId;
      }

      id = R.id.tv_number_1_betting_number;
      TextView tvNumber1BettingNumber = rootView.findViewById(id);
      if (tvNumber1BettingNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_2_betting_number;
      TextView tvNumber2BettingNumber = rootView.findViewById(id);
      if (tvNumber2BettingNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_3_betting_number;
      TextView tvNumber3BettingNumber = rootView.findViewById(id);
      if (tvNumber3BettingNumber == null) {
        break missingId;
      }

      id = R.id.tv_odds;
      TextView tvOdds = rootView.findViewById(id);
      if (tvOdds == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.worldCupCathecticAnimationLayer;
      WorldCupBetLayer worldCupCathecticAnimationLayer = rootView.findViewById(id);
      if (worldCupCathecticAnimationLayer == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout. If it is not, ClassCastException is
      // thrown here, after every child lookup has already passed.
      return new WorldCupBetInfoLayerBinding((RelativeLayout) rootView, ivAnchorChoice1,
          ivAnchorChoice2, ivAnchorChoice3, llFirst, rlBet1, rlBet2, rlBet3, tvBettingNumber,
          tvDaojishi, tvHistoryKeepWin, tvLiansheng, tvNumber1BettingNumber,
          tvNumber2BettingNumber, tvNumber3BettingNumber, tvOdds, vDivider,
          worldCupCathecticAnimationLayer);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/tv_odds for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException raised at bind time, rather than a null field that
    // would fail later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
