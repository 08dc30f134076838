/*
 * Binds the crit-time list screen. inflate builds the tree, and bind resolves eleven children by
 * id in field order, stopping at the first one not found. The RelativeLayout root is exposed again
 * as rlCritTimeRoot rather than looked up, so it can never be the reported id. Each lookup reuses
 * one id variable, which is what lets the single exception at the end name whichever view was
 * missing.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * 显示暴击时间列表的界面
 * for {R.layout.happy_egg_crit_time_view_layout}
 */
public final class HappyEggCritTimeViewLayoutBinding implements ViewBinding {
  
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final FrameLayout flCritTimeBack;
  
  @NonNull
  public final ImageView ivCritTimeBack;
  
  @NonNull
  public final ImageView ivCritTimeBg;
  
  @NonNull
  public final ImageView ivCritTimeForceRefresh;
  
  @NonNull
  public final ImageView ivCritTimeTitle;
  
  @NonNull
  public final LinearLayout llCritTimeMain;
  
  @NonNull
  public final ListView lvCritTimeList;
  
  @NonNull
  public final RelativeLayout rlCritTimeListMain;
  
  /**
   * Alias of rootView, so it is never reported missing and equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlCritTimeRoot;
  
  @NonNull
  public final RelativeLayout rlCritTimeTitle;
  
  @NonNull
  public final TextView tvCritTimeDescribe;
  
  @NonNull
  public final TextView tvCritTimeNullDataText;
  
  private HappyEggCritTimeViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCritTimeBack, @NonNull ImageView ivCritTimeBack,
      @NonNull ImageView ivCritTimeBg, @NonNull ImageView ivCritTimeForceRefresh,
      @NonNull ImageView ivCritTimeTitle, @NonNull LinearLayout llCritTimeMain,
      @NonNull ListView lvCritTimeList, @NonNull RelativeLayout rlCritTimeListMain,
      @NonNull RelativeLayout rlCritTimeRoot, @NonNull RelativeLayout rlCritTimeTitle,
      @NonNull TextView tvCritTimeDescribe, @NonNull TextView tvCritTimeNullDataText) {
    this.rootView = rootView;
    this.flCritTimeBack = flCritTimeBack;
    this.ivCritTimeBack = ivCritTimeBack;
    this.ivCritTimeBg = ivCritTimeBg;
    this.ivCritTimeForceRefresh = ivCritTimeForceRefresh;
    this.ivCritTimeTitle = ivCritTimeTitle;
    this.llCritTimeMain = llCritTimeMain;
    this.lvCritTimeList = lvCritTimeList;
    this.rlCritTimeListMain = rlCritTimeListMain;
    this.rlCritTimeRoot = rlCritTimeRoot;
    this.rlCritTimeTitle = rlCritTimeTitle;
    this.tvCritTimeDescribe = tvCritTimeDescribe;
    this.tvCritTimeNullDataText = tvCritTimeNullDataText;
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static HappyEggCritTimeViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root are not resolved against any container, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static HappyEggCritTimeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done through the flag, so bind always starts
    // from the layout's own root.
    View root = inflater.inflate(R.layout.happy_egg_crit_time_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static HappyEggCritTimeViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID name.
    int id;
    missingId: {
      // Example of the order: if both fl_crit_time_back and lv_crit_time_list are absent, the
      // first break happens here and only fl_crit_time_back is reported. The list is reported only
      // once the six views before it exist.
      id = R.id.fl_crit_time_back;
      FrameLayout flCritTimeBack = rootView.findViewById(id);
      if (flCritTimeBack == null) {
        break missingId;
      }
      
      id = R.id.iv_crit_time_back;
      ImageView ivCritTimeBack = rootView.findViewById(id);
      if (ivCritTimeBack == null) {
        break missingId;
      }
      
      id = R.id.iv_crit_time_bg;
      ImageView ivCritTimeBg = rootView.findViewById(id);
      if (ivCritTimeBg == null) {
        break missingId;
      }
      
      id = R.id.iv_crit_time_force_refresh;
      ImageView ivCritTimeForceRefresh = rootView.findViewById(id);
      if (ivCritTimeForceRefresh == null) {
        break missingId;
      }
      
      id = R.id.iv_crit_time_title;
      ImageView ivCritTimeTitle = rootView.findViewById(id);
      if (ivCritTimeTitle == null) {
        break missingId;
      }
      
      id = R.id.ll_crit_time_main;
      LinearLayout llCritTimeMain = rootView.findViewById(id);
      if (llCritTimeMain == null) {
        break missingId;
      }
      
      // The found view must be a ListView or a subclass, as inferred from the local's type. A view
      // of another class under this id throws ClassCastException rather than the missing-view
      // message.
      id = R.id.lv_crit_time_list;
      ListView lvCritTimeList = rootView.findViewById(id);
      if (lvCritTimeList == null) {
        break missingId;
      }
      
      id = R.id.rl_crit_time_list_main;
      RelativeLayout rlCritTimeListMain = rootView.findViewById(id);
      if (rlCritTimeListMain == null) {
        break missingId;
      }
      
      // The root cast sits after eight successful lookups, so a non-RelativeLayout root surfaces
      // as ClassCastException only when those eight children exist.
      RelativeLayout rlCritTimeRoot = (RelativeLayout) rootView;
      
      // Lookups resume after the cast, reusing the same id variable, so a missing
      // rl_crit_time_title is the id named.
      id = R.id.rl_crit_time_title;
      RelativeLayout rlCritTimeTitle = rootView.findViewById(id);
      if (rlCritTimeTitle == null) {
        break missingId;
      }
      
      id = R.id.tv_crit_time_describe;
      TextView tvCritTimeDescribe = rootView.findViewById(id);
      if (tvCritTimeDescribe == null) {
        break missingId;
      }
      
      // Last check. Once it passes, the constructor stores the root and all twelve public fields
      // without further validation.
      id = R.id.tv_crit_time_null_data_text;
      TextView tvCritTimeNullDataText = rootView.findViewById(id);
      if (tvCritTimeNullDataText == null) {
        break missingId;
      }
      
      return new HappyEggCritTimeViewLayoutBinding((RelativeLayout) rootView, flCritTimeBack,
          ivCritTimeBack, ivCritTimeBg, ivCritTimeForceRefresh, ivCritTimeTitle, llCritTimeMain,
          lvCritTimeList, rlCritTimeListMain, rlCritTimeRoot, rlCritTimeTitle, tvCritTimeDescribe,
          tvCritTimeNullDataText);
    }
    // id holds whichever lookup broke out. getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
