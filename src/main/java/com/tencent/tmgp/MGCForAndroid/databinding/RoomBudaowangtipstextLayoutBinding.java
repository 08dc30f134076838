/*
 * Binds the ImageView of room_budaowangtipstext_layout, which has a RelativeLayout root, to a
 * typed field. inflate builds the tree and bind returns the binding or throws if the image is
 * absent.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class RoomBudaowangtipstextLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivBudaowangTips;

  private RoomBudaowangtipstextLayoutBinding(RelativeLayout rootView,
      ImageView ivBudaowangTips) {
    this.rootView = rootView;
    this.ivBudaowangTips = ivBudaowangTips;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RoomBudaowangtipstextLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only shapes layout params; with attachToParent true the
   * root is added to parent, which then must not be null.
   */
  public static RoomBudaowangtipstextLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_budaowangtipstext_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoomBudaowangtipstextLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_budaowang_tips;
      ImageView ivBudaowangTips = (ImageView) rootView.findViewById(id);
      if (ivBudaowangTips == null) {
        break missingId;
      }

      return new RoomBudaowangtipstextLayoutBinding((RelativeLayout) rootView, ivBudaowangTips);
    }
    // id can only be iv_budaowang_tips here, the one required view, so the message always names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
