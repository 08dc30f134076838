/*
 * Binds the unipay_layout_activity_web_x5 layout the same way as the platform WebView variant, but
 * its web view field is typed as the WebView class from the com.tencent.smtt.sdk package. Only
 * unipay_id_WebView is required. The header, bound through UnipayViewHeaderBinding when present,
 * and the unipay_id_webview_layout LinearLayout may each be null.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.smtt.sdk.WebView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class UnipayLayoutActivityWebX5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final UnipayViewHeaderBinding midasHeaderLayout;

  /**
   * Typed as com.tencent.smtt.sdk.WebView, not android.webkit.WebView, so the view inflated under
   * unipay_id_WebView must be of that class or bind fails on the cast.
   */
  @NonNull
  public final WebView unipayIdWebView;

  @Nullable
  public final LinearLayout unipayIdWebviewLayout;

  private UnipayLayoutActivityWebX5Binding(@NonNull LinearLayout rootView,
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
  public static UnipayLayoutActivityWebX5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnipayLayoutActivityWebX5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to the parent afterwards, so bind receives this
    // layout's LinearLayout root; the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.unipay_layout_activity_web_x5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnipayLayoutActivityWebX5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up without assigning id, so a missing header leaves the field null instead of
      // taking the error path.
      View midasHeaderLayout = rootView.findViewById(R.id.midas_header_layout);
      UnipayViewHeaderBinding binding_midasHeaderLayout;
      if (midasHeaderLayout != null) {
        // The nested bind throws if the header lacks any of its four required children, so a
        // partly built header never reaches this binding.
        binding_midasHeaderLayout = UnipayViewHeaderBinding.bind(midasHeaderLayout);
      } else {
        binding_midasHeaderLayout = null;
      }

      id = R.id.unipay_id_WebView;
      WebView unipayIdWebView = (WebView) rootView.findViewById(id);
      if (unipayIdWebView == null) {
        break missingId;
      }

      // Optional in this layout, so no check
      LinearLayout unipayIdWebviewLayout =
          (LinearLayout) rootView.findViewById(R.id.unipay_id_webview_layout);

      return new UnipayLayoutActivityWebX5Binding((LinearLayout) rootView,
          binding_midasHeaderLayout, unipayIdWebView, unipayIdWebviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The WebView check is the only break out of the block, so the name resolved here is always
    // that of unipay_id_WebView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
