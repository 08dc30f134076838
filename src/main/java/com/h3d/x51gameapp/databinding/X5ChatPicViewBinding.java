/*
 * Binds the x5_chat_pic_view layout, which holds a pager and an image. inflate builds the view
 * tree and hands its root to bind, which looks up both children by id and keeps them, together
 * with the root, in one object. Callers either inflate a fresh tree or call bind on a tree
 * inflated elsewhere. Both paths end in the same lookups and throw the same exception when a
 * required child is absent.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.tencent.qqxwandroid.R;

public final class X5ChatPicViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final X5HViewPager imgViewpager;

  @NonNull
  public final ImageView ivBaocun;

  private X5ChatPicViewBinding(@NonNull RelativeLayout rootView,
      @NonNull X5HViewPager imgViewpager, @NonNull ImageView ivBaocun) {
    this.rootView = rootView;
    this.imgViewpager = imgViewpager;
    this.ivBaocun = ivBaocun;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5ChatPicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5ChatPicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout params, while
    // attaching the view is left to the step below.
    View root = inflater.inflate(R.layout.x5_chat_pic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5ChatPicViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break out of this block leaves id naming the
    // first child that was not found.
    missingId: {
      id = R.id.img_viewpager;
      X5HViewPager imgViewpager = ViewBindings.findChildViewById(rootView, id);
      if (imgViewpager == null) {
        break missingId;
      }

      id = R.id.iv_baocun;
      ImageView ivBaocun = ViewBindings.findChildViewById(rootView, id);
      if (ivBaocun == null) {
        break missingId;
      }

      return new X5ChatPicViewBinding((RelativeLayout) rootView, imgViewpager, ivBaocun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If iv_baocun is absent, id was last set to R.id.iv_baocun, so the message carries that
    // resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
