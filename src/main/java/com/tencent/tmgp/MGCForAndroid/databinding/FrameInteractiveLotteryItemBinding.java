/*
 * Wraps the frame_interactive_lottery_item layout, whose top view is a LinearLayout, and exposes
 * its avatar view and three text views as final fields. inflate builds the view tree and passes
 * its root to bind. bind looks up each child by ID and calls the private constructor only after
 * all four are found, so every public field of a constructed binding is non-null.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FrameInteractiveLotteryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonAnchorPortraitView ivAvatar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNickname;

  private FrameInteractiveLotteryItemBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAnchorPortraitView ivAvatar, @NonNull TextView tvCount,
      @NonNull TextView tvDesc, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameInteractiveLotteryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the new tree gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameInteractiveLotteryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while attachToRoot stays
    // false. The add below is done separately, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frame_interactive_lottery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameInteractiveLotteryItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that returned
      // null. For example, if tv_desc is absent, avatar and count are found, the block exits at
      // that check, and the exception names tv_desc.
      id = R.id.iv_avatar;
      CommonAnchorPortraitView ivAvatar = (CommonAnchorPortraitView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      return new FrameInteractiveLotteryItemBinding((LinearLayout) rootView, ivAvatar, tvCount,
          tvDesc, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
