/*
 * Binds the three-button ad layout for the stopped state, with a LinearLayout content area and a
 * title line. inflate creates the tree and calls bind. bind looks up content, three buttons and
 * the title line in that order and uses the root for both rootView and msdkAdFrame. Any absent
 * child aborts with a NullPointerException naming the first one missing, so the returned fields
 * are all set.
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

public final class MsdkAdStopThreeDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout here, matching the paused three-button default layout rather than the
   * FrameLayout variants.
   */
  @NonNull
  public final LinearLayout middleContent;

  @NonNull
  public final Button msdkAdBtn1;

  @NonNull
  public final Button msdkAdBtn2;

  @NonNull
  public final Button msdkAdBtn3;

  @NonNull
  public final LinearLayout msdkAdFrame;

  /**
   * This child is required; a layout without it cannot be bound.
   */
  @NonNull
  public final LinearLayout msdkAdTitleLine;

  private MsdkAdStopThreeDefaultBinding(@NonNull LinearLayout rootView,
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
  public static MsdkAdStopThreeDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsdkAdStopThreeDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here, so the inflater returns the layout's root and not the parent.
    View root = inflater.inflate(R.layout.msdk_ad_stop_three_default, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsdkAdStopThreeDefaultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.middle_content;
      LinearLayout middleContent = ViewBindings.findChildViewById(rootView, id);
      if (middleContent == null) {
        break missingId;
      }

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

      id = R.id.msdk_ad_btn_3;
      Button msdkAdBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (msdkAdBtn3 == null) {
        break missingId;
      }

      // No lookup is needed because the frame is the root itself. The cast throws
      // ClassCastException unless the root is a LinearLayout.
      LinearLayout msdkAdFrame = (LinearLayout) rootView;

      id = R.id.msdk_ad_titleLine;
      // Checked last, after the frame assignment, so every other child has already been found if
      // this fails.
      LinearLayout msdkAdTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (msdkAdTitleLine == null) {
        break missingId;
      }

      return new MsdkAdStopThreeDefaultBinding((LinearLayout) rootView, middleContent, msdkAdBtn1,
          msdkAdBtn2, msdkAdBtn3, msdkAdFrame, msdkAdTitleLine);
    }
    // For example, a layout lacking only msdk_ad_btn_3 passes the first three checks and fails at
    // the fourth, leaving id at msdk_ad_btn_3 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
