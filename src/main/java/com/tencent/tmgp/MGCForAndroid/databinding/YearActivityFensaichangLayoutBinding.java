/*
 * Binds the 26 views of year_activity_fensaichang_layout to typed fields on one immutable object.
 * Both inflate overloads inflate the layout without attaching, add it to the parent only on
 * request, and pass the root to bind. bind runs 25 findViewById lookups in the string order of the
 * IDs and takes the root itself as rlFensaichang partway through. It either builds the binding
 * from all results or throws a NullPointerException naming the first ID that returned null.
 * Callers reach the views through the public fields and the tree through getRoot.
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

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.view.yearActivity.YearActicityButtonView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Holds typed references to the views of year_activity_fensaichang_layout. The root is an
 * X5HRelativeLayout, and every field is non-null once bind returns.
 */
public final class YearActivityFensaichangLayoutBinding implements ViewBinding {
  /**
   * Same object as rlFensaichang: bind casts the root once for each, so both references point to
   * one view.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  /**
   * Four button fields, bound from btn_fensai_1 to btn_fensai_3 and btn_fensai_qita. If the layout
   * declares another class at one of these IDs, the generic findViewById result fails its cast in
   * bind with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final YearActicityButtonView btnFensai1;

  @NonNull
  public final YearActicityButtonView btnFensai2;

  @NonNull
  public final YearActicityButtonView btnFensai3;

  @NonNull
  public final YearActicityButtonView btnFensaiQita;

  @NonNull
  public final ImageView imgFensaiGengduofensaichang;

  /**
   * Twelve containers, ln_branch_reward_1 to ln_branch_reward_12, declared and looked up in string
   * order, so 10, 11 and 12 sit between 1 and 2.
   */
  @NonNull
  public final LinearLayout lnBranchReward1;

  @NonNull
  public final LinearLayout lnBranchReward10;

  @NonNull
  public final LinearLayout lnBranchReward11;

  @NonNull
  public final LinearLayout lnBranchReward12;

  @NonNull
  public final LinearLayout lnBranchReward2;

  @NonNull
  public final LinearLayout lnBranchReward3;

  @NonNull
  public final LinearLayout lnBranchReward4;

  @NonNull
  public final LinearLayout lnBranchReward5;

  @NonNull
  public final LinearLayout lnBranchReward6;

  @NonNull
  public final LinearLayout lnBranchReward7;

  @NonNull
  public final LinearLayout lnBranchReward8;

  @NonNull
  public final LinearLayout lnBranchReward9;

  @NonNull
  public final LinearLayout lnFensaiRewardicon1;

  /**
   * Three LinearLayouts, ln_reward_fensai1 to ln_reward_fensai3, separate from the twelve
   * branch-reward ones and from lnFensaiRewardicon1.
   */
  @NonNull
  public final LinearLayout lnRewardFensai1;

  @NonNull
  public final LinearLayout lnRewardFensai2;

  @NonNull
  public final LinearLayout lnRewardFensai3;

  @NonNull
  public final X5HRelativeLayout rlFensaichang;

  @NonNull
  public final RelativeLayout rlFensaichangQita;

  /**
   * These three TextViews are the last views bind looks up, after the root has been taken.
   */
  @NonNull
  public final TextView txtFensaiOtherRuleContent;

  @NonNull
  public final TextView txtFensaiRewardContentAnchor;

  @NonNull
  public final TextView txtFensaiRuleContent;

