/*
 * Wraps the view tree of the item_popular_reward layout, a LinearLayout holding a RecyclerView and
 * a title TextView, and exposes both children as final fields. Both inflate methods funnel into
 * bind, which looks up each child by id and either builds the holder or throws naming the first
 * absent id.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemPopularRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItemRewards;

  @NonNull
  public final TextView tvTitle;

  private ItemPopularRewardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItemRewards, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvItemRewards = rvItemRewards;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters; attaching
    // happens by hand below, so a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_popular_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularRewardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, while id keeps the
    // last id tried, so the message names exactly the view that was missing.
    missingId: {
      id = R.id.rvItemRewards;
      RecyclerView rvItemRewards = rootView.findViewById(id);
      if (rvItemRewards == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPopularRewardBinding((LinearLayout) rootView, rvItemRewards, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
