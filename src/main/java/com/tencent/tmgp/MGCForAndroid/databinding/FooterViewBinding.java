/*
 * Binds R.layout.footer_view: a LinearLayout root with two ImageViews found by id. bind checks
 * iv_loading_more_ranking, then iv_loading_null, and reuses the root as lyFooterView. lyFooterView
 * and getRoot therefore return the same object.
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

public final class FooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoadingMoreRanking;

  @NonNull
  public final ImageView ivLoadingNull;

  @NonNull
  public final LinearLayout lyFooterView;

  /**
   * bind passes the same reference as rootView and lyFooterView; they stay separate final fields
   * that always point at one view.
   */
  private FooterViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoadingMoreRanking, @NonNull ImageView ivLoadingNull,
      @NonNull LinearLayout lyFooterView) {
    this.rootView = rootView;
    this.ivLoadingMoreRanking = ivLoadingMoreRanking;
    this.ivLoadingNull = ivLoadingNull;
    this.lyFooterView = lyFooterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; attaching happens below only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_loading_more_ranking;
      ImageView ivLoadingMoreRanking = rootView.findViewById(id);
      if (ivLoadingMoreRanking == null) {
        break missingId;
      }

      // Reached only once the first image was found, so if both are missing the message names
      // iv_loading_more_ranking.
      id = R.id.iv_loading_null;
      ImageView ivLoadingNull = rootView.findViewById(id);
      if (ivLoadingNull == null) {
        break missingId;
      }

      // Cast only after both lookups; a root that is not a LinearLayout fails here with
      // ClassCastException even when both images exist.
      LinearLayout lyFooterView = (LinearLayout) rootView;

      return new FooterViewBinding((LinearLayout) rootView, ivLoadingMoreRanking, ivLoadingNull,
          lyFooterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
