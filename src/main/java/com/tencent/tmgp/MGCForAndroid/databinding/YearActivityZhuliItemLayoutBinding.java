/*
 * Binds the year_activity_zhuli_item_layout tree, whose root is a LinearLayout, to thirteen typed
 * child fields. inflate builds the tree from the layout resource and hands it to bind, and bind
 * can also take a tree inflated elsewhere. bind looks up each child by id in a fixed order. The
 * first child not found ends the lookups and raises a NullPointerException naming that id, so a
 * binding is never built half-filled.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.DiverLinearLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class YearActivityZhuliItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStatus;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final DiverLinearLayout llList;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llRewards;

  @NonNull
  public final LinearLayout llScroll;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llZhuli;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final HorizontalScrollView scroller;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvZhulizhi;

  /**
   * Only bind calls this private constructor, after every view has been found, so each field is
   * set non-null.
   */
  private YearActivityZhuliItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStatus, @NonNull TextView levelText, @NonNull LinearLayout llLeft,
      @NonNull DiverLinearLayout llList, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llRewards, @NonNull LinearLayout llScroll,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llZhuli,
      @NonNull RelativeLayout rlBg, @NonNull HorizontalScrollView scroller,
      @NonNull TextView tvLevel, @NonNull TextView tvZhulizhi) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.levelText = levelText;
    this.llLeft = llLeft;
    this.llList = llList;
    this.llPrice = llPrice;
    this.llRewards = llRewards;
    this.llScroll = llScroll;
    this.llStatus = llStatus;
    this.llZhuli = llZhuli;
    this.rlBg = rlBg;
    this.scroller = scroller;
    this.tvLevel = tvLevel;
    this.tvZhulizhi = tvZhulizhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearActivityZhuliItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays unattached and gets no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearActivityZhuliItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added afterwards, so bind always runs on the new root
    // whether or not it was attached. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.year_activity_zhuli_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearActivityZhuliItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each break leaves this block and skips the constructor. Lookups run in field order and stop
    // at the first miss. Example: if ll_list and tv_level are both absent, lookups stop at
    // ll_list, the fourth one, and only ll_list is reported.
    missingId: {
      id = R.id.btn_status;
      // findViewById searches rootView and its descendants. A view with this id but another type
      // throws ClassCastException at this assignment rather than reaching the null check.
      Button btnStatus = rootView.findViewById(id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_list;
      DiverLinearLayout llList = rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_rewards;
      LinearLayout llRewards = rootView.findViewById(id);
      if (llRewards == null) {
        break missingId;
      }

      id = R.id.ll_scroll;
      LinearLayout llScroll = rootView.findViewById(id);
      if (llScroll == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_zhuli;
      LinearLayout llZhuli = rootView.findViewById(id);
      if (llZhuli == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.scroller;
      HorizontalScrollView scroller = rootView.findViewById(id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_zhulizhi;
      TextView tvZhulizhi = rootView.findViewById(id);
      if (tvZhulizhi == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A tree whose root is another type fails here, after
      // every child was already found.
      return new YearActivityZhuliItemLayoutBinding((LinearLayout) rootView, btnStatus, levelText,
          llLeft, llList, llPrice, llRewards, llScroll, llStatus, llZhuli, rlBg, scroller, tvLevel,
          tvZhulizhi);
    }
    // getResourceName gives the full resource name in the form package:type/entry, so the message
    // carries a readable id such as id/btn_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
