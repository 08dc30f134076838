/*
 * Binds the three-button ad layout for the paused state in which the middle area is a FrameLayout.
 * inflate creates the views and calls bind. bind looks up the content frame and three buttons, and
 * it takes msdkAdFrame from the root itself. Unlike the layout with a title line, this one has no
 * title child. Lookup stops at the first missing id with a NullPointerException naming it.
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

public final class MsdkAdPauseThreeShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The FrameLayout type here is the main structural difference from the three-button default
   * binding, whose middleContent is a LinearLayout.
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
    // Inflates without a parent; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsdkAdPauseThreeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's root view rather than the parent, which bind needs
    // as its starting point.
    View root = inflater.inflate(R.layout.msdk_ad_pause_three_show, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsdkAdPauseThreeShowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.middle_content;
      // The lookup searches only below the root, so an id set on the root itself would not match.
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

      id = R.id.msdk_ad_btn_3;
      Button msdkAdBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (msdkAdBtn3 == null) {
        break missingId;
      }

      // Taken from the root directly, so this field can never be the reason bind fails.
      LinearLayout msdkAdFrame = (LinearLayout) rootView;

      return new MsdkAdPauseThreeShowBinding((LinearLayout) rootView, middleContent, msdkAdBtn1,
          msdkAdBtn2, msdkAdBtn3, msdkAdFrame);
    }
    // id names the last lookup attempted. If middle_content is found but msdk_ad_btn_3 is not, the
    // message names msdk_ad_btn_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
