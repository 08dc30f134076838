/*
 * Gives typed access to the ranking_list screen: inflate builds the tree from
 * R.layout.ranking_list and hands its root to bind, which looks up each required child in a fixed
 * order and calls the private constructor to fill the final fields only when all are present.
 * Callers then read views such as the tab strip, the view pager and the three list views directly.
 * A missing id ends bind with a NullPointerException naming that id; a view of the wrong class, or
 * a root of the wrong type, ends it with ClassCastException.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.h3d.qqx5.ui.view.smallvideo.VoteSmallVideoView;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * Typed handles to the 28 views of ranking_list. Of these, 27 are found by id and one,
 * rlRankingContainer, is the same X5HRelativeLayout that getRoot returns. Fields are final and set
 * once, so a new view tree needs a new binding from bind.
 */
public final class RankingListBinding implements ViewBinding {
  /**
   * Typed as X5HRelativeLayout, so getRoot gives callers that type without a cast.
   */
  @NonNull
  private final X5HRelativeLayout rootView;

  /**
   * One of three RankingPullToRefreshListview fields, with voiceHeartvalListview and
   * yearRichListview; each comes from its own id, so they are three separate views.
   */
  @NonNull
  public final RankingPullToRefreshListview anchorLevelListview;

  @NonNull
  public final FrameLayout flRuleEntrance;

  @NonNull
  public final ImageView ivRuleEntrance;

  @NonNull
  public final ImageView ivTitleArrowDown;

  @NonNull
  public final ImageView ivTitleArrowUp;

  /**
   * This pager and the X5PagerSlidingTabStrip below are looked up independently; bind does not
   * link one to the other.
   */
  @NonNull
  public final X5HViewPager rankingViewPager;

  @NonNull
  public final X5PagerSlidingTabStrip rankingViewpaperTabs;

  @NonNull
  public final RelativeLayout rlAnchorLevelContainer;

  @NonNull
  public final X5HRelativeLayout rlRankingContainer;

  @NonNull
  public final RelativeLayout rlRankingMytreasure;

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
  public final RelativeLayout rlYearRichContainer;

  @NonNull
  public final TextView tvCompetitionProcess;

  @NonNull
  public final TextView tvFamousHall;

  /**
   * tvRankingMytreasureMingci, tvRankingMytreasureNum and tvRankingMytreasureText are three
   * separate TextViews bound in that order; a missing one is reported before tv_title is checked.
   */
  @NonNull
  public final TextView tvRankingMytreasureMingci;

  @NonNull
  public final TextView tvRankingMytreasureNum;

  @NonNull
  public final TextView tvRankingMytreasureText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VoteSmallVideoView vVoteview;

