/*
 * Binds the videoroom_bottom layout, whose root is a VideoRoomBottomView and which has no child
 * views looked up by ID.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.video.VideoRoomBottomView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class VideoroomBottomBinding implements ViewBinding {
  @NonNull
  private final VideoRoomBottomView rootView;

  /**
   * The same object as the root, because bind assigns the root itself here.
   */
  @NonNull
  public final VideoRoomBottomView llVideoBottom;

  private VideoroomBottomBinding(@NonNull VideoRoomBottomView rootView,
      @NonNull VideoRoomBottomView llVideoBottom) {
    this.rootView = rootView;
    this.llVideoBottom = llVideoBottom;
  }

  @Override
  @NonNull
  public VideoRoomBottomView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoroomBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoroomBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root. If attachToParent is true, it
    // is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.videoroom_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoroomBottomBinding bind(@NonNull View rootView) {
    // With no ID lookups to fail, this explicit check is the only validation, and a null root
    // fails with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a VideoRoomBottomView.
    VideoRoomBottomView llVideoBottom = (VideoRoomBottomView) rootView;

    return new VideoroomBottomBinding((VideoRoomBottomView) rootView, llVideoBottom);
  }
}
