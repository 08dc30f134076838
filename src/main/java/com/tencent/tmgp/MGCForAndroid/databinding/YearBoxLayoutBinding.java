/*
 * Wraps an inflated year_box_layout tree in an object holding its root and four child views found
 * by ID, so callers reach them without repeated lookups. Both inflate overloads end in bind, and
 * bind can also be called directly on a tree built elsewhere. bind checks the children in a fixed
 * order and throws on the first absent one. The root is not looked up but cast and stored twice,
 * as rootView and rlYearBoxContainer.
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

public final class YearBoxLayoutBinding implements ViewBinding {
  /**
   * Same object as rlYearBoxContainer; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivYearBoxGif;

  @NonNull
  public final ImageView ivYearBoxIcon;

  @NonNull
  public final RelativeLayout rlYearBoxContainer;

  @NonNull
  public final TextView tvYearBoxCount;

  @NonNull
  public final TextView tvYearBoxState;

  private YearBoxLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivYearBoxGif,
      @NonNull ImageView ivYearBoxIcon, @NonNull RelativeLayout rlYearBoxContainer,
      @NonNull TextView tvYearBoxCount, @NonNull TextView tvYearBoxState) {
    this.rootView = rootView;
    this.ivYearBoxGif = ivYearBoxGif;
    this.ivYearBoxIcon = ivYearBoxIcon;
    this.rlYearBoxContainer = rlYearBoxContainer;
    this.tvYearBoxCount = tvYearBoxCount;
    this.tvYearBoxState = tvYearBoxState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // yet return the inflated root itself; addView below then attaches it, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.year_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearBoxLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id on the failing view: if
      // iv_year_box_gif exists but iv_year_box_icon does not, the error names iv_year_box_icon.
      id = R.id.iv_year_box_gif;
      ImageView ivYearBoxGif = rootView.findViewById(id);
      if (ivYearBoxGif == null) {
        break missingId;
      }

      id = R.id.iv_year_box_icon;
      ImageView ivYearBoxIcon = rootView.findViewById(id);
      if (ivYearBoxIcon == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, not the
      // missing-view error.
      RelativeLayout rlYearBoxContainer = (RelativeLayout) rootView;

      id = R.id.tv_year_box_count;
      TextView tvYearBoxCount = rootView.findViewById(id);
      if (tvYearBoxCount == null) {
        break missingId;
      }

      id = R.id.tv_year_box_state;
      TextView tvYearBoxState = rootView.findViewById(id);
      if (tvYearBoxState == null) {
        break missingId;
      }

      return new YearBoxLayoutBinding((RelativeLayout) rootView, ivYearBoxGif, ivYearBoxIcon,
          rlYearBoxContainer, tvYearBoxCount, tvYearBoxState);
    }
    // getResourceName turns the numeric ID back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
