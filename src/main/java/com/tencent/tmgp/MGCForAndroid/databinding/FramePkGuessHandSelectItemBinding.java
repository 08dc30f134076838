/*
 * Binds the frame_pk_guess_hand_select_item layout into a given parent and exposes its three text
 * views. inflate adds the layout's views to parent and binds parent itself, so getRoot returns the
 * caller's container rather than a new item view.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

import java.util.Objects;

public final class FramePkGuessHandSelectItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView handItemName;

  @NonNull
  public final TextView handItemNumber;

  @NonNull
  public final TextView handItemTimes;

  private FramePkGuessHandSelectItemBinding(@NonNull View rootView, @NonNull TextView handItemName,
      @NonNull TextView handItemNumber, @NonNull TextView handItemTimes) {
    this.rootView = rootView;
    this.handItemName = handItemName;
    this.handItemNumber = handItemNumber;
    this.handItemTimes = handItemTimes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FramePkGuessHandSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", rather than later inside inflation or
    // bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.frame_pk_guess_hand_select_item, parent);
    // The lookup runs from parent, so if parent already holds these IDs from an earlier inflate,
    // the earlier views are bound.
    return bind(parent);
  }

  @NonNull
  public static FramePkGuessHandSelectItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id keeps the last ID tried, so a break reports the first of the three views that is absent.
    missingId: {
      id = R.id.hand_item_name;
      TextView handItemName = (TextView) rootView.findViewById(id);
      if (handItemName == null) {
        break missingId;
      }

      id = R.id.hand_item_number;
      TextView handItemNumber = (TextView) rootView.findViewById(id);
      if (handItemNumber == null) {
        break missingId;
      }

      id = R.id.hand_item_times;
      TextView handItemTimes = (TextView) rootView.findViewById(id);
      if (handItemTimes == null) {
        break missingId;
      }

      return new FramePkGuessHandSelectItemBinding(rootView, handItemName, handItemNumber,
          handItemTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
