/*
 * Gives typed access to the views of the voice_spy_seat_layout resource, whose root is a
 * RelativeLayout. The two inflate overloads create the view tree and pass its root to bind. bind
 * looks up every required child by ID, one after another, and builds an instance whose public
 * final fields hold them. If any lookup fails, bind stops there and throws a NullPointerException
 * naming the missing ID, so a returned binding has every view present.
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

public final class VoiceSpySeatLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout only after all child lookups
   * have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHuangguan;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgIconKuang;

  @NonNull
  public final ImageView imgIdentity;

  @NonNull
  public final ImageView imgMvp;

  @NonNull
  public final ImageView imgOffline;

  @NonNull
  public final ImageView imgSpeakAnim;

  @NonNull
  public final ImageView imgSpeakAnim1;

  @NonNull
  public final ImageView imgToupiao;

  @NonNull
  public final ImageView imgWodiGray;

  @NonNull
  public final ImageView imgWodiGrayOffline;

  @NonNull
  public final ImageView imgXuhao;

  @NonNull
  public final ImageView imgXuhaoLeft;

  @NonNull
  public final ImageView ivSeakerIng;

  @NonNull
  public final ImageView ivToupiaoImg;

  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final LinearLayout lnGongxianzhiUi;

  @NonNull
  public final RelativeLayout rlVoterNum;

  @NonNull
  public final RelativeLayout rlVoterTarget;

  @NonNull
  public final ImageView spyGiftIcon;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtName;

  private VoiceSpySeatLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgHuangguan, @NonNull ImageView imgIcon, @NonNull ImageView imgIconKuang,
      @NonNull ImageView imgIdentity, @NonNull ImageView imgMvp, @NonNull ImageView imgOffline,
      @NonNull ImageView imgSpeakAnim, @NonNull ImageView imgSpeakAnim1,
      @NonNull ImageView imgToupiao, @NonNull ImageView imgWodiGray,
      @NonNull ImageView imgWodiGrayOffline, @NonNull ImageView imgXuhao,
      @NonNull ImageView imgXuhaoLeft, @NonNull ImageView ivSeakerIng,
      @NonNull ImageView ivToupiaoImg, @NonNull LinearLayout llPlayer,
      @NonNull LinearLayout lnGongxianzhiUi, @NonNull RelativeLayout rlVoterNum,
      @NonNull RelativeLayout rlVoterTarget, @NonNull ImageView spyGiftIcon,
      @NonNull TextView txtCount, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgHuangguan = imgHuangguan;
    this.imgIcon = imgIcon;
    this.imgIconKuang = imgIconKuang;
    this.imgIdentity = imgIdentity;
    this.imgMvp = imgMvp;
    this.imgOffline = imgOffline;
    this.imgSpeakAnim = imgSpeakAnim;
    this.imgSpeakAnim1 = imgSpeakAnim1;
    this.imgToupiao = imgToupiao;
    this.imgWodiGray = imgWodiGray;
    this.imgWodiGrayOffline = imgWodiGrayOffline;
    this.imgXuhao = imgXuhao;
    this.imgXuhaoLeft = imgXuhaoLeft;
    this.ivSeakerIng = ivSeakerIng;
    this.ivToupiaoImg = ivToupiaoImg;
    this.llPlayer = llPlayer;
    this.lnGongxianzhiUi = lnGongxianzhiUi;
    this.rlVoterNum = rlVoterNum;
    this.rlVoterTarget = rlVoterTarget;
    this.spyGiftIcon = spyGiftIcon;
    this.txtCount = txtCount;
    this.txtName = txtName;
  }

  /**
   * Returns the root typed as RelativeLayout rather than View, so callers can use RelativeLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and attachToParent false: the root is
   * created unattached and without layout params from a container.
   */
  @NonNull
  public static VoiceSpySeatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it; with
   * false, parent may be null.
   */
  @NonNull
  public static VoiceSpySeatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to create fitting layout params; the false flag keeps it from
    // attaching, so the returned view is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.voice_spy_seat_layout, parent, false);
    if (attachToParent) {
      // Attaching after inflation means bind receives the layout root in both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the same order as the fields, and findViewById searches rootView and all
   * its descendants, so rootView need not be the direct parent of each view.
   */
  @NonNull
  public static VoiceSpySeatLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below; reaching the
    // return means all lookups succeeded.
    missingId: {
      // id is set before each findViewById so that, on a break, it still holds the ID that was not
      // found.
      id = R.id.img_huangguan;
      ImageView imgHuangguan = rootView.findViewById(id);
      if (imgHuangguan == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_icon_kuang;
      ImageView imgIconKuang = rootView.findViewById(id);
      if (imgIconKuang == null) {
        break missingId;
      }

      id = R.id.img_identity;
      ImageView imgIdentity = rootView.findViewById(id);
      if (imgIdentity == null) {
        break missingId;
      }

      id = R.id.img_mvp;
      ImageView imgMvp = rootView.findViewById(id);
      if (imgMvp == null) {
        break missingId;
      }

      id = R.id.img_offline;
      ImageView imgOffline = rootView.findViewById(id);
      if (imgOffline == null) {
        break missingId;
      }

      id = R.id.img_speak_anim;
      ImageView imgSpeakAnim = rootView.findViewById(id);
      if (imgSpeakAnim == null) {
        break missingId;
      }

      id = R.id.img_speak_anim1;
      ImageView imgSpeakAnim1 = rootView.findViewById(id);
      if (imgSpeakAnim1 == null) {
        break missingId;
      }

      id = R.id.img_toupiao;
      ImageView imgToupiao = rootView.findViewById(id);
      if (imgToupiao == null) {
        break missingId;
      }

      id = R.id.img_wodi_gray;
      ImageView imgWodiGray = rootView.findViewById(id);
      if (imgWodiGray == null) {
        break missingId;
      }

      id = R.id.img_wodi_gray_offline;
      ImageView imgWodiGrayOffline = rootView.findViewById(id);
      if (imgWodiGrayOffline == null) {
        break missingId;
      }

      id = R.id.img_xuhao;
      ImageView imgXuhao = rootView.findViewById(id);
      if (imgXuhao == null) {
        break missingId;
      }

      id = R.id.img_xuhao_left;
      ImageView imgXuhaoLeft = rootView.findViewById(id);
      if (imgXuhaoLeft == null) {
        break missingId;
      }

      id = R.id.iv_seaker_ing;
      ImageView ivSeakerIng = rootView.findViewById(id);
      if (ivSeakerIng == null) {
        break missingId;
      }

      id = R.id.iv_toupiao_img;
      ImageView ivToupiaoImg = rootView.findViewById(id);
      if (ivToupiaoImg == null) {
        break missingId;
      }

      id = R.id.ll_player;
      LinearLayout llPlayer = rootView.findViewById(id);
      if (llPlayer == null) {
        break missingId;
      }

      id = R.id.ln_gongxianzhi_ui;
      LinearLayout lnGongxianzhiUi = rootView.findViewById(id);
      if (lnGongxianzhiUi == null) {
        break missingId;
      }

      id = R.id.rl_voter_num;
      RelativeLayout rlVoterNum = rootView.findViewById(id);
      if (rlVoterNum == null) {
        break missingId;
      }

      id = R.id.rl_voter_target;
      RelativeLayout rlVoterTarget = rootView.findViewById(id);
      if (rlVoterTarget == null) {
        break missingId;
      }

      id = R.id.spy_gift_icon;
      ImageView spyGiftIcon = rootView.findViewById(id);
      if (spyGiftIcon == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The cast happens last, so a root of another type with all IDs present fails with
      // ClassCastException, not the missing-ID error.
      return new VoiceSpySeatLayoutBinding((RelativeLayout) rootView, imgHuangguan, imgIcon,
          imgIconKuang, imgIdentity, imgMvp, imgOffline, imgSpeakAnim, imgSpeakAnim1, imgToupiao,
          imgWodiGray, imgWodiGrayOffline, imgXuhao, imgXuhaoLeft, ivSeakerIng, ivToupiaoImg,
          llPlayer, lnGongxianzhiUi, rlVoterNum, rlVoterTarget, spyGiftIcon, txtCount, txtName);
    }
    // Only the first missing ID is reported: if img_icon and txt_name were both absent, the block
    // is left at the img_icon lookup, id still holds R.id.img_icon, and the message ends with the
    // name getResourceName gives it, such as package:id/img_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
