/*
 * Gives typed access to the fourteen child views of the x5_log_upload layout under an
 * X5HLinearLayout root: a title bar, a LinearLayout, eight X5TextView, a ProgressBar and three
 * RelativeLayout sections. inflate builds the layout detached, adds it to the parent only on
 * request and hands the root to bind. bind resolves each child by id in a fixed order, stops at
 * the first absent one and reports it by resource name, so a binding is only built when every
 * field can be non-null.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5LogUploadBinding implements ViewBinding {
  /**
   * The root is typed as X5HLinearLayout, so getRoot returns that type and bind casts the given
   * root view to it.
   */
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final LinearLayout logChangeServerBtn;

  @NonNull
  public final X5TextView logChangeServerText;

  @NonNull
  public final X5TextView logContent;

  @NonNull
  public final X5TextView logDone;

  @NonNull
  public final X5TextView logDoneTxt;

  @NonNull
  public final X5TextView logLast;

  @NonNull
  public final ProgressBar logProgressbar;

  @NonNull
  public final X5TitleBar logTitle;

  @NonNull
  public final X5TextView logToday;

  @NonNull
  public final RelativeLayout logUpload;

  @NonNull
  public final RelativeLayout logUploaded;

  @NonNull
  public final RelativeLayout logUploading;

  @NonNull
  public final X5TextView logWeek;

  @NonNull
  public final X5TextView patchUpdateLocalVerify;

  /**
   * Private so that bind is the only way to build a binding, which keeps every field assigned from
   * a checked lookup; the arguments follow the same order as the lookups in bind.
   */
  private X5LogUploadBinding(@NonNull X5HLinearLayout rootView,
      @NonNull LinearLayout logChangeServerBtn, @NonNull X5TextView logChangeServerText,
      @NonNull X5TextView logContent, @NonNull X5TextView logDone, @NonNull X5TextView logDoneTxt,
      @NonNull X5TextView logLast, @NonNull ProgressBar logProgressbar,
      @NonNull X5TitleBar logTitle, @NonNull X5TextView logToday, @NonNull RelativeLayout logUpload,
      @NonNull RelativeLayout logUploaded, @NonNull RelativeLayout logUploading,
      @NonNull X5TextView logWeek, @NonNull X5TextView patchUpdateLocalVerify) {
    this.rootView = rootView;
    this.logChangeServerBtn = logChangeServerBtn;
    this.logChangeServerText = logChangeServerText;
    this.logContent = logContent;
    this.logDone = logDone;
    this.logDoneTxt = logDoneTxt;
    this.logLast = logLast;
    this.logProgressbar = logProgressbar;
    this.logTitle = logTitle;
    this.logToday = logToday;
    this.logUpload = logUpload;
    this.logUploaded = logUploaded;
    this.logUploading = logUploading;
    this.logWeek = logWeek;
    this.patchUpdateLocalVerify = patchUpdateLocalVerify;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5LogUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without parent layout params and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5LogUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false even when a parent is given, because attaching inside inflate
    // would return the parent rather than the layout root that bind needs. Here the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.x5_log_upload, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5LogUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.log_change_server_btn;
      LinearLayout logChangeServerBtn = ViewBindings.findChildViewById(rootView, id);
      if (logChangeServerBtn == null) {
        break missingId;
      }

      id = R.id.log_change_server_text;
      X5TextView logChangeServerText = ViewBindings.findChildViewById(rootView, id);
      if (logChangeServerText == null) {
        break missingId;
      }

      id = R.id.log_content;
      X5TextView logContent = ViewBindings.findChildViewById(rootView, id);
      if (logContent == null) {
        break missingId;
      }

      id = R.id.log_done;
      X5TextView logDone = ViewBindings.findChildViewById(rootView, id);
      if (logDone == null) {
        break missingId;
      }

      id = R.id.log_done_txt;
      X5TextView logDoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (logDoneTxt == null) {
        break missingId;
      }

      id = R.id.log_last;
      X5TextView logLast = ViewBindings.findChildViewById(rootView, id);
      if (logLast == null) {
        break missingId;
      }

      id = R.id.log_progressbar;
      ProgressBar logProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (logProgressbar == null) {
        break missingId;
      }

      id = R.id.log_title;
      X5TitleBar logTitle = ViewBindings.findChildViewById(rootView, id);
      if (logTitle == null) {
        break missingId;
      }

      id = R.id.log_today;
      X5TextView logToday = ViewBindings.findChildViewById(rootView, id);
      if (logToday == null) {
        break missingId;
      }

      id = R.id.log_upload;
      RelativeLayout logUpload = ViewBindings.findChildViewById(rootView, id);
      if (logUpload == null) {
        break missingId;
      }

      id = R.id.log_uploaded;
      RelativeLayout logUploaded = ViewBindings.findChildViewById(rootView, id);
      if (logUploaded == null) {
        break missingId;
      }

      id = R.id.log_uploading;
      RelativeLayout logUploading = ViewBindings.findChildViewById(rootView, id);
      if (logUploading == null) {
        break missingId;
      }

      id = R.id.log_week;
      X5TextView logWeek = ViewBindings.findChildViewById(rootView, id);
      if (logWeek == null) {
        break missingId;
      }

      id = R.id.patch_update_local_verify;
      X5TextView patchUpdateLocalVerify = ViewBindings.findChildViewById(rootView, id);
      if (patchUpdateLocalVerify == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the cast throws ClassCastException if the given root is
      // not an X5HLinearLayout.
      return new X5LogUploadBinding((X5HLinearLayout) rootView, logChangeServerBtn,
          logChangeServerText, logContent, logDone, logDoneTxt, logLast, logProgressbar, logTitle,
          logToday, logUpload, logUploaded, logUploading, logWeek, patchUpdateLocalVerify);
    }
    // The message names only the first missing id in lookup order. If both log_done and log_week
    // are absent, id stops at log_done, so the second missing view shows up only after the first
    // is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
