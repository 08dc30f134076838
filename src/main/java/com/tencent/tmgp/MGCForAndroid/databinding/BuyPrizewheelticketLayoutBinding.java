/*
 * Builds or wraps the buy_prizewheelticket_layout view tree and keeps typed references to its
 * FrameLayout root and eleven child views, so callers use fields instead of repeated findViewById
 * calls. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. bind either returns an instance with every view found or throws, so an instance
 * never holds a null view.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.presenter.voice.MyEditText;
import com.tencent.tmgp.MGCForAndroid.R;

public final class BuyPrizewheelticketLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so the public fields hold just the child views.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyEditText etCountValue;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPrizewheelIcon;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final TextView tvConsumeValue;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvPrizewheelName;

  @NonNull
  public final TextView tvReduce;

  /**
   * Called only by bind after every lookup has succeeded, so each argument is non-null when
   * stored.
   */
  private BuyPrizewheelticketLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MyEditText etCountValue, @NonNull ImageView ivClose,
      @NonNull ImageView ivPrizewheelIcon, @NonNull LinearLayout llBuy,
      @NonNull TextView tvConsumeValue, @NonNull TextView tvCustom, @NonNull TextView tvDes,
      @NonNull TextView tvIncrease, @NonNull TextView tvNormal, @NonNull TextView tvPrizewheelName,
      @NonNull TextView tvReduce) {
    this.rootView = rootView;
    this.etCountValue = etCountValue;
    this.ivClose = ivClose;
    this.ivPrizewheelIcon = ivPrizewheelIcon;
    this.llBuy = llBuy;
    this.tvConsumeValue = tvConsumeValue;
    this.tvCustom = tvCustom;
    this.tvDes = tvDes;
    this.tvIncrease = tvIncrease;
    this.tvNormal = tvNormal;
    this.tvPrizewheelName = tvPrizewheelName;
    this.tvReduce = tvReduce;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyPrizewheelticketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyPrizewheelticketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root rather than the
    // parent, while parent still supplies layout params. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.buy_prizewheelticket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyPrizewheelticketLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break from any check jumps past the return to the code after this block, with id still
    // holding the ID that failed. For example, if etCountValue and ivClose are found but
    // ivPrizewheelIcon is not, id is R.id.iv_prizewheel_icon and the remaining eight views are
    // never looked up.
    missingId: {
      id = R.id.et_count_value;
      MyEditText etCountValue = rootView.findViewById(id);
      if (etCountValue == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_prizewheel_icon;
      ImageView ivPrizewheelIcon = rootView.findViewById(id);
      if (ivPrizewheelIcon == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = rootView.findViewById(id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.tv_consume_value;
      TextView tvConsumeValue = rootView.findViewById(id);
      if (tvConsumeValue == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      TextView tvCustom = rootView.findViewById(id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_increase;
      TextView tvIncrease = rootView.findViewById(id);
      if (tvIncrease == null) {
        break missingId;
      }

      id = R.id.tvNormal;
      TextView tvNormal = rootView.findViewById(id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_prizewheel_name;
      TextView tvPrizewheelName = rootView.findViewById(id);
      if (tvPrizewheelName == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = rootView.findViewById(id);
      if (tvReduce == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a FrameLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new BuyPrizewheelticketLayoutBinding((FrameLayout) rootView, etCountValue, ivClose,
          ivPrizewheelIcon, llBuy, tvConsumeValue, tvCustom, tvDes, tvIncrease, tvNormal,
          tvPrizewheelName, tvReduce);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in something like id/iv_prizewheel_icon rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
