/*
 * Binds the x5_root_send_red_packet layout: inflate builds the view tree and hands it to bind,
 * which looks up the one required child fl_red_packet and wraps it with the root in an immutable
 * holder. Callers then reach the child through the public field instead of repeating id lookups.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.tencent.qqxwandroid.R;

public final class X5RootSendRedPacketBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final FrameLayout flRedPacket;

  private X5RootSendRedPacketBinding(@NonNull X5HLinearLayout rootView,
      @NonNull FrameLayout flRedPacket) {
    this.rootView = rootView;
    this.flRedPacket = flRedPacket;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5RootSendRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5RootSendRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a non-null parent lets the parent supply layout params
    // for the root without adding it. Adding is done separately so that bind still receives the
    // inflated root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.x5_root_send_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5RootSendRedPacketBinding bind(@NonNull View rootView) {
    // id holds the first required child view that was not found
    int id;
    missingId: {
      FrameLayout flRedPacket = ViewBindings.findChildViewById(rootView, R.id.fl_red_packet);
      if (flRedPacket == null) {
        id = R.id.fl_red_packet;
        break missingId;
      }

      return new X5RootSendRedPacketBinding((X5HLinearLayout) rootView, flRedPacket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
