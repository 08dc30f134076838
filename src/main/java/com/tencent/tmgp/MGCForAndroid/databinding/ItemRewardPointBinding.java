/*
 * Binds the item_reward_point layout, whose LinearLayout root holds a gift ImageView, a
 * LinearLayout found by the id ll, and name, price and valid-days TextViews. inflate produces the
 * view tree and hands it to bind. bind resolves the five children in declaration order and either
 * returns a binding with every field set or throws a NullPointerException carrying the missing
 * id's resource name.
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

public final class ItemRewardPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvValidDays;

  private ItemRewardPointBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
      @NonNull LinearLayout ll, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvValidDays) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ll = ll;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvValidDays = tvValidDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView follows only when attachToParent is true, so a null
    // parent is allowed only when it is false.
    View root = inflater.inflate(R.layout.item_reward_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardPointBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the return and lands on the error path with id still
    // holding the failed lookup; for example, a missing tv_price leaves id as tv_price.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_valid_days;
      TextView tvValidDays = rootView.findViewById(id);
      if (tvValidDays == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; any other type throws ClassCastException even
      // if all five children were found.
      return new ItemRewardPointBinding((LinearLayout) rootView, ivGift, ll, tvName, tvPrice,
          tvValidDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
