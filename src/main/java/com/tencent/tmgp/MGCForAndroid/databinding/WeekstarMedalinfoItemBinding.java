/*
 * Inflates or wraps the weekstar_medalinfo_item layout and exposes its ImageView and three
 * TextViews under a RelativeLayout root. bind is the single path to an instance and never returns
 * one with a missing view.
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

public final class WeekstarMedalinfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBedge;

  @NonNull
  public final TextView tvGettime;

  @NonNull
  public final TextView tvMiaoshu;

  @NonNull
  public final TextView tvName;

  private WeekstarMedalinfoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBedge,
      @NonNull TextView tvGettime, @NonNull TextView tvMiaoshu, @NonNull TextView tvName) {
    // All five references are final and set once; the binding never queries the view tree again,
    // so views swapped in later are not reachable through these fields.
    this.rootView = rootView;
    this.ivBedge = ivBedge;
    this.tvGettime = tvGettime;
    this.tvMiaoshu = tvMiaoshu;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekstarMedalinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekstarMedalinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so it returns this item's root rather
    // than parent.
    View root = inflater.inflate(R.layout.weekstar_medalinfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekstarMedalinfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check breaks out with id set to the view just looked up; if iv_bedge and tv_name were
    // both absent, only iv_bedge is reported because it is checked first.
    missingId: {
      id = R.id.iv_bedge;
      ImageView ivBedge = rootView.findViewById(id);
      if (ivBedge == null) {
        break missingId;
      }

      id = R.id.tv_gettime;
      TextView tvGettime = rootView.findViewById(id);
      if (tvGettime == null) {
        break missingId;
      }

      id = R.id.tv_miaoshu;
      TextView tvMiaoshu = rootView.findViewById(id);
      if (tvMiaoshu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new WeekstarMedalinfoItemBinding((RelativeLayout) rootView, ivBedge, tvGettime,
          tvMiaoshu, tvName);
    }
    // Turns the integer ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
