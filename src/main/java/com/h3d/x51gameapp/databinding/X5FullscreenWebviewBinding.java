/*
 * Binds the full-screen web view layout. inflate builds the view tree from
 * R.layout.x5_fullscreen_webview and passes it to bind. bind looks up the one required
 * X5H5GameWebView and keeps it with the X5HRelativeLayout root in final fields. If that child is
 * absent, binding fails with a NullPointerException naming the ID.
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
import com.h3d.x51gameapp.ui.view.base.X5H5GameWebView;
import com.tencent.qqxwandroid.R;

public final class X5FullscreenWebviewBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final X5H5GameWebView xwvcWebView;

  private X5FullscreenWebviewBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull X5H5GameWebView xwvcWebView) {
    this.rootView = rootView;
    this.xwvcWebView = xwvcWebView;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5FullscreenWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5FullscreenWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters; attaching
    // happens below, and only when asked.
    View root = inflater.inflate(R.layout.x5_fullscreen_webview, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5FullscreenWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Failing lookups break out of this labeled block with id still set to the ID being searched,
    // and the code after the block builds the error message from it.
    missingId: {
      id = R.id.xwvc_web_view;
      X5H5GameWebView xwvcWebView = ViewBindings.findChildViewById(rootView, id);
      if (xwvcWebView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not an X5HRelativeLayout throws
      // ClassCastException here.
      return new X5FullscreenWebviewBinding((X5HRelativeLayout) rootView, xwvcWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
