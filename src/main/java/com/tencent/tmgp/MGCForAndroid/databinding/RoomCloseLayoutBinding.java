/*
 * Binds the room-close layout's root RelativeLayout and its three TextViews to final fields, so
 * callers reach them without repeated lookups. Both inflate overloads inflate room_close_layout
 * and end in bind, and bind can also take a root inflated elsewhere. bind finds each child by id
 * under the root. It either returns a binding with every view filled in or throws, so a returned
 * instance never holds a null view.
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

public final class RoomCloseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout rlRoomCloseLayer;

  @NonNull
  public final TextView tvGotoHomepage;

  @NonNull
  public final TextView tvRoomCloseText;

  @NonNull
  public final TextView tvRoomclosePlayercount;

  private RoomCloseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRoomCloseLayer, @NonNull TextView tvGotoHomepage,
      @NonNull TextView tvRoomCloseText, @NonNull TextView tvRoomclosePlayercount) {
    this.rootView = rootView;
    this.rlRoomCloseLayer = rlRoomCloseLayer;
    this.tvGotoHomepage = tvGotoHomepage;
    this.tvRoomCloseText = tvRoomCloseText;
    this.tvRoomclosePlayercount = tvRoomclosePlayercount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomCloseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets its layout params, and the root is
   * added by hand only when attachToParent is true. Parent must then be non-null, or addView
   * throws.
   */
  @NonNull
  public static RoomCloseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_close_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomCloseLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before any missing-view check.
    RelativeLayout rlRoomCloseLayer = (RelativeLayout) rootView;

    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_goto_homepage;
      TextView tvGotoHomepage = rootView.findViewById(id);
      if (tvGotoHomepage == null) {
        break missingId;
      }

      id = R.id.tv_room_close_text;
      TextView tvRoomCloseText = rootView.findViewById(id);
      if (tvRoomCloseText == null) {
        break missingId;
      }

      id = R.id.tv_roomclose_playercount;
      TextView tvRoomclosePlayercount = rootView.findViewById(id);
      if (tvRoomclosePlayercount == null) {
        break missingId;
      }

      return new RoomCloseLayoutBinding((RelativeLayout) rootView, rlRoomCloseLayer, tvGotoHomepage,
          tvRoomCloseText, tvRoomclosePlayercount);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view that failed, which is the first one missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
