/*
 * Gives typed access to the fit degree item layout, a LinearLayout root holding one required
 * ImageView. inflate creates the tree, and bind either returns a binding with the root and the
 * icon or throws a NullPointerException naming iv_fit_degree_icon when that view is absent.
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

public final class FitDegreeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFitDegreeIcon;

  private FitDegreeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFitDegreeIcon) {
    this.rootView = rootView;
    this.ivFitDegreeIcon = ivFitDegreeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitDegreeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params on the root element are ignored and the item is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitDegreeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below, so bind sees the item's own
    // root.
    View root = inflater.inflate(R.layout.fit_degree_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitDegreeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_fit_degree_icon;
      ImageView ivFitDegreeIcon = (ImageView) rootView.findViewById(id);
      if (ivFitDegreeIcon == null) {
        break missingId;
      }

      // The root is cast only after the icon is found, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new FitDegreeItemLayoutBinding((LinearLayout) rootView, ivFitDegreeIcon);
    }
    // There is only one lookup, so id here always names iv_fit_degree_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
