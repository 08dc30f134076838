/*
 * Binds the voice_year_pk_battle_main_view layout to typed fields so callers reach its views
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * finds each of the twenty-nine child views by id in a fixed order and throws at the first one it
 * cannot find. Only when all are found does it pass them, with the root, to the private
 * constructor. The object keeps only final references, so it shows the view tree as it stood when
 * bound; views added or replaced later are not picked up.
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

import com.h3d.qqx5.ui.view.pk_voice.VoiceYearPKBattleGameView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Implementing ViewBinding lets generic code get the layout's top view through getRoot without
 * knowing any of the typed fields.
 */
public final class VoiceYearPkBattleMainViewBinding implements ViewBinding {
  /**
   * The layout's top view, cast to RelativeLayout in bind. It is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAndroidInfo;

  @NonNull
  public final ImageView ivAnchorHeadview;

  @NonNull
  public final ImageView ivRule;

  /**
   * Typed as RelativeLayout despite its prefix. bind assigns the findViewById result to this type,
   * so if the layout element for ll_rank_info changes type, this field must change with it or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llRankInfo;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTabJifen;

  @NonNull
  public final LinearLayout llTabShenhao;

  @NonNull
  public final LinearLayout llTabZhanli;

  @NonNull
  public final RelativeLayout rlAnchorInfo;

  @NonNull
  public final RelativeLayout rlPanelMain;

  @NonNull
  public final TextView tvTabJifen;

  @NonNull
  public final TextView tvTabShenhao;

  @NonNull
  public final TextView tvTabZhanli;

  @NonNull
  public final TextView tvTitleFirst;

  @NonNull
  public final TextView tvTitleSecond;

  @NonNull
  public final TextView tvTitleThree;

  @NonNull
  public final TextView txtAndroidInfoName;

  @NonNull
  public final TextView txtInfoJifen;

  @NonNull
  public final TextView txtInfoPaimin;

  @NonNull
  public final TextView txtInfoPaiweichangci;

  @NonNull
  public final TextView txtInfoShenglv;

  @NonNull
  public final TextView txtJifen;

  @NonNull
  public final TextView txtPaiweichangci;

  @NonNull
  public final TextView txtShenglv;

  @NonNull
  public final TextView txtTitleContent;

  /**
   * One of three fields sharing the custom VoiceYearPKBattleGameView type; the other two are
   * vShenhaoView and vZhanliView. The layout must declare that class for all three ids, or bind
   * fails at the cast.
   */
  @NonNull
  public final VoiceYearPKBattleGameView vJifenView;

  /**
   * Typed as plain View, so the layout may use any view class for v_mask without breaking bind.
   */
  @NonNull
  public final View vMask;

  @NonNull
  public final VoiceYearPKBattleGameView vShenhaoView;

  @NonNull
  public final VoiceYearPKBattleGameView vZhanliView;

