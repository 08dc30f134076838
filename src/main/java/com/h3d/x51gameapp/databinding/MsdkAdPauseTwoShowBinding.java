/*
 * Binds the two-button paused ad layout that has a FrameLayout middle area. inflate builds the
 * tree and defers to bind. bind resolves the content frame and both buttons in order and reuses
 * the root as msdkAdFrame. The first id that cannot be found is reported in a
 * NullPointerException, so a returned binding has no null fields.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class MsdkAdPauseTwoShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed FrameLayout; a different class under middle_content would fail in the generic lookup.
   */
  @NonNull
  public final FrameLayout middleContent;

  @NonNull
  public final Button msdkAdBtn1;

  @NonNull
  public final Button msdkAdBtn2;

  @NonNull
  public final LinearLayout msdkAdFrame;

  private MsdkAdPauseTwoShowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout middleContent, @NonNull Button msdkAdBtn1, @NonNull Button msdkAdBtn2,
      @NonNull LinearLayout msdkAdFrame) {
    this.rootView = rootView;
    this.middleContent = middleContent;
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
  public static MsdkAdPauseTwoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsdkAdPauseTwoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself, which is what bind casts and
    // stores.
    View root = inflater.inflate(R.layout.msdk_ad_pause_two_show, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsdkAdPauseTwoShowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.middle_content;
      // Checked first, so a layout missing both this and a button reports middle_content.
      FrameLayout middleContent = ViewBindings.findChildViewById(rootView, id);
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

      // This is the same object as rootView. The cast fails with ClassCastException for a root of
      // another type.
      LinearLayout msdkAdFrame = (LinearLayout) rootView;

      return new MsdkAdPauseTwoShowBinding((LinearLayout) rootView, middleContent, msdkAdBtn1,
          msdkAdBtn2, msdkAdFrame);
    }
    // Because each check breaks out at once, later ids are never tested after the first failure;
    // e.g. missing msdk_ad_btn_1 stops before msdk_ad_btn_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
