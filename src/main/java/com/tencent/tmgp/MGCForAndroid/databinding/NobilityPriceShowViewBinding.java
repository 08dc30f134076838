/*
 * Binds the views of R.layout.nobility_price_show_view in the same way. inflate builds the tree,
 * adds it to a parent if asked, and passes the root to bind. bind looks up six child ids in order
 * and uses the root itself as rlPriceContainer. The first missing id ends bind with a
 * NullPointerException that names it; otherwise the private constructor stores all the references.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class NobilityPriceShowViewBinding implements ViewBinding {
  /**
   * Same object as rlPriceContainer; getRoot returns it as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFanliJiaobiao;

  @NonNull
  public final ImageView ivMenghuanbiPrice;

  @NonNull
  public final ImageView ivOpenTimeJiaobiao01;

  @NonNull
  public final ImageView ivZuanshiPrice;

  /**
   * Filled from the root cast to RelativeLayout, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout rlPriceContainer;

  @NonNull
  public final TextView tvDays01;

  @NonNull
  public final TextView tvFullPrice;

  private NobilityPriceShowViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFanliJiaobiao, @NonNull ImageView ivMenghuanbiPrice,
      @NonNull ImageView ivOpenTimeJiaobiao01, @NonNull ImageView ivZuanshiPrice,
      @NonNull RelativeLayout rlPriceContainer, @NonNull TextView tvDays01,
      @NonNull TextView tvFullPrice) {
    this.rootView = rootView;
    this.ivFanliJiaobiao = ivFanliJiaobiao;
    this.ivMenghuanbiPrice = ivMenghuanbiPrice;
    this.ivOpenTimeJiaobiao01 = ivOpenTimeJiaobiao01;
    this.ivZuanshiPrice = ivZuanshiPrice;
    this.rlPriceContainer = rlPriceContainer;
    this.tvDays01 = tvDays01;
    this.tvFullPrice = tvFullPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NobilityPriceShowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NobilityPriceShowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. Attaching happens on the next lines and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nobility_price_show_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NobilityPriceShowViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_fanli_jiaobiao;
      ImageView ivFanliJiaobiao = rootView.findViewById(id);
      if (ivFanliJiaobiao == null) {
        break missingId;
      }

      id = R.id.iv_menghuanbi_price;
      ImageView ivMenghuanbiPrice = rootView.findViewById(id);
      if (ivMenghuanbiPrice == null) {
        break missingId;
      }

      id = R.id.iv_open_time_jiaobiao_01;
      ImageView ivOpenTimeJiaobiao01 = rootView.findViewById(id);
      if (ivOpenTimeJiaobiao01 == null) {
        break missingId;
      }

      id = R.id.iv_zuanshi_price;
      ImageView ivZuanshiPrice = rootView.findViewById(id);
      if (ivZuanshiPrice == null) {
        break missingId;
      }

      // No id lookup or null check here. A root that is not a RelativeLayout throws
      // ClassCastException, but only after the four image lookups above have passed.
      RelativeLayout rlPriceContainer = (RelativeLayout) rootView;

      id = R.id.tv_days_01;
      TextView tvDays01 = rootView.findViewById(id);
      if (tvDays01 == null) {
        break missingId;
      }

      id = R.id.tv_full_price;
      TextView tvFullPrice = rootView.findViewById(id);
      if (tvFullPrice == null) {
        break missingId;
      }

      return new NobilityPriceShowViewBinding((RelativeLayout) rootView, ivFanliJiaobiao,
          ivMenghuanbiPrice, ivOpenTimeJiaobiao01, ivZuanshiPrice, rlPriceContainer, tvDays01,
          tvFullPrice);
    }
    // id still holds the failed lookup, for example R.id.tv_full_price if only the last view is
    // absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
