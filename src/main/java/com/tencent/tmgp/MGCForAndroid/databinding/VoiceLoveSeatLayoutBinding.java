/*
 * Wraps one inflated seat layout so callers reach its root and nine child views through typed
 * fields instead of repeated lookups. Both inflate overloads end in bind, which finds each child
 * by id in a fixed order and builds the binding only if every one is present. If any view is
 * missing, bind throws a NullPointerException naming the first absent id. Every field is final and
 * set once in the constructor, so a binding always refers to the same views.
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

/**
 * All fields are non-null references into a single view tree rooted at rootView.
 */
public final class VoiceLoveSeatLayoutBinding implements ViewBinding {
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

  @NonNull
  public final ImageView imgSpeakAnim1;

  @NonNull
  public final LinearLayout lnGongxianzhiUi;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtName;

  /**
   * Only bind calls this constructor, after it has checked every argument against null.
   */
  private VoiceLoveSeatLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgHuangguan, @NonNull ImageView imgIcon,
      @NonNull ImageView imgIconKuang, @NonNull ImageView imgMvp,
      @NonNull ImageView imgSpeakAnim, @NonNull ImageView imgSpeakAnim1,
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
  public static VoiceLoveSeatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLoveSeatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while attachment happens
    // separately; when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.voice_love_seat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLoveSeatLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing id; the
    // return inside the block is reached only when all nine lookups succeed.
    missingId: {
      id = R.id.img_huangguan;
      ImageView imgHuangguan = (ImageView) rootView.findViewById(id);
      if (imgHuangguan == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = (ImageView) rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_icon_kuang;
      ImageView imgIconKuang = (ImageView) rootView.findViewById(id);
      if (imgIconKuang == null) {
        break missingId;
      }

      id = R.id.img_mvp;
      ImageView imgMvp = (ImageView) rootView.findViewById(id);
      if (imgMvp == null) {
        break missingId;
      }

      id = R.id.img_speak_anim;
      ImageView imgSpeakAnim = (ImageView) rootView.findViewById(id);
      if (imgSpeakAnim == null) {
        break missingId;
      }

      id = R.id.img_speak_anim1;
      ImageView imgSpeakAnim1 = (ImageView) rootView.findViewById(id);
      if (imgSpeakAnim1 == null) {
        break missingId;
      }

      id = R.id.ln_gongxianzhi_ui;
      LinearLayout lnGongxianzhiUi = (LinearLayout) rootView.findViewById(id);
      if (lnGongxianzhiUi == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = (TextView) rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = (TextView) rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new VoiceLoveSeatLayoutBinding((RelativeLayout) rootView, imgHuangguan, imgIcon,
          imgIconKuang, imgMvp, imgSpeakAnim, imgSpeakAnim1, lnGongxianzhiUi, txtCount, txtName);
    }
    // If img_mvp is absent, the first four lookups succeed, id is left at R.id.img_mvp, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
