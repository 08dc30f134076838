/*
 * Wraps a FrameLayout-rooted layout with a single X5TextView child. inflate creates the views and
 * optionally attaches them, and bind finds the child by id, returning the holder or throwing if it
 * is absent.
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

public final class X5NewsSearchItemTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final X5TextView itemSearchTitle;

  private X5NewsSearchItemTitleBinding(@NonNull FrameLayout rootView,
      @NonNull X5TextView itemSearchTitle) {
    this.rootView = rootView;
    this.itemSearchTitle = itemSearchTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5NewsSearchItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false keeps the root's layout_ attributes. With
   * attachToParent true, parent must be non-null.
   */
  @NonNull
  public static X5NewsSearchItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x5_news_search_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The FrameLayout cast happens only after the child is found. A root of another type raises
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static X5NewsSearchItemTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.item_search_title;
      X5TextView itemSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchTitle == null) {
        break missingId;
      }

      return new X5NewsSearchItemTitleBinding((FrameLayout) rootView, itemSearchTitle);
    }
    // Resolves the id to its package:id/entry name for the message, so the exception names
    // item_search_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
