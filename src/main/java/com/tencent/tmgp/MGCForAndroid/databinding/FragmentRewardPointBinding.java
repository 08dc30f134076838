/*
 * Binds the fragment_reward_point layout's six required child views to public final fields under
 * an X5HRelativeLayout root. inflate creates the tree and optionally attaches it, then bind looks
 * up the views in a fixed order. A missing ID stops bind with an exception that names it. On
 * success the private constructor receives every view, so no field is ever null.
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
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FragmentRewardPointBinding implements ViewBinding {
  /**
   * Returned by getRoot with its narrowed type; set only from the cast in bind.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final ImageView ivReward;

  /**
   * Matches any LinearLayout with the ll ID; a view of another class there throws
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardValue;

  /**
   * Private, so bind is the only way to build an instance. The two TextView arguments are
   * adjacent, so swapping them would compile and bind each field to the other view.
   */
  private FragmentRewardPointBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull ImageView ivReward, @NonNull LinearLayout ll,
      @NonNull RelativeLayout rlContainer, @NonNull TitleBar titlebar,
      @NonNull TextView tvReward, @NonNull TextView tvRewardValue) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.ll = ll;
    this.rlContainer = rlContainer;
    this.titlebar = titlebar;
    this.tvReward = tvReward;
    this.tvRewardValue = tvRewardValue;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root for bind, not the parent.
    View root = inflater.inflate(R.layout.fragment_reward_point, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardPointBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup so the error path names the view that failed.
    int id;
    missingId: {
      id = R.id.iv_reward;
      ImageView ivReward = rootView.findViewById(id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // The search covers only this root's subtree, so other layouts that use the titlebar ID do
      // not clash with it.
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_value;
      TextView tvRewardValue = rootView.findViewById(id);
      if (tvRewardValue == null) {
        break missingId;
      }

      // The root is cast only after every child is found. It must be an X5HRelativeLayout or this
      // throws ClassCastException.
      return new FragmentRewardPointBinding((X5HRelativeLayout) rootView, ivReward, ll, rlContainer,
          titlebar, tvReward, tvRewardValue);
    }
    // Resolves the failed ID to its resource name; e.g. if tv_reward is missing, the four lookups
    // before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with that name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
