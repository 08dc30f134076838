/*
 * Binds the web_video layout: a LinearLayout, a progress bar, a TitleBar and a WebView inside an
 * X5HRelativeLayout root. The inflate overloads inflate the tree and call bind. bind finds the
 * children by id, takes rlAdsMain straight from the root, and passes everything to the private
 * constructor. An id that cannot be found stops binding with a NullPointerException that names it.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Binding for web_video. rlAdsMain and the root are the same X5HRelativeLayout object.
 */
public final class WebVideoBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final X5HRelativeLayout rlAdsMain;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final WebView wvAdvertisement;

  private WebVideoBinding(@NonNull X5HRelativeLayout rootView, @NonNull LinearLayout llWeb,
      @NonNull ProgressBar progressBar, @NonNull X5HRelativeLayout rlAdsMain,
      @NonNull TitleBar titlebar, @NonNull WebView wvAdvertisement) {
    this.rootView = rootView;
    this.llWeb = llWeb;
    this.progressBar = progressBar;
    this.rlAdsMain = rlAdsMain;
    this.titlebar = titlebar;
    this.wvAdvertisement = wvAdvertisement;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflater from attaching so that the returned view is the layout root passed to
    // bind.
    View root = inflater.inflate(R.layout.web_video, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ll_web;
      LinearLayout llWeb = rootView.findViewById(id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is done here. Because the root itself is cast, a root of another type throws
      // ClassCastException at this step, before titlebar or wv_advertisement are checked.
      X5HRelativeLayout rlAdsMain = (X5HRelativeLayout) rootView;

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.wv_advertisement;
      // The field type is the imported WebView, not android.webkit.WebView, so a view with this id
      // must be of the imported class or the implicit cast fails.
      WebView wvAdvertisement = rootView.findViewById(id);
      if (wvAdvertisement == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is an X5HRelativeLayout.
      return new WebVideoBinding((X5HRelativeLayout) rootView, llWeb, progressBar, rlAdsMain, titlebar,
          wvAdvertisement);
    }
    // Converts the id of the failed lookup into its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
