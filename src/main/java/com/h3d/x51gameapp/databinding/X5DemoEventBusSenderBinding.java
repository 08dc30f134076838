/*
 * Binds the x5_demo_event_bus_sender layout to a typed holder with a send button and a text view.
 * Both inflate methods end in bind, which looks up each child in a fixed order and builds the
 * holder only when all of them are found; a missing one raises NullPointerException naming its id.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5DemoEventBusSenderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendEvent;

  @NonNull
  public final X5TextView tvEventBusText;

  private X5DemoEventBusSenderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSendEvent, @NonNull X5TextView tvEventBusText) {
    this.rootView = rootView;
    this.btnSendEvent = btnSendEvent;
    this.tvEventBusText = tvEventBusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5DemoEventBusSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form returns a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5DemoEventBusSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true calls addView on it, so it must
    // then be non-null.
    View root = inflater.inflate(R.layout.x5_demo_event_bus_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5DemoEventBusSenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view found missing;
    // for example, with the button present and the text view absent, id ends as tv_event_bus_text.
    missingId: {
      id = R.id.btn_send_event;
      Button btnSendEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEvent == null) {
        break missingId;
      }

      id = R.id.tv_event_bus_text;
      X5TextView tvEventBusText = ViewBindings.findChildViewById(rootView, id);
      if (tvEventBusText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different root type fails with
      // ClassCastException.
      return new X5DemoEventBusSenderBinding((RelativeLayout) rootView, btnSendEvent,
          tvEventBusText);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
