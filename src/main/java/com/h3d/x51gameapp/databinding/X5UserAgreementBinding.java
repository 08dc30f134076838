/*
 * Wraps the x5_user_agreement layout, whose root is an X5HLinearLayout containing two X5TextView
 * children and an X5TitleBar. Each of these is exposed as a final field. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up agreement_license_service,
 * agreement_privacy and agreement_title in that order and calls the private constructor once all
 * three are found. The first missing one raises a NullPointerException naming its id.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HLinearLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

/**
 * 用户协议布局
 */
public final class X5UserAgreementBinding implements ViewBinding {
  /**
   * The root is typed X5HLinearLayout, so bind's cast fails with ClassCastException if the layout
   * root is any other class.
   */
  @NonNull
  private final X5HLinearLayout rootView;

  @NonNull
  public final X5TextView agreementLicenseService;

  @NonNull
  public final X5TextView agreementPrivacy;

  @NonNull
  public final X5TitleBar agreementTitle;

  private X5UserAgreementBinding(@NonNull X5HLinearLayout rootView,
      @NonNull X5TextView agreementLicenseService, @NonNull X5TextView agreementPrivacy,
      @NonNull X5TitleBar agreementTitle) {
    this.rootView = rootView;
    this.agreementLicenseService = agreementLicenseService;
    this.agreementPrivacy = agreementPrivacy;
    this.agreementTitle = agreementTitle;
  }

  @Override
  @NonNull
  public X5HLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5UserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5UserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so parent only contributes layout params; when attachToParent is
    // true the addView below attaches the root and parent must not be null.
    View root = inflater.inflate(R.layout.x5_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5UserAgreementBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Lookups stop at the first failure. For example, if only agreement_privacy is missing,
    // agreement_title is never searched and the message names agreement_privacy.
    missingId: {
      id = R.id.agreement_license_service;
      X5TextView agreementLicenseService = ViewBindings.findChildViewById(rootView, id);
      if (agreementLicenseService == null) {
        break missingId;
      }

      id = R.id.agreement_privacy;
      X5TextView agreementPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (agreementPrivacy == null) {
        break missingId;
      }

      id = R.id.agreement_title;
      X5TitleBar agreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreementTitle == null) {
        break missingId;
      }

      // Reached only when all three children exist, so none of the public fields is ever null.
      return new X5UserAgreementBinding((X5HLinearLayout) rootView, agreementLicenseService,
          agreementPrivacy, agreementTitle);
    }
    // Resolves the id left in id to its resource name, so the exception tells which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
