/*
 * Gives typed access to the fly screen layout, whose FrameLayout root must contain two
 * FrameLayouts, bound as flVideoScreenBottom and flVideoScreenTop. inflate builds the tree and
 * bind resolves both by ID, reporting the first missing one in a NullPointerException.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class FlyScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flVideoScreenBottom;

  @NonNull
  public final FrameLayout flVideoScreenTop;

  private FlyScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flVideoScreenBottom, @NonNull FrameLayout flVideoScreenTop) {
    this.rootView = rootView;
    this.flVideoScreenBottom = flVideoScreenBottom;
    this.flVideoScreenTop = flVideoScreenTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are dropped and the result is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fly_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlyScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_videoScreen_bottom;
      FrameLayout flVideoScreenBottom = (FrameLayout) rootView.findViewById(id);
      if (flVideoScreenBottom == null) {
        break missingId;
      }

      // Reached only after the bottom container has been found, so if both are missing the message
      // names fl_videoScreen_bottom.
      id = R.id.fl_videoScreen_top;
      FrameLayout flVideoScreenTop = (FrameLayout) rootView.findViewById(id);
      if (flVideoScreenTop == null) {
        break missingId;
      }

      // The root is cast after both lookups succeed, so a root of another type throws
      // ClassCastException, not the missing-view error.
      return new FlyScreenBinding((FrameLayout) rootView, flVideoScreenBottom, flVideoScreenTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
