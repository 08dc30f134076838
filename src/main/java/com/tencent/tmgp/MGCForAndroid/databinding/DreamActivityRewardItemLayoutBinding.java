/*
 * Binds the reward item layout, a LinearLayout root that holds two images, a RelativeLayout and a
 * count text, to typed fields. inflate creates the tree and passes it to bind, which checks the
 * four ids in a fixed order and stops at the first one it cannot find. The fields are final, and
 * the only way to get an instance is through these static methods.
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

public final class DreamActivityRewardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivJiaobiao;

  @NonNull
  public final RelativeLayout rlMainKuang;

  @NonNull
  public final TextView txtCount;

  private DreamActivityRewardItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivJiaobiao,
      @NonNull RelativeLayout rlMainKuang, @NonNull TextView txtCount) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivJiaobiao = ivJiaobiao;
    this.rlMainKuang = rlMainKuang;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DreamActivityRewardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DreamActivityRewardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, addView attaches
    // the tree, and bind still receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dream_activity_reward_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DreamActivityRewardItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants; if an id appears more than once,
      // the first match found is bound.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_jiaobiao;
      ImageView ivJiaobiao = rootView.findViewById(id);
      if (ivJiaobiao == null) {
        break missingId;
      }

      id = R.id.rl_main_kuang;
      RelativeLayout rlMainKuang = rootView.findViewById(id);
      if (rlMainKuang == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      // Reached only after all four views are found; the cast then throws ClassCastException if
      // the root is not a LinearLayout.
      return new DreamActivityRewardItemLayoutBinding((LinearLayout) rootView, ivIcon, ivJiaobiao,
          rlMainKuang, txtCount);
    }
    // id still holds the value of the lookup that broke out, so the message names that view's
    // resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
