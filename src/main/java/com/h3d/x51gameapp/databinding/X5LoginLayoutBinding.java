/*
 * Wraps the x5_login_layout view tree, a RelativeLayout root with eight children: a FrameLayout,
 * two RelativeLayout containers, four ImageView and a LinearLayout. Callers get a binding through
 * inflate, which inflates detached, optionally adds the root to a parent and then binds, or
 * through bind on an existing root. bind checks the children in declaration order and throws
 * NullPointerException naming the first one it cannot find, so it never returns a partly filled
 * binding.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qqxwandroid.R;

public final class X5LoginLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ivBtLoginGuest;

  @NonNull
  public final RelativeLayout ivBtLoginQq;

  @NonNull
  public final RelativeLayout ivBtLoginWeixin;

  @NonNull
  public final ImageView ivLoginBg;

  @NonNull
  public final ImageView ivLoginUploadLogs;

  @NonNull
  public final ImageView ivZsxw;

  @NonNull
  public final LinearLayout llLoginMain;

  @NonNull
  public final ImageView someId;

  /**
   * Only bind calls this constructor, after each argument has been found, so the NonNull
   * annotations on the fields hold.
   */
  private X5LoginLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ivBtLoginGuest, @NonNull RelativeLayout ivBtLoginQq,
      @NonNull RelativeLayout ivBtLoginWeixin, @NonNull ImageView ivLoginBg,
      @NonNull ImageView ivLoginUploadLogs, @NonNull ImageView ivZsxw,
      @NonNull LinearLayout llLoginMain, @NonNull ImageView someId) {
    this.rootView = rootView;
    this.ivBtLoginGuest = ivBtLoginGuest;
    this.ivBtLoginQq = ivBtLoginQq;
    this.ivBtLoginWeixin = ivBtLoginWeixin;
    this.ivLoginBg = ivLoginBg;
    this.ivLoginUploadLogs = ivLoginUploadLogs;
    this.ivZsxw = ivZsxw;
    this.llLoginMain = llLoginMain;
    this.someId = someId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root instead of the parent; attaching is
    // done separately just below when the caller asks for it.
    View root = inflater.inflate(R.layout.x5_login_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5LoginLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_bt_login_guest;
      FrameLayout ivBtLoginGuest = ViewBindings.findChildViewById(rootView, id);
      if (ivBtLoginGuest == null) {
        break missingId;
      }

      id = R.id.iv_bt_login_qq;
      RelativeLayout ivBtLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (ivBtLoginQq == null) {
        break missingId;
      }

      id = R.id.iv_bt_login_weixin;
      RelativeLayout ivBtLoginWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivBtLoginWeixin == null) {
        break missingId;
      }

      id = R.id.iv_login_bg;
      ImageView ivLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBg == null) {
        break missingId;
      }

      id = R.id.iv_login_upload_logs;
      ImageView ivLoginUploadLogs = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginUploadLogs == null) {
        break missingId;
      }

      id = R.id.iv_zsxw;
      ImageView ivZsxw = ViewBindings.findChildViewById(rootView, id);
      if (ivZsxw == null) {
        break missingId;
      }

      id = R.id.ll_login_main;
      LinearLayout llLoginMain = ViewBindings.findChildViewById(rootView, id);
      if (llLoginMain == null) {
        break missingId;
      }

      id = R.id.some_id;
      ImageView someId = ViewBindings.findChildViewById(rootView, id);
      if (someId == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new X5LoginLayoutBinding((RelativeLayout) rootView, ivBtLoginGuest, ivBtLoginQq,
          ivBtLoginWeixin, ivLoginBg, ivLoginUploadLogs, ivZsxw, llLoginMain, someId);
    }
    // If, say, iv_zsxw is missing, the first five lookups pass, id is left at iv_zsxw and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
