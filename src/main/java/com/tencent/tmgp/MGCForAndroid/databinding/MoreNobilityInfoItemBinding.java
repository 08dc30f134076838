/*
 * Binds the more_nobility_info_item layout to typed fields. inflate builds the view tree and
 * passes it to bind, which finds five child views by id and stores them, with the root, in one
 * immutable object. Both entry points end in bind, so an instance is either created with every
 * view non-null or not created at all.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class MoreNobilityInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNobilityIcon;

  @NonNull
  public final LinearLayout llHasNobilityInfo;

  @NonNull
  public final LinearLayout llNoNobilityInfo;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvNobilityInfo;

  private MoreNobilityInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNobilityIcon, @NonNull LinearLayout llHasNobilityInfo,
      @NonNull LinearLayout llNoNobilityInfo, @NonNull TextView tvItemName,
      @NonNull TextView tvNobilityInfo) {
    this.rootView = rootView;
    this.ivNobilityIcon = ivNobilityIcon;
    this.llHasNobilityInfo = llHasNobilityInfo;
    this.llNoNobilityInfo = llNoNobilityInfo;
    this.tvItemName = tvItemName;
    this.tvNobilityInfo = tvNobilityInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreNobilityInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreNobilityInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent only supplies layout params for the root,
    // and addView below does the attaching, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.more_nobility_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreNobilityInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the first missing
    // view. For example, if iv_nobility_icon and ll_has_nobility_info are found but
    // ll_no_nobility_info is absent, the exception names ll_no_nobility_info and the last two ids
    // are never searched.
    missingId: {
      id = R.id.iv_nobility_icon;
      ImageView ivNobilityIcon = (ImageView) rootView.findViewById(id);
      if (ivNobilityIcon == null) {
        break missingId;
      }

      id = R.id.ll_has_nobility_info;
      LinearLayout llHasNobilityInfo = (LinearLayout) rootView.findViewById(id);
      if (llHasNobilityInfo == null) {
        break missingId;
      }

      id = R.id.ll_no_nobility_info;
      LinearLayout llNoNobilityInfo = (LinearLayout) rootView.findViewById(id);
      if (llNoNobilityInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = (TextView) rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_nobility_info;
      TextView tvNobilityInfo = (TextView) rootView.findViewById(id);
      if (tvNobilityInfo == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException after all
      // five children were found.
      return new MoreNobilityInfoItemBinding((LinearLayout) rootView, ivNobilityIcon,
          llHasNobilityInfo, llNoNobilityInfo, tvItemName, tvNobilityInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
