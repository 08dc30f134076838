/*
 * Gives typed access to the views of the func_hongbao_grap layout. inflate builds the view tree
 * and calls bind. bind checks each required child in a fixed order and either builds the binding
 * or throws for the first missing ID. The root RelativeLayout serves both as the binding root and
 * as the hongbaoFrame field.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class FuncHongbaoGrapBinding implements ViewBinding {
  /**
   * Also stored as hongbaoFrame, because bind passes the same root object for both constructor
   * arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout hongbaoFrame;

  @NonNull
  public final LinearLayout hongbaoGrabFrame;

  @NonNull
  public final ImageView hongbaoIcon;

  @NonNull
  public final TextView hongbaoNumber;

  @NonNull
  public final TextView hongbaoPrice;

  @NonNull
  public final TextView hongbaoTime;

  private FuncHongbaoGrapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout hongbaoFrame, @NonNull LinearLayout hongbaoGrabFrame,
      @NonNull ImageView hongbaoIcon, @NonNull TextView hongbaoNumber,
      @NonNull TextView hongbaoPrice, @NonNull TextView hongbaoTime) {
    this.rootView = rootView;
    this.hongbaoFrame = hongbaoFrame;
    this.hongbaoGrabFrame = hongbaoGrabFrame;
    this.hongbaoIcon = hongbaoIcon;
    this.hongbaoNumber = hongbaoNumber;
    this.hongbaoPrice = hongbaoPrice;
    this.hongbaoTime = hongbaoTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuncHongbaoGrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise the addView call below
   * dereferences it.
   */
  @NonNull
  public static FuncHongbaoGrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the root is added to parent at most once, by
    // the explicit addView.
    View root = inflater.inflate(R.layout.func_hongbao_grap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuncHongbaoGrapBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the throw. id is left
    // naming the lookup that returned null.
    missingId: {
      // The root is cast instead of searched for, so a root of another type raises
      // ClassCastException before any child is checked.
      RelativeLayout hongbaoFrame = (RelativeLayout) rootView;

      id = R.id.hongbao_grab_frame;
      LinearLayout hongbaoGrabFrame = rootView.findViewById(id);
      if (hongbaoGrabFrame == null) {
        break missingId;
      }

      id = R.id.hongbao_icon;
      ImageView hongbaoIcon = rootView.findViewById(id);
      if (hongbaoIcon == null) {
        break missingId;
      }

      id = R.id.hongbao_number;
      TextView hongbaoNumber = rootView.findViewById(id);
      if (hongbaoNumber == null) {
        break missingId;
      }

      id = R.id.hongbao_price;
      TextView hongbaoPrice = rootView.findViewById(id);
      if (hongbaoPrice == null) {
        break missingId;
      }

      id = R.id.hongbao_time;
      TextView hongbaoTime = rootView.findViewById(id);
      if (hongbaoTime == null) {
        break missingId;
      }

      return new FuncHongbaoGrapBinding((RelativeLayout) rootView, hongbaoFrame, hongbaoGrabFrame,
          hongbaoIcon, hongbaoNumber, hongbaoPrice, hongbaoTime);
    }
    // For example, if hongbao_price is missing, the first three lookups succeed and id stops at
    // R.id.hongbao_price, which getResourceName turns into its package:id/hongbao_price name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
