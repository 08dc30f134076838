/*
 * Wraps one search-record row in an object whose public final fields give direct access to its
 * close view and its X5TextView, with a FrameLayout as the root. Both inflate overloads end in
 * bind. bind looks up each child by ID and either builds the binding or throws, naming the first
 * ID it could not find. getRoot returns the same view that was passed to bind.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5HomeSearchRecordItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View itemSearchRecordClose;

  @NonNull
  public final X5TextView itemSearchRecordText;

  private X5HomeSearchRecordItemBinding(@NonNull FrameLayout rootView,
      @NonNull View itemSearchRecordClose, @NonNull X5TextView itemSearchRecordText) {
    this.rootView = rootView;
    this.itemSearchRecordClose = itemSearchRecordClose;
    this.itemSearchRecordText = itemSearchRecordText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5HomeSearchRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5HomeSearchRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so parent only supplies layout params; the
    // view is added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.x5_home_search_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5HomeSearchRecordItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.item_search_record_close;
      View itemSearchRecordClose = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchRecordClose == null) {
        break missingId;
      }

      id = R.id.item_search_record_text;
      X5TextView itemSearchRecordText = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchRecordText == null) {
        break missingId;
      }

      return new X5HomeSearchRecordItemBinding((FrameLayout) rootView, itemSearchRecordClose,
          itemSearchRecordText);
    }
    // id still holds the last ID assigned before the break. If the close view is found but the
    // text view is not, the message names the text view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
