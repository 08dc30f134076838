/*
 * Gives typed references to an image view and two text views inside a layout whose root is a
 * RelativeLayout. Either inflate overload inflates the layout and passes its root to bind, which
 * finds the three children by ID and builds the object only when all are present.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ViewThumbsUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThumbUp;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTips;

  private ViewThumbsUpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivThumbUp,
      @NonNull TextView tvCount, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivThumbUp = ivThumbUp;
    this.tvCount = tvCount;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThumbsUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThumbsUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout parameters, and a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_thumbs_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThumbsUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Checks iv_thumb_up, tv_count and tv_tips in that order. If tv_count and tv_tips are both
    // absent, the search stops at tv_count and the error names only that ID.
    missingId: {
      id = R.id.iv_thumb_up;
      ImageView ivThumbUp = rootView.findViewById(id);
      if (ivThumbUp == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ViewThumbsUpBinding((RelativeLayout) rootView, ivThumbUp, tvCount, tvTips);
    }
    // The stored int ID is turned into its resource name so the message states which child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
