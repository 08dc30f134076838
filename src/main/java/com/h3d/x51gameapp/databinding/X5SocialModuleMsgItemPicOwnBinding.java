/*
 * Binds layout x5_social_module_msg_item_pic_own, a LinearLayout root with twelve further views,
 * to final fields. The inflate overloads create the layout detached, add it to the parent only on
 * request, and then call bind with the new root. bind resolves eleven child IDs in a fixed order
 * and treats the root as llItemMain. The first ID not found makes it throw instead of returning a
 * partial binding. Besides the views matching the pic_other layout, this binding has
 * progressCircle, progressText and rlGrogress.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5SocialModuleMsgItemPicOwnBinding implements ViewBinding {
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
  public final CardView llPicOwnCardParent;

  @NonNull
  public final ProgressBar progressCircle;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RelativeLayout rlGrogress;

  @NonNull
  public final RelativeLayout rlItemMain;

  @NonNull
  public final X5TextView someId;

  @NonNull
  public final ImageView tvPlayerText;

  private X5SocialModuleMsgItemPicOwnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoading, @NonNull ImageView ivSendStatus, @NonNull LinearLayout llFail,
      @NonNull LinearLayout llItemMain, @NonNull LinearLayout llLoading,
      @NonNull CardView llPicOwnCardParent, @NonNull ProgressBar progressCircle,
      @NonNull TextView progressText, @NonNull RelativeLayout rlGrogress,
      @NonNull RelativeLayout rlItemMain, @NonNull X5TextView someId,
      @NonNull ImageView tvPlayerText) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivSendStatus = ivSendStatus;
    this.llFail = llFail;
    this.llItemMain = llItemMain;
    this.llLoading = llLoading;
    this.llPicOwnCardParent = llPicOwnCardParent;
    this.progressCircle = progressCircle;
    this.progressText = progressText;
    this.rlGrogress = rlGrogress;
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
  public static X5SocialModuleMsgItemPicOwnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialModuleMsgItemPicOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so the flag below
    // controls it.
    View root = inflater.inflate(R.layout.x5_social_module_msg_item_pic_own, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialModuleMsgItemPicOwnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id before its lookup, so a break leaves the failing ID in id for the
      // message after the block.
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

      // Taken from the root by cast, not by ID, so this step cannot break out of the block; a
      // wrong root type throws ClassCastException instead.
      LinearLayout llItemMain = (LinearLayout) rootView;

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_pic_own_card_parent;
      CardView llPicOwnCardParent = ViewBindings.findChildViewById(rootView, id);
      if (llPicOwnCardParent == null) {
        break missingId;
      }

      // progressCircle, progressText and rlGrogress are resolved in sequence after the card; if
      // more than one is missing, only the one looked up first is reported.
      id = R.id.progress_circle;
      ProgressBar progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.rl_grogress;
      RelativeLayout rlGrogress = ViewBindings.findChildViewById(rootView, id);
      if (rlGrogress == null) {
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

      // rootView appears twice in the argument list, as the root and as llItemMain, so both fields
      // point to the same view.
      return new X5SocialModuleMsgItemPicOwnBinding((LinearLayout) rootView, ivLoading, ivSendStatus,
          llFail, llItemMain, llLoading, llPicOwnCardParent, progressCircle, progressText,
          rlGrogress, rlItemMain, someId, tvPlayerText);
    }
    // For example, if every view up to progress_circle is found but progress_text is missing, id
    // still holds progress_text's ID and only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
