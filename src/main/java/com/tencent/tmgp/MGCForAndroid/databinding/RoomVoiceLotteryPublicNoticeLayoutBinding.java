/*
 * Binds the room_voice_lottery_public_notice_layout views, an ImageView, a RelativeLayout and a
 * ChatItemTextView, for a layout inflated straight into a caller-supplied parent. The only inflate
 * overload always attaches, and the binding's root is that parent rather than a view created from
 * the layout. bind then looks the three children up beneath whatever root it is given and throws
 * on the first one missing.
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

import java.util.Objects;

public final class RoomVoiceLotteryPublicNoticeLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because, when built through inflate, it is the caller's parent container,
   * not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivRocketTailIcon;

  @NonNull
  public final RelativeLayout rlRocketPublicNoticeMain;

  @NonNull
  public final ChatItemTextView tvPublicNoticeMsg;

  private RoomVoiceLotteryPublicNoticeLayoutBinding(@NonNull View rootView,
      @NonNull ImageView ivRocketTailIcon, @NonNull RelativeLayout rlRocketPublicNoticeMain,
      @NonNull ChatItemTextView tvPublicNoticeMsg) {
    this.rootView = rootView;
    this.ivRocketTailIcon = ivRocketTailIcon;
    this.rlRocketPublicNoticeMain = rlRocketPublicNoticeMain;
    this.tvPublicNoticeMsg = tvPublicNoticeMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomVoiceLotteryPublicNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException carrying the message parent, before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent
    // itself.
    inflater.inflate(R.layout.room_voice_lottery_public_notice_layout, parent);
    // The lookup starts from parent, so it searches parent's whole subtree, including children
    // that existed before this call.
    return bind(parent);
  }

  @NonNull
  public static RoomVoiceLotteryPublicNoticeLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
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

      // No cast is needed because the root field accepts any View.
      return new RoomVoiceLotteryPublicNoticeLayoutBinding(rootView, ivRocketTailIcon,
          rlRocketPublicNoticeMain, tvPublicNoticeMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
