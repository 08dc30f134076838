/*
 * Wraps a layout whose root is a LinearLayout and gives typed references to its five image views,
 * its row layouts, a title text view and six plain spacer views. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already-inflated root to bind. Both paths
 * end in bind, which finds each child by ID and calls the private constructor only after every
 * lookup has succeeded. The returned object holds nothing but final view references.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Instances exist only through bind, so every public field is non-null once an object is returned.
 */
public final class ViewShareChannelBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as llSharechannelMain.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final LinearLayout llSharechannelContentFirstLine;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot return the
   * same LinearLayout.
   */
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
  public final TextView tvSharechannelTitle;

  @NonNull
  public final View viewBlock1;

  @NonNull
  public final View viewBlock2;

  @NonNull
  public final View viewBlock3;

  @NonNull
  public final View viewBlock4;

  @NonNull
  public final View viewBlockLeft;

  @NonNull
  public final View viewBlockRight;

  /**
   * Only stores the references it is given; bind has already checked each one for null before
   * calling it.
   */
  private ViewShareChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSharechannelQqShare, @NonNull ImageView ivSharechannelQqspaceShare,
      @NonNull ImageView ivSharechannelSinamicroblogShare, @NonNull ImageView ivSharechannelWxShare,
      @NonNull ImageView ivSharechannelWxmomentShare,
      @NonNull LinearLayout llSharechannelContentFirstLine,
      @NonNull LinearLayout llSharechannelMain, @NonNull LinearLayout llSharechannelQqShare,
      @NonNull LinearLayout llSharechannelQqspaceShare,
      @NonNull LinearLayout llSharechannelSinamicroblogShare,
      @NonNull LinearLayout llSharechannelWxShare,
      @NonNull LinearLayout llSharechannelWxmomentShare, @NonNull TextView tvSharechannelTitle,
      @NonNull View viewBlock1, @NonNull View viewBlock2, @NonNull View viewBlock3,
      @NonNull View viewBlock4, @NonNull View viewBlockLeft, @NonNull View viewBlockRight) {
    this.rootView = rootView;
    this.ivSharechannelQqShare = ivSharechannelQqShare;
    this.ivSharechannelQqspaceShare = ivSharechannelQqspaceShare;
    this.ivSharechannelSinamicroblogShare = ivSharechannelSinamicroblogShare;
    this.ivSharechannelWxShare = ivSharechannelWxShare;
    this.ivSharechannelWxmomentShare = ivSharechannelWxmomentShare;
    this.llSharechannelContentFirstLine = llSharechannelContentFirstLine;
    this.llSharechannelMain = llSharechannelMain;
    this.llSharechannelQqShare = llSharechannelQqShare;
    this.llSharechannelQqspaceShare = llSharechannelQqspaceShare;
    this.llSharechannelSinamicroblogShare = llSharechannelSinamicroblogShare;
    this.llSharechannelWxShare = llSharechannelWxShare;
    this.llSharechannelWxmomentShare = llSharechannelWxmomentShare;
    this.tvSharechannelTitle = tvSharechannelTitle;
    this.viewBlock1 = viewBlock1;
    this.viewBlock2 = viewBlock2;
    this.viewBlock3 = viewBlock3;
    this.viewBlock4 = viewBlock4;
    this.viewBlockLeft = viewBlockLeft;
    this.viewBlockRight = viewBlockRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout parameters from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static ViewShareChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ViewShareChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent is used only to build layout parameters.
    // Attaching is done separately below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.view_share_channel, parent, false);
    // With attachToParent true, the root is added as the last child of parent before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareChannelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Lookups run in field order, and the first absent view stops the search, so later views are
    // never looked up. For example, if only tv_sharechannel_title is missing, the image views and
    // row layouts are found, id is left at the title's ID, and the exception names that ID.
    missingId: {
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

      id = R.id.ll_sharechannel_content_first_line;
      LinearLayout llSharechannelContentFirstLine = rootView.findViewById(id);
      if (llSharechannelContentFirstLine == null) {
        break missingId;
      }

      // No lookup or null check here: the cast throws ClassCastException if the view passed to
      // bind is not a LinearLayout.
      LinearLayout llSharechannelMain = (LinearLayout) rootView;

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

      id = R.id.tv_sharechannel_title;
      TextView tvSharechannelTitle = rootView.findViewById(id);
      if (tvSharechannelTitle == null) {
        break missingId;
      }

      id = R.id.view_block_1;
      View viewBlock1 = rootView.findViewById(id);
      if (viewBlock1 == null) {
        break missingId;
      }

      id = R.id.view_block_2;
      View viewBlock2 = rootView.findViewById(id);
      if (viewBlock2 == null) {
        break missingId;
      }

      id = R.id.view_block_3;
      View viewBlock3 = rootView.findViewById(id);
      if (viewBlock3 == null) {
        break missingId;
      }

      id = R.id.view_block_4;
      View viewBlock4 = rootView.findViewById(id);
      if (viewBlock4 == null) {
        break missingId;
      }

      id = R.id.view_block_left;
      View viewBlockLeft = rootView.findViewById(id);
      if (viewBlockLeft == null) {
        break missingId;
      }

      id = R.id.view_block_right;
      View viewBlockRight = rootView.findViewById(id);
      if (viewBlockRight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new ViewShareChannelBinding((LinearLayout) rootView, ivSharechannelQqShare,
          ivSharechannelQqspaceShare, ivSharechannelSinamicroblogShare, ivSharechannelWxShare,
          ivSharechannelWxmomentShare, llSharechannelContentFirstLine, llSharechannelMain,
          llSharechannelQqShare, llSharechannelQqspaceShare, llSharechannelSinamicroblogShare,
          llSharechannelWxShare, llSharechannelWxmomentShare, tvSharechannelTitle, viewBlock1,
          viewBlock2, viewBlock3, viewBlock4, viewBlockLeft, viewBlockRight);
    }
    // getResourceName turns the saved int ID into a readable "package:type/entry" name for the
    // message; it throws instead if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as an exception carrying its resource name, never as a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
