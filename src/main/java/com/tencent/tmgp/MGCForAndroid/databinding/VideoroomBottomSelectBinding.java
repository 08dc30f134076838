/*
 * Binds the videoroom_bottom_select layout. The LinearLayout root doubles as the rlButtomSelect
 * field, and one child, v_line, is looked up by ID before an instance is built. A missing v_line
 * raises a NullPointerException that names the ID.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class VideoroomBottomSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlButtomSelect;

  /**
   * Typed as a plain View, so any view class carrying the v_line ID is accepted without a cast.
   */
  @NonNull
  public final View vLine;

  private VideoroomBottomSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlButtomSelect, @NonNull View vLine) {
    this.rootView = rootView;
    this.rlButtomSelect = rlButtomSelect;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoroomBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoroomBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.videoroom_bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoroomBottomSelectBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of the wrong type fails with ClassCastException even if
    // v_line is present.
    LinearLayout rlButtomSelect = (LinearLayout) rootView;

    int id;
    missingId: {
      // Set before the lookup so the error path below can name this ID.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new VideoroomBottomSelectBinding((LinearLayout) rootView, rlButtomSelect, vLine);
    }
    // Reached only through the break, with id still holding R.id.v_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
