/*
 * Binds the x5_activity_red_packet_recharge layout, a LinearLayout root containing a web view
 * container and a title bar. inflate creates the tree and delegates to bind. bind requires both
 * children by id, checking webView before x5_title_bar, and throws a NullPointerException with the
 * missing id's resource name.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51gameapp.ui.view.base.X5WebViewContainer;
import com.tencent.qqxwandroid.R;

public final class X5ActivityRedPacketRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final X5WebViewContainer webView;

  @NonNull
  public final X5TitleBar x5TitleBar;

  /**
   * Private, so both fields are set only through bind, after each has been found.
   */
  private X5ActivityRedPacketRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull X5WebViewContainer webView, @NonNull X5TitleBar x5TitleBar) {
    this.rootView = rootView;
    this.webView = webView;
    this.x5TitleBar = x5TitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5ActivityRedPacketRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5ActivityRedPacketRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent by hand. attachToParent true needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.x5_activity_red_packet_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5ActivityRedPacketRechargeBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id that was not found.
    int id;
    // If both children are missing, only webView is named, because it is checked first.
    missingId: {
      id = R.id.webView;
      X5WebViewContainer webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.x5_title_bar;
      X5TitleBar x5TitleBar = ViewBindings.findChildViewById(rootView, id);
      if (x5TitleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new X5ActivityRedPacketRechargeBinding((LinearLayout) rootView, webView, x5TitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
