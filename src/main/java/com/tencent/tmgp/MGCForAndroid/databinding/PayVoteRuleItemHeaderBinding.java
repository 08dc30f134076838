/*
 * Binds the pay_vote_rule_item_header layout, a LinearLayout root with three required children.
 * inflate builds the tree and hands the root to bind, which finds each child by id, reports the
 * first absent one by resource name, and otherwise builds the binding.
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

import com.tencent.tmgp.MGCForAndroid.R;

public final class PayVoteRuleItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView despite its txt prefix, as is txtRuleTitle; only txtRuleTitleSrc is a TextView,
   * so text calls belong on that field.
   */
  @NonNull
  public final ImageView txtRuleReward;

  @NonNull
  public final ImageView txtRuleTitle;

  @NonNull
  public final TextView txtRuleTitleSrc;

  private PayVoteRuleItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView txtRuleReward, @NonNull ImageView txtRuleTitle,
      @NonNull TextView txtRuleTitleSrc) {
    this.rootView = rootView;
    this.txtRuleReward = txtRuleReward;
    this.txtRuleTitle = txtRuleTitle;
    this.txtRuleTitleSrc = txtRuleTitleSrc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayVoteRuleItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayVoteRuleItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here so the parent only supplies layout params; the explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pay_vote_rule_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayVoteRuleItemHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id set to its own id, so later views are never
    // searched once one is missing.
    missingId: {
      id = R.id.txt_rule_reward;
      ImageView txtRuleReward = rootView.findViewById(id);
      if (txtRuleReward == null) {
        break missingId;
      }

      id = R.id.txt_rule_title;
      ImageView txtRuleTitle = rootView.findViewById(id);
      if (txtRuleTitle == null) {
        break missingId;
      }

      id = R.id.txt_rule_title_src;
      TextView txtRuleTitleSrc = rootView.findViewById(id);
      if (txtRuleTitleSrc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws after all three children were
      // found.
      return new PayVoteRuleItemHeaderBinding((LinearLayout) rootView, txtRuleReward, txtRuleTitle,
          txtRuleTitleSrc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
