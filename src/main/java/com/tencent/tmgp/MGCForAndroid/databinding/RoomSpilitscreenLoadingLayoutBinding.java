/*
 * Gives typed access to the views of the room_spilitscreen_loading_layout layout. The inflate
 * overloads build the tree, attach it only when asked, and pass it to bind. bind looks up the
 * image and then the RelativeLayout by id, and it throws NullPointerException naming the first one
 * missing. If both are found, it wraps them with the root.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class RoomSpilitscreenLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSpilitscreenLoadingText;

  /**
   * Found by id lookup rather than taken from the root, so unlike the root it goes through the
   * missing-id check.
   */
  @NonNull
  public final RelativeLayout rlSpilitscreenLoadingMain;

  /**
   * Only bind calls this, after both lookups returned views.
   */
  private RoomSpilitscreenLoadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSpilitscreenLoadingText,
      @NonNull RelativeLayout rlSpilitscreenLoadingMain) {
    this.rootView = rootView;
    this.ivSpilitscreenLoadingText = ivSpilitscreenLoadingText;
    this.rlSpilitscreenLoadingMain = rlSpilitscreenLoadingMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSpilitscreenLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSpilitscreenLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attaching happens below,
    // and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.room_spilitscreen_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSpilitscreenLoadingLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, which is reported below.
    int id;
    // iv_spilitscreen_loading_text is checked first, so it is the one named when both views are
    // missing.
    missingId: {
      id = R.id.iv_spilitscreen_loading_text;
      ImageView ivSpilitscreenLoadingText = rootView.findViewById(id);
      if (ivSpilitscreenLoadingText == null) {
        break missingId;
      }

      id = R.id.rl_spilitscreen_loading_main;
      RelativeLayout rlSpilitscreenLoadingMain = rootView.findViewById(id);
      if (rlSpilitscreenLoadingMain == null) {
        break missingId;
      }

      // ClassCastException if the inflated root is not a RelativeLayout.
      return new RoomSpilitscreenLoadingLayoutBinding((RelativeLayout) rootView,
          ivSpilitscreenLoadingText, rlSpilitscreenLoadingMain);
    }
    // getResourceName yields the "package:id/name" form used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
