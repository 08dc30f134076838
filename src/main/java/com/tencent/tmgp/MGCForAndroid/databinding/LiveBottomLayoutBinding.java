/*
 * Wraps the views of the live_bottom_layout resource in typed fields so callers reach them without
 * their own lookups. The inflate overloads build the view tree and hand it to bind. bind finds
 * each required child by id and stops at the first one that is absent, throwing with its resource
 * name. If all are found, it calls the private constructor. The root must be a RelativeLayout, and
 * llMain is that same root object, not a child.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class LiveBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoadingMore;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final RelativeLayout lyFooterView;

  @NonNull
  public final LinearLayout rlNoMore;

  @NonNull
  public final TextView tvNoMore;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private LiveBottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLoadingMore, @NonNull RelativeLayout llMain,
      @NonNull RelativeLayout lyFooterView, @NonNull LinearLayout rlNoMore,
      @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.ivLoadingMore = ivLoadingMore;
    this.llMain = llMain;
    this.lyFooterView = lyFooterView;
    this.rlNoMore = rlNoMore;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root.
    // Attachment is left to the next step, and attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.live_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBottomLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_loading_more;
      ImageView ivLoadingMore = rootView.findViewById(id);
      if (ivLoadingMore == null) {
        break missingId;
      }

      // No lookup here: llMain is the root cast to RelativeLayout. A root of another type fails
      // with ClassCastException before the remaining lookups run.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.ly_footer_view;
      RelativeLayout lyFooterView = rootView.findViewById(id);
      if (lyFooterView == null) {
        break missingId;
      }

      id = R.id.rl_no_more;
      LinearLayout rlNoMore = rootView.findViewById(id);
      if (rlNoMore == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView tvNoMore = rootView.findViewById(id);
      if (tvNoMore == null) {
        break missingId;
      }

      return new LiveBottomLayoutBinding((RelativeLayout) rootView, ivLoadingMore, llMain,
          lyFooterView, rlNoMore, tvNoMore);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the first missing view. For example, iv_loading_more is reported when that lookup fails,
    // even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
