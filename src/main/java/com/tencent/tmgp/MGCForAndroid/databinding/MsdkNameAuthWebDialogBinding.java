/*
 * Holds the two required views of the msdk_name_auth_web_dialog layout, a TextView and a close
 * ImageView, under a LinearLayout root. Either inflate overload inflates the layout unattached,
 * optionally adds it to parent, then hands the root to bind, which finds both ids or throws.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class MsdkNameAuthWebDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msdkNameAuthAgreementview;

  @NonNull
  public final ImageView msdkNameAuthWebviewClose;

  private MsdkNameAuthWebDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView msdkNameAuthAgreementview, @NonNull ImageView msdkNameAuthWebviewClose) {
    this.rootView = rootView;
    this.msdkNameAuthAgreementview = msdkNameAuthAgreementview;
    this.msdkNameAuthWebviewClose = msdkNameAuthWebviewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsdkNameAuthWebDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent throws at addView. The inflater is always given false,
   * so bind receives the layout root, not the parent.
   */
  @NonNull
  public static MsdkNameAuthWebDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msdk_name_auth_web_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsdkNameAuthWebDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id keeps the last id tried, so if msdk_name_auth_agreementview is absent, the exception
    // names it and the close icon is never looked up.
    missingId: {
      id = R.id.msdk_name_auth_agreementview;
      TextView msdkNameAuthAgreementview = rootView.findViewById(id);
      if (msdkNameAuthAgreementview == null) {
        break missingId;
      }

      id = R.id.msdk_name_auth_webview_close;
      ImageView msdkNameAuthWebviewClose = rootView.findViewById(id);
      if (msdkNameAuthWebviewClose == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after both lookups, so a wrong root type surfaces as
      // ClassCastException only when both views exist.
      return new MsdkNameAuthWebDialogBinding((LinearLayout) rootView,
          msdkNameAuthAgreementview, msdkNameAuthWebviewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
