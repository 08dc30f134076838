/*
 * Wraps one inflated anchor_medalinfo_item layout, giving typed access to its RelativeLayout root,
 * one ImageView and two TextViews. The inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and pass it to bind. bind is the only caller of the private
 * constructor and either finds all three children or throws.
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

public final class AnchorMedalinfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBedge;

  @NonNull
  public final TextView tvMiaoshu;

  @NonNull
  public final TextView tvName;

  private AnchorMedalinfoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBedge,
      @NonNull TextView tvMiaoshu, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBedge = ivBedge;
    this.tvMiaoshu = tvMiaoshu;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorMedalinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorMedalinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is a separate addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.anchor_medalinfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorMedalinfoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run iv_bedge, tv_miaoshu, then tv_name, and the first missing id is the one the
    // exception reports. For example, a layout lacking only tv_name fails after two successful
    // lookups.
    missingId: {
      id = R.id.iv_bedge;
      ImageView ivBedge = (ImageView) rootView.findViewById(id);
      if (ivBedge == null) {
        break missingId;
      }

      id = R.id.tv_miaoshu;
      TextView tvMiaoshu = (TextView) rootView.findViewById(id);
      if (tvMiaoshu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if the layout's top element is
      // another type.
      return new AnchorMedalinfoItemBinding((RelativeLayout) rootView, ivBedge, tvMiaoshu, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
