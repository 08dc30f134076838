/*
 * Wraps the x5_socila_face_rv_default_pic layout, whose whole content is a single root view of
 * type X5SocialMsgFaceDefaultTypeChildRecycleView, so there are no child fields to look up.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51gameapp.ui.view.social.chat_detail.expression.X5SocialMsgFaceDefaultTypeChildRecycleView;
import com.tencent.qqxwandroid.R;

public final class X5SocilaFaceRvDefaultPicBinding implements ViewBinding {
  @NonNull
  private final X5SocialMsgFaceDefaultTypeChildRecycleView rootView;

  private X5SocilaFaceRvDefaultPicBinding(
      @NonNull X5SocialMsgFaceDefaultTypeChildRecycleView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public X5SocialMsgFaceDefaultTypeChildRecycleView getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocilaFaceRvDefaultPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocilaFaceRvDefaultPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives that root view. Attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.x5_socila_face_rv_default_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocilaFaceRvDefaultPicBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException carrying the message rootView despite the
    // annotation. A root of any other type fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new X5SocilaFaceRvDefaultPicBinding((X5SocialMsgFaceDefaultTypeChildRecycleView) rootView);
  }
}