  /**
   * Typed as plain View, like viewStatusBarBg and yinyingLine, so any view class under that id is
   * accepted without a ClassCastException.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewStatusBarBg;

  @NonNull
  public final RankingPullToRefreshListview voiceHeartvalListview;

  @NonNull
  public final RankingPullToRefreshListview yearRichListview;

  @NonNull
  public final View yinyingLine;

  /**
   * Parameters follow the field order; many share a type, so swapping two RelativeLayout or
   * TextView arguments would still compile and silently bind the wrong views.
   */
  private RankingListBinding(@NonNull X5HRelativeLayout rootView,
      @NonNull RankingPullToRefreshListview anchorLevelListview,
      @NonNull FrameLayout flRuleEntrance, @NonNull ImageView ivRuleEntrance,
      @NonNull ImageView ivTitleArrowDown, @NonNull ImageView ivTitleArrowUp,
      @NonNull X5HViewPager rankingViewPager, @NonNull X5PagerSlidingTabStrip rankingViewpaperTabs,
      @NonNull RelativeLayout rlAnchorLevelContainer, @NonNull X5HRelativeLayout rlRankingContainer,
      @NonNull RelativeLayout rlRankingMytreasure, @NonNull RelativeLayout rlRankingViewpaperTabs,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTopContainer,
      @NonNull RelativeLayout rlViewpaperContainer, @NonNull RelativeLayout rlVoiceHeartvalContainer,
      @NonNull RelativeLayout rlYearRichContainer, @NonNull TextView tvCompetitionProcess,
      @NonNull TextView tvFamousHall, @NonNull TextView tvRankingMytreasureMingci,
      @NonNull TextView tvRankingMytreasureNum, @NonNull TextView tvRankingMytreasureText,
      @NonNull TextView tvTitle, @NonNull VoteSmallVideoView vVoteview, @NonNull View view,
      @NonNull View viewStatusBarBg, @NonNull RankingPullToRefreshListview voiceHeartvalListview,
      @NonNull RankingPullToRefreshListview yearRichListview, @NonNull View yinyingLine) {
    this.rootView = rootView;
    this.anchorLevelListview = anchorLevelListview;
    this.flRuleEntrance = flRuleEntrance;
    this.ivRuleEntrance = ivRuleEntrance;
    this.ivTitleArrowDown = ivTitleArrowDown;
    this.ivTitleArrowUp = ivTitleArrowUp;
    this.rankingViewPager = rankingViewPager;
    this.rankingViewpaperTabs = rankingViewpaperTabs;
    this.rlAnchorLevelContainer = rlAnchorLevelContainer;
    this.rlRankingContainer = rlRankingContainer;
    this.rlRankingMytreasure = rlRankingMytreasure;
    this.rlRankingViewpaperTabs = rlRankingViewpaperTabs;
    this.rlTop = rlTop;
    this.rlTopContainer = rlTopContainer;
    this.rlViewpaperContainer = rlViewpaperContainer;
    this.rlVoiceHeartvalContainer = rlVoiceHeartvalContainer;
    this.rlYearRichContainer = rlYearRichContainer;
    this.tvCompetitionProcess = tvCompetitionProcess;
    this.tvFamousHall = tvFamousHall;
    this.tvRankingMytreasureMingci = tvRankingMytreasureMingci;
    this.tvRankingMytreasureNum = tvRankingMytreasureNum;
    this.tvRankingMytreasureText = tvRankingMytreasureText;
    this.tvTitle = tvTitle;
    this.vVoteview = vVoteview;
    this.view = view;
    this.viewStatusBarBg = viewStatusBarBg;
    this.voiceHeartvalListview = voiceHeartvalListview;
    this.yearRichListview = yearRichListview;
    this.yinyingLine = yinyingLine;
  }

  @Override
  @NonNull
  public X5HRelativeLayout getRoot() {
    // Returns the X5HRelativeLayout that bind received; the covariant return narrows the View type
    // that ViewBinding declares.
    return rootView;
  }

