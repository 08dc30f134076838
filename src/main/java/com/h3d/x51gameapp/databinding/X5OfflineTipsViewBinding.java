/*
 * Holds typed references to the six required views of the x5_offline_tips_view layout beneath its
 * RelativeLayout root. Both inflate overloads parse the layout and pass the root to bind. bind
 * looks up each child by id, then either builds an instance or throws, naming the first id it
 * could not find. Every field is set once in the private constructor, so an instance describes
 * exactly one inflated view tree.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5OfflineTipsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnQueding;

  @NonNull
  public final Button btnQuxiao;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final FrameLayout llAlertBottomButton;

  @NonNull
  public final RelativeLayout rlDialog;

  @NonNull
  public final X5TextView txtContent;

  /**
   * Private, so instances are only created by bind, and only after all six lookups have returned
   * non-null views.
   */
  private X5OfflineTipsViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnQueding,
      @NonNull Button btnQuxiao, @NonNull ImageView ivChoose, @NonNull FrameLayout llAlertBottomButton,
      @NonNull RelativeLayout rlDialog, @NonNull X5TextView txtContent) {
    this.rootView = rootView;
    this.btnQueding = btnQueding;
    this.btnQuxiao = btnQuxiao;
    this.ivChoose = ivChoose;
    this.llAlertBottomButton = llAlertBottomButton;
    this.rlDialog = rlDialog;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5OfflineTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached; the
    // caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5OfflineTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build the root's layout params.
    // Attachment is always false here because, with true, the inflater returns the parent instead
    // of the layout root that bind needs. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.x5_offline_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5OfflineTipsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one absent view is
    // reported. For example, if btn_queding is present but btn_quxiao is not, id still holds
    // R.id.btn_quxiao when the block is left.
    missingId: {
      id = R.id.btn_queding;
      Button btnQueding = ViewBindings.findChildViewById(rootView, id);
      if (btnQueding == null) {
        break missingId;
      }

      id = R.id.btn_quxiao;
      Button btnQuxiao = ViewBindings.findChildViewById(rootView, id);
      if (btnQuxiao == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ll_alert_bottomButton;
      FrameLayout llAlertBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llAlertBottomButton == null) {
        break missingId;
      }

      id = R.id.rl_dialog;
      RelativeLayout rlDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.txt_content;
      X5TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a RelativeLayout, so bind expects
      // the root of this layout.
      return new X5OfflineTipsViewBinding((RelativeLayout) rootView, btnQueding, btnQuxiao,
          ivChoose, llAlertBottomButton, rlDialog, txtContent);
    }
    // Turns the int id into its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
