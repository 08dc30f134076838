/*
 * Binds the gift base board layout's root LinearLayout and its two GiftBaseBoardItem children to
 * final fields, so callers get both views without lookups. inflate creates the view tree from
 * room_giftbaseboard_layout and hands it to bind. bind finds gbbi_down and then gbbi_up by id and
 * throws if either is absent.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.video.GiftBaseBoardItem;
import com.tencent.tmgp.MGCForAndroid.R;

public final class RoomGiftbaseboardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GiftBaseBoardItem gbbiDown;

  @NonNull
  public final GiftBaseBoardItem gbbiUp;

  private RoomGiftbaseboardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GiftBaseBoardItem gbbiDown, @NonNull GiftBaseBoardItem gbbiUp) {
    this.rootView = rootView;
    this.gbbiDown = gbbiDown;
    this.gbbiUp = gbbiUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGiftbaseboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params during inflation, and the root is attached only when
   * attachToParent is true, so parent must then be non-null. The one-argument overload passes null
   * and false.
   */
  @NonNull
  public static RoomGiftbaseboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_giftbaseboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGiftbaseboardLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // gbbi_down is checked first, so when both children are missing the error names gbbi_down.
    missingId: {
      id = R.id.gbbi_down;
      GiftBaseBoardItem gbbiDown = rootView.findViewById(id);
      if (gbbiDown == null) {
        break missingId;
      }

      id = R.id.gbbi_up;
      GiftBaseBoardItem gbbiUp = rootView.findViewById(id);
      if (gbbiUp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this cast runs only after
      // both children are found.
      return new RoomGiftbaseboardLayoutBinding((LinearLayout) rootView, gbbiDown, gbbiUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
