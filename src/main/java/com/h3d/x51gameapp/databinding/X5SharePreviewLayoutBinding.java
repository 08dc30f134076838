/*
 * Binds the x5_share_preview_layout layout: a LinearLayout root holding a logo image and a title
 * text view. inflate builds the tree and passes it to bind, which looks up both children by id and
 * returns a holder only when both exist.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5SharePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareLogo;

  @NonNull
  public final X5TextView tvTitle;

  private X5SharePreviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShareLogo, @NonNull X5TextView tvTitle) {
    this.rootView = rootView;
    this.ivShareLogo = ivShareLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SharePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SharePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x5_share_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SharePreviewLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required child view that was not found
    int id;
    missingId: {
      // ivShareLogo is checked first; when both children are missing, the exception names
      // iv_share_logo and tv_title is never looked up.
      ImageView ivShareLogo = ViewBindings.findChildViewById(rootView, R.id.iv_share_logo);
      if (ivShareLogo == null) {
        id = R.id.iv_share_logo;
        break missingId;
      }

      X5TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new X5SharePreviewLayoutBinding((LinearLayout) rootView, ivShareLogo, tvTitle);
    }
    // This point is reached only through a break, so id is always assigned here. getResourceName
    // yields a name such as package:id/tv_title, which is appended to the fixed message before the
    // NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
