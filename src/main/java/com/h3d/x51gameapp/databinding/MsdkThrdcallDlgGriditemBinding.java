/*
 * Wraps a view tree inflated from the msdk_thrdcall_dlg_griditem layout and exposes its image and
 * text children as typed final fields. The one-argument inflate delegates to the three-argument
 * inflate, which inflates the layout, optionally attaches it, and passes the root to bind. bind
 * looks up every required child and builds an instance only when all of them are found, so a
 * binding never holds a null child.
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

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class MsdkThrdcallDlgGriditemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final X5TextView itemText;

  private MsdkThrdcallDlgGriditemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemImage, @NonNull X5TextView itemText) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * to anything.
   */
  @NonNull
  public static MsdkThrdcallDlgGriditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsdkThrdcallDlgGriditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately lets the inflater use parent's layout params
    // while bind still receives the inflated root rather than the parent; attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.msdk_thrdcall_dlg_griditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsdkThrdcallDlgGriditemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemText;
      X5TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new MsdkThrdcallDlgGriditemBinding((RelativeLayout) rootView, itemImage, itemText);
    }
    // Lookups run in field order, so when both children are missing the message names itemImage's
    // id, in the full package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
