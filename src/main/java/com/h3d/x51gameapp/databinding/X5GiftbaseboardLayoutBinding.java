/*
 * Binds a gift base board layout with a LinearLayout root and two X5GiftBaseBoardItem children.
 * inflate builds the tree from R.layout.x5_giftbaseboard_layout and passes it to bind. bind looks
 * up gbbi_down, then gbbi_up. A missing child ends binding with a NullPointerException naming its
 * ID.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51gameapp.ui.view.gift.X5GiftBaseBoardItem;
import com.tencent.qqxwandroid.R;

public final class X5GiftbaseboardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final X5GiftBaseBoardItem gbbiDown;

  @NonNull
  public final X5GiftBaseBoardItem gbbiUp;

  private X5GiftbaseboardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull X5GiftBaseBoardItem gbbiDown, @NonNull X5GiftBaseBoardItem gbbiUp) {
    this.rootView = rootView;
    this.gbbiDown = gbbiDown;
    this.gbbiUp = gbbiUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5GiftbaseboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5GiftbaseboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.x5_giftbaseboard_layout, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5GiftbaseboardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If gbbi_down is missing, the break happens with id on gbbi_down and gbbi_up is never
    // searched; if only gbbi_up is missing, id holds gbbi_up.
    missingId: {
      id = R.id.gbbi_down;
      X5GiftBaseBoardItem gbbiDown = ViewBindings.findChildViewById(rootView, id);
      if (gbbiDown == null) {
        break missingId;
      }

      id = R.id.gbbi_up;
      X5GiftBaseBoardItem gbbiUp = ViewBindings.findChildViewById(rootView, id);
      if (gbbiUp == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout.
      return new X5GiftbaseboardLayoutBinding((LinearLayout) rootView, gbbiDown, gbbiUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
