/*
 * Binds the live_layout resource, whose root is an X5HRelativeLayout, to fifteen typed view fields
 * plus the root. The inflate overloads create the tree and defer to bind. bind looks up fourteen
 * children by id in a fixed order and stops at the first absent one, throwing a
 * NullPointerException with its resource name. When all are found it calls the private
 * constructor. rlVideoroomEntranceAll is not a child but the root itself, so it and getRoot()
 * return the same object.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.view.pager_slid_tab_strip.X5PagerSlidingTabStrip;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.tencent.tmgp.MGCForAndroid.R;

public final class LiveLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot(); it is the same object as rlVideoroomEntranceAll.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgMyfollowClose;

  @NonNull
  public final ImageView iv10Profit;

  @NonNull
  public final ImageView ivLiveSearch;

  @NonNull
  public final ImageView ivRemenTip;

  @NonNull
  public final RelativeLayout llLiveTitle;

  @NonNull
  public final LinearLayout lnDreamactivity;

  @NonNull
  public final LinearLayout lnMyfollowClose;

  @NonNull
  public final X5PagerSlidingTabStrip rlLiveTabs;

  @NonNull
  public final RelativeLayout rlMyfollow;

  /**
   * Not looked up by id: bind fills this with the root view cast to X5HRelativeLayout.
   */
  @NonNull
  public final X5HRelativeLayout rlVideoroomEntranceAll;

  @NonNull
  public final TextView txtMyfollowNum;

  @NonNull
  public final TextView txtMyfollowText;

  @NonNull
  public final X5HViewPager vpLiveContainer;

  @NonNull
  public final View yinyingLine;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate, which
   * has found every argument first.
   */
  private LiveLayoutBinding(@NonNull X5HRelativeLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView imgMyfollowClose, @NonNull ImageView iv10Profit,
      @NonNull ImageView ivLiveSearch, @NonNull ImageView ivRemenTip,
      @NonNull RelativeLayout llLiveTitle, @NonNull LinearLayout lnDreamactivity,
      @NonNull LinearLayout lnMyfollowClose, @NonNull X5PagerSlidingTabStrip rlLiveTabs,
      @NonNull RelativeLayout rlMyfollow, @NonNull X5HRelativeLayout rlVideoroomEntranceAll,
      @NonNull TextView txtMyfollowNum, @NonNull TextView txtMyfollowText,
      @NonNull X5HViewPager vpLiveContainer, @NonNull View yinyingLine) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.imgMyfollowClose = imgMyfollowClose;
    this.iv10Profit = iv10Profit;
    this.ivLiveSearch = ivLiveSearch;
    this.ivRemenTip = ivRemenTip;
    this.llLiveTitle = llLiveTitle;
    this.lnDreamactivity = lnDreamactivity;
    this.lnMyfollowClose = lnMyfollowClose;
    this.rlLiveTabs = rlLiveTabs;
    this.rlMyfollow = rlMyfollow;
    this.rlVideoroomEntranceAll = rlVideoroomEntranceAll;
    this.txtMyfollowNum = txtMyfollowNum;
    this.txtMyfollowText = txtMyfollowText;
    this.vpLiveContainer = vpLiveContainer;
    this.yinyingLine = yinyingLine;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout parameters for the root. The attach
    // flag is handled below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in this order and the first null ends the block. With both fl_container and
      // yinying_line absent, only fl_container is reported.
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.img_myfollow_close;
      ImageView imgMyfollowClose = rootView.findViewById(id);
      if (imgMyfollowClose == null) {
        break missingId;
      }

      id = R.id.iv_10_profit;
      ImageView iv10Profit = rootView.findViewById(id);
      if (iv10Profit == null) {
        break missingId;
      }

      id = R.id.iv_live_search;
      ImageView ivLiveSearch = rootView.findViewById(id);
      if (ivLiveSearch == null) {
        break missingId;
      }

      id = R.id.iv_remen_tip;
      ImageView ivRemenTip = rootView.findViewById(id);
      if (ivRemenTip == null) {
        break missingId;
      }

      id = R.id.ll_live_title;
      RelativeLayout llLiveTitle = rootView.findViewById(id);
      if (llLiveTitle == null) {
        break missingId;
      }

      id = R.id.ln_dreamactivity;
      LinearLayout lnDreamactivity = rootView.findViewById(id);
      if (lnDreamactivity == null) {
        break missingId;
      }

      id = R.id.ln_myfollow_close;
      LinearLayout lnMyfollowClose = rootView.findViewById(id);
      if (lnMyfollowClose == null) {
        break missingId;
      }

      id = R.id.rl_live_tabs;
      // findViewById is generic, so the found view is cast to X5PagerSlidingTabStrip on
      // assignment. A view of another type under this id throws ClassCastException instead of
      // reaching the missing-id message.
      X5PagerSlidingTabStrip rlLiveTabs = rootView.findViewById(id);
      if (rlLiveTabs == null) {
        break missingId;
      }

      id = R.id.rl_myfollow;
      RelativeLayout rlMyfollow = rootView.findViewById(id);
      if (rlMyfollow == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of the wrong type throws ClassCastException here
      // even if later children such as txt_myfollow_num are absent.
      X5HRelativeLayout rlVideoroomEntranceAll = (X5HRelativeLayout) rootView;

      id = R.id.txt_myfollow_num;
      TextView txtMyfollowNum = rootView.findViewById(id);
      if (txtMyfollowNum == null) {
        break missingId;
      }

      id = R.id.txt_myfollow_text;
      TextView txtMyfollowText = rootView.findViewById(id);
      if (txtMyfollowText == null) {
        break missingId;
      }

      id = R.id.vp_live_container;
      X5HViewPager vpLiveContainer = rootView.findViewById(id);
      if (vpLiveContainer == null) {
        break missingId;
      }

      id = R.id.yinying_line;
      // Declared as plain View, so a view of any type with this id satisfies the lookup.
      View yinyingLine = rootView.findViewById(id);
      if (yinyingLine == null) {
        break missingId;
      }

      // The root is cast a second time here, after all lookups, to the same X5HRelativeLayout type
      // as rlVideoroomEntranceAll.
      return new LiveLayoutBinding((X5HRelativeLayout) rootView, flContainer, imgMyfollowClose,
          iv10Profit, ivLiveSearch, ivRemenTip, llLiveTitle, lnDreamactivity, lnMyfollowClose,
          rlLiveTabs, rlMyfollow, rlVideoroomEntranceAll, txtMyfollowNum, txtMyfollowText,
          vpLiveContainer, yinyingLine);
    }
    // id still holds the value set just before the failed lookup; getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
