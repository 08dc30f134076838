/*
 * Wraps the match loading layout so callers get its root and five child views as typed fields.
 * Either inflate overload builds the tree from R.layout.x5_match_loading_layout and passes it to
 * bind. bind looks up each child by id and creates the binding only when all five are found;
 * otherwise it throws, naming the first id it could not find.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

/**
 * 匹配加载界面
 */
public final class X5MatchLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final FrameLayout flHeaderMainLayout;

  @NonNull
  public final FrameLayout flSongbookNameMain;

  @NonNull
  public final ImageView ivMatchLoadingBg;

  @NonNull
  public final ImageView ivPrepareSuccess;

  @NonNull
  public final X5TextView tvSongbookName;

  /**
   * Private, so bind is the only way to build an instance; bind passes only non-null lookups, so
   * every public field is set.
   */
  private X5MatchLoadingLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull FrameLayout flHeaderMainLayout, @NonNull FrameLayout flSongbookNameMain,
      @NonNull ImageView ivMatchLoadingBg, @NonNull ImageView ivPrepareSuccess,
      @NonNull X5TextView tvSongbookName) {
    this.rootView = rootView;
    this.flHeaderMainLayout = flHeaderMainLayout;
    this.flSongbookNameMain = flSongbookNameMain;
    this.ivMatchLoadingBg = ivMatchLoadingBg;
    this.ivPrepareSuccess = ivPrepareSuccess;
    this.tvSongbookName = tvSongbookName;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5MatchLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5MatchLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent. A given parent still supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.x5_match_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5MatchLoadingLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.fl_header_main_layout;
      FrameLayout flHeaderMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (flHeaderMainLayout == null) {
        break missingId;
      }

      id = R.id.fl_songbook_name_main;
      FrameLayout flSongbookNameMain = ViewBindings.findChildViewById(rootView, id);
      if (flSongbookNameMain == null) {
        break missingId;
      }

      id = R.id.iv_match_loading_bg;
      ImageView ivMatchLoadingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchLoadingBg == null) {
        break missingId;
      }

      id = R.id.iv_prepare_success;
      ImageView ivPrepareSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivPrepareSuccess == null) {
        break missingId;
      }

      id = R.id.tv_songbook_name;
      X5TextView tvSongbookName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongbookName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be an X5HRelativeLayout; any other root type
      // throws ClassCastException here, after all children were found.
      return new X5MatchLoadingLayoutBinding((X5HRelativeLayout) rootView, flHeaderMainLayout,
          flSongbookNameMain, ivMatchLoadingBg, ivPrepareSuccess, tvSongbookName);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in
    // id/tv_songbook_name when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
