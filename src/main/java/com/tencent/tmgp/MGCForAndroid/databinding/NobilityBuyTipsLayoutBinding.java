/*
 * Binds the views of the nobility_buy_tips_layout resource to typed fields. Both inflate overloads
 * end in bind, which looks up the button and the web view by ID. It then either returns a binding
 * that holds them with the root, or throws an exception naming the first missing ID.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class NobilityBuyTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final LinearLayout llContentMain;

  @NonNull
  public final WebView wvContent;

  private NobilityBuyTipsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnOk,
      @NonNull LinearLayout llContentMain, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llContentMain = llContentMain;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NobilityBuyTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NobilityBuyTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.nobility_buy_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NobilityBuyTipsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_ok;
      ImageView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is this field, so the root must be a LinearLayout
      // or the cast throws ClassCastException.
      LinearLayout llContentMain = (LinearLayout) rootView;

      id = R.id.wv_content;
      WebView wvContent = rootView.findViewById(id);
      if (wvContent == null) {
        break missingId;
      }

      return new NobilityBuyTipsLayoutBinding((LinearLayout) rootView, btnOk, llContentMain,
          wvContent);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null. For
    // example, if btn_ok exists but the web view does not, id is R.id.wv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
