/*
 * Binds room_activity_view's close controls, title text and CommonWebView to typed fields. inflate
 * builds the tree and passes its root to bind, which resolves each required child by ID in a fixed
 * order. The first child that is absent stops the lookups and causes an exception; otherwise all
 * of them go to the private constructor.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.common_ui.CommonWebView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class RoomActivityViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, since bind does no cast on it and any view type with this ID is
   * accepted.
   */
  public final View closeView;

  public final FrameLayout flClose;

  public final ImageView ivClose;

  public final TextView titleContent;

  public final CommonWebView webViewActivity;

  private RoomActivityViewBinding(LinearLayout rootView, View closeView,
      FrameLayout flClose, ImageView ivClose, TextView titleContent,
      CommonWebView webViewActivity) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.flClose = flClose;
    this.ivClose = ivClose;
    this.titleContent = titleContent;
    this.webViewActivity = webViewActivity;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RoomActivityViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params while inflating; the root is added to it by hand when
   * attachToParent is true, which then requires a non-null parent.
   */
  public static RoomActivityViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_activity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoomActivityViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.closeView;
      // Unlike the later lookups there is no cast, so this step can fail only by the view being
      // absent.
      View closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.flClose;
      FrameLayout flClose = (FrameLayout) rootView.findViewById(id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.titleContent;
      TextView titleContent = (TextView) rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.webViewActivity;
      CommonWebView webViewActivity = (CommonWebView) rootView.findViewById(id);
      if (webViewActivity == null) {
        break missingId;
      }

      return new RoomActivityViewBinding((LinearLayout) rootView, closeView, flClose, ivClose,
          titleContent, webViewActivity);
    }
    // id still holds the last ID tried; if closeView and flClose resolve but ivClose does not, the
    // message names ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
