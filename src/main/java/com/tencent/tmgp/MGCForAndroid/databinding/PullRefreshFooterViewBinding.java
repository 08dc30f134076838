/*
 * Binds the pull_refresh_footer_view layout: a LinearLayout root with one ImageView child looked
 * up by id. bind throws a NullPointerException naming iv_load_more if that child is absent.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class PullRefreshFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoadMore;

  /**
   * Refers to the root itself, so llFooterView and getRoot() are the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout llFooterView;

  private PullRefreshFooterViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoadMore, @NonNull LinearLayout llFooterView) {
    this.rootView = rootView;
    this.ivLoadMore = ivLoadMore;
    this.llFooterView = llFooterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullRefreshFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullRefreshFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pull_refresh_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullRefreshFooterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_load_more;
      ImageView ivLoadMore = rootView.findViewById(id);
      if (ivLoadMore == null) {
        break missingId;
      }

      // A cast rather than a lookup: a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout llFooterView = (LinearLayout) rootView;

      return new PullRefreshFooterViewBinding((LinearLayout) rootView, ivLoadMore, llFooterView);
    }
    // Reachable only when iv_load_more is missing, so id always equals R.id.iv_load_more at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
