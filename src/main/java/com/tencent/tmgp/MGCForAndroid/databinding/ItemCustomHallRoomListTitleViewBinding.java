/*
 * Binds the item_custom_hall_room_list_title_view layout to a RelativeLayout root, a TextView and
 * two plain View fields. inflate creates the tree and calls bind, and bind looks up all three
 * children by id. bind fails with a NullPointerException that names the first id it cannot find.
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

public final class ItemCustomHallRoomListTitleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRoomAreaName;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup, and no cast can fail
   * for it.
   */
  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  private ItemCustomHallRoomListTitleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRoomAreaName, @NonNull View vLineBottom, @NonNull View vLineTop) {
    this.rootView = rootView;
    this.tvRoomAreaName = tvRoomAreaName;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomHallRoomListTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree with no parent, so a container must give the root layout params
    // when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomHallRoomListTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. Attaching by hand
    // afterward keeps bind working on that root in both cases.
    View root = inflater.inflate(R.layout.item_custom_hall_room_list_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomHallRoomListTitleViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If any lookup fails, control jumps past the return with id still set to the view that was
    // searched for last.
    missingId: {
      id = R.id.tv_room_area_name;
      TextView tvRoomAreaName = rootView.findViewById(id);
      if (tvRoomAreaName == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = rootView.findViewById(id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = rootView.findViewById(id);
      if (vLineTop == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemCustomHallRoomListTitleViewBinding((RelativeLayout) rootView, tvRoomAreaName,
          vLineBottom, vLineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
