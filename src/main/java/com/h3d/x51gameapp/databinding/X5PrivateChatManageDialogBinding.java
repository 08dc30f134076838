/*
 * Wraps the LinearLayout root of the x5_private_chat_manage_dialog layout and two required
 * children. inflate passes the root to bind, which fails on the first child it cannot find.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class X5PrivateChatManageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llDeletePricateChat;

  /**
   * Instances come only from bind, once both lookups have succeeded.
   */
  private X5PrivateChatManageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llDeletePricateChat) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llDeletePricateChat = llDeletePricateChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5PrivateChatManageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5PrivateChatManageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned root is the layout itself; parent, when given, only
    // supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.x5_private_chat_manage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5PrivateChatManageDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // With only two lookups, a missing iv_cancel is reported even if ll_delete_pricate_chat is
    // also absent, because the check stops at the first null.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_delete_pricate_chat;
      LinearLayout llDeletePricateChat = ViewBindings.findChildViewById(rootView, id);
      if (llDeletePricateChat == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new X5PrivateChatManageDialogBinding((LinearLayout) rootView, ivCancel,
          llDeletePricateChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
