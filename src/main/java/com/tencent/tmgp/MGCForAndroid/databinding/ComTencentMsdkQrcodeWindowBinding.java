/*
 * Binds the com_tencent_msdk_qrcode_window layout, whose LinearLayout root holds a button, an
 * image view and two text views. inflate builds the tree from that resource and hands it to bind,
 * which requires all four ids and throws a NullPointerException naming the first one missing.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ComTencentMsdkQrcodeWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button qrcodeBt;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final TextView qrcodeStatusTv;

  @NonNull
  public final TextView qrcodeStatusTvPrompt;

  private ComTencentMsdkQrcodeWindowBinding(@NonNull LinearLayout rootView,
      @NonNull Button qrcodeBt, @NonNull ImageView qrcodeIv, @NonNull TextView qrcodeStatusTv,
      @NonNull TextView qrcodeStatusTvPrompt) {
    this.rootView = rootView;
    this.qrcodeBt = qrcodeBt;
    this.qrcodeIv = qrcodeIv;
    this.qrcodeStatusTv = qrcodeStatusTv;
    this.qrcodeStatusTvPrompt = qrcodeStatusTvPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComTencentMsdkQrcodeWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComTencentMsdkQrcodeWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_tencent_msdk_qrcode_window, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComTencentMsdkQrcodeWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed check breaks here with id holding that lookup, so the throw names it; with
    // qrcode_iv and qrcode_status_tv both missing, qrcode_iv is reported.
    missingId: {
      id = R.id.qrcode_bt;
      Button qrcodeBt = rootView.findViewById(id);
      if (qrcodeBt == null) {
        break missingId;
      }

      id = R.id.qrcode_iv;
      ImageView qrcodeIv = rootView.findViewById(id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.qrcode_status_tv;
      TextView qrcodeStatusTv = rootView.findViewById(id);
      if (qrcodeStatusTv == null) {
        break missingId;
      }

      id = R.id.qrcode_status_tv_prompt;
      TextView qrcodeStatusTvPrompt = rootView.findViewById(id);
      if (qrcodeStatusTvPrompt == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups pass; no field aliases it, and a
      // non-LinearLayout root throws ClassCastException.
      return new ComTencentMsdkQrcodeWindowBinding((LinearLayout) rootView, qrcodeBt, qrcodeIv,
          qrcodeStatusTv, qrcodeStatusTvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