  /**
   * Takes 27 arguments: the root, then the 26 views in field order. Sixteen consecutive parameters
   * are LinearLayouts, so a swapped argument still compiles and binds the wrong view. Only bind
   * calls it, after every lookup succeeded.
   */
  private YearActivityFensaichangLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull YearActicityButtonView btnFensai1, @NonNull YearActicityButtonView btnFensai2,
      @NonNull YearActicityButtonView btnFensai3, @NonNull YearActicityButtonView btnFensaiQita,
      @NonNull ImageView imgFensaiGengduofensaichang, @NonNull LinearLayout lnBranchReward1,
      @NonNull LinearLayout lnBranchReward10, @NonNull LinearLayout lnBranchReward11,
      @NonNull LinearLayout lnBranchReward12, @NonNull LinearLayout lnBranchReward2,
      @NonNull LinearLayout lnBranchReward3, @NonNull LinearLayout lnBranchReward4,
      @NonNull LinearLayout lnBranchReward5, @NonNull LinearLayout lnBranchReward6,
      @NonNull LinearLayout lnBranchReward7, @NonNull LinearLayout lnBranchReward8,
      @NonNull LinearLayout lnBranchReward9, @NonNull LinearLayout lnFensaiRewardicon1,
      @NonNull LinearLayout lnRewardFensai1, @NonNull LinearLayout lnRewardFensai2,
      @NonNull LinearLayout lnRewardFensai3, @NonNull X5HRelativeLayout rlFensaichang,
      @NonNull RelativeLayout rlFensaichangQita, @NonNull TextView txtFensaiOtherRuleContent,
      @NonNull TextView txtFensaiRewardContentAnchor, @NonNull TextView txtFensaiRuleContent) {
    this.rootView = rootView;
    this.btnFensai1 = btnFensai1;
    this.btnFensai2 = btnFensai2;
    this.btnFensai3 = btnFensai3;
    this.btnFensaiQita = btnFensaiQita;
    this.imgFensaiGengduofensaichang = imgFensaiGengduofensaichang;
    this.lnBranchReward1 = lnBranchReward1;
    this.lnBranchReward10 = lnBranchReward10;
    this.lnBranchReward11 = lnBranchReward11;
    this.lnBranchReward12 = lnBranchReward12;
    this.lnBranchReward2 = lnBranchReward2;
    this.lnBranchReward3 = lnBranchReward3;
    this.lnBranchReward4 = lnBranchReward4;
    this.lnBranchReward5 = lnBranchReward5;
    this.lnBranchReward6 = lnBranchReward6;
    this.lnBranchReward7 = lnBranchReward7;
    this.lnBranchReward8 = lnBranchReward8;
    this.lnBranchReward9 = lnBranchReward9;
    this.lnFensaiRewardicon1 = lnFensaiRewardicon1;
    this.lnRewardFensai1 = lnRewardFensai1;
    this.lnRewardFensai2 = lnRewardFensai2;
    this.lnRewardFensai3 = lnRewardFensai3;
    this.rlFensaichang = rlFensaichang;
    this.rlFensaichangQita = rlFensaichangQita;
    this.txtFensaiOtherRuleContent = txtFensaiOtherRuleContent;
    this.txtFensaiRewardContentAnchor = txtFensaiRewardContentAnchor;
    this.txtFensaiRuleContent = txtFensaiRuleContent;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    // This is a covariant override, so callers get the X5HRelativeLayout type without casting.
    return rootView;
  }

  @NonNull
  public static YearActivityFensaichangLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearActivityFensaichangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout's own root, which bind
    // needs. Had it been true with a parent, the parent would be returned instead.
    View root = inflater.inflate(R.layout.year_activity_fensaichang_layout, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearActivityFensaichangLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order below and stop at the first null. id is reassigned before each
      // one so the code after the block can name the missing ID.
      id = R.id.btn_fensai_1;
      YearActicityButtonView btnFensai1 = rootView.findViewById(id);
      if (btnFensai1 == null) {
        break missingId;
      }

      id = R.id.btn_fensai_2;
      YearActicityButtonView btnFensai2 = rootView.findViewById(id);
      if (btnFensai2 == null) {
        break missingId;
      }

      id = R.id.btn_fensai_3;
      YearActicityButtonView btnFensai3 = rootView.findViewById(id);
      if (btnFensai3 == null) {
        break missingId;
      }

      id = R.id.btn_fensai_qita;
      YearActicityButtonView btnFensaiQita = rootView.findViewById(id);
      if (btnFensaiQita == null) {
        break missingId;
      }

      id = R.id.img_fensai_gengduofensaichang;
      ImageView imgFensaiGengduofensaichang = rootView.findViewById(id);
      if (imgFensaiGengduofensaichang == null) {
        break missingId;
      }

      id = R.id.ln_branch_reward_1;
      LinearLayout lnBranchReward1 = rootView.findViewById(id);
      if (lnBranchReward1 == null) {
        break missingId;
      }

      // ln_branch_reward_10 is checked before ln_branch_reward_2, so if both are missing the error
      // names 10, not 2.
      id = R.id.ln_branch_reward_10;
      LinearLayout lnBranchReward10 = rootView.findViewById(id);
      if (lnBranchReward10 == null) {
        break missingId;
      }

      id = R.id.ln_branch_reward_11;
      LinearLayout lnBranchReward11 = rootView.findViewById(id);
      if (lnBranchReward11 == null) {
        break missingId;
      }

      id = R.id.ln_branch_reward_12;
      LinearLayout lnBranchReward12 = rootView.findViewById(id);
      if (lnBranchReward12 == null) {
        break missingId;
      }

      id = R.id.ln_branch_reward_2;
      LinearLayout lnBranchReward2 = rootView.findViewById(id);
      if (lnBranchReward2 == null) {
        break missingId;
      }

      id = R.id.ln_branch_reward_3;
      LinearLayout lnBranchReward3 = rootView.findViewById(id);
      if (lnBranchReward3 == null) {
        break missingId;
      }

      id = R.id.ln_branch_reward_4;
      LinearLayout lnBranchReward4 = rootView.findViewById(id);
      if (lnBranchReward4 == null) {
        break missingId;
      }

      id = R.id.ln_branch_reward_5;
      LinearLayout lnBranchReward5 = rootView.findViewById(id);
      if (lnBranchReward5 == null) {
        break missingId;
      }

      id = R.id.ln_branch_reward_6;
      LinearLayout lnBranchReward6 = rootView.findViewById(id);
      if (lnBranchReward6 == null) {
        break missingId;
      }

      id = R.id.ln_branch_reward_7;
      LinearLayout lnBranchReward7 = rootView.findViewById(id);
      if (lnBranchReward7 == null) {
        break missingId;
      }

      id = R.id.ln_branch_reward_8;
      LinearLayout lnBranchReward8 = rootView.findViewById(id);
      if (lnBranchReward8 == null) {
        break missingId;
      }

      id = R.id.ln_branch_reward_9;
      LinearLayout lnBranchReward9 = rootView.findViewById(id);
      if (lnBranchReward9 == null) {
        break missingId;
      }

      id = R.id.ln_fensai_rewardicon1;
      LinearLayout lnFensaiRewardicon1 = rootView.findViewById(id);
      if (lnFensaiRewardicon1 == null) {
        break missingId;
      }

      id = R.id.ln_reward_fensai1;
      LinearLayout lnRewardFensai1 = rootView.findViewById(id);
      if (lnRewardFensai1 == null) {
        break missingId;
      }

      id = R.id.ln_reward_fensai2;
      LinearLayout lnRewardFensai2 = rootView.findViewById(id);
      if (lnRewardFensai2 == null) {
        break missingId;
      }

      id = R.id.ln_reward_fensai3;
      LinearLayout lnRewardFensai3 = rootView.findViewById(id);
      if (lnRewardFensai3 == null) {
        break missingId;
      }

      // rlFensaichang is the root itself and needs no lookup, so it can never be the missing view.
      // The root must be an X5HRelativeLayout or this cast fails.
      X5HRelativeLayout rlFensaichang = (X5HRelativeLayout) rootView;

      // Lookups resume after the root cast. With a root of the wrong type, the cast fails before
      // rl_fensaichang_qita or any of the three TextViews is checked, even if they are missing.
      id = R.id.rl_fensaichang_qita;
      RelativeLayout rlFensaichangQita = rootView.findViewById(id);
      if (rlFensaichangQita == null) {
        break missingId;
      }

      id = R.id.txt_fensai_other_rule_content;
      TextView txtFensaiOtherRuleContent = rootView.findViewById(id);
      if (txtFensaiOtherRuleContent == null) {
        break missingId;
      }

      id = R.id.txt_fensai_reward_content_anchor;
      TextView txtFensaiRewardContentAnchor = rootView.findViewById(id);
      if (txtFensaiRewardContentAnchor == null) {
        break missingId;
      }

      id = R.id.txt_fensai_rule_content;
      TextView txtFensaiRuleContent = rootView.findViewById(id);
      if (txtFensaiRuleContent == null) {
        break missingId;
      }

      // Casts rootView again instead of reusing rlFensaichang; both yield the same object, which
      // getRoot later returns.
      return new YearActivityFensaichangLayoutBinding((X5HRelativeLayout) rootView, btnFensai1,
          btnFensai2, btnFensai3, btnFensaiQita, imgFensaiGengduofensaichang, lnBranchReward1,
          lnBranchReward10, lnBranchReward11, lnBranchReward12, lnBranchReward2, lnBranchReward3,
          lnBranchReward4, lnBranchReward5, lnBranchReward6, lnBranchReward7, lnBranchReward8,
          lnBranchReward9, lnFensaiRewardicon1, lnRewardFensai1, lnRewardFensai2, lnRewardFensai3,
          rlFensaichang, rlFensaichangQita, txtFensaiOtherRuleContent,
          txtFensaiRewardContentAnchor, txtFensaiRuleContent);
    }
    // If btn_fensai_1 to btn_fensai_3 are present but btn_fensai_qita is not, the message ends
    // with the full name getResourceName gives for btn_fensai_qita, package prefix included.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
