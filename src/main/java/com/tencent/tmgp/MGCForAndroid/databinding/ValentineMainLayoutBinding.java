/*
 * Binds the valentine_main_layout resource to a holder with typed references to nineteen child
 * views. These are two buttons, a horizontal scroll view with a linear container, four images,
 * three relative containers, five texts, a mask view and two custom views from the valentine view
 * package. inflate builds the tree and passes its root to bind, which resolves each id in turn and
 * either returns a populated holder or throws a NullPointerException naming the first missing id.
 * Only bind calls the private constructor, so a returned holder never has a null field, and its
 * final fields stay tied to the tree it was bound to.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.valentine.ValentineDayMeetRankView;
import com.h3d.qqx5.ui.view.valentine.ValentineDayMeetRuleView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ValentineMainLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOpenTest;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final HorizontalScrollView hsQiheduRank;

  @NonNull
  public final ImageView imgAnchorTouxiang;

  @NonNull
  public final ImageView imgRank;

  @NonNull
  public final ImageView imgUserTouxiang;

  @NonNull
  public final ImageView imgWenhao;

  @NonNull
  public final LinearLayout lnQiheduRank;

  @NonNull
  public final RelativeLayout rlPanelMain;

  @NonNull
  public final RelativeLayout rlTestView;

  @NonNull
  public final RelativeLayout rlXiehouView;

  @NonNull
  public final TextView txtAnchorName;

  @NonNull
  public final TextView txtQihedu;

  @NonNull
  public final TextView txtZanwushuju;

  @NonNull
  public final TextView txtZhenaiCount;

  @NonNull
  public final TextView txtZhenaituanNum;

  @NonNull
  public final View vMask;

  @NonNull
  public final ValentineDayMeetRankView vmrRankUi;

  @NonNull
  public final ValentineDayMeetRuleView vmrRuleUi;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found under the
   * given root.
   */
  private ValentineMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOpenTest, @NonNull Button btnTest,
      @NonNull HorizontalScrollView hsQiheduRank, @NonNull ImageView imgAnchorTouxiang,
      @NonNull ImageView imgRank, @NonNull ImageView imgUserTouxiang, @NonNull ImageView imgWenhao,
      @NonNull LinearLayout lnQiheduRank, @NonNull RelativeLayout rlPanelMain,
      @NonNull RelativeLayout rlTestView, @NonNull RelativeLayout rlXiehouView,
      @NonNull TextView txtAnchorName, @NonNull TextView txtQihedu, @NonNull TextView txtZanwushuju,
      @NonNull TextView txtZhenaiCount, @NonNull TextView txtZhenaituanNum, @NonNull View vMask,
      @NonNull ValentineDayMeetRankView vmrRankUi,
      @NonNull ValentineDayMeetRuleView vmrRuleUi) {
    this.rootView = rootView;
    this.btnOpenTest = btnOpenTest;
    this.btnTest = btnTest;
    this.hsQiheduRank = hsQiheduRank;
    this.imgAnchorTouxiang = imgAnchorTouxiang;
    this.imgRank = imgRank;
    this.imgUserTouxiang = imgUserTouxiang;
    this.imgWenhao = imgWenhao;
    this.lnQiheduRank = lnQiheduRank;
    this.rlPanelMain = rlPanelMain;
    this.rlTestView = rlTestView;
    this.rlXiehouView = rlXiehouView;
    this.txtAnchorName = txtAnchorName;
    this.txtQihedu = txtQihedu;
    this.txtZanwushuju = txtZanwushuju;
    this.txtZhenaiCount = txtZhenaiCount;
    this.txtZhenaituanNum = txtZhenaituanNum;
    this.vMask = vMask;
    this.vmrRankUi = vmrRankUi;
    this.vmrRuleUi = vmrRuleUi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValentineMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValentineMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the parent, if any, only supplies layout parameters.
    // Attachment is done by addView below, which throws a NullPointerException when attachToParent
    // is true but parent is null.
    View root = inflater.inflate(R.layout.valentine_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValentineMainLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Nineteen lookups run in field-name order, and the first null breaks out with id still
    // holding that view's id. For example, if every view up to txt_anchor_name resolves but
    // txt_qihedu does not, id is R.id.txt_qihedu and the later ids are never looked up.
    missingId: {
      id = R.id.btn_open_test;
      Button btnOpenTest = (Button) rootView.findViewById(id);
      if (btnOpenTest == null) {
        break missingId;
      }

      id = R.id.btn_test;
      Button btnTest = (Button) rootView.findViewById(id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.hs_qihedu_rank;
      HorizontalScrollView hsQiheduRank = (HorizontalScrollView) rootView.findViewById(id);
      if (hsQiheduRank == null) {
        break missingId;
      }

      id = R.id.img_anchor_touxiang;
      ImageView imgAnchorTouxiang = (ImageView) rootView.findViewById(id);
      if (imgAnchorTouxiang == null) {
        break missingId;
      }

      id = R.id.img_rank;
      ImageView imgRank = (ImageView) rootView.findViewById(id);
      if (imgRank == null) {
        break missingId;
      }

      id = R.id.img_user_touxiang;
      ImageView imgUserTouxiang = (ImageView) rootView.findViewById(id);
      if (imgUserTouxiang == null) {
        break missingId;
      }

      id = R.id.img_wenhao;
      ImageView imgWenhao = (ImageView) rootView.findViewById(id);
      if (imgWenhao == null) {
        break missingId;
      }

      id = R.id.ln_qihedu_rank;
      LinearLayout lnQiheduRank = (LinearLayout) rootView.findViewById(id);
      if (lnQiheduRank == null) {
        break missingId;
      }

      id = R.id.rl_panel_main;
      RelativeLayout rlPanelMain = (RelativeLayout) rootView.findViewById(id);
      if (rlPanelMain == null) {
        break missingId;
      }

      // R.id constants are shared across layouts, and rl_test_view and v_mask are also looked up
      // by ValentineAnswerLayoutBinding. Here the search covers only this root, so the views found
      // belong to this tree.
      id = R.id.rl_test_view;
      RelativeLayout rlTestView = (RelativeLayout) rootView.findViewById(id);
      if (rlTestView == null) {
        break missingId;
      }

      id = R.id.rl_xiehou_view;
      RelativeLayout rlXiehouView = (RelativeLayout) rootView.findViewById(id);
      if (rlXiehouView == null) {
        break missingId;
      }

      id = R.id.txt_anchor_name;
      TextView txtAnchorName = (TextView) rootView.findViewById(id);
      if (txtAnchorName == null) {
        break missingId;
      }

      id = R.id.txt_qihedu;
      TextView txtQihedu = (TextView) rootView.findViewById(id);
      if (txtQihedu == null) {
        break missingId;
      }

      id = R.id.txt_zanwushuju;
      TextView txtZanwushuju = (TextView) rootView.findViewById(id);
      if (txtZanwushuju == null) {
        break missingId;
      }

      id = R.id.txt_zhenai_count;
      TextView txtZhenaiCount = (TextView) rootView.findViewById(id);
      if (txtZhenaiCount == null) {
        break missingId;
      }

      // The same id is used in ValentineItemRankLayoutBinding, but each bind searches only the
      // root it receives, so the lookups do not interfere.
      id = R.id.txt_zhenaituan_num;
      TextView txtZhenaituanNum = (TextView) rootView.findViewById(id);
      if (txtZhenaituanNum == null) {
        break missingId;
      }

      id = R.id.v_mask;
      // vMask is a plain View, so there is no cast and any view type under v_mask is accepted.
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.vmr_rank_ui;
      // ValentineDayMeetRankView and ValentineDayMeetRuleView come from another package. Each cast
      // throws ClassCastException if the element with that id is not that class or a subclass.
      ValentineDayMeetRankView vmrRankUi = (ValentineDayMeetRankView) rootView.findViewById(id);
      if (vmrRankUi == null) {
        break missingId;
      }

      id = R.id.vmr_rule_ui;
      ValentineDayMeetRuleView vmrRuleUi = (ValentineDayMeetRuleView) rootView.findViewById(id);
      if (vmrRuleUi == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root element; any other type throws
      // ClassCastException here even though every child was found.
      return new ValentineMainLayoutBinding((RelativeLayout) rootView, btnOpenTest, btnTest,
          hsQiheduRank, imgAnchorTouxiang, imgRank, imgUserTouxiang, imgWenhao, lnQiheduRank,
          rlPanelMain, rlTestView, rlXiehouView, txtAnchorName, txtQihedu, txtZanwushuju,
          txtZhenaiCount, txtZhenaituanNum, vMask, vmrRankUi, vmrRuleUi);
    }
    // getResourceName turns the saved id into its package:type/entry name. For example, the
    // message ends with :id/vmr_rule_ui when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
