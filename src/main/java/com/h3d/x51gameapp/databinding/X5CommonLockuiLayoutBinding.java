/*
 * Binds the x5_common_lockui_layout layout, whose root RelativeLayout holds a ProgressBar. The
 * root is exposed twice, through getRoot() and through rlAllLoading, because bind casts the root
 * itself into that field. Only the progress bar needs an id lookup. inflate builds the tree and
 * passes it to bind.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class X5CommonLockuiLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAllLoading;

  @NonNull
  public final ProgressBar rlAllLoadingProgress;

  private X5CommonLockuiLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static X5CommonLockuiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5CommonLockuiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the new root layout params from parent without
    // adding it; it is attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.x5_common_lockui_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5CommonLockuiLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view is rl_all_loading itself, so no lookup is made here. A root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout rlAllLoading = (RelativeLayout) rootView;

      id = R.id.rl_all_loading_progress;
      ProgressBar rlAllLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlAllLoadingProgress == null) {
        break missingId;
      }

      return new X5CommonLockuiLayoutBinding((RelativeLayout) rootView, rlAllLoading,
          rlAllLoadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds R.id.rl_all_loading_progress when this runs, since that is the only lookup
    // that can break out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
