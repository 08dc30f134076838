/*
 * Gives typed access to one gift pop item, a LinearLayout holding an image, two text views and a
 * plain View. inflate builds it and passes it to bind, which looks up the four children in order
 * and throws naming the first absent one; bind can also wrap a tree inflated elsewhere.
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

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5giftpopItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEffect;

  @NonNull
  public final X5TextView txtName;

  @NonNull
  public final X5TextView txtNum;

  /**
   * Declared as plain View, so bind accepts any view class for v_line without a
   * ClassCastException.
   */
  @NonNull
  public final View vLine;

  private X5giftpopItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEffect,
      @NonNull X5TextView txtName, @NonNull X5TextView txtNum, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivEffect = ivEffect;
    this.txtName = txtName;
    this.txtNum = txtNum;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5giftpopItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5giftpopItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; the inflater does not attach, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.x5giftpop_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5giftpopItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored in id before its lookup so that the failure path below can name it.
      id = R.id.iv_effect;
      ImageView ivEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      id = R.id.txt_name;
      X5TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_num;
      X5TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Cast to LinearLayout; any other root type throws ClassCastException here.
      return new X5giftpopItemLayoutBinding((LinearLayout) rootView, ivEffect, txtName, txtNum,
          vLine);
    }
    // Example: if txt_num is absent after iv_effect and txt_name were found, id is left at
    // R.id.txt_num, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
