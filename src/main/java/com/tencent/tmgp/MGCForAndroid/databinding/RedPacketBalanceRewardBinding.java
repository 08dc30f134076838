/*
 * Holds the inflated red_packet_balance_reward layout: a LinearLayout root and the single TextView
 * found under tv_reward_name. Both inflate overloads end in bind, which performs the only lookup
 * and either builds the binding or throws a NullPointerException carrying the missing id's
 * resource name. Instances exist only through bind, because the constructor is private.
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

import com.tencent.tmgp.MGCForAndroid.R;

public final class RedPacketBalanceRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRewardName;

  private RedPacketBalanceRewardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRewardName) {
    this.rootView = rootView;
    this.tvRewardName = tvRewardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketBalanceRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketBalanceRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params;
    // the optional addView then attaches it exactly once, and needs a non-null parent.
    View root = inflater.inflate(R.layout.red_packet_balance_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketBalanceRewardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by resource name.
    int id;
    // With one lookup, id can only hold R.id.tv_reward_name when the block is left early, so that
    // is the name the exception reports.
    missingId: {
      id = R.id.tv_reward_name;
      TextView tvRewardName = (TextView) rootView.findViewById(id);
      if (tvRewardName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown.
      return new RedPacketBalanceRewardBinding((LinearLayout) rootView, tvRewardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
