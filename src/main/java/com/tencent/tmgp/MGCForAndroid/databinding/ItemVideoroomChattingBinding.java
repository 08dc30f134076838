/*
 * Holds typed references to the views of the item_videoroom_chatting layout so callers reach them
 * without repeated id lookups. Both inflate overloads pass the inflated tree to bind, which
 * resolves each required child by id and either builds the holder or throws naming the first view
 * it could not find. The root must be a RelativeLayout, and it is exposed both through getRoot and
 * through the rlChatMain field.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemVideoroomChattingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChatItemTextView citvClick;

  @NonNull
  public final ImageView ivChatPic;

  @NonNull
  public final LinearLayout lnClick;

  /**
   * Same object as the root view: bind fills it by casting rootView rather than by an id lookup,
   * so this field can never be the cause of the missing-view exception.
   */
  @NonNull
  public final RelativeLayout rlChatMain;

  @NonNull
  public final RelativeLayout rlExt;

  @NonNull
  public final RelativeLayout rlMsgbackground;

  @NonNull
  public final ChatItemTextView tvVideoChatMsg;

  @NonNull
  public final View vLeftClick;

  @NonNull
  public final View vRightClick;

  private ItemVideoroomChattingBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatItemTextView citvClick, @NonNull ImageView ivChatPic,
      @NonNull LinearLayout lnClick, @NonNull RelativeLayout rlChatMain,
      @NonNull RelativeLayout rlExt, @NonNull RelativeLayout rlMsgbackground,
      @NonNull ChatItemTextView tvVideoChatMsg, @NonNull View vLeftClick,
      @NonNull View vRightClick) {
    this.rootView = rootView;
    this.citvClick = citvClick;
    this.ivChatPic = ivChatPic;
    this.lnClick = lnClick;
    this.rlChatMain = rlChatMain;
    this.rlExt = rlExt;
    this.rlMsgbackground = rlMsgbackground;
    this.tvVideoChatMsg = tvVideoChatMsg;
    this.vLeftClick = vLeftClick;
    this.vRightClick = vRightClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoroomChattingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when the item goes into a list or another ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoroomChattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the inflater build layout params that suit the
    // parent, and attaching is done separately below. If attachToParent is true, parent must be
    // non-null or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_videoroom_chatting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoroomChattingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.citv_click;
      // findViewById checks rootView itself as well as its descendants, so the lookup fails only
      // when no view in this tree carries the id.
      ChatItemTextView citvClick = rootView.findViewById(id);
      if (citvClick == null) {
        break missingId;
      }

      id = R.id.iv_chat_pic;
      ImageView ivChatPic = rootView.findViewById(id);
      if (ivChatPic == null) {
        break missingId;
      }

      id = R.id.ln_click;
      LinearLayout lnClick = rootView.findViewById(id);
      if (lnClick == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the first three
      // lookups have already passed.
      RelativeLayout rlChatMain = (RelativeLayout) rootView;

      id = R.id.rl_ext;
      RelativeLayout rlExt = rootView.findViewById(id);
      if (rlExt == null) {
        break missingId;
      }

      id = R.id.rl_msgbackground;
      RelativeLayout rlMsgbackground = rootView.findViewById(id);
      if (rlMsgbackground == null) {
        break missingId;
      }

      id = R.id.tv_video_chatMsg;
      ChatItemTextView tvVideoChatMsg = rootView.findViewById(id);
      if (tvVideoChatMsg == null) {
        break missingId;
      }

      id = R.id.v_left_click;
      View vLeftClick = rootView.findViewById(id);
      if (vLeftClick == null) {
        break missingId;
      }

      id = R.id.v_right_click;
      View vRightClick = rootView.findViewById(id);
      if (vRightClick == null) {
        break missingId;
      }

      // Reached only when all eight looked-up views are non-null; rootView is passed twice, once
      // as the root and once as rlChatMain.
      return new ItemVideoroomChattingBinding((RelativeLayout) rootView, citvClick, ivChatPic,
          lnClick, rlChatMain, rlExt, rlMsgbackground, tvVideoChatMsg, vLeftClick, vRightClick);
    }
    // getResourceName gives the full package:type/entry form, so a missing rl_ext yields a message
    // ending in id/rl_ext. Only the first absent view in lookup order is reported, even when
    // several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
