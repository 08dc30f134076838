/*
 * Binds the lottieimage item layout. inflate creates R.layout.item_lottieimage_layout and hands
 * its root to bind, which finds an ImageView and a plain View by id and keeps them, with the
 * RelativeLayout root, in final fields. If either id is absent, bind throws a NullPointerException
 * naming the first one missing.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ItemLottieimageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Held as a plain View, so any view class under v_mask is accepted.
   */
  @NonNull
  public final View vMask;

  private ItemLottieimageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull View vMask) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLottieimageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLottieimageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root's layout_ attributes become LayoutParams for
    // it. The attach, if requested, happens below so that bind still receives the root, and a null
    // parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.item_lottieimage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLottieimageLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // iv_icon is looked up before v_mask, so when both are missing the message names iv_icon.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // The cast makes a root that is not a RelativeLayout fail with ClassCastException.
      return new ItemLottieimageLayoutBinding((RelativeLayout) rootView, ivIcon, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
