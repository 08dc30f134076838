/*
 * Wraps the inflated x5_social_face_rv_big_pic layout, whose root is itself a
 * X5SocialMsgFaceBigPicTypeChildView. Both inflate overloads build the view and pass it to bind,
 * which only casts the root because no child views are exposed.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51gameapp.ui.view.social.chat_detail.expression.X5SocialMsgFaceBigPicTypeChildView;
import com.tencent.qqxwandroid.R;

public final class X5SocialFaceRvBigPicBinding implements ViewBinding {
  @NonNull
  private final X5SocialMsgFaceBigPicTypeChildView rootView;

  private X5SocialFaceRvBigPicBinding(@NonNull X5SocialMsgFaceBigPicTypeChildView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public X5SocialMsgFaceBigPicTypeChildView getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialFaceRvBigPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialFaceRvBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply, while false keeps the returned view as the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.x5_social_face_rv_big_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialFaceRvBigPicBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    return new X5SocialFaceRvBigPicBinding((X5SocialMsgFaceBigPicTypeChildView) rootView);
  }
}
