/*
 * Wraps the x5_test_tool_item_device_occupancy layout, whose RelativeLayout root must contain one
 * Switch, and exposes it as deviceOccSwitch. The inflate overloads inflate the layout and pass the
 * root to bind. bind performs the single lookup and returns a binding, or throws a
 * NullPointerException naming the id if the switch is absent.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class X5TestToolItemDeviceOccupancyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch deviceOccSwitch;

  private X5TestToolItemDeviceOccupancyBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch deviceOccSwitch) {
    this.rootView = rootView;
    this.deviceOccSwitch = deviceOccSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5TestToolItemDeviceOccupancyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5TestToolItemDeviceOccupancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching is left to the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.x5_test_tool_item_device_occupancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5TestToolItemDeviceOccupancyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // With one child there is one lookup: a found switch goes straight to the constructor, and a
    // missing one breaks to the error path.
    missingId: {
      id = R.id.deviceOccSwitch;
      Switch deviceOccSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceOccSwitch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new X5TestToolItemDeviceOccupancyBinding((RelativeLayout) rootView, deviceOccSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
