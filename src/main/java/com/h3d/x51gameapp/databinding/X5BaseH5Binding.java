/*
 * Holds typed references to the x5_base_h5 layout: an X5HRelativeLayout root and its X5TitleBar
 * descendant. Either inflate overload builds the view tree and passes its root to bind, and
 * callers may also call bind directly on an existing tree. bind looks up the title bar and throws
 * a NullPointerException naming its id if it is absent.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.tencent.qqxwandroid.R;

/**
 * x5_base_h5
 */
@SuppressWarnings("all")
public final class X5BaseH5Binding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final X5TitleBar x5tbH5Title;

  private X5BaseH5Binding(@NonNull X5HRelativeLayout rootView,
      @NonNull X5TitleBar x5tbH5Title) {
    this.rootView = rootView;
    this.x5tbH5Title = x5tbH5Title;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5BaseH5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to create layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5BaseH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, so bind gets the
    // view it casts. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.x5_base_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5BaseH5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.x5tb_h5_title;
      X5TitleBar x5tbH5Title = ViewBindings.findChildViewById(rootView, id);
      if (x5tbH5Title == null) {
        break missingId;
      }

      // A root that is not an X5HRelativeLayout throws ClassCastException here, after the title
      // bar was found.
      return new X5BaseH5Binding((X5HRelativeLayout) rootView, x5tbH5Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
