/*
 * Binds the five required views of the x5_person_info_equipment layout under a RelativeLayout
 * root. Callers either inflate the layout through one of the two inflate overloads or pass an
 * existing tree to bind. Both routes end in bind, which checks the children in a fixed order and
 * either returns a fully populated, unchangeable instance or throws on the first missing id.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5PersonInfoEquipmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView equipmentIntegral;

  @NonNull
  public final X5TextView equipmentIntegralValue;

  @NonNull
  public final ImageView equipmentVip;

  @NonNull
  public final X5TextView equipmentVipValidity;

  @NonNull
  public final X5TextView equipmentVipValidityValue;

  /**
   * Reached only from bind, so each argument has already been checked as non-null.
   */
  private X5PersonInfoEquipmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView equipmentIntegral, @NonNull X5TextView equipmentIntegralValue,
      @NonNull ImageView equipmentVip, @NonNull X5TextView equipmentVipValidity,
      @NonNull X5TextView equipmentVipValidityValue) {
    this.rootView = rootView;
    this.equipmentIntegral = equipmentIntegral;
    this.equipmentIntegralValue = equipmentIntegralValue;
    this.equipmentVip = equipmentVip;
    this.equipmentVipValidity = equipmentVipValidity;
    this.equipmentVipValidityValue = equipmentVipValidityValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5PersonInfoEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params; adding getRoot() to a hierarchy is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5PersonInfoEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve the root's layout params against it. Attaching
    // separately keeps root as the layout's own top view, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.x5_person_info_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5PersonInfoEquipmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Five lookups run in order. If, say, only equipment_vip_validity_value is absent, the first
    // four succeed, the fifth breaks, and the exception names R.id.equipment_vip_validity_value.
    missingId: {
      id = R.id.equipment_integral;
      ImageView equipmentIntegral = ViewBindings.findChildViewById(rootView, id);
      if (equipmentIntegral == null) {
        break missingId;
      }

      id = R.id.equipment_integral_value;
      X5TextView equipmentIntegralValue = ViewBindings.findChildViewById(rootView, id);
      if (equipmentIntegralValue == null) {
        break missingId;
      }

      id = R.id.equipment_vip;
      ImageView equipmentVip = ViewBindings.findChildViewById(rootView, id);
      if (equipmentVip == null) {
        break missingId;
      }

      id = R.id.equipment_vip_validity;
      X5TextView equipmentVipValidity = ViewBindings.findChildViewById(rootView, id);
      if (equipmentVipValidity == null) {
        break missingId;
      }

      id = R.id.equipment_vip_validity_value;
      X5TextView equipmentVipValidityValue = ViewBindings.findChildViewById(rootView, id);
      if (equipmentVipValidityValue == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, for example when bind is
      // given a child instead of the layout root.
      return new X5PersonInfoEquipmentBinding((RelativeLayout) rootView, equipmentIntegral,
          equipmentIntegralValue, equipmentVip, equipmentVipValidity, equipmentVipValidityValue);
    }
    // Converts the failed id to its full resource name for the message; the thrown type is
    // NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
