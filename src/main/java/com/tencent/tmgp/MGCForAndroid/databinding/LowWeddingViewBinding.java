/*
 * Inflates low_wedding_view and binds its RelativeLayout root with four ImageView children found
 * by id. Both inflate overloads end in bind. bind looks the ids up in a fixed order, aborts at the
 * first missing one with a NullPointerException that names it, and only then casts the root.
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

public final class LowWeddingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivWoman;

  private LowWeddingViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHand,
      @NonNull ImageView ivHeart, @NonNull ImageView ivMan, @NonNull ImageView ivWoman) {
    this.rootView = rootView;
    this.ivHand = ivHand;
    this.ivHeart = ivHeart;
    this.ivMan = ivMan;
    this.ivWoman = ivWoman;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LowWeddingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and no parent's layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LowWeddingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by addView only when attachToParent is true.
    // Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.low_wedding_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LowWeddingViewBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs, so the failure path reports the first view
    // that came back null. For example, if iv_hand and iv_heart are present but iv_man is absent,
    // the message names iv_man.
    int id;
    missingId: {
      id = R.id.iv_hand;
      ImageView ivHand = rootView.findViewById(id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = rootView.findViewById(id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_man;
      ImageView ivMan = rootView.findViewById(id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.iv_woman;
      ImageView ivWoman = rootView.findViewById(id);
      if (ivWoman == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a wrong root type surfaces as ClassCastException
      // only when no id is missing.
      return new LowWeddingViewBinding((RelativeLayout) rootView, ivHand, ivHeart, ivMan, ivWoman);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
