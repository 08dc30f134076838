/*
 * Binds the x5_root_h5 layout, a RelativeLayout holding two buttons and a content frame, to public
 * final fields. inflate builds the tree, and bind looks up btn_open_ggl, btn_open_other and
 * fl_content_layout in that order. bind returns a holder only if all three exist and otherwise
 * throws with the missing id's name.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class X5RootH5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOpenGgl;

  @NonNull
  public final Button btnOpenOther;

  @NonNull
  public final FrameLayout flContentLayout;

  /**
   * Private, so instances come only from bind, after every child has been checked to be non-null.
   */
  private X5RootH5Binding(@NonNull RelativeLayout rootView, @NonNull Button btnOpenGgl,
      @NonNull Button btnOpenOther, @NonNull FrameLayout flContentLayout) {
    this.rootView = rootView;
    this.btnOpenGgl = btnOpenGgl;
    this.btnOpenOther = btnOpenOther;
    this.flContentLayout = flContentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5RootH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5RootH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the returned view equal
    // to the layout's own root rather than the parent. bind relies on that root for its lookups
    // and its cast.
    View root = inflater.inflate(R.layout.x5_root_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5RootH5Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_open_ggl;
      Button btnOpenGgl = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenGgl == null) {
        break missingId;
      }

      id = R.id.btn_open_other;
      Button btnOpenOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenOther == null) {
        break missingId;
      }

      id = R.id.fl_content_layout;
      FrameLayout flContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flContentLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout, for example when bind
      // is called on some other view.
      return new X5RootH5Binding((RelativeLayout) rootView, btnOpenGgl, btnOpenOther,
          flContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
