/*
 * Gives typed access to the title bar layout x5_social_module_msg_title_layout, whose root is a
 * RelativeLayout. inflate takes the layout id from the fully qualified R class and passes the root
 * to bind. bind looks up thirteen children in a fixed order inside a labeled block and throws a
 * NullPointerException naming the first missing id. The root also fills rlTitlebarMain.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.luck.picture.lib.R;

/**
 * The R imported here is a different class from the fully qualified R used for the layout and most
 * ids, so a bare R.id refers to the imported class.
 */
public final class X5SocialModuleMsgTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final RelativeLayout lvBack;

  /**
   * Typed as ImageView; a view of another type under lv_func fails with ClassCastException when
   * bind assigns it.
   */
  @NonNull
  public final ImageView lvFunc;

  @NonNull
  public final RelativeLayout lvQuxiao;

  @NonNull
  public final RelativeLayout lvWancheng;

  @NonNull
  public final RelativeLayout rlRule;

  @NonNull
  public final RelativeLayout rlTitlebarContainer;

  /**
   * Same view as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlTitlebarMain;

  @NonNull
  public final ImageView titleFirst;

  @NonNull
  public final ImageView titleSecond;

  @NonNull
  public final X5TextView tvTitle;

  @NonNull
  public final View viewStatusBarPlaceholder;

  private X5SocialModuleMsgTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView ivBack, @NonNull ImageView ivRule,
      @NonNull RelativeLayout lvBack, @NonNull ImageView lvFunc, @NonNull RelativeLayout lvQuxiao,
      @NonNull RelativeLayout lvWancheng, @NonNull RelativeLayout rlRule,
      @NonNull RelativeLayout rlTitlebarContainer, @NonNull RelativeLayout rlTitlebarMain,
      @NonNull ImageView titleFirst, @NonNull ImageView titleSecond, @NonNull X5TextView tvTitle,
      @NonNull View viewStatusBarPlaceholder) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivBack = ivBack;
    this.ivRule = ivRule;
    this.lvBack = lvBack;
    this.lvFunc = lvFunc;
    this.lvQuxiao = lvQuxiao;
    this.lvWancheng = lvWancheng;
    this.rlRule = rlRule;
    this.rlTitlebarContainer = rlTitlebarContainer;
    this.rlTitlebarMain = rlTitlebarMain;
    this.titleFirst = titleFirst;
    this.titleSecond = titleSecond;
    this.tvTitle = tvTitle;
    this.viewStatusBarPlaceholder = viewStatusBarPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5SocialModuleMsgTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5SocialModuleMsgTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the fully qualified R, not the imported one.
    View root = inflater.inflate(
        com.tencent.qqxwandroid.R.layout.x5_social_module_msg_title_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5SocialModuleMsgTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the failed view. For
    // example, if lv_back is missing, the first four lookups pass and the message names lv_back;
    // later views are not checked.
    missingId: {
      // Only bottom_line is read through the imported R; every later id uses the fully qualified R
      // class.
      id = R.id.bottom_line;
      // findChildViewById searches below rootView, so the root's own id is never matched here.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = com.tencent.qqxwandroid.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.tencent.qqxwandroid.R.id.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = com.tencent.qqxwandroid.R.id.lv_back;
      RelativeLayout lvBack = ViewBindings.findChildViewById(rootView, id);
      if (lvBack == null) {
        break missingId;
      }

      id = com.tencent.qqxwandroid.R.id.lv_func;
      ImageView lvFunc = ViewBindings.findChildViewById(rootView, id);
      if (lvFunc == null) {
        break missingId;
      }

      id = com.tencent.qqxwandroid.R.id.lv_quxiao;
      RelativeLayout lvQuxiao = ViewBindings.findChildViewById(rootView, id);
      if (lvQuxiao == null) {
        break missingId;
      }

      id = com.tencent.qqxwandroid.R.id.lv_wancheng;
      RelativeLayout lvWancheng = ViewBindings.findChildViewById(rootView, id);
      if (lvWancheng == null) {
        break missingId;
      }

      id = com.tencent.qqxwandroid.R.id.rl_rule;
      RelativeLayout rlRule = ViewBindings.findChildViewById(rootView, id);
      if (rlRule == null) {
        break missingId;
      }

      id = com.tencent.qqxwandroid.R.id.rl_titlebar_container;
      RelativeLayout rlTitlebarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitlebarContainer == null) {
        break missingId;
      }

      // The root doubles as rlTitlebarMain without a lookup; a root that is not a RelativeLayout
      // throws ClassCastException.
      RelativeLayout rlTitlebarMain = (RelativeLayout) rootView;

      id = com.tencent.qqxwandroid.R.id.title_first;
      ImageView titleFirst = ViewBindings.findChildViewById(rootView, id);
      if (titleFirst == null) {
        break missingId;
      }

      id = com.tencent.qqxwandroid.R.id.title_second;
      ImageView titleSecond = ViewBindings.findChildViewById(rootView, id);
      if (titleSecond == null) {
        break missingId;
      }

      id = com.tencent.qqxwandroid.R.id.tv_title;
      X5TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.tencent.qqxwandroid.R.id.view_status_bar_placeholder;
      View viewStatusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarPlaceholder == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView is cast again for the root
      // field, so the root field and rlTitlebarMain hold one object.
      return new X5SocialModuleMsgTitleLayoutBinding((RelativeLayout) rootView, bottomLine, ivBack,
          ivRule, lvBack, lvFunc, lvQuxiao, lvWancheng, rlRule, rlTitlebarContainer,
          rlTitlebarMain, titleFirst, titleSecond, tvTitle, viewStatusBarPlaceholder);
    }
    // getResourceName turns the int id left by the break into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
