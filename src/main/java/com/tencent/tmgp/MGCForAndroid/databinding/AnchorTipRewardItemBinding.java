/*
 * Wraps one inflated anchor_tip_reward_item layout with a LinearLayout root, one ImageView and
 * four TextViews. inflate inflates without attaching, adds the root to the parent when asked, then
 * hands it to bind. bind resolves all five children by id in order. It then either builds the
 * binding through the private constructor or throws NullPointerException naming the first missing
 * id.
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

public final class AnchorTipRewardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgReward;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtJiacheng;

  @NonNull
  public final TextView txtMudaowangname;

  @NonNull
  public final TextView txtReward;

  /**
   * Four parameters share the TextView type, so their order must match the call in bind, because a
   * swap still compiles.
   */
  private AnchorTipRewardItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgReward,
      @NonNull TextView txtCount, @NonNull TextView txtJiacheng,
      @NonNull TextView txtMudaowangname, @NonNull TextView txtReward) {
    this.rootView = rootView;
    this.imgReward = imgReward;
    this.txtCount = txtCount;
    this.txtJiacheng = txtJiacheng;
    this.txtMudaowangname = txtMudaowangname;
    this.txtReward = txtReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorTipRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorTipRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.anchor_tip_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorTipRewardItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookup order is img_reward, txt_count, txt_jiacheng, txt_mudaowangname, then txt_reward. If
    // both txt_count and txt_reward are absent, the message names txt_count, because the block
    // exits at the first gap.
    missingId: {
      id = R.id.img_reward;
      ImageView imgReward = (ImageView) rootView.findViewById(id);
      if (imgReward == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = (TextView) rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_jiacheng;
      TextView txtJiacheng = (TextView) rootView.findViewById(id);
      if (txtJiacheng == null) {
        break missingId;
      }

      id = R.id.txt_mudaowangname;
      TextView txtMudaowangname = (TextView) rootView.findViewById(id);
      if (txtMudaowangname == null) {
        break missingId;
      }

      id = R.id.txt_reward;
      TextView txtReward = (TextView) rootView.findViewById(id);
      if (txtReward == null) {
        break missingId;
      }

      return new AnchorTipRewardItemBinding((LinearLayout) rootView, imgReward, txtCount,
          txtJiacheng, txtMudaowangname, txtReward);
    }
    // Resolves the stored numeric id to its resource name through rootView's resources, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
