/*
 * Binds msdk_ad_pause_three_default, a LinearLayout root holding a middle_content LinearLayout,
 * three Buttons and a title line LinearLayout. inflate creates the tree and defers to bind, which
 * finds five children by id and exposes the root twice, as getRoot and as msdkAdFrame. A binding
 * is returned only when every lookup succeeds.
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

public final class MsdkAdPauseThreeDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout middleContent;

  @NonNull
  public final Button msdkAdBtn1;

  @NonNull
  public final Button msdkAdBtn2;

  @NonNull
  public final Button msdkAdBtn3;

  /**
   * This is the same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout msdkAdFrame;

  @NonNull
  public final LinearLayout msdkAdTitleLine;

  private MsdkAdPauseThreeDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout middleContent, @NonNull Button msdkAdBtn1, @NonNull Button msdkAdBtn2,
      @NonNull Button msdkAdBtn3, @NonNull LinearLayout msdkAdFrame,
      @NonNull LinearLayout msdkAdTitleLine) {
    this.rootView = rootView;
    this.middleContent = middleContent;
    this.msdkAdBtn1 = msdkAdBtn1;
    this.msdkAdBtn2 = msdkAdBtn2;
    this.msdkAdBtn3 = msdkAdBtn3;
    this.msdkAdFrame = msdkAdFrame;
    this.msdkAdTitleLine = msdkAdTitleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsdkAdPauseThreeDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsdkAdPauseThreeDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes layout params. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.msdk_ad_pause_three_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsdkAdPauseThreeDefaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is middle_content, the three buttons, then msdk_ad_titleLine, and the first null
    // breaks with id on that entry. For example, a missing msdk_ad_btn_2 is reported as
    // msdk_ad_btn_2 and the rest are skipped.
    missingId: {
      id = R.id.middle_content;
      LinearLayout middleContent = (LinearLayout) rootView.findViewById(id);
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

      // The frame is the root itself, so it needs no lookup and can never be the missing id. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout msdkAdFrame = (LinearLayout) rootView;

      id = R.id.msdk_ad_titleLine;
      LinearLayout msdkAdTitleLine = (LinearLayout) rootView.findViewById(id);
      if (msdkAdTitleLine == null) {
        break missingId;
      }

      return new MsdkAdPauseThreeDefaultBinding((LinearLayout) rootView, middleContent, msdkAdBtn1,
          msdkAdBtn2, msdkAdBtn3, msdkAdFrame, msdkAdTitleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
