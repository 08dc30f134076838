/*
 * Binds the private_chat_view layout, a LinearLayout root holding a TextView, a PicTxt, an
 * ImageView and an inner LinearLayout, to typed fields. inflate passes the inflated root to bind,
 * which looks up the four children by id and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.PicTxt;
import com.tencent.tmgp.MGCForAndroid.R;

public final class PrivateChatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final PicTxt edVideoEdit;

  @NonNull
  public final ImageView ivShowChatFace;

  @NonNull
  public final LinearLayout llPrivateChatEditContainer;

  /**
   * Refers to the root view itself, so lyPrivateChat and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout lyPrivateChat;

  private PrivateChatViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSend,
      @NonNull PicTxt edVideoEdit, @NonNull ImageView ivShowChatFace,
      @NonNull LinearLayout llPrivateChatEditContainer, @NonNull LinearLayout lyPrivateChat) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edVideoEdit = edVideoEdit;
    this.ivShowChatFace = ivShowChatFace;
    this.llPrivateChatEditContainer = llPrivateChatEditContainer;
    this.lyPrivateChat = lyPrivateChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. If attachToParent is true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.private_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateChatViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four children are looked up in turn. id is updated before each lookup, so the failure
    // path reports the one that was missing.
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ed_video_edit;
      PicTxt edVideoEdit = rootView.findViewById(id);
      if (edVideoEdit == null) {
        break missingId;
      }

      id = R.id.iv_show_chatFace;
      ImageView ivShowChatFace = rootView.findViewById(id);
      if (ivShowChatFace == null) {
        break missingId;
      }

      id = R.id.ll_private_chat_edit_container;
      LinearLayout llPrivateChatEditContainer = rootView.findViewById(id);
      if (llPrivateChatEditContainer == null) {
        break missingId;
      }

      // This field has no lookup: it is the root cast to LinearLayout, so a root of any other type
      // throws ClassCastException here, after all four children were found.
      LinearLayout lyPrivateChat = (LinearLayout) rootView;

      return new PrivateChatViewBinding((LinearLayout) rootView, btnSend, edVideoEdit,
          ivShowChatFace, llPrivateChatEditContainer, lyPrivateChat);
    }
    // For example, a tree without ll_private_chat_edit_container throws with a message ending in
    // id/ll_private_chat_edit_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
