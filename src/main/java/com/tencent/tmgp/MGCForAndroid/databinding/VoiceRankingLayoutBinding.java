/*
 * Collects the required child views of one inflated hierarchy into typed final fields, so callers
 * reach each view without repeating lookups. Instances come only from the static methods: inflate
 * builds the hierarchy from voice_ranking_layout and passes its root to bind, while bind also
 * accepts a hierarchy built elsewhere. bind looks up each ID in a fixed order, casts the match to
 * the field's type and stops at the first absent ID, which it names in the thrown exception. The
 * private constructor runs only after every lookup succeeds, so a returned binding has no null
 * field.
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
import com.h3d.x51app.framework.ui.view.pager_slid_tab_strip.X5PagerSlidingTabStrip;
import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.tencent.tmgp.MGCForAndroid.R;

public final class VoiceRankingLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind passes the same object as rlRankingContainer, so both refer
   * to one view.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleArrowDown;

  @NonNull
  public final ImageView ivTitleArrowUp;

  @NonNull
  public final RelativeLayout lvBack;

  @NonNull
  public final X5HViewPager rankingViewPager;

  @NonNull
  public final X5PagerSlidingTabStrip rankingViewpaperTabs;

  @NonNull
  public final X5HRelativeLayout rlRankingContainer;

  @NonNull
  public final RelativeLayout rlRankingViewpaperTabs;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTopContainer;

  @NonNull
  public final RelativeLayout rlViewpaperContainer;

  @NonNull
  public final RelativeLayout rlVoiceHeartvalContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as plain View, like viewStatusBarBg and yinyingLine, so a caller must cast to reach any
   * subclass methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewStatusBarBg;

  @NonNull
  public final RankingPullToRefreshListview voiceHeartvalListview;

  @NonNull
  public final View yinyingLine;

  /**
   * Does no checks of its own and only stores references; bind calls it only after finding every
   * view, which is what makes the NonNull annotations hold.
   */
  private VoiceRankingLayoutBinding(@NonNull X5HRelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTitleArrowDown, @NonNull ImageView ivTitleArrowUp,
      @NonNull RelativeLayout lvBack, @NonNull X5HViewPager rankingViewPager,
      @NonNull X5PagerSlidingTabStrip rankingViewpaperTabs,
      @NonNull X5HRelativeLayout rlRankingContainer,
      @NonNull RelativeLayout rlRankingViewpaperTabs, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlTopContainer, @NonNull RelativeLayout rlViewpaperContainer,
      @NonNull RelativeLayout rlVoiceHeartvalContainer, @NonNull TextView tvTitle,
      @NonNull View view, @NonNull View viewStatusBarBg,
      @NonNull RankingPullToRefreshListview voiceHeartvalListview, @NonNull View yinyingLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTitleArrowDown = ivTitleArrowDown;
    this.ivTitleArrowUp = ivTitleArrowUp;
    this.lvBack = lvBack;
    this.rankingViewPager = rankingViewPager;
    this.rankingViewpaperTabs = rankingViewpaperTabs;
    this.rlRankingContainer = rlRankingContainer;
    this.rlRankingViewpaperTabs = rlRankingViewpaperTabs;
    this.rlTop = rlTop;
    this.rlTopContainer = rlTopContainer;
    this.rlViewpaperContainer = rlViewpaperContainer;
    this.rlVoiceHeartvalContainer = rlVoiceHeartvalContainer;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewStatusBarBg = viewStatusBarBg;
    this.voiceHeartvalListview = voiceHeartvalListview;
    this.yinyingLine = yinyingLine;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, and the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRankingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because attaching inside the inflater would make it return the
    // parent instead of the layout root; the parent, when given, only lets the inflater build
    // matching layout params.
    View root = inflater.inflate(R.layout.voice_ranking_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly and a null
    // parent throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRankingLayoutBinding bind(@NonNull View rootView) {
    // Every required view must be found; otherwise the missing ID is reported.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the missing
    // view; as lookups run in this order, only the first absent ID is reported when several are
    // gone.
    missingId: {
      id = R.id.iv_back;
      // findViewById checks rootView and its descendants and returns null on no match; casting
      // null succeeds, so the test below catches absence, while a match of the wrong type throws
      // ClassCastException at the cast.
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title_arrow_down;
      ImageView ivTitleArrowDown = (ImageView) rootView.findViewById(id);
      if (ivTitleArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_title_arrow_up;
      ImageView ivTitleArrowUp = (ImageView) rootView.findViewById(id);
      if (ivTitleArrowUp == null) {
        break missingId;
      }

      id = R.id.lv_back;
      RelativeLayout lvBack = (RelativeLayout) rootView.findViewById(id);
      if (lvBack == null) {
        break missingId;
      }

      id = R.id.ranking_viewPager;
      X5HViewPager rankingViewPager = (X5HViewPager) rootView.findViewById(id);
      if (rankingViewPager == null) {
        break missingId;
      }

      id = R.id.ranking_viewpaper_tabs;
      X5PagerSlidingTabStrip rankingViewpaperTabs = (X5PagerSlidingTabStrip) rootView.findViewById(id);
      if (rankingViewpaperTabs == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no ID check and is the same object as
      // rootView. A root that is not an X5HRelativeLayout throws ClassCastException here, after the
      // earlier lookups have already run.
      X5HRelativeLayout rlRankingContainer = (X5HRelativeLayout) rootView;

      id = R.id.rl_ranking_viewpaper_tabs;
      RelativeLayout rlRankingViewpaperTabs = (RelativeLayout) rootView.findViewById(id);
      if (rlRankingViewpaperTabs == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_top_container;
      RelativeLayout rlTopContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlTopContainer == null) {
        break missingId;
      }

      id = R.id.rl_viewpaper_container;
      RelativeLayout rlViewpaperContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlViewpaperContainer == null) {
        break missingId;
      }

      id = R.id.rl_voice_heartval_container;
      RelativeLayout rlVoiceHeartvalContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlVoiceHeartvalContainer == null) {
        break missingId;
      }

      // Example: a layout lacking only tv_title passes the eleven lookups above, sets id to
      // R.id.tv_title, breaks, and the message ends with that ID's resource name in
      // package:id/tv_title form.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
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

      id = R.id.voice_heartval_Listview;
      RankingPullToRefreshListview voiceHeartvalListview = (RankingPullToRefreshListview) rootView.findViewById(id);
      if (voiceHeartvalListview == null) {
        break missingId;
      }

      id = R.id.yinying_line;
      View yinyingLine = rootView.findViewById(id);
      if (yinyingLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the root is cast again for the first
      // argument, the same object already held as rlRankingContainer.
      return new VoiceRankingLayoutBinding((X5HRelativeLayout) rootView, ivBack, ivTitleArrowDown,
          ivTitleArrowUp, lvBack, rankingViewPager, rankingViewpaperTabs, rlRankingContainer,
          rlRankingViewpaperTabs, rlTop, rlTopContainer, rlViewpaperContainer,
          rlVoiceHeartvalContainer, tvTitle, view, viewStatusBarBg, voiceHeartvalListview,
          yinyingLine);
    }
    // Reached only through a break, since the block ends in a return; getResourceName turns the
    // numeric id into the readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
