/*
 * Binds the views of the x5_match_result_effect_layout resource to typed fields, so callers reach
 * them without repeated lookups. Both inflate overloads end in bind, and a caller may also pass an
 * already inflated root straight to bind. bind looks up each required view in a fixed order and
 * calls the private constructor only when all of them are found. The first missing view aborts the
 * call with a NullPointerException that names its resource. The resulting object keeps one
 * inflated tree in final fields for its whole life.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5HtmlTextView;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so every
 * field of an existing instance is non-null.
 */
public final class X5MatchResultEffectLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout because bind casts the view it receives; callers reach
   * it through getRoot, as the ViewBinding contract expects.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds the descendant bind found for one id, named after that id, for
   * example btn_close_temp becomes btnCloseTemp. Renaming an id in the layout therefore changes
   * the field name callers use.
   */
  @NonNull
  public final Button btnCloseTemp;

  @NonNull
  public final FrameLayout flContentMainDouble;

  @NonNull
  public final FrameLayout flContentMainSingle;

  @NonNull
  public final FrameLayout flHeaderDouble;

  @NonNull
  public final FrameLayout flHeaderMainSingle;

  @NonNull
  public final FrameLayout flYingyuanMain;

  @NonNull
  public final ImageView ivBgCaidan;

  @NonNull
  public final ImageView ivBgNormal;

  @NonNull
  public final ImageView ivGuanlian;

  @NonNull
  public final ImageView ivHeaderBackOtherDouble;

  @NonNull
  public final ImageView ivHeaderBackOwnDouble;

  @NonNull
  public final ImageView ivHeaderBackOwnSingle;

  @NonNull
  public final ImageView ivHeaderBgOtherDouble;

  @NonNull
  public final ImageView ivHeaderBgOwnDouble;

  @NonNull
  public final ImageView ivHeaderBgOwnSingle;

  @NonNull
  public final ImageView ivHeaderOtherDouble;

  @NonNull
  public final ImageView ivHeaderOwnDouble;

  @NonNull
  public final ImageView ivHeaderOwnSingle;

  @NonNull
  public final ImageView ivKeyValueCaidan;

  @NonNull
  public final ImageView ivKeyValueNarmal;

  @NonNull
  public final ImageView ivLikeCaidan;

  @NonNull
  public final ImageView ivLikeCaidanNarmal;

  @NonNull
  public final ImageView ivMouseCaidan;

  @NonNull
  public final ImageView ivMouseCaidanNarmal;

  @NonNull
  public final ImageView ivYingyuanBg;

  /**
   * The binding only exposes this ListView and sets nothing on it, so any rows it shows depend on
   * an adapter supplied elsewhere.
   */
  @NonNull
  public final ListView lvYingyuanList;

  @NonNull
  public final ImageView matchEffectBg;

  @NonNull
  public final RelativeLayout rlCaidanMain;

  @NonNull
  public final RelativeLayout rlNormalMain;

  @NonNull
  public final X5TextView tvPlayerNickOtherDouble;

  @NonNull
  public final X5TextView tvPlayerNickOwnDouble;

  @NonNull
  public final X5TextView tvPlayerNickOwnSingle;

  @NonNull
  public final X5HtmlTextView tvTargetPlayerNickCaidan;

  @NonNull
  public final X5HtmlTextView tvTargetPlayerNickNarmal;

  @NonNull
  public final X5TextView tvZoneNameOtherDouble;

  @NonNull
  public final X5TextView tvZoneNameOwnDouble;

  @NonNull
  public final X5TextView tvZoneNameOwnSingle;

  /**
   * The parameters follow the field declaration order and must match the argument order in bind
   * one for one. Twenty of them are ImageView, so swapping two would still compile but would wire
   * the wrong view to a field.
   */
  private X5MatchResultEffectLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button btnCloseTemp,
      @NonNull FrameLayout flContentMainDouble, @NonNull FrameLayout flContentMainSingle,
      @NonNull FrameLayout flHeaderDouble, @NonNull FrameLayout flHeaderMainSingle,
      @NonNull FrameLayout flYingyuanMain, @NonNull ImageView ivBgCaidan,
      @NonNull ImageView ivBgNormal, @NonNull ImageView ivGuanlian,
      @NonNull ImageView ivHeaderBackOtherDouble, @NonNull ImageView ivHeaderBackOwnDouble,
      @NonNull ImageView ivHeaderBackOwnSingle, @NonNull ImageView ivHeaderBgOtherDouble,
      @NonNull ImageView ivHeaderBgOwnDouble, @NonNull ImageView ivHeaderBgOwnSingle,
      @NonNull ImageView ivHeaderOtherDouble, @NonNull ImageView ivHeaderOwnDouble,
      @NonNull ImageView ivHeaderOwnSingle, @NonNull ImageView ivKeyValueCaidan,
      @NonNull ImageView ivKeyValueNarmal, @NonNull ImageView ivLikeCaidan,
      @NonNull ImageView ivLikeCaidanNarmal, @NonNull ImageView ivMouseCaidan,
      @NonNull ImageView ivMouseCaidanNarmal, @NonNull ImageView ivYingyuanBg,
      @NonNull ListView lvYingyuanList, @NonNull ImageView matchEffectBg,
      @NonNull RelativeLayout rlCaidanMain, @NonNull RelativeLayout rlNormalMain,
      @NonNull X5TextView tvPlayerNickOtherDouble, @NonNull X5TextView tvPlayerNickOwnDouble,
      @NonNull X5TextView tvPlayerNickOwnSingle,
      @NonNull X5HtmlTextView tvTargetPlayerNickCaidan,
      @NonNull X5HtmlTextView tvTargetPlayerNickNarmal,
      @NonNull X5TextView tvZoneNameOtherDouble, @NonNull X5TextView tvZoneNameOwnDouble,
      @NonNull X5TextView tvZoneNameOwnSingle) {
    this.rootView = rootView;
    this.btnCloseTemp = btnCloseTemp;
    this.flContentMainDouble = flContentMainDouble;
    this.flContentMainSingle = flContentMainSingle;
    this.flHeaderDouble = flHeaderDouble;
    this.flHeaderMainSingle = flHeaderMainSingle;
    this.flYingyuanMain = flYingyuanMain;
    this.ivBgCaidan = ivBgCaidan;
    this.ivBgNormal = ivBgNormal;
    this.ivGuanlian = ivGuanlian;
    this.ivHeaderBackOtherDouble = ivHeaderBackOtherDouble;
    this.ivHeaderBackOwnDouble = ivHeaderBackOwnDouble;
    this.ivHeaderBackOwnSingle = ivHeaderBackOwnSingle;
    this.ivHeaderBgOtherDouble = ivHeaderBgOtherDouble;
    this.ivHeaderBgOwnDouble = ivHeaderBgOwnDouble;
    this.ivHeaderBgOwnSingle = ivHeaderBgOwnSingle;
    this.ivHeaderOtherDouble = ivHeaderOtherDouble;
    this.ivHeaderOwnDouble = ivHeaderOwnDouble;
    this.ivHeaderOwnSingle = ivHeaderOwnSingle;
    this.ivKeyValueCaidan = ivKeyValueCaidan;
    this.ivKeyValueNarmal = ivKeyValueNarmal;
    this.ivLikeCaidan = ivLikeCaidan;
    this.ivLikeCaidanNarmal = ivLikeCaidanNarmal;
    this.ivMouseCaidan = ivMouseCaidan;
    this.ivMouseCaidanNarmal = ivMouseCaidanNarmal;
    this.ivYingyuanBg = ivYingyuanBg;
    this.lvYingyuanList = lvYingyuanList;
    this.matchEffectBg = matchEffectBg;
    this.rlCaidanMain = rlCaidanMain;
    this.rlNormalMain = rlNormalMain;
    this.tvPlayerNickOtherDouble = tvPlayerNickOtherDouble;
    this.tvPlayerNickOwnDouble = tvPlayerNickOwnDouble;
    this.tvPlayerNickOwnSingle = tvPlayerNickOwnSingle;
    this.tvTargetPlayerNickCaidan = tvTargetPlayerNickCaidan;
    this.tvTargetPlayerNickNarmal = tvTargetPlayerNickNarmal;
    this.tvZoneNameOtherDouble = tvZoneNameOtherDouble;
    this.tvZoneNameOwnDouble = tvZoneNameOwnDouble;
    this.tvZoneNameOwnSingle = tvZoneNameOwnSingle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5MatchResultEffectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_* attributes on the layout's root element,
    // and the returned root is left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * A parent is passed to the inflater only so the root's layout_* attributes become layout params
   * suited to that parent.
   */
  @NonNull
  public static X5MatchResultEffectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and bind gets the right view. Attaching happens by hand just below, and when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.x5_match_result_effect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to parent before bind runs, so if bind throws, the new tree stays in
    // parent.
    return bind(root);
  }

  @NonNull
  public static X5MatchResultEffectLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this block to the error path below. The block ends in a
    // return, so reaching the code after it always means a view is missing.
    missingId: {
      id = R.id.btn_close_temp;
      // findChildViewById returns null when no descendant carries the id. Its result type is
      // inferred from the variable, so a view of another class with this id fails with
      // ClassCastException here rather than giving null.
      Button btnCloseTemp = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseTemp == null) {
        break missingId;
      }

      id = R.id.fl_content_main_double;
      FrameLayout flContentMainDouble = ViewBindings.findChildViewById(rootView, id);
      if (flContentMainDouble == null) {
        break missingId;
      }

      id = R.id.fl_content_main_single;
      FrameLayout flContentMainSingle = ViewBindings.findChildViewById(rootView, id);
      if (flContentMainSingle == null) {
        break missingId;
      }

      id = R.id.fl_header_double;
      FrameLayout flHeaderDouble = ViewBindings.findChildViewById(rootView, id);
      if (flHeaderDouble == null) {
        break missingId;
      }

      id = R.id.fl_header_main_single;
      FrameLayout flHeaderMainSingle = ViewBindings.findChildViewById(rootView, id);
      if (flHeaderMainSingle == null) {
        break missingId;
      }

      id = R.id.fl_yingyuan_main;
      FrameLayout flYingyuanMain = ViewBindings.findChildViewById(rootView, id);
      if (flYingyuanMain == null) {
        break missingId;
      }

      id = R.id.iv_bg_caidan;
      ImageView ivBgCaidan = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCaidan == null) {
        break missingId;
      }

      id = R.id.iv_bg_normal;
      ImageView ivBgNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivBgNormal == null) {
        break missingId;
      }

      id = R.id.iv_guanlian;
      ImageView ivGuanlian = ViewBindings.findChildViewById(rootView, id);
      if (ivGuanlian == null) {
        break missingId;
      }

      id = R.id.iv_header_back_other_double;
      ImageView ivHeaderBackOtherDouble = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBackOtherDouble == null) {
        break missingId;
      }

      id = R.id.iv_header_back_own_double;
      ImageView ivHeaderBackOwnDouble = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBackOwnDouble == null) {
        break missingId;
      }

      id = R.id.iv_header_back_own_single;
      ImageView ivHeaderBackOwnSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBackOwnSingle == null) {
        break missingId;
      }

      id = R.id.iv_header_bg_other_double;
      ImageView ivHeaderBgOtherDouble = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBgOtherDouble == null) {
        break missingId;
      }

      id = R.id.iv_header_bg_own_double;
      ImageView ivHeaderBgOwnDouble = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBgOwnDouble == null) {
        break missingId;
      }

      id = R.id.iv_header_bg_own_single;
      ImageView ivHeaderBgOwnSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBgOwnSingle == null) {
        break missingId;
      }

      id = R.id.iv_header_other_double;
      ImageView ivHeaderOtherDouble = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderOtherDouble == null) {
        break missingId;
      }

      id = R.id.iv_header_own_double;
      ImageView ivHeaderOwnDouble = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderOwnDouble == null) {
        break missingId;
      }

      id = R.id.iv_header_own_single;
      ImageView ivHeaderOwnSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderOwnSingle == null) {
        break missingId;
      }

      id = R.id.iv_key_value_caidan;
      ImageView ivKeyValueCaidan = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyValueCaidan == null) {
        break missingId;
      }

      id = R.id.iv_key_value_narmal;
      ImageView ivKeyValueNarmal = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyValueNarmal == null) {
        break missingId;
      }

      id = R.id.iv_like_caidan;
      ImageView ivLikeCaidan = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeCaidan == null) {
        break missingId;
      }

      id = R.id.iv_like_caidan_narmal;
      ImageView ivLikeCaidanNarmal = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeCaidanNarmal == null) {
        break missingId;
      }

      id = R.id.iv_mouse_caidan;
      ImageView ivMouseCaidan = ViewBindings.findChildViewById(rootView, id);
      if (ivMouseCaidan == null) {
        break missingId;
      }

      id = R.id.iv_mouse_caidan_narmal;
      ImageView ivMouseCaidanNarmal = ViewBindings.findChildViewById(rootView, id);
      if (ivMouseCaidanNarmal == null) {
        break missingId;
      }

      id = R.id.iv_yingyuan_bg;
      ImageView ivYingyuanBg = ViewBindings.findChildViewById(rootView, id);
      if (ivYingyuanBg == null) {
        break missingId;
      }

      id = R.id.lv_yingyuan_list;
      ListView lvYingyuanList = ViewBindings.findChildViewById(rootView, id);
      if (lvYingyuanList == null) {
        break missingId;
      }

      id = R.id.match_effect_bg;
      ImageView matchEffectBg = ViewBindings.findChildViewById(rootView, id);
      if (matchEffectBg == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, and that order decides which id is reported.
      // If both rl_caidan_main and rl_normal_main are absent, only rl_caidan_main appears in the
      // message.
      id = R.id.rl_caidan_main;
      RelativeLayout rlCaidanMain = ViewBindings.findChildViewById(rootView, id);
      if (rlCaidanMain == null) {
        break missingId;
      }

      id = R.id.rl_normal_main;
      RelativeLayout rlNormalMain = ViewBindings.findChildViewById(rootView, id);
      if (rlNormalMain == null) {
        break missingId;
      }

      id = R.id.tv_player_nick_other_double;
      X5TextView tvPlayerNickOtherDouble = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNickOtherDouble == null) {
        break missingId;
      }

      id = R.id.tv_player_nick_own_double;
      X5TextView tvPlayerNickOwnDouble = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNickOwnDouble == null) {
        break missingId;
      }

      id = R.id.tv_player_nick_own_single;
      X5TextView tvPlayerNickOwnSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNickOwnSingle == null) {
        break missingId;
      }

      id = R.id.tv_target_player_nick_caidan;
      X5HtmlTextView tvTargetPlayerNickCaidan = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPlayerNickCaidan == null) {
        break missingId;
      }

      id = R.id.tv_target_player_nick_narmal;
      X5HtmlTextView tvTargetPlayerNickNarmal = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPlayerNickNarmal == null) {
        break missingId;
      }

      id = R.id.tv_zone_name_other_double;
      X5TextView tvZoneNameOtherDouble = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneNameOtherDouble == null) {
        break missingId;
      }

      id = R.id.tv_zone_name_own_double;
      X5TextView tvZoneNameOwnDouble = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneNameOwnDouble == null) {
        break missingId;
      }

      id = R.id.tv_zone_name_own_single;
      X5TextView tvZoneNameOwnSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneNameOwnSingle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast happens here, so a root that is not
      // a FrameLayout throws ClassCastException even after every child was found.
      return new X5MatchResultEffectLayoutBinding((FrameLayout) rootView, btnCloseTemp,
          flContentMainDouble, flContentMainSingle, flHeaderDouble, flHeaderMainSingle,
          flYingyuanMain, ivBgCaidan, ivBgNormal, ivGuanlian, ivHeaderBackOtherDouble,
          ivHeaderBackOwnDouble, ivHeaderBackOwnSingle, ivHeaderBgOtherDouble, ivHeaderBgOwnDouble,
          ivHeaderBgOwnSingle, ivHeaderOtherDouble, ivHeaderOwnDouble, ivHeaderOwnSingle,
          ivKeyValueCaidan, ivKeyValueNarmal, ivLikeCaidan, ivLikeCaidanNarmal, ivMouseCaidan,
          ivMouseCaidanNarmal, ivYingyuanBg, lvYingyuanList, matchEffectBg, rlCaidanMain,
          rlNormalMain, tvPlayerNickOtherDouble, tvPlayerNickOwnDouble, tvPlayerNickOwnSingle,
          tvTargetPlayerNickCaidan, tvTargetPlayerNickNarmal, tvZoneNameOtherDouble,
          tvZoneNameOwnDouble, tvZoneNameOwnSingle);
    }
    // Example: if btn_close_temp exists but fl_content_main_double does not, the break leaves id
    // at R.id.fl_content_main_double. getResourceName then returns a name of the form
    // package:id/fl_content_main_double, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
