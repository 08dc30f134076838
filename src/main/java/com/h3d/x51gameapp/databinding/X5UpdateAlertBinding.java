/*
 * Wraps the x5_update_alert layout, whose root is a LinearLayout rather than a RelativeLayout. The
 * root holds an ImageView, a nested LinearLayout, a ProgressBar and two X5TextView children. The
 * inflate overloads hand the inflated root to bind. bind finds the five children in field order
 * and stores them with the root through the private constructor. A child that cannot be found ends
 * the search with a NullPointerException naming its id.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5UpdateAlertBinding implements ViewBinding {
  /**
   * Typed LinearLayout, and getRoot returns that type, so callers get LinearLayout methods without
   * a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDonghua;

  /**
   * A child found by id under the root, not the root itself, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llJingdutishikuang;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final X5TextView tvAlertMsgPrpress;

  @NonNull
  public final X5TextView tvAlertMsgTitle;

  private X5UpdateAlertBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDonghua,
      @NonNull LinearLayout llJingdutishikuang, @NonNull ProgressBar progressbar,
      @NonNull X5TextView tvAlertMsgPrpress, @NonNull X5TextView tvAlertMsgTitle) {
    this.rootView = rootView;
    this.ivDonghua = ivDonghua;
    this.llJingdutishikuang = llJingdutishikuang;
    this.progressbar = progressbar;
    this.tvAlertMsgPrpress = tvAlertMsgPrpress;
    this.tvAlertMsgTitle = tvAlertMsgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5UpdateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5UpdateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attach is always false here; the addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.x5_update_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5UpdateAlertBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Search order is iv_donghua, ll_jingdutishikuang, progressbar, tv_alert_msg_prpress,
    // tv_alert_msg_title. If progressbar is absent, the two text views are never searched and the
    // message names progressbar.
    missingId: {
      id = R.id.iv_donghua;
      ImageView ivDonghua = ViewBindings.findChildViewById(rootView, id);
      if (ivDonghua == null) {
        break missingId;
      }

      id = R.id.ll_jingdutishikuang;
      LinearLayout llJingdutishikuang = ViewBindings.findChildViewById(rootView, id);
      if (llJingdutishikuang == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_alert_msg_prpress;
      X5TextView tvAlertMsgPrpress = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMsgPrpress == null) {
        break missingId;
      }

      id = R.id.tv_alert_msg_title;
      X5TextView tvAlertMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMsgTitle == null) {
        break missingId;
      }

      // Reached only with all five children found; the cast requires the layout root to be a
      // LinearLayout, otherwise ClassCastException.
      return new X5UpdateAlertBinding((LinearLayout) rootView, ivDonghua, llJingdutishikuang,
          progressbar, tvAlertMsgPrpress, tvAlertMsgTitle);
    }
    // Converts the id of the first missing child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
