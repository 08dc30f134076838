/*
 * Holds typed references to the server selection layout x5_login_selectserver_layout. Its root is
 * an X5HRelativeLayout, and it holds a title bar, a tab strip, a view pager, an
 * X5SelectServerX5View and several text, image and container views. The inflate methods build the
 * layout and hand its root to bind. bind resolves seventeen children by id in a fixed order and
 * returns a binding, or throws naming the first id that finds nothing. rlLoginMain is the root
 * itself rather than a looked-up child.
 */
package com.h3d.x51gameapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.base_view.X5TitleBar;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.ui.view.pager_slid_tab_strip.X5PagerSlidingTabStrip;
import com.h3d.x51gameapp.ui.view.select_server.X5SelectServerX5View;
import com.tencent.qqxwandroid.R;

public final class X5LoginSelectserverLayoutBinding implements ViewBinding {
  /**
   * The top view returned by getRoot; bind fills this field and rlLoginMain from the same
   * argument, so both refer to one object.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final FrameLayout flZjxzTitle;

  @NonNull
  public final ImageView ivSexNan;

  @NonNull
  public final ImageView ivSexNv;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llRole;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llZjxz;

  @NonNull
  public final X5PagerSlidingTabStrip pstsSelectserverTabs;

  @NonNull
  public final X5HRelativeLayout rlLoginMain;

  @NonNull
  public final TextView tvConfirmLogin;

  @NonNull
  public final TextView tvNoRole;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvZjxzTitle;

  /**
   * Declared as a plain View, so bind accepts a view of any type under v_line_1.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final X5HViewPager vpSelectserverContainer;

  @NonNull
  public final X5SelectServerX5View x5ssxvGameItemsLayout;

  @NonNull
  public final X5TitleBar xtbSelectserverTitlebar;

  /**
   * Takes the views in the same order bind passes them, so adding a view means changing both this
   * parameter list and the call at the end of bind.
   */
  private X5LoginSelectserverLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull FrameLayout flZjxzTitle, @NonNull ImageView ivSexNan, @NonNull ImageView ivSexNv,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llRole, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llZjxz, @NonNull X5PagerSlidingTabStrip pstsSelectserverTabs,
      @NonNull X5HRelativeLayout rlLoginMain, @NonNull TextView tvConfirmLogin,
      @NonNull TextView tvNoRole, @NonNull TextView tvRoleName, @NonNull TextView tvTips,
      @NonNull TextView tvZjxzTitle, @NonNull View vLine1,
      @NonNull X5HViewPager vpSelectserverContainer,
      @NonNull X5SelectServerX5View x5ssxvGameItemsLayout,
      @NonNull X5TitleBar xtbSelectserverTitlebar) {
    this.rootView = rootView;
    this.flZjxzTitle = flZjxzTitle;
    this.ivSexNan = ivSexNan;
    this.ivSexNv = ivSexNv;
    this.llLogin = llLogin;
    this.llRole = llRole;
    this.llTab = llTab;
    this.llZjxz = llZjxz;
    this.pstsSelectserverTabs = pstsSelectserverTabs;
    this.rlLoginMain = rlLoginMain;
    this.tvConfirmLogin = tvConfirmLogin;
    this.tvNoRole = tvNoRole;
    this.tvRoleName = tvRoleName;
    this.tvTips = tvTips;
    this.tvZjxzTitle = tvZjxzTitle;
    this.vLine1 = vLine1;
    this.vpSelectserverContainer = vpSelectserverContainer;
    this.x5ssxvGameItemsLayout = x5ssxvGameItemsLayout;
    this.xtbSelectserverTitlebar = xtbSelectserverTitlebar;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5LoginSelectserverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5LoginSelectserverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false returns the layout root instead of parent, which is the
    // type bind casts. The add below happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.x5_login_selectserver_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5LoginSelectserverLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order listed. If several ids are missing, only the first one reached is
    // reported, because each null leaves the block at once with id still set to it.
    missingId: {
      id = R.id.fl_zjxz_title;
      FrameLayout flZjxzTitle = rootView.findViewById(id);
      if (flZjxzTitle == null) {
        break missingId;
      }

      id = R.id.iv_sex_nan;
      ImageView ivSexNan = rootView.findViewById(id);
      if (ivSexNan == null) {
        break missingId;
      }

      id = R.id.iv_sex_nv;
      ImageView ivSexNv = rootView.findViewById(id);
      if (ivSexNv == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_role;
      LinearLayout llRole = rootView.findViewById(id);
      if (llRole == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_zjxz;
      LinearLayout llZjxz = rootView.findViewById(id);
      if (llZjxz == null) {
        break missingId;
      }

      id = R.id.psts_selectserver_tabs;
      X5PagerSlidingTabStrip pstsSelectserverTabs = rootView.findViewById(id);
      if (pstsSelectserverTabs == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so no id is set here. A root that is not an
      // X5HRelativeLayout throws ClassCastException at this cast, after the first eight lookups
      // have passed.
      X5HRelativeLayout rlLoginMain = (X5HRelativeLayout) rootView;

      id = R.id.tv_confirm_login;
      TextView tvConfirmLogin = rootView.findViewById(id);
      if (tvConfirmLogin == null) {
        break missingId;
      }

      id = R.id.tv_no_role;
      TextView tvNoRole = rootView.findViewById(id);
      if (tvNoRole == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = rootView.findViewById(id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_zjxz_title;
      TextView tvZjxzTitle = rootView.findViewById(id);
      if (tvZjxzTitle == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vp_selectserver_container;
      X5HViewPager vpSelectserverContainer = rootView.findViewById(id);
      if (vpSelectserverContainer == null) {
        break missingId;
      }

      // X5LoginSelectserverViewpagerChildLayoutBinding looks up the same id; here findViewById
      // returns the first match within this root's tree.
      id = R.id.x5ssxv_game_items_layout;
      X5SelectServerX5View x5ssxvGameItemsLayout = rootView.findViewById(id);
      if (x5ssxvGameItemsLayout == null) {
        break missingId;
      }

      id = R.id.xtb_selectserver_titlebar;
      X5TitleBar xtbSelectserverTitlebar = rootView.findViewById(id);
      if (xtbSelectserverTitlebar == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root was already cast to
      // X5HRelativeLayout for rlLoginMain, so this cast cannot fail here.
      return new X5LoginSelectserverLayoutBinding((X5HRelativeLayout) rootView, flZjxzTitle, ivSexNan,
          ivSexNv, llLogin, llRole, llTab, llZjxz, pstsSelectserverTabs, rlLoginMain,
          tvConfirmLogin, tvNoRole, tvRoleName, tvTips, tvZjxzTitle, vLine1, vpSelectserverContainer,
          x5ssxvGameItemsLayout, xtbSelectserverTitlebar);
    }
    // getResourceName expands the id into its full package:type/entry name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
