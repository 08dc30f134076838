/*
 * Binds the image-share screen: a RelativeLayout root holding a close button, a rounded screenshot
 * image, two RecyclerViews, a bottom LinearLayout, a title bar, a ScrollView and a title text. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves every child by ID
 * in a fixed order and stops at the first one absent, throwing with that ID's resource name. When
 * all are present, bind returns one binding whose fields hold those views. Callers reach each
 * child through the fields instead of searching the tree again.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51gameapp.ui.view.home.widget.X5HomeRoundImageView;
import com.tencent.qqxwandroid.R;

public final class X5ImageShareCommonFragementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final X5HomeRoundImageView ivPrintScreen;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTwo;

  @NonNull
  public final RelativeLayout rlShareParent;

  @NonNull
  public final X5TitleBar rlTitlebarMain;

  @NonNull
  public final ScrollView svView;

  @NonNull
  public final X5TextView tvShareTitle;

  private X5ImageShareCommonFragementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull X5HomeRoundImageView ivPrintScreen,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewTwo, @NonNull RelativeLayout rlShareParent,
      @NonNull X5TitleBar rlTitlebarMain, @NonNull ScrollView svView,
      @NonNull X5TextView tvShareTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPrintScreen = ivPrintScreen;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.recyclerViewTwo = recyclerViewTwo;
    this.rlShareParent = rlShareParent;
    this.rlTitlebarMain = rlTitlebarMain;
    this.svView = svView;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5ImageShareCommonFragementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5ImageShareCommonFragementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, which always gets false. A true
    // flag with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.x5_image_share_common_fragement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5ImageShareCommonFragementBinding bind(@NonNull View rootView) {
    // Keeps the ID of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // Lookups run in this order and break at the first miss. When several views are absent, only
      // the earliest in this sequence is reported.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_print_screen;
      // The view's type is taken from the variable it is assigned to. A view with this ID but of a
      // different class fails with ClassCastException rather than the missing-view error.
      X5HomeRoundImageView ivPrintScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintScreen == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_two;
      RecyclerView recyclerViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTwo == null) {
        break missingId;
      }

      // rlShareParent is not looked up: it is the root itself, so it can never be the reported
      // missing ID, and the constructor receives the same object as both rootView and
      // rlShareParent. The cast also makes a root of any other type fail here with
      // ClassCastException, before the title bar, scroll view and title text are checked.
      RelativeLayout rlShareParent = (RelativeLayout) rootView;

      id = R.id.rl_titlebar_main;
      X5TitleBar rlTitlebarMain = ViewBindings.findChildViewById(rootView, id);
      if (rlTitlebarMain == null) {
        break missingId;
      }

      id = R.id.sv_view;
      ScrollView svView = ViewBindings.findChildViewById(rootView, id);
      if (svView == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      X5TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      return new X5ImageShareCommonFragementBinding((RelativeLayout) rootView, ivClose,
          ivPrintScreen, llBottom, recyclerView, recyclerViewTwo, rlShareParent, rlTitlebarMain,
          svView, tvShareTitle);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, so the
    // message is readable. It throws Resources.NotFoundException if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
