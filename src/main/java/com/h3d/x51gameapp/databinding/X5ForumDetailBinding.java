/*
 * Binds the x5_forum_detail layout: an X5HRelativeLayout root holding an X5TitleBar and an
 * X5WebViewContainer. inflate builds the tree, optionally adds it to a parent, then calls bind,
 * which looks up the two children in order and returns them together with the root. If either
 * child is absent, bind throws with that child's resource name instead of returning.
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
import com.h3d.x51gameapp.ui.view.base.X5WebViewContainer;
import com.tencent.qqxwandroid.R;

public final class X5ForumDetailBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final X5TitleBar x5tbWebviewTitle;

  @NonNull
  public final X5WebViewContainer xwvcWebView;

  private X5ForumDetailBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull X5TitleBar x5tbWebviewTitle, @NonNull X5WebViewContainer xwvcWebView) {
    this.rootView = rootView;
    this.x5tbWebviewTitle = x5tbWebviewTitle;
    this.xwvcWebView = xwvcWebView;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5ForumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is built detached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5ForumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x5_forum_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5ForumDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      // The title bar is checked first, so when both views are missing the message names
      // x5tb_webview_title and the web view is never searched.
      id = R.id.x5tb_webview_title;
      X5TitleBar x5tbWebviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (x5tbWebviewTitle == null) {
        break missingId;
      }

      id = R.id.xwvc_web_view;
      X5WebViewContainer xwvcWebView = ViewBindings.findChildViewById(rootView, id);
      if (xwvcWebView == null) {
        break missingId;
      }

      // The root must be an X5HRelativeLayout, or this cast throws ClassCastException.
      return new X5ForumDetailBinding((X5HRelativeLayout) rootView, x5tbWebviewTitle, xwvcWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
