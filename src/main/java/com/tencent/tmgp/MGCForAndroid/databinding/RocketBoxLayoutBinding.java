/*
 * Binds rocket_box_layout's two images, two text views and its container to typed fields. inflate
 * creates the tree and passes the root to bind. bind looks up the children in a fixed order, stops
 * at the first absent one and throws, and otherwise builds the binding.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class RocketBoxLayoutBinding implements ViewBinding {
  /**
   * The same object as rlRocketBoxContainer, because bind uses the root itself as the container.
   */
  private final RelativeLayout rootView;

  public final ImageView ivRocketBoxGif;

  public final ImageView ivRocketBoxIcon;

  public final RelativeLayout rlRocketBoxContainer;

  public final TextView tvRocketBoxCount;

  public final TextView tvRocketBoxState;

  private RocketBoxLayoutBinding(RelativeLayout rootView,
      ImageView ivRocketBoxGif, ImageView ivRocketBoxIcon,
      RelativeLayout rlRocketBoxContainer, TextView tvRocketBoxCount,
      TextView tvRocketBoxState) {
    this.rootView = rootView;
    this.ivRocketBoxGif = ivRocketBoxGif;
    this.ivRocketBoxIcon = ivRocketBoxIcon;
    this.rlRocketBoxContainer = rlRocketBoxContainer;
    this.tvRocketBoxCount = tvRocketBoxCount;
    this.tvRocketBoxState = tvRocketBoxState;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RocketBoxLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand after inflating with attach false, so parent gives layout params but is
   * changed only when attachToParent is true; then parent must not be null.
   */
  public static RocketBoxLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rocket_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RocketBoxLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_rocket_box_gif;
      ImageView ivRocketBoxGif = (ImageView) rootView.findViewById(id);
      if (ivRocketBoxGif == null) {
        break missingId;
      }

      id = R.id.iv_rocket_box_icon;
      ImageView ivRocketBoxIcon = (ImageView) rootView.findViewById(id);
      if (ivRocketBoxIcon == null) {
        break missingId;
      }

      // Not looked up: the container is the root view, so no null check is needed and id is left
      // unchanged; a root that is not a RelativeLayout makes this cast throw.
      RelativeLayout rlRocketBoxContainer = (RelativeLayout) rootView;

      id = R.id.tv_rocket_box_count;
      TextView tvRocketBoxCount = (TextView) rootView.findViewById(id);
      if (tvRocketBoxCount == null) {
        break missingId;
      }

      id = R.id.tv_rocket_box_state;
      TextView tvRocketBoxState = (TextView) rootView.findViewById(id);
      if (tvRocketBoxState == null) {
        break missingId;
      }

      return new RocketBoxLayoutBinding((RelativeLayout) rootView, ivRocketBoxGif, ivRocketBoxIcon,
          rlRocketBoxContainer, tvRocketBoxCount, tvRocketBoxState);
    }
    // id holds the last ID tried, so if both images resolve but tv_rocket_box_count does not, the
    // message names tv_rocket_box_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
