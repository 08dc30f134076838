/*
 * Wraps the valentine_rule_layout view tree in a holder of typed references to its close image and
 * container, a RelativeLayout, a rule TextView and a mask view. inflate loads the layout and hands
 * the root to bind, which finds each child by id and builds the holder only after all five lookups
 * succeed. The first missing view ends binding with an exception naming its id. The root is cast
 * to RelativeLayout and kept for getRoot.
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

import com.tencent.tmgp.MGCForAndroid.R;

public final class ValentineRuleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lnClose;

  @NonNull
  public final RelativeLayout rlTestView;

  @NonNull
  public final TextView txtRule;

  @NonNull
  public final View vMask;

  private ValentineRuleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout lnClose, @NonNull RelativeLayout rlTestView, @NonNull TextView txtRule,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lnClose = lnClose;
    this.rlTestView = rlTestView;
    this.txtRule = txtRule;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValentineRuleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValentineRuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only contributes layout parameters; the attach step below
    // uses addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.valentine_rule_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValentineRuleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it holding the absent view's id; with
    // both txt_rule and v_mask absent, txt_rule is reported because it is checked first.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ln_close;
      LinearLayout lnClose = rootView.findViewById(id);
      if (lnClose == null) {
        break missingId;
      }

      id = R.id.rl_test_view;
      RelativeLayout rlTestView = rootView.findViewById(id);
      if (rlTestView == null) {
        break missingId;
      }

      id = R.id.txt_rule;
      TextView txtRule = rootView.findViewById(id);
      if (txtRule == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all children are found, so a root of
      // another type throws ClassCastException only when every child is present.
      return new ValentineRuleLayoutBinding((RelativeLayout) rootView, ivClose, lnClose, rlTestView,
          txtRule, vMask);
    }
    // Only the break path reaches this; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
