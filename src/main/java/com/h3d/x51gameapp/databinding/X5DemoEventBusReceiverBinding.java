/*
 * Binds the x5_demo_event_bus_receiver layout to a typed holder. The inflate methods build the
 * view tree and pass it to bind, which looks up the single required text view and wraps it
 * together with the root. Callers use tvEventBusText for the text and getRoot for the whole tree.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5DemoEventBusReceiverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final X5TextView tvEventBusText;

  private X5DemoEventBusReceiverBinding(@NonNull RelativeLayout rootView,
      @NonNull X5TextView tvEventBusText) {
    this.rootView = rootView;
    this.tvEventBusText = tvEventBusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5DemoEventBusReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5DemoEventBusReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater uses it only for layout
    // params and attaching is done by hand; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.x5_demo_event_bus_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5DemoEventBusReceiverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_event_bus_text;
      X5TextView tvEventBusText = ViewBindings.findChildViewById(rootView, id);
      if (tvEventBusText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new X5DemoEventBusReceiverBinding((RelativeLayout) rootView, tvEventBusText);
    }
    // Reached only through the break, so id still holds the lookup that failed and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
