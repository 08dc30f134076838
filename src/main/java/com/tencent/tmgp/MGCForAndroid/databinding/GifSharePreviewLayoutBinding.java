/*
 * Gives typed access to the views of the gif_share_preview_layout layout: an image, five share
 * entries each made of a LinearLayout and an ImageView, close and title controls, a LoadingView
 * and two RelativeLayout panels. inflate builds the tree and hands its root to bind. bind checks
 * eighteen child IDs in a fixed order, using the root itself as rlGifSharePreviewMain, and either
 * builds the binding or throws for the first missing ID.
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

import com.h3d.qqx5.ui.control.LoadingView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class GifSharePreviewLayoutBinding implements ViewBinding {
  /**
   * bind passes this same root object as rlGifSharePreviewMain, so the two fields are one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGifShare;

  /**
   * Each share entry is looked up as an ImageView here and as a matching LinearLayout further
   * down. The ImageView group is checked first in bind.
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

  /**
   * Typed as the custom LoadingView, so the view with this ID must be that class or a subclass.
   * The assignment from findViewById depends on it.
   */
  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final RelativeLayout rlGifSharePreviewMain;

  @NonNull
  public final RelativeLayout rlGifShareScreenpanel;

  @NonNull
  public final TextView tvShareToGoodMoment;

  @NonNull
  public final TextView tvSharechannelTitle;

  /**
   * Private, so bind is the only route to an instance. Many neighbouring parameters share a type,
   * so the argument order in bind must match this list exactly, or views would silently land in
   * the wrong fields.
   */
  private GifSharePreviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGifShare, @NonNull ImageView ivSharechannelQqShare,
      @NonNull ImageView ivSharechannelQqspaceShare,
      @NonNull ImageView ivSharechannelSinamicroblogShare,
      @NonNull ImageView ivSharechannelWxShare, @NonNull ImageView ivSharechannelWxmomentShare,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llSharechannelContentFirstLine,
      @NonNull LinearLayout llSharechannelMain, @NonNull LinearLayout llSharechannelQqShare,
      @NonNull LinearLayout llSharechannelQqspaceShare,
      @NonNull LinearLayout llSharechannelSinamicroblogShare,
      @NonNull LinearLayout llSharechannelWxShare,
      @NonNull LinearLayout llSharechannelWxmomentShare, @NonNull LoadingView lvLoading,
      @NonNull RelativeLayout rlGifSharePreviewMain,
      @NonNull RelativeLayout rlGifShareScreenpanel, @NonNull TextView tvShareToGoodMoment,
      @NonNull TextView tvSharechannelTitle) {
    this.rootView = rootView;
    this.ivGifShare = ivGifShare;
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
    this.lvLoading = lvLoading;
    this.rlGifSharePreviewMain = rlGifSharePreviewMain;
    this.rlGifShareScreenpanel = rlGifShareScreenpanel;
    this.tvShareToGoodMoment = tvShareToGoodMoment;
    this.tvSharechannelTitle = tvSharechannelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifSharePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it without a
   * check.
   */
  @NonNull
  public static GifSharePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the explicit addView below, so the root joins parent at
    // most once.
    View root = inflater.inflate(R.layout.gif_share_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifSharePreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after this block. id then holds the ID that failed, and it
    // is turned into the error message.
    missingId: {
      id = R.id.iv_gif_share;
      ImageView ivGifShare = rootView.findViewById(id);
      if (ivGifShare == null) {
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

      // Fixed order matters for the report. For example, if ll_close were missing, the six
      // ImageView lookups before it would pass and the error would name ll_close, even if later
      // views were also absent.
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

      id = R.id.lv_loading;
      LoadingView lvLoading = rootView.findViewById(id);
      if (lvLoading == null) {
        break missingId;
      }

      // This cast comes after the first fifteen lookups. So a root that is not a RelativeLayout
      // gives the missing-view exception if one of those fifteen is absent, and ClassCastException
      // only if all of them are present.
      RelativeLayout rlGifSharePreviewMain = (RelativeLayout) rootView;

      // The last three lookups run only after the root cast has succeeded.
      id = R.id.rl_gif_share_screenpanel;
      RelativeLayout rlGifShareScreenpanel = rootView.findViewById(id);
      if (rlGifShareScreenpanel == null) {
        break missingId;
      }

      id = R.id.tv_share_to_good_moment;
      TextView tvShareToGoodMoment = rootView.findViewById(id);
      if (tvShareToGoodMoment == null) {
        break missingId;
      }

      id = R.id.tv_sharechannel_title;
      TextView tvSharechannelTitle = rootView.findViewById(id);
      if (tvSharechannelTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, giving the same object as
      // rlGifSharePreviewMain.
      return new GifSharePreviewLayoutBinding((RelativeLayout) rootView, ivGifShare,
          ivSharechannelQqShare, ivSharechannelQqspaceShare, ivSharechannelSinamicroblogShare,
          ivSharechannelWxShare, ivSharechannelWxmomentShare, llClose,
          llSharechannelContentFirstLine, llSharechannelMain, llSharechannelQqShare,
          llSharechannelQqspaceShare, llSharechannelSinamicroblogShare, llSharechannelWxShare,
          llSharechannelWxmomentShare, lvLoading, rlGifSharePreviewMain, rlGifShareScreenpanel,
          tvShareToGoodMoment, tvSharechannelTitle);
    }
    // For example, with tv_share_to_good_moment missing, id still equals
    // R.id.tv_share_to_good_moment, and getResourceName yields its
    // package:id/tv_share_to_good_moment name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
