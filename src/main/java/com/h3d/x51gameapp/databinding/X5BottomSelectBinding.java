/*
 * Binds the x5_bottom_select layout. Its LinearLayout root is exposed twice, as rootView and as
 * rlButtomSelect, and a descendant v_line is exposed as vLine. inflate builds the tree and
 * forwards it to bind. bind casts the root and requires v_line, throwing a NullPointerException
 * with that id's resource name if it cannot be found.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

/**
 * x5_bottom_select
 */
@SuppressWarnings("all")
public final class X5BottomSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlButtomSelect;

  @NonNull
  public final View vLine;

  private X5BottomSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlButtomSelect, @NonNull View vLine) {
    this.rootView = rootView;
    this.rlButtomSelect = rlButtomSelect;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5BottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5BottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind casts. Attaching happens
    // afterwards through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.x5_bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5BottomSelectBinding bind(@NonNull View rootView) {
    // The root doubles as rlButtomSelect because findChildViewById searches only descendants,
    // never the root itself. A root that is not a LinearLayout throws ClassCastException here,
    // before v_line is searched.
    LinearLayout rlButtomSelect = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new X5BottomSelectBinding((LinearLayout) rootView, rlButtomSelect, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
