/*
 * Binds the x5_chat_official_msg_item_layout layout, rooted at a LinearLayout, to six descendants:
 * an ImageView, three X5TextViews, a nested LinearLayout and a RelativeLayout. inflate builds the
 * tree and forwards its root to bind. bind resolves the six ids in declaration order and only then
 * builds the binding through the private constructor. Any absent id ends the search and raises a
 * NullPointerException carrying that id's resource name.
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

/**
 * x5_chat_official_msg_item_layout
 */
@SuppressWarnings("all")
public final class X5ChatOfficialMsgItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final X5TextView ivTime;

  @NonNull
  public final X5TextView ivTitle;

  @NonNull
  public final LinearLayout lnMain;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final X5TextView tvAbstract;

  private X5ChatOfficialMsgItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPic, @NonNull X5TextView ivTime, @NonNull X5TextView ivTitle,
      @NonNull LinearLayout lnMain, @NonNull RelativeLayout rlMain,
      @NonNull X5TextView tvAbstract) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivTime = ivTime;
    this.ivTitle = ivTitle;
    this.lnMain = lnMain;
    this.rlMain = rlMain;
    this.tvAbstract = tvAbstract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5ChatOfficialMsgItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5ChatOfficialMsgItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout root rather than parent, so bind can cast it. An attach request
    // then relies on addView with a non-null parent.
    View root = inflater.inflate(R.layout.x5_chat_official_msg_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5ChatOfficialMsgItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being resolved. break missingId jumps past the return with this id still set.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_time;
      // The target type comes from the declared variable, so the view with iv_time must be an
      // X5TextView, or the assignment throws ClassCastException.
      X5TextView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_title;
      X5TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ln_main;
      LinearLayout lnMain = ViewBindings.findChildViewById(rootView, id);
      if (lnMain == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_abstract;
      X5TextView tvAbstract = ViewBindings.findChildViewById(rootView, id);
      if (tvAbstract == null) {
        break missingId;
      }

      // Only the root is cast here; the six descendants already have their final types.
      return new X5ChatOfficialMsgItemLayoutBinding((LinearLayout) rootView, ivPic, ivTime, ivTitle,
          lnMain, rlMain, tvAbstract);
    }
    // For example, with iv_pic present and iv_time absent, id is R.id.iv_time. The message reads
    // "Missing required view with ID: " followed by that id's package:id/iv_time name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
