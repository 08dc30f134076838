/*
 * Binds the x5_root_cloud_game_view_layout layout to a holder of eleven direct views plus one
 * nested binding. inflate creates the tree and passes its RelativeLayout root to bind, which finds
 * each child by id in a fixed order. The game_bottom child is itself handed to
 * X5BottomViewBinding.bind, so that call runs before the lookups continue. The holder exists only
 * when every step succeeds; a missing direct child makes bind throw naming its id.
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

public final class X5RootZennoRioViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flayoutGameBuyTime;

  @NonNull
  public final X5TextView gameBegin;

  @NonNull
  public final ImageView gameBeginBaseline;

  /**
   * Holds the X5BottomViewBinding built from the game_bottom view rather than the view itself.
   */
  @NonNull
  public final X5BottomViewBinding gameBottom;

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

  @NonNull
  public final View viewDevidersPay;

  @NonNull
  public final X5TitleBar xtbTitlebar;

  private X5RootZennoRioViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flayoutGameBuyTime, @NonNull X5TextView gameBegin,
      @NonNull ImageView gameBeginBaseline, @NonNull X5BottomViewBinding gameBottom,
      @NonNull X5TextView gameBuyTime, @NonNull X5TextView gameFree, @NonNull X5TextView gameFreeTip,
      @NonNull X5TextView gameFuncInfo, @NonNull LinearLayout gameFuncTitle,
      @NonNull X5TextView gamePay, @NonNull View viewDevidersPay,
      @NonNull X5TitleBar xtbTitlebar) {
    this.rootView = rootView;
    this.flayoutGameBuyTime = flayoutGameBuyTime;
    this.gameBegin = gameBegin;
    this.gameBeginBaseline = gameBeginBaseline;
    this.gameBottom = gameBottom;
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
  public static X5RootZennoRioViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5RootZennoRioViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts to
    // RelativeLayout. A requested attachment is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.x5_root_cloud_game_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5RootZennoRioViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out with id naming that child. For example, if
    // flayout_game_buy_time, game_begin and game_begin_baseline exist but game_bottom does not,
    // the message names game_bottom and the eight later lookups are skipped.
    missingId: {
      id = R.id.flayout_game_buy_time;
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

      id = R.id.game_bottom;
      // Looked up as plain View because only the nested binding, not this view's class, is kept.
      View gameBottom = ViewBindings.findChildViewById(rootView, id);
      if (gameBottom == null) {
        break missingId;
      }
      // Any exception thrown inside X5BottomViewBinding.bind propagates from here uncaught, which
      // stops binding before game_buy_time is looked up.
      X5BottomViewBinding binding_gameBottom = X5BottomViewBinding.bind(gameBottom);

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
      View viewDevidersPay = ViewBindings.findChildViewById(rootView, id);
      if (viewDevidersPay == null) {
        break missingId;
      }

      id = R.id.xtb_titlebar;
      X5TitleBar xtbTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (xtbTitlebar == null) {
        break missingId;
      }

      // Passes the nested binding in place of the raw game_bottom view; the RelativeLayout cast
      // throws ClassCastException for any other root class.
      return new X5RootZennoRioViewLayoutBinding((RelativeLayout) rootView, flayoutGameBuyTime,
          gameBegin, gameBeginBaseline, binding_gameBottom, gameBuyTime, gameFree, gameFreeTip,
          gameFuncInfo, gameFuncTitle, gamePay, viewDevidersPay, xtbTitlebar);
    }
    // Not reached when the nested bind throws, since that exception leaves this method directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
