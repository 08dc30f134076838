/*
 * Gives typed access to the views of the room_lottery_gift_pool_button_containor layout, so
 * callers do not repeat lookups. Both inflate overloads end in bind. bind finds each required
 * child by id and throws a NullPointerException naming the first id it cannot find; if every
 * lookup succeeds, it passes all the views to the private constructor. The root RelativeLayout is
 * held twice, as rootView for getRoot and as toLotteryGiftPoolChoujiang, which bind takes from the
 * root instead of from a lookup.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class RoomLotteryGiftPoolButtonContainorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGiftBichuIcon;

  @NonNull
  public final RelativeLayout rlBichuMain;

  /**
   * Same object as rootView: bind fills it by casting the root, not by findViewById, so no
   * missing-id check covers it.
   */
  @NonNull
  public final RelativeLayout toLotteryGiftPoolChoujiang;

  @NonNull
  public final TextView tvBtnMidGiftPoolText;

  @NonNull
  public final TextView tvBtnMidGiftPoolTextBichu;

  @NonNull
  public final TextView tvBtnMidGiftTimeCountDown;

  @NonNull
  public final TextView tvBtnOpenText;

  @NonNull
  public final TextView tvToLotteryFree;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each final field is
   * non-null from the start.
   */
  private RoomLotteryGiftPoolButtonContainorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGiftBichuIcon, @NonNull RelativeLayout rlBichuMain,
      @NonNull RelativeLayout toLotteryGiftPoolChoujiang, @NonNull TextView tvBtnMidGiftPoolText,
      @NonNull TextView tvBtnMidGiftPoolTextBichu, @NonNull TextView tvBtnMidGiftTimeCountDown,
      @NonNull TextView tvBtnOpenText, @NonNull TextView tvToLotteryFree) {
    this.rootView = rootView;
    this.ivGiftBichuIcon = ivGiftBichuIcon;
    this.rlBichuMain = rlBichuMain;
    this.toLotteryGiftPoolChoujiang = toLotteryGiftPoolChoujiang;
    this.tvBtnMidGiftPoolText = tvBtnMidGiftPoolText;
    this.tvBtnMidGiftPoolTextBichu = tvBtnMidGiftPoolTextBichu;
    this.tvBtnMidGiftTimeCountDown = tvBtnMidGiftTimeCountDown;
    this.tvBtnOpenText = tvBtnOpenText;
    this.tvToLotteryFree = tvToLotteryFree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLotteryGiftPoolButtonContainorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLotteryGiftPoolButtonContainorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is passed: the parent only supplies layout params
    // for the root, and attaching is left to addView below, so attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.room_lottery_gift_pool_button_containor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLotteryGiftPoolButtonContainorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, which is reported below.
    int id;
    // Lookups run in field order and the first null breaks out, so when several views are missing
    // only the earliest in this order is named.
    missingId: {
      id = R.id.iv_gift_bichu_icon;
      ImageView ivGiftBichuIcon = rootView.findViewById(id);
      if (ivGiftBichuIcon == null) {
        break missingId;
      }

      id = R.id.rl_bichu_main;
      RelativeLayout rlBichuMain = rootView.findViewById(id);
      if (rlBichuMain == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout; the constructor call below
      // repeats the same cast.
      RelativeLayout toLotteryGiftPoolChoujiang = (RelativeLayout) rootView;

      id = R.id.tv_btn_mid_gift_pool_text;
      TextView tvBtnMidGiftPoolText = rootView.findViewById(id);
      if (tvBtnMidGiftPoolText == null) {
        break missingId;
      }

      id = R.id.tv_btn_mid_gift_pool_text_bichu;
      TextView tvBtnMidGiftPoolTextBichu = rootView.findViewById(id);
      if (tvBtnMidGiftPoolTextBichu == null) {
        break missingId;
      }

      id = R.id.tv_btn_mid_gift_time_count_down;
      TextView tvBtnMidGiftTimeCountDown = rootView.findViewById(id);
      if (tvBtnMidGiftTimeCountDown == null) {
        break missingId;
      }

      id = R.id.tv_btn_open_text;
      TextView tvBtnOpenText = rootView.findViewById(id);
      if (tvBtnOpenText == null) {
        break missingId;
      }

      id = R.id.tv_to_lottery_free;
      TextView tvToLotteryFree = rootView.findViewById(id);
      if (tvToLotteryFree == null) {
        break missingId;
      }

      return new RoomLotteryGiftPoolButtonContainorBinding((RelativeLayout) rootView,
          ivGiftBichuIcon, rlBichuMain, toLotteryGiftPoolChoujiang, tvBtnMidGiftPoolText,
          tvBtnMidGiftPoolTextBichu, tvBtnMidGiftTimeCountDown, tvBtnOpenText, tvToLotteryFree);
    }
    // getResourceName returns the full name, so a missing tv_btn_open_text yields a message ending
    // in "<package>:id/tv_btn_open_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
