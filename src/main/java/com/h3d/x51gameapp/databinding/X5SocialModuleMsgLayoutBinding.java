/*
 * Gives typed access to the views of the x5_social_module_msg_layout layout, so callers need no
 * lookups of their own. Either inflate method inflates the layout and passes the root to bind.
 * bind finds each required child by id and throws a NullPointerException that names the first id
 * it cannot find. The private constructor sets every final field once, and only bind calls it, so
 * a binding is never built with a required view absent.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.X5SocialModuleMsgListView;
import com.tencent.qqxwandroid.R;

/**
 * Holds one reference per bound view plus the root; rlRoot and the root are the same object, so
 * either can be used to reach the layout's top view.
 */
public final class X5SocialModuleMsgLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills this and rlRoot from the one view it receives.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final ImageView ivNewsLocation;

  @NonNull
  public final ImageView ivSocialModuleMsgBg;

  @NonNull
  public final LinearLayout llNewMsgLayout;

  @NonNull
  public final RelativeLayout rlReconnectionTitle;

  @NonNull
  public final X5HRelativeLayout rlRoot;

  @NonNull
  public final X5TextView tvNewMsgCnt;

  /**
   * A RelativeLayout found under the id tvNewsLocation; the text view under the separate id
   * tv_newsLocation is held in tvNewsLocation1.
   */
  @NonNull
  public final RelativeLayout tvNewsLocation;

  @NonNull
  public final X5TextView tvNewsLocation1;

  @NonNull
  public final X5TextView tvReconnection;

  @NonNull
  public final X5SocialModuleMsgListView xsmmlvList;

  @NonNull
  public final X5TitleBar xsmmtbTitleBar;

  /**
   * Private, so instances come only from bind, which has already checked every lookup against
   * null.
   */
  private X5SocialModuleMsgLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull ImageView ivNewsLocation, @NonNull ImageView ivSocialModuleMsgBg,
      @NonNull LinearLayout llNewMsgLayout, @NonNull RelativeLayout rlReconnectionTitle,
      @NonNull X5HRelativeLayout rlRoot, @NonNull X5TextView tvNewMsgCnt,
      @NonNull RelativeLayout tvNewsLocation, @NonNull X5TextView tvNewsLocation1,
      @NonNull X5TextView tvReconnection, @NonNull X5SocialModuleMsgListView xsmmlvList,
      @NonNull X5TitleBar xsmmtbTitleBar) {
    this.rootView = rootView;
    this.ivNewsLocation = ivNewsLocation;
    this.ivSocialModuleMsgBg = ivSocialModuleMsgBg;
    this.llNewMsgLayout = llNewMsgLayout;
    this.rlReconnectionTitle = rlReconnectionTitle;
    this.rlRoot = rlRoot;
    this.tvNewMsgCnt = tvNewMsgCnt;
    this.tvNewsLocation = tvNewsLocation;
    this.tvNewsLocation1 = tvNewsLocation1;
    this.tvReconnection = tvReconnection;
    this.xsmmlvList = xsmmlvList;
    this.xsmmtbTitleBar = xsmmtbTitleBar;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static X5SocialModuleMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialModuleMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view; adding happens below only when requested.
    View root = inflater.inflate(R.layout.x5_social_module_msg_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialModuleMsgLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores the id before the lookup, so a break leaves id set to the view that was not
    // found. For example, if ll_new_msg_layout is absent, the first two lookups pass and the
    // message names ll_new_msg_layout. With several views missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.iv_NewsLocation;
      // findChildViewById searches the views below rootView, not rootView itself.
      ImageView ivNewsLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsLocation == null) {
        break missingId;
      }

      id = R.id.iv_social_module_msg_bg;
      ImageView ivSocialModuleMsgBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSocialModuleMsgBg == null) {
        break missingId;
      }

      id = R.id.ll_new_msg_layout;
      LinearLayout llNewMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNewMsgLayout == null) {
        break missingId;
      }

      id = R.id.rl_reconnection_title;
      RelativeLayout rlReconnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlReconnectionTitle == null) {
        break missingId;
      }

      // The root itself serves as rlRoot, so it needs no lookup or null check; a root of another
      // type throws ClassCastException here.
      X5HRelativeLayout rlRoot = (X5HRelativeLayout) rootView;

      id = R.id.tv_new_msg_cnt;
      X5TextView tvNewMsgCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMsgCnt == null) {
        break missingId;
      }

      id = R.id.tvNewsLocation;
      RelativeLayout tvNewsLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsLocation == null) {
        break missingId;
      }

      id = R.id.tv_newsLocation;
      X5TextView tvNewsLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsLocation1 == null) {
        break missingId;
      }

      id = R.id.tv_reconnection;
      X5TextView tvReconnection = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnection == null) {
        break missingId;
      }

      id = R.id.xsmmlv_list;
      X5SocialModuleMsgListView xsmmlvList = ViewBindings.findChildViewById(rootView, id);
      if (xsmmlvList == null) {
        break missingId;
      }

      id = R.id.xsmmtb_title_bar;
      X5TitleBar xsmmtbTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (xsmmtbTitleBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field, so
      // rootView and rlRoot refer to one object.
      return new X5SocialModuleMsgLayoutBinding((X5HRelativeLayout) rootView, ivNewsLocation,
          ivSocialModuleMsgBg, llNewMsgLayout, rlReconnectionTitle, rlRoot, tvNewMsgCnt,
          tvNewsLocation, tvNewsLocation1, tvReconnection, xsmmlvList, xsmmtbTitleBar);
    }
    // Java keeps labels in their own namespace, so this local can share the label's name;
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
