/*
 * Binds msdk_ad_pause_two_default, a LinearLayout root with two Buttons. inflate builds the tree
 * and hands it to bind, which finds both buttons by id and reuses the root as msdkAdFrame. As a
 * result, only the two buttons can be reported missing.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class MsdkAdPauseTwoDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button msdkAdBtn1;

  @NonNull
  public final Button msdkAdBtn2;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsdkAdPauseTwoDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides layout params. addView below attaches the view
    // and throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.msdk_ad_pause_two_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsdkAdPauseTwoDefaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // msdk_ad_btn_1 is searched first, so if neither button exists the message names
    // msdk_ad_btn_1.
    missingId: {
      id = R.id.msdk_ad_btn_1;
      Button msdkAdBtn1 = (Button) rootView.findViewById(id);
      if (msdkAdBtn1 == null) {
        break missingId;
      }

      id = R.id.msdk_ad_btn_2;
      Button msdkAdBtn2 = (Button) rootView.findViewById(id);
      if (msdkAdBtn2 == null) {
        break missingId;
      }

      // This is the same object as the root, and a root that is not a LinearLayout fails this
      // cast.
      LinearLayout msdkAdFrame = (LinearLayout) rootView;

      return new MsdkAdPauseTwoDefaultBinding((LinearLayout) rootView, msdkAdBtn1, msdkAdBtn2,
          msdkAdFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
