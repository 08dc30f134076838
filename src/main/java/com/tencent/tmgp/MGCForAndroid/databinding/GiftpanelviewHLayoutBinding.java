/*
 * Binds the views of the giftpanelview_h_layout layout to typed final fields. The inflate
 * overloads build the view tree with LayoutInflater and pass its root to bind. bind looks up each
 * required id in a fixed order and calls the private constructor only when every one is found. If
 * an id is missing, it throws a NullPointerException that names that id. The finished object
 * exposes the root through getRoot and each found view through a public field, with no other
 * state.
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

import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Only bind creates instances, through the private constructor, so each field is set once and
 * holds a view that bind has already checked for null. The object keeps strong references to the
 * whole view tree, so the tree stays reachable for as long as the binding does.
 */
public final class GiftpanelviewHLayoutBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to RelativeLayout. Every public field is this view or a
   * view below it, because findViewById searches the view itself and then its subtree.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ImageView, LinearLayout and TextView fields are filled from findViewById, whose generic result
   * is cast to the field's type. The view under each id must therefore be that widget or a
   * subclass.
   */
  @NonNull
  public final ImageView imgDayu;

  @NonNull
  public final ImageView ivGiftGraffitiRedPoint;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout llDian;

  @NonNull
  public final LinearLayout llDianClassic;

  @NonNull
  public final LinearLayout llDianGraffiti;

  @NonNull
  public final LinearLayout llDianLianmeng;

  @NonNull
  public final LinearLayout llDianLuxury;

  @NonNull
  public final LinearLayout llDianMenghuanbi;

  @NonNull
  public final LinearLayout llDianPackage;

  @NonNull
  public final LinearLayout llGiftTips;

  @NonNull
  public final LinearLayout llGiftnumberPopshow;

  @NonNull
  public final LinearLayout llNumselect;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llSendgift;

  @NonNull
  public final LinearLayout lnGiftAll;

  @NonNull
  public final LinearLayout lnGiftGraffiti;

  @NonNull
  public final LinearLayout lnGiftLianmeng;

  @NonNull
  public final LinearLayout lnGiftMenghuanbi;

  @NonNull
  public final LinearLayout lnGiftMian;

  @NonNull
  public final LinearLayout lnGiftPackage;

  @NonNull
  public final LinearLayout lnGiftPanel;

  /**
   * This RelativeLayout is found by id under the root, separately from rootView. It is the root
   * itself only if the root's own id is rl_gift_tips.
   */
  @NonNull
  public final RelativeLayout rlGiftTips;

  @NonNull
  public final TextView tvGiftTips;

  @NonNull
  public final TextView tvGiftTipsTitle;

  @NonNull
  public final TextView tvGiftWeekStar;

  @NonNull
  public final TextView tvLianmengTips;

  @NonNull
  public final TextView tvSendGift;

  @NonNull
  public final TextView txtGiftAll;

  @NonNull
  public final TextView txtGiftDiamonds;

  @NonNull
  public final TextView txtGiftDreamgift;

  @NonNull
  public final TextView txtGiftEdshwo;

  @NonNull
  public final TextView txtGiftGraffiti;

  @NonNull
  public final TextView txtGiftLianmeng;

  @NonNull
  public final TextView txtGiftMenghuanbi;

  @NonNull
  public final TextView txtGiftPackage;

  /**
   * Fields typed as plain View, such as this one and yinyingLine, accept any widget under their id
   * without a cast failure, so bind checks only that the view is present.
   */
  @NonNull
  public final View vGiftAll;

  @NonNull
  public final View vGiftClick;

  @NonNull
  public final View vGiftGraffiti;

  @NonNull
  public final View vGiftLianmeng;

  @NonNull
  public final View vGiftMenghuanbi;

  @NonNull
  public final View vGiftPackage;

  /**
   * The views under these ids must be X5HViewPager or a subclass. Any other type fails the implicit
   * cast in bind() with a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final X5HViewPager vpGiftPackage;

  @NonNull
  public final X5HViewPager vpGiftSelect;

  @NonNull
  public final X5HViewPager vpGiftSelectClassic;

  @NonNull
  public final X5HViewPager vpGiftSelectGraffiti;

  @NonNull
  public final X5HViewPager vpGiftSelectLianmeng;

  @NonNull
  public final X5HViewPager vpGiftSelectLuxury;

  @NonNull
  public final X5HViewPager vpGiftSelectMenghuanbi;

  @NonNull
  public final View yinyingLine;

  /**
   * Only bind calls this, after all lookups have returned non-null. Many neighbouring parameters
   * share a type, so swapping two of them still compiles but wires the wrong views to the fields.
   */
  private GiftpanelviewHLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDayu,
      @NonNull ImageView ivGiftGraffitiRedPoint, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout llDian, @NonNull LinearLayout llDianClassic,
      @NonNull LinearLayout llDianGraffiti, @NonNull LinearLayout llDianLianmeng,
      @NonNull LinearLayout llDianLuxury, @NonNull LinearLayout llDianMenghuanbi,
      @NonNull LinearLayout llDianPackage, @NonNull LinearLayout llGiftTips,
      @NonNull LinearLayout llGiftnumberPopshow, @NonNull LinearLayout llNumselect,
      @NonNull LinearLayout llRecharge, @NonNull LinearLayout llSendgift,
      @NonNull LinearLayout lnGiftAll, @NonNull LinearLayout lnGiftGraffiti,
      @NonNull LinearLayout lnGiftLianmeng, @NonNull LinearLayout lnGiftMenghuanbi,
      @NonNull LinearLayout lnGiftMian, @NonNull LinearLayout lnGiftPackage,
      @NonNull LinearLayout lnGiftPanel, @NonNull RelativeLayout rlGiftTips,
      @NonNull TextView tvGiftTips, @NonNull TextView tvGiftTipsTitle,
      @NonNull TextView tvGiftWeekStar, @NonNull TextView tvLianmengTips,
      @NonNull TextView tvSendGift, @NonNull TextView txtGiftAll,
      @NonNull TextView txtGiftDiamonds, @NonNull TextView txtGiftDreamgift,
      @NonNull TextView txtGiftEdshwo, @NonNull TextView txtGiftGraffiti,
      @NonNull TextView txtGiftLianmeng, @NonNull TextView txtGiftMenghuanbi,
      @NonNull TextView txtGiftPackage, @NonNull View vGiftAll, @NonNull View vGiftClick,
      @NonNull View vGiftGraffiti, @NonNull View vGiftLianmeng, @NonNull View vGiftMenghuanbi,
      @NonNull View vGiftPackage, @NonNull X5HViewPager vpGiftPackage,
      @NonNull X5HViewPager vpGiftSelect, @NonNull X5HViewPager vpGiftSelectClassic,
      @NonNull X5HViewPager vpGiftSelectGraffiti, @NonNull X5HViewPager vpGiftSelectLianmeng,
      @NonNull X5HViewPager vpGiftSelectLuxury, @NonNull X5HViewPager vpGiftSelectMenghuanbi,
      @NonNull View yinyingLine) {
    // These are plain assignments with no null checks; the non-null guarantee comes from the
    // checks in bind.
    this.rootView = rootView;
    this.imgDayu = imgDayu;
    this.ivGiftGraffitiRedPoint = ivGiftGraffitiRedPoint;
    this.linearLayout1 = linearLayout1;
    this.llDian = llDian;
    this.llDianClassic = llDianClassic;
    this.llDianGraffiti = llDianGraffiti;
    this.llDianLianmeng = llDianLianmeng;
    this.llDianLuxury = llDianLuxury;
    this.llDianMenghuanbi = llDianMenghuanbi;
    this.llDianPackage = llDianPackage;
    this.llGiftTips = llGiftTips;
    this.llGiftnumberPopshow = llGiftnumberPopshow;
    this.llNumselect = llNumselect;
    this.llRecharge = llRecharge;
    this.llSendgift = llSendgift;
    this.lnGiftAll = lnGiftAll;
    this.lnGiftGraffiti = lnGiftGraffiti;
    this.lnGiftLianmeng = lnGiftLianmeng;
    this.lnGiftMenghuanbi = lnGiftMenghuanbi;
    this.lnGiftMian = lnGiftMian;
    this.lnGiftPackage = lnGiftPackage;
    this.lnGiftPanel = lnGiftPanel;
    this.rlGiftTips = rlGiftTips;
    this.tvGiftTips = tvGiftTips;
    this.tvGiftTipsTitle = tvGiftTipsTitle;
    this.tvGiftWeekStar = tvGiftWeekStar;
    this.tvLianmengTips = tvLianmengTips;
    this.tvSendGift = tvSendGift;
    this.txtGiftAll = txtGiftAll;
    this.txtGiftDiamonds = txtGiftDiamonds;
    this.txtGiftDreamgift = txtGiftDreamgift;
    this.txtGiftEdshwo = txtGiftEdshwo;
    this.txtGiftGraffiti = txtGiftGraffiti;
    this.txtGiftLianmeng = txtGiftLianmeng;
    this.txtGiftMenghuanbi = txtGiftMenghuanbi;
    this.txtGiftPackage = txtGiftPackage;
    this.vGiftAll = vGiftAll;
    this.vGiftClick = vGiftClick;
    this.vGiftGraffiti = vGiftGraffiti;
    this.vGiftLianmeng = vGiftLianmeng;
    this.vGiftMenghuanbi = vGiftMenghuanbi;
    this.vGiftPackage = vGiftPackage;
    this.vpGiftPackage = vpGiftPackage;
    this.vpGiftSelect = vpGiftSelect;
    this.vpGiftSelectClassic = vpGiftSelectClassic;
    this.vpGiftSelectGraffiti = vpGiftSelectGraffiti;
    this.vpGiftSelectLianmeng = vpGiftSelectLianmeng;
    this.vpGiftSelectLuxury = vpGiftSelectLuxury;
    this.vpGiftSelectMenghuanbi = vpGiftSelectMenghuanbi;
    this.yinyingLine = yinyingLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build the root's LayoutParams from, so the
   * root's layout_ attributes are dropped and the tree is left detached.
   */
  @NonNull
  public static GiftpanelviewHLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because it is dereferenced for addView.
   * Otherwise parent is used only to build LayoutParams for the root.
   */
  @NonNull
  public static GiftpanelviewHLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater.inflate with attach set returns
    // the parent instead of the inflated root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.giftpanelview_h_layout, parent, false);
    if (attachToParent) {
      // The root is added as the last child of parent, keeping the LayoutParams that the inflater
      // already built from parent.
      parent.addView(root);
    }
    // bind runs after the attach, so if an id is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one made by inflate. It either returns
   * a complete binding or throws; it never returns null.
   */
  @NonNull
  public static GiftpanelviewHLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block to the throw below it. The success path
    // leaves the block only through the return, so the code after the block runs only when a view
    // is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if img_dayu is
      // found but iv_gift_graffiti_red_point is not, id holds the second id when the break fires.
      // The message names that id, and no later id is checked, so one call reports at most one
      // missing view.
      id = R.id.img_dayu;
      ImageView imgDayu = rootView.findViewById(id);
      if (imgDayu == null) {
        break missingId;
      }

      id = R.id.iv_gift_graffiti_red_point;
      ImageView ivGiftGraffitiRedPoint = rootView.findViewById(id);
      if (ivGiftGraffitiRedPoint == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_dian;
      LinearLayout llDian = rootView.findViewById(id);
      if (llDian == null) {
        break missingId;
      }

      id = R.id.ll_dian_classic;
      LinearLayout llDianClassic = rootView.findViewById(id);
      if (llDianClassic == null) {
        break missingId;
      }

      id = R.id.ll_dian_graffiti;
      LinearLayout llDianGraffiti = rootView.findViewById(id);
      if (llDianGraffiti == null) {
        break missingId;
      }

      id = R.id.ll_dian_lianmeng;
      LinearLayout llDianLianmeng = rootView.findViewById(id);
      if (llDianLianmeng == null) {
        break missingId;
      }

      id = R.id.ll_dian_luxury;
      LinearLayout llDianLuxury = rootView.findViewById(id);
      if (llDianLuxury == null) {
        break missingId;
      }

      id = R.id.ll_dian_menghuanbi;
      LinearLayout llDianMenghuanbi = rootView.findViewById(id);
      if (llDianMenghuanbi == null) {
        break missingId;
      }

      id = R.id.ll_dian_package;
      LinearLayout llDianPackage = rootView.findViewById(id);
      if (llDianPackage == null) {
        break missingId;
      }

      id = R.id.ll_gift_tips;
      LinearLayout llGiftTips = rootView.findViewById(id);
      if (llGiftTips == null) {
        break missingId;
      }

      id = R.id.ll_giftnumber_popshow;
      LinearLayout llGiftnumberPopshow = rootView.findViewById(id);
      if (llGiftnumberPopshow == null) {
        break missingId;
      }

      id = R.id.ll_numselect;
      LinearLayout llNumselect = rootView.findViewById(id);
      if (llNumselect == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = rootView.findViewById(id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.ll_sendgift;
      LinearLayout llSendgift = rootView.findViewById(id);
      if (llSendgift == null) {
        break missingId;
      }

      id = R.id.ln_gift_all;
      LinearLayout lnGiftAll = rootView.findViewById(id);
      if (lnGiftAll == null) {
        break missingId;
      }

      id = R.id.ln_gift_graffiti;
      LinearLayout lnGiftGraffiti = rootView.findViewById(id);
      if (lnGiftGraffiti == null) {
        break missingId;
      }

      id = R.id.ln_gift_lianmeng;
      LinearLayout lnGiftLianmeng = rootView.findViewById(id);
      if (lnGiftLianmeng == null) {
        break missingId;
      }

      id = R.id.ln_gift_menghuanbi;
      LinearLayout lnGiftMenghuanbi = rootView.findViewById(id);
      if (lnGiftMenghuanbi == null) {
        break missingId;
      }

      id = R.id.ln_gift_mian;
      LinearLayout lnGiftMian = rootView.findViewById(id);
      if (lnGiftMian == null) {
        break missingId;
      }

      id = R.id.ln_gift_package;
      LinearLayout lnGiftPackage = rootView.findViewById(id);
      if (lnGiftPackage == null) {
        break missingId;
      }

      id = R.id.ln_gift_panel;
      LinearLayout lnGiftPanel = rootView.findViewById(id);
      if (lnGiftPanel == null) {
        break missingId;
      }

      id = R.id.rl_gift_tips;
      RelativeLayout rlGiftTips = rootView.findViewById(id);
      if (rlGiftTips == null) {
        break missingId;
      }

      id = R.id.tv_gift_tips;
      TextView tvGiftTips = rootView.findViewById(id);
      if (tvGiftTips == null) {
        break missingId;
      }

      id = R.id.tv_gift_tips_title;
      TextView tvGiftTipsTitle = rootView.findViewById(id);
      if (tvGiftTipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_gift_week_star;
      TextView tvGiftWeekStar = rootView.findViewById(id);
      if (tvGiftWeekStar == null) {
        break missingId;
      }

      id = R.id.tv_lianmeng_tips;
      TextView tvLianmengTips = rootView.findViewById(id);
      if (tvLianmengTips == null) {
        break missingId;
      }

      id = R.id.tvSendGift;
      TextView tvSendGift = rootView.findViewById(id);
      if (tvSendGift == null) {
        break missingId;
      }

      id = R.id.txt_gift_all;
      TextView txtGiftAll = rootView.findViewById(id);
      if (txtGiftAll == null) {
        break missingId;
      }

      id = R.id.txt_gift_diamonds;
      TextView txtGiftDiamonds = rootView.findViewById(id);
      if (txtGiftDiamonds == null) {
        break missingId;
      }

      id = R.id.txt_gift_dreamgift;
      TextView txtGiftDreamgift = rootView.findViewById(id);
      if (txtGiftDreamgift == null) {
        break missingId;
      }

      id = R.id.txt_gift_edshwo;
      TextView txtGiftEdshwo = rootView.findViewById(id);
      if (txtGiftEdshwo == null) {
        break missingId;
      }

      id = R.id.txt_gift_graffiti;
      TextView txtGiftGraffiti = rootView.findViewById(id);
      if (txtGiftGraffiti == null) {
        break missingId;
      }

      id = R.id.txt_gift_lianmeng;
      TextView txtGiftLianmeng = rootView.findViewById(id);
      if (txtGiftLianmeng == null) {
        break missingId;
      }

      id = R.id.txt_gift_menghuanbi;
      TextView txtGiftMenghuanbi = rootView.findViewById(id);
      if (txtGiftMenghuanbi == null) {
        break missingId;
      }

      id = R.id.txt_gift_package;
      TextView txtGiftPackage = rootView.findViewById(id);
      if (txtGiftPackage == null) {
        break missingId;
      }

      id = R.id.v_gift_all;
      View vGiftAll = rootView.findViewById(id);
      if (vGiftAll == null) {
        break missingId;
      }

      id = R.id.v_gift_click;
      View vGiftClick = rootView.findViewById(id);
      if (vGiftClick == null) {
        break missingId;
      }

      id = R.id.v_gift_graffiti;
      View vGiftGraffiti = rootView.findViewById(id);
      if (vGiftGraffiti == null) {
        break missingId;
      }

      id = R.id.v_gift_lianmeng;
      View vGiftLianmeng = rootView.findViewById(id);
      if (vGiftLianmeng == null) {
        break missingId;
      }

      id = R.id.v_gift_menghuanbi;
      View vGiftMenghuanbi = rootView.findViewById(id);
      if (vGiftMenghuanbi == null) {
        break missingId;
      }

      id = R.id.v_gift_package;
      View vGiftPackage = rootView.findViewById(id);
      if (vGiftPackage == null) {
        break missingId;
      }

      // From here the targets are X5HViewPager. A view of another type under one of these ids
      // fails at the assignment itself and never reaches the null check.
      id = R.id.vp_gift_package;
      X5HViewPager vpGiftPackage = rootView.findViewById(id);
      if (vpGiftPackage == null) {
        break missingId;
      }

      id = R.id.vp_gift_select;
      X5HViewPager vpGiftSelect = rootView.findViewById(id);
      if (vpGiftSelect == null) {
        break missingId;
      }

      id = R.id.vp_gift_select_classic;
      X5HViewPager vpGiftSelectClassic = rootView.findViewById(id);
      if (vpGiftSelectClassic == null) {
        break missingId;
      }

      id = R.id.vp_gift_select_graffiti;
      X5HViewPager vpGiftSelectGraffiti = rootView.findViewById(id);
      if (vpGiftSelectGraffiti == null) {
        break missingId;
      }

      id = R.id.vp_gift_select_lianmeng;
      X5HViewPager vpGiftSelectLianmeng = rootView.findViewById(id);
      if (vpGiftSelectLianmeng == null) {
        break missingId;
      }

      id = R.id.vp_gift_select_luxury;
      X5HViewPager vpGiftSelectLuxury = rootView.findViewById(id);
      if (vpGiftSelectLuxury == null) {
        break missingId;
      }

      id = R.id.vp_gift_select_menghuanbi;
      X5HViewPager vpGiftSelectMenghuanbi = rootView.findViewById(id);
      if (vpGiftSelectMenghuanbi == null) {
        break missingId;
      }

      // This is the last lookup, reached only when every earlier id was found.
      id = R.id.yinying_line;
      View yinyingLine = rootView.findViewById(id);
      if (yinyingLine == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every lookup has passed. A root that has all
      // the ids but is not a RelativeLayout therefore fails with ClassCastException instead of the
      // missing-view message.
      return new GiftpanelviewHLayoutBinding((RelativeLayout) rootView, imgDayu,
          ivGiftGraffitiRedPoint, linearLayout1, llDian, llDianClassic, llDianGraffiti, llDianLianmeng,
          llDianLuxury, llDianMenghuanbi, llDianPackage, llGiftTips, llGiftnumberPopshow,
          llNumselect, llRecharge, llSendgift, lnGiftAll, lnGiftGraffiti, lnGiftLianmeng,
          lnGiftMenghuanbi, lnGiftMian, lnGiftPackage, lnGiftPanel, rlGiftTips, tvGiftTips,
          tvGiftTipsTitle, tvGiftWeekStar, tvLianmengTips, tvSendGift, txtGiftAll, txtGiftDiamonds,
          txtGiftDreamgift, txtGiftEdshwo, txtGiftGraffiti, txtGiftLianmeng, txtGiftMenghuanbi,
          txtGiftPackage, vGiftAll, vGiftClick, vGiftGraffiti, vGiftLianmeng, vGiftMenghuanbi,
          vGiftPackage, vpGiftPackage, vpGiftSelect, vpGiftSelectClassic, vpGiftSelectGraffiti,
          vpGiftSelectLianmeng, vpGiftSelectLuxury, vpGiftSelectMenghuanbi, yinyingLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a caller never receives a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
