/*
 * Binds R.layout.footer_no_more_topic_detail: a LinearLayout root holding a LinearLayout and a
 * TextView that bind finds by id. inflate creates the tree and calls bind. bind builds the binding
 * only if both ids resolve, and otherwise throws a NullPointerException naming the first missing
 * one.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class FooterNoMoreTopicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoMore;

  @NonNull
  public final TextView tvNoMore;

  private FooterNoMoreTopicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoMore, @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.llNoMore = llNoMore;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterNoMoreTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterNoMoreTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned without attaching so bind can cast it; a non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.footer_no_more_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterNoMoreTopicDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break out of the labelled block the exception can
    // name it.
    int id;
    missingId: {
      id = R.id.ll_no_more;
      // Found by id rather than taken from the root; since findViewById also matches the view it
      // is called on, this may be the root itself if the root carries ll_no_more.
      LinearLayout llNoMore = rootView.findViewById(id);
      if (llNoMore == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView tvNoMore = rootView.findViewById(id);
      if (tvNoMore == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a root that is not a LinearLayout but has both
      // children throws ClassCastException here.
      return new FooterNoMoreTopicDetailBinding((LinearLayout) rootView, llNoMore, tvNoMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
