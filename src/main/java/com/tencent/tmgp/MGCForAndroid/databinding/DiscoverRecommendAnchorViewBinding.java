/*
 * Gives typed access to the grid, linear containers and text views of the
 * discover_recommend_anchor_view layout, whose root must be a RelativeLayout. An instance comes
 * only from bind, which is called directly or by either inflate overload after inflation. bind
 * looks up each child by id in a fixed order and throws a NullPointerException naming the first
 * one absent, so a returned binding never holds a null field.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class DiscoverRecommendAnchorViewBinding implements ViewBinding {
  /**
   * No public field points at the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridviewRecommondAnchor;

  @NonNull
  public final LinearLayout llFollowContainer;

  @NonNull
  public final LinearLayout llFollowLimitContainer;

  @NonNull
  public final LinearLayout llRecommondButton;

  @NonNull
  public final LinearLayout llTextTips;

  @NonNull
  public final TextView tvChangeList;

  @NonNull
  public final TextView tvFollowedAnchorLimit;

  @NonNull
  public final TextView tvLikeList;

  private DiscoverRecommendAnchorViewBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gridviewRecommondAnchor, @NonNull LinearLayout llFollowContainer,
      @NonNull LinearLayout llFollowLimitContainer, @NonNull LinearLayout llRecommondButton,
      @NonNull LinearLayout llTextTips, @NonNull TextView tvChangeList,
      @NonNull TextView tvFollowedAnchorLimit, @NonNull TextView tvLikeList) {
    this.rootView = rootView;
    this.gridviewRecommondAnchor = gridviewRecommondAnchor;
    this.llFollowContainer = llFollowContainer;
    this.llFollowLimitContainer = llFollowLimitContainer;
    this.llRecommondButton = llRecommondButton;
    this.llTextTips = llTextTips;
    this.tvChangeList = tvChangeList;
    this.tvFollowedAnchorLimit = tvFollowedAnchorLimit;
    this.tvLikeList = tvLikeList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverRecommendAnchorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without parent layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverRecommendAnchorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is always the layout root and not
    // the parent. Attaching happens through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.discover_recommend_anchor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverRecommendAnchorViewBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so that, after a break, the error below names the missing view.
    int id;
    missingId: {
      // The order of these checks decides which id the error names when several are absent; the
      // grid is checked first and tv_like_list last.
      id = R.id.gridview_recommond_anchor;
      GridView gridviewRecommondAnchor = rootView.findViewById(id);
      if (gridviewRecommondAnchor == null) {
        break missingId;
      }

      id = R.id.ll_follow_container;
      LinearLayout llFollowContainer = rootView.findViewById(id);
      if (llFollowContainer == null) {
        break missingId;
      }

      id = R.id.ll_follow_limit_container;
      LinearLayout llFollowLimitContainer = rootView.findViewById(id);
      if (llFollowLimitContainer == null) {
        break missingId;
      }

      id = R.id.ll_recommond_button;
      LinearLayout llRecommondButton = rootView.findViewById(id);
      if (llRecommondButton == null) {
        break missingId;
      }

      id = R.id.ll_text_tips;
      LinearLayout llTextTips = rootView.findViewById(id);
      if (llTextTips == null) {
        break missingId;
      }

      id = R.id.tv_change_list;
      TextView tvChangeList = rootView.findViewById(id);
      if (tvChangeList == null) {
        break missingId;
      }

      id = R.id.tv_followed_anchor_limit;
      TextView tvFollowedAnchorLimit = rootView.findViewById(id);
      if (tvFollowedAnchorLimit == null) {
        break missingId;
      }

      id = R.id.tv_like_list;
      TextView tvLikeList = rootView.findViewById(id);
      if (tvLikeList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new DiscoverRecommendAnchorViewBinding((RelativeLayout) rootView,
          gridviewRecommondAnchor, llFollowContainer, llFollowLimitContainer, llRecommondButton,
          llTextTips, tvChangeList, tvFollowedAnchorLimit, tvLikeList);
    }
    // getResourceName gives the package:type/entry form. If only the last check failed, the
    // message would end with an id entry named tv_like_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
