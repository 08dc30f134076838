/*
 * Binds the two-button paused ad layout. inflate creates the tree and passes the root to bind.
 * bind finds the two buttons by id and keeps the root both as rootView and as msdkAdFrame. If
 * either button is missing, binding ends with a NullPointerException naming it.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class MsdkAdPauseTwoDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button msdkAdBtn1;

  @NonNull
  public final Button msdkAdBtn2;

  /**
   * Holds the same LinearLayout as rootView; no child lookup backs it.
   */
  @NonNull
  public final LinearLayout msdkAdFrame;

  private MsdkAdPauseTwoDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull Button msdkAdBtn1, @NonNull Button msdkAdBtn2, @NonNull LinearLayout msdkAdFrame) {
    this.rootView = rootView;
    this.msdkAdBtn1 = msdkAdBtn1;
    this.msdkAdBtn2 = msdkAdBtn2;
    this.msdkAdFrame = msdkAdFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsdkAdPauseTwoDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsdkAdPauseTwoDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; when attaching is wanted, addView below does it, so
    // the caller always gets the layout root back.
    View root = inflater.inflate(R.layout.msdk_ad_pause_two_default, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsdkAdPauseTwoDefaultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.msdk_ad_btn_1;
      Button msdkAdBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (msdkAdBtn1 == null) {
        break missingId;
      }

      id = R.id.msdk_ad_btn_2;
      Button msdkAdBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (msdkAdBtn2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both buttons were
      // found.
      LinearLayout msdkAdFrame = (LinearLayout) rootView;

      return new MsdkAdPauseTwoDefaultBinding((LinearLayout) rootView, msdkAdBtn1, msdkAdBtn2,
          msdkAdFrame);
    }
    // With msdk_ad_btn_1 present and msdk_ad_btn_2 absent, id holds msdk_ad_btn_2, and that is the
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
