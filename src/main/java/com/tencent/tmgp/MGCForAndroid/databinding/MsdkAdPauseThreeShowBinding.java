/*
 * Binds msdk_ad_pause_three_show, a LinearLayout root with a FrameLayout middle_content and three
 * Buttons. inflate builds the tree and calls bind. bind finds the four children by id, reuses the
 * root as msdkAdFrame, and throws if any child is missing.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class MsdkAdPauseThreeShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a FrameLayout here, so a layout that puts a LinearLayout at middle_content throws
   * ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout middleContent;

  @NonNull
  public final Button msdkAdBtn1;

  @NonNull
  public final Button msdkAdBtn2;

  @NonNull
  public final Button msdkAdBtn3;

  @NonNull
  public final LinearLayout msdkAdFrame;

  private MsdkAdPauseThreeShowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout middleContent, @NonNull Button msdkAdBtn1, @NonNull Button msdkAdBtn2,
      @NonNull Button msdkAdBtn3, @NonNull LinearLayout msdkAdFrame) {
    this.rootView = rootView;
    this.middleContent = middleContent;
    this.msdkAdBtn1 = msdkAdBtn1;
    this.msdkAdBtn2 = msdkAdBtn2;
    this.msdkAdBtn3 = msdkAdBtn3;
    this.msdkAdFrame = msdkAdFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsdkAdPauseThreeShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsdkAdPauseThreeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, and parent only supplies layout params. addView below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.msdk_ad_pause_three_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsdkAdPauseThreeShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so the exception names the first absent child. With only
    // msdk_ad_btn_3 missing, it reports msdk_ad_btn_3.
    missingId: {
      id = R.id.middle_content;
      FrameLayout middleContent = (FrameLayout) rootView.findViewById(id);
      if (middleContent == null) {
        break missingId;
      }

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

      id = R.id.msdk_ad_btn_3;
      Button msdkAdBtn3 = (Button) rootView.findViewById(id);
      if (msdkAdBtn3 == null) {
        break missingId;
      }

      // This is taken from the root, so msdkAdFrame and getRoot return the same object.
      LinearLayout msdkAdFrame = (LinearLayout) rootView;

      return new MsdkAdPauseThreeShowBinding((LinearLayout) rootView, middleContent, msdkAdBtn1,
          msdkAdBtn2, msdkAdBtn3, msdkAdFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
