/*
 * Binds rl_last_week_ranking_champion_layout, a RelativeLayout root holding a ranking list, a tab
 * row with two LinearLayout sections, two TextViews and a top LinearLayout. inflate builds the
 * tree, optionally attaches it to a parent, and hands the root to bind. bind runs seven lookups in
 * field order, stops at the first null one and throws with that id's resource name, so a returned
 * binding has every field set. The list shares its id with RlDayContributeLayoutBinding, but each
 * lookup is scoped to the root it is given.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.tencent.tmgp.MGCForAndroid.R;

public final class RlLastWeekRankingChampionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same RankingPullToRefreshListview id as in the day-contribution layout, resolved here only
   * within this layout's tree.
   */
  @NonNull
  public final RankingPullToRefreshListview commomRankingListview;

  @NonNull
  public final LinearLayout lnA;

  @NonNull
  public final LinearLayout lnB;

  @NonNull
  public final LinearLayout lnTab;

  @NonNull
  public final TextView txtA;

  @NonNull
  public final TextView txtB;

  /**
   * Declared as LinearLayout, so the v_top view must be a LinearLayout or subclass for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout vTop;

  private RlLastWeekRankingChampionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RankingPullToRefreshListview commomRankingListview, @NonNull LinearLayout lnA,
      @NonNull LinearLayout lnB, @NonNull LinearLayout lnTab, @NonNull TextView txtA,
      @NonNull TextView txtB, @NonNull LinearLayout vTop) {
    this.rootView = rootView;
    this.commomRankingListview = commomRankingListview;
    this.lnA = lnA;
    this.lnB = lnB;
    this.lnTab = lnTab;
    this.txtA = txtA;
    this.txtB = txtB;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RlLastWeekRankingChampionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlLastWeekRankingChampionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; the optional addView attaches once afterwards and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.rl_last_week_ranking_champion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlLastWeekRankingChampionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by resource name.
    int id;
    // The first failed lookup ends the block with id unchanged; for example, if ln_b and txt_a are
    // both absent, id is R.id.ln_b when the throw runs.
    missingId: {
      id = R.id.commom_ranking_Listview;
      RankingPullToRefreshListview commomRankingListview = (RankingPullToRefreshListview) rootView.findViewById(id);
      if (commomRankingListview == null) {
        break missingId;
      }

      // lnA, lnB and lnTab are fetched independently from the root rather than from each other, so
      // their nesting in the layout does not affect the lookup.
      id = R.id.ln_a;
      LinearLayout lnA = (LinearLayout) rootView.findViewById(id);
      if (lnA == null) {
        break missingId;
      }

      id = R.id.ln_b;
      LinearLayout lnB = (LinearLayout) rootView.findViewById(id);
      if (lnB == null) {
        break missingId;
      }

      id = R.id.ln_tab;
      LinearLayout lnTab = (LinearLayout) rootView.findViewById(id);
      if (lnTab == null) {
        break missingId;
      }

      id = R.id.txt_a;
      TextView txtA = (TextView) rootView.findViewById(id);
      if (txtA == null) {
        break missingId;
      }

      id = R.id.txt_b;
      TextView txtB = (TextView) rootView.findViewById(id);
      if (txtB == null) {
        break missingId;
      }

      // Last lookup; a view under v_top that is not a LinearLayout fails here with
      // ClassCastException rather than the missing-view exception.
      id = R.id.v_top;
      LinearLayout vTop = (LinearLayout) rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the root itself must also be a
      // RelativeLayout for the cast to pass.
      return new RlLastWeekRankingChampionLayoutBinding((RelativeLayout) rootView,
          commomRankingListview, lnA, lnB, lnTab, txtA, txtB, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
