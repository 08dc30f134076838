/*
 * Binds a small layout whose LinearLayout root holds an ImageView tag and an X5TextView title,
 * giving typed access to both. inflate builds the tree and passes it to bind. bind looks up both
 * ids under the root and either returns a fully populated instance or throws, naming the first id
 * it could not find.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5ItemSettingHasCollectInfoGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSettingHasCollectTag;

  @NonNull
  public final X5TextView tvSettingHasCollectTitle;

  private X5ItemSettingHasCollectInfoGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSettingHasCollectTag,
      @NonNull X5TextView tvSettingHasCollectTitle) {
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
  public static X5ItemSettingHasCollectInfoGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5ItemSettingHasCollectInfoGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the layout params come from parent; the view
    // is added only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.x5_item_setting_has_collect_info_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5ItemSettingHasCollectInfoGroupBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the title, so when both are absent the message names
    // iv_setting_has_collect_tag.
    missingId: {
      id = R.id.iv_setting_has_collect_tag;
      ImageView ivSettingHasCollectTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingHasCollectTag == null) {
        break missingId;
      }

      id = R.id.tv_setting_has_collect_title;
      X5TextView tvSettingHasCollectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingHasCollectTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new X5ItemSettingHasCollectInfoGroupBinding((LinearLayout) rootView,
          ivSettingHasCollectTag, tvSettingHasCollectTitle);
    }
    // id still holds the lookup that failed, and it is resolved here to a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
