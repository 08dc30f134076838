/*
 * Binds the three-button ad layout for the paused state that includes a title line. inflate
 * creates the view tree and passes its root to bind. bind looks up a LinearLayout content area,
 * three buttons and the title line. It stores the root twice, as rootView and as msdkAdFrame. A
 * missing child ends binding with a NullPointerException naming that child, so every returned
 * field is non-null.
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
   * msdkAdFrame refers to the same object as rootView, not to a separate child.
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
    // Delegates with a null parent, so the returned root is unattached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsdkAdPauseThreeDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means the inflater returns the layout root, which the cast in bind relies
    // on.
    View root = inflater.inflate(R.layout.msdk_ad_pause_three_default, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsdkAdPauseThreeDefaultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.middle_content;
      // middleContent is typed LinearLayout here; a different view class under this id would fail
      // in the generic lookup.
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

      // The frame is the root itself, so it needs no lookup and cannot be reported missing. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout msdkAdFrame = (LinearLayout) rootView;

      id = R.id.msdk_ad_titleLine;
      LinearLayout msdkAdTitleLine = ViewBindings.findChildViewById(rootView, id);
      // The title line is checked after the frame assignment. A layout without it fails here,
      // after all three buttons have been found.
      if (msdkAdTitleLine == null) {
        break missingId;
      }

      return new MsdkAdPauseThreeDefaultBinding((LinearLayout) rootView, middleContent, msdkAdBtn1,
          msdkAdBtn2, msdkAdBtn3, msdkAdFrame, msdkAdTitleLine);
    }
    // For example, if only msdk_ad_titleLine is absent, the earlier checks pass, id is left at
    // msdk_ad_titleLine, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
