/*
 * Binds the x5_rv_bottom_img_round layout, whose LinearLayout root holds an image view and a
 * second view. inflate builds the tree and passes it to bind, which resolves both required
 * children in a fixed order and stores them with the root in final fields. A missing child stops
 * binding with an exception naming its id.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class X5RvBottomImgRoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImgRound;

  @NonNull
  public final View viewRight;

  private X5RvBottomImgRoundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImgRound, @NonNull View viewRight) {
    this.rootView = rootView;
    this.itemImgRound = itemImgRound;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5RvBottomImgRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5RvBottomImgRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x5_rv_bottom_img_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5RvBottomImgRoundBinding bind(@NonNull View rootView) {
    // id holds the first required child view that was not found
    int id;
    // Checks run in declaration order, so if both item_img_round and view_right are missing, only
    // item_img_round is reported.
    missingId: {
      ImageView itemImgRound = ViewBindings.findChildViewById(rootView, R.id.item_img_round);
      if (itemImgRound == null) {
        id = R.id.item_img_round;
        break missingId;
      }

      View viewRight = ViewBindings.findChildViewById(rootView, R.id.view_right);
      if (viewRight == null) {
        id = R.id.view_right;
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new X5RvBottomImgRoundBinding((LinearLayout) rootView, itemImgRound, viewRight);
    }
    // getResourceName turns the int id into a readable name such as package:id/view_right for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
