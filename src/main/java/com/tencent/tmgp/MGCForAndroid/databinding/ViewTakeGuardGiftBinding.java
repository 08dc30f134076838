/*
 * Gives typed references to the children of a layout whose root is a RelativeLayout: a horizontal
 * scroll view, two linear layouts, two text views and one plain View. Both inflate overloads
 * funnel into bind, which finds each child by ID and builds the object only after all are found,
 * so a returned binding never has a null field.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ViewTakeGuardGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvGift;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View viewDevier;

  private ViewTakeGuardGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView hsvGift, @NonNull LinearLayout llDialog,
      @NonNull LinearLayout llGift, @NonNull TextView tvGiftTitle, @NonNull TextView tvOk,
      @NonNull View viewDevier) {
    this.rootView = rootView;
    this.hsvGift = hsvGift;
    this.llDialog = llDialog;
    this.llGift = llGift;
    this.tvGiftTitle = tvGiftTitle;
    this.tvOk = tvOk;
    this.viewDevier = viewDevier;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTakeGuardGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTakeGuardGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes the layout parameters. When
    // attachToParent is true, parent must be non-null because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.view_take_guard_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTakeGuardGiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Lookups run as hsv_gift, ll_dialog, ll_gift, tv_gift_title, tv_ok, view_devier. If ll_gift
    // and tv_ok are both missing, id stops at ll_gift and only that name reaches the message.
    missingId: {
      id = R.id.hsv_gift;
      HorizontalScrollView hsvGift = rootView.findViewById(id);
      if (hsvGift == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = rootView.findViewById(id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = rootView.findViewById(id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      TextView tvGiftTitle = rootView.findViewById(id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.view_devier;
      View viewDevier = rootView.findViewById(id);
      if (viewDevier == null) {
        break missingId;
      }

      // The root itself is not looked up; this cast throws ClassCastException if bind is handed a
      // view that is not a RelativeLayout.
      return new ViewTakeGuardGiftBinding((RelativeLayout) rootView, hsvGift, llDialog, llGift,
          tvGiftTitle, tvOk, viewDevier);
    }
    // The int ID left by the failed lookup becomes a resource name, so the error states which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
