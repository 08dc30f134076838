/*
 * Gives typed access to the roomprogress_layout tree: its RelativeLayout root, which is also
 * exposed as rlPro, and the ProgressBar with id rl_all_loading_progress. Both inflate overloads
 * end in bind, which checks that the progress bar is present and otherwise throws
 * NullPointerException naming the missing resource.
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

public final class RoomprogressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar rlAllLoadingProgress;

  @NonNull
  public final RelativeLayout rlPro;

  private RoomprogressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar rlAllLoadingProgress, @NonNull RelativeLayout rlPro) {
    this.rootView = rootView;
    this.rlAllLoadingProgress = rlAllLoadingProgress;
    this.rlPro = rlPro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomprogressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomprogressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but attaching is left to
    // the next step. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.roomprogress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomprogressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_all_loading_progress;
      ProgressBar rlAllLoadingProgress = rootView.findViewById(id);
      if (rlAllLoadingProgress == null) {
        break missingId;
      }

      // rlPro is the root itself, not a lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, after the progress bar lookup has already passed.
      RelativeLayout rlPro = (RelativeLayout) rootView;

      return new RoomprogressLayoutBinding((RelativeLayout) rootView, rlAllLoadingProgress, rlPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
