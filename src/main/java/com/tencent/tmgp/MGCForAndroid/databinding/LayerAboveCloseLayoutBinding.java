/*
 * Wraps the layer_above_close_layout view tree, holding three ImageViews and four RelativeLayout
 * containers under a RelativeLayout root as typed fields. The inflate overloads create the tree
 * and pass it to bind. bind finds the seven children by ID in declaration order and constructs the
 * binding only once every lookup succeeds. The private constructor only stores references, so
 * every instance comes from bind and holds non-null views.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class LayerAboveCloseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPicShare;

  @NonNull
  public final ImageView imgLottery;

  @NonNull
  public final ImageView imgLotteryRed;

  /**
   * bind assigns the lookup result to a RelativeLayout, so the view with ID ll_share must be a
   * RelativeLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llShare;

  @NonNull
  public final RelativeLayout rlLotteryClick;

  @NonNull
  public final RelativeLayout rlPicShare;

  @NonNull
  public final RelativeLayout rlShareMain;

  private LayerAboveCloseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnPicShare, @NonNull ImageView imgLottery,
      @NonNull ImageView imgLotteryRed, @NonNull RelativeLayout llShare,
      @NonNull RelativeLayout rlLotteryClick, @NonNull RelativeLayout rlPicShare,
      @NonNull RelativeLayout rlShareMain) {
    this.rootView = rootView;
    this.btnPicShare = btnPicShare;
    this.imgLottery = imgLottery;
    this.imgLotteryRed = imgLotteryRed;
    this.llShare = llShare;
    this.rlLotteryClick = rlLotteryClick;
    this.rlPicShare = rlPicShare;
    this.rlShareMain = rlShareMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerAboveCloseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerAboveCloseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built with attach set to false and added by hand below. This way it is attached
    // at most once, and bind receives the inflated root rather than the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.layer_above_close_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerAboveCloseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Seven checks share one exit. The first null breaks out with id still set to that view's ID,
    // so later views are never looked up and the message names only the first gap. For example, a
    // missing img_lottery reports img_lottery even if rl_share_main is also absent.
    missingId: {
      id = R.id.btn_pic_share;
      ImageView btnPicShare = rootView.findViewById(id);
      if (btnPicShare == null) {
        break missingId;
      }

      id = R.id.img_lottery;
      ImageView imgLottery = rootView.findViewById(id);
      if (imgLottery == null) {
        break missingId;
      }

      id = R.id.img_lottery_red;
      ImageView imgLotteryRed = rootView.findViewById(id);
      if (imgLotteryRed == null) {
        break missingId;
      }

      id = R.id.ll_share;
      RelativeLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rl_lottery_click;
      RelativeLayout rlLotteryClick = rootView.findViewById(id);
      if (rlLotteryClick == null) {
        break missingId;
      }

      id = R.id.rl_pic_share;
      RelativeLayout rlPicShare = rootView.findViewById(id);
      if (rlPicShare == null) {
        break missingId;
      }

      id = R.id.rl_share_main;
      RelativeLayout rlShareMain = rootView.findViewById(id);
      if (rlShareMain == null) {
        break missingId;
      }

      return new LayerAboveCloseLayoutBinding((RelativeLayout) rootView, btnPicShare, imgLottery,
          imgLotteryRed, llShare, rlLotteryClick, rlPicShare, rlShareMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
