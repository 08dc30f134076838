/*
 * Inflates lock_ui_layout and binds its RelativeLayout root and its single child rl_mask, failing
 * with a NullPointerException that names rl_mask if that view is absent.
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

public final class LockUiLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View rlMask;

  private LockUiLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View rlMask) {
    this.rootView = rootView;
    this.rlMask = rlMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockUiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached, and the caller adds it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the parent only supplies layout params and the
    // next line does the attaching. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.lock_ui_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockUiLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_mask;
      View rlMask = rootView.findViewById(id);
      if (rlMask == null) {
        break missingId;
      }

      // This cast runs only after rl_mask is found, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new LockUiLayoutBinding((RelativeLayout) rootView, rlMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
