/*
 * Gives typed access to two children of the x5_root_mine layout, a FrameLayout and a LinearLayout,
 * under an X5HLinearLayout root. inflate builds the layout and hands it to bind, which looks up
 * both IDs, throws a NullPointerException naming the first one missing, and only then constructs
 * the binding.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.tencent.qqxwandroid.R;

public final class X5RootMineBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final FrameLayout flMine;

  @NonNull
  public final LinearLayout llBottom;

  private X5RootMineBinding(@NonNull X5HLinearLayout rootView, @NonNull FrameLayout flMine,
      @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.flMine = flMine;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5RootMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5RootMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, passing false makes the inflater return the layout root for bind,
    // and addView does the attaching.
    View root = inflater.inflate(R.layout.x5_root_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5RootMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // fl_mine is checked first, so if both IDs are absent, the error names fl_mine.
      id = R.id.fl_mine;
      FrameLayout flMine = rootView.findViewById(id);
      if (flMine == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // The cast requires an X5HLinearLayout root; any other root type throws ClassCastException.
      return new X5RootMineBinding((X5HLinearLayout) rootView, flMine, llBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
