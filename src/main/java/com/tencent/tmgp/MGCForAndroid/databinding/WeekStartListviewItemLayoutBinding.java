/*
 * Inflates or wraps the week_start_listview_item_layout layout and holds its RelativeLayout root
 * with one ImageView and three TextViews. Both inflate overloads end in bind, which returns a
 * binding only when all four views are found, so no field is ever null afterwards.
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

public final class WeekStartListviewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvRank;

  private WeekStartListviewItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGiftIcon, @NonNull TextView tvDescribe, @NonNull TextView tvGiftName,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.tvDescribe = tvDescribe;
    this.tvGiftName = tvGiftName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekStartListviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekStartListviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the new root that bind needs; addView below
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.week_start_listview_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekStartListviewItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_gift_icon;
      // The generic findViewById casts to the declared type, so a view with this ID but of another
      // class throws ClassCastException here instead of breaking out.
      ImageView ivGiftIcon = rootView.findViewById(id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      return new WeekStartListviewItemLayoutBinding((RelativeLayout) rootView, ivGiftIcon,
          tvDescribe, tvGiftName, tvRank);
    }
    // Only a break reaches this point, with id still holding the failed lookup's ID, for example
    // R.id.tv_rank when just that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
