/*
 * Binds the children of the giftpanelview_layout resource to typed final fields, so callers can
 * reach each child without doing their own lookups. A caller either inflates the layout through
 * one of the inflate methods or passes an already inflated root to bind. Both paths end in bind,
 * which looks up every child by its id in a fixed order and passes the results to the private
 * constructor. The resulting object holds that root and its children and keeps no other state. If
 * any id has no matching view, no binding is built and bind throws instead, so a returned binding
 * always has every field set.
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
import com.h3d.qqx5.ui.view.gift.DrawingBoardView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class GiftpanelviewLayoutBinding implements ViewBinding {
   /**
    * The layout's top view, kept private and handed out only through getRoot. bind casts the view
    * it was given to RelativeLayout before storing it here, so this is the same object the caller
    * passed in, not a child of it.
    */
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final DrawingBoardView drawingBoardView;
   /**
    * The five image fields, like all the fields below, are final and public. Callers read them
    * directly but cannot swap in other views, while the views themselves stay mutable.
    */
   @NonNull
   public final ImageView imgDayu;
   @NonNull
   public final ImageView ivCloseDrawingBoard;
   @NonNull
   public final ImageView ivGiftGraffitiRedPoint;
   @NonNull
   public final ImageView ivGraffitiEmpty;
   @NonNull
   public final ImageView ivGraffitiYindao;
   /**
    * The ll* and ln* LinearLayout fields are separate lookups even where names nearly match, such
    * as llGiftTips here and rlGiftTips below. Each pairs with its own id, and changing a view's
    * type in the layout requires changing the field type here as well.
    */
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
   public final LinearLayout llDrawingBoardTop;
   @NonNull
   public final LinearLayout llGiftTips;
   @NonNull
   public final LinearLayout llGiftnumberPopshow;
   @NonNull
   public final LinearLayout llGraffitiYindao;
   @NonNull
   public final LinearLayout llGraffitiYindaoBg;
   @NonNull
   public final LinearLayout llMenghuanbi;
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
   public final LinearLayout lnGiftOption;
   @NonNull
   public final LinearLayout lnGiftPackage;
   @NonNull
   public final LinearLayout lnGiftPanel;
   @NonNull
   public final LinearLayout lnGiftViewgift;
   /**
    * These RelativeLayout fields are found by id beneath the root, whereas rootView is simply
    * whatever view bind received. Sharing the RelativeLayout type with rootView does not make them
    * the root.
    */
   @NonNull
   public final RelativeLayout rlButtonArea;
   @NonNull
   public final RelativeLayout rlContainerGivenpeople;
   @NonNull
   public final RelativeLayout rlDrawingBoardMain;
   @NonNull
   public final RelativeLayout rlGiftTips;
   @NonNull
   public final RelativeLayout rlGraffitiEmpty;
   /**
    * The tv* and txt* TextView fields are plain lookups whose names follow the layout ids as
    * written. One exception is tvSendGift, whose id is camelCase unlike the snake_case ids of its
    * neighbours.
    */
   @NonNull
   public final TextView tvClearDrawingBoard;
   @NonNull
   public final TextView tvDrawingBoardBottom;
   @NonNull
   public final TextView tvGiftTips;
   @NonNull
   public final TextView tvGiftTipsTitle;
   @NonNull
   public final TextView tvGiftWeekStar;
   @NonNull
   public final TextView tvGraffitiEmpty;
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
    * Fields typed as plain View accept any view class at their id. For these, the type side of
    * bind can never fail; only a missing id stops the binding.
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
    * The seven X5HViewPager fields below are each bound by their own id. They do not share one
    * instance, even where the names differ only in a suffix.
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
   /**
    * This is the last field and the last lookup in bind. A new field must be added to the
    * declarations, the constructor parameters, the assignments and the constructor call in bind,
    * in matching positions.
    */
   @NonNull
   public final View yinyingLine;

   /**
    * Private, so a binding is only obtained through bind or the inflate methods that call it.
    * Parameters are positional and many share a type, so swapping two LinearLayout or TextView
    * arguments at the call in bind would compile and quietly store the wrong view in each field.
    * Keep this parameter list and that argument list in the same order.
    */
   private GiftpanelviewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull DrawingBoardView drawingBoardView, @NonNull ImageView imgDayu, @NonNull ImageView ivCloseDrawingBoard, @NonNull ImageView ivGiftGraffitiRedPoint, @NonNull ImageView ivGraffitiEmpty, @NonNull ImageView ivGraffitiYindao, @NonNull LinearLayout llDian, @NonNull LinearLayout llDianClassic, @NonNull LinearLayout llDianGraffiti, @NonNull LinearLayout llDianLianmeng, @NonNull LinearLayout llDianLuxury, @NonNull LinearLayout llDianMenghuanbi, @NonNull LinearLayout llDianPackage, @NonNull LinearLayout llDrawingBoardTop, @NonNull LinearLayout llGiftTips, @NonNull LinearLayout llGiftnumberPopshow, @NonNull LinearLayout llGraffitiYindao, @NonNull LinearLayout llGraffitiYindaoBg, @NonNull LinearLayout llMenghuanbi, @NonNull LinearLayout llNumselect, @NonNull LinearLayout llRecharge, @NonNull LinearLayout llSendgift, @NonNull LinearLayout lnGiftAll, @NonNull LinearLayout lnGiftGraffiti, @NonNull LinearLayout lnGiftLianmeng, @NonNull LinearLayout lnGiftMenghuanbi, @NonNull LinearLayout lnGiftMian, @NonNull LinearLayout lnGiftOption, @NonNull LinearLayout lnGiftPackage, @NonNull LinearLayout lnGiftPanel, @NonNull LinearLayout lnGiftViewgift, @NonNull RelativeLayout rlButtonArea, @NonNull RelativeLayout rlContainerGivenpeople, @NonNull RelativeLayout rlDrawingBoardMain, @NonNull RelativeLayout rlGiftTips, @NonNull RelativeLayout rlGraffitiEmpty, @NonNull TextView tvClearDrawingBoard, @NonNull TextView tvDrawingBoardBottom, @NonNull TextView tvGiftTips, @NonNull TextView tvGiftTipsTitle, @NonNull TextView tvGiftWeekStar, @NonNull TextView tvGraffitiEmpty, @NonNull TextView tvLianmengTips, @NonNull TextView tvSendGift, @NonNull TextView txtGiftAll, @NonNull TextView txtGiftDiamonds, @NonNull TextView txtGiftDreamgift, @NonNull TextView txtGiftEdshwo, @NonNull TextView txtGiftGraffiti, @NonNull TextView txtGiftLianmeng, @NonNull TextView txtGiftMenghuanbi, @NonNull TextView txtGiftPackage, @NonNull View vGiftAll, @NonNull View vGiftClick, @NonNull View vGiftGraffiti, @NonNull View vGiftLianmeng, @NonNull View vGiftMenghuanbi, @NonNull View vGiftPackage, @NonNull X5HViewPager vpGiftPackage, @NonNull X5HViewPager vpGiftSelect, @NonNull X5HViewPager vpGiftSelectClassic, @NonNull X5HViewPager vpGiftSelectGraffiti, @NonNull X5HViewPager vpGiftSelectLianmeng, @NonNull X5HViewPager vpGiftSelectLuxury, @NonNull X5HViewPager vpGiftSelectMenghuanbi, @NonNull View yinyingLine) {
      // Assignments only: no view is inspected or altered here, so constructing the binding has no
      // effect on the view hierarchy.
      this.rootView = rootView;
      this.drawingBoardView = drawingBoardView;
      this.imgDayu = imgDayu;
      this.ivCloseDrawingBoard = ivCloseDrawingBoard;
      this.ivGiftGraffitiRedPoint = ivGiftGraffitiRedPoint;
      this.ivGraffitiEmpty = ivGraffitiEmpty;
      this.ivGraffitiYindao = ivGraffitiYindao;
      this.llDian = llDian;
      this.llDianClassic = llDianClassic;
      this.llDianGraffiti = llDianGraffiti;
      this.llDianLianmeng = llDianLianmeng;
      this.llDianLuxury = llDianLuxury;
      this.llDianMenghuanbi = llDianMenghuanbi;
      this.llDianPackage = llDianPackage;
      this.llDrawingBoardTop = llDrawingBoardTop;
      this.llGiftTips = llGiftTips;
      this.llGiftnumberPopshow = llGiftnumberPopshow;
      this.llGraffitiYindao = llGraffitiYindao;
      this.llGraffitiYindaoBg = llGraffitiYindaoBg;
      this.llMenghuanbi = llMenghuanbi;
      this.llNumselect = llNumselect;
      this.llRecharge = llRecharge;
      this.llSendgift = llSendgift;
      this.lnGiftAll = lnGiftAll;
      this.lnGiftGraffiti = lnGiftGraffiti;
      this.lnGiftLianmeng = lnGiftLianmeng;
      this.lnGiftMenghuanbi = lnGiftMenghuanbi;
      this.lnGiftMian = lnGiftMian;
      this.lnGiftOption = lnGiftOption;
      this.lnGiftPackage = lnGiftPackage;
      this.lnGiftPanel = lnGiftPanel;
      this.lnGiftViewgift = lnGiftViewgift;
      this.rlButtonArea = rlButtonArea;
      this.rlContainerGivenpeople = rlContainerGivenpeople;
      this.rlDrawingBoardMain = rlDrawingBoardMain;
      this.rlGiftTips = rlGiftTips;
      this.rlGraffitiEmpty = rlGraffitiEmpty;
      this.tvClearDrawingBoard = tvClearDrawingBoard;
      this.tvDrawingBoardBottom = tvDrawingBoardBottom;
      this.tvGiftTips = tvGiftTips;
      this.tvGiftTipsTitle = tvGiftTipsTitle;
      this.tvGiftWeekStar = tvGiftWeekStar;
      this.tvGraffitiEmpty = tvGraffitiEmpty;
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

   /**
    * Satisfies ViewBinding by returning the stored root, typed as RelativeLayout because bind
    * already cast it. Callers that inflated without a parent must add this view to a container
    * themselves.
    */
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   /**
    * Inflates with no parent and no attachment. With a null parent the inflater cannot create
    * layout params for the root, so the root's layout_* attributes take effect only once a caller
    * adds the view to a container.
    */
   @NonNull
   public static GiftpanelviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * When parent is non-null, it supplies layout params for the inflated root, and attachToParent
    * decides whether this method also adds the root to it. When attachToParent is true, parent
    * must not be null, since parent.addView would then throw a NullPointerException.
    */
   @NonNull
   public static GiftpanelviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is always told not to attach. When attaching, LayoutInflater returns the
      // parent instead of the new view, and bind would then search and cast the wrong root.
      // Inflating detached and adding manually keeps root as the layout's own top view.
      View root = inflater.inflate(R.layout.giftpanelview_layout, parent, false);
      // addView appends the root after any existing children of parent, keeping the layout params
      // the inflater already built from parent.
      if (attachToParent) {
         parent.addView(root);
      }

      // Binding happens after the optional addView. If an id is missing, the exception is thrown
      // only once the root is already in parent, leaving the view attached but with no binding
      // returned.
      return bind(root);
   }

   /**
    * Accepts any view, whether inflated just above or elsewhere. That view must be the root of
    * this layout: it has to contain every id looked up below and itself be a RelativeLayout for
    * the final cast.
    */
   @NonNull
   public static GiftpanelviewLayoutBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so a missing view can be named in the exception.
      int id;
      // The labeled block lets each null check jump straight to the exception code after it.
      // Leaving the block by falling off its end cannot happen, because its last statement
      // returns.
      missingId: {
         // Lookups run in a fixed order and stop at the first null, so only the first missing id
         // is reported. Example: if drawingBoardView is found and img_dayu is not, id holds
         // R.id.img_dayu when the break fires, the message names that entry, and later ids are
         // never checked.
         id = R.id.drawingBoardView;
         // findViewById searches rootView itself and then its descendants depth-first, so an id
         // that occurs twice yields whichever comes first. The result is unchecked, so a view of
         // an unrelated class at this id fails with ClassCastException at the assignment, not with
         // the missing-view message.
         DrawingBoardView drawingBoardView = rootView.findViewById(id);
         if (drawingBoardView == null) {
            break missingId;
         }

         id = R.id.img_dayu;
         ImageView imgDayu = rootView.findViewById(id);
         if (imgDayu == null) {
            break missingId;
         }

         id = R.id.iv_close_drawing_board;
         ImageView ivCloseDrawingBoard = rootView.findViewById(id);
         if (ivCloseDrawingBoard == null) {
            break missingId;
         }

         id = R.id.iv_gift_graffiti_red_point;
         ImageView ivGiftGraffitiRedPoint = rootView.findViewById(id);
         if (ivGiftGraffitiRedPoint == null) {
            break missingId;
         }

         id = R.id.iv_graffiti_empty;
         ImageView ivGraffitiEmpty = rootView.findViewById(id);
         if (ivGraffitiEmpty == null) {
            break missingId;
         }

         id = R.id.iv_graffiti_yindao;
         ImageView ivGraffitiYindao = rootView.findViewById(id);
         if (ivGraffitiYindao == null) {
            break missingId;
         }

         // ll_dian and its six suffixed variants are distinct ids, each checked on its own. Which
         // one is absent decides the name in the exception.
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

         id = R.id.ll_drawing_board_top;
         LinearLayout llDrawingBoardTop = rootView.findViewById(id);
         if (llDrawingBoardTop == null) {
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

         id = R.id.ll_graffiti_yindao;
         LinearLayout llGraffitiYindao = rootView.findViewById(id);
         if (llGraffitiYindao == null) {
            break missingId;
         }

         id = R.id.ll_graffiti_yindao_bg;
         LinearLayout llGraffitiYindaoBg = rootView.findViewById(id);
         if (llGraffitiYindaoBg == null) {
            break missingId;
         }

         id = R.id.ll_menghuanbi;
         LinearLayout llMenghuanbi = rootView.findViewById(id);
         if (llMenghuanbi == null) {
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

         id = R.id.ln_gift_option;
         LinearLayout lnGiftOption = rootView.findViewById(id);
         if (lnGiftOption == null) {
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

         id = R.id.ln_gift_viewgift;
         LinearLayout lnGiftViewgift = rootView.findViewById(id);
         if (lnGiftViewgift == null) {
            break missingId;
         }

         id = R.id.rl_button_area;
         RelativeLayout rlButtonArea = rootView.findViewById(id);
         if (rlButtonArea == null) {
            break missingId;
         }

         id = R.id.rl_container_givenpeople;
         RelativeLayout rlContainerGivenpeople = rootView.findViewById(id);
         if (rlContainerGivenpeople == null) {
            break missingId;
         }

         id = R.id.rl_drawing_board_main;
         RelativeLayout rlDrawingBoardMain = rootView.findViewById(id);
         if (rlDrawingBoardMain == null) {
            break missingId;
         }

         id = R.id.rl_gift_tips;
         RelativeLayout rlGiftTips = rootView.findViewById(id);
         if (rlGiftTips == null) {
            break missingId;
         }

         id = R.id.rl_graffiti_empty;
         RelativeLayout rlGraffitiEmpty = rootView.findViewById(id);
         if (rlGraffitiEmpty == null) {
            break missingId;
         }

         id = R.id.tv_clear_drawing_board;
         TextView tvClearDrawingBoard = rootView.findViewById(id);
         if (tvClearDrawingBoard == null) {
            break missingId;
         }

         id = R.id.tv_drawing_board_bottom;
         TextView tvDrawingBoardBottom = rootView.findViewById(id);
         if (tvDrawingBoardBottom == null) {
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

         id = R.id.tv_graffiti_empty;
         TextView tvGraffitiEmpty = rootView.findViewById(id);
         if (tvGraffitiEmpty == null) {
            break missingId;
         }

         id = R.id.tv_lianmeng_tips;
         TextView tvLianmengTips = rootView.findViewById(id);
         if (tvLianmengTips == null) {
            break missingId;
         }

         // This id is camelCase, unlike most here, so renaming it in the layout to match the
         // others would require changing this reference too.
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

         // From here on, several targets are typed View, so these lookups can only fail by being
         // null, never by a type mismatch.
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

         // The X5HViewPager lookups work like the others. The assignment to that type fails with
         // ClassCastException if the layout places a different class at one of these ids.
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

         // This is the last lookup. If it succeeds, every local is non-null and control reaches
         // the constructor call.
         id = R.id.yinying_line;
         View yinyingLine = rootView.findViewById(id);
         if (yinyingLine == null) {
            break missingId;
         }

         // rootView is cast only now, after every lookup. A root that is not a RelativeLayout
         // passes all lookups yet fails here with ClassCastException rather than the missing-view
         // message. The argument order mirrors the constructor parameters.
         return new GiftpanelviewLayoutBinding((RelativeLayout) rootView, drawingBoardView, imgDayu, ivCloseDrawingBoard, ivGiftGraffitiRedPoint, ivGraffitiEmpty, ivGraffitiYindao, llDian, llDianClassic, llDianGraffiti, llDianLianmeng, llDianLuxury, llDianMenghuanbi, llDianPackage, llDrawingBoardTop, llGiftTips, llGiftnumberPopshow, llGraffitiYindao, llGraffitiYindaoBg, llMenghuanbi, llNumselect, llRecharge, llSendgift, lnGiftAll, lnGiftGraffiti, lnGiftLianmeng, lnGiftMenghuanbi, lnGiftMian, lnGiftOption, lnGiftPackage, lnGiftPanel, lnGiftViewgift, rlButtonArea, rlContainerGivenpeople, rlDrawingBoardMain, rlGiftTips, rlGraffitiEmpty, tvClearDrawingBoard, tvDrawingBoardBottom, tvGiftTips, tvGiftTipsTitle, tvGiftWeekStar, tvGraffitiEmpty, tvLianmengTips, tvSendGift, txtGiftAll, txtGiftDiamonds, txtGiftDreamgift, txtGiftEdshwo, txtGiftGraffiti, txtGiftLianmeng, txtGiftMenghuanbi, txtGiftPackage, vGiftAll, vGiftClick, vGiftGraffiti, vGiftLianmeng, vGiftMenghuanbi, vGiftPackage, vpGiftPackage, vpGiftSelect, vpGiftSelectClassic, vpGiftSelectGraffiti, vpGiftSelectLianmeng, vpGiftSelectLuxury, vpGiftSelectMenghuanbi, yinyingLine);
      }

      // Reached only through a break, with id still holding the lookup that returned null.
      // getResourceName turns that integer into its package:type/entry name, so the message
      // identifies the view by its layout id, for example an entry ending in id/img_dayu.
      String resourceName = rootView.getResources().getResourceName(id);
      // Thrown instead of returning null, so bind never yields a partly filled binding. The
      // exception type is NullPointerException even though nothing was dereferenced, and its
      // message ends with the resource name from the line above.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
