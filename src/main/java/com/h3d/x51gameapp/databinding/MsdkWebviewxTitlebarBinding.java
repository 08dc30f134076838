/*
 * Wraps a view tree inflated from the msdk_webviewx_titlebar layout and exposes three X5TextView
 * children, leftBtn, rightBtn and webTitle, as final fields. Inflation flows through the
 * three-argument inflate into bind, which checks the children in that order and builds the binding
 * only when every one of them exists. The private constructor is reached only from bind, so every
 * field is non-null once an instance exists.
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

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class MsdkWebviewxTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final X5TextView leftBtn;

  @NonNull
  public final X5TextView rightBtn;

  @NonNull
  public final X5TextView webTitle;

  private MsdkWebviewxTitlebarBinding(@NonNull LinearLayout rootView,
      @NonNull X5TextView leftBtn, @NonNull X5TextView rightBtn, @NonNull X5TextView webTitle) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.webTitle = webTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflation with no parent.
   */
  @NonNull
  public static MsdkWebviewxTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsdkWebviewxTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that the returned view is the layout root that
    // bind expects; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.msdk_webviewx_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsdkWebviewxTitlebarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.leftBtn;
      X5TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      X5TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.webTitle;
      X5TextView webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
      return new MsdkWebviewxTitlebarBinding((LinearLayout) rootView, leftBtn, rightBtn, webTitle);
    }
    // Example: leftBtn is found and rightBtn is missing, so the break happens with id still equal
    // to R.id.rightBtn; webTitle is never looked up, and the exception names rightBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
