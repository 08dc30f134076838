/*
 * Binds the x5_cancel layout: an X5HLinearLayout root with an X5TitleBar, tbCancel, and a
 * RelativeLayout, tvCancelToUrl. inflate builds the tree and passes the root to bind. bind finds
 * both descendants in order and returns a binding, or throws a NullPointerException naming the
 * first absent id.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.tencent.qqxwandroid.R;

/**
 * x5_cancel
 */
@SuppressWarnings("all")
public final class X5CancelBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final X5TitleBar tbCancel;

  @NonNull
  public final RelativeLayout tvCancelToUrl;

  private X5CancelBinding(@NonNull X5HLinearLayout rootView, @NonNull X5TitleBar tbCancel,
      @NonNull RelativeLayout tvCancelToUrl) {
    this.rootView = rootView;
    this.tbCancel = tbCancel;
    this.tvCancelToUrl = tvCancelToUrl;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5CancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5CancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind. When attachToParent is
    // true, the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.x5_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5CancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tbCancel is searched first, so when both views are absent the message names tbCancel.
      id = R.id.tbCancel;
      X5TitleBar tbCancel = ViewBindings.findChildViewById(rootView, id);
      if (tbCancel == null) {
        break missingId;
      }

      id = R.id.tvCancelToUrl;
      RelativeLayout tvCancelToUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelToUrl == null) {
        break missingId;
      }

      // The root cast runs last. A root that is not an X5HLinearLayout throws ClassCastException
      // even though both descendants were found.
      return new X5CancelBinding((X5HLinearLayout) rootView, tbCancel, tvCancelToUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
