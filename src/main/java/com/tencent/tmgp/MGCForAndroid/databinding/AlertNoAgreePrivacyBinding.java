/*
 * Binds the alert_no_agree_privacy layout. inflate loads it and passes the root to bind, which
 * finds four TextViews by ID and stops at the first that is absent. Otherwise bind stores them
 * with the root in final public fields.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Uses the same four IDs and root type as AlertPrivacyBinding, but inflate loads
 * alert_no_agree_privacy. bind accepts any X5HLinearLayout root holding these IDs, so it would also
 * bind the other layout.
 */
public final class AlertNoAgreePrivacyBinding implements ViewBinding {
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final TextView tvPrivacyContent;

  @NonNull
  public final TextView tvPrivacyTitle;

  @NonNull
  public final TextView tvPrivateCancel;

  @NonNull
  public final TextView tvPrivateOK;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private AlertNoAgreePrivacyBinding(@NonNull X5HLinearLayout rootView,
      @NonNull TextView tvPrivacyContent, @NonNull TextView tvPrivacyTitle,
      @NonNull TextView tvPrivateCancel, @NonNull TextView tvPrivateOK) {
    this.rootView = rootView;
    this.tvPrivacyContent = tvPrivacyContent;
    this.tvPrivacyTitle = tvPrivacyTitle;
    this.tvPrivateCancel = tvPrivateCancel;
    this.tvPrivateOK = tvPrivateOK;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertNoAgreePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertNoAgreePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this call return the layout's own root for bind.
    View root = inflater.inflate(R.layout.alert_no_agree_privacy, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertNoAgreePrivacyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search. With tvPrivateCancel absent, the break leaves id at
    // tvPrivateCancel, and tvPrivateOK is not searched.
    missingId: {
      id = R.id.tvPrivacyContent;
      TextView tvPrivacyContent = rootView.findViewById(id);
      if (tvPrivacyContent == null) {
        break missingId;
      }

      id = R.id.tvPrivacyTitle;
      TextView tvPrivacyTitle = rootView.findViewById(id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      id = R.id.tvPrivateCancel;
      TextView tvPrivateCancel = rootView.findViewById(id);
      if (tvPrivateCancel == null) {
        break missingId;
      }

      id = R.id.tvPrivateOK;
      TextView tvPrivateOK = rootView.findViewById(id);
      if (tvPrivateOK == null) {
        break missingId;
      }

      // The cast to X5HLinearLayout happens only once all four IDs have been found.
      return new AlertNoAgreePrivacyBinding((X5HLinearLayout) rootView, tvPrivacyContent,
          tvPrivacyTitle, tvPrivateCancel, tvPrivateOK);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
