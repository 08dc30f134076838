/*
 * Binds the program title row, exposing two plain TextViews, two underlined title views and two
 * spacer Views as typed final fields. inflate creates the row from its layout and optionally adds
 * it to a parent, then defers to bind. bind checks all six ids in order and either builds the
 * binding or throws naming the first id it could not find, so a binding never holds a null view.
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

import com.h3d.qqx5.ui.view.room.TextViewUnderline;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemRoomProgramTitleLayoutBinding implements ViewBinding {
  /**
   * The row's LinearLayout root, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvActivityMore;

  @NonNull
  public final TextViewUnderline tvSTitle;

  @NonNull
  public final TextViewUnderline tvTitle;

  /**
   * The two spacer fields are plain View, so any view type with these ids satisfies the lookup.
   */
  @NonNull
  public final View vSpace;

  @NonNull
  public final View vTitleSpace;

  private ItemRoomProgramTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActivity, @NonNull TextView tvActivityMore,
      @NonNull TextViewUnderline tvSTitle, @NonNull TextViewUnderline tvTitle,
      @NonNull View vSpace, @NonNull View vTitleSpace) {
    this.rootView = rootView;
    this.tvActivity = tvActivity;
    this.tvActivityMore = tvActivityMore;
    this.tvSTitle = tvSTitle;
    this.tvTitle = tvTitle;
    this.vSpace = vSpace;
    this.vTitleSpace = vTitleSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomProgramTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomProgramTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params on the root
    // while still returning the row itself to bind.
    View root = inflater.inflate(R.layout.item_room_program_title_layout, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here, because addView is called without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomProgramTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_activity, tv_activity_more, tv_s_title, tv_title, v_space, v_title_space; if
    // both title views are absent, only tv_s_title is reported, since it is checked first.
    missingId: {
      id = R.id.tv_activity;
      TextView tvActivity = rootView.findViewById(id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_activity_more;
      TextView tvActivityMore = rootView.findViewById(id);
      if (tvActivityMore == null) {
        break missingId;
      }

      id = R.id.tv_s_title;
      TextViewUnderline tvSTitle = rootView.findViewById(id);
      if (tvSTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewUnderline tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.v_title_space;
      View vTitleSpace = rootView.findViewById(id);
      if (vTitleSpace == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemRoomProgramTitleLayoutBinding((LinearLayout) rootView, tvActivity,
          tvActivityMore, tvSTitle, tvTitle, vSpace, vTitleSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
