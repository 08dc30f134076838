/*
 * Binds the twelve required child views of the fragment_log_upload layout to public final fields,
 * with an X5HLinearLayout as the root. inflate creates the view tree, optionally attaches it, then
 * hands the root to bind. bind looks up each ID in a fixed order and stops at the first that is
 * absent, throwing with that view's resource name. If every lookup succeeds, it casts the root and
 * passes all views to the private constructor, so a bound instance never holds a null view.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FragmentLogUploadBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final TextView logContent;

  @NonNull
  public final TextView logDone;

  @NonNull
  public final TextView logDoneTxt;

  @NonNull
  public final TextView logLast;

  @NonNull
  public final ProgressBar logProgressbar;

  @NonNull
  public final TextView logToday;

  @NonNull
  public final RelativeLayout logUpload;

  @NonNull
  public final RelativeLayout logUploaded;

  @NonNull
  public final RelativeLayout logUploading;

  @NonNull
  public final TextView logWeek;

  @NonNull
  public final TextView patchUpdateVerify;

  @NonNull
  public final TitleBar titlebar;

  /**
   * The twelve child arguments must follow the order used in bind's constructor call. Many share
   * the TextView type, so swapping two of them still compiles and silently binds the wrong view.
   */
  private FragmentLogUploadBinding(@NonNull X5HLinearLayout rootView,
      @NonNull TextView logContent, @NonNull TextView logDone, @NonNull TextView logDoneTxt,
      @NonNull TextView logLast, @NonNull ProgressBar logProgressbar, @NonNull TextView logToday,
      @NonNull RelativeLayout logUpload, @NonNull RelativeLayout logUploaded,
      @NonNull RelativeLayout logUploading, @NonNull TextView logWeek,
      @NonNull TextView patchUpdateVerify, @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.logContent = logContent;
    this.logDone = logDone;
    this.logDoneTxt = logDoneTxt;
    this.logLast = logLast;
    this.logProgressbar = logProgressbar;
    this.logToday = logToday;
    this.logUpload = logUpload;
    this.logUploaded = logUploaded;
    this.logUploading = logUploading;
    this.logWeek = logWeek;
    this.patchUpdateVerify = patchUpdateVerify;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not the parent. Attaching,
    // when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_log_upload, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogUploadBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path below can name the one that failed.
    int id;
    missingId: {
      id = R.id.log_content;
      // findViewById searches the root and its descendants, and returns null when no view has this
      // ID.
      TextView logContent = rootView.findViewById(id);
      if (logContent == null) {
        break missingId;
      }

      id = R.id.log_done;
      TextView logDone = rootView.findViewById(id);
      if (logDone == null) {
        break missingId;
      }

      id = R.id.log_done_txt;
      TextView logDoneTxt = rootView.findViewById(id);
      if (logDoneTxt == null) {
        break missingId;
      }

      id = R.id.log_last;
      TextView logLast = rootView.findViewById(id);
      if (logLast == null) {
        break missingId;
      }

      id = R.id.log_progressbar;
      ProgressBar logProgressbar = rootView.findViewById(id);
      if (logProgressbar == null) {
        break missingId;
      }

      id = R.id.log_today;
      TextView logToday = rootView.findViewById(id);
      if (logToday == null) {
        break missingId;
      }

      id = R.id.log_upload;
      RelativeLayout logUpload = rootView.findViewById(id);
      if (logUpload == null) {
        break missingId;
      }

      id = R.id.log_uploaded;
      RelativeLayout logUploaded = rootView.findViewById(id);
      if (logUploaded == null) {
        break missingId;
      }

      id = R.id.log_uploading;
      RelativeLayout logUploading = rootView.findViewById(id);
      if (logUploading == null) {
        break missingId;
      }

      id = R.id.log_week;
      TextView logWeek = rootView.findViewById(id);
      if (logWeek == null) {
        break missingId;
      }

      id = R.id.patch_update_verify;
      TextView patchUpdateVerify = rootView.findViewById(id);
      if (patchUpdateVerify == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed. A root of another type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentLogUploadBinding((X5HLinearLayout) rootView, logContent, logDone,
          logDoneTxt, logLast, logProgressbar, logToday, logUpload, logUploaded, logUploading,
          logWeek, patchUpdateVerify, titlebar);
    }
    // Converts the last tried ID to its resource name; e.g. if log_week is absent, the eleven
    // lookups before it succeeded and the message names log_week.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException with the resource name appended, so the message identifies
    // the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
