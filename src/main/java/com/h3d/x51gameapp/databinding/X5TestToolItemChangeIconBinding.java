/*
 * Binds the x5_test_tool_item_change_icon layout, a RelativeLayout holding one Switch. inflate
 * creates the tree and calls bind, which finds the switch or throws naming its id.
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

public final class X5TestToolItemChangeIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch changeIconSwitch;

  private X5TestToolItemChangeIconBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch changeIconSwitch) {
    this.rootView = rootView;
    this.changeIconSwitch = changeIconSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5TestToolItemChangeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5TestToolItemChangeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; attaching is done below and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.x5_test_tool_item_change_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5TestToolItemChangeIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the only id the error can name is changeIconSwitch.
      id = R.id.changeIconSwitch;
      Switch changeIconSwitch = ViewBindings.findChildViewById(rootView, id);
      if (changeIconSwitch == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a root that is not a RelativeLayout throws
      // ClassCastException only after the switch is found.
      return new X5TestToolItemChangeIconBinding((RelativeLayout) rootView, changeIconSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
