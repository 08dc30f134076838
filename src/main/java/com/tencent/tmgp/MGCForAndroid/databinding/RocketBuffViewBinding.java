/*
 * Binds rocket_buff_view's images, text views, inner RelativeLayout and its LinearLayout root to
 * typed fields. inflate builds the tree and hands the root to bind. bind resolves each required
 * child by ID in order, throws on the first missing one, and otherwise passes every view to the
 * private constructor. lnMain is the root itself rather than a child.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class RocketBuffViewBinding implements ViewBinding {
  /**
   * The same object as lnMain, so getRoot and lnMain give one view.
   */
  private final LinearLayout rootView;

  public final ImageView imgClose;

  public final ImageView imgHeadicon;

  public final LinearLayout lnMain;

  public final RelativeLayout rlWenzitishikuang;

  public final TextView txtContent;

  public final TextView txtCountdown;

  public final TextView txtNick;

  private RocketBuffViewBinding(LinearLayout rootView, ImageView imgClose,
      ImageView imgHeadicon, LinearLayout lnMain,
      RelativeLayout rlWenzitishikuang, TextView txtContent,
      TextView txtCountdown, TextView txtNick) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgHeadicon = imgHeadicon;
    this.lnMain = lnMain;
    this.rlWenzitishikuang = rlWenzitishikuang;
    this.txtContent = txtContent;
    this.txtCountdown = txtCountdown;
    this.txtNick = txtNick;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RocketBuffViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation; the root is attached only when attachToParent
   * is true, which needs a non-null parent.
   */
  public static RocketBuffViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rocket_buff_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RocketBuffViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_headicon;
      ImageView imgHeadicon = (ImageView) rootView.findViewById(id);
      if (imgHeadicon == null) {
        break missingId;
      }

      // Reuses the root instead of a lookup, so lnMain cannot be null and id keeps img_headicon's
      // ID until the next step; a root of another type throws ClassCastException here.
      LinearLayout lnMain = (LinearLayout) rootView;

      id = R.id.rl_wenzitishikuang;
      RelativeLayout rlWenzitishikuang = (RelativeLayout) rootView.findViewById(id);
      if (rlWenzitishikuang == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = (TextView) rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_countdown;
      TextView txtCountdown = (TextView) rootView.findViewById(id);
      if (txtCountdown == null) {
        break missingId;
      }

      id = R.id.txt_nick;
      TextView txtNick = (TextView) rootView.findViewById(id);
      if (txtNick == null) {
        break missingId;
      }

      return new RocketBuffViewBinding((LinearLayout) rootView, imgClose, imgHeadicon, lnMain,
          rlWenzitishikuang, txtContent, txtCountdown, txtNick);
    }
    // After a break, id names the view that failed: with img_close, img_headicon and
    // rl_wenzitishikuang found but txt_content absent, the message names txt_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
