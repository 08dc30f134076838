/*
 * Gives typed references to the children of a layout whose root is a RelativeLayout. It looks up
 * the same child IDs as the guard-gift binding (hsv_gift, ll_dialog, ll_gift, tv_gift_title,
 * tv_ok, view_devier) plus tv_no_gift and tv_renqi_src. Inflation through either overload ends in
 * bind, which checks every child before the private constructor runs, so all eight public fields
 * are non-null on any returned object.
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

/**
 * Built only through bind; the fields are final, so the references stay fixed for the life of the
 * binding.
 */
public final class ViewTakeTaskGiftBinding implements ViewBinding {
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
  public final TextView tvNoGift;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRenqiSrc;

  @NonNull
  public final View viewDevier;

  private ViewTakeTaskGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView hsvGift, @NonNull LinearLayout llDialog,
      @NonNull LinearLayout llGift, @NonNull TextView tvGiftTitle, @NonNull TextView tvNoGift,
      @NonNull TextView tvOk, @NonNull TextView tvRenqiSrc, @NonNull View viewDevier) {
    this.rootView = rootView;
    this.hsvGift = hsvGift;
    this.llDialog = llDialog;
    this.llGift = llGift;
    this.tvGiftTitle = tvGiftTitle;
    this.tvNoGift = tvNoGift;
    this.tvOk = tvOk;
    this.tvRenqiSrc = tvRenqiSrc;
    this.viewDevier = viewDevier;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTakeTaskGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTakeTaskGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only supplies layout parameters, and
    // attaching happens in the next step when asked for. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.view_take_task_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTakeTaskGiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Eight lookups run in field order, from hsv_gift to view_devier. If tv_no_gift is the first
    // missing child, the four views before it are found, and id holds tv_no_gift's ID when the
    // block is left.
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

      id = R.id.tv_no_gift;
      TextView tvNoGift = rootView.findViewById(id);
      if (tvNoGift == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_renqi_src;
      TextView tvRenqiSrc = rootView.findViewById(id);
      if (tvRenqiSrc == null) {
        break missingId;
      }

      id = R.id.view_devier;
      View viewDevier = rootView.findViewById(id);
      if (viewDevier == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a non-RelativeLayout root fails here with
      // ClassCastException instead of the missing-view error.
      return new ViewTakeTaskGiftBinding((RelativeLayout) rootView, hsvGift, llDialog, llGift,
          tvGiftTitle, tvNoGift, tvOk, tvRenqiSrc, viewDevier);
    }
    // Converts the remembered ID to its resource name for the exception text; an ID the resources
    // do not know makes this call throw first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
