/*
 * Wraps the views of the dream_draw_record_layout resource in typed final fields so callers skip
 * repeated lookups. The inflate overloads load the layout unattached, optionally add it to a
 * parent, and pass the root to bind. bind finds eight children by ID in order and throws a
 * NullPointerException naming the first absent one. rlMrrRoot is not looked up at all: it is the
 * root view itself, so it and getRoot return the same RelativeLayout.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

import com.h3d.x51app.framework.ui.base_view.X5ImageView;

/**
 * Instances exist only through bind, and every field is final, so the bound views stay fixed for
 * the binding's lifetime.
 */
public final class DreamDrawRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMrrTitle;

  @NonNull
  public final ImageView ivMrrListBg;

  @NonNull
  public final X5ImageView ivRecordClose;

  @NonNull
  public final LinearLayout llRecordClose;

  @NonNull
  public final ListView lvMrrList;

  @NonNull
  public final RelativeLayout rlMrrListMain;

  @NonNull
  public final RelativeLayout rlMrrRoot;

  @NonNull
  public final TextView tvMrrNullDataText;

  @NonNull
  public final TextView tvMrrTitleText;

  private DreamDrawRecordLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flMrrTitle, @NonNull ImageView ivMrrListBg,
      @NonNull X5ImageView ivRecordClose, @NonNull LinearLayout llRecordClose,
      @NonNull ListView lvMrrList, @NonNull RelativeLayout rlMrrListMain,
      @NonNull RelativeLayout rlMrrRoot, @NonNull TextView tvMrrNullDataText,
      @NonNull TextView tvMrrTitleText) {
    this.rootView = rootView;
    this.flMrrTitle = flMrrTitle;
    this.ivMrrListBg = ivMrrListBg;
    this.ivRecordClose = ivRecordClose;
    this.llRecordClose = llRecordClose;
    this.lvMrrList = lvMrrList;
    this.rlMrrListMain = rlMrrListMain;
    this.rlMrrRoot = rlMrrRoot;
    this.tvMrrNullDataText = tvMrrNullDataText;
    this.tvMrrTitleText = tvMrrTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DreamDrawRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DreamDrawRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns the layout's own root. When attachToParent
    // is true, the root is added by hand after parent has supplied its layout params.
    View root = inflater.inflate(R.layout.dream_draw_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DreamDrawRecordLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    // Lookups run in a fixed order. If both fl_mrr_title and tv_mrr_title_text are absent, only
    // fl_mrr_title is reported, because the first break skips the rest.
    missingId: {
      id = R.id.fl_mrr_title;
      FrameLayout flMrrTitle = rootView.findViewById(id);
      if (flMrrTitle == null) {
        break missingId;
      }

      id = R.id.iv_mrr_list_bg;
      ImageView ivMrrListBg = rootView.findViewById(id);
      if (ivMrrListBg == null) {
        break missingId;
      }

      id = R.id.iv_record_close;
      X5ImageView ivRecordClose = rootView.findViewById(id);
      if (ivRecordClose == null) {
        break missingId;
      }

      id = R.id.ll_record_close;
      LinearLayout llRecordClose = rootView.findViewById(id);
      if (llRecordClose == null) {
        break missingId;
      }

      id = R.id.lv_mrr_list;
      ListView lvMrrList = rootView.findViewById(id);
      if (lvMrrList == null) {
        break missingId;
      }

      id = R.id.rl_mrr_list_main;
      RelativeLayout rlMrrListMain = rootView.findViewById(id);
      if (rlMrrListMain == null) {
        break missingId;
      }

      // The root is cast directly instead of being searched for by ID, so this field needs no null
      // check and cannot trigger the missing-view error.
      RelativeLayout rlMrrRoot = (RelativeLayout) rootView;

      id = R.id.tv_mrr_null_data_text;
      TextView tvMrrNullDataText = rootView.findViewById(id);
      if (tvMrrNullDataText == null) {
        break missingId;
      }

      id = R.id.tv_mrr_title_text;
      TextView tvMrrTitleText = rootView.findViewById(id);
      if (tvMrrTitleText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlMrrRoot, so both fields refer to
      // one object.
      return new DreamDrawRecordLayoutBinding((RelativeLayout) rootView, flMrrTitle, ivMrrListBg,
          ivRecordClose, llRecordClose, lvMrrList, rlMrrListMain, rlMrrRoot, tvMrrNullDataText,
          tvMrrTitleText);
    }
    // id still holds the ID whose lookup returned null, since no assignment follows a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
