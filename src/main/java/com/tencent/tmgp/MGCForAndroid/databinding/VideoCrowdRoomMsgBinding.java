/*
 * Binds the video_crowd_room_msg layout to a holder of three typed TextView references under a
 * RelativeLayout root. inflate loads the layout and passes the root to bind, which finds each
 * TextView by id and returns the holder only when all three exist; the first one missing ends
 * binding with an exception naming its id.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class VideoCrowdRoomMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Separate from tvCrowdRoomCount: bind finds the two under different ids, tv_crowd_room_cnt and
   * tv_crowd_room_count, and both must be present.
   */
  @NonNull
  public final TextView tvCrowdRoomCnt;

  @NonNull
  public final TextView tvCrowdRoomCount;

  @NonNull
  public final TextView tvCrowdRoomMsg;

  private VideoCrowdRoomMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCrowdRoomCnt, @NonNull TextView tvCrowdRoomCount,
      @NonNull TextView tvCrowdRoomMsg) {
    this.rootView = rootView;
    this.tvCrowdRoomCnt = tvCrowdRoomCnt;
    this.tvCrowdRoomCount = tvCrowdRoomCount;
    this.tvCrowdRoomMsg = tvCrowdRoomMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCrowdRoomMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCrowdRoomMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not passed to the inflater; the root is added by addView afterwards, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.video_crowd_room_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCrowdRoomMsgBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so leaving this block by break keeps the id of the absent
    // TextView for the message below.
    missingId: {
      id = R.id.tv_crowd_room_cnt;
      TextView tvCrowdRoomCnt = rootView.findViewById(id);
      if (tvCrowdRoomCnt == null) {
        break missingId;
      }

      id = R.id.tv_crowd_room_count;
      TextView tvCrowdRoomCount = rootView.findViewById(id);
      if (tvCrowdRoomCount == null) {
        break missingId;
      }

      id = R.id.tv_crowd_room_msg;
      TextView tvCrowdRoomMsg = rootView.findViewById(id);
      if (tvCrowdRoomMsg == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new VideoCrowdRoomMsgBinding((RelativeLayout) rootView, tvCrowdRoomCnt, tvCrowdRoomCount,
          tvCrowdRoomMsg);
    }
    // Resolves the failing id to its resource name; a missing tv_crowd_room_msg gives a message
    // ending in id/tv_crowd_room_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
