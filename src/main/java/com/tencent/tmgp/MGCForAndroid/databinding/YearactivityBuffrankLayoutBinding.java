/*
 * Binds the yearactivity_buffrank_layout tree to an object that keeps its root and thirteen child
 * views found by ID, including a ScrollViewWithRecordScroll and a YearActivityBuffRankListView.
 * Instances come from the inflate overloads, which inflate and delegate to bind, or from bind on a
 * tree built elsewhere. bind resolves the IDs in a fixed order and throws naming the first one
 * that is absent. Otherwise it passes every view to the private constructor in one step, so a
 * binding never holds a null field.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.qqx5.ui.control.ScrollViewWithRecordScroll;
import com.h3d.qqx5.ui.view.yearActivity.YearActivityBuffRankListView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Holds the views of yearactivity_buffrank_layout. The root is an X5HRelativeLayout and also serves
 * as rlVoteListMain, so both refer to one object.
 */
public final class YearactivityBuffrankLayoutBinding implements ViewBinding {
  /**
   * Typed as X5HRelativeLayout, so getRoot returns that class and the root of the inflated tree
   * must be one.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout lvBack;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout rlRuleDialog;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTopContainer;

  @NonNull
  public final X5HRelativeLayout rlVoteListMain;

  /**
   * Declared as ScrollViewWithRecordScroll, so the view at rull_scroll_view must be that class for
   * bind to succeed.
   */
  @NonNull
  public final ScrollViewWithRecordScroll rullScrollView;

  @NonNull
  public final TextView tvRankRule;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the custom list class, letting callers use its own methods directly.
   */
  @NonNull
  public final YearActivityBuffRankListView udListview;

  /**
   * Bound from the ID named view and kept as a plain View, so any view class is accepted there.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewStatusBarBg;

  private YearactivityBuffrankLayoutBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull RelativeLayout lvBack,
      @NonNull RelativeLayout rlMore, @NonNull RelativeLayout rlRuleDialog,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTopContainer,
      @NonNull X5HRelativeLayout rlVoteListMain,
      @NonNull ScrollViewWithRecordScroll rullScrollView, @NonNull TextView tvRankRule,
      @NonNull TextView tvTitle, @NonNull YearActivityBuffRankListView udListview,
      @NonNull View view, @NonNull View viewStatusBarBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.lvBack = lvBack;
    this.rlMore = rlMore;
    this.rlRuleDialog = rlRuleDialog;
    this.rlTop = rlTop;
    this.rlTopContainer = rlTopContainer;
    this.rlVoteListMain = rlVoteListMain;
    this.rullScrollView = rullScrollView;
    this.tvRankRule = tvRankRule;
    this.tvTitle = tvTitle;
    this.udListview = udListview;
    this.view = view;
    this.viewStatusBarBg = viewStatusBarBg;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearactivityBuffrankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearactivityBuffrankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout root itself, with parent only
    // supplying layout params; addView then attaches on request and needs parent to be non-null in
    // that case.
    View root = inflater.inflate(R.layout.yearactivity_buffrank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearactivityBuffrankLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before searching, so a break leaves id on the missing view: if
      // iv_back is found and iv_more is not, the exception names iv_more and the remaining IDs are
      // never looked up.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.lv_back;
      RelativeLayout lvBack = rootView.findViewById(id);
      if (lvBack == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rl_rule_dialog;
      RelativeLayout rlRuleDialog = rootView.findViewById(id);
      if (rlRuleDialog == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_top_container;
      RelativeLayout rlTopContainer = rootView.findViewById(id);
      if (rlTopContainer == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root of another class fails with
      // ClassCastException rather than the missing-view error.
      X5HRelativeLayout rlVoteListMain = (X5HRelativeLayout) rootView;

      id = R.id.rull_scroll_view;
      ScrollViewWithRecordScroll rullScrollView = rootView.findViewById(id);
      if (rullScrollView == null) {
        break missingId;
      }

      id = R.id.tv_rank_rule;
      TextView tvRankRule = rootView.findViewById(id);
      if (tvRankRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ud_listview;
      YearActivityBuffRankListView udListview = rootView.findViewById(id);
      if (udListview == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_status_bar_bg;
      View viewStatusBarBg = rootView.findViewById(id);
      if (viewStatusBarBg == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the same root object fills both
      // rootView and rlVoteListMain.
      return new YearactivityBuffrankLayoutBinding((X5HRelativeLayout) rootView, ivBack, ivMore,
          lvBack, rlMore, rlRuleDialog, rlTop, rlTopContainer, rlVoteListMain, rullScrollView,
          tvRankRule, tvTitle, udListview, view, viewStatusBarBg);
    }
    // getResourceName maps the numeric ID back to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
