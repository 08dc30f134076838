/*
 * Binds the ImageView of room_activity_banner_item_layout, which has a LinearLayout root, to a
 * typed field. inflate builds the tree and bind looks up the image, throwing when it is absent.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class RoomActivityBannerItemLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivBanner;

  private RoomActivityBannerItemLayoutBinding(LinearLayout rootView,
      ImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RoomActivityBannerItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root only when attachToParent is
   * true, in which case parent must be non-null.
   */
  public static RoomActivityBannerItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_activity_banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the given view to LinearLayout only after iv_banner is found, so a missing image is
   * reported before a wrong root type.
   */
  public static RoomActivityBannerItemLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = (ImageView) rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      return new RoomActivityBannerItemLayoutBinding((LinearLayout) rootView, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
