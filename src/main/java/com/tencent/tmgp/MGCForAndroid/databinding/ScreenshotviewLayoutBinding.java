/*
 * Binds the screenshotview_layout tree to typed fields: a RelativeLayout root, an icon image, a
 * title text, a close control, and for each of five share channels an ImageView and a LinearLayout
 * whose ids share a suffix. Both inflate overloads end in bind, which looks up seventeen views by
 * id in a fixed order and takes the remaining field, rlMain, from the root by cast. Any id that
 * findViewById cannot resolve aborts construction, so a returned binding never holds a null field.
 * The fields are read once at bind time and are not refreshed if the tree is later changed.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class ScreenshotviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgScreenicon;

  /**
   * The channel views come in pairs, iv_sharechannel_*_share and ll_sharechannel_*_share. bind
   * looks each one up separately, so nothing here ties an image to its row beyond the matching
   * names.
   */
  @NonNull
  public final ImageView ivSharechannelQqShare;

  @NonNull
  public final ImageView ivSharechannelQqspaceShare;

  @NonNull
  public final ImageView ivSharechannelSinamicroblogShare;

  @NonNull
  public final ImageView ivSharechannelWxShare;

  @NonNull
  public final ImageView ivSharechannelWxmomentShare;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llSharechannelContentFirstLine;

  @NonNull
  public final LinearLayout llSharechannelMain;

  @NonNull
  public final LinearLayout llSharechannelQqShare;

  @NonNull
  public final LinearLayout llSharechannelQqspaceShare;

  @NonNull
  public final LinearLayout llSharechannelSinamicroblogShare;

  @NonNull
  public final LinearLayout llSharechannelWxShare;

  @NonNull
  public final LinearLayout llSharechannelWxmomentShare;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlScreenpanel;

  @NonNull
  public final TextView tvSharechannelTitle;

  /**
   * Typed as plain View, so v_close is accepted whatever widget class the layout gives it; only
   * its absence causes failure.
   */
  @NonNull
  public final View vClose;

  /**
   * Private, so a binding is only made by bind after every lookup has succeeded. The argument
   * order must match the call at the end of bind: several arguments share a type, so a swap would
   * still compile.
   */
  private ScreenshotviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgScreenicon, @NonNull ImageView ivSharechannelQqShare,
      @NonNull ImageView ivSharechannelQqspaceShare,
      @NonNull ImageView ivSharechannelSinamicroblogShare, @NonNull ImageView ivSharechannelWxShare,
      @NonNull ImageView ivSharechannelWxmomentShare, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llSharechannelContentFirstLine,
      @NonNull LinearLayout llSharechannelMain, @NonNull LinearLayout llSharechannelQqShare,
      @NonNull LinearLayout llSharechannelQqspaceShare,
      @NonNull LinearLayout llSharechannelSinamicroblogShare,
      @NonNull LinearLayout llSharechannelWxShare, @NonNull LinearLayout llSharechannelWxmomentShare,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlScreenpanel,
      @NonNull TextView tvSharechannelTitle, @NonNull View vClose) {
    this.rootView = rootView;
    this.imgScreenicon = imgScreenicon;
    this.ivSharechannelQqShare = ivSharechannelQqShare;
    this.ivSharechannelQqspaceShare = ivSharechannelQqspaceShare;
    this.ivSharechannelSinamicroblogShare = ivSharechannelSinamicroblogShare;
    this.ivSharechannelWxShare = ivSharechannelWxShare;
    this.ivSharechannelWxmomentShare = ivSharechannelWxmomentShare;
    this.llClose = llClose;
    this.llSharechannelContentFirstLine = llSharechannelContentFirstLine;
    this.llSharechannelMain = llSharechannelMain;
    this.llSharechannelQqShare = llSharechannelQqShare;
    this.llSharechannelQqspaceShare = llSharechannelQqspaceShare;
    this.llSharechannelSinamicroblogShare = llSharechannelSinamicroblogShare;
    this.llSharechannelWxShare = llSharechannelWxShare;
    this.llSharechannelWxmomentShare = llSharechannelWxmomentShare;
    this.rlMain = rlMain;
    this.rlScreenpanel = rlScreenpanel;
    this.tvSharechannelTitle = tvSharechannelTitle;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that rlMain holds, typed as RelativeLayout rather than the
    // View the interface declares.
    return rootView;
  }

  @NonNull
  public static ScreenshotviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenshotviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the parent only supplies layout parameters
    // here. The view is added in the next step, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.screenshotview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenshotviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id in id, so a break leaves id naming the missing view.
      // Lookups run in the order written, so only the first absent view is reported even if
      // several are absent.
      id = R.id.img_screenicon;
      ImageView imgScreenicon = rootView.findViewById(id);
      if (imgScreenicon == null) {
        break missingId;
      }

      id = R.id.iv_sharechannel_qq_share;
      ImageView ivSharechannelQqShare = rootView.findViewById(id);
      if (ivSharechannelQqShare == null) {
        break missingId;
      }

      id = R.id.iv_sharechannel_qqspace_share;
      ImageView ivSharechannelQqspaceShare = rootView.findViewById(id);
      if (ivSharechannelQqspaceShare == null) {
        break missingId;
      }

      id = R.id.iv_sharechannel_sinamicroblog_share;
      ImageView ivSharechannelSinamicroblogShare = rootView.findViewById(id);
      if (ivSharechannelSinamicroblogShare == null) {
        break missingId;
      }

      id = R.id.iv_sharechannel_wx_share;
      ImageView ivSharechannelWxShare = rootView.findViewById(id);
      if (ivSharechannelWxShare == null) {
        break missingId;
      }

      id = R.id.iv_sharechannel_wxmoment_share;
      ImageView ivSharechannelWxmomentShare = rootView.findViewById(id);
      if (ivSharechannelWxmomentShare == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_sharechannel_content_first_line;
      LinearLayout llSharechannelContentFirstLine = rootView.findViewById(id);
      if (llSharechannelContentFirstLine == null) {
        break missingId;
      }

      id = R.id.ll_sharechannel_main;
      LinearLayout llSharechannelMain = rootView.findViewById(id);
      if (llSharechannelMain == null) {
        break missingId;
      }

      id = R.id.ll_sharechannel_qq_share;
      LinearLayout llSharechannelQqShare = rootView.findViewById(id);
      if (llSharechannelQqShare == null) {
        break missingId;
      }

      id = R.id.ll_sharechannel_qqspace_share;
      LinearLayout llSharechannelQqspaceShare = rootView.findViewById(id);
      if (llSharechannelQqspaceShare == null) {
        break missingId;
      }

      id = R.id.ll_sharechannel_sinamicroblog_share;
      LinearLayout llSharechannelSinamicroblogShare = rootView.findViewById(id);
      if (llSharechannelSinamicroblogShare == null) {
        break missingId;
      }

      id = R.id.ll_sharechannel_wx_share;
      LinearLayout llSharechannelWxShare = rootView.findViewById(id);
      if (llSharechannelWxShare == null) {
        break missingId;
      }

      id = R.id.ll_sharechannel_wxmoment_share;
      LinearLayout llSharechannelWxmomentShare = rootView.findViewById(id);
      if (llSharechannelWxmomentShare == null) {
        break missingId;
      }

      // rlMain needs no lookup because it is the root. The cast throws ClassCastException if the
      // root is not a RelativeLayout, and because it comes after the fourteen lookups above, a
      // missing view among those is reported first.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_screenpanel;
      RelativeLayout rlScreenpanel = rootView.findViewById(id);
      if (rlScreenpanel == null) {
        break missingId;
      }

      id = R.id.tv_sharechannel_title;
      TextView tvSharechannelTitle = rootView.findViewById(id);
      if (tvSharechannelTitle == null) {
        break missingId;
      }

      id = R.id.v_close;
      View vClose = rootView.findViewById(id);
      if (vClose == null) {
        break missingId;
      }

      return new ScreenshotviewLayoutBinding((RelativeLayout) rootView, imgScreenicon,
          ivSharechannelQqShare, ivSharechannelQqspaceShare, ivSharechannelSinamicroblogShare,
          ivSharechannelWxShare, ivSharechannelWxmomentShare, llClose,
          llSharechannelContentFirstLine, llSharechannelMain, llSharechannelQqShare,
          llSharechannelQqspaceShare, llSharechannelSinamicroblogShare, llSharechannelWxShare,
          llSharechannelWxmomentShare, rlMain, rlScreenpanel, tvSharechannelTitle, vClose);
    }
    // Reached only through a break, with id holding the absent view's id. getResourceName turns it
    // into the package:type/entry form; for example, a missing tv_sharechannel_title gives a
    // message ending in id/tv_sharechannel_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
