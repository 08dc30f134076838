/*
 * Binds the private chat view layout. It has a header with portrait, level, sex, wealth and
 * red-dot images, nickname and last-message texts, a list with its empty view, an ignore button,
 * divider views and a nested layout bound through VideoRoomSecretTalkBinding. Inflate builds the
 * tree and hands it to bind, which checks twenty required ids one after another. For the nested
 * layout, bind hands the found view on to the other binding's own bind. Only when every lookup
 * succeeds is the private constructor called with the root FrameLayout and all children.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.StrokeTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class VideoRoomPrivateChatViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StrokeTextView anchorLevelIcon;

  @NonNull
  public final ImageView headBg;

  @NonNull
  public final RelativeLayout headContainer;

  @NonNull
  public final ImageView headPic;

  @NonNull
  public final ImageView headSmallRedPoint;

  @NonNull
  public final TextView lastChatContent;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout nicknameContainer;

  @NonNull
  public final TextView privateChatBtnIgnore;

  @NonNull
  public final View privateChatEmpty;

  @NonNull
  public final ListView privateChatListview;

  @NonNull
  public final TextView privateChatTitle;

  @NonNull
  public final RelativeLayout rlAnchortipClick;

  /**
   * Holds the nested binding object, not the View found for secret_talk_root. The nested layout's
   * children are therefore reached through this field's own members.
   */
  @NonNull
  public final VideoRoomSecretTalkBinding secretTalkRoot;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView txtTipcount;

  @NonNull
  public final View viewMiddleLine;

  @NonNull
  public final LinearLayout viewTop;

  @NonNull
  public final ImageView wealthIcon;

  private VideoRoomPrivateChatViewBinding(@NonNull FrameLayout rootView,
      @NonNull StrokeTextView anchorLevelIcon, @NonNull ImageView headBg,
      @NonNull RelativeLayout headContainer, @NonNull ImageView headPic,
      @NonNull ImageView headSmallRedPoint, @NonNull TextView lastChatContent,
      @NonNull View lineDivider, @NonNull TextView nickName,
      @NonNull LinearLayout nicknameContainer, @NonNull TextView privateChatBtnIgnore,
      @NonNull View privateChatEmpty, @NonNull ListView privateChatListview,
      @NonNull TextView privateChatTitle, @NonNull RelativeLayout rlAnchortipClick,
      @NonNull VideoRoomSecretTalkBinding secretTalkRoot, @NonNull ImageView sex,
      @NonNull TextView txtTipcount, @NonNull View viewMiddleLine,
      @NonNull LinearLayout viewTop, @NonNull ImageView wealthIcon) {
    this.rootView = rootView;
    this.anchorLevelIcon = anchorLevelIcon;
    this.headBg = headBg;
    this.headContainer = headContainer;
    this.headPic = headPic;
    this.headSmallRedPoint = headSmallRedPoint;
    this.lastChatContent = lastChatContent;
    this.lineDivider = lineDivider;
    this.nickName = nickName;
    this.nicknameContainer = nicknameContainer;
    this.privateChatBtnIgnore = privateChatBtnIgnore;
    this.privateChatEmpty = privateChatEmpty;
    this.privateChatListview = privateChatListview;
    this.privateChatTitle = privateChatTitle;
    this.rlAnchortipClick = rlAnchortipClick;
    this.secretTalkRoot = secretTalkRoot;
    this.sex = sex;
    this.txtTipcount = txtTipcount;
    this.viewMiddleLine = viewMiddleLine;
    this.viewTop = viewTop;
    this.wealthIcon = wealthIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRoomPrivateChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoRoomPrivateChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params but is not attached to by the inflater. When attachToParent
    // is true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.video_room_private_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoRoomPrivateChatViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.anchor_level_icon;
      // Lookups run in this fixed order. When several ids are missing, only the first in the order
      // is named in the exception.
      StrokeTextView anchorLevelIcon = rootView.findViewById(id);
      if (anchorLevelIcon == null) {
        break missingId;
      }

      id = R.id.head_bg;
      ImageView headBg = rootView.findViewById(id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.head_container;
      RelativeLayout headContainer = rootView.findViewById(id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.head_pic;
      ImageView headPic = rootView.findViewById(id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.head_small_red_point;
      ImageView headSmallRedPoint = rootView.findViewById(id);
      if (headSmallRedPoint == null) {
        break missingId;
      }

      id = R.id.last_chat_content;
      TextView lastChatContent = rootView.findViewById(id);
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

      id = R.id.private_chat_btn_ignore;
      TextView privateChatBtnIgnore = rootView.findViewById(id);
      if (privateChatBtnIgnore == null) {
        break missingId;
      }

      id = R.id.private_chat_empty;
      View privateChatEmpty = rootView.findViewById(id);
      if (privateChatEmpty == null) {
        break missingId;
      }

      id = R.id.private_chat_listview;
      ListView privateChatListview = rootView.findViewById(id);
      if (privateChatListview == null) {
        break missingId;
      }

      id = R.id.private_chat_title;
      TextView privateChatTitle = rootView.findViewById(id);
      if (privateChatTitle == null) {
        break missingId;
      }

      id = R.id.rl_anchortip_click;
      RelativeLayout rlAnchortipClick = rootView.findViewById(id);
      if (rlAnchortipClick == null) {
        break missingId;
      }

      id = R.id.secret_talk_root;
      // Only presence is checked here. The found view is kept as a plain View because it is passed
      // straight on to the nested bind.
      View secretTalkRoot = rootView.findViewById(id);
      if (secretTalkRoot == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked. Any exception it throws
      // therefore propagates from here with its own message, and sex, txt_tipcount and later ids
      // are never looked up.
      VideoRoomSecretTalkBinding binding_secretTalkRoot = VideoRoomSecretTalkBinding.bind(secretTalkRoot);

      id = R.id.sex;
      ImageView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.txt_tipcount;
      TextView txtTipcount = rootView.findViewById(id);
      if (txtTipcount == null) {
        break missingId;
      }

      id = R.id.view_middle_line;
      View viewMiddleLine = rootView.findViewById(id);
      if (viewMiddleLine == null) {
        break missingId;
      }

      id = R.id.view_top;
      LinearLayout viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.wealth_icon;
      ImageView wealthIcon = rootView.findViewById(id);
      if (wealthIcon == null) {
        break missingId;
      }

      // Unlike the other bindings, no child field aliases the root. The FrameLayout cast happens
      // only here, so a root of another type throws ClassCastException only after all twenty
      // lookups have passed.
      return new VideoRoomPrivateChatViewBinding((FrameLayout) rootView, anchorLevelIcon, headBg,
          headContainer, headPic, headSmallRedPoint, lastChatContent, lineDivider, nickName,
          nicknameContainer, privateChatBtnIgnore, privateChatEmpty, privateChatListview,
          privateChatTitle, rlAnchortipClick, binding_secretTalkRoot, sex, txtTipcount,
          viewMiddleLine, viewTop, wealthIcon);
    }
    // Reached only through a break, with id holding the failed lookup. For example, a missing
    // wealth_icon, the last check, gives a message ending in id/wealth_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
