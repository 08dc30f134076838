/*
 * Binds the fragment_hourly_rank layout. Its fields cover a tab strip, a view pager, a title bar,
 * a scroll view, a rule dialog container, two text views, a top container and a line view. The
 * root itself is exposed a second time as rlHourlyRankContainer. Both inflate methods delegate to
 * bind, which looks up nine child ids in order and throws a NullPointerException naming the first
 * one absent.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.x51app.framework.ui.base_view.X5HRelativeLayout;
import com.h3d.x51app.framework.ui.view.pager_slid_tab_strip.X5PagerSlidingTabStrip;
import com.h3d.qqx5.ui.control.ScrollViewWithRecordScroll;
import com.h3d.qqx5.ui.control.TitleBar;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.tencent.tmgp.MGCForAndroid.R;

public final class FragmentHourlyRankBinding implements ViewBinding {
  @NonNull
  private final X5HRelativeLayout rootView;

  /**
   * Checked first, so a missing tab strip is reported ahead of any problem with the root's type.
   */
  @NonNull
  public final X5PagerSlidingTabStrip pstsHourlyRankTabs;

  /**
   * Refers to the same object as the private root and getRoot(), so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final X5HRelativeLayout rlHourlyRankContainer;

  @NonNull
  public final RelativeLayout rlHourlyRankTop;

  @NonNull
  public final RelativeLayout rlRuleDialog;

  /**
   * Found by the id rull_scroll_view; its type must be ScrollViewWithRecordScroll, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollViewWithRecordScroll rullScrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBuffNotice;

  @NonNull
  public final TextView tvRankRule;

  @NonNull
  public final X5HViewPager vpHourlyRank;

  /**
   * Plain View, so any widget with the yinying_line id passes the lookup.
   */
  @NonNull
  public final View yinyingLine;

  /**
   * Private; bind passes the root twice, once as rootView and once as rlHourlyRankContainer.
   */
  private FragmentHourlyRankBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull X5PagerSlidingTabStrip pstsHourlyRankTabs,
      @NonNull X5HRelativeLayout rlHourlyRankContainer, @NonNull RelativeLayout rlHourlyRankTop,
      @NonNull RelativeLayout rlRuleDialog, @NonNull ScrollViewWithRecordScroll rullScrollView,
      @NonNull TitleBar titleBar, @NonNull TextView tvBuffNotice, @NonNull TextView tvRankRule,
      @NonNull X5HViewPager vpHourlyRank, @NonNull View yinyingLine) {
    this.rootView = rootView;
    this.pstsHourlyRankTabs = pstsHourlyRankTabs;
    this.rlHourlyRankContainer = rlHourlyRankContainer;
    this.rlHourlyRankTop = rlHourlyRankTop;
    this.rlRuleDialog = rlRuleDialog;
    this.rullScrollView = rullScrollView;
    this.titleBar = titleBar;
    this.tvBuffNotice = tvBuffNotice;
    this.tvRankRule = tvRankRule;
    this.vpHourlyRank = vpHourlyRank;
    this.yinyingLine = yinyingLine;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHourlyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHourlyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root instead of the parent; the parent, if given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_hourly_rank, parent, false);
    // Attaching with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHourlyRankBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Every break leaves id set to the lookup that failed; the cast of the root has no id and can
    // only fail by throwing.
    missingId: {
      id = R.id.psts_hourly_rank_tabs;
      X5PagerSlidingTabStrip pstsHourlyRankTabs = rootView.findViewById(id);
      if (pstsHourlyRankTabs == null) {
        break missingId;
      }

      // This container is the root view itself, not a child found by id, so it can never be
      // reported missing. The cast runs before the remaining lookups. A root that is not an
      // X5HRelativeLayout throws ClassCastException here, even if later ids are also missing.
      X5HRelativeLayout rlHourlyRankContainer = (X5HRelativeLayout) rootView;

      id = R.id.rl_hourly_rank_top;
      RelativeLayout rlHourlyRankTop = rootView.findViewById(id);
      if (rlHourlyRankTop == null) {
        break missingId;
      }

      id = R.id.rl_rule_dialog;
      RelativeLayout rlRuleDialog = rootView.findViewById(id);
      if (rlRuleDialog == null) {
        break missingId;
      }

      id = R.id.rull_scroll_view;
      ScrollViewWithRecordScroll rullScrollView = rootView.findViewById(id);
      if (rullScrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_buff_notice;
      TextView tvBuffNotice = rootView.findViewById(id);
      if (tvBuffNotice == null) {
        break missingId;
      }

      id = R.id.tv_rank_rule;
      TextView tvRankRule = rootView.findViewById(id);
      if (tvRankRule == null) {
        break missingId;
      }

      id = R.id.vp_hourly_rank;
      X5HViewPager vpHourlyRank = rootView.findViewById(id);
      if (vpHourlyRank == null) {
        break missingId;
      }

      id = R.id.yinying_line;
      View yinyingLine = rootView.findViewById(id);
      if (yinyingLine == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the earlier cast already succeeded.
      return new FragmentHourlyRankBinding((X5HRelativeLayout) rootView, pstsHourlyRankTabs,
          rlHourlyRankContainer, rlHourlyRankTop, rlRuleDialog, rullScrollView, titleBar,
          tvBuffNotice, tvRankRule, vpHourlyRank, yinyingLine);
    }
    // For example, if tv_rank_rule is absent, the six lookups before it pass and its id is
    // resolved to a resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
