/*
 * Binds the views of the x5_advert layout: a FrameLayout root holding a counter text, a skip
 * LinearLayout and a WebView. Callers can inflate the layout through either inflate method, both
 * of which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * child by id in a fixed order and throws an exception naming the first id it cannot find, so
 * every field of a returned binding is set.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5AdvertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final X5TextView advCounter;

  @NonNull
  public final LinearLayout advSkip;

  @NonNull
  public final WebView advWeb;

  private X5AdvertBinding(@NonNull FrameLayout rootView, @NonNull X5TextView advCounter,
      @NonNull LinearLayout advSkip, @NonNull WebView advWeb) {
    this.rootView = rootView;
    this.advCounter = advCounter;
    this.advSkip = advSkip;
    this.advWeb = advWeb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5AdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5AdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent to build the root's
    // layout params without adding the root to it. The addView below does the attaching, so parent
    // must not be null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.x5_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5AdvertBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.adv_counter;
      X5TextView advCounter = ViewBindings.findChildViewById(rootView, id);
      if (advCounter == null) {
        break missingId;
      }

      id = R.id.adv_skip;
      LinearLayout advSkip = ViewBindings.findChildViewById(rootView, id);
      if (advSkip == null) {
        break missingId;
      }

      id = R.id.adv_web;
      WebView advWeb = ViewBindings.findChildViewById(rootView, id);
      if (advWeb == null) {
        break missingId;
      }

      return new X5AdvertBinding((FrameLayout) rootView, advCounter, advSkip, advWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
