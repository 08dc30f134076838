/*
 * Binds the year_activity_zhusaichang_layout tree, rooted at an X5HRelativeLayout, to typed fields
 * for four YearActicityButtonView buttons, sixteen reward containers, three TextViews and the
 * root. inflate builds the tree and delegates to bind, and bind may also wrap a tree inflated
 * elsewhere. bind fetches the children one at a time by id, in the order the fields are declared.
 * On the first absent child it throws a NullPointerException naming it, so a finished binding
 * holds no null view.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.view.yearActivity.YearActicityButtonView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class YearActivityZhusaichangLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final YearActicityButtonView btnFuhuosai;

  @NonNull
  public final YearActicityButtonView btnHaixuansai;

  @NonNull
  public final YearActicityButtonView btnTaotaisai;

  @NonNull
  public final YearActicityButtonView btnZongjuesai;

  /**
   * Reward containers run from lnAnchorReward1 to lnAnchorReward16. Fields and constructor
   * parameters follow text order, so 10 to 16 sit between 1 and 2.
   */
  @NonNull
  public final LinearLayout lnAnchorReward1;

  @NonNull
  public final LinearLayout lnAnchorReward10;

  @NonNull
  public final LinearLayout lnAnchorReward11;

  @NonNull
  public final LinearLayout lnAnchorReward12;

  @NonNull
  public final LinearLayout lnAnchorReward13;

  @NonNull
  public final LinearLayout lnAnchorReward14;

  @NonNull
  public final LinearLayout lnAnchorReward15;

  @NonNull
  public final LinearLayout lnAnchorReward16;

  @NonNull
  public final LinearLayout lnAnchorReward2;

  @NonNull
  public final LinearLayout lnAnchorReward3;

  @NonNull
  public final LinearLayout lnAnchorReward4;

  @NonNull
  public final LinearLayout lnAnchorReward5;

  @NonNull
  public final LinearLayout lnAnchorReward6;

  @NonNull
  public final LinearLayout lnAnchorReward7;

  @NonNull
  public final LinearLayout lnAnchorReward8;

  @NonNull
  public final LinearLayout lnAnchorReward9;

  /**
   * Holds the root view itself, not a child found by id.
   */
  @NonNull
  public final X5HRelativeLayout rlZhusaichang;

  @NonNull
  public final TextView txtRewardContentAnchor;

  @NonNull
  public final TextView txtRewardContentGuild;

  @NonNull
  public final TextView txtRuleContent;

  /**
   * Private, so instances come only from bind, which has checked each argument against null.
   */
  private YearActivityZhusaichangLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull YearActicityButtonView btnFuhuosai, @NonNull YearActicityButtonView btnHaixuansai,
      @NonNull YearActicityButtonView btnTaotaisai, @NonNull YearActicityButtonView btnZongjuesai,
      @NonNull LinearLayout lnAnchorReward1, @NonNull LinearLayout lnAnchorReward10,
      @NonNull LinearLayout lnAnchorReward11, @NonNull LinearLayout lnAnchorReward12,
      @NonNull LinearLayout lnAnchorReward13, @NonNull LinearLayout lnAnchorReward14,
      @NonNull LinearLayout lnAnchorReward15, @NonNull LinearLayout lnAnchorReward16,
      @NonNull LinearLayout lnAnchorReward2, @NonNull LinearLayout lnAnchorReward3,
      @NonNull LinearLayout lnAnchorReward4, @NonNull LinearLayout lnAnchorReward5,
      @NonNull LinearLayout lnAnchorReward6, @NonNull LinearLayout lnAnchorReward7,
      @NonNull LinearLayout lnAnchorReward8, @NonNull LinearLayout lnAnchorReward9,
      @NonNull X5HRelativeLayout rlZhusaichang, @NonNull TextView txtRewardContentAnchor,
      @NonNull TextView txtRewardContentGuild, @NonNull TextView txtRuleContent) {
    this.rootView = rootView;
    this.btnFuhuosai = btnFuhuosai;
    this.btnHaixuansai = btnHaixuansai;
    this.btnTaotaisai = btnTaotaisai;
    this.btnZongjuesai = btnZongjuesai;
    this.lnAnchorReward1 = lnAnchorReward1;
    this.lnAnchorReward10 = lnAnchorReward10;
    this.lnAnchorReward11 = lnAnchorReward11;
    this.lnAnchorReward12 = lnAnchorReward12;
    this.lnAnchorReward13 = lnAnchorReward13;
    this.lnAnchorReward14 = lnAnchorReward14;
    this.lnAnchorReward15 = lnAnchorReward15;
    this.lnAnchorReward16 = lnAnchorReward16;
    this.lnAnchorReward2 = lnAnchorReward2;
    this.lnAnchorReward3 = lnAnchorReward3;
    this.lnAnchorReward4 = lnAnchorReward4;
    this.lnAnchorReward5 = lnAnchorReward5;
    this.lnAnchorReward6 = lnAnchorReward6;
    this.lnAnchorReward7 = lnAnchorReward7;
    this.lnAnchorReward8 = lnAnchorReward8;
    this.lnAnchorReward9 = lnAnchorReward9;
    this.rlZhusaichang = rlZhusaichang;
    this.txtRewardContentAnchor = txtRewardContentAnchor;
    this.txtRewardContentGuild = txtRewardContentGuild;
    this.txtRuleContent = txtRuleContent;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearActivityZhusaichangLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearActivityZhusaichangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so inflate returns the layout's root rather than parent, and
    // bind receives the right view. Attachment, when asked, is a separate addView. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.year_activity_zhusaichang_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearActivityZhusaichangLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it stays readable after a break.
    int id;
    // A break skips the return and reaches the throw below. Falling out of the block normally
    // cannot happen because the block ends in return.
    missingId: {
      // Buttons come first: a missing btn_fuhuosai is reported even if every other child is also
      // missing.
      id = R.id.btn_fuhuosai;
      // findViewById also matches rootView itself if it carries this id. When ids repeat in the
      // tree, it returns the first match it meets.
      YearActicityButtonView btnFuhuosai = rootView.findViewById(id);
      if (btnFuhuosai == null) {
        break missingId;
      }

      id = R.id.btn_haixuansai;
      YearActicityButtonView btnHaixuansai = rootView.findViewById(id);
      if (btnHaixuansai == null) {
        break missingId;
      }

      id = R.id.btn_taotaisai;
      YearActicityButtonView btnTaotaisai = rootView.findViewById(id);
      if (btnTaotaisai == null) {
        break missingId;
      }

      id = R.id.btn_zongjuesai;
      YearActicityButtonView btnZongjuesai = rootView.findViewById(id);
      if (btnZongjuesai == null) {
        break missingId;
      }

      // Reward containers are checked in text order of their ids: 1, then 10 through 16, then 2
      // through 9. Example: with ln_anchor_reward_2 and ln_anchor_reward_12 both absent, 12 is the
      // eighth lookup (four buttons, then 1, 10, 11, 12) and 2 is the thirteenth. The error
      // therefore names ln_anchor_reward_12.
      id = R.id.ln_anchor_reward_1;
      LinearLayout lnAnchorReward1 = rootView.findViewById(id);
      if (lnAnchorReward1 == null) {
        break missingId;
      }

      id = R.id.ln_anchor_reward_10;
      LinearLayout lnAnchorReward10 = rootView.findViewById(id);
      if (lnAnchorReward10 == null) {
        break missingId;
      }

      id = R.id.ln_anchor_reward_11;
      LinearLayout lnAnchorReward11 = rootView.findViewById(id);
      if (lnAnchorReward11 == null) {
        break missingId;
      }

      id = R.id.ln_anchor_reward_12;
      LinearLayout lnAnchorReward12 = rootView.findViewById(id);
      if (lnAnchorReward12 == null) {
        break missingId;
      }

      id = R.id.ln_anchor_reward_13;
      LinearLayout lnAnchorReward13 = rootView.findViewById(id);
      if (lnAnchorReward13 == null) {
        break missingId;
      }

      id = R.id.ln_anchor_reward_14;
      LinearLayout lnAnchorReward14 = rootView.findViewById(id);
      if (lnAnchorReward14 == null) {
        break missingId;
      }

      id = R.id.ln_anchor_reward_15;
      LinearLayout lnAnchorReward15 = rootView.findViewById(id);
      if (lnAnchorReward15 == null) {
        break missingId;
      }

      id = R.id.ln_anchor_reward_16;
      LinearLayout lnAnchorReward16 = rootView.findViewById(id);
      if (lnAnchorReward16 == null) {
        break missingId;
      }

      id = R.id.ln_anchor_reward_2;
      LinearLayout lnAnchorReward2 = rootView.findViewById(id);
      if (lnAnchorReward2 == null) {
        break missingId;
      }

      id = R.id.ln_anchor_reward_3;
      LinearLayout lnAnchorReward3 = rootView.findViewById(id);
      if (lnAnchorReward3 == null) {
        break missingId;
      }

      id = R.id.ln_anchor_reward_4;
      LinearLayout lnAnchorReward4 = rootView.findViewById(id);
      if (lnAnchorReward4 == null) {
        break missingId;
      }

      id = R.id.ln_anchor_reward_5;
      LinearLayout lnAnchorReward5 = rootView.findViewById(id);
      if (lnAnchorReward5 == null) {
        break missingId;
      }

      id = R.id.ln_anchor_reward_6;
      LinearLayout lnAnchorReward6 = rootView.findViewById(id);
      if (lnAnchorReward6 == null) {
        break missingId;
      }

      id = R.id.ln_anchor_reward_7;
      LinearLayout lnAnchorReward7 = rootView.findViewById(id);
      if (lnAnchorReward7 == null) {
        break missingId;
      }

      id = R.id.ln_anchor_reward_8;
      LinearLayout lnAnchorReward8 = rootView.findViewById(id);
      if (lnAnchorReward8 == null) {
        break missingId;
      }

      id = R.id.ln_anchor_reward_9;
      LinearLayout lnAnchorReward9 = rootView.findViewById(id);
      if (lnAnchorReward9 == null) {
        break missingId;
      }

      // Assigned between lookups but never null, because the root stands in for rlZhusaichang.
      // Only a root of another class fails here, with ClassCastException.
      X5HRelativeLayout rlZhusaichang = (X5HRelativeLayout) rootView;

      // The three TextViews are checked last, so one of them is reported only when all twenty
      // earlier lookups succeeded.
      id = R.id.txt_reward_content_anchor;
      TextView txtRewardContentAnchor = rootView.findViewById(id);
      if (txtRewardContentAnchor == null) {
        break missingId;
      }

      id = R.id.txt_reward_content_guild;
      TextView txtRewardContentGuild = rootView.findViewById(id);
      if (txtRewardContentGuild == null) {
        break missingId;
      }

      id = R.id.txt_rule_content;
      TextView txtRuleContent = rootView.findViewById(id);
      if (txtRuleContent == null) {
        break missingId;
      }

      // Reached only if all twenty-three lookups found a view. The root is cast again for the
      // rootView field and is the same object as rlZhusaichang.
      return new YearActivityZhusaichangLayoutBinding((X5HRelativeLayout) rootView, btnFuhuosai,
          btnHaixuansai, btnTaotaisai, btnZongjuesai, lnAnchorReward1, lnAnchorReward10,
          lnAnchorReward11, lnAnchorReward12, lnAnchorReward13, lnAnchorReward14, lnAnchorReward15,
          lnAnchorReward16, lnAnchorReward2, lnAnchorReward3, lnAnchorReward4, lnAnchorReward5,
          lnAnchorReward6, lnAnchorReward7, lnAnchorReward8, lnAnchorReward9, rlZhusaichang,
          txtRewardContentAnchor, txtRewardContentGuild, txtRuleContent);
    }
    // getResourceName returns package:type/entry, so a missing txt_rule_content yields a message
    // ending in id/txt_rule_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
