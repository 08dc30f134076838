/*
 * Wraps the QR code window layout so its views can be used without repeated lookups. inflate
 * builds the view tree from the layout resource and hands the root to bind. bind finds the button,
 * the image and the two status text views by id and stores them with the root in final fields. If
 * any view is missing, bind throws a NullPointerException naming it, so a returned binding always
 * has every field set.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

/**
 * Instances come only from bind, through the private constructor, and hold references to views
 * owned by the inflated tree.
 */
public final class ComTencentMsdkQrcodeWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button qrcodeBt;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final X5TextView qrcodeStatusTv;

  @NonNull
  public final X5TextView qrcodeStatusTvPrompt;

  private ComTencentMsdkQrcodeWindowBinding(@NonNull LinearLayout rootView,
      @NonNull Button qrcodeBt, @NonNull ImageView qrcodeIv, @NonNull X5TextView qrcodeStatusTv,
      @NonNull X5TextView qrcodeStatusTvPrompt) {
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
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComTencentMsdkQrcodeWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout's own root rather
    // than the parent; the parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.com_tencent_msdk_qrcode_window, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComTencentMsdkQrcodeWindowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.qrcode_bt;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      Button qrcodeBt = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeBt == null) {
        break missingId;
      }

      id = R.id.qrcode_iv;
      ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.qrcode_status_tv;
      X5TextView qrcodeStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeStatusTv == null) {
        break missingId;
      }

      id = R.id.qrcode_status_tv_prompt;
      X5TextView qrcodeStatusTvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeStatusTvPrompt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ComTencentMsdkQrcodeWindowBinding((LinearLayout) rootView, qrcodeBt, qrcodeIv,
          qrcodeStatusTv, qrcodeStatusTvPrompt);
    }
    // Only a break reaches this line, and id then holds the first view that was not found. For
    // example, if qrcode_bt is found but qrcode_iv is absent, the message names qrcode_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
