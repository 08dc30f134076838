/*
 * Gives typed access to the views of the load_in_app_webview resource. The inflate overloads
 * create the tree and call bind. bind looks up titlebar first and then web_view, and throws a
 * NullPointerException naming the first id not found. With both found, it builds the binding
 * through the private constructor.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Binds load_in_app_webview. Its root must be an X5HLinearLayout containing a TitleBar and a
 * WebView.
 */
public final class LoadInAppWebviewBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final WebView webView;

  private LoadInAppWebviewBinding(@NonNull X5HLinearLayout rootView, @NonNull TitleBar titlebar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.titlebar = titlebar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadInAppWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadInAppWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only shapes the root's layout parameters. The
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.load_in_app_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadInAppWebviewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The X5HLinearLayout cast runs after both lookups, so a missing child is reported ahead of
      // a wrong root type.
      return new LoadInAppWebviewBinding((X5HLinearLayout) rootView, titlebar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
