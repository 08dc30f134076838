/*
 * Gives typed access to four views of the room_rocket_public_notice_layout layout. Unlike the
 * other bindings, inflate requires a parent, inflates the layout directly into it, and binds the
 * parent itself. getRoot therefore returns that container, and rootView is a plain View with no
 * cast. bind looks up the four ids in order and throws NullPointerException naming the first one
 * that is missing.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.ChatItemTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class RoomRocketPublicNoticeLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the parent passed in, not a view from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivRocketDreamIcon;

  @NonNull
  public final ImageView ivRocketTailIcon;

  @NonNull
  public final RelativeLayout rlRocketPublicNoticeMain;

  @NonNull
  public final ChatItemTextView tvPublicNoticeMsg;

  private RoomRocketPublicNoticeLayoutBinding(@NonNull View rootView,
      @NonNull ImageView ivRocketDreamIcon, @NonNull ImageView ivRocketTailIcon,
      @NonNull RelativeLayout rlRocketPublicNoticeMain, @NonNull ChatItemTextView tvPublicNoticeMsg) {
    this.rootView = rootView;
    this.ivRocketDreamIcon = ivRocketDreamIcon;
    this.ivRocketTailIcon = ivRocketTailIcon;
    this.rlRocketPublicNoticeMain = rlRocketPublicNoticeMain;
    this.tvPublicNoticeMsg = tvPublicNoticeMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, and a parent is required.
   */
  @NonNull
  public static RoomRocketPublicNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent" instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches to the non-null parent, so the layout's views become children
    // of parent before binding.
    inflater.inflate(R.layout.room_rocket_public_notice_layout, parent);
    // Lookups search the whole parent tree, including children it held before this call.
    return bind(parent);
  }

  @NonNull
  public static RoomRocketPublicNoticeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, which is reported below.
    int id;
    // Checked in field order; the first id whose lookup returns null is the one reported.
    missingId: {
      id = R.id.iv_rocket_dream_icon;
      ImageView ivRocketDreamIcon = rootView.findViewById(id);
      if (ivRocketDreamIcon == null) {
        break missingId;
      }

      id = R.id.iv_rocket_tail_icon;
      ImageView ivRocketTailIcon = rootView.findViewById(id);
      if (ivRocketTailIcon == null) {
        break missingId;
      }

      id = R.id.rl_rocket_public_notice_main;
      RelativeLayout rlRocketPublicNoticeMain = rootView.findViewById(id);
      if (rlRocketPublicNoticeMain == null) {
        break missingId;
      }

      id = R.id.tv_public_notice_msg;
      ChatItemTextView tvPublicNoticeMsg = rootView.findViewById(id);
      if (tvPublicNoticeMsg == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View type is accepted as the root here.
      return new RoomRocketPublicNoticeLayoutBinding(rootView, ivRocketDreamIcon, ivRocketTailIcon,
          rlRocketPublicNoticeMain, tvPublicNoticeMsg);
    }
    // Builds the message from the full resource name, e.g. a missing tv_public_notice_msg gives
    // "...:id/tv_public_notice_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
