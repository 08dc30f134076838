/*
 * Binds the x5_common_webview layout, whose X5HRelativeLayout root holds a title bar, a web view
 * container, an ImageView and two RelativeLayouts. inflate builds the tree and hands it to bind.
 * bind casts the root into rlLayout, finds the five children by id in a fixed order, and returns a
 * binding that keeps each of them. If any child is absent, bind throws instead of returning a
 * partly filled binding.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51gameapp.ui.view.base.X5WebViewContainer;
import com.tencent.qqxwandroid.R;

public final class X5CommonWebviewBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final X5HRelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlLoadingSaveView;

  @NonNull
  public final RelativeLayout rlPreview;

  @NonNull
  public final X5TitleBar x5tbWebviewTitle;

  @NonNull
  public final ImageView xwCustomerService;

  @NonNull
  public final X5WebViewContainer xwvcWebView;

  private X5CommonWebviewBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull X5HRelativeLayout rlLayout, @NonNull RelativeLayout rlLoadingSaveView,
      @NonNull RelativeLayout rlPreview, @NonNull X5TitleBar x5tbWebviewTitle,
      @NonNull ImageView xwCustomerService, @NonNull X5WebViewContainer xwvcWebView) {
    this.rootView = rootView;
    this.rlLayout = rlLayout;
    this.rlLoadingSaveView = rlLoadingSaveView;
    this.rlPreview = rlPreview;
    this.x5tbWebviewTitle = x5tbWebviewTitle;
    this.xwCustomerService = xwCustomerService;
    this.xwvcWebView = xwvcWebView;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5CommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5CommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root gets parent's layout params but is added only by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.x5_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5CommonWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlLayout and rootView are the same object. The cast fails with ClassCastException if the
      // root is not an X5HRelativeLayout.
      X5HRelativeLayout rlLayout = (X5HRelativeLayout) rootView;

      // The lookups run in field order and stop at the first null. When several views are absent,
      // only the first is named, for example rl_loading_save_view ahead of rl_preview.
      id = R.id.rl_loading_save_view;
      RelativeLayout rlLoadingSaveView = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingSaveView == null) {
        break missingId;
      }

      id = R.id.rl_preview;
      RelativeLayout rlPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlPreview == null) {
        break missingId;
      }

      id = R.id.x5tb_webview_title;
      X5TitleBar x5tbWebviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (x5tbWebviewTitle == null) {
        break missingId;
      }

      id = R.id.xw_customer_service;
      ImageView xwCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (xwCustomerService == null) {
        break missingId;
      }

      id = R.id.xwvc_web_view;
      X5WebViewContainer xwvcWebView = ViewBindings.findChildViewById(rootView, id);
      if (xwvcWebView == null) {
        break missingId;
      }

      return new X5CommonWebviewBinding((X5HRelativeLayout) rootView, rlLayout, rlLoadingSaveView,
          rlPreview, x5tbWebviewTitle, xwCustomerService, xwvcWebView);
    }
    // id still holds the last id tried, so getResourceName turns it into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
