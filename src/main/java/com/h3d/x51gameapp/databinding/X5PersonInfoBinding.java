/*
 * Binds the views of the x5_person_info layout to typed final fields, so callers can reach them
 * without repeated lookups. A binding comes from one of two paths. The inflate methods build the
 * layout from R.layout.x5_person_info, optionally add it to a parent, and then call bind. bind can
 * also be given a view tree that already exists. bind looks up every child by its R.id and throws
 * a NullPointerException naming the first ID it cannot find. Only after all lookups succeed does
 * it call the private constructor, so every field of a constructed binding holds a non-null view.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51gameapp.ui.view.person_info.X5EquipmentView;
import com.h3d.x51gameapp.utils.widget.red_point.X5RedPointImageView;
import com.tencent.qqxwandroid.R;

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so a
 * binding keeps pointing at the view tree it was built from, even if views in that tree are later
 * replaced.
 */
public final class X5PersonInfoBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. Its type is X5HRelativeLayout, so getRoot can
   * return that type instead of a plain View.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final LinearLayout ivPersonLayoutIp;

  @NonNull
  public final ImageView ivReport;

  /**
   * Declared as plain View, so this lookup accepts any view class the layout uses for this ID.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final View personAccountDanceTroupeBaseline;

  @NonNull
  public final TextView personAccountDanceTroupeContribution;

  @NonNull
  public final ImageView personAccountDanceTroupeContributionIcon;

  @NonNull
  public final ImageView personAccountDanceTroupeIcon;

  @NonNull
  public final TextView personAccountDanceTroupeNickname;

  @NonNull
  public final TextView personAccountInfoArea;

  @NonNull
  public final TextView personAccountInfoLevel;

  @NonNull
  public final TextView personAccountInfoOnline;

  @NonNull
  public final ImageView personAccountInfoOnlineTip;

  @NonNull
  public final ImageView personAccountMomentIcon;

  @NonNull
  public final TextView personAccountMomentName;

  @NonNull
  public final RelativeLayout personAccountOtherLayout;

  @NonNull
  public final View personAccountPartnerBaseline;

  @NonNull
  public final TextView personAccountPartnerHeart;

  @NonNull
  public final ImageView personAccountPartnerHeartIcon;

  @NonNull
  public final ImageView personAccountPartnerIcon;

  @NonNull
  public final TextView personAccountPartnerNickname;

  @NonNull
  public final ImageView personInfoAvatar;

  @NonNull
  public final View personInfoBaseline;

  @NonNull
  public final ImageView personInfoBkg;

  /**
   * Typed as the app's own X5EquipmentView, so bind's lookup only succeeds if the layout declares
   * this class, or a subclass, for this ID.
   */
  @NonNull
  public final X5EquipmentView personInfoEquipment;

  @NonNull
  public final ImageView personInfoEquipmentBaseline;

  @NonNull
  public final ImageView personInfoPkg;

  @NonNull
  public final RelativeLayout personInfoPwLayer;

  @NonNull
  public final ImageView personInfoSetting;

  @NonNull
  public final ImageView personInfoSex;

  @NonNull
  public final ImageView personInfoSwitchAccount;

  @NonNull
  public final TextView personInfoUsername;

  @NonNull
  public final ImageView personInfoWarFlag;

  @NonNull
  public final ScrollView playerDetailScrollView;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvShowDaDa;

  @NonNull
  public final View vCard;

  /**
   * Also a plain View, so the layout may use any view class here.
   */
  @NonNull
  public final View viewStatusBarPlaceholder;

  /**
   * Typed as X5RedPointImageView rather than ImageView, so callers can use that class's own
   * methods without casting.
   */
  @NonNull
  public final X5RedPointImageView x5MySystemMailIcon;

  @NonNull
  public final TextView x5MySystemMailText;

  @NonNull
  public final TextView x5TvIpTxt;

  /**
   * The lookup for this field checks its type against X5TitleBar.
   */
  @NonNull
  public final X5TitleBar xsmmtbTitleBar;

  /**
   * Only stores views that bind has already checked for null; it does no lookups of its own. Many
   * parameters share a type (TextView, ImageView), so swapping two arguments in bind's call would
   * still compile but would wire the wrong views into the fields.
   */
  private X5PersonInfoBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull LinearLayout ivPersonLayoutIp, @NonNull ImageView ivReport, @NonNull View lineBottom,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCard,
      @NonNull View personAccountDanceTroupeBaseline,
      @NonNull TextView personAccountDanceTroupeContribution,
      @NonNull ImageView personAccountDanceTroupeContributionIcon,
      @NonNull ImageView personAccountDanceTroupeIcon,
      @NonNull TextView personAccountDanceTroupeNickname, @NonNull TextView personAccountInfoArea,
      @NonNull TextView personAccountInfoLevel, @NonNull TextView personAccountInfoOnline,
      @NonNull ImageView personAccountInfoOnlineTip, @NonNull ImageView personAccountMomentIcon,
      @NonNull TextView personAccountMomentName, @NonNull RelativeLayout personAccountOtherLayout,
      @NonNull View personAccountPartnerBaseline, @NonNull TextView personAccountPartnerHeart,
      @NonNull ImageView personAccountPartnerHeartIcon, @NonNull ImageView personAccountPartnerIcon,
      @NonNull TextView personAccountPartnerNickname, @NonNull ImageView personInfoAvatar,
      @NonNull View personInfoBaseline, @NonNull ImageView personInfoBkg,
      @NonNull X5EquipmentView personInfoEquipment, @NonNull ImageView personInfoEquipmentBaseline,
      @NonNull ImageView personInfoPkg, @NonNull RelativeLayout personInfoPwLayer,
      @NonNull ImageView personInfoSetting, @NonNull ImageView personInfoSex,
      @NonNull ImageView personInfoSwitchAccount, @NonNull TextView personInfoUsername,
      @NonNull ImageView personInfoWarFlag, @NonNull ScrollView playerDetailScrollView,
      @NonNull TextView tvCard, @NonNull TextView tvChat, @NonNull TextView tvFriend,
      @NonNull TextView tvShowDaDa, @NonNull View vCard, @NonNull View viewStatusBarPlaceholder,
      @NonNull X5RedPointImageView x5MySystemMailIcon, @NonNull TextView x5MySystemMailText,
      @NonNull TextView x5TvIpTxt, @NonNull X5TitleBar xsmmtbTitleBar) {
    this.rootView = rootView;
    this.ivPersonLayoutIp = ivPersonLayoutIp;
    this.ivReport = ivReport;
    this.lineBottom = lineBottom;
    this.llBottom = llBottom;
    this.llCard = llCard;
    this.personAccountDanceTroupeBaseline = personAccountDanceTroupeBaseline;
    this.personAccountDanceTroupeContribution = personAccountDanceTroupeContribution;
    this.personAccountDanceTroupeContributionIcon = personAccountDanceTroupeContributionIcon;
    this.personAccountDanceTroupeIcon = personAccountDanceTroupeIcon;
    this.personAccountDanceTroupeNickname = personAccountDanceTroupeNickname;
    this.personAccountInfoArea = personAccountInfoArea;
    this.personAccountInfoLevel = personAccountInfoLevel;
    this.personAccountInfoOnline = personAccountInfoOnline;
    this.personAccountInfoOnlineTip = personAccountInfoOnlineTip;
    this.personAccountMomentIcon = personAccountMomentIcon;
    this.personAccountMomentName = personAccountMomentName;
    this.personAccountOtherLayout = personAccountOtherLayout;
    this.personAccountPartnerBaseline = personAccountPartnerBaseline;
    this.personAccountPartnerHeart = personAccountPartnerHeart;
    this.personAccountPartnerHeartIcon = personAccountPartnerHeartIcon;
    this.personAccountPartnerIcon = personAccountPartnerIcon;
    this.personAccountPartnerNickname = personAccountPartnerNickname;
    this.personInfoAvatar = personInfoAvatar;
    this.personInfoBaseline = personInfoBaseline;
    this.personInfoBkg = personInfoBkg;
    this.personInfoEquipment = personInfoEquipment;
    this.personInfoEquipmentBaseline = personInfoEquipmentBaseline;
    this.personInfoPkg = personInfoPkg;
    this.personInfoPwLayer = personInfoPwLayer;
    this.personInfoSetting = personInfoSetting;
    this.personInfoSex = personInfoSex;
    this.personInfoSwitchAccount = personInfoSwitchAccount;
    this.personInfoUsername = personInfoUsername;
    this.personInfoWarFlag = personInfoWarFlag;
    this.playerDetailScrollView = playerDetailScrollView;
    this.tvCard = tvCard;
    this.tvChat = tvChat;
    this.tvFriend = tvFriend;
    this.tvShowDaDa = tvShowDaDa;
    this.vCard = vCard;
    this.viewStatusBarPlaceholder = viewStatusBarPlaceholder;
    this.x5MySystemMailIcon = x5MySystemMailIcon;
    this.x5MySystemMailText = x5MySystemMailText;
    this.x5TvIpTxt = x5TvIpTxt;
    this.xsmmtbTitleBar = xsmmtbTitleBar;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    // Returns the same object bind cast from its input. When inflate attached the layout, this is
    // the view that was added to the parent.
    return rootView;
  }

  @NonNull
  public static X5PersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_*
    // attributes take effect only once a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5PersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With a non-null parent, the inflater still builds the
    // root's LayoutParams from it, and it returns the inflated root instead of the parent, which
    // is the view bind needs; attaching is done by addView below.
    View root = inflater.inflate(R.layout.x5_person_info, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the inflated view stays
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5PersonInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // The labeled block is the single failure exit: each check breaks out of it, and the only
    // normal way out is the return at its end. Code after the block therefore runs only when a
    // view is missing.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the view that failed.
      // For example, if ll_card is absent, the first four lookups succeed, id holds R.id.ll_card,
      // and the error message names that resource.
      id = R.id.iv_person_layout_ip;
      // findViewById is generic, so this assignment casts the result to LinearLayout. If a view
      // with this ID exists but is of another class, a ClassCastException is thrown here rather
      // than the NullPointerException below.
      LinearLayout ivPersonLayoutIp = rootView.findViewById(id);
      if (ivPersonLayoutIp == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = rootView.findViewById(id);
      if (ivReport == null) {
        break missingId;
      }

      // R.id.lineBottom and R.id.llBottom are written in camelCase, unlike the snake_case IDs
      // around them, so the layout must declare them with exactly that spelling.
      id = R.id.lineBottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.person_account_dance_troupe_baseline;
      View personAccountDanceTroupeBaseline = rootView.findViewById(id);
      if (personAccountDanceTroupeBaseline == null) {
        break missingId;
      }

      id = R.id.person_account_dance_troupe_contribution;
      TextView personAccountDanceTroupeContribution = rootView.findViewById(id);
      if (personAccountDanceTroupeContribution == null) {
        break missingId;
      }

      id = R.id.person_account_dance_troupe_contribution_icon;
      ImageView personAccountDanceTroupeContributionIcon = rootView.findViewById(id);
      if (personAccountDanceTroupeContributionIcon == null) {
        break missingId;
      }

      id = R.id.person_account_dance_troupe_icon;
      ImageView personAccountDanceTroupeIcon = rootView.findViewById(id);
      if (personAccountDanceTroupeIcon == null) {
        break missingId;
      }

      id = R.id.person_account_dance_troupe_nickname;
      TextView personAccountDanceTroupeNickname = rootView.findViewById(id);
      if (personAccountDanceTroupeNickname == null) {
        break missingId;
      }

      id = R.id.person_account_info_area;
      TextView personAccountInfoArea = rootView.findViewById(id);
      if (personAccountInfoArea == null) {
        break missingId;
      }

      id = R.id.person_account_info_level;
      TextView personAccountInfoLevel = rootView.findViewById(id);
      if (personAccountInfoLevel == null) {
        break missingId;
      }

      id = R.id.person_account_info_online;
      TextView personAccountInfoOnline = rootView.findViewById(id);
      if (personAccountInfoOnline == null) {
        break missingId;
      }

      id = R.id.person_account_info_online_tip;
      ImageView personAccountInfoOnlineTip = rootView.findViewById(id);
      if (personAccountInfoOnlineTip == null) {
        break missingId;
      }

      id = R.id.person_account_moment_icon;
      ImageView personAccountMomentIcon = rootView.findViewById(id);
      if (personAccountMomentIcon == null) {
        break missingId;
      }

      id = R.id.person_account_moment_name;
      TextView personAccountMomentName = rootView.findViewById(id);
      if (personAccountMomentName == null) {
        break missingId;
      }

      id = R.id.person_account_other_layout;
      RelativeLayout personAccountOtherLayout = rootView.findViewById(id);
      if (personAccountOtherLayout == null) {
        break missingId;
      }

      id = R.id.person_account_partner_baseline;
      View personAccountPartnerBaseline = rootView.findViewById(id);
      if (personAccountPartnerBaseline == null) {
        break missingId;
      }

      id = R.id.person_account_partner_heart;
      TextView personAccountPartnerHeart = rootView.findViewById(id);
      if (personAccountPartnerHeart == null) {
        break missingId;
      }

      id = R.id.person_account_partner_heart_icon;
      ImageView personAccountPartnerHeartIcon = rootView.findViewById(id);
      if (personAccountPartnerHeartIcon == null) {
        break missingId;
      }

      id = R.id.person_account_partner_icon;
      ImageView personAccountPartnerIcon = rootView.findViewById(id);
      if (personAccountPartnerIcon == null) {
        break missingId;
      }

      id = R.id.person_account_partner_nickname;
      TextView personAccountPartnerNickname = rootView.findViewById(id);
      if (personAccountPartnerNickname == null) {
        break missingId;
      }

      id = R.id.person_info_avatar;
      ImageView personInfoAvatar = rootView.findViewById(id);
      if (personInfoAvatar == null) {
        break missingId;
      }

      id = R.id.person_info_baseline;
      View personInfoBaseline = rootView.findViewById(id);
      if (personInfoBaseline == null) {
        break missingId;
      }

      id = R.id.person_info_bkg;
      ImageView personInfoBkg = rootView.findViewById(id);
      if (personInfoBkg == null) {
        break missingId;
      }

      // If the view found for person_info_equipment is not an X5EquipmentView, this assignment
      // throws ClassCastException before the null check runs.
      id = R.id.person_info_equipment;
      X5EquipmentView personInfoEquipment = rootView.findViewById(id);
      if (personInfoEquipment == null) {
        break missingId;
      }

      id = R.id.person_info_equipment_baseline;
      ImageView personInfoEquipmentBaseline = rootView.findViewById(id);
      if (personInfoEquipmentBaseline == null) {
        break missingId;
      }

      id = R.id.person_info_pkg;
      ImageView personInfoPkg = rootView.findViewById(id);
      if (personInfoPkg == null) {
        break missingId;
      }

      id = R.id.person_info_pw_layer;
      RelativeLayout personInfoPwLayer = rootView.findViewById(id);
      if (personInfoPwLayer == null) {
        break missingId;
      }

      id = R.id.person_info_setting;
      ImageView personInfoSetting = rootView.findViewById(id);
      if (personInfoSetting == null) {
        break missingId;
      }

      id = R.id.person_info_sex;
      ImageView personInfoSex = rootView.findViewById(id);
      if (personInfoSex == null) {
        break missingId;
      }

      id = R.id.person_info_switch_account;
      ImageView personInfoSwitchAccount = rootView.findViewById(id);
      if (personInfoSwitchAccount == null) {
        break missingId;
      }

      id = R.id.person_info_username;
      TextView personInfoUsername = rootView.findViewById(id);
      if (personInfoUsername == null) {
        break missingId;
      }

      id = R.id.person_info_war_flag;
      ImageView personInfoWarFlag = rootView.findViewById(id);
      if (personInfoWarFlag == null) {
        break missingId;
      }

      // Resource IDs match by exact name, so player_detail_scrollView and tv_showDaDa must keep
      // their mixed case in the layout.
      id = R.id.player_detail_scrollView;
      ScrollView playerDetailScrollView = rootView.findViewById(id);
      if (playerDetailScrollView == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = rootView.findViewById(id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_showDaDa;
      TextView tvShowDaDa = rootView.findViewById(id);
      if (tvShowDaDa == null) {
        break missingId;
      }

      id = R.id.v_card;
      View vCard = rootView.findViewById(id);
      if (vCard == null) {
        break missingId;
      }

      id = R.id.view_status_bar_placeholder;
      View viewStatusBarPlaceholder = rootView.findViewById(id);
      if (viewStatusBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.x5_my_system_mail_icon;
      X5RedPointImageView x5MySystemMailIcon = rootView.findViewById(id);
      if (x5MySystemMailIcon == null) {
        break missingId;
      }

      id = R.id.x5_my_system_mail_text;
      TextView x5MySystemMailText = rootView.findViewById(id);
      if (x5MySystemMailText == null) {
        break missingId;
      }

      id = R.id.x5_tv_ip_txt;
      TextView x5TvIpTxt = rootView.findViewById(id);
      if (x5TvIpTxt == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means every lookup returned a non-null
      // view.
      id = R.id.xsmmtb_title_bar;
      X5TitleBar xsmmtbTitleBar = rootView.findViewById(id);
      if (xsmmtbTitleBar == null) {
        break missingId;
      }

      // rootView is cast to X5HRelativeLayout only after all children are found, so a root of
      // another type fails with ClassCastException even when every ID is present. The arguments
      // follow the constructor's parameter order.
      return new X5PersonInfoBinding((X5HRelativeLayout) rootView, ivPersonLayoutIp, ivReport,
          lineBottom, llBottom, llCard, personAccountDanceTroupeBaseline,
          personAccountDanceTroupeContribution, personAccountDanceTroupeContributionIcon,
          personAccountDanceTroupeIcon, personAccountDanceTroupeNickname, personAccountInfoArea,
          personAccountInfoLevel, personAccountInfoOnline, personAccountInfoOnlineTip,
          personAccountMomentIcon, personAccountMomentName, personAccountOtherLayout,
          personAccountPartnerBaseline, personAccountPartnerHeart, personAccountPartnerHeartIcon,
          personAccountPartnerIcon, personAccountPartnerNickname, personInfoAvatar,
          personInfoBaseline, personInfoBkg, personInfoEquipment, personInfoEquipmentBaseline,
          personInfoPkg, personInfoPwLayer, personInfoSetting, personInfoSex,
          personInfoSwitchAccount, personInfoUsername, personInfoWarFlag, playerDetailScrollView,
          tvCard, tvChat, tvFriend, tvShowDaDa, vCard, viewStatusBarPlaceholder, x5MySystemMailIcon,
          x5MySystemMailText, x5TvIpTxt, xsmmtbTitleBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message reads like "Missing required view with ID:
    // <package>:id/ll_card" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never get a partly bound object;
    // the inflate methods pass the exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
