/*
 * Binds a chat-message item layout made of a RelativeLayout root, a RelativeLayout background and
 * an X5ChatItemTextView for the message. inflate builds the tree and passes it to bind. bind
 * treats the root itself as rlChatMain and looks up only the other two views by id.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51gameapp.ui.view.chat.X5ChatItemTextView;
import com.tencent.qqxwandroid.R;

public final class X5ItemVideoroomChattingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlChatMain;

  @NonNull
  public final RelativeLayout rlMsgbackground;

  @NonNull
  public final X5ChatItemTextView tvVideoChatMsg;

  private X5ItemVideoroomChattingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlChatMain, @NonNull RelativeLayout rlMsgbackground,
      @NonNull X5ChatItemTextView tvVideoChatMsg) {
    this.rootView = rootView;
    this.rlChatMain = rlChatMain;
    this.rlMsgbackground = rlMsgbackground;
    this.tvVideoChatMsg = tvVideoChatMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5ItemVideoroomChattingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5ItemVideoroomChattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; passing true for attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.x5_item_videoroom_chatting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5ItemVideoroomChattingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlChatMain is the root itself, so it needs no id lookup. A root that is not a
      // RelativeLayout throws ClassCastException here, before any lookup, so the missing-id path
      // is never reached for it.
      RelativeLayout rlChatMain = (RelativeLayout) rootView;

      // The background is looked up before the message view, so when both are absent the message
      // names rl_msgbackground.
      id = R.id.rl_msgbackground;
      RelativeLayout rlMsgbackground = ViewBindings.findChildViewById(rootView, id);
      if (rlMsgbackground == null) {
        break missingId;
      }

      id = R.id.tv_video_chatMsg;
      X5ChatItemTextView tvVideoChatMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoChatMsg == null) {
        break missingId;
      }

      return new X5ItemVideoroomChattingBinding((RelativeLayout) rootView, rlChatMain,
          rlMsgbackground, tvVideoChatMsg);
    }
    // id holds whichever of the two lookups failed, resolved here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
