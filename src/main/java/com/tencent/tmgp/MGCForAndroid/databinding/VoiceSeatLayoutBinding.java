/*
 * Holds typed references to the views of the voice_seat_layout resource that bind looks up, so
 * callers reach the seat's buttons, images, layouts and text fields without their own findViewById
 * calls. A caller either inflates the layout through one of the inflate overloads or wraps an
 * existing view with bind. Both paths end in bind, which resolves all seventeen child ids and
 * hands them to the private constructor. Every field is final and set once, and getRoot returns
 * the RelativeLayout the lookups searched.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.rank.IconIsPlayingView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class VoiceSeatLayoutBinding implements ViewBinding {
  /**
   * The view every lookup ran against, kept private so it is reached only through getRoot as
   * ViewBinding requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnXuanze;

  @NonNull
  public final ImageView imgHuangguan;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgIconKuang;

  @NonNull
  public final ImageView imgIconKuangPk;

  @NonNull
  public final ImageView imgMvp;

  @NonNull
  public final ImageView imgSpeakAnim;

  @NonNull
  public final ImageView imgSpeakAnim1;

  @NonNull
  public final ImageView imgXuhao;

  @NonNull
  public final ImageView imgXuhaoLeft;

  @NonNull
  public final ImageView ivPkXuhao;

  @NonNull
  public final IconIsPlayingView ivXuanzeAnim;

  @NonNull
  public final LinearLayout lnGongxianzhiUi;

  @NonNull
  public final LinearLayout lnGuestPointAnim;

  @NonNull
  public final LinearLayout lnPointAnim;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtName;

  /**
   * Private so that instances come only from bind, which has already rejected every null; the
   * constructor itself checks nothing and only stores the references.
   */
  private VoiceSeatLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnXuanze,
      @NonNull ImageView imgHuangguan, @NonNull ImageView imgIcon, @NonNull ImageView imgIconKuang,
      @NonNull ImageView imgIconKuangPk, @NonNull ImageView imgMvp,
      @NonNull ImageView imgSpeakAnim, @NonNull ImageView imgSpeakAnim1,
      @NonNull ImageView imgXuhao, @NonNull ImageView imgXuhaoLeft, @NonNull ImageView ivPkXuhao,
      @NonNull IconIsPlayingView ivXuanzeAnim, @NonNull LinearLayout lnGongxianzhiUi,
      @NonNull LinearLayout lnGuestPointAnim, @NonNull LinearLayout lnPointAnim,
      @NonNull TextView txtCount, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnXuanze = btnXuanze;
    this.imgHuangguan = imgHuangguan;
    this.imgIcon = imgIcon;
    this.imgIconKuang = imgIconKuang;
    this.imgIconKuangPk = imgIconKuangPk;
    this.imgMvp = imgMvp;
    this.imgSpeakAnim = imgSpeakAnim;
    this.imgSpeakAnim1 = imgSpeakAnim1;
    this.imgXuhao = imgXuhao;
    this.imgXuhaoLeft = imgXuhaoLeft;
    this.ivPkXuhao = ivPkXuhao;
    this.ivXuanzeAnim = ivXuanzeAnim;
    this.lnGongxianzhiUi = lnGongxianzhiUi;
    this.lnGuestPointAnim = lnGuestPointAnim;
    this.lnPointAnim = lnPointAnim;
    this.txtCount = txtCount;
    this.txtName = txtName;
  }

  /**
   * Returns the exact RelativeLayout given to bind; bind never attaches it, so adding it to a
   * window or parent is the caller's job unless inflate did so.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * until the view is added somewhere.
   */
  @NonNull
  public static VoiceSeatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSeatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is false so the inflater can build LayoutParams
    // of the parent's type from the root's layout attributes; attaching happens separately below.
    View root = inflater.inflate(R.layout.voice_seat_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the view is added before bind runs, so bind sees the same subtree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSeatLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block is the single failure exit: a null lookup breaks out with id still holding
    // that lookup's id and skips the constructor, and the return runs only when all seventeen
    // lookups succeed. The ids are checked in alphabetical order, so when several views are
    // missing, only the first in that order is reported.
    missingId: {
      id = R.id.btn_xuanze;
      Button btnXuanze = rootView.findViewById(id);
      if (btnXuanze == null) {
        break missingId;
      }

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

      id = R.id.img_icon_kuang_pk;
      ImageView imgIconKuangPk = rootView.findViewById(id);
      if (imgIconKuangPk == null) {
        break missingId;
      }

      id = R.id.img_mvp;
      ImageView imgMvp = rootView.findViewById(id);
      if (imgMvp == null) {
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

      id = R.id.iv_pk_xuhao;
      ImageView ivPkXuhao = rootView.findViewById(id);
      if (ivPkXuhao == null) {
        break missingId;
      }

      id = R.id.iv_xuanze_anim;
      // findViewById is generic, so a view with this id that is not an IconIsPlayingView fails
      // here with a ClassCastException rather than the missing-view error.
      IconIsPlayingView ivXuanzeAnim = rootView.findViewById(id);
      if (ivXuanzeAnim == null) {
        break missingId;
      }

      id = R.id.ln_gongxianzhi_ui;
      LinearLayout lnGongxianzhiUi = rootView.findViewById(id);
      if (lnGongxianzhiUi == null) {
        break missingId;
      }

      id = R.id.ln_guest_point_anim;
      LinearLayout lnGuestPointAnim = rootView.findViewById(id);
      if (lnGuestPointAnim == null) {
        break missingId;
      }

      id = R.id.ln_point_anim;
      LinearLayout lnPointAnim = rootView.findViewById(id);
      if (lnPointAnim == null) {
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

      // The root is cast without a check, so a layout whose root is another type throws
      // ClassCastException, but only after all child lookups have succeeded.
      return new VoiceSeatLayoutBinding((RelativeLayout) rootView, btnXuanze, imgHuangguan,
          imgIcon, imgIconKuang, imgIconKuangPk, imgMvp, imgSpeakAnim, imgSpeakAnim1, imgXuhao,
          imgXuhaoLeft, ivPkXuhao, ivXuanzeAnim, lnGongxianzhiUi, lnGuestPointAnim, lnPointAnim,
          txtCount, txtName);
    }
    // Reached only through a break; getResourceName expands the failing id into its
    // package:type/name form, so a missing txt_name gives a message ending in ":id/txt_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
