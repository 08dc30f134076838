/*
 * Gives typed access to the six children of one inflated chat layout under a LinearLayout root: a
 * RecyclerView, an EditText, three ImageButtons and a FrameLayout. inflate builds the layout and
 * passes its root to bind. bind finds each child by id in a fixed order and throws, naming the
 * first id not found, before any binding is built.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class X5DebugActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageButton emojiButton;

  @NonNull
  public final FrameLayout emojiPanel;

  @NonNull
  public final ImageButton keyboardButton;

  @NonNull
  public final ImageButton sendButton;

  /**
   * Private, so every instance comes from bind with all six views already found.
   */
  private X5DebugActivityChatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chatRecyclerView, @NonNull EditText editText,
      @NonNull ImageButton emojiButton, @NonNull FrameLayout emojiPanel,
      @NonNull ImageButton keyboardButton, @NonNull ImageButton sendButton) {
    this.rootView = rootView;
    this.chatRecyclerView = chatRecyclerView;
    this.editText = editText;
    this.emojiButton = emojiButton;
    this.emojiPanel = emojiPanel;
    this.keyboardButton = keyboardButton;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no container layout params.
   */
  @NonNull
  public static X5DebugActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5DebugActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout root rather than parent; attaching, when
    // requested, is done on the next lines.
    View root = inflater.inflate(R.layout.x5_debug_activity_chat, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. The cast happens only in the final return, so a missing child
   * is reported before a wrong root type.
   */
  @NonNull
  public static X5DebugActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On a null lookup, control breaks to the throw with id still holding that lookup's resource
    // id. For example, if emoji_panel is absent, the three lookups before it succeed and the
    // message names emoji_panel, while keyboard_button and send_button are never checked.
    missingId: {
      id = R.id.chat_recycler_view;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emoji_button;
      ImageButton emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.emoji_panel;
      FrameLayout emojiPanel = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanel == null) {
        break missingId;
      }

      id = R.id.keyboard_button;
      ImageButton keyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButton == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new X5DebugActivityChatBinding((LinearLayout) rootView, chatRecyclerView, editText,
          emojiButton, emojiPanel, keyboardButton, sendButton);
    }
    // Converts the id to its package:type/entry name. It throws Resources.NotFoundException if the
    // id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
