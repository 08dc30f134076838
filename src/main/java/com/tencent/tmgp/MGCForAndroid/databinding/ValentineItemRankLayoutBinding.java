/*
 * Binds the valentine_item_rank_layout resource, a row whose root is a LinearLayout, to a holder
 * with typed references to its views. These are a portrait view, a rank background and number, a
 * nickname text and its container, a count text with its container, and a line view. inflate
 * builds the row and passes its root to bind, which resolves ten ids in order and throws a
 * NullPointerException naming the first one missing. Otherwise bind returns a holder whose final
 * fields stay tied to the row it was bound to.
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

import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ValentineItemRankLayoutBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a LinearLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * CommonAnchorPortraitView is a custom view from another package. The cast in bind needs the
   * element with id capv_list_item_head_view to be that class or a subclass of it.
   */
  @NonNull
  public final CommonAnchorPortraitView capvListItemHeadView;

  @NonNull
  public final ImageView ivListItemRankBg;

  @NonNull
  public final LinearLayout llListItemNickContainer;

  @NonNull
  public final LinearLayout lvZhenaituanNum;

  @NonNull
  public final RelativeLayout rlListItemMain;

  @NonNull
  public final RelativeLayout rlListItemRankContainer;

  @NonNull
  public final TextView tvListItemAnchorNick;

  @NonNull
  public final TextView tvListItemRankNumber;

  @NonNull
  public final TextView txtZhenaituanNum;

  @NonNull
  public final View vLine;

  private ValentineItemRankLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAnchorPortraitView capvListItemHeadView, @NonNull ImageView ivListItemRankBg,
      @NonNull LinearLayout llListItemNickContainer, @NonNull LinearLayout lvZhenaituanNum,
      @NonNull RelativeLayout rlListItemMain, @NonNull RelativeLayout rlListItemRankContainer,
      @NonNull TextView tvListItemAnchorNick, @NonNull TextView tvListItemRankNumber,
      @NonNull TextView txtZhenaituanNum, @NonNull View vLine) {
    this.rootView = rootView;
    this.capvListItemHeadView = capvListItemHeadView;
    this.ivListItemRankBg = ivListItemRankBg;
    this.llListItemNickContainer = llListItemNickContainer;
    this.lvZhenaituanNum = lvZhenaituanNum;
    this.rlListItemMain = rlListItemMain;
    this.rlListItemRankContainer = rlListItemRankContainer;
    this.tvListItemAnchorNick = tvListItemAnchorNick;
    this.tvListItemRankNumber = tvListItemRankNumber;
    this.txtZhenaituanNum = txtZhenaituanNum;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValentineItemRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is neither attached nor given layout parameters from a container, so
    // the caller supplies both when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValentineItemRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // To get layout parameters matching a container without adding the row yet, pass that
    // container as parent with attachToParent false.
    View root = inflater.inflate(R.layout.valentine_item_rank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValentineItemRankLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ten lookups, each a findViewById search of the row, run before the holder exists. The first
    // null stops the sequence and the rest are not tried.
    missingId: {
      id = R.id.capv_list_item_head_view;
      CommonAnchorPortraitView capvListItemHeadView = (CommonAnchorPortraitView) rootView.findViewById(id);
      if (capvListItemHeadView == null) {
        break missingId;
      }

      id = R.id.iv_list_item_rank_bg;
      ImageView ivListItemRankBg = (ImageView) rootView.findViewById(id);
      if (ivListItemRankBg == null) {
        break missingId;
      }

      id = R.id.ll_list_item_nick_container;
      LinearLayout llListItemNickContainer = (LinearLayout) rootView.findViewById(id);
      if (llListItemNickContainer == null) {
        break missingId;
      }

      id = R.id.lv_zhenaituan_num;
      LinearLayout lvZhenaituanNum = (LinearLayout) rootView.findViewById(id);
      if (lvZhenaituanNum == null) {
        break missingId;
      }

      id = R.id.rl_list_item_main;
      RelativeLayout rlListItemMain = (RelativeLayout) rootView.findViewById(id);
      if (rlListItemMain == null) {
        break missingId;
      }

      id = R.id.rl_list_item_rank_container;
      RelativeLayout rlListItemRankContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlListItemRankContainer == null) {
        break missingId;
      }

      id = R.id.tv_list_item_anchor_nick;
      TextView tvListItemAnchorNick = (TextView) rootView.findViewById(id);
      if (tvListItemAnchorNick == null) {
        break missingId;
      }

      id = R.id.tv_list_item_rank_number;
      TextView tvListItemRankNumber = (TextView) rootView.findViewById(id);
      if (tvListItemRankNumber == null) {
        break missingId;
      }

      id = R.id.txt_zhenaituan_num;
      TextView txtZhenaituanNum = (TextView) rootView.findViewById(id);
      if (txtZhenaituanNum == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is held as a plain View, so this lookup has no cast and accepts any view type.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root element is
      // of another type.
      return new ValentineItemRankLayoutBinding((LinearLayout) rootView, capvListItemHeadView,
          ivListItemRankBg, llListItemNickContainer, lvZhenaituanNum, rlListItemMain,
          rlListItemRankContainer, tvListItemAnchorNick, tvListItemRankNumber, txtZhenaituanNum,
          vLine);
    }
    // If, for example, only txt_zhenaituan_num is absent, nine lookups succeed and the message
    // ends with :id/txt_zhenaituan_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
