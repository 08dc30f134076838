/*
 * Binds the year_activity_zhuli_layout tree, rooted at an X5HRelativeLayout, to eight typed
 * fields. The root itself fills rlShenhao, and the other seven fields are children found by id.
 * inflate creates the tree and passes it to bind. bind checks each id-based child in turn and
 * throws, naming the first one that is absent. getRoot and rlShenhao return the same view.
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
import com.h3d.qqx5.ui.view.common_ui.KtRecyclerView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class YearActivityZhuliLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final LinearLayout lnPlayerReward1;

  @NonNull
  public final LinearLayout lnPlayerReward2;

  @NonNull
  public final LinearLayout lnPlayerReward3;

  @NonNull
  public final LinearLayout lnPlayerReward4;

  /**
   * Not looked up by id: bind assigns the root view here.
   */
  @NonNull
  public final X5HRelativeLayout rlShenhao;

  @NonNull
  public final KtRecyclerView rvZhuli;

  @NonNull
  public final TextView txtShenhaoRewardContent;

  @NonNull
  public final TextView txtShenhaoRuleContent;

  private YearActivityZhuliLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull LinearLayout lnPlayerReward1, @NonNull LinearLayout lnPlayerReward2,
      @NonNull LinearLayout lnPlayerReward3, @NonNull LinearLayout lnPlayerReward4,
      @NonNull X5HRelativeLayout rlShenhao, @NonNull KtRecyclerView rvZhuli,
      @NonNull TextView txtShenhaoRewardContent, @NonNull TextView txtShenhaoRuleContent) {
    this.rootView = rootView;
    this.lnPlayerReward1 = lnPlayerReward1;
    this.lnPlayerReward2 = lnPlayerReward2;
    this.lnPlayerReward3 = lnPlayerReward3;
    this.lnPlayerReward4 = lnPlayerReward4;
    this.rlShenhao = rlShenhao;
    this.rvZhuli = rvZhuli;
    this.txtShenhaoRewardContent = txtShenhaoRewardContent;
    this.txtShenhaoRuleContent = txtShenhaoRuleContent;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearActivityZhuliLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root carries
    // none derived from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearActivityZhuliLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root rather than
    // parent. Attaching is done only by the addView step below, when asked.
    View root = inflater.inflate(R.layout.year_activity_zhuli_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearActivityZhuliLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; the throw after the block reads it.
    int id;
    missingId: {
      // The four reward containers are checked first, in numeric order. A miss in any one of them
      // stops bind before rv_zhuli is examined.
      id = R.id.ln_player_reward_1;
      LinearLayout lnPlayerReward1 = rootView.findViewById(id);
      if (lnPlayerReward1 == null) {
        break missingId;
      }

      id = R.id.ln_player_reward_2;
      LinearLayout lnPlayerReward2 = rootView.findViewById(id);
      if (lnPlayerReward2 == null) {
        break missingId;
      }

      id = R.id.ln_player_reward_3;
      LinearLayout lnPlayerReward3 = rootView.findViewById(id);
      if (lnPlayerReward3 == null) {
        break missingId;
      }

      id = R.id.ln_player_reward_4;
      LinearLayout lnPlayerReward4 = rootView.findViewById(id);
      if (lnPlayerReward4 == null) {
        break missingId;
      }

      // rlShenhao is the root, so it cannot be missing. A root that is not an X5HRelativeLayout
      // fails this cast.
      X5HRelativeLayout rlShenhao = (X5HRelativeLayout) rootView;

      // Typed as KtRecyclerView, so a view with id rv_zhuli of another class throws
      // ClassCastException instead of the missing-view error.
      id = R.id.rv_zhuli;
      KtRecyclerView rvZhuli = rootView.findViewById(id);
      if (rvZhuli == null) {
        break missingId;
      }

      id = R.id.txt_shenhao_reward_content;
      TextView txtShenhaoRewardContent = rootView.findViewById(id);
      if (txtShenhaoRewardContent == null) {
        break missingId;
      }

      id = R.id.txt_shenhao_rule_content;
      TextView txtShenhaoRuleContent = rootView.findViewById(id);
      if (txtShenhaoRuleContent == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so the constructor receives only non-null views.
      return new YearActivityZhuliLayoutBinding((X5HRelativeLayout) rootView, lnPlayerReward1,
          lnPlayerReward2, lnPlayerReward3, lnPlayerReward4, rlShenhao, rvZhuli,
          txtShenhaoRewardContent, txtShenhaoRuleContent);
    }
    // Example: if txt_shenhao_rule_content is the only missing view, id still holds its value from
    // the last assignment, and the message ends in id/txt_shenhao_rule_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
