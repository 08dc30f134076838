/*
 * Binds the giftpop_item_layout tree to four typed view fields. inflate builds the tree with
 * LayoutInflater and hands the root to bind. bind looks up iv_effect, txt_name, txt_num and v_line
 * in that order and throws NullPointerException naming the first one that is missing. The root
 * must be a LinearLayout; the cast checks this only after all four lookups succeed.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class GiftpopItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEffect;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this. txtName and txtNum share a type, so swapping them would still compile
   * but bind the wrong views.
   */
  private GiftpopItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEffect,
      @NonNull TextView txtName, @NonNull TextView txtNum, @NonNull View vLine) {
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
  public static GiftpopItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftpopItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout's own LinearLayout and not
    // parent; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.giftpop_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftpopItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_effect;
      ImageView ivEffect = rootView.findViewById(id);
      if (ivEffect == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = rootView.findViewById(id);
      if (txtNum == null) {
        break missingId;
      }

      // vLine is typed View, so any widget under v_line passes; only its presence is checked.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new GiftpopItemLayoutBinding((LinearLayout) rootView, ivEffect, txtName, txtNum, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
