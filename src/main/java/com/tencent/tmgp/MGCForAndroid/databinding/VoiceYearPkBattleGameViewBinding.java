/*
 * Gives typed access to the views of voice_year_pk_battle_game_view, whose root is a
 * RelativeLayout. Inflating passes the root to bind, which finds the ranking list and rl_content
 * by ID and returns a binding holding them, or throws naming the first missing ID.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.tencent.tmgp.MGCForAndroid.R;

public final class VoiceYearPkBattleGameViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the ID commom_ranking_Listview, whose mixed case differs from this field's name.
   */
  @NonNull
  public final RankingPullToRefreshListview commomRankingListview;

  @NonNull
  public final RelativeLayout rlContent;

  private VoiceYearPkBattleGameViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RankingPullToRefreshListview commomRankingListview,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.commomRankingListview = commomRankingListview;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceYearPkBattleGameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, as addView is then called on it.
   */
  @NonNull
  public static VoiceYearPkBattleGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_year_pk_battle_game_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceYearPkBattleGameViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before the lookup so the error path below can report it if the view is
      // absent.
      id = R.id.commom_ranking_Listview;
      RankingPullToRefreshListview commomRankingListview = rootView.findViewById(id);
      if (commomRankingListview == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a RelativeLayout but
      // contains both IDs throws ClassCastException.
      return new VoiceYearPkBattleGameViewBinding((RelativeLayout) rootView, commomRankingListview,
          rlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
