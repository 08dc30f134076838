/*
 * Gives typed access to seven views of the scan login layout, whose root is a ConstraintLayout.
 * inflate builds the tree from the layout named in the fully qualified R class and hands it to
 * bind, which checks the children in field order and throws on the first absent one. The ids are
 * read from two R classes: bottom_line from the imported one, and the layout and every other id
 * from the fully qualified one.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.luck.picture.lib.R;

public final class X5WechatScanLoginViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, like weChatScanStatusBar, so callers need a cast for anything beyond View
   * methods.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView weChatScanBg;

  @NonNull
  public final X5TextView weChatScanDescription;

  @NonNull
  public final LinearLayout weChatScanLl;

  @NonNull
  public final ImageView weChatScanQRCode;

  @NonNull
  public final View weChatScanStatusBar;

  @NonNull
  public final X5TextView weChatScanTitle;

  private X5WechatScanLoginViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView weChatScanBg,
      @NonNull X5TextView weChatScanDescription, @NonNull LinearLayout weChatScanLl,
      @NonNull ImageView weChatScanQRCode, @NonNull View weChatScanStatusBar,
      @NonNull X5TextView weChatScanTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.weChatScanBg = weChatScanBg;
    this.weChatScanDescription = weChatScanDescription;
    this.weChatScanLl = weChatScanLl;
    this.weChatScanQRCode = weChatScanQRCode;
    this.weChatScanStatusBar = weChatScanStatusBar;
    this.weChatScanTitle = weChatScanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5WechatScanLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5WechatScanLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; parent only supplies layout params
    // for the root, so the returned binding's root is the inflated layout, not the parent.
    View root = inflater.inflate(com.tencent.qqxwandroid.R.layout.x5_wechat_scan_login_view,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5WechatScanLoginViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This id comes from the imported R class, unlike the rest; bind succeeds only if the
      // inflated tree holds a view with exactly this id value.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = com.tencent.qqxwandroid.R.id.weChatScanBg;
      ImageView weChatScanBg = ViewBindings.findChildViewById(rootView, id);
      if (weChatScanBg == null) {
        break missingId;
      }

      id = com.tencent.qqxwandroid.R.id.weChatScanDescription;
      X5TextView weChatScanDescription = ViewBindings.findChildViewById(rootView, id);
      if (weChatScanDescription == null) {
        break missingId;
      }

      id = com.tencent.qqxwandroid.R.id.weChatScanLl;
      LinearLayout weChatScanLl = ViewBindings.findChildViewById(rootView, id);
      if (weChatScanLl == null) {
        break missingId;
      }

      id = com.tencent.qqxwandroid.R.id.weChatScanQRCode;
      ImageView weChatScanQRCode = ViewBindings.findChildViewById(rootView, id);
      if (weChatScanQRCode == null) {
        break missingId;
      }

      id = com.tencent.qqxwandroid.R.id.weChatScanStatusBar;
      View weChatScanStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (weChatScanStatusBar == null) {
        break missingId;
      }

      id = com.tencent.qqxwandroid.R.id.weChatScanTitle;
      X5TextView weChatScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (weChatScanTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new X5WechatScanLoginViewBinding((ConstraintLayout) rootView, bottomLine, weChatScanBg,
          weChatScanDescription, weChatScanLl, weChatScanQRCode, weChatScanStatusBar,
          weChatScanTitle);
    }
    // id still holds the value of the failed lookup. For example, it is the weChatScanQRCode id
    // when the first four views were found and the QR image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
