/*
 * Wraps the version_up_down_load_notificaiton layout in a holder with typed references to a
 * TextView, an ImageView and a ProgressBar under a RelativeLayout root. inflate loads the layout
 * and calls bind, which finds the three children by id and returns the holder only when all three
 * are present; otherwise it throws an exception naming the first missing id.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class VersionUpDownLoadNotificaitonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nfCurrLoadProgress;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final ProgressBar versionUpProgressbar;

  private VersionUpDownLoadNotificaitonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nfCurrLoadProgress, @NonNull ImageView notificationImage,
      @NonNull ProgressBar versionUpProgressbar) {
    this.rootView = rootView;
    this.nfCurrLoadProgress = nfCurrLoadProgress;
    this.notificationImage = notificationImage;
    this.versionUpProgressbar = versionUpProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionUpDownLoadNotificaitonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionUpDownLoadNotificaitonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a given parent only supplies layout parameters; with
    // attachToParent true, the root is added by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.version_up_down_load_notificaiton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionUpDownLoadNotificaitonBinding bind(@NonNull View rootView) {
    int id;
    // The break below skips the return and leaves id on the failing lookup; for example, a missing
    // notification_image is reported even when version_up_progressbar is also absent, because it
    // is checked first.
    missingId: {
      id = R.id.nf_curr_load_progress;
      TextView nfCurrLoadProgress = rootView.findViewById(id);
      if (nfCurrLoadProgress == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = rootView.findViewById(id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.version_up_progressbar;
      ProgressBar versionUpProgressbar = rootView.findViewById(id);
      if (versionUpProgressbar == null) {
        break missingId;
      }

      // Every child has been found by this point; the root cast throws ClassCastException if the
      // layout's top view is not a RelativeLayout.
      return new VersionUpDownLoadNotificaitonBinding((RelativeLayout) rootView, nfCurrLoadProgress,
          notificationImage, versionUpProgressbar);
    }
    // Turns the remembered numeric id into its resource name, so the message ends in id/ followed
    // by the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
