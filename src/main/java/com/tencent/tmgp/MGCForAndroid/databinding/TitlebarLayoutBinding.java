/*
 * Holds typed references to the views of the titlebar_layout layout so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the inflate overloads or hand
 * an already inflated root to bind, and both paths end in bind. bind looks up eleven child views
 * by ID, casts each to its declared type and passes them with the root to the private constructor.
 * A missing child stops construction with a NullPointerException naming that ID, so every public
 * field of a built instance is non-null.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

public final class TitlebarLayoutBinding implements ViewBinding {
  /**
   * The inflated layout's top view; bind casts it to RelativeLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGuardRule;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final RelativeLayout lvBack;

  @NonNull
  public final RelativeLayout rlRule;

  @NonNull
  public final RelativeLayout rlTitlebarContainer;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStatusBarPlaceholder;

  /**
   * Reached only through bind, which has already checked that none of these arguments is null.
   */
  private TitlebarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView ivBack, @NonNull ImageView ivGuardRule, @NonNull ImageView ivRule,
      @NonNull RelativeLayout lvBack, @NonNull RelativeLayout rlRule,
      @NonNull RelativeLayout rlTitlebarContainer, @NonNull TextView tvBack, @NonNull TextView tvMenu,
      @NonNull TextView tvTitle, @NonNull View viewStatusBarPlaceholder) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivBack = ivBack;
    this.ivGuardRule = ivGuardRule;
    this.ivRule = ivRule;
    this.lvBack = lvBack;
    this.rlRule = rlRule;
    this.rlTitlebarContainer = rlTitlebarContainer;
    this.tvBack = tvBack;
    this.tvMenu = tvMenu;
    this.tvTitle = tvTitle;
    this.viewStatusBarPlaceholder = viewStatusBarPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. The parent still
    // supplies the root's layout params, and bind receives the inflated root instead of the
    // parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.titlebar_layout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break out of the labelled block leaves it holding the ID of the
    // first missing view.
    int id;
    // Each lookup breaks out of this block on null; reaching the return at its end means all
    // eleven views were found.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_guard_rule;
      ImageView ivGuardRule = (ImageView) rootView.findViewById(id);
      if (ivGuardRule == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = (ImageView) rootView.findViewById(id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.lv_back;
      RelativeLayout lvBack = (RelativeLayout) rootView.findViewById(id);
      if (lvBack == null) {
        break missingId;
      }

      id = R.id.rl_rule;
      RelativeLayout rlRule = (RelativeLayout) rootView.findViewById(id);
      if (rlRule == null) {
        break missingId;
      }

      id = R.id.rl_titlebar_container;
      RelativeLayout rlTitlebarContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlTitlebarContainer == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = (TextView) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = (TextView) rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_status_bar_placeholder;
      View viewStatusBarPlaceholder = rootView.findViewById(id);
      if (viewStatusBarPlaceholder == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child has been checked.
      return new TitlebarLayoutBinding((RelativeLayout) rootView, bottomLine, ivBack, ivGuardRule,
          ivRule, lvBack, rlRule, rlTitlebarContainer, tvBack, tvMenu, tvTitle,
          viewStatusBarPlaceholder);
    }
    // Turns the numeric ID into its full resource name for the message. If bottom_line and iv_back
    // are both missing, only bottom_line is reported, because the lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
