/*
 * Gives typed, non-null references to the 28 child views of the x5_user_setting layout, so callers
 * can reach them without their own id lookups. Either inflate overload builds the layout and
 * passes its root to bind. bind finds each child by id in a fixed order and hands all of them,
 * with the root, to the private constructor. A binding is only created when every lookup succeeds.
 * Otherwise bind stops at the first absent id and throws a NullPointerException naming it, so no
 * field can ever hold null.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.h3d.x51gameapp.ui.view.offswitch.X5OnOffView;
import com.tencent.qqxwandroid.R;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the inflated tree
 * through getRoot.
 */
public final class X5UserSettingBinding implements ViewBinding {
  /**
   * Set once from bind's cast of its argument; it is private and exposed only through getRoot, so
   * the root cannot be swapped after construction.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final FrameLayout layoutRfixVerify;

  @NonNull
  public final LinearLayout lvUserSettingEmpower;

  @NonNull
  public final X5TextView userAccountQq;

  @NonNull
  public final X5TextView userSettingAbout;

  @NonNull
  public final LinearLayout userSettingAccountMgr;

  @NonNull
  public final LinearLayout userSettingAccountTitle;

  @NonNull
  public final RelativeLayout userSettingCancel;

  @NonNull
  public final X5TextView userSettingCancelLine;

  @NonNull
  public final X5TextView userSettingCheckUpdate;

  @NonNull
  public final ImageView userSettingCheckUpdateNew;

  @NonNull
  public final X5TextView userSettingClearCache;

  @NonNull
  public final X5TextView userSettingCountCache;

  @NonNull
  public final RelativeLayout userSettingEdit;

  @NonNull
  public final RelativeLayout userSettingGameEmpower;

  @NonNull
  public final RelativeLayout userSettingHasCollectInfo;

  @NonNull
  public final X5TextView userSettingLogout;

  @NonNull
  public final X5TextView userSettingOpenMgc;

  @NonNull
  public final X5TextView userSettingPrivacy;

  @NonNull
  public final RelativeLayout userSettingPrivacyInfo;

  @NonNull
  public final FrameLayout userSettingSwitchNotify;

  @NonNull
  public final FrameLayout userSettingSwitchNotifySocial;

  @NonNull
  public final FrameLayout userSettingSwitchTest;

  @NonNull
  public final RelativeLayout userSettingThirdDataInfo;

  @NonNull
  public final X5TitleBar userSettingTitle;

  @NonNull
  public final X5TextView userSettingUpload;

  @NonNull
  public final X5OnOffView userSwitchNotify;

  @NonNull
  public final X5OnOffView userSwitchSocial;

  @NonNull
  public final X5OnOffView userSwitchTest;

  /**
   * Only bind calls this, after all 28 lookups have passed, so every argument is already non-null.
   * The parameter order must match the argument order in bind's return statement. Several
   * parameters share a type (eleven are X5TextView), so swapping two of those would still compile
   * but would wire the fields to the wrong views.
   */
  private X5UserSettingBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull FrameLayout layoutRfixVerify, @NonNull LinearLayout lvUserSettingEmpower,
      @NonNull X5TextView userAccountQq, @NonNull X5TextView userSettingAbout,
      @NonNull LinearLayout userSettingAccountMgr, @NonNull LinearLayout userSettingAccountTitle,
      @NonNull RelativeLayout userSettingCancel, @NonNull X5TextView userSettingCancelLine,
      @NonNull X5TextView userSettingCheckUpdate, @NonNull ImageView userSettingCheckUpdateNew,
      @NonNull X5TextView userSettingClearCache, @NonNull X5TextView userSettingCountCache,
      @NonNull RelativeLayout userSettingEdit, @NonNull RelativeLayout userSettingGameEmpower,
      @NonNull RelativeLayout userSettingHasCollectInfo, @NonNull X5TextView userSettingLogout,
      @NonNull X5TextView userSettingOpenMgc, @NonNull X5TextView userSettingPrivacy,
      @NonNull RelativeLayout userSettingPrivacyInfo,
      @NonNull FrameLayout userSettingSwitchNotify,
      @NonNull FrameLayout userSettingSwitchNotifySocial,
      @NonNull FrameLayout userSettingSwitchTest,
      @NonNull RelativeLayout userSettingThirdDataInfo, @NonNull X5TitleBar userSettingTitle,
      @NonNull X5TextView userSettingUpload, @NonNull X5OnOffView userSwitchNotify,
      @NonNull X5OnOffView userSwitchSocial, @NonNull X5OnOffView userSwitchTest) {
    this.rootView = rootView;
    this.layoutRfixVerify = layoutRfixVerify;
    this.lvUserSettingEmpower = lvUserSettingEmpower;
    this.userAccountQq = userAccountQq;
    this.userSettingAbout = userSettingAbout;
    this.userSettingAccountMgr = userSettingAccountMgr;
    this.userSettingAccountTitle = userSettingAccountTitle;
    this.userSettingCancel = userSettingCancel;
    this.userSettingCancelLine = userSettingCancelLine;
    this.userSettingCheckUpdate = userSettingCheckUpdate;
    this.userSettingCheckUpdateNew = userSettingCheckUpdateNew;
    this.userSettingClearCache = userSettingClearCache;
    this.userSettingCountCache = userSettingCountCache;
    this.userSettingEdit = userSettingEdit;
    this.userSettingGameEmpower = userSettingGameEmpower;
    this.userSettingHasCollectInfo = userSettingHasCollectInfo;
    this.userSettingLogout = userSettingLogout;
    this.userSettingOpenMgc = userSettingOpenMgc;
    this.userSettingPrivacy = userSettingPrivacy;
    this.userSettingPrivacyInfo = userSettingPrivacyInfo;
    this.userSettingSwitchNotify = userSettingSwitchNotify;
    this.userSettingSwitchNotifySocial = userSettingSwitchNotifySocial;
    this.userSettingSwitchTest = userSettingSwitchTest;
    this.userSettingThirdDataInfo = userSettingThirdDataInfo;
    this.userSettingTitle = userSettingTitle;
    this.userSettingUpload = userSettingUpload;
    this.userSwitchNotify = userSwitchNotify;
    this.userSwitchSocial = userSwitchSocial;
    this.userSwitchTest = userSwitchTest;
  }

  /**
   * Narrows the interface's View return type to X5HRelativeLayout, so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-derived layout params and is not attached; the
   * caller must add it to a container itself.
   */
  @NonNull
  public static X5UserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5UserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot is false, so the inflater can build LayoutParams for
    // the root's layout_* attributes without adding it yet; the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.x5_user_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required child is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Also usable on its own, for a view tree inflated elsewhere from this layout; the argument must
   * be that layout's root, because the lookups search beneath it.
   */
  @NonNull
  public static X5UserSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the first missing view.
    int id;
    // Every failed check breaks out of this labeled block, which skips the return and falls
    // through to the throw. Only when all checks pass does the return inside the block leave the
    // method.
    missingId: {
      // Lookups run in field order, so the first missing id decides the message: if both
      // user_setting_about and user_setting_logout are absent, only the about id is reported.
      id = R.id.layout_rfix_verify;
      // The result type is inferred from the local variable, so a view of another class under this
      // id fails with ClassCastException at this assignment rather than returning null.
      FrameLayout layoutRfixVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutRfixVerify == null) {
        break missingId;
      }

      id = R.id.lv_user_setting_empower;
      LinearLayout lvUserSettingEmpower = ViewBindings.findChildViewById(rootView, id);
      if (lvUserSettingEmpower == null) {
        break missingId;
      }

      id = R.id.user_account_qq;
      X5TextView userAccountQq = ViewBindings.findChildViewById(rootView, id);
      if (userAccountQq == null) {
        break missingId;
      }

      id = R.id.user_setting_about;
      X5TextView userSettingAbout = ViewBindings.findChildViewById(rootView, id);
      if (userSettingAbout == null) {
        break missingId;
      }

      id = R.id.user_setting_account_mgr;
      LinearLayout userSettingAccountMgr = ViewBindings.findChildViewById(rootView, id);
      if (userSettingAccountMgr == null) {
        break missingId;
      }

      id = R.id.user_setting_account_title;
      LinearLayout userSettingAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSettingAccountTitle == null) {
        break missingId;
      }

      id = R.id.user_setting_cancel;
      RelativeLayout userSettingCancel = ViewBindings.findChildViewById(rootView, id);
      if (userSettingCancel == null) {
        break missingId;
      }

      id = R.id.user_setting_cancel_line;
      X5TextView userSettingCancelLine = ViewBindings.findChildViewById(rootView, id);
      if (userSettingCancelLine == null) {
        break missingId;
      }

      id = R.id.user_setting_check_update;
      X5TextView userSettingCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (userSettingCheckUpdate == null) {
        break missingId;
      }

      id = R.id.user_setting_check_update_new;
      ImageView userSettingCheckUpdateNew = ViewBindings.findChildViewById(rootView, id);
      if (userSettingCheckUpdateNew == null) {
        break missingId;
      }

      id = R.id.user_setting_clear_cache;
      X5TextView userSettingClearCache = ViewBindings.findChildViewById(rootView, id);
      if (userSettingClearCache == null) {
        break missingId;
      }

      id = R.id.user_setting_count_cache;
      X5TextView userSettingCountCache = ViewBindings.findChildViewById(rootView, id);
      if (userSettingCountCache == null) {
        break missingId;
      }

      id = R.id.user_setting_edit;
      RelativeLayout userSettingEdit = ViewBindings.findChildViewById(rootView, id);
      if (userSettingEdit == null) {
        break missingId;
      }

      id = R.id.user_setting_game_empower;
      RelativeLayout userSettingGameEmpower = ViewBindings.findChildViewById(rootView, id);
      if (userSettingGameEmpower == null) {
        break missingId;
      }

      id = R.id.user_setting_has_collect_info;
      RelativeLayout userSettingHasCollectInfo = ViewBindings.findChildViewById(rootView, id);
      if (userSettingHasCollectInfo == null) {
        break missingId;
      }

      id = R.id.user_setting_logout;
      X5TextView userSettingLogout = ViewBindings.findChildViewById(rootView, id);
      if (userSettingLogout == null) {
        break missingId;
      }

      id = R.id.user_setting_open_mgc;
      X5TextView userSettingOpenMgc = ViewBindings.findChildViewById(rootView, id);
      if (userSettingOpenMgc == null) {
        break missingId;
      }

      id = R.id.user_setting_privacy;
      X5TextView userSettingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (userSettingPrivacy == null) {
        break missingId;
      }

      id = R.id.user_setting_privacy_info;
      RelativeLayout userSettingPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (userSettingPrivacyInfo == null) {
        break missingId;
      }

      id = R.id.user_setting_switch_notify;
      FrameLayout userSettingSwitchNotify = ViewBindings.findChildViewById(rootView, id);
      if (userSettingSwitchNotify == null) {
        break missingId;
      }

      id = R.id.user_setting_switch_notify_social;
      FrameLayout userSettingSwitchNotifySocial = ViewBindings.findChildViewById(rootView, id);
      if (userSettingSwitchNotifySocial == null) {
        break missingId;
      }

      id = R.id.user_setting_switch_test;
      FrameLayout userSettingSwitchTest = ViewBindings.findChildViewById(rootView, id);
      if (userSettingSwitchTest == null) {
        break missingId;
      }

      id = R.id.user_setting_third_data_info;
      RelativeLayout userSettingThirdDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (userSettingThirdDataInfo == null) {
        break missingId;
      }

      id = R.id.user_setting_title;
      X5TitleBar userSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSettingTitle == null) {
        break missingId;
      }

      id = R.id.user_setting_upload;
      X5TextView userSettingUpload = ViewBindings.findChildViewById(rootView, id);
      if (userSettingUpload == null) {
        break missingId;
      }

      // The last three lookups return the custom on/off view type; a plain view under these ids
      // would fail the cast, not the null check.
      id = R.id.user_switch_notify;
      X5OnOffView userSwitchNotify = ViewBindings.findChildViewById(rootView, id);
      if (userSwitchNotify == null) {
        break missingId;
      }

      id = R.id.user_switch_social;
      X5OnOffView userSwitchSocial = ViewBindings.findChildViewById(rootView, id);
      if (userSwitchSocial == null) {
        break missingId;
      }

      id = R.id.user_switch_test;
      X5OnOffView userSwitchTest = ViewBindings.findChildViewById(rootView, id);
      if (userSwitchTest == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed. The cast requires the layout's root to be an
      // X5HRelativeLayout and throws ClassCastException otherwise.
      return new X5UserSettingBinding((X5HRelativeLayout) rootView, layoutRfixVerify,
          lvUserSettingEmpower, userAccountQq, userSettingAbout, userSettingAccountMgr,
          userSettingAccountTitle, userSettingCancel, userSettingCancelLine, userSettingCheckUpdate,
          userSettingCheckUpdateNew, userSettingClearCache, userSettingCountCache, userSettingEdit,
          userSettingGameEmpower, userSettingHasCollectInfo, userSettingLogout, userSettingOpenMgc,
          userSettingPrivacy, userSettingPrivacyInfo, userSettingSwitchNotify,
          userSettingSwitchNotifySocial, userSettingSwitchTest, userSettingThirdDataInfo,
          userSettingTitle, userSettingUpload, userSwitchNotify, userSwitchSocial, userSwitchTest);
    }
    // id still holds the value from the lookup that broke out, so getResourceName returns that
    // view's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported with that resource name appended to a fixed prefix, rather than
    // leaving a null reference in the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
