/*
 * Binds the x5_public_chat_view layout, whose root is the custom
 * X5WindowListenDispatchKeyEventFrameLayout, to six required children. inflate hands the inflated
 * root to bind. bind looks up each child by id and casts it to its field type, then builds an
 * immutable instance or throws, naming the first missing id. Callers then reach the views through
 * the public fields and getRoot().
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

import com.h3d.x51gameapp.ui.view.chat.X5PicTxt;
import com.h3d.x51gameapp.ui.view.chat.X5SpeakQuiklyView;
import com.h3d.x51gameapp.ui.view.chat.X5WindowListenDispatchKeyEventFrameLayout;
import com.tencent.qqxwandroid.R;

public final class X5PublicChatViewBinding implements ViewBinding {
  @NonNull
  private final X5WindowListenDispatchKeyEventFrameLayout rootView;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final X5PicTxt edChatEdit;

  @NonNull
  public final LinearLayout llInputBar;

  @NonNull
  public final LinearLayout lyChatContainer;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View placeholderArea;

  @NonNull
  public final X5SpeakQuiklyView sqvSpeakQuckly;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private X5PublicChatViewBinding(
      @NonNull X5WindowListenDispatchKeyEventFrameLayout rootView, @NonNull ImageView btnSend,
      @NonNull X5PicTxt edChatEdit, @NonNull LinearLayout llInputBar,
      @NonNull LinearLayout lyChatContainer, @NonNull View placeholderArea,
      @NonNull X5SpeakQuiklyView sqvSpeakQuckly) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edChatEdit = edChatEdit;
    this.llInputBar = llInputBar;
    this.lyChatContainer = lyChatContainer;
    this.placeholderArea = placeholderArea;
    this.sqvSpeakQuckly = sqvSpeakQuckly;
  }

  @Override
  @NonNull
  public X5WindowListenDispatchKeyEventFrameLayout getRoot() {
    // Returns the root with its custom type, so callers can use its own methods without casting.
    return rootView;
  }

  @NonNull
  public static X5PublicChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5PublicChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, must reach bind, so attachment is done by addView after
    // inflating with attach set to false.
    View root = inflater.inflate(R.layout.x5_public_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5PublicChatViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The order of lookups decides which id is reported. If btn_send and ed_chat_edit exist but
    // ll_input_bar does not, the block exits on the third lookup and the message names
    // R.id.ll_input_bar.
    missingId: {
      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ed_chat_edit;
      // The generic result is cast to X5PicTxt at assignment, so a view of another type with this
      // id throws ClassCastException instead of counting as missing.
      X5PicTxt edChatEdit = ViewBindings.findChildViewById(rootView, id);
      if (edChatEdit == null) {
        break missingId;
      }

      id = R.id.ll_input_bar;
      LinearLayout llInputBar = ViewBindings.findChildViewById(rootView, id);
      if (llInputBar == null) {
        break missingId;
      }

      id = R.id.ly_chat_container;
      LinearLayout lyChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyChatContainer == null) {
        break missingId;
      }

      id = R.id.placeholder_area;
      View placeholderArea = ViewBindings.findChildViewById(rootView, id);
      if (placeholderArea == null) {
        break missingId;
      }

      id = R.id.sqv_speak_quckly;
      X5SpeakQuiklyView sqvSpeakQuckly = ViewBindings.findChildViewById(rootView, id);
      if (sqvSpeakQuckly == null) {
        break missingId;
      }

      // bind accepts only a root of the custom frame layout type; any other root throws
      // ClassCastException here.
      return new X5PublicChatViewBinding((X5WindowListenDispatchKeyEventFrameLayout) rootView,
          btnSend, edChatEdit, llInputBar, lyChatContainer, placeholderArea, sqvSpeakQuckly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
