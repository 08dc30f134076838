/*
 * Binds the alert_for_anchor_level layout. inflate loads it and calls bind, which looks up one
 * LinearLayout and five TextViews in a fixed order and stops at the first that is absent.
 * Otherwise bind stores them, with the LinearLayout root, in final public fields, and getRoot
 * returns that root.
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

public final class AlertForAnchorLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAnchorLevelGift;

  @NonNull
  public final TextView tvAnchorLevel;

  @NonNull
  public final TextView tvAnchorLevelMe;

  @NonNull
  public final TextView tvAnchorLevelPingjing;

  @NonNull
  public final TextView tvAnchorLevelTips;

  @NonNull
  public final TextView tvAnchorLevelValue;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private AlertForAnchorLevelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAnchorLevelGift, @NonNull TextView tvAnchorLevel,
      @NonNull TextView tvAnchorLevelMe, @NonNull TextView tvAnchorLevelPingjing,
      @NonNull TextView tvAnchorLevelTips, @NonNull TextView tvAnchorLevelValue) {
    this.rootView = rootView;
    this.llAnchorLevelGift = llAnchorLevelGift;
    this.tvAnchorLevel = tvAnchorLevel;
    this.tvAnchorLevelMe = tvAnchorLevelMe;
    this.tvAnchorLevelPingjing = tvAnchorLevelPingjing;
    this.tvAnchorLevelTips = tvAnchorLevelTips;
    this.tvAnchorLevelValue = tvAnchorLevelValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertForAnchorLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not turned into layout params, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertForAnchorLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the inflated root and never parent; attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.alert_for_anchor_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertForAnchorLevelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. On the first null, the break skips the constructor and id still
    // holds that view's ID, so a layout lacking only tv_anchor_level_me ends with an error naming
    // tv_anchor_level_me.
    missingId: {
      id = R.id.ll_anchor_level_gift;
      LinearLayout llAnchorLevelGift = rootView.findViewById(id);
      if (llAnchorLevelGift == null) {
        break missingId;
      }

      id = R.id.tv_anchor_level;
      TextView tvAnchorLevel = rootView.findViewById(id);
      if (tvAnchorLevel == null) {
        break missingId;
      }

      id = R.id.tv_anchor_level_me;
      TextView tvAnchorLevelMe = rootView.findViewById(id);
      if (tvAnchorLevelMe == null) {
        break missingId;
      }

      id = R.id.tv_anchor_level_pingjing;
      TextView tvAnchorLevelPingjing = rootView.findViewById(id);
      if (tvAnchorLevelPingjing == null) {
        break missingId;
      }

      id = R.id.tv_anchor_level_tips;
      TextView tvAnchorLevelTips = rootView.findViewById(id);
      if (tvAnchorLevelTips == null) {
        break missingId;
      }

      id = R.id.tv_anchor_level_value;
      TextView tvAnchorLevelValue = rootView.findViewById(id);
      if (tvAnchorLevelValue == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root that is not a LinearLayout but
      // has every ID present throws ClassCastException here.
      return new AlertForAnchorLevelBinding((LinearLayout) rootView, llAnchorLevelGift,
          tvAnchorLevel, tvAnchorLevelMe, tvAnchorLevelPingjing, tvAnchorLevelTips,
          tvAnchorLevelValue);
    }
    // Reports the missing ID by its resource name; nothing here catches the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
