/*
 * Collects the required views of the voice_room_close_layout hierarchy into typed final fields,
 * built either by inflating that layout or by binding an existing root. bind checks three IDs in
 * order and throws with the name of the first one absent, so the private constructor only ever
 * receives found views.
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

public final class VoiceRoomCloseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root; bind assigns it by casting rootView rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout rlRoomCloseLayer;

  @NonNull
  public final TextView tvGotoHomepage;

  @NonNull
  public final TextView tvRoomCloseText;

  @NonNull
  public final TextView tvRoomclosePlayercount;

  private VoiceRoomCloseLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static VoiceRoomCloseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRoomCloseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; attaching happens below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.voice_room_close_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRoomCloseLayoutBinding bind(@NonNull View rootView) {
    // Every required view must be found; otherwise the missing ID is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException with no ID checked and no missing-ID message.
      RelativeLayout rlRoomCloseLayer = (RelativeLayout) rootView;

      id = R.id.tv_goto_homepage;
      TextView tvGotoHomepage = (TextView) rootView.findViewById(id);
      if (tvGotoHomepage == null) {
        break missingId;
      }

      id = R.id.tv_room_close_text;
      TextView tvRoomCloseText = (TextView) rootView.findViewById(id);
      if (tvRoomCloseText == null) {
        break missingId;
      }

      id = R.id.tv_roomclose_playercount;
      TextView tvRoomclosePlayercount = (TextView) rootView.findViewById(id);
      if (tvRoomclosePlayercount == null) {
        break missingId;
      }

      return new VoiceRoomCloseLayoutBinding((RelativeLayout) rootView, rlRoomCloseLayer,
          tvGotoHomepage, tvRoomCloseText, tvRoomclosePlayercount);
    }
    // id holds the last ID tried, for example R.id.tv_room_close_text when that is the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
