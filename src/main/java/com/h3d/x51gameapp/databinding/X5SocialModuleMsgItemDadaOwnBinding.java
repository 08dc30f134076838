/*
 * Maps the x5_social_module_msg_item_dada_own layout onto typed view references. Both inflate
 * overloads load the layout without attaching it and pass its root to bind. bind looks up six
 * required children by id in a fixed order and casts the root to LinearLayout between the iv_video
 * and rl_item_main lookups. A binding is built only when every child is found; the first missing
 * one raises a NullPointerException naming its id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class X5SocialModuleMsgItemDadaOwnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView dadaOwnCardParent;

  @NonNull
  public final ImageView ivDada;

  @NonNull
  public final ImageView ivDadaIcon;

  @NonNull
  public final ImageView ivSendStatus;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Not a looked-up child but the root itself, so it is identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout llItemMain;

  @NonNull
  public final RelativeLayout rlItemMain;

  /**
   * Private, so a binding exists only once bind has found every view passed here.
   */
  private X5SocialModuleMsgItemDadaOwnBinding(@NonNull LinearLayout rootView,
      @NonNull CardView dadaOwnCardParent, @NonNull ImageView ivDada, @NonNull ImageView ivDadaIcon,
      @NonNull ImageView ivSendStatus, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llItemMain, @NonNull RelativeLayout rlItemMain) {
    this.rootView = rootView;
    this.dadaOwnCardParent = dadaOwnCardParent;
    this.ivDada = ivDada;
    this.ivDadaIcon = ivDadaIcon;
    this.ivSendStatus = ivSendStatus;
    this.ivVideo = ivVideo;
    this.llItemMain = llItemMain;
    this.rlItemMain = rlItemMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialModuleMsgItemDadaOwnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialModuleMsgItemDadaOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because true would make LayoutInflater return parent instead of the
    // inflated root that bind needs.
    View root = inflater.inflate(R.layout.x5_social_module_msg_item_dada_own, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialModuleMsgItemDadaOwnBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips all later lookups and reaches the throw with id naming the
    // view that failed.
    missingId: {
      id = R.id.dada_own_card_parent;
      CardView dadaOwnCardParent = ViewBindings.findChildViewById(rootView, id);
      if (dadaOwnCardParent == null) {
        break missingId;
      }

      id = R.id.iv_dada;
      ImageView ivDada = ViewBindings.findChildViewById(rootView, id);
      if (ivDada == null) {
        break missingId;
      }

      id = R.id.iv_dada_icon;
      ImageView ivDadaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDadaIcon == null) {
        break missingId;
      }

      id = R.id.iv_send_status;
      // Returns null when no view under rootView has this id; if the view found is not an
      // ImageView, the assignment throws ClassCastException.
      ImageView ivSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSendStatus == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only if the five
      // earlier lookups all succeeded.
      LinearLayout llItemMain = (LinearLayout) rootView;

      id = R.id.rl_item_main;
      RelativeLayout rlItemMain = ViewBindings.findChildViewById(rootView, id);
      if (rlItemMain == null) {
        break missingId;
      }

      return new X5SocialModuleMsgItemDadaOwnBinding((LinearLayout) rootView, dadaOwnCardParent,
          ivDada, ivDadaIcon, ivSendStatus, ivVideo, llItemMain, rlItemMain);
    }
    // Example: if iv_send_status is absent, id stays R.id.iv_send_status and the message ends with
    // the full resource name, ending in id/iv_send_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
