/*
 * Wraps the item_voice_spy_voter_layout view tree so callers reach its icon ImageView and its
 * LinearLayout root through typed fields. Either inflate overload builds the tree and hands it to
 * bind, which resolves the single child by ID. Callers that already hold an inflated view can call
 * bind directly.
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

public final class ItemVoiceSpyVoterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconItem;

  @NonNull
  public final LinearLayout llContainer;

  private ItemVoiceSpyVoterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconItem, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.ivIconItem = ivIconItem;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceSpyVoterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceSpyVoterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToParent is passed as false;
    // adding happens below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_voice_spy_voter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceSpyVoterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon_item;
      ImageView ivIconItem = rootView.findViewById(id);
      if (ivIconItem == null) {
        break missingId;
      }

      // llContainer is the root view itself rather than a looked-up child, so it and getRoot
      // return the same object, and a root that is not a LinearLayout fails this cast.
      LinearLayout llContainer = (LinearLayout) rootView;

      return new ItemVoiceSpyVoterLayoutBinding((LinearLayout) rootView, ivIconItem, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
