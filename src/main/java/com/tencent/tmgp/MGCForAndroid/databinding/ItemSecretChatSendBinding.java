/*
 * Binds a sent secret-chat item with the same shape as the received one: an avatar view, its
 * FrameLayout container and a chat text view. inflate builds it from its own layout, attaches it
 * to a parent when requested and calls bind. bind finds the three ids in a fixed order and throws
 * naming the first one that is absent; otherwise both rootLayout and the public rootView field end
 * up holding the same RelativeLayout.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemSecretChatSendBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final ChatItemTextView mTxTalkContent;

  /**
   * A public handle on the item root, filled from the cast below rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ItemSecretChatSendBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CommonAnchorPortraitView commonHeadView, @NonNull FrameLayout headerContainer,
      @NonNull ChatItemTextView mTxTalkContent, @NonNull RelativeLayout rootView) {
    this.rootLayout = rootLayout;
    this.commonHeadView = commonHeadView;
    this.headerContainer = headerContainer;
    this.mTxTalkContent = mTxTalkContent;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSecretChatSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecretChatSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but attaching waits so that bind
    // receives the item root.
    View root = inflater.inflate(R.layout.item_secret_chat_send, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecretChatSendBinding bind(@NonNull View rootView) {
    int id;
    // For example, if common_head_view and header_container resolve but m_tx_talk_content does
    // not, id still holds m_tx_talk_content when control leaves this block.
    missingId: {
      id = R.id.common_head_view;
      CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.m_tx_talk_content;
      ChatItemTextView mTxTalkContent = rootView.findViewById(id);
      if (mTxTalkContent == null) {
        break missingId;
      }

      // The same cast is repeated below, so both constructor arguments refer to one object; a root
      // other than a RelativeLayout throws ClassCastException here.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new ItemSecretChatSendBinding((RelativeLayout) rootView, commonHeadView,
          headerContainer, mTxTalkContent, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
