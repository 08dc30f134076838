/*
 * Binds a collected-info group header that holds a tag ImageView and a title TextView, both as
 * typed final fields. inflate creates the header from its layout, adds it to a parent only when
 * asked, and passes it to bind. bind checks the tag id before the title id and throws naming
 * whichever is missing first, so a returned binding never holds nulls.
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

public final class ItemSettingHasCollectInfoGroupBinding implements ViewBinding {
  /**
   * Header's root LinearLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSettingHasCollectTag;

  @NonNull
  public final TextView tvSettingHasCollectTitle;

  private ItemSettingHasCollectInfoGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSettingHasCollectTag, @NonNull TextView tvSettingHasCollectTitle) {
    this.rootView = rootView;
    this.ivSettingHasCollectTag = ivSettingHasCollectTag;
    this.tvSettingHasCollectTitle = tvSettingHasCollectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingHasCollectInfoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingHasCollectInfoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without attaching, so bind receives the header
    // itself.
    View root = inflater.inflate(R.layout.item_setting_has_collect_info_group, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingHasCollectInfoGroupBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only iv_setting_has_collect_tag is reported, because it is looked
    // up first.
    missingId: {
      id = R.id.iv_setting_has_collect_tag;
      ImageView ivSettingHasCollectTag = rootView.findViewById(id);
      if (ivSettingHasCollectTag == null) {
        break missingId;
      }

      id = R.id.tv_setting_has_collect_title;
      TextView tvSettingHasCollectTitle = rootView.findViewById(id);
      if (tvSettingHasCollectTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemSettingHasCollectInfoGroupBinding((LinearLayout) rootView,
          ivSettingHasCollectTag, tvSettingHasCollectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
