/*
 * Binds the x5_flutter layout: an X5HLinearLayout root holding one FrameLayout child, fl_flutter.
 * inflate builds the tree and passes its root to bind, which finds the child and either returns
 * the binding or throws with the missing id's resource name.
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

public final class X5FlutterBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final FrameLayout flFlutter;

  private X5FlutterBinding(@NonNull X5HLinearLayout rootView, @NonNull FrameLayout flFlutter) {
    this.rootView = rootView;
    this.flFlutter = flFlutter;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5FlutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5FlutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root afterwards puts attachment under the caller's flag;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.x5_flutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5FlutterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.fl_flutter;
      FrameLayout flFlutter = ViewBindings.findChildViewById(rootView, id);
      if (flFlutter == null) {
        break missingId;
      }

      // The root must be an X5HLinearLayout, or this cast throws ClassCastException.
      return new X5FlutterBinding((X5HLinearLayout) rootView, flFlutter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
