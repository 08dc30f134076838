/*
 * Gives typed access to the views of the com_tencent_msdk_notice_roll layout: a LinearLayout root
 * holding a RollTextView named marquee and an image. inflate builds the tree and passes it to
 * bind. bind requires both children and treats the root itself as rollMain.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.msdk.notice.RollTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ComTencentMsdkNoticeRollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RollTextView marquee;

  @NonNull
  public final ImageView rollImage;

  /**
   * Refers to the same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout rollMain;

  private ComTencentMsdkNoticeRollBinding(@NonNull LinearLayout rootView,
      @NonNull RollTextView marquee, @NonNull ImageView rollImage,
      @NonNull LinearLayout rollMain) {
    this.rootView = rootView;
    this.marquee = marquee;
    this.rollImage = rollImage;
    this.rollMain = rollMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComTencentMsdkNoticeRollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComTencentMsdkNoticeRollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_tencent_msdk_notice_roll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComTencentMsdkNoticeRollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The result is typed as RollTextView. A view with this id of another type fails with a
      // ClassCastException rather than the missing-view exception.
      id = R.id.marquee;
      RollTextView marquee = rootView.findViewById(id);
      if (marquee == null) {
        break missingId;
      }

      id = R.id.rollImage;
      ImageView rollImage = rootView.findViewById(id);
      if (rollImage == null) {
        break missingId;
      }

      LinearLayout rollMain = (LinearLayout) rootView;

      return new ComTencentMsdkNoticeRollBinding((LinearLayout) rootView, marquee, rollImage,
          rollMain);
    }
    // Reached only by a break, with id still holding the first of marquee or rollImage that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
