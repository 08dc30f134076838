/*
 * Unlike a root-owning layout, inflate adds this layout's contents straight into a caller's parent
 * and then binds the parent itself, so getRoot returns that parent. bind finds the pull-enabled
 * list and its pull-to-refresh frame by ID, or throws naming the first one missing.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.PullEnableRecycleView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public final class VoiceYearPkBattleListViewBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever container was given to inflate or bind, not a view from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PullEnableRecycleView voicePkRankList;

  @NonNull
  public final PullToRefreshLayout voicePkRankListFrame;

  private VoiceYearPkBattleListViewBinding(@NonNull View rootView,
      @NonNull PullEnableRecycleView voicePkRankList,
      @NonNull PullToRefreshLayout voicePkRankListFrame) {
    this.rootView = rootView;
    this.voicePkRankList = voicePkRankList;
    this.voicePkRankListFrame = voicePkRankListFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceYearPkBattleListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here, since the layout's views are inflated straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind then searches
    // parent's whole subtree, including any views it already held.
    inflater.inflate(R.layout.voice_year_pk_battle_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static VoiceYearPkBattleListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.voice_pk_rank_list;
      PullEnableRecycleView voicePkRankList = rootView.findViewById(id);
      if (voicePkRankList == null) {
        break missingId;
      }

      id = R.id.voice_pk_rank_list_frame;
      PullToRefreshLayout voicePkRankListFrame = rootView.findViewById(id);
      if (voicePkRankListFrame == null) {
        break missingId;
      }

      return new VoiceYearPkBattleListViewBinding(rootView, voicePkRankList, voicePkRankListFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
