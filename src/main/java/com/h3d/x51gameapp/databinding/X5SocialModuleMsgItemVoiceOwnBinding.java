/*
 * Binds the voice message item layout R.layout.x5_social_module_msg_item_voice_own to typed fields
 * for its six image views, three linear layouts (one of them the root), two relative layouts and
 * two X5TextView labels. It follows the same flow as X5SocialModuleMsgItemVoiceOtherBinding but
 * adds iv_send_status, so bind checks twelve ids instead of eleven. inflate builds the tree and
 * passes the root to bind; bind may also wrap a view inflated elsewhere from the same layout. Any
 * absent id stops bind with a NullPointerException naming it, and the root must be a LinearLayout
 * because it is cast.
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

public final class X5SocialModuleMsgItemVoiceOwnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVoiceOwn;

  @NonNull
  public final ImageView ivHongdian;

  @NonNull
  public final ImageView ivSendStatus;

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
  public final LinearLayout lnVoiceOwn;

  @NonNull
  public final RelativeLayout rlItemMain;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final X5TextView txtContent;

  @NonNull
  public final X5TextView txtTime;

  private X5SocialModuleMsgItemVoiceOwnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVoiceOwn, @NonNull ImageView ivHongdian,
      @NonNull ImageView ivSendStatus, @NonNull ImageView ivSound,
      @NonNull ImageView ivSoundNormal, @NonNull ImageView ivZhuanwenzi,
      @NonNull LinearLayout llItemMain, @NonNull LinearLayout lnContent,
      @NonNull LinearLayout lnVoiceOwn, @NonNull RelativeLayout rlItemMain,
      @NonNull RelativeLayout rlVoice, @NonNull X5TextView txtContent, @NonNull X5TextView txtTime) {
    this.rootView = rootView;
    this.imgVoiceOwn = imgVoiceOwn;
    this.ivHongdian = ivHongdian;
    this.ivSendStatus = ivSendStatus;
    this.ivSound = ivSound;
    this.ivSoundNormal = ivSoundNormal;
    this.ivZhuanwenzi = ivZhuanwenzi;
    this.llItemMain = llItemMain;
    this.lnContent = lnContent;
    this.lnVoiceOwn = lnVoiceOwn;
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
  public static X5SocialModuleMsgItemVoiceOwnBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialModuleMsgItemVoiceOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false yields parent-derived layout params without attaching; the explicit
    // addView below then attaches only when asked, and it dereferences parent, so a null parent
    // with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.x5_social_module_msg_item_voice_own, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialModuleMsgItemVoiceOwnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_voice_own;
      ImageView imgVoiceOwn = ViewBindings.findChildViewById(rootView, id);
      if (imgVoiceOwn == null) {
        break missingId;
      }

      id = R.id.iv_hongdian;
      ImageView ivHongdian = ViewBindings.findChildViewById(rootView, id);
      if (ivHongdian == null) {
        break missingId;
      }

      // Checked third, so it is the id reported when it and every later view are missing but the
      // two before it are present.
      id = R.id.iv_send_status;
      ImageView ivSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSendStatus == null) {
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

      // The root is reused as llItemMain rather than looked up; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      LinearLayout llItemMain = (LinearLayout) rootView;

      id = R.id.ln_content;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.ln_voice_own;
      LinearLayout lnVoiceOwn = ViewBindings.findChildViewById(rootView, id);
      if (lnVoiceOwn == null) {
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

      // Both rootView and llItemMain receive the same root, so a change made through one shows
      // through the other.
      return new X5SocialModuleMsgItemVoiceOwnBinding((LinearLayout) rootView, imgVoiceOwn,
          ivHongdian, ivSendStatus, ivSound, ivSoundNormal, ivZhuanwenzi, llItemMain, lnContent,
          lnVoiceOwn, rlItemMain, rlVoice, txtContent, txtTime);
    }
    // id keeps the value set just before the failed lookup, e.g. R.id.rl_voice when that view is
    // absent, and getResourceName converts it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
