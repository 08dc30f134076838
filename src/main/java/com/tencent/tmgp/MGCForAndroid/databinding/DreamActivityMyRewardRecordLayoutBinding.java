/*
 * Inflates or wraps the reward record screen's view tree and keeps typed references to its nine
 * views, so callers do not repeat findViewById lookups. An instance can be created only through
 * the static methods: both inflate overloads inflate dream_activity_my_reward_record_layout and
 * then call bind. bind resolves each required id under the given root and throws on the first one
 * it cannot find. Every field is final and set once in the private constructor, so a binding stays
 * tied to the tree it was built from.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class DreamActivityMyRewardRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMrrTitle;

  @NonNull
  public final FrameLayout flMrrTitleBack;

  @NonNull
  public final ImageView ivMrrListBg;

  @NonNull
  public final ImageView ivMrrTitleBack;

  @NonNull
  public final ListView lvMrrList;

  @NonNull
  public final RelativeLayout rlMrrListMain;

  /**
   * rlMrrRoot is the root view itself rather than a child found by id, so rlMrrRoot == getRoot()
   * always holds.
   */
  @NonNull
  public final RelativeLayout rlMrrRoot;

  @NonNull
  public final TextView tvMrrNullDataText;

  @NonNull
  public final TextView tvMrrTitleText;

  private DreamActivityMyRewardRecordLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flMrrTitle, @NonNull FrameLayout flMrrTitleBack,
      @NonNull ImageView ivMrrListBg, @NonNull ImageView ivMrrTitleBack, @NonNull ListView lvMrrList,
      @NonNull RelativeLayout rlMrrListMain, @NonNull RelativeLayout rlMrrRoot,
      @NonNull TextView tvMrrNullDataText, @NonNull TextView tvMrrTitleText) {
    this.rootView = rootView;
    this.flMrrTitle = flMrrTitle;
    this.flMrrTitleBack = flMrrTitleBack;
    this.ivMrrListBg = ivMrrListBg;
    this.ivMrrTitleBack = ivMrrTitleBack;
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
  public static DreamActivityMyRewardRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root element's layout_ attributes, and the
    // returned tree is attached to nothing; the caller must place getRoot() in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DreamActivityMyRewardRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and inflate returns
    // the layout's own root. Passing true here would return the parent instead, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dream_activity_my_reward_record_layout, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DreamActivityMyRewardRecordLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      // Each id is set before its lookup, so a break leaves the failing id in place. The lookup
      // order decides which view is reported: if both title frames are absent, the message names
      // fl_mrr_title.
      id = R.id.fl_mrr_title;
      FrameLayout flMrrTitle = rootView.findViewById(id);
      if (flMrrTitle == null) {
        break missingId;
      }

      id = R.id.fl_mrr_title_back;
      FrameLayout flMrrTitleBack = rootView.findViewById(id);
      if (flMrrTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_mrr_list_bg;
      ImageView ivMrrListBg = rootView.findViewById(id);
      if (ivMrrListBg == null) {
        break missingId;
      }

      id = R.id.iv_mrr_title_back;
      ImageView ivMrrTitleBack = rootView.findViewById(id);
      if (ivMrrTitleBack == null) {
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

      // No lookup here, so id keeps its previous value. The cast throws ClassCastException, not
      // the missing-view exception, if the layout's top element is not a RelativeLayout.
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

      return new DreamActivityMyRewardRecordLayoutBinding((RelativeLayout) rootView, flMrrTitle,
          flMrrTitleBack, ivMrrListBg, ivMrrTitleBack, lvMrrList, rlMrrListMain, rlMrrRoot,
          tvMrrNullDataText, tvMrrTitleText);
    }
    // getResourceName returns the full package:type/entry name, for example one ending in
    // id/lv_mrr_list, so the message identifies the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
