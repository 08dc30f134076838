/*
 * Turns the outside_buy_item_view layout into a typed holder. The root is an OutsideBuyCornerView
 * holding a WebView. inflate builds the tree and bind finds the WebView by ID, throwing
 * NullPointerException with the ID's resource name if it is absent.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.outsideBuy.OutsideBuyCornerView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class OutsideBuyItemViewBinding implements ViewBinding {
  @NonNull
  private final OutsideBuyCornerView rootView;

  /**
   * The only child bound; callers load content into it through this field.
   */
  @NonNull
  public final WebView vOutsideBuyWebview;

  private OutsideBuyItemViewBinding(@NonNull OutsideBuyCornerView rootView,
      @NonNull WebView vOutsideBuyWebview) {
    this.rootView = rootView;
    this.vOutsideBuyWebview = vOutsideBuyWebview;
  }

  @Override
  @NonNull
  public OutsideBuyCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static OutsideBuyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutsideBuyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the OutsideBuyCornerView root itself.
    View root = inflater.inflate(R.layout.outside_buy_item_view, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutsideBuyItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v_outside_buy_webview;
      WebView vOutsideBuyWebview = rootView.findViewById(id);
      if (vOutsideBuyWebview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an OutsideBuyCornerView.
      return new OutsideBuyItemViewBinding((OutsideBuyCornerView) rootView, vOutsideBuyWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
