/*
 * Wraps a view tree inflated from the x5_about layout and exposes twelve of its children as typed
 * final fields, with an X5HRelativeLayout as the root. Inflation goes through the three-argument
 * inflate and ends in bind, which looks up the twelve children one after another by resource id.
 * bind constructs the binding only after every lookup succeeds, so callers can read any field
 * without a null check. A missing child stops the sequence and raises a NullPointerException
 * naming that child's id.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5AboutBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final X5TextView aboutAppVersion;

  @NonNull
  public final ImageView aboutLogo;

  @NonNull
  public final X5TextView aboutPrivacyProtocol;

  @NonNull
  public final X5TextView aboutRecordInformation;

  @NonNull
  public final X5TextView aboutServiceLicense;

  @NonNull
  public final X5TextView aboutTinkerVersionText;

  @NonNull
  public final X5TitleBar aboutTitle;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final X5TextView llBeianInfo;

  @NonNull
  public final X5TextView llPrivacyChildInfo;

  @NonNull
  public final X5TextView llPrivacyThirdDataInfo;

  private X5AboutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull X5TextView aboutAppVersion, @NonNull ImageView aboutLogo,
      @NonNull X5TextView aboutPrivacyProtocol, @NonNull X5TextView aboutRecordInformation,
      @NonNull X5TextView aboutServiceLicense, @NonNull X5TextView aboutTinkerVersionText,
      @NonNull X5TitleBar aboutTitle, @NonNull CardView cardview, @NonNull ImageView ivBg,
      @NonNull X5TextView llBeianInfo, @NonNull X5TextView llPrivacyChildInfo,
      @NonNull X5TextView llPrivacyThirdDataInfo) {
    this.rootView = rootView;
    this.aboutAppVersion = aboutAppVersion;
    this.aboutLogo = aboutLogo;
    this.aboutPrivacyProtocol = aboutPrivacyProtocol;
    this.aboutRecordInformation = aboutRecordInformation;
    this.aboutServiceLicense = aboutServiceLicense;
    this.aboutTinkerVersionText = aboutTinkerVersionText;
    this.aboutTitle = aboutTitle;
    this.cardview = cardview;
    this.ivBg = ivBg;
    this.llBeianInfo = llBeianInfo;
    this.llPrivacyChildInfo = llPrivacyChildInfo;
    this.llPrivacyThirdDataInfo = llPrivacyThirdDataInfo;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, which means no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static X5AboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5AboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the x5_about root itself for bind to use;
    // addView then attaches only on request, and that call requires parent to be non-null.
    View root = inflater.inflate(R.layout.x5_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5AboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // findChildViewById is generic, so each assignment below also casts: a view that exists under
    // the right id but has a different class throws ClassCastException rather than breaking out.
    // For example, llBeianInfo must be an X5TextView.
    missingId: {
      id = R.id.about_app_version;
      X5TextView aboutAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppVersion == null) {
        break missingId;
      }

      id = R.id.about_logo;
      ImageView aboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.about_privacy_protocol;
      X5TextView aboutPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (aboutPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.about_record_information;
      X5TextView aboutRecordInformation = ViewBindings.findChildViewById(rootView, id);
      if (aboutRecordInformation == null) {
        break missingId;
      }

      id = R.id.about_service_license;
      X5TextView aboutServiceLicense = ViewBindings.findChildViewById(rootView, id);
      if (aboutServiceLicense == null) {
        break missingId;
      }

      id = R.id.about_tinker_version_text;
      X5TextView aboutTinkerVersionText = ViewBindings.findChildViewById(rootView, id);
      if (aboutTinkerVersionText == null) {
        break missingId;
      }

      id = R.id.about_title;
      X5TitleBar aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_beian_info;
      X5TextView llBeianInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBeianInfo == null) {
        break missingId;
      }

      id = R.id.ll_privacy_child_info;
      X5TextView llPrivacyChildInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyChildInfo == null) {
        break missingId;
      }

      id = R.id.ll_privacy_third_data_info;
      X5TextView llPrivacyThirdDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyThirdDataInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be an X5HRelativeLayout, or it throws
      // ClassCastException.
      return new X5AboutBinding((X5HRelativeLayout) rootView, aboutAppVersion, aboutLogo,
          aboutPrivacyProtocol, aboutRecordInformation, aboutServiceLicense,
          aboutTinkerVersionText, aboutTitle, cardview, ivBg, llBeianInfo, llPrivacyChildInfo,
          llPrivacyThirdDataInfo);
    }
    // Example: if cardview is absent, the seven lookups before it have succeeded, the four after
    // it are skipped, and the message names R.id.cardview only; fixing one missing view can reveal
    // the next one on a later run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