  /**
   * Private, so bind is the only way to build an instance. Because bind calls it only after every
   * lookup returned non-null, all fields are non-null on any instance.
   */
  private VoiceYearPkBattleMainViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAndroidInfo, @NonNull ImageView ivAnchorHeadview,
      @NonNull ImageView ivRule, @NonNull RelativeLayout llRankInfo, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTabJifen, @NonNull LinearLayout llTabShenhao,
      @NonNull LinearLayout llTabZhanli, @NonNull RelativeLayout rlAnchorInfo,
      @NonNull RelativeLayout rlPanelMain, @NonNull TextView tvTabJifen,
      @NonNull TextView tvTabShenhao, @NonNull TextView tvTabZhanli, @NonNull TextView tvTitleFirst,
      @NonNull TextView tvTitleSecond, @NonNull TextView tvTitleThree,
      @NonNull TextView txtAndroidInfoName, @NonNull TextView txtInfoJifen,
      @NonNull TextView txtInfoPaimin, @NonNull TextView txtInfoPaiweichangci,
      @NonNull TextView txtInfoShenglv, @NonNull TextView txtJifen,
      @NonNull TextView txtPaiweichangci, @NonNull TextView txtShenglv,
      @NonNull TextView txtTitleContent, @NonNull VoiceYearPKBattleGameView vJifenView,
      @NonNull View vMask, @NonNull VoiceYearPKBattleGameView vShenhaoView,
      @NonNull VoiceYearPKBattleGameView vZhanliView) {
    this.rootView = rootView;
    this.imgAndroidInfo = imgAndroidInfo;
    this.ivAnchorHeadview = ivAnchorHeadview;
    this.ivRule = ivRule;
    this.llRankInfo = llRankInfo;
    this.llTab = llTab;
    this.llTabJifen = llTabJifen;
    this.llTabShenhao = llTabShenhao;
    this.llTabZhanli = llTabZhanli;
    this.rlAnchorInfo = rlAnchorInfo;
    this.rlPanelMain = rlPanelMain;
    this.tvTabJifen = tvTabJifen;
    this.tvTabShenhao = tvTabShenhao;
    this.tvTabZhanli = tvTabZhanli;
    this.tvTitleFirst = tvTitleFirst;
    this.tvTitleSecond = tvTitleSecond;
    this.tvTitleThree = tvTitleThree;
    this.txtAndroidInfoName = txtAndroidInfoName;
    this.txtInfoJifen = txtInfoJifen;
    this.txtInfoPaimin = txtInfoPaimin;
    this.txtInfoPaiweichangci = txtInfoPaiweichangci;
    this.txtInfoShenglv = txtInfoShenglv;
    this.txtJifen = txtJifen;
    this.txtPaiweichangci = txtPaiweichangci;
    this.txtShenglv = txtShenglv;
    this.txtTitleContent = txtTitleContent;
    this.vJifenView = vJifenView;
    this.vMask = vMask;
    this.vShenhaoView = vShenhaoView;
    this.vZhanliView = vZhanliView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceYearPkBattleMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. LayoutInflater then ignores the root element's layout
    // parameters, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceYearPkBattleMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With attach set to true, LayoutInflater returns
    // the parent instead of the inflated root, and bind would then look up ids starting from the
    // wrong view. The parent is still passed so the root gets layout parameters that fit it.
    View root = inflater.inflate(R.layout.voice_year_pk_battle_main_view, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; passing true with a null parent throws a
      // NullPointerException here, before any view is bound.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static VoiceYearPkBattleMainViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; id then names the view for the error below.
    int id;
    // The labeled block is left only by a break when a lookup fails. Falling out of it any other
    // way is impossible, because the block ends in a return.
    missingId: {
      // Lookups run in declaration order, so when several views are missing only the first is
      // reported. For example, if both iv_rule and txt_jifen are absent, the error names iv_rule.
      // findViewById also checks rootView itself and all its descendants, so an id anywhere in the
      // tree satisfies the lookup.
      id = R.id.img_android_info;
      ImageView imgAndroidInfo = rootView.findViewById(id);
      if (imgAndroidInfo == null) {
        break missingId;
      }

      id = R.id.iv_anchor_headview;
      ImageView ivAnchorHeadview = rootView.findViewById(id);
      if (ivAnchorHeadview == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = rootView.findViewById(id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.ll_rank_info;
      RelativeLayout llRankInfo = rootView.findViewById(id);
      if (llRankInfo == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_tab_jifen;
      LinearLayout llTabJifen = rootView.findViewById(id);
      if (llTabJifen == null) {
        break missingId;
      }

      id = R.id.ll_tab_shenhao;
      LinearLayout llTabShenhao = rootView.findViewById(id);
      if (llTabShenhao == null) {
        break missingId;
      }

      id = R.id.ll_tab_zhanli;
      LinearLayout llTabZhanli = rootView.findViewById(id);
      if (llTabZhanli == null) {
        break missingId;
      }

      id = R.id.rl_anchor_info;
      RelativeLayout rlAnchorInfo = rootView.findViewById(id);
      if (rlAnchorInfo == null) {
        break missingId;
      }

      id = R.id.rl_panel_main;
      RelativeLayout rlPanelMain = rootView.findViewById(id);
      if (rlPanelMain == null) {
        break missingId;
      }

      id = R.id.tv_tab_jifen;
      TextView tvTabJifen = rootView.findViewById(id);
      if (tvTabJifen == null) {
        break missingId;
      }

      id = R.id.tv_tab_shenhao;
      TextView tvTabShenhao = rootView.findViewById(id);
      if (tvTabShenhao == null) {
        break missingId;
      }

      id = R.id.tv_tab_zhanli;
      TextView tvTabZhanli = rootView.findViewById(id);
      if (tvTabZhanli == null) {
        break missingId;
      }

      id = R.id.tv_title_first;
      TextView tvTitleFirst = rootView.findViewById(id);
      if (tvTitleFirst == null) {
        break missingId;
      }

      id = R.id.tv_title_second;
      TextView tvTitleSecond = rootView.findViewById(id);
      if (tvTitleSecond == null) {
        break missingId;
      }

      id = R.id.tv_title_three;
      TextView tvTitleThree = rootView.findViewById(id);
      if (tvTitleThree == null) {
        break missingId;
      }

      id = R.id.txt_android_info_name;
      TextView txtAndroidInfoName = rootView.findViewById(id);
      if (txtAndroidInfoName == null) {
        break missingId;
      }

      id = R.id.txt_info_jifen;
      TextView txtInfoJifen = rootView.findViewById(id);
      if (txtInfoJifen == null) {
        break missingId;
      }

      id = R.id.txt_info_paimin;
      TextView txtInfoPaimin = rootView.findViewById(id);
      if (txtInfoPaimin == null) {
        break missingId;
      }

      id = R.id.txt_info_paiweichangci;
      TextView txtInfoPaiweichangci = rootView.findViewById(id);
      if (txtInfoPaiweichangci == null) {
        break missingId;
      }

      id = R.id.txt_info_shenglv;
      TextView txtInfoShenglv = rootView.findViewById(id);
      if (txtInfoShenglv == null) {
        break missingId;
      }

      id = R.id.txt_jifen;
      TextView txtJifen = rootView.findViewById(id);
      if (txtJifen == null) {
        break missingId;
      }

      id = R.id.txt_paiweichangci;
      TextView txtPaiweichangci = rootView.findViewById(id);
      if (txtPaiweichangci == null) {
        break missingId;
      }

      id = R.id.txt_shenglv;
      TextView txtShenglv = rootView.findViewById(id);
      if (txtShenglv == null) {
        break missingId;
      }

      id = R.id.txt_title_content;
      TextView txtTitleContent = rootView.findViewById(id);
      if (txtTitleContent == null) {
        break missingId;
      }

      id = R.id.v_jifen_view;
      VoiceYearPKBattleGameView vJifenView = rootView.findViewById(id);
      if (vJifenView == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      // vMask is the only lookup typed as View, so it fails only when the id is absent from the
      // tree, never because of a type mismatch.
      if (vMask == null) {
        break missingId;
      }

      id = R.id.v_shenhao_view;
      VoiceYearPKBattleGameView vShenhaoView = rootView.findViewById(id);
      if (vShenhaoView == null) {
        break missingId;
      }

      id = R.id.v_zhanli_view;
      VoiceYearPKBattleGameView vZhanliView = rootView.findViewById(id);
      if (vZhanliView == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed. The root is cast to RelativeLayout, so
      // a layout whose top element is another type fails here with a ClassCastException rather
      // than with the missing-view error.
      return new VoiceYearPkBattleMainViewBinding((RelativeLayout) rootView, imgAndroidInfo,
          ivAnchorHeadview, ivRule, llRankInfo, llTab, llTabJifen, llTabShenhao, llTabZhanli,
          rlAnchorInfo, rlPanelMain, tvTabJifen, tvTabShenhao, tvTabZhanli, tvTitleFirst,
          tvTitleSecond, tvTitleThree, txtAndroidInfoName, txtInfoJifen, txtInfoPaimin,
          txtInfoPaiweichangci, txtInfoShenglv, txtJifen, txtPaiweichangci, txtShenglv,
          txtTitleContent, vJifenView, vMask, vShenhaoView, vZhanliView);
    }
    // Converts the numeric id kept from the failed lookup into its resource name, so the message
    // names the view rather than a raw integer. The local name shadows the block label, which the
    // language allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch only the missing-view case must
    // catch that type. A ClassCastException from a wrong view type is not routed through here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
