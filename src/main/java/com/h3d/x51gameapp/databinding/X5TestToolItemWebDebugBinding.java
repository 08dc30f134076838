/*
 * Wraps the x5_test_tool_item_web_debug layout, a RelativeLayout root with one Switch exposed as
 * debugSwitch. The inflate overloads inflate the layout and pass the root to bind. bind looks the
 * switch up by resource id and either builds the binding or throws a NullPointerException naming
 * the missing id.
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

public final class X5TestToolItemWebDebugBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch debugSwitch;

  private X5TestToolItemWebDebugBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch debugSwitch) {
    this.rootView = rootView;
    this.debugSwitch = debugSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5TestToolItemWebDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5TestToolItemWebDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent just supplies layout params. A true attachToParent adds the
    // root through addView below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.x5_test_tool_item_web_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5TestToolItemWebDebugBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // One lookup decides the outcome: a found switch reaches the constructor, and a missing one
    // breaks to the error lines after the block.
    missingId: {
      id = R.id.debugSwitch;
      Switch debugSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugSwitch == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, matching the type getRoot returns.
      return new X5TestToolItemWebDebugBinding((RelativeLayout) rootView, debugSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
