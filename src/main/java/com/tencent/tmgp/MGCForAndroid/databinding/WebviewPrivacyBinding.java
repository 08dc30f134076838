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
 * Binding for webview_privacy. llWebMain is the root X5HLinearLayout itself, not a separate child.
 */
public final class WebviewPrivacyBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final X5HLinearLayout llWebMain;

  @NonNull
  public final TitleBar tbWeb;

  @NonNull
  public final WebView webView;

  private WebviewPrivacyBinding(@NonNull X5HLinearLayout rootView,
      @NonNull X5HLinearLayout llWebMain, @NonNull TitleBar tbWeb, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llWebMain = llWebMain;
    this.tbWeb = tbWeb;
    this.webView = webView;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate returns the layout's root, which bind expects.
    View root = inflater.inflate(R.layout.webview_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Taken from the root without a lookup, so it cannot be reported missing. The cast throws
      // ClassCastException if the root is not an X5HLinearLayout.
      X5HLinearLayout llWebMain = (X5HLinearLayout) rootView;

      id = R.id.tbWeb;
      TitleBar tbWeb = rootView.findViewById(id);
      if (tbWeb == null) {
        break missingId;
      }

      id = R.id.webView;
      // This field is android.webkit.WebView, so a view of another WebView class under this id
      // throws ClassCastException.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new WebviewPrivacyBinding((X5HLinearLayout) rootView, llWebMain, tbWeb, webView);
    }
    // Only tbWeb or webView can reach here, because they are the only lookups that break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
