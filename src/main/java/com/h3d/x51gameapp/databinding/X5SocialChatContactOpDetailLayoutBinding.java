/*
 * Holds typed references to the views of the x5_social_chat_contact_op_detail_layout layout, so
 * callers use fields instead of repeated id lookups. Either inflate overload creates the view tree
 * and hands it to bind, and bind can also be called on a tree inflated elsewhere. bind looks up
 * six required children in a fixed order and builds the object only when all are present. The root
 * must be an X5HRelativeLayout, and getRoot returns that same view. All fields are final and set
 * once by the private constructor.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51gameapp.ui.view.offswitch.X5OnOffView;
import com.tencent.qqxwandroid.R;

public final class X5SocialChatContactOpDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final FrameLayout flHmdLayout;

  @NonNull
  public final View flJbDiv;

  @NonNull
  public final X5OnOffView ivHmdBtn;

  @NonNull
  public final FrameLayout llReportLayout;

  @NonNull
  public final ScrollView playerDetailScrollView;

  @NonNull
  public final X5TitleBar xsmmtbTitleBar;

  private X5SocialChatContactOpDetailLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull FrameLayout flHmdLayout, @NonNull View flJbDiv, @NonNull X5OnOffView ivHmdBtn,
      @NonNull FrameLayout llReportLayout, @NonNull ScrollView playerDetailScrollView,
      @NonNull X5TitleBar xsmmtbTitleBar) {
    this.rootView = rootView;
    this.flHmdLayout = flHmdLayout;
    this.flJbDiv = flJbDiv;
    this.ivHmdBtn = ivHmdBtn;
    this.llReportLayout = llReportLayout;
    this.playerDetailScrollView = playerDetailScrollView;
    this.xsmmtbTitleBar = xsmmtbTitleBar;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialChatContactOpDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialChatContactOpDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent; the parent
    // still supplies layout params, and attaching is done separately by addView.
    View root = inflater.inflate(R.layout.x5_social_chat_contact_op_detail_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialChatContactOpDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.fl_hmd_layout;
      // findChildViewById returns its result as the type of the local, so a view with this id but
      // a different class fails with ClassCastException here rather than taking the missing-view
      // path.
      FrameLayout flHmdLayout = ViewBindings.findChildViewById(rootView, id);
      if (flHmdLayout == null) {
        break missingId;
      }

      id = R.id.fl_jb_div;
      View flJbDiv = ViewBindings.findChildViewById(rootView, id);
      if (flJbDiv == null) {
        break missingId;
      }

      id = R.id.iv_hmd_btn;
      X5OnOffView ivHmdBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivHmdBtn == null) {
        break missingId;
      }

      id = R.id.ll_report_layout;
      FrameLayout llReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (llReportLayout == null) {
        break missingId;
      }

      id = R.id.player_detail_scrollView;
      ScrollView playerDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailScrollView == null) {
        break missingId;
      }

      id = R.id.xsmmtb_title_bar;
      X5TitleBar xsmmtbTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (xsmmtbTitleBar == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root of another type fails
      // with ClassCastException, not with the missing-view message.
      return new X5SocialChatContactOpDetailLayoutBinding((X5HRelativeLayout) rootView,
          flHmdLayout, flJbDiv, ivHmdBtn, llReportLayout, playerDetailScrollView, xsmmtbTitleBar);
    }
    // Example: if iv_hmd_btn is absent, id still holds R.id.iv_hmd_btn from its last assignment,
    // so the message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
