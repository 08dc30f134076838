/*
 * Wraps an inflated header_view layout, whose root is a LinearLayout, and exposes its three
 * ImageView children as final fields. Callers either inflate the layout through an inflate
 * overload, which always ends in bind, or pass an existing view to bind directly. bind looks up
 * every child and is the only caller of the private constructor, so a returned binding never holds
 * a null view.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class HeaderViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivAfter;

  public final ImageView ivBefore;

  public final ImageView ivRefreshing;

  private HeaderViewBinding(LinearLayout rootView, ImageView ivAfter, ImageView ivBefore,
      ImageView ivRefreshing) {
    this.rootView = rootView;
    this.ivAfter = ivAfter;
    this.ivBefore = ivBefore;
    this.ivRefreshing = ivRefreshing;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HeaderViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params, and attaching is done here
   * with addView. For that reason parent must be non-null whenever attachToParent is true.
   */
  public static HeaderViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_after;
      ImageView ivAfter = rootView.findViewById(id);
      if (ivAfter == null) {
        break missingId;
      }

      id = R.id.iv_before;
      ImageView ivBefore = rootView.findViewById(id);
      if (ivBefore == null) {
        break missingId;
      }

      id = R.id.iv_refreshing;
      ImageView ivRefreshing = rootView.findViewById(id);
      if (ivRefreshing == null) {
        break missingId;
      }

      return new HeaderViewBinding((LinearLayout) rootView, ivAfter, ivBefore, ivRefreshing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
