/*
 * Binds the x5_version_up_down_load_notificaiton layout: a progress text, an image and a progress
 * bar under a RelativeLayout root. inflate builds the layout and hands its root to bind. bind
 * checks the three ids in order, then builds the binding, or throws naming the first missing id.
 */
package com.h3d.x51gameapp.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class X5VersionUpDownLoadNotificaitonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nfCurrLoadProgress;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final ProgressBar versionUpProgressbar;

  private X5VersionUpDownLoadNotificaitonBinding(@NonNull RelativeLayout rootView,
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
  public static X5VersionUpDownLoadNotificaitonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5VersionUpDownLoadNotificaitonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params; when
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.x5_version_up_down_load_notificaiton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5VersionUpDownLoadNotificaitonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the first missing view.
    int id;
    missingId: {
      // Checked first, so if all three ids are missing, the message names nf_curr_load_progress.
      id = R.id.nf_curr_load_progress;
      TextView nfCurrLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (nfCurrLoadProgress == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.version_up_progressbar;
      ProgressBar versionUpProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (versionUpProgressbar == null) {
        break missingId;
      }

      // Needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here after all three lookups have passed.
      return new X5VersionUpDownLoadNotificaitonBinding((RelativeLayout) rootView,
          nfCurrLoadProgress, notificationImage, versionUpProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
