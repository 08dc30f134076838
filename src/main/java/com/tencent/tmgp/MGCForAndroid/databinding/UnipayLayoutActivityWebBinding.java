/*
 * Binds the unipay_layout_activity_web layout around a platform WebView. bind requires only the
 * unipay_id_WebView view; the header and the LinearLayout with ID unipay_id_webview_layout may be
 * absent, and then their fields stay null. A header that is present is bound in turn by
 * UnipayViewHeaderBinding.bind, so if any of its own children are missing, that class's exception
 * is raised.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class UnipayLayoutActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view: null when the layout has no midas_header_layout view,
   * otherwise it gives access to the header's children through UnipayViewHeaderBinding.
   */
  @Nullable
  public final UnipayViewHeaderBinding midasHeaderLayout;

  @NonNull
  public final WebView unipayIdWebView;

  /**
   * Null when no view with this ID is found, so callers must check it before use.
   */
  @Nullable
  public final LinearLayout unipayIdWebviewLayout;

  private UnipayLayoutActivityWebBinding(@NonNull LinearLayout rootView,
      @Nullable UnipayViewHeaderBinding midasHeaderLayout, @NonNull WebView unipayIdWebView,
      @Nullable LinearLayout unipayIdWebviewLayout) {
    this.rootView = rootView;
    this.midasHeaderLayout = midasHeaderLayout;
    this.unipayIdWebView = unipayIdWebView;
    this.unipayIdWebviewLayout = unipayIdWebviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnipayLayoutActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnipayLayoutActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unipay_layout_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnipayLayoutActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup does not set id, so a missing header never reaches the error path; only an
      // exception thrown by the nested bind can end binding at this step.
      View midasHeaderLayout = rootView.findViewById(R.id.midas_header_layout);
      UnipayViewHeaderBinding binding_midasHeaderLayout;
      if (midasHeaderLayout != null) {
        binding_midasHeaderLayout = UnipayViewHeaderBinding.bind(midasHeaderLayout);
      } else {
        binding_midasHeaderLayout = null;
      }

      id = R.id.unipay_id_WebView;
      // The only required lookup in this method; the cast needs an android.webkit.WebView or a
      // subclass of it.
      WebView unipayIdWebView = (WebView) rootView.findViewById(id);
      if (unipayIdWebView == null) {
        break missingId;
      }

      // Optional in this layout, so no check
      LinearLayout unipayIdWebviewLayout =
          (LinearLayout) rootView.findViewById(R.id.unipay_id_webview_layout);

      return new UnipayLayoutActivityWebBinding((LinearLayout) rootView, binding_midasHeaderLayout,
          unipayIdWebView, unipayIdWebviewLayout);
    }
    // Reached only from the WebView check, so the message always names unipay_id_WebView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
