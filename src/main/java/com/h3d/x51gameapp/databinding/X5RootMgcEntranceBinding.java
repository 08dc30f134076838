/*
 * Binds the x5_root_mgc_entrance layout, rooted in an X5HRelativeLayout, to thirteen typed
 * children. Among them are a grid view, a pull-to-refresh container, a PullToRefrshScrollView,
 * status bar and title placeholder views, and a WebView with its surrounding RelativeLayout. The
 * two inflate overloads create the tree and pass its root to bind, and bind can also be used alone
 * on an existing root. bind resolves every child by id in a fixed order and builds the immutable
 * holder only when none is missing, so a holder never has a null field.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshLayout;
import com.h3d.x51gameapp.ui.view.homepage.PullToRefrshScrollView;
import com.tencent.qqxwandroid.R;

public final class X5RootMgcEntranceBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final GridView gvChangyong;

  @NonNull
  public final ImageView imgBannerIcon;

  @NonNull
  public final LinearLayout lnChangyong;

  @NonNull
  public final LinearLayout lnLoadLine;

  @NonNull
  public final LinearLayout lnNews;

  @NonNull
  public final LinearLayout lnSetMain;

  @NonNull
  public final X5PullToRefreshLayout ptrMainView;

  @NonNull
  public final RelativeLayout rlMianView;

  @NonNull
  public final RelativeLayout rlVideoRoomEntranceAd;

  @NonNull
  public final PullToRefrshScrollView slMain;

  /**
   * Typed as plain View, so any view class under v_top_title satisfies the binding, and callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View vTopTitle;

  @NonNull
  public final View viewStatusBarPlaceholder;

  @NonNull
  public final WebView wvVideoRoomEntranceAd;

  /**
   * Private; the only caller is bind, which passes children already checked for null.
   */
  private X5RootMgcEntranceBinding(@NonNull X5HRelativeLayout rootView, @NonNull GridView gvChangyong,
      @NonNull ImageView imgBannerIcon, @NonNull LinearLayout lnChangyong,
      @NonNull LinearLayout lnLoadLine, @NonNull LinearLayout lnNews,
      @NonNull LinearLayout lnSetMain, @NonNull X5PullToRefreshLayout ptrMainView,
      @NonNull RelativeLayout rlMianView, @NonNull RelativeLayout rlVideoRoomEntranceAd,
      @NonNull PullToRefrshScrollView slMain, @NonNull View vTopTitle,
      @NonNull View viewStatusBarPlaceholder, @NonNull WebView wvVideoRoomEntranceAd) {
    this.rootView = rootView;
    this.gvChangyong = gvChangyong;
    this.imgBannerIcon = imgBannerIcon;
    this.lnChangyong = lnChangyong;
    this.lnLoadLine = lnLoadLine;
    this.lnNews = lnNews;
    this.lnSetMain = lnSetMain;
    this.ptrMainView = ptrMainView;
    this.rlMianView = rlMianView;
    this.rlVideoRoomEntranceAd = rlVideoRoomEntranceAd;
    this.slMain = slMain;
    this.vTopTitle = vTopTitle;
    this.viewStatusBarPlaceholder = viewStatusBarPlaceholder;
    this.wvVideoRoomEntranceAd = wvVideoRoomEntranceAd;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5RootMgcEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5RootMgcEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root itself. When attachment
    // is requested, addView below performs it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.x5_root_mgc_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5RootMgcEntranceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Lookups run in field order from gv_changyong to wv_videoRoomEntrance_ad, and the first null
    // breaks out of the block. For example, if the first five children exist but ln_set_main does
    // not, id equals R.id.ln_set_main at the break, the seven remaining lookups are skipped and
    // the message names ln_set_main.
    missingId: {
      id = R.id.gv_changyong;
      GridView gvChangyong = ViewBindings.findChildViewById(rootView, id);
      if (gvChangyong == null) {
        break missingId;
      }

      id = R.id.img_banner_icon;
      ImageView imgBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerIcon == null) {
        break missingId;
      }

      id = R.id.ln_changyong;
      LinearLayout lnChangyong = ViewBindings.findChildViewById(rootView, id);
      if (lnChangyong == null) {
        break missingId;
      }

      id = R.id.ln_load_line;
      LinearLayout lnLoadLine = ViewBindings.findChildViewById(rootView, id);
      if (lnLoadLine == null) {
        break missingId;
      }

      id = R.id.ln_news;
      LinearLayout lnNews = ViewBindings.findChildViewById(rootView, id);
      if (lnNews == null) {
        break missingId;
      }

      id = R.id.ln_set_main;
      LinearLayout lnSetMain = ViewBindings.findChildViewById(rootView, id);
      if (lnSetMain == null) {
        break missingId;
      }

      id = R.id.ptr_main_view;
      X5PullToRefreshLayout ptrMainView = ViewBindings.findChildViewById(rootView, id);
      if (ptrMainView == null) {
        break missingId;
      }

      id = R.id.rl_mian_view;
      RelativeLayout rlMianView = ViewBindings.findChildViewById(rootView, id);
      if (rlMianView == null) {
        break missingId;
      }

      id = R.id.rl_videoRoomEntrance_ad;
      RelativeLayout rlVideoRoomEntranceAd = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoRoomEntranceAd == null) {
        break missingId;
      }

      id = R.id.sl_main;
      // findChildViewById returns its result through an unchecked generic cast, so a view of
      // another class under sl_main fails with ClassCastException at this assignment rather than
      // at the null check.
      PullToRefrshScrollView slMain = ViewBindings.findChildViewById(rootView, id);
      if (slMain == null) {
        break missingId;
      }

      id = R.id.v_top_title;
      View vTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTopTitle == null) {
        break missingId;
      }

      id = R.id.view_status_bar_placeholder;
      View viewStatusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.wv_videoRoomEntrance_ad;
      WebView wvVideoRoomEntranceAd = ViewBindings.findChildViewById(rootView, id);
      if (wvVideoRoomEntranceAd == null) {
        break missingId;
      }

      // Casting the root to X5HRelativeLayout is what lets getRoot return that type; a root of
      // another class throws ClassCastException.
      return new X5RootMgcEntranceBinding((X5HRelativeLayout) rootView, gvChangyong, imgBannerIcon,
          lnChangyong, lnLoadLine, lnNews, lnSetMain, ptrMainView, rlMianView, rlVideoRoomEntranceAd,
          slMain, vTopTitle, viewStatusBarPlaceholder, wvVideoRoomEntranceAd);
    }
    // Reached only through a break, so id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
