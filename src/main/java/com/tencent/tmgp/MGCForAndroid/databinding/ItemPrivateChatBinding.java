/*
 * Binds the item_private_chat layout, a RelativeLayout root, to eleven typed child references
 * covering the head portrait, red-point badge, nickname row, last chat text, icons and divider.
 * Callers either inflate the layout through one of the two inflate methods or hand an existing
 * root to bind. Every path ends in bind, which resolves all children before any instance exists,
 * so a constructed binding never holds a null field. The fields are final and set once in the
 * private constructor.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.h3d.qqx5.ui.control.StrokeTextView;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemPrivateChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StrokeTextView anchorLevelIconItem;

  @NonNull
  public final CommonAnchorPortraitView commonHeadView;

  @NonNull
  public final RelativeLayout headContainer;

  @NonNull
  public final ImageView headSmallRedPoint;

  @NonNull
  public final TextView headSmallRedText;

  @NonNull
  public final ChatItemTextView lastChatContent;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout nicknameContainer;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final StrokeTextView wealthIcon;

  private ItemPrivateChatBinding(@NonNull RelativeLayout rootView,
      @NonNull StrokeTextView anchorLevelIconItem,
      @NonNull CommonAnchorPortraitView commonHeadView, @NonNull RelativeLayout headContainer,
      @NonNull ImageView headSmallRedPoint, @NonNull TextView headSmallRedText,
      @NonNull ChatItemTextView lastChatContent, @NonNull View lineDivider,
      @NonNull TextView nickName, @NonNull LinearLayout nicknameContainer, @NonNull ImageView sex,
      @NonNull StrokeTextView wealthIcon) {
    this.rootView = rootView;
    this.anchorLevelIconItem = anchorLevelIconItem;
    this.commonHeadView = commonHeadView;
    this.headContainer = headContainer;
    this.headSmallRedPoint = headSmallRedPoint;
    this.headSmallRedText = headSmallRedText;
    this.lastChatContent = lastChatContent;
    this.lineDivider = lineDivider;
    this.nickName = nickName;
    this.nicknameContainer = nicknameContainer;
    this.sex = sex;
    this.wealthIcon = wealthIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params to the inflated root, and the root
    // is left detached; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params; the optional
    // attach happens next, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_private_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateChatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if head_container is
    // absent, the block breaks with id set to that id, and the common_head_view already found is
    // simply discarded.
    missingId: {
      id = R.id.anchor_level_icon_item;
      StrokeTextView anchorLevelIconItem = rootView.findViewById(id);
      if (anchorLevelIconItem == null) {
        break missingId;
      }

      id = R.id.common_head_view;
      CommonAnchorPortraitView commonHeadView = rootView.findViewById(id);
      if (commonHeadView == null) {
        break missingId;
      }

      id = R.id.head_container;
      RelativeLayout headContainer = rootView.findViewById(id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.head_small_red_point;
      ImageView headSmallRedPoint = rootView.findViewById(id);
      if (headSmallRedPoint == null) {
        break missingId;
      }

      id = R.id.head_small_red_text;
      TextView headSmallRedText = rootView.findViewById(id);
      if (headSmallRedText == null) {
        break missingId;
      }

      id = R.id.last_chat_content;
      // findViewById is generic, so a view of a different class under this id would throw
      // ClassCastException at this assignment rather than break to the error path.
      ChatItemTextView lastChatContent = rootView.findViewById(id);
      if (lastChatContent == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = rootView.findViewById(id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nickname_container;
      LinearLayout nicknameContainer = rootView.findViewById(id);
      if (nicknameContainer == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.wealth_icon;
      StrokeTextView wealthIcon = rootView.findViewById(id);
      if (wealthIcon == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root of another layout class fails with
      // ClassCastException even when all children exist.
      return new ItemPrivateChatBinding((RelativeLayout) rootView, anchorLevelIconItem,
          commonHeadView, headContainer, headSmallRedPoint, headSmallRedText, lastChatContent,
          lineDivider, nickName, nicknameContainer, sex, wealthIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
