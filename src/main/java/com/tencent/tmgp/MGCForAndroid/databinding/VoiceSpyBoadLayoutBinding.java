/*
 * Binds the voice_spy_boad_layout resource, collecting typed references to its icon, four
 * LinearLayouts and three TextViews under a RelativeLayout root. Both inflate overloads funnel
 * into bind, which looks up each child by id and throws a NullPointerException naming the first
 * one absent. The field rlSpyMainPromptBoad is not looked up; it is the root view itself, so it
 * and getRoot return the same object.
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

import com.tencent.tmgp.MGCForAndroid.R;

public final class VoiceSpyBoadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llTypePingju;

  @NonNull
  public final LinearLayout llTypeTips;

  @NonNull
  public final LinearLayout llTypeWodi;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RelativeLayout rlSpyMainPromptBoad;

  @NonNull
  public final TextView tvBoardTip;

  @NonNull
  public final TextView tvBoardTipSrc;

  @NonNull
  public final TextView tvSeatNum;

  /**
   * When called from bind, rootView and rlSpyMainPromptBoad are the same instance, so changes made
   * through one field are visible through the other.
   */
  private VoiceSpyBoadLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgIcon,
      @NonNull LinearLayout llTypePingju, @NonNull LinearLayout llTypeTips,
      @NonNull LinearLayout llTypeWodi, @NonNull LinearLayout llView,
      @NonNull RelativeLayout rlSpyMainPromptBoad, @NonNull TextView tvBoardTip,
      @NonNull TextView tvBoardTipSrc, @NonNull TextView tvSeatNum) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.llTypePingju = llTypePingju;
    this.llTypeTips = llTypeTips;
    this.llTypeWodi = llTypeWodi;
    this.llView = llView;
    this.rlSpyMainPromptBoad = rlSpyMainPromptBoad;
    this.tvBoardTip = tvBoardTip;
    this.tvBoardTipSrc = tvBoardTipSrc;
    this.tvSeatNum = tvSeatNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSpyBoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSpyBoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater derive the root's LayoutParams from
    // that parent; the addView below attaches only on request and then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.voice_spy_boad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSpyBoadLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id naming that view and skips the constructor; lookups run in
    // alphabetical id order, so only the first missing view is reported.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ll_type_pingju;
      LinearLayout llTypePingju = rootView.findViewById(id);
      if (llTypePingju == null) {
        break missingId;
      }

      id = R.id.ll_type_tips;
      LinearLayout llTypeTips = rootView.findViewById(id);
      if (llTypeTips == null) {
        break missingId;
      }

      id = R.id.ll_type_wodi;
      LinearLayout llTypeWodi = rootView.findViewById(id);
      if (llTypeWodi == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      // No lookup and no id update: the root doubles as this field, so it cannot fail as missing,
      // and a root of another type throws ClassCastException here instead.
      RelativeLayout rlSpyMainPromptBoad = (RelativeLayout) rootView;

      id = R.id.tv_board_tip;
      TextView tvBoardTip = rootView.findViewById(id);
      if (tvBoardTip == null) {
        break missingId;
      }

      id = R.id.tv_board_tip_src;
      TextView tvBoardTipSrc = rootView.findViewById(id);
      if (tvBoardTipSrc == null) {
        break missingId;
      }

      id = R.id.tv_seat_num;
      TextView tvSeatNum = rootView.findViewById(id);
      if (tvSeatNum == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, which yields the same object
      // already stored in rlSpyMainPromptBoad.
      return new VoiceSpyBoadLayoutBinding((RelativeLayout) rootView, imgIcon, llTypePingju,
          llTypeTips, llTypeWodi, llView, rlSpyMainPromptBoad, tvBoardTip, tvBoardTipSrc,
          tvSeatNum);
    }
    // Reached only via a break, with id left at the first absent view in lookup order, such as the
    // id of tv_seat_num if only that one was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
