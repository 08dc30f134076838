/*
 * Holds typed references to the views of the view_world_cup layout, so callers reach them through
 * fields instead of repeating findViewById. Either inflate overload builds the tree from
 * R.layout.view_world_cup and hands its root to bind. bind resolves each child by ID and passes
 * them all to the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. A binding either comes back with every field set or bind throws, so no field is null
 * on a returned instance.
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

import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.qqx5.ui.view.worldcup.WorldCupAnimationLayer;
import com.h3d.qqx5.ui.view.worldcup.WorldCupBetInfoLayer;
import com.h3d.qqx5.ui.view.worldcup.WorldCupResultLayer;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ViewWorldCupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final WorldCupAnimationLayer matchAnimationLayer;

  @NonNull
  public final WorldCupResultLayer matchResultLayer;

  @NonNull
  public final RelativeLayout rlGoldSign;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlSubmarineWorldMain;

  @NonNull
  public final RelativeLayout rlTipsContainer;

  @NonNull
  public final TextView tvAddGoldEffect1;

  @NonNull
  public final TextView tvAddGoldEffect2;

  @NonNull
  public final ChatItemTextView tvGoldCountdown;

  @NonNull
  public final ChatItemTextView tvGoldSign;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvTipsDetail;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final TextView tvUserGoldInfo;

  @NonNull
  public final View vSubmarineWorldOther;

  @NonNull
  public final View vSubmarineWorldOtherLeft;

  @NonNull
  public final WorldCupBetInfoLayer worldCupBetInfoLayer;

  /**
   * Private, so a binding can only come from bind, which has already checked that every argument
   * was found.
   */
  private ViewWorldCupBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llTips, @NonNull WorldCupAnimationLayer matchAnimationLayer,
      @NonNull WorldCupResultLayer matchResultLayer, @NonNull RelativeLayout rlGoldSign,
      @NonNull RelativeLayout rlSubmarineWorldMain, @NonNull RelativeLayout rlTipsContainer,
      @NonNull TextView tvAddGoldEffect1, @NonNull TextView tvAddGoldEffect2,
      @NonNull ChatItemTextView tvGoldCountdown, @NonNull ChatItemTextView tvGoldSign,
      @NonNull TextView tvMoreInfo, @NonNull TextView tvTipsDetail, @NonNull TextView tvTipsTitle,
      @NonNull TextView tvUserGoldInfo, @NonNull View vSubmarineWorldOther,
      @NonNull View vSubmarineWorldOtherLeft, @NonNull WorldCupBetInfoLayer worldCupBetInfoLayer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llTips = llTips;
    this.matchAnimationLayer = matchAnimationLayer;
    this.matchResultLayer = matchResultLayer;
    this.rlGoldSign = rlGoldSign;
    this.rlSubmarineWorldMain = rlSubmarineWorldMain;
    this.rlTipsContainer = rlTipsContainer;
    this.tvAddGoldEffect1 = tvAddGoldEffect1;
    this.tvAddGoldEffect2 = tvAddGoldEffect2;
    this.tvGoldCountdown = tvGoldCountdown;
    this.tvGoldSign = tvGoldSign;
    this.tvMoreInfo = tvMoreInfo;
    this.tvTipsDetail = tvTipsDetail;
    this.tvTipsTitle = tvTipsTitle;
    this.tvUserGoldInfo = tvUserGoldInfo;
    this.vSubmarineWorldOther = vSubmarineWorldOther;
    this.vSubmarineWorldOtherLeft = vSubmarineWorldOtherLeft;
    this.worldCupBetInfoLayer = worldCupBetInfoLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorldCupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout_* attributes on the root element have no container to resolve
    // against, and the caller must add the returned root to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorldCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are generated from it, but attachment
    // is left false here and done below with addView. That way the returned View is the layout
    // root, not the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.view_world_cup, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here, before
      // bind runs.
      parent.addView(root);
    }
    // Going through bind means a layout lacking any required ID fails the same way whether it was
    // inflated here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static ViewWorldCupBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just tried,
    // skipping the constructor and reaching the error code below. Lookups run in a fixed order, so
    // when several views are absent only the first one in that order is reported.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.matchAnimationLayer;
      WorldCupAnimationLayer matchAnimationLayer = rootView.findViewById(id);
      if (matchAnimationLayer == null) {
        break missingId;
      }

      id = R.id.matchResultLayer;
      WorldCupResultLayer matchResultLayer = rootView.findViewById(id);
      if (matchResultLayer == null) {
        break missingId;
      }

      id = R.id.rl_gold_sign;
      RelativeLayout rlGoldSign = rootView.findViewById(id);
      if (rlGoldSign == null) {
        break missingId;
      }

      // No lookup and no update to id: the root is cast directly, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view exception.
      RelativeLayout rlSubmarineWorldMain = (RelativeLayout) rootView;

      id = R.id.rl_tips_container;
      RelativeLayout rlTipsContainer = rootView.findViewById(id);
      if (rlTipsContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_gold_effect1;
      TextView tvAddGoldEffect1 = rootView.findViewById(id);
      if (tvAddGoldEffect1 == null) {
        break missingId;
      }

      id = R.id.tv_add_gold_effect2;
      TextView tvAddGoldEffect2 = rootView.findViewById(id);
      if (tvAddGoldEffect2 == null) {
        break missingId;
      }

      id = R.id.tv_gold_countdown;
      ChatItemTextView tvGoldCountdown = rootView.findViewById(id);
      if (tvGoldCountdown == null) {
        break missingId;
      }

      id = R.id.tv_gold_sign;
      ChatItemTextView tvGoldSign = rootView.findViewById(id);
      if (tvGoldSign == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      TextView tvMoreInfo = rootView.findViewById(id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_tips_detail;
      TextView tvTipsDetail = rootView.findViewById(id);
      if (tvTipsDetail == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = rootView.findViewById(id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_gold_info;
      TextView tvUserGoldInfo = rootView.findViewById(id);
      if (tvUserGoldInfo == null) {
        break missingId;
      }

      id = R.id.v_submarine_world_other;
      View vSubmarineWorldOther = rootView.findViewById(id);
      if (vSubmarineWorldOther == null) {
        break missingId;
      }

      id = R.id.v_submarine_world_other_left;
      View vSubmarineWorldOtherLeft = rootView.findViewById(id);
      if (vSubmarineWorldOtherLeft == null) {
        break missingId;
      }

      id = R.id.world_cup_bet_info_layer;
      WorldCupBetInfoLayer worldCupBetInfoLayer = rootView.findViewById(id);
      if (worldCupBetInfoLayer == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again to fill the
      // rootView field.
      return new ViewWorldCupBinding((RelativeLayout) rootView, llContainer, llTips,
          matchAnimationLayer, matchResultLayer, rlGoldSign, rlSubmarineWorldMain,
          rlTipsContainer, tvAddGoldEffect1, tvAddGoldEffect2, tvGoldCountdown, tvGoldSign,
          tvMoreInfo, tvTipsDetail, tvTipsTitle, tvUserGoldInfo, vSubmarineWorldOther,
          vSubmarineWorldOtherLeft, worldCupBetInfoLayer);
    }
    // getResourceName turns the numeric ID into a string of the form package:id/name, so the
    // message names the layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
