/*
 * Binds the views of the x5_matching_playercard_pop resource to typed final fields; the root must
 * be a RelativeLayout. Both inflate overloads end in bind, which looks up the 14 required children
 * by id in a fixed order and builds an instance only if all of them are present. The first missing
 * child is reported by its resource name through a NullPointerException. getRoot returns the same
 * root object that bind received.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5MatchingPlayercardPopBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the given view to that type after all lookups
   * succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Although it is named as a root, this is a child found beneath the root via R.id.fl_root_view,
   * not the view that getRoot returns.
   */
  @NonNull
  public final FrameLayout flRootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgBottom;

  @NonNull
  public final ImageView ivHuawen;

  @NonNull
  public final ImageView ivPlayerHeaderIcon;

  @NonNull
  public final ImageView ivPlayerYingyuanIcon;

  @NonNull
  public final ImageView ivReportBtn;

  @NonNull
  public final RelativeLayout rlPanelMain;

  /**
   * Declared as ImageView even though its id is R.id.tv, so the layout must put an image view or a
   * subclass under that id.
   */
  @NonNull
  public final ImageView tv;

  @NonNull
  public final X5TextView tvPlayerCishu;

  @NonNull
  public final X5TextView tvPlayerDaqu;

  @NonNull
  public final X5TextView tvPlayerName;

  @NonNull
  public final X5TextView tvPlayerRate;

  @NonNull
  public final X5TextView tvPlayerValue;

  /**
   * Only stores its arguments. Several parameters share the ImageView or X5TextView type, so a
   * reordered argument in bind's call would compile and would bind the wrong view.
   */
  private X5MatchingPlayercardPopBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flRootView, @NonNull ImageView ivBg, @NonNull ImageView ivBgBottom,
      @NonNull ImageView ivHuawen, @NonNull ImageView ivPlayerHeaderIcon,
      @NonNull ImageView ivPlayerYingyuanIcon, @NonNull ImageView ivReportBtn,
      @NonNull RelativeLayout rlPanelMain, @NonNull ImageView tv, @NonNull X5TextView tvPlayerCishu,
      @NonNull X5TextView tvPlayerDaqu, @NonNull X5TextView tvPlayerName,
      @NonNull X5TextView tvPlayerRate, @NonNull X5TextView tvPlayerValue) {
    this.rootView = rootView;
    this.flRootView = flRootView;
    this.ivBg = ivBg;
    this.ivBgBottom = ivBgBottom;
    this.ivHuawen = ivHuawen;
    this.ivPlayerHeaderIcon = ivPlayerHeaderIcon;
    this.ivPlayerYingyuanIcon = ivPlayerYingyuanIcon;
    this.ivReportBtn = ivReportBtn;
    this.rlPanelMain = rlPanelMain;
    this.tv = tv;
    this.tvPlayerCishu = tvPlayerCishu;
    this.tvPlayerDaqu = tvPlayerDaqu;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerRate = tvPlayerRate;
    this.tvPlayerValue = tvPlayerValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5MatchingPlayercardPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5MatchingPlayercardPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the inflater returns the new root itself and uses
    // parent only for LayoutParams; the addView below does any attach, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.x5_matching_playercard_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when all 14 children are found and rootView is a RelativeLayout. The cast comes
   * after the lookups, so a root of the wrong type with all children present gives
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static X5MatchingPlayercardPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_root_view;
      FrameLayout flRootView = ViewBindings.findChildViewById(rootView, id);
      if (flRootView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_bottom;
      ImageView ivBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBottom == null) {
        break missingId;
      }

      id = R.id.iv_huawen;
      ImageView ivHuawen = ViewBindings.findChildViewById(rootView, id);
      if (ivHuawen == null) {
        break missingId;
      }

      id = R.id.iv_player_header_icon;
      ImageView ivPlayerHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerHeaderIcon == null) {
        break missingId;
      }

      id = R.id.iv_player_yingyuan_icon;
      ImageView ivPlayerYingyuanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerYingyuanIcon == null) {
        break missingId;
      }

      id = R.id.iv_report_btn;
      ImageView ivReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivReportBtn == null) {
        break missingId;
      }

      id = R.id.rl_panel_main;
      RelativeLayout rlPanelMain = ViewBindings.findChildViewById(rootView, id);
      if (rlPanelMain == null) {
        break missingId;
      }

      // Because the lookup is assigned to an ImageView, a text view placed under this id fails
      // with ClassCastException rather than a missing-view error.
      id = R.id.tv;
      ImageView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_player_cishu;
      X5TextView tvPlayerCishu = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerCishu == null) {
        break missingId;
      }

      id = R.id.tv_player_daqu;
      X5TextView tvPlayerDaqu = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerDaqu == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      X5TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_player_rate;
      X5TextView tvPlayerRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerRate == null) {
        break missingId;
      }

      id = R.id.tv_player_value;
      X5TextView tvPlayerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerValue == null) {
        break missingId;
      }

      return new X5MatchingPlayercardPopBinding((RelativeLayout) rootView, flRootView, ivBg,
          ivBgBottom, ivHuawen, ivPlayerHeaderIcon, ivPlayerYingyuanIcon, ivReportBtn, rlPanelMain,
          tv, tvPlayerCishu, tvPlayerDaqu, tvPlayerName, tvPlayerRate, tvPlayerValue);
    }
    // Reached only after a break, when id holds the first missing child's id; for example it holds
    // R.id.iv_report_btn if every earlier lookup through iv_player_yingyuan_icon succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and is not caught here, so inflate passes it on after any addView
    // it has already done.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
