/*
 * Binds the com_tencent_msdk_webview_window layout, whose RelativeLayout root contains image
 * buttons, LinearLayout and RelativeLayout containers, a title text view and a WebView inside a
 * FrameLayout. inflate builds the tree from that resource and passes it to bind, which resolves
 * every view by id, requires each of them, and hands them to the private constructor. Callers
 * holding an existing tree can call bind directly. The first missing id ends bind with a
 * NullPointerException whose message names that resource.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.smtt.sdk.WebView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class ComTencentMsdkWebviewWindowBinding implements ViewBinding {
  /**
   * Returned by getRoot and passed by bind as playout too, so the two fields always refer to one
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton backUnclickable;

  @NonNull
  public final ImageButton forward;

  @NonNull
  public final ImageButton forwardUnclickable;

  @NonNull
  public final LinearLayout landLayoutMore;

  @NonNull
  public final LinearLayout landLayoutQqbrowser;

  @NonNull
  public final ImageButton landMore;

  @NonNull
  public final ImageButton landOpenByQQBrowser;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final ImageButton openByQQBrowser;

  /**
   * Not found by id: bind assigns the root view itself here.
   */
  @NonNull
  public final RelativeLayout playout;

  @NonNull
  public final ImageButton refresh;

  @NonNull
  public final LinearLayout returnApp;

  @NonNull
  public final ImageButton stop;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView webTitle;

  /**
   * The SDK WebView class imported from com.tencent.smtt.sdk; a layout declaring another WebView
   * class under this id fails the implicit cast in bind with a ClassCastException.
   */
  @NonNull
  public final WebView webview;

  @NonNull
  public final FrameLayout webviewFramelayout;

  private ComTencentMsdkWebviewWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton back, @NonNull ImageButton backUnclickable, @NonNull ImageButton forward,
      @NonNull ImageButton forwardUnclickable, @NonNull LinearLayout landLayoutMore,
      @NonNull LinearLayout landLayoutQqbrowser, @NonNull ImageButton landMore,
      @NonNull ImageButton landOpenByQQBrowser, @NonNull ImageButton more,
      @NonNull ImageButton openByQQBrowser, @NonNull RelativeLayout playout,
      @NonNull ImageButton refresh, @NonNull LinearLayout returnApp, @NonNull ImageButton stop,
      @NonNull RelativeLayout titlebar, @NonNull LinearLayout toolbar, @NonNull TextView webTitle,
      @NonNull WebView webview, @NonNull FrameLayout webviewFramelayout) {
    this.rootView = rootView;
    this.back = back;
    this.backUnclickable = backUnclickable;
    this.forward = forward;
    this.forwardUnclickable = forwardUnclickable;
    this.landLayoutMore = landLayoutMore;
    this.landLayoutQqbrowser = landLayoutQqbrowser;
    this.landMore = landMore;
    this.landOpenByQQBrowser = landOpenByQQBrowser;
    this.more = more;
    this.openByQQBrowser = openByQQBrowser;
    this.playout = playout;
    this.refresh = refresh;
    this.returnApp = returnApp;
    this.stop = stop;
    this.titlebar = titlebar;
    this.toolbar = toolbar;
    this.webTitle = webTitle;
    this.webview = webview;
    this.webviewFramelayout = webviewFramelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComTencentMsdkWebviewWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComTencentMsdkWebviewWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become parameters for it;
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.com_tencent_msdk_webview_window, parent, false);
    // true with a null parent makes addView throw a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComTencentMsdkWebviewWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed check breaks out of this labeled block with id still set to the lookup that
    // failed, so the return is skipped and the throw names it. Lookups run in field order: if
    // refresh and webview are both missing, refresh is reported.
    missingId: {
      id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backUnclickable;
      ImageButton backUnclickable = rootView.findViewById(id);
      if (backUnclickable == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageButton forward = rootView.findViewById(id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.forwardUnclickable;
      ImageButton forwardUnclickable = rootView.findViewById(id);
      if (forwardUnclickable == null) {
        break missingId;
      }

      // Ids mix underscore and camelCase names, such as land_layout_more here and landMore below,
      // so each field must be paired with the exact id in the layout.
      id = R.id.land_layout_more;
      LinearLayout landLayoutMore = rootView.findViewById(id);
      if (landLayoutMore == null) {
        break missingId;
      }

      id = R.id.land_layout_qqbrowser;
      LinearLayout landLayoutQqbrowser = rootView.findViewById(id);
      if (landLayoutQqbrowser == null) {
        break missingId;
      }

      id = R.id.landMore;
      ImageButton landMore = rootView.findViewById(id);
      if (landMore == null) {
        break missingId;
      }

      id = R.id.landOpenByQQBrowser;
      ImageButton landOpenByQQBrowser = rootView.findViewById(id);
      if (landOpenByQQBrowser == null) {
        break missingId;
      }

      id = R.id.more;
      ImageButton more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.openByQQBrowser;
      ImageButton openByQQBrowser = rootView.findViewById(id);
      if (openByQQBrowser == null) {
        break missingId;
      }

      // The root becomes playout; this cast throws ClassCastException when the root is not a
      // RelativeLayout, but only after the ten lookups above succeed.
      RelativeLayout playout = (RelativeLayout) rootView;

      id = R.id.refresh;
      ImageButton refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.return_app;
      LinearLayout returnApp = rootView.findViewById(id);
      if (returnApp == null) {
        break missingId;
      }

      id = R.id.stop;
      ImageButton stop = rootView.findViewById(id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webTitle;
      TextView webTitle = rootView.findViewById(id);
      if (webTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_framelayout;
      FrameLayout webviewFramelayout = rootView.findViewById(id);
      if (webviewFramelayout == null) {
        break missingId;
      }

      // Reached only when all lookups pass; this root cast cannot fail because the same cast
      // already succeeded for playout.
      return new ComTencentMsdkWebviewWindowBinding((RelativeLayout) rootView, back,
          backUnclickable, forward, forwardUnclickable, landLayoutMore, landLayoutQqbrowser,
          landMore, landOpenByQQBrowser, more, openByQQBrowser, playout, refresh, returnApp, stop,
          titlebar, toolbar, webTitle, webview, webviewFramelayout);
    }
    // getResourceName returns package:type/entry, so a missing webview gives a message ending in
    // :id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
