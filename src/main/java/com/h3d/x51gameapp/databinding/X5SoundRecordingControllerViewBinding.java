/*
 * Wraps the views of the x5_sound_recording_controller_view layout in one object whose public
 * fields give typed access to fourteen views under a RelativeLayout root. The inflate methods
 * build the view tree from the layout and pass its root to bind. bind looks up each required id
 * once and hands the results to the private constructor. Callers that already hold an inflated
 * root can call bind directly. The fields are final and are set once by that constructor.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5SoundRecordingControllerViewBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same object as rlMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCoBottom;

  @NonNull
  public final ImageView imgCoLeft;

  @NonNull
  public final ImageView imgCoRight;

  @NonNull
  public final LottieAnimationView imgCoYinliang;

  @NonNull
  public final LinearLayout llReleaseSendParent;

  @NonNull
  public final LinearLayout llTransBgParams;

  @NonNull
  public final LinearLayout lnCoBottom;

  @NonNull
  public final RelativeLayout rlController;

  /**
   * Not looked up by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final X5TextView txtCoBottom;

  @NonNull
  public final X5TextView txtCoLeft;

  @NonNull
  public final X5TextView txtCoRight;

  @NonNull
  public final X5TextView txtCounttime;

  @NonNull
  public final View vController;

  private X5SoundRecordingControllerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCoBottom, @NonNull ImageView imgCoLeft, @NonNull ImageView imgCoRight,
      @NonNull LottieAnimationView imgCoYinliang, @NonNull LinearLayout llReleaseSendParent,
      @NonNull LinearLayout llTransBgParams, @NonNull LinearLayout lnCoBottom,
      @NonNull RelativeLayout rlController, @NonNull RelativeLayout rlMain,
      @NonNull X5TextView txtCoBottom, @NonNull X5TextView txtCoLeft, @NonNull X5TextView txtCoRight,
      @NonNull X5TextView txtCounttime, @NonNull View vController) {
    this.rootView = rootView;
    this.imgCoBottom = imgCoBottom;
    this.imgCoLeft = imgCoLeft;
    this.imgCoRight = imgCoRight;
    this.imgCoYinliang = imgCoYinliang;
    this.llReleaseSendParent = llReleaseSendParent;
    this.llTransBgParams = llTransBgParams;
    this.lnCoBottom = lnCoBottom;
    this.rlController = rlController;
    this.rlMain = rlMain;
    this.txtCoBottom = txtCoBottom;
    this.txtCoLeft = txtCoLeft;
    this.txtCoRight = txtCoRight;
    this.txtCounttime = txtCounttime;
    this.vController = vController;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SoundRecordingControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SoundRecordingControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached so attachToParent decides attaching below. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.x5_sound_recording_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SoundRecordingControllerViewBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when the block is left early it still holds the id that
    // failed. Lookups run in a fixed order and the first absent view stops the rest.
    int id;
    missingId: {
      id = R.id.img_co_bottom;
      // findChildViewById searches the views beneath rootView and its generic return type is
      // inferred from the variable. So a view of another class under this id fails with
      // ClassCastException rather than returning null.
      ImageView imgCoBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgCoBottom == null) {
        break missingId;
      }

      id = R.id.img_co_left;
      ImageView imgCoLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgCoLeft == null) {
        break missingId;
      }

      id = R.id.img_co_right;
      ImageView imgCoRight = ViewBindings.findChildViewById(rootView, id);
      if (imgCoRight == null) {
        break missingId;
      }

      id = R.id.img_co_yinliang;
      LottieAnimationView imgCoYinliang = ViewBindings.findChildViewById(rootView, id);
      if (imgCoYinliang == null) {
        break missingId;
      }

      id = R.id.ll_release_send_parent;
      LinearLayout llReleaseSendParent = ViewBindings.findChildViewById(rootView, id);
      if (llReleaseSendParent == null) {
        break missingId;
      }

      id = R.id.ll_trans_bg_params;
      LinearLayout llTransBgParams = ViewBindings.findChildViewById(rootView, id);
      if (llTransBgParams == null) {
        break missingId;
      }

      id = R.id.ln_co_bottom;
      LinearLayout lnCoBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnCoBottom == null) {
        break missingId;
      }

      id = R.id.rl_controller;
      RelativeLayout rlController = ViewBindings.findChildViewById(rootView, id);
      if (rlController == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.txt_co_bottom;
      X5TextView txtCoBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtCoBottom == null) {
        break missingId;
      }

      id = R.id.txt_co_left;
      X5TextView txtCoLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtCoLeft == null) {
        break missingId;
      }

      id = R.id.txt_co_right;
      X5TextView txtCoRight = ViewBindings.findChildViewById(rootView, id);
      if (txtCoRight == null) {
        break missingId;
      }

      id = R.id.txt_counttime;
      X5TextView txtCounttime = ViewBindings.findChildViewById(rootView, id);
      if (txtCounttime == null) {
        break missingId;
      }

      id = R.id.v_controller;
      View vController = ViewBindings.findChildViewById(rootView, id);
      if (vController == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new X5SoundRecordingControllerViewBinding((RelativeLayout) rootView, imgCoBottom,
          imgCoLeft, imgCoRight, imgCoYinliang, llReleaseSendParent, llTransBgParams, lnCoBottom,
          rlController, rlMain, txtCoBottom, txtCoLeft, txtCoRight, txtCounttime, vController);
    }
    // Example: if the first three image views are found but img_co_yinliang is absent, id still
    // holds R.id.img_co_yinliang. getResourceName turns it into the full package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
