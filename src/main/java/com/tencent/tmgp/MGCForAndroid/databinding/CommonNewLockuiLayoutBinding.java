/*
 * Binds the common_new_lockui_layout resource, whose RelativeLayout root is itself exposed as
 * rlAllLoading, alongside the ProgressBar found inside it. inflate creates the tree and calls
 * bind. Because bind needs only one lookup, it throws straight away rather than using a labeled
 * block.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class CommonNewLockuiLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAllLoading;

  @NonNull
  public final ProgressBar rlAllLoadingProgress;

  private CommonNewLockuiLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAllLoading, @NonNull ProgressBar rlAllLoadingProgress) {
    this.rootView = rootView;
    this.rlAllLoading = rlAllLoading;
    this.rlAllLoadingProgress = rlAllLoadingProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNewLockuiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNewLockuiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root rather than the parent.
    // Passing true for attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.common_new_lockui_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNewLockuiLayoutBinding bind(@NonNull View rootView) {
    // The root view serves as this container, so no lookup is needed and this step cannot fail;
    // rlAllLoading and getRoot() return the same object.
    RelativeLayout rlAllLoading = (RelativeLayout) rootView;

    int id = R.id.rl_all_loading_progress;
    ProgressBar rlAllLoadingProgress = rootView.findViewById(id);
    if (rlAllLoadingProgress == null) {
      // The numeric ID is turned into its resource name, so the exception text names
      // rl_all_loading_progress.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CommonNewLockuiLayoutBinding((RelativeLayout) rootView, rlAllLoading,
        rlAllLoadingProgress);
  }
}
