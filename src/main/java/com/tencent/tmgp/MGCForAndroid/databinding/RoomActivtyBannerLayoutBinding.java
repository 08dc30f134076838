/*
 * Binds room_activty_banner_layout's ViewPager and its page indicator LinearLayout to typed
 * fields. inflate builds the tree and bind looks up both, throwing on the first one missing.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tencent.tmgp.MGCForAndroid.R;

public final class RoomActivtyBannerLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout pageIndicator;

  public final ViewPager vpBanner;

  private RoomActivtyBannerLayoutBinding(LinearLayout rootView,
      LinearLayout pageIndicator, ViewPager vpBanner) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.vpBanner = vpBanner;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RoomActivtyBannerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RoomActivtyBannerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false here so parent only sets layout params; the explicit addView below runs only
    // when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.room_activty_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoomActivtyBannerLayoutBinding bind(View rootView) {
    int id;
    // page_indicator is looked up before vp_banner, so when both are absent the message names
    // page_indicator.
    missingId: {
      id = R.id.page_indicator;
      LinearLayout pageIndicator = (LinearLayout) rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager vpBanner = (ViewPager) rootView.findViewById(id);
      if (vpBanner == null) {
        break missingId;
      }

      return new RoomActivtyBannerLayoutBinding((LinearLayout) rootView, pageIndicator, vpBanner);
    }
    // Resolves the ID left in id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
