/*
 * Binds the videoroom_windowlayout layout. bind looks up six child views by ID under the
 * LinearLayout root and, if all are found, builds a holder of them plus the root. The root is also
 * exposed as lnFloatwindow. The first missing ID in lookup order is reported through a
 * NullPointerException, and no instance is created in that case.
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

public final class VideoroomWindowlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMaskTip;

  @NonNull
  public final LinearLayout lnCloseButtonImg;

  @NonNull
  public final LinearLayout lnCloseliveTip;

  /**
   * The root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout lnFloatwindow;

  @NonNull
  public final LinearLayout lnVideoshow;

  @NonNull
  public final RelativeLayout rlCloseButton;

  @NonNull
  public final TextView txtClosetip;

  private VideoroomWindowlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMaskTip, @NonNull LinearLayout lnCloseButtonImg,
      @NonNull LinearLayout lnCloseliveTip, @NonNull LinearLayout lnFloatwindow,
      @NonNull LinearLayout lnVideoshow, @NonNull RelativeLayout rlCloseButton,
      @NonNull TextView txtClosetip) {
    this.rootView = rootView;
    this.imgMaskTip = imgMaskTip;
    this.lnCloseButtonImg = lnCloseButtonImg;
    this.lnCloseliveTip = lnCloseliveTip;
    this.lnFloatwindow = lnFloatwindow;
    this.lnVideoshow = lnVideoshow;
    this.rlCloseButton = rlCloseButton;
    this.txtClosetip = txtClosetip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoroomWindowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoroomWindowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own root. When attachToParent is true, the
    // addView below attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.videoroom_windowlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoroomWindowlayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path can name the one that failed.
    int id;
    missingId: {
      id = R.id.img_mask_tip;
      ImageView imgMaskTip = (ImageView) rootView.findViewById(id);
      if (imgMaskTip == null) {
        break missingId;
      }

      id = R.id.ln_close_button_img;
      LinearLayout lnCloseButtonImg = (LinearLayout) rootView.findViewById(id);
      if (lnCloseButtonImg == null) {
        break missingId;
      }

      id = R.id.ln_closelive_tip;
      LinearLayout lnCloseliveTip = (LinearLayout) rootView.findViewById(id);
      if (lnCloseliveTip == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so id keeps its previous value. This throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout lnFloatwindow = (LinearLayout) rootView;

      id = R.id.ln_videoshow;
      LinearLayout lnVideoshow = (LinearLayout) rootView.findViewById(id);
      if (lnVideoshow == null) {
        break missingId;
      }

      id = R.id.rl_close_button;
      RelativeLayout rlCloseButton = (RelativeLayout) rootView.findViewById(id);
      if (rlCloseButton == null) {
        break missingId;
      }

      id = R.id.txt_closetip;
      TextView txtClosetip = (TextView) rootView.findViewById(id);
      if (txtClosetip == null) {
        break missingId;
      }

      // All six lookups succeeded. rootView is passed both as the root and as lnFloatwindow.
      return new VideoroomWindowlayoutBinding((LinearLayout) rootView, imgMaskTip,
          lnCloseButtonImg, lnCloseliveTip, lnFloatwindow, lnVideoshow, rlCloseButton, txtClosetip);
    }
    // For example, if img_mask_tip and ln_close_button_img exist but ln_closelive_tip does not, id
    // is R.id.ln_closelive_tip, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
