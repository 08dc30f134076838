/*
 * Holds typed references to the views of the anchordetailcard_layout resource, so callers reach
 * each child without making their own findViewById calls. Control runs from either inflate
 * overload, which inflates the layout and can add it to a parent, into bind. Bind looks up every
 * listed child by ID and then passes them all to the private constructor. The constructor only
 * stores each reference in a final field, so a binding never changes which views it points to
 * after creation. Binding fails fast: a missing ID throws NullPointerException naming the
 * resource, and a root that is not an X5HFrameLayout throws ClassCastException.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HFrameLayout;
import com.h3d.qqx5.ui.control.ScrollViewWithRecordScroll;
import com.h3d.qqx5.ui.control.StrokeTextView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class AnchordetailcardLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). It is the same object as lnAnchordetailcard,
   * since bind passes the one root view for both.
   */
  @NonNull
  private final X5HFrameLayout rootView;

  @NonNull
  public final RelativeLayout anchorcardDeatilZhibozhongCircle;

  @NonNull
  public final RelativeLayout anchorcardDeatilZhibozhongRectacle;

  /**
   * Typed LinearLayout despite the img prefix. Bind assigns findViewById's result to this type, so
   * the XML element with this ID must be a LinearLayout or a subclass, or binding throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout imgBackAd;

  @NonNull
  public final ImageView imgBackCard;

  @NonNull
  public final ImageView imgDynamic;

  @NonNull
  public final ImageView imgFollowAd;

  @NonNull
  public final ImageView imgFollowAdGrey;

  @NonNull
  public final ImageView imgGrey;

  /**
   * A StrokeTextView rather than an ImageView. Changing this field's type means changing the
   * matching local in bind and the constructor parameter together, or the class will not compile.
   */
  @NonNull
  public final StrokeTextView imgJindutiao;

  @NonNull
  public final ImageView imgJubao;

  @NonNull
  public final ImageView imgLivestate;

  @NonNull
  public final ImageView imgNoble;

  @NonNull
  public final ImageView imgPhotoWall;

  @NonNull
  public final ImageView ivPhotoBottomShade;

  @NonNull
  public final ImageView ivPhotoTopShade;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llWeekstarsmatch;

  @NonNull
  public final LinearLayout llYiren;

  @NonNull
  public final LinearLayout lnAnchorcontent;

  /**
   * Not looked up by ID: bind fills it by casting the root itself. It and getRoot() therefore
   * return one object, and a change made through either one, such as visibility or padding, shows
   * through the other.
   */
  @NonNull
  public final X5HFrameLayout lnAnchordetailcard;

  @NonNull
  public final LinearLayout lnAnchorscroll;

  @NonNull
  public final LinearLayout lnDate;

  @NonNull
  public final LinearLayout lnDynamic;

  @NonNull
  public final LinearLayout lnEmpty;

  @NonNull
  public final LinearLayout lnFollow;

  @NonNull
  public final LinearLayout lnNoble;

  @NonNull
  public final LinearLayout lnOption;

  @NonNull
  public final LinearLayout lnPrivateletter;

  @NonNull
  public final RelativeLayout lnToptable;

  @NonNull
  public final RelativeLayout lnZhibo;

  @NonNull
  public final LinearLayout lvCardLayout;

  @NonNull
  public final LinearLayout lvMgcIpAnchorLayout;

  @NonNull
  public final LinearLayout lvRank;

  /**
   * Typed ProgressBar; the binding sets no range or value on it, so it starts with whatever the
   * XML declares.
   */
  @NonNull
  public final ProgressBar pbAnchorSuitmeProgressbar;

  @NonNull
  public final ImageView privateletter;

  @NonNull
  public final RelativeLayout rlAnchorArea;

  @NonNull
  public final RelativeLayout rlAnchorInfo;

  @NonNull
  public final RelativeLayout rlPersoninfoContainer;

  @NonNull
  public final RelativeLayout rlPhotoWallDataArea;

  @NonNull
  public final RelativeLayout rlProgressbarAd;

  @NonNull
  public final RelativeLayout rlReporto;

  /**
   * The XML element under this ID must be this exact class or a subclass of it, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollViewWithRecordScroll scAnchorcardinfo;

  /**
   * A RelativeLayout despite its tv prefix, so it has no TextView methods such as setText.
   */
  @NonNull
  public final RelativeLayout tvCardPress;

  @NonNull
  public final TextView tvDynamicShow;

  @NonNull
  public final TextView tvMgcIpTxt;

  @NonNull
  public final TextView tvNobilityShow;

  @NonNull
  public final TextView txtAutograph;

  @NonNull
  public final TextView txtFollowAd;

  @NonNull
  public final TextView txtFollowGrey;

  @NonNull
  public final TextView txtGexingqianming;

  @NonNull
  public final TextView txtGuardAd;

  @NonNull
  public final TextView txtHaveFollow;

  @NonNull
  public final TextView txtJubao;

  @NonNull
  public final TextView txtNicknameAd;

  @NonNull
  public final TextView txtNicknameTitle;

  @NonNull
  public final TextView txtNoFollow;

  @NonNull
  public final TextView txtNumvalue;

  @NonNull
  public final TextView txtPersonalroom;

  @NonNull
  public final TextView txtPopularityAd;

  @NonNull
  public final TextView txtPopularityAdText;

  @NonNull
  public final TextView txtStarsAd;

  @NonNull
  public final TextView txtStarsAdText;

  /**
   * Held as a plain View, so only View methods such as visibility, background and layout params
   * are available without a cast. The XML element here may be any View type.
   */
  @NonNull
  public final View vAnchorDetailNobleBtnRightLine;

  @NonNull
  public final View vRSixin;

  /**
   * Private, so bind is the only way to build a binding. Many parameters share a type, such as the
   * dozens of TextViews, so passing two of them in swapped order still compiles but wires each
   * field to the wrong view. The argument list in bind must follow this parameter order exactly.
   */
  private AnchordetailcardLayoutBinding(@NonNull X5HFrameLayout rootView,
      @NonNull RelativeLayout anchorcardDeatilZhibozhongCircle,
      @NonNull RelativeLayout anchorcardDeatilZhibozhongRectacle, @NonNull LinearLayout imgBackAd,
      @NonNull ImageView imgBackCard, @NonNull ImageView imgDynamic, @NonNull ImageView imgFollowAd,
      @NonNull ImageView imgFollowAdGrey, @NonNull ImageView imgGrey,
      @NonNull StrokeTextView imgJindutiao, @NonNull ImageView imgJubao,
      @NonNull ImageView imgLivestate, @NonNull ImageView imgNoble,
      @NonNull ImageView imgPhotoWall, @NonNull ImageView ivPhotoBottomShade,
      @NonNull ImageView ivPhotoTopShade, @NonNull ImageView ivVip,
      @NonNull LinearLayout llWeekstarsmatch, @NonNull LinearLayout llYiren,
      @NonNull LinearLayout lnAnchorcontent, @NonNull X5HFrameLayout lnAnchordetailcard,
      @NonNull LinearLayout lnAnchorscroll, @NonNull LinearLayout lnDate,
      @NonNull LinearLayout lnDynamic, @NonNull LinearLayout lnEmpty,
      @NonNull LinearLayout lnFollow, @NonNull LinearLayout lnNoble, @NonNull LinearLayout lnOption,
      @NonNull LinearLayout lnPrivateletter, @NonNull RelativeLayout lnToptable,
      @NonNull RelativeLayout lnZhibo, @NonNull LinearLayout lvCardLayout,
      @NonNull LinearLayout lvMgcIpAnchorLayout, @NonNull LinearLayout lvRank,
      @NonNull ProgressBar pbAnchorSuitmeProgressbar, @NonNull ImageView privateletter,
      @NonNull RelativeLayout rlAnchorArea, @NonNull RelativeLayout rlAnchorInfo,
      @NonNull RelativeLayout rlPersoninfoContainer, @NonNull RelativeLayout rlPhotoWallDataArea,
      @NonNull RelativeLayout rlProgressbarAd, @NonNull RelativeLayout rlReporto,
      @NonNull ScrollViewWithRecordScroll scAnchorcardinfo, @NonNull RelativeLayout tvCardPress,
      @NonNull TextView tvDynamicShow, @NonNull TextView tvMgcIpTxt,
      @NonNull TextView tvNobilityShow, @NonNull TextView txtAutograph, @NonNull TextView txtFollowAd,
      @NonNull TextView txtFollowGrey, @NonNull TextView txtGexingqianming,
      @NonNull TextView txtGuardAd, @NonNull TextView txtHaveFollow, @NonNull TextView txtJubao,
      @NonNull TextView txtNicknameAd, @NonNull TextView txtNicknameTitle,
      @NonNull TextView txtNoFollow, @NonNull TextView txtNumvalue, @NonNull TextView txtPersonalroom,
      @NonNull TextView txtPopularityAd, @NonNull TextView txtPopularityAdText,
      @NonNull TextView txtStarsAd, @NonNull TextView txtStarsAdText,
      @NonNull View vAnchorDetailNobleBtnRightLine, @NonNull View vRSixin) {
    // Each assignment copies one parameter into the field of the same name. No checks run here
    // because bind has already rejected null for every view.
    this.rootView = rootView;
    this.anchorcardDeatilZhibozhongCircle = anchorcardDeatilZhibozhongCircle;
    this.anchorcardDeatilZhibozhongRectacle = anchorcardDeatilZhibozhongRectacle;
    this.imgBackAd = imgBackAd;
    this.imgBackCard = imgBackCard;
    this.imgDynamic = imgDynamic;
    this.imgFollowAd = imgFollowAd;
    this.imgFollowAdGrey = imgFollowAdGrey;
    this.imgGrey = imgGrey;
    this.imgJindutiao = imgJindutiao;
    this.imgJubao = imgJubao;
    this.imgLivestate = imgLivestate;
    this.imgNoble = imgNoble;
    this.imgPhotoWall = imgPhotoWall;
    this.ivPhotoBottomShade = ivPhotoBottomShade;
    this.ivPhotoTopShade = ivPhotoTopShade;
    this.ivVip = ivVip;
    this.llWeekstarsmatch = llWeekstarsmatch;
    this.llYiren = llYiren;
    this.lnAnchorcontent = lnAnchorcontent;
    this.lnAnchordetailcard = lnAnchordetailcard;
    this.lnAnchorscroll = lnAnchorscroll;
    this.lnDate = lnDate;
    this.lnDynamic = lnDynamic;
    this.lnEmpty = lnEmpty;
    this.lnFollow = lnFollow;
    this.lnNoble = lnNoble;
    this.lnOption = lnOption;
    this.lnPrivateletter = lnPrivateletter;
    this.lnToptable = lnToptable;
    this.lnZhibo = lnZhibo;
    this.lvCardLayout = lvCardLayout;
    this.lvMgcIpAnchorLayout = lvMgcIpAnchorLayout;
    this.lvRank = lvRank;
    this.pbAnchorSuitmeProgressbar = pbAnchorSuitmeProgressbar;
    this.privateletter = privateletter;
    this.rlAnchorArea = rlAnchorArea;
    this.rlAnchorInfo = rlAnchorInfo;
    this.rlPersoninfoContainer = rlPersoninfoContainer;
    this.rlPhotoWallDataArea = rlPhotoWallDataArea;
    this.rlProgressbarAd = rlProgressbarAd;
    this.rlReporto = rlReporto;
    this.scAnchorcardinfo = scAnchorcardinfo;
    this.tvCardPress = tvCardPress;
    this.tvDynamicShow = tvDynamicShow;
    this.tvMgcIpTxt = tvMgcIpTxt;
    this.tvNobilityShow = tvNobilityShow;
    this.txtAutograph = txtAutograph;
    this.txtFollowAd = txtFollowAd;
    this.txtFollowGrey = txtFollowGrey;
    this.txtGexingqianming = txtGexingqianming;
    this.txtGuardAd = txtGuardAd;
    this.txtHaveFollow = txtHaveFollow;
    this.txtJubao = txtJubao;
    this.txtNicknameAd = txtNicknameAd;
    this.txtNicknameTitle = txtNicknameTitle;
    this.txtNoFollow = txtNoFollow;
    this.txtNumvalue = txtNumvalue;
    this.txtPersonalroom = txtPersonalroom;
    this.txtPopularityAd = txtPopularityAd;
    this.txtPopularityAdText = txtPopularityAdText;
    this.txtStarsAd = txtStarsAd;
    this.txtStarsAdText = txtStarsAdText;
    this.vAnchorDetailNobleBtnRightLine = vAnchorDetailNobleBtnRightLine;
    this.vRSixin = vRSixin;
  }

  /**
   * Returns the inflated or bound top-level X5HFrameLayout. Callers add this view to their
   * hierarchy, not any of the fields.
   */
  @Override
  @NonNull
  public X5HFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no parent turns the root's layout_* attributes
   * into LayoutParams. The caller must supply layout params, or rely on the container's defaults
   * when adding the root.
   */
  @NonNull
  public static AnchordetailcardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchordetailcardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. Attachment, when asked for, is done separately on the next lines, which keeps root
    // usable as the argument to bind.
    View root = inflater.inflate(R.layout.anchordetailcard_layout, parent, false);
    if (attachToParent) {
      // Adding happens before bind runs, so parent already holds the new view by the time any
      // lookup can throw.
      parent.addView(root);
    }
    // Both overloads end here, so freshly inflated trees go through the same checks as trees
    // handed straight to bind.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the required IDs, such as a root inflated elsewhere;
   * it inflates nothing itself. findViewById searches the view itself and its descendants, so
   * views outside this subtree are never matched. If an ID appears more than once, whichever match
   * findViewById returns is the one bound.
   */
  @NonNull
  public static AnchordetailcardLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported below by its resource name.
    int id;
    // id is reassigned just before each lookup, so when a break exits the block it still holds the
    // ID that failed. For example, if img_dynamic is absent, id equals R.id.img_dynamic at the
    // break, the remaining views are never searched, and the message names that entry.
    missingId: {
      id = R.id.anchorcard_deatil_zhibozhong_circle;
      // findViewById is generic, and its result is cast to the local variable's type on
      // assignment. A view of the wrong class under this ID therefore throws ClassCastException
      // here, rather than the NullPointerException used for a missing ID.
      RelativeLayout anchorcardDeatilZhibozhongCircle = rootView.findViewById(id);
      if (anchorcardDeatilZhibozhongCircle == null) {
        break missingId;
      }

      id = R.id.anchorcard_deatil_zhibozhong_rectacle;
      RelativeLayout anchorcardDeatilZhibozhongRectacle = rootView.findViewById(id);
      if (anchorcardDeatilZhibozhongRectacle == null) {
        break missingId;
      }

      id = R.id.img_back_ad;
      LinearLayout imgBackAd = rootView.findViewById(id);
      if (imgBackAd == null) {
        break missingId;
      }

      id = R.id.img_back_card;
      ImageView imgBackCard = rootView.findViewById(id);
      if (imgBackCard == null) {
        break missingId;
      }

      id = R.id.img_dynamic;
      ImageView imgDynamic = rootView.findViewById(id);
      if (imgDynamic == null) {
        break missingId;
      }

      id = R.id.img_follow_ad;
      ImageView imgFollowAd = rootView.findViewById(id);
      if (imgFollowAd == null) {
        break missingId;
      }

      id = R.id.img_follow_ad_grey;
      ImageView imgFollowAdGrey = rootView.findViewById(id);
      if (imgFollowAdGrey == null) {
        break missingId;
      }

      id = R.id.img_grey;
      ImageView imgGrey = rootView.findViewById(id);
      if (imgGrey == null) {
        break missingId;
      }

      id = R.id.img_jindutiao;
      // Must resolve to a StrokeTextView even though the ID and the name begin with img; an
      // ImageView under this ID would fail the cast.
      StrokeTextView imgJindutiao = rootView.findViewById(id);
      if (imgJindutiao == null) {
        break missingId;
      }

      id = R.id.img_jubao;
      ImageView imgJubao = rootView.findViewById(id);
      if (imgJubao == null) {
        break missingId;
      }

      id = R.id.img_livestate;
      ImageView imgLivestate = rootView.findViewById(id);
      if (imgLivestate == null) {
        break missingId;
      }

      id = R.id.img_noble;
      ImageView imgNoble = rootView.findViewById(id);
      if (imgNoble == null) {
        break missingId;
      }

      id = R.id.img_photo_wall;
      ImageView imgPhotoWall = rootView.findViewById(id);
      if (imgPhotoWall == null) {
        break missingId;
      }

      id = R.id.iv_photo_bottom_shade;
      ImageView ivPhotoBottomShade = rootView.findViewById(id);
      if (ivPhotoBottomShade == null) {
        break missingId;
      }

      id = R.id.iv_photo_top_shade;
      ImageView ivPhotoTopShade = rootView.findViewById(id);
      if (ivPhotoTopShade == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_weekstarsmatch;
      LinearLayout llWeekstarsmatch = rootView.findViewById(id);
      if (llWeekstarsmatch == null) {
        break missingId;
      }

      id = R.id.ll_yiren;
      LinearLayout llYiren = rootView.findViewById(id);
      if (llYiren == null) {
        break missingId;
      }

      id = R.id.ln_anchorcontent;
      LinearLayout lnAnchorcontent = rootView.findViewById(id);
      if (lnAnchorcontent == null) {
        break missingId;
      }

      // The root is not looked up by ID: the layout's top-level element is this card itself, so
      // the same object becomes both getRoot() and this field. If the layout's root ever stops
      // being an X5HFrameLayout, this cast throws ClassCastException before any later view is
      // checked.
      X5HFrameLayout lnAnchordetailcard = (X5HFrameLayout) rootView;

      // Lookups resume after the root cast, which has already confirmed the root's type; from here
      // on a failure can only be a missing ID or a child of the wrong class.
      id = R.id.ln_anchorscroll;
      LinearLayout lnAnchorscroll = rootView.findViewById(id);
      if (lnAnchorscroll == null) {
        break missingId;
      }

      id = R.id.ln_date;
      LinearLayout lnDate = rootView.findViewById(id);
      if (lnDate == null) {
        break missingId;
      }

      id = R.id.ln_dynamic;
      LinearLayout lnDynamic = rootView.findViewById(id);
      if (lnDynamic == null) {
        break missingId;
      }

      id = R.id.ln_empty;
      LinearLayout lnEmpty = rootView.findViewById(id);
      if (lnEmpty == null) {
        break missingId;
      }

      id = R.id.ln_follow;
      LinearLayout lnFollow = rootView.findViewById(id);
      if (lnFollow == null) {
        break missingId;
      }

      id = R.id.ln_noble;
      LinearLayout lnNoble = rootView.findViewById(id);
      if (lnNoble == null) {
        break missingId;
      }

      id = R.id.ln_option;
      LinearLayout lnOption = rootView.findViewById(id);
      if (lnOption == null) {
        break missingId;
      }

      id = R.id.ln_privateletter;
      LinearLayout lnPrivateletter = rootView.findViewById(id);
      if (lnPrivateletter == null) {
        break missingId;
      }

      id = R.id.ln_toptable;
      RelativeLayout lnToptable = rootView.findViewById(id);
      if (lnToptable == null) {
        break missingId;
      }

      id = R.id.ln_zhibo;
      RelativeLayout lnZhibo = rootView.findViewById(id);
      if (lnZhibo == null) {
        break missingId;
      }

      id = R.id.lv_card_layout;
      LinearLayout lvCardLayout = rootView.findViewById(id);
      if (lvCardLayout == null) {
        break missingId;
      }

      id = R.id.lv_mgc_ip_anchor_layout;
      LinearLayout lvMgcIpAnchorLayout = rootView.findViewById(id);
      if (lvMgcIpAnchorLayout == null) {
        break missingId;
      }

      id = R.id.lv_rank;
      LinearLayout lvRank = rootView.findViewById(id);
      if (lvRank == null) {
        break missingId;
      }

      id = R.id.pb_anchor_suitme_progressbar;
      ProgressBar pbAnchorSuitmeProgressbar = rootView.findViewById(id);
      if (pbAnchorSuitmeProgressbar == null) {
        break missingId;
      }

      id = R.id.privateletter;
      ImageView privateletter = rootView.findViewById(id);
      if (privateletter == null) {
        break missingId;
      }

      id = R.id.rl_anchor_area;
      RelativeLayout rlAnchorArea = rootView.findViewById(id);
      if (rlAnchorArea == null) {
        break missingId;
      }

      id = R.id.rl_anchor_info;
      RelativeLayout rlAnchorInfo = rootView.findViewById(id);
      if (rlAnchorInfo == null) {
        break missingId;
      }

      id = R.id.rl_personinfo_container;
      RelativeLayout rlPersoninfoContainer = rootView.findViewById(id);
      if (rlPersoninfoContainer == null) {
        break missingId;
      }

      id = R.id.rl_photo_wall_data_area;
      RelativeLayout rlPhotoWallDataArea = rootView.findViewById(id);
      if (rlPhotoWallDataArea == null) {
        break missingId;
      }

      id = R.id.rl_progressbar_ad;
      RelativeLayout rlProgressbarAd = rootView.findViewById(id);
      if (rlProgressbarAd == null) {
        break missingId;
      }

      id = R.id.rl_reporto;
      RelativeLayout rlReporto = rootView.findViewById(id);
      if (rlReporto == null) {
        break missingId;
      }

      id = R.id.sc_anchorcardinfo;
      // The element must be this exact class or a subclass; any other view carrying the same ID
      // fails the cast on assignment.
      ScrollViewWithRecordScroll scAnchorcardinfo = rootView.findViewById(id);
      if (scAnchorcardinfo == null) {
        break missingId;
      }

      id = R.id.tv_card_press;
      // RelativeLayout despite the tv prefix; the lookup type here must match the field type
      // declared above.
      RelativeLayout tvCardPress = rootView.findViewById(id);
      if (tvCardPress == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_show;
      TextView tvDynamicShow = rootView.findViewById(id);
      if (tvDynamicShow == null) {
        break missingId;
      }

      id = R.id.tv_mgc_ip_txt;
      TextView tvMgcIpTxt = rootView.findViewById(id);
      if (tvMgcIpTxt == null) {
        break missingId;
      }

      id = R.id.tv_nobility_show;
      TextView tvNobilityShow = rootView.findViewById(id);
      if (tvNobilityShow == null) {
        break missingId;
      }

      id = R.id.txt_autograph;
      TextView txtAutograph = rootView.findViewById(id);
      if (txtAutograph == null) {
        break missingId;
      }

      id = R.id.txt_follow_ad;
      TextView txtFollowAd = rootView.findViewById(id);
      if (txtFollowAd == null) {
        break missingId;
      }

      id = R.id.txt_follow_grey;
      TextView txtFollowGrey = rootView.findViewById(id);
      if (txtFollowGrey == null) {
        break missingId;
      }

      id = R.id.txt_gexingqianming;
      TextView txtGexingqianming = rootView.findViewById(id);
      if (txtGexingqianming == null) {
        break missingId;
      }

      id = R.id.txt_guard_ad;
      TextView txtGuardAd = rootView.findViewById(id);
      if (txtGuardAd == null) {
        break missingId;
      }

      id = R.id.txt_have_follow;
      TextView txtHaveFollow = rootView.findViewById(id);
      if (txtHaveFollow == null) {
        break missingId;
      }

      id = R.id.txt_jubao;
      TextView txtJubao = rootView.findViewById(id);
      if (txtJubao == null) {
        break missingId;
      }

      id = R.id.txt_nickname_ad;
      TextView txtNicknameAd = rootView.findViewById(id);
      if (txtNicknameAd == null) {
        break missingId;
      }

      id = R.id.txt_nickname_title;
      TextView txtNicknameTitle = rootView.findViewById(id);
      if (txtNicknameTitle == null) {
        break missingId;
      }

      id = R.id.txt_no_follow;
      TextView txtNoFollow = rootView.findViewById(id);
      if (txtNoFollow == null) {
        break missingId;
      }

      id = R.id.txt_numvalue;
      TextView txtNumvalue = rootView.findViewById(id);
      if (txtNumvalue == null) {
        break missingId;
      }

      id = R.id.txt_personalroom;
      TextView txtPersonalroom = rootView.findViewById(id);
      if (txtPersonalroom == null) {
        break missingId;
      }

      id = R.id.txt_popularity_ad;
      TextView txtPopularityAd = rootView.findViewById(id);
      if (txtPopularityAd == null) {
        break missingId;
      }

      id = R.id.txt_popularity_ad_text;
      TextView txtPopularityAdText = rootView.findViewById(id);
      if (txtPopularityAdText == null) {
        break missingId;
      }

      id = R.id.txt_stars_ad;
      TextView txtStarsAd = rootView.findViewById(id);
      if (txtStarsAd == null) {
        break missingId;
      }

      id = R.id.txt_stars_ad_text;
      TextView txtStarsAdText = rootView.findViewById(id);
      if (txtStarsAdText == null) {
        break missingId;
      }

      id = R.id.v_anchor_detail_noble_btn_right_line;
      // Typed as a plain View, so any element carrying this ID passes; only a missing ID can fail
      // this step.
      View vAnchorDetailNobleBtnRightLine = rootView.findViewById(id);
      if (vAnchorDetailNobleBtnRightLine == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means every view was found with its
      // expected type.
      id = R.id.v_r_sixin;
      View vRSixin = rootView.findViewById(id);
      if (vRSixin == null) {
        break missingId;
      }

      // The root cast repeats the one made for lnAnchordetailcard, so it cannot fail at this
      // point. Arguments are positional and must mirror the constructor's parameter order, since
      // many neighbours share a type and a swap would compile silently.
      return new AnchordetailcardLayoutBinding((X5HFrameLayout) rootView,
          anchorcardDeatilZhibozhongCircle, anchorcardDeatilZhibozhongRectacle, imgBackAd,
          imgBackCard, imgDynamic, imgFollowAd, imgFollowAdGrey, imgGrey, imgJindutiao, imgJubao,
          imgLivestate, imgNoble, imgPhotoWall, ivPhotoBottomShade, ivPhotoTopShade, ivVip,
          llWeekstarsmatch, llYiren, lnAnchorcontent, lnAnchordetailcard, lnAnchorscroll, lnDate,
          lnDynamic, lnEmpty, lnFollow, lnNoble, lnOption, lnPrivateletter, lnToptable, lnZhibo,
          lvCardLayout, lvMgcIpAnchorLayout, lvRank, pbAnchorSuitmeProgressbar, privateletter,
          rlAnchorArea, rlAnchorInfo, rlPersoninfoContainer, rlPhotoWallDataArea, rlProgressbarAd,
          rlReporto, scAnchorcardinfo, tvCardPress, tvDynamicShow, tvMgcIpTxt, tvNobilityShow,
          txtAutograph, txtFollowAd, txtFollowGrey, txtGexingqianming, txtGuardAd, txtHaveFollow,
          txtJubao, txtNicknameAd, txtNicknameTitle, txtNoFollow, txtNumvalue, txtPersonalroom,
          txtPopularityAd, txtPopularityAdText, txtStarsAd, txtStarsAdText,
          vAnchorDetailNobleBtnRightLine, vRSixin);
    }
    // Reached only through a break, so id holds the ID of the failing lookup. getResourceName
    // returns the full package:type/entry form, for instance <package>:id/img_dynamic, and the
    // message shows it so the missing element can be found in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no throws clause. A caller that wants to
    // recover from a mismatched layout has to catch it explicitly around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