  /**
   * Shortcut for a tree with no parent: no LayoutParams are built for the root, and the caller
   * must attach it before it is shown.
   */
  @NonNull
  public static RankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the ranking_list root, which bind casts to
    // X5HRelativeLayout. Returning the parent instead would break that cast.
    View root = inflater.inflate(R.layout.ranking_list, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 27 findViewById calls, each a fresh search of the subtree, so keeping the returned
   * binding costs less than binding the same tree again; it also accepts a tree inflated
   * elsewhere, provided the root type and ids match ranking_list.
   */
  @NonNull
  public static RankingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out of this labelled block to the shared throw below, with id left
    // at the lookup that failed, so only the first missing view in this order is reported.
    missingId: {
      // The assignment to a typed local casts the result of findViewById, so a view of another
      // class under this id throws ClassCastException rather than the missing-view exception.
      id = R.id.anchor_level_Listview;
      RankingPullToRefreshListview anchorLevelListview = rootView.findViewById(id);
      if (anchorLevelListview == null) {
        break missingId;
      }

      id = R.id.fl_rule_entrance;
      FrameLayout flRuleEntrance = rootView.findViewById(id);
      if (flRuleEntrance == null) {
        break missingId;
      }

      id = R.id.iv_rule_entrance;
      ImageView ivRuleEntrance = rootView.findViewById(id);
      if (ivRuleEntrance == null) {
        break missingId;
      }

      id = R.id.iv_title_arrow_down;
      ImageView ivTitleArrowDown = rootView.findViewById(id);
      if (ivTitleArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_title_arrow_up;
      ImageView ivTitleArrowUp = rootView.findViewById(id);
      if (ivTitleArrowUp == null) {
        break missingId;
      }

      id = R.id.ranking_viewPager;
      X5HViewPager rankingViewPager = rootView.findViewById(id);
      if (rankingViewPager == null) {
        break missingId;
      }

      id = R.id.ranking_viewpaper_tabs;
      X5PagerSlidingTabStrip rankingViewpaperTabs = rootView.findViewById(id);
      if (rankingViewpaperTabs == null) {
        break missingId;
      }

      id = R.id.rl_anchor_level_container;
      RelativeLayout rlAnchorLevelContainer = rootView.findViewById(id);
      if (rlAnchorLevelContainer == null) {
        break missingId;
      }

      // No lookup is made for the root alias. This cast runs only after the first seven lookups
      // succeed, and it throws ClassCastException if the layout's root is not an X5HRelativeLayout.
      X5HRelativeLayout rlRankingContainer = (X5HRelativeLayout) rootView;

      // The root alias is taken between rl_anchor_level_container and this lookup, so a wrong root
      // type is reported before any id from here on is checked.
      id = R.id.rl_ranking_mytreasure;
      RelativeLayout rlRankingMytreasure = rootView.findViewById(id);
      if (rlRankingMytreasure == null) {
        break missingId;
      }

      id = R.id.rl_ranking_viewpaper_tabs;
      RelativeLayout rlRankingViewpaperTabs = rootView.findViewById(id);
      if (rlRankingViewpaperTabs == null) {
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

      id = R.id.rl_viewpaper_container;
      RelativeLayout rlViewpaperContainer = rootView.findViewById(id);
      if (rlViewpaperContainer == null) {
        break missingId;
      }

      id = R.id.rl_voice_heartval_container;
      RelativeLayout rlVoiceHeartvalContainer = rootView.findViewById(id);
      if (rlVoiceHeartvalContainer == null) {
        break missingId;
      }

      id = R.id.rl_year_rich_container;
      RelativeLayout rlYearRichContainer = rootView.findViewById(id);
      if (rlYearRichContainer == null) {
        break missingId;
      }

      id = R.id.tv_competition_process;
      TextView tvCompetitionProcess = rootView.findViewById(id);
      if (tvCompetitionProcess == null) {
        break missingId;
      }

      id = R.id.tv_famous_hall;
      TextView tvFamousHall = rootView.findViewById(id);
      if (tvFamousHall == null) {
        break missingId;
      }

      id = R.id.tv_ranking_mytreasure_mingci;
      TextView tvRankingMytreasureMingci = rootView.findViewById(id);
      if (tvRankingMytreasureMingci == null) {
        break missingId;
      }

      id = R.id.tv_ranking_mytreasure_num;
      TextView tvRankingMytreasureNum = rootView.findViewById(id);
      if (tvRankingMytreasureNum == null) {
        break missingId;
      }

      id = R.id.tv_ranking_mytreasure_text;
      TextView tvRankingMytreasureText = rootView.findViewById(id);
      if (tvRankingMytreasureText == null) {
        break missingId;
      }

      // Worked case: if tv_title is absent, the twenty lookups before it pass, id is R.id.tv_title
      // at the break, and the exception message ends in id/tv_title.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The v_voteview view must be a VoteSmallVideoView or a subclass of it for this assignment
      // to pass.
      id = R.id.v_voteview;
      VoteSmallVideoView vVoteview = rootView.findViewById(id);
      if (vVoteview == null) {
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

      // The three list view lookups are spread through the order: anchor_level_Listview comes
      // first, and voice_heartval_Listview and year_rich_Listview come near the end.
      id = R.id.voice_heartval_Listview;
      RankingPullToRefreshListview voiceHeartvalListview = rootView.findViewById(id);
      if (voiceHeartvalListview == null) {
        break missingId;
      }

      id = R.id.year_rich_Listview;
      RankingPullToRefreshListview yearRichListview = rootView.findViewById(id);
      if (yearRichListview == null) {
        break missingId;
      }

      id = R.id.yinying_line;
      // Last of the 27 lookups; reaching the return below means every field holds a non-null view.
      View yinyingLine = rootView.findViewById(id);
      if (yinyingLine == null) {
        break missingId;
      }

      // By this point the earlier alias cast has already succeeded on the same object, so this
      // second X5HRelativeLayout cast cannot fail.
      return new RankingListBinding((X5HRelativeLayout) rootView, anchorLevelListview, flRuleEntrance,
          ivRuleEntrance, ivTitleArrowDown, ivTitleArrowUp, rankingViewPager,
          rankingViewpaperTabs, rlAnchorLevelContainer, rlRankingContainer, rlRankingMytreasure,
          rlRankingViewpaperTabs, rlTop, rlTopContainer, rlViewpaperContainer,
          rlVoiceHeartvalContainer, rlYearRichContainer, tvCompetitionProcess, tvFamousHall,
          tvRankingMytreasureMingci, tvRankingMytreasureNum, tvRankingMytreasureText, tvTitle,
          vVoteview, view, viewStatusBarBg, voiceHeartvalListview, yearRichListview, yinyingLine);
    }
    // getResourceName turns the int id into package:type/entry form, so the message names the
    // layout's id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
