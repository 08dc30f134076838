/*
 * Wraps the anchor_no_dynamic_message_item layout, whose only bound view is its RelativeLayout
 * root, so no children are looked up. inflate calls bind on the inflated root after any attach.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class AnchorNoDynamicMessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AnchorNoDynamicMessageItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorNoDynamicMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorNoDynamicMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.anchor_no_dynamic_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorNoDynamicMessageItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation, and it reports the parameter
    // name rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the one other failure point: a root that is not a RelativeLayout throws
    // ClassCastException.
    return new AnchorNoDynamicMessageItemBinding((RelativeLayout) rootView);
  }
}
