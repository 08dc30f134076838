/*
 * Gives typed access to the views of the voice message item layout
 * R.layout.x5_social_module_msg_item_voice_other: five image views, nested linear and relative
 * layouts, and two X5TextView labels. inflate creates the view tree and passes its root to bind,
 * and bind can also be called alone on a view already inflated from that layout. bind checks
 * eleven child ids in a fixed order and stops at the first one missing, throwing a
 * NullPointerException with that id's resource name, so it never returns a partly filled binding.
 * The root doubles as llItemMain and must be a LinearLayout.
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

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5SocialModuleMsgItemVoiceOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVoiceOther;

  @NonNull
  public final ImageView ivHongdian;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivSoundNormal;

  @NonNull
  public final ImageView ivZhuanwenzi;

  @NonNull
  public final LinearLayout llItemMain;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final LinearLayout lnVoiceOther;

  @NonNull
  public final RelativeLayout rlItemMain;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final X5TextView txtContent;

  @NonNull
  public final X5TextView txtTime;

  private X5SocialModuleMsgItemVoiceOtherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVoiceOther, @NonNull ImageView ivHongdian, @NonNull ImageView ivSound,
      @NonNull ImageView ivSoundNormal, @NonNull ImageView ivZhuanwenzi,
      @NonNull LinearLayout llItemMain, @NonNull LinearLayout lnContent,
      @NonNull LinearLayout lnVoiceOther, @NonNull RelativeLayout rlItemMain,
      @NonNull RelativeLayout rlVoice, @NonNull X5TextView txtContent, @NonNull X5TextView txtTime) {
    this.rootView = rootView;
    this.imgVoiceOther = imgVoiceOther;
    this.ivHongdian = ivHongdian;
    this.ivSound = ivSound;
    this.ivSoundNormal = ivSoundNormal;
    this.ivZhuanwenzi = ivZhuanwenzi;
    this.llItemMain = llItemMain;
    this.lnContent = lnContent;
    this.lnVoiceOther = lnVoiceOther;
    this.rlItemMain = rlItemMain;
    this.rlVoice = rlVoice;
    this.txtContent = txtContent;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialModuleMsgItemVoiceOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialModuleMsgItemVoiceOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is deferred to addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.x5_social_module_msg_item_voice_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialModuleMsgItemVoiceOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, which decides the id in the error when several views are
      // absent: with both iv_sound and txt_time missing, the message names iv_sound.
      id = R.id.img_voice_other;
      ImageView imgVoiceOther = ViewBindings.findChildViewById(rootView, id);
      if (imgVoiceOther == null) {
        break missingId;
      }

      id = R.id.iv_hongdian;
      ImageView ivHongdian = ViewBindings.findChildViewById(rootView, id);
      if (ivHongdian == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.iv_sound_normal;
      ImageView ivSoundNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundNormal == null) {
        break missingId;
      }

      id = R.id.iv_zhuanwenzi;
      ImageView ivZhuanwenzi = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuanwenzi == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout llItemMain = (LinearLayout) rootView;

      id = R.id.ln_content;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.ln_voice_other;
      LinearLayout lnVoiceOther = ViewBindings.findChildViewById(rootView, id);
      if (lnVoiceOther == null) {
        break missingId;
      }

      id = R.id.rl_item_main;
      RelativeLayout rlItemMain = ViewBindings.findChildViewById(rootView, id);
      if (rlItemMain == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.txt_content;
      X5TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_time;
      X5TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and llItemMain, so both fields name one view.
      return new X5SocialModuleMsgItemVoiceOtherBinding((LinearLayout) rootView, imgVoiceOther,
          ivHongdian, ivSound, ivSoundNormal, ivZhuanwenzi, llItemMain, lnContent, lnVoiceOther,
          rlItemMain, rlVoice, txtContent, txtTime);
    }
    // Only a break reaches this point, with id holding the failed lookup; getResourceName renders
    // it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
