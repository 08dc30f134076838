/*
 * Binds a received secret-chat item, giving typed access to its avatar view, the FrameLayout
 * around it and the chat text view. inflate builds the item from its layout and, if asked, adds it
 * to a parent before calling bind. bind resolves the three child ids in order, throws naming the
 * first missing one, and otherwise stores the root RelativeLayout twice, once for getRoot and once
 * in the public rootView field.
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

public final class ItemSecretChatReceiveBinding implements ViewBinding {
  /**
   * Backs getRoot, which returns the same object as the public rootView field.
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
   * The item's own root, public so callers can reach it as a field; it is set from the view passed
   * to bind, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ItemSecretChatReceiveBinding(@NonNull RelativeLayout rootLayout,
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
  public static ItemSecretChatReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecretChatReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means inflate returns the item itself, which is what bind expects.
    View root = inflater.inflate(R.layout.item_secret_chat_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecretChatReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block keeps in id the last value assigned, which is the first view that
    // was not found.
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

      // No lookup is needed for the root, because the view passed in already is that view.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new ItemSecretChatReceiveBinding((RelativeLayout) rootView, commonHeadView,
          headerContainer, mTxTalkContent, rootView_);
    }
    // The exception message carries the resource name, such as the header_container id, rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
