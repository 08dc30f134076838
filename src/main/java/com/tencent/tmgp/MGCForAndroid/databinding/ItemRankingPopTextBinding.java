/*
 * Binds the item_ranking_pop_text layout, a RelativeLayout root holding a title ImageView and a
 * title TextView. The root is exposed twice, through getRoot and as rlPopListviewItemContainer, so
 * both refer to the same view object. bind looks up only the two children and throws a
 * NullPointerException naming the first one that is absent.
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

public final class ItemRankingPopTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRankingPopTitle;

  /**
   * Not a child: this holds the root view itself, assigned in bind without a lookup.
   */
  @NonNull
  public final RelativeLayout rlPopListviewItemContainer;

  @NonNull
  public final TextView tvRankingPopTitle;

  private ItemRankingPopTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRankingPopTitle, @NonNull RelativeLayout rlPopListviewItemContainer,
      @NonNull TextView tvRankingPopTitle) {
    this.rootView = rootView;
    this.ivRankingPopTitle = ivRankingPopTitle;
    this.rlPopListviewItemContainer = rlPopListviewItemContainer;
    this.tvRankingPopTitle = tvRankingPopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingPopTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingPopTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the root is added to a parent that must not
    // be null.
    View root = inflater.inflate(R.layout.item_ranking_pop_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingPopTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ranking_pop_title;
      ImageView ivRankingPopTitle = rootView.findViewById(id);
      if (ivRankingPopTitle == null) {
        break missingId;
      }

      // No lookup is made for this field: the root itself is cast and reused. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, before tv_ranking_pop_title is
      // checked.
      RelativeLayout rlPopListviewItemContainer = (RelativeLayout) rootView;

      id = R.id.tv_ranking_pop_title;
      TextView tvRankingPopTitle = rootView.findViewById(id);
      if (tvRankingPopTitle == null) {
        break missingId;
      }

      return new ItemRankingPopTextBinding((RelativeLayout) rootView, ivRankingPopTitle,
          rlPopListviewItemContainer, tvRankingPopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
