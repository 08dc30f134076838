/*
 * Binds the voice_love_other_seat_layout layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which finds nine children by id in a fixed order. bind then passes them,
 * with the root cast to RelativeLayout, to the private constructor. A failed lookup aborts with an
 * exception naming the first absent id, so a constructed instance never holds a null view.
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

public final class VoiceLoveOtherSeatLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHuangguan;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgIconKuang;

  @NonNull
  public final ImageView imgMvp;

  @NonNull
  public final ImageView imgSpeakAnim;

  /**
   * A separate ImageView from imgSpeakAnim, bound to its own id img_speak_anim1, so both views
   * must exist in the layout.
   */
  @NonNull
  public final ImageView imgSpeakAnim1;

  /**
   * The only LinearLayout here. The layout's ln_gongxianzhi_ui view must be a LinearLayout or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout lnGongxianzhiUi;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtName;

  /**
   * Stores the references without checks. bind, its only caller, calls it only after all nine
   * lookups succeed.
   */
  private VoiceLoveOtherSeatLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgHuangguan, @NonNull ImageView imgIcon, @NonNull ImageView imgIconKuang,
      @NonNull ImageView imgMvp, @NonNull ImageView imgSpeakAnim, @NonNull ImageView imgSpeakAnim1,
      @NonNull LinearLayout lnGongxianzhiUi, @NonNull TextView txtCount,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgHuangguan = imgHuangguan;
    this.imgIcon = imgIcon;
    this.imgIconKuang = imgIconKuang;
    this.imgMvp = imgMvp;
    this.imgSpeakAnim = imgSpeakAnim;
    this.imgSpeakAnim1 = imgSpeakAnim1;
    this.lnGongxianzhiUi = lnGongxianzhiUi;
    this.txtCount = txtCount;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLoveOtherSeatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLoveOtherSeatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so inflate returns the layout
    // root rather than the parent. A non-null parent is required when attaching.
    View root = inflater.inflate(R.layout.voice_love_other_seat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static VoiceLoveOtherSeatLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks stop at the first absent view. For example, with img_mvp and txt_name both missing,
    // id is R.id.img_mvp at the break and only that name is reported.
    missingId: {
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

      id = R.id.ln_gongxianzhi_ui;
      LinearLayout lnGongxianzhiUi = rootView.findViewById(id);
      if (lnGongxianzhiUi == null) {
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

      return new VoiceLoveOtherSeatLayoutBinding((RelativeLayout) rootView, imgHuangguan, imgIcon,
          imgIconKuang, imgMvp, imgSpeakAnim, imgSpeakAnim1, lnGongxianzhiUi, txtCount, txtName);
    }
    // getResourceName yields package:type/entry, so the message ends in id/ followed by the
    // missing view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
