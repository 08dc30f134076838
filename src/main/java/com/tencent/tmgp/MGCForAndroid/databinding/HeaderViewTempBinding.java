/*
 * Binds the header_view_temp layout. It uses the same three child IDs as header_view but has a
 * RelativeLayout root. Both inflate overloads forward the root to bind, which is the only path to
 * the private constructor.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class HeaderViewTempBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivAfter;

  public final ImageView ivBefore;

  public final ImageView ivRefreshing;

  private HeaderViewTempBinding(RelativeLayout rootView, ImageView ivAfter, ImageView ivBefore,
      ImageView ivRefreshing) {
    this.rootView = rootView;
    this.ivAfter = ivAfter;
    this.ivBefore = ivBefore;
    this.ivRefreshing = ivRefreshing;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HeaderViewTempBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderViewTempBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_view_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so a break out of the labelled block leaves id on the
   * view that failed. For example, if iv_after and iv_before are found but iv_refreshing is not,
   * the exception names iv_refreshing. The cast to RelativeLayout throws ClassCastException if the
   * root is some other type.
   */
  public static HeaderViewTempBinding bind(View rootView) {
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

      return new HeaderViewTempBinding((RelativeLayout) rootView, ivAfter, ivBefore, ivRefreshing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
