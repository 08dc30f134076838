/*
 * Collects the required views of the voice_room_result_main_layout hierarchy into typed final
 * fields, reachable by inflating that layout or binding an existing root. bind checks fourteen IDs
 * in a fixed order, casting each match to its field type, and every field comes from a lookup
 * rather than from the root. The first absent ID ends the checks and is named in a
 * NullPointerException, so a returned binding never holds a null view.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.NoneTouchWebViewNew;
import com.tencent.tmgp.MGCForAndroid.R;

public final class VoiceRoomResultMainLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final GridView gvReward;

  /**
   * imgIcon and ivIcon are separate fields bound to the separate IDs img_icon and iv_icon.
   */
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivJiaobiao;

  @NonNull
  public final LinearLayout lnSingle;

  /**
   * Typed as the custom NoneTouchWebViewNew; bind casts the looked-up view to it, so any other
   * type under ntwv_texiao throws ClassCastException.
   */
  @NonNull
  public final NoneTouchWebViewNew ntwvTexiao;

  @NonNull
  public final RelativeLayout rlMainKuang;

  @NonNull
  public final RelativeLayout rlPanelMain;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtHuafei;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final View vClose;

  /**
   * Stores the fourteen found views and the root without checks; only bind calls it.
   */
  private VoiceRoomResultMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAgain, @NonNull Button btnBack, @NonNull GridView gvReward,
      @NonNull ImageView imgIcon, @NonNull ImageView ivIcon, @NonNull ImageView ivJiaobiao,
      @NonNull LinearLayout lnSingle, @NonNull NoneTouchWebViewNew ntwvTexiao,
      @NonNull RelativeLayout rlMainKuang, @NonNull RelativeLayout rlPanelMain,
      @NonNull TextView txtCount, @NonNull TextView txtHuafei, @NonNull TextView txtName,
      @NonNull View vClose) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnBack = btnBack;
    this.gvReward = gvReward;
    this.imgIcon = imgIcon;
    this.ivIcon = ivIcon;
    this.ivJiaobiao = ivJiaobiao;
    this.lnSingle = lnSingle;
    this.ntwvTexiao = ntwvTexiao;
    this.rlMainKuang = rlMainKuang;
    this.rlPanelMain = rlPanelMain;
    this.txtCount = txtCount;
    this.txtHuafei = txtHuafei;
    this.txtName = txtName;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRoomResultMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRoomResultMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root itself comes back for bind; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.voice_room_result_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRoomResultMainLayoutBinding bind(@NonNull View rootView) {
    // Every required view must be found; otherwise the missing ID is reported.
    int id;
    missingId: {
      // The order of these checks decides which ID is named: a layout missing gv_reward and
      // txt_name reports only gv_reward, since the break at gv_reward skips the later lookups.
      id = R.id.btn_again;
      Button btnAgain = (Button) rootView.findViewById(id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = (Button) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.gv_reward;
      GridView gvReward = (GridView) rootView.findViewById(id);
      if (gvReward == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = (ImageView) rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_jiaobiao;
      ImageView ivJiaobiao = (ImageView) rootView.findViewById(id);
      if (ivJiaobiao == null) {
        break missingId;
      }

      id = R.id.ln_single;
      LinearLayout lnSingle = (LinearLayout) rootView.findViewById(id);
      if (lnSingle == null) {
        break missingId;
      }

      id = R.id.ntwv_texiao;
      NoneTouchWebViewNew ntwvTexiao = (NoneTouchWebViewNew) rootView.findViewById(id);
      if (ntwvTexiao == null) {
        break missingId;
      }

      id = R.id.rl_main_kuang;
      RelativeLayout rlMainKuang = (RelativeLayout) rootView.findViewById(id);
      if (rlMainKuang == null) {
        break missingId;
      }

      // This ID and v_close below are app-wide constants also used by the room info binding; each
      // lookup searches only this root's hierarchy, so it finds this layout's own view.
      id = R.id.rl_panel_main;
      RelativeLayout rlPanelMain = (RelativeLayout) rootView.findViewById(id);
      if (rlPanelMain == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = (TextView) rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_huafei;
      TextView txtHuafei = (TextView) rootView.findViewById(id);
      if (txtHuafei == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = (TextView) rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.v_close;
      View vClose = rootView.findViewById(id);
      if (vClose == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned views; the root cast here throws
      // ClassCastException if the root is not a RelativeLayout, after every lookup has run.
      return new VoiceRoomResultMainLayoutBinding((RelativeLayout) rootView, btnAgain, btnBack,
          gvReward, imgIcon, ivIcon, ivJiaobiao, lnSingle, ntwvTexiao, rlMainKuang, rlPanelMain,
          txtCount, txtHuafei, txtName, vClose);
    }
    // id names the failed lookup; getResourceName converts it to the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
