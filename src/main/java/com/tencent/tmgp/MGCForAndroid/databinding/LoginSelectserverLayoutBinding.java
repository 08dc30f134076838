/*
 * Inflates login_selectserver_layout and collects nine views into one immutable holder: linear
 * containers for the server sections, a TextView, two SelectServerX5View lists, a TitleBar, and
 * the root again. Either inflate overload ends in bind, and bind can also be called on a tree that
 * is already in place. bind checks the ids one after another and stops at the first absent one,
 * raising a NullPointerException that names it. Otherwise it returns a binding whose fields are
 * all non-null.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.TitleBar;
import com.h3d.qqx5.ui.view.login.SelectServerX5View;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Binding for login_selectserver_layout; the root X5HRelativeLayout is also exposed as rlLoginMain,
 * and all other fields are children found by id.
 */
public final class LoginSelectserverLayoutBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final LinearLayout llLoginMain;

  @NonNull
  public final LinearLayout llSerlectserverGameServer;

  @NonNull
  public final LinearLayout llSerlectserverMgcServer;

  @NonNull
  public final LinearLayout llSerlectserverXwage;

  @NonNull
  public final X5HRelativeLayout rlLoginMain;

  @NonNull
  public final TextView selectserverBtnMgc;

  @NonNull
  public final SelectServerX5View ssxvGameItemsLayout;

  @NonNull
  public final SelectServerX5View ssxvXwageeItemsLayout;

  @NonNull
  public final TitleBar titlebar;

  private LoginSelectserverLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull LinearLayout llLoginMain, @NonNull LinearLayout llSerlectserverGameServer,
      @NonNull LinearLayout llSerlectserverMgcServer, @NonNull LinearLayout llSerlectserverXwage,
      @NonNull X5HRelativeLayout rlLoginMain, @NonNull TextView selectserverBtnMgc,
      @NonNull SelectServerX5View ssxvGameItemsLayout,
      @NonNull SelectServerX5View ssxvXwageeItemsLayout, @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.llLoginMain = llLoginMain;
    this.llSerlectserverGameServer = llSerlectserverGameServer;
    this.llSerlectserverMgcServer = llSerlectserverMgcServer;
    this.llSerlectserverXwage = llSerlectserverXwage;
    this.rlLoginMain = rlLoginMain;
    this.selectserverBtnMgc = selectserverBtnMgc;
    this.ssxvGameItemsLayout = ssxvGameItemsLayout;
    this.ssxvXwageeItemsLayout = ssxvXwageeItemsLayout;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSelectserverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is detached, and the caller must add it to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSelectserverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root rather than the parent.
    // attachToParent then decides whether addView runs, and true with a null parent throws.
    View root = inflater.inflate(R.layout.login_selectserver_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSelectserverLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the code after the block can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.ll_login_main;
      LinearLayout llLoginMain = rootView.findViewById(id);
      if (llLoginMain == null) {
        break missingId;
      }

      id = R.id.ll_serlectserver_game_server;
      LinearLayout llSerlectserverGameServer = rootView.findViewById(id);
      if (llSerlectserverGameServer == null) {
        break missingId;
      }

      id = R.id.ll_serlectserver_mgc_server;
      LinearLayout llSerlectserverMgcServer = rootView.findViewById(id);
      if (llSerlectserverMgcServer == null) {
        break missingId;
      }

      id = R.id.ll_serlectserver_xwage;
      LinearLayout llSerlectserverXwage = rootView.findViewById(id);
      if (llSerlectserverXwage == null) {
        break missingId;
      }

      // This cast comes after four successful lookups, so missing ll_* views are reported before a
      // wrong root class causes ClassCastException. The later lookups run only if this cast
      // succeeds.
      X5HRelativeLayout rlLoginMain = (X5HRelativeLayout) rootView;

      id = R.id.selectserver_btn_mgc;
      TextView selectserverBtnMgc = rootView.findViewById(id);
      if (selectserverBtnMgc == null) {
        break missingId;
      }

      id = R.id.ssxv_game_items_layout;
      // The generic findViewById casts the found view to SelectServerX5View. A view of another
      // class with this id throws ClassCastException rather than the missing-view error.
      SelectServerX5View ssxvGameItemsLayout = rootView.findViewById(id);
      if (ssxvGameItemsLayout == null) {
        break missingId;
      }

      id = R.id.ssxv_xwagee_items_layout;
      // Checked after ssxv_game_items_layout, so if both lists are missing the message names only
      // the game list.
      SelectServerX5View ssxvXwageeItemsLayout = rootView.findViewById(id);
      if (ssxvXwageeItemsLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // This root cast repeats the one made for rlLoginMain, so it cannot fail at this point.
      return new LoginSelectserverLayoutBinding((X5HRelativeLayout) rootView, llLoginMain,
          llSerlectserverGameServer, llSerlectserverMgcServer, llSerlectserverXwage, rlLoginMain,
          selectserverBtnMgc, ssxvGameItemsLayout, ssxvXwageeItemsLayout, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
