/*
 * Holds typed references to the views of rotatey_anim_floatwindow_layout, whose root must be a
 * LinearLayout. Two views are found by id, an ImageView and an inner LinearLayout, and the root
 * itself is exposed as lnFloatwindow. Inflation through either overload ends in bind, which is
 * also used on trees inflated elsewhere. bind returns only when every view is present and
 * otherwise throws with the missing id's resource name.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class RotateyAnimFloatwindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMaskTip;

  @NonNull
  public final LinearLayout lnCloseButton;

  @NonNull
  public final LinearLayout lnFloatwindow;

  private RotateyAnimFloatwindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMaskTip, @NonNull LinearLayout lnCloseButton,
      @NonNull LinearLayout lnFloatwindow) {
    this.rootView = rootView;
    this.imgMaskTip = imgMaskTip;
    this.lnCloseButton = lnCloseButton;
    this.lnFloatwindow = lnFloatwindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RotateyAnimFloatwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RotateyAnimFloatwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rotatey_anim_floatwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RotateyAnimFloatwindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_mask_tip;
      ImageView imgMaskTip = rootView.findViewById(id);
      if (imgMaskTip == null) {
        break missingId;
      }

      // id is updated before each lookup so that, when the block is left early, it names the view
      // that was absent. For example, if img_mask_tip is found but ln_close_button is not, the
      // message carries the resource name of ln_close_button.
      id = R.id.ln_close_button;
      LinearLayout lnCloseButton = rootView.findViewById(id);
      if (lnCloseButton == null) {
        break missingId;
      }

      // lnFloatwindow is the root itself, found by cast rather than by id. A root that is not a
      // LinearLayout therefore throws ClassCastException here instead of the missing-view
      // exception.
      LinearLayout lnFloatwindow = (LinearLayout) rootView;

      return new RotateyAnimFloatwindowLayoutBinding((LinearLayout) rootView, imgMaskTip,
          lnCloseButton, lnFloatwindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
