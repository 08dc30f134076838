/*
 * Binds the layout R.layout.x5_h5_cloud_game_view_layout; its resource name differs from this
 * class's name. inflate builds the tree and passes it to bind. bind looks up eleven required
 * children in a fixed order: six X5TextViews, a FrameLayout, an ImageView, a LinearLayout, a plain
 * View and an X5TitleBar. It keeps them with the RelativeLayout root in final fields. The first
 * child not found stops binding with a NullPointerException naming its ID.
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

import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.X5TextView;
import com.tencent.qqxwandroid.R;

public final class X5H5ZennoRioViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flayoutGameBuyTime;

  @NonNull
  public final X5TextView gameBegin;

  @NonNull
  public final ImageView gameBeginBaseline;

  @NonNull
  public final X5TextView gameBuyTime;

  @NonNull
  public final X5TextView gameFree;

  @NonNull
  public final X5TextView gameFreeTip;

  @NonNull
  public final X5TextView gameFuncInfo;

  @NonNull
  public final LinearLayout gameFuncTitle;

  @NonNull
  public final X5TextView gamePay;

  /**
   * Typed as plain View, so any view class under view_deviders_pay satisfies this field.
   */
  @NonNull
  public final View viewDevidersPay;

  @NonNull
  public final X5TitleBar xtbTitlebar;

  private X5H5ZennoRioViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flayoutGameBuyTime, @NonNull X5TextView gameBegin,
      @NonNull ImageView gameBeginBaseline, @NonNull X5TextView gameBuyTime,
      @NonNull X5TextView gameFree, @NonNull X5TextView gameFreeTip,
      @NonNull X5TextView gameFuncInfo, @NonNull LinearLayout gameFuncTitle,
      @NonNull X5TextView gamePay, @NonNull View viewDevidersPay,
      @NonNull X5TitleBar xtbTitlebar) {
    this.rootView = rootView;
    this.flayoutGameBuyTime = flayoutGameBuyTime;
    this.gameBegin = gameBegin;
    this.gameBeginBaseline = gameBeginBaseline;
    this.gameBuyTime = gameBuyTime;
    this.gameFree = gameFree;
    this.gameFreeTip = gameFreeTip;
    this.gameFuncInfo = gameFuncInfo;
    this.gameFuncTitle = gameFuncTitle;
    this.gamePay = gamePay;
    this.viewDevidersPay = viewDevidersPay;
    this.xtbTitlebar = xtbTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5H5ZennoRioViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5H5ZennoRioViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent only sets layout parameters.
    View root = inflater.inflate(R.layout.x5_h5_cloud_game_view_layout, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5H5ZennoRioViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so a break leaves id on the failed ID. For example, if
    // game_pay is missing, the first eight lookups have succeeded, id holds game_pay, and
    // view_deviders_pay and xtb_titlebar are never searched.
    missingId: {
      id = R.id.flayout_game_buy_time;
      // findChildViewById is generic in its return type, so the assignment casts the found view. A
      // view of another class under this ID throws ClassCastException rather than returning null.
      FrameLayout flayoutGameBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (flayoutGameBuyTime == null) {
        break missingId;
      }

      id = R.id.game_begin;
      X5TextView gameBegin = ViewBindings.findChildViewById(rootView, id);
      if (gameBegin == null) {
        break missingId;
      }

      id = R.id.game_begin_baseline;
      ImageView gameBeginBaseline = ViewBindings.findChildViewById(rootView, id);
      if (gameBeginBaseline == null) {
        break missingId;
      }

      id = R.id.game_buy_time;
      X5TextView gameBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (gameBuyTime == null) {
        break missingId;
      }

      id = R.id.game_free;
      X5TextView gameFree = ViewBindings.findChildViewById(rootView, id);
      if (gameFree == null) {
        break missingId;
      }

      id = R.id.game_free_tip;
      X5TextView gameFreeTip = ViewBindings.findChildViewById(rootView, id);
      if (gameFreeTip == null) {
        break missingId;
      }

      id = R.id.game_func_info;
      X5TextView gameFuncInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameFuncInfo == null) {
        break missingId;
      }

      id = R.id.game_func_title;
      LinearLayout gameFuncTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameFuncTitle == null) {
        break missingId;
      }

      id = R.id.game_pay;
      X5TextView gamePay = ViewBindings.findChildViewById(rootView, id);
      if (gamePay == null) {
        break missingId;
      }

      id = R.id.view_deviders_pay;
      // Because the target type is View, this assignment cannot fail on type; only absence breaks
      // out.
      View viewDevidersPay = ViewBindings.findChildViewById(rootView, id);
      if (viewDevidersPay == null) {
        break missingId;
      }

      id = R.id.xtb_titlebar;
      X5TitleBar xtbTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (xtbTitlebar == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new X5H5ZennoRioViewLayoutBinding((RelativeLayout) rootView, flayoutGameBuyTime,
          gameBegin, gameBeginBaseline, gameBuyTime, gameFree, gameFreeTip, gameFuncInfo,
          gameFuncTitle, gamePay, viewDevidersPay, xtbTitlebar);
    }
    // getResourceName converts the failed numeric ID in id into its declared resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
