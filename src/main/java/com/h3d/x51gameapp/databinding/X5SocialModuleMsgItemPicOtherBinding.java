/*
 * Binds layout x5_social_module_msg_item_pic_other, whose root must be a LinearLayout, to nine
 * final view fields. Both inflate overloads inflate the layout without attaching it, optionally
 * add the result to a parent, and pass the new root to bind. bind fetches eight views by ID and
 * takes llItemMain from the root itself, building the binding only when every lookup succeeds.
 * Otherwise it throws for the first missing ID.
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

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5SocialModuleMsgItemPicOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivSendStatus;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final LinearLayout llItemMain;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final CardView llPicOtherCardParent;

  @NonNull
  public final RelativeLayout rlItemMain;

  @NonNull
  public final X5TextView someId;

  @NonNull
  public final ImageView tvPlayerText;

  private X5SocialModuleMsgItemPicOtherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoading, @NonNull ImageView ivSendStatus, @NonNull LinearLayout llFail,
      @NonNull LinearLayout llItemMain, @NonNull LinearLayout llLoading,
      @NonNull CardView llPicOtherCardParent, @NonNull RelativeLayout rlItemMain,
      @NonNull X5TextView someId, @NonNull ImageView tvPlayerText) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivSendStatus = ivSendStatus;
    this.llFail = llFail;
    this.llItemMain = llItemMain;
    this.llLoading = llLoading;
    this.llPicOtherCardParent = llPicOtherCardParent;
    this.rlItemMain = rlItemMain;
    this.someId = someId;
    this.tvPlayerText = tvPlayerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialModuleMsgItemPicOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialModuleMsgItemPicOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attachToRoot is false, and
    // attaching is left to the flag below.
    View root = inflater.inflate(R.layout.x5_social_module_msg_item_pic_other, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialModuleMsgItemPicOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break out of the block, it names the
      // first view that was not found.
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_send_status;
      ImageView ivSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSendStatus == null) {
        break missingId;
      }

      id = R.id.ll_fail;
      LinearLayout llFail = ViewBindings.findChildViewById(rootView, id);
      if (llFail == null) {
        break missingId;
      }

      // llItemMain is the root itself, not a child, so no lookup is done and id is left unchanged
      // at this step.
      LinearLayout llItemMain = (LinearLayout) rootView;

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_pic_other_card_parent;
      CardView llPicOtherCardParent = ViewBindings.findChildViewById(rootView, id);
      if (llPicOtherCardParent == null) {
        break missingId;
      }

      id = R.id.rl_item_main;
      RelativeLayout rlItemMain = ViewBindings.findChildViewById(rootView, id);
      if (rlItemMain == null) {
        break missingId;
      }

      id = R.id.some_id;
      X5TextView someId = ViewBindings.findChildViewById(rootView, id);
      if (someId == null) {
        break missingId;
      }

      id = R.id.tv_player_text;
      ImageView tvPlayerText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerText == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as llItemMain, so getRoot() and
      // llItemMain return one object.
      return new X5SocialModuleMsgItemPicOtherBinding((LinearLayout) rootView, ivLoading,
          ivSendStatus, llFail, llItemMain, llLoading, llPicOtherCardParent, rlItemMain, someId,
          tvPlayerText);
    }
    // getResourceName turns the stored int ID into its package:type/entry name, giving a readable
    // message for the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
