/*
 * Gives typed access to the views of the vip_enter_room_special_effect layout. inflate creates the
 * tree and calls bind, and bind finds each child by ID and hands them all to the private
 * constructor. A returned binding has every field non-null; otherwise bind throws before any
 * instance exists.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class VipEnterRoomSpecialEffectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  /**
   * Filled from the root view itself rather than a lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout eFContainer;

  @NonNull
  public final ImageView imgContainerBg;

  @NonNull
  public final ImageView imgMovableShine;

  @NonNull
  public final ImageView imgStarShine;

  @NonNull
  public final TextView tvEnterRoom;

  @NonNull
  public final ChatItemTextView tvVideoChatMsg;

  @NonNull
  public final TextView tvVipText;

  private VipEnterRoomSpecialEffectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentContainer, @NonNull RelativeLayout eFContainer,
      @NonNull ImageView imgContainerBg, @NonNull ImageView imgMovableShine,
      @NonNull ImageView imgStarShine, @NonNull TextView tvEnterRoom,
      @NonNull ChatItemTextView tvVideoChatMsg, @NonNull TextView tvVipText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.eFContainer = eFContainer;
    this.imgContainerBg = imgContainerBg;
    this.imgMovableShine = imgMovableShine;
    this.imgStarShine = imgStarShine;
    this.tvEnterRoom = tvEnterRoom;
    this.tvVideoChatMsg = tvVideoChatMsg;
    this.tvVipText = tvVipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipEnterRoomSpecialEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipEnterRoomSpecialEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attachToParent is true, then adds the root manually,
    // so bind receives the layout root. parent must be non-null when attaching, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.vip_enter_room_special_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipEnterRoomSpecialEffectBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // A null result breaks to the code after this block with id naming the view that was missing,
    // and all lookups after it are skipped.
    missingId: {
      id = R.id.content_container;
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a layout whose root is another type fails here with
      // ClassCastException instead of reaching the missing-view message.
      RelativeLayout eFContainer = (RelativeLayout) rootView;

      id = R.id.img_container_bg;
      ImageView imgContainerBg = rootView.findViewById(id);
      if (imgContainerBg == null) {
        break missingId;
      }

      id = R.id.img_movable_shine;
      ImageView imgMovableShine = rootView.findViewById(id);
      if (imgMovableShine == null) {
        break missingId;
      }

      id = R.id.img_star_shine;
      ImageView imgStarShine = rootView.findViewById(id);
      if (imgStarShine == null) {
        break missingId;
      }

      id = R.id.tv_enter_room;
      TextView tvEnterRoom = rootView.findViewById(id);
      if (tvEnterRoom == null) {
        break missingId;
      }

      id = R.id.tv_video_chat_msg;
      ChatItemTextView tvVideoChatMsg = rootView.findViewById(id);
      if (tvVideoChatMsg == null) {
        break missingId;
      }

      id = R.id.tv_vip_text;
      TextView tvVipText = rootView.findViewById(id);
      if (tvVipText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root fills both rootView and eFContainer.
      return new VipEnterRoomSpecialEffectBinding((RelativeLayout) rootView, contentContainer,
          eFContainer, imgContainerBg, imgMovableShine, imgStarShine, tvEnterRoom, tvVideoChatMsg,
          tvVipText);
    }
    // The ID is converted to a string of the form package:id/name, so the exception points at the
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
