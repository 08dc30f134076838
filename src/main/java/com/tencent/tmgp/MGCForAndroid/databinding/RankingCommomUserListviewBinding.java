/*
 * Binds ranking_commom_user_listview: inflate creates the tree, bind finds the single
 * RankingPullToRefreshListview child and reuses the RelativeLayout root as
 * rlCommomRankingListContainer, and the constructor keeps both in final fields. Only the list view
 * can be reported missing; a wrong root type surfaces as ClassCastException instead.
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

public final class RankingCommomUserListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RankingPullToRefreshListview commomRankingListview;

  @NonNull
  public final RelativeLayout rlCommomRankingListContainer;

  /**
   * Takes the root and its alias as separate arguments; bind passes the same view for both.
   */
  private RankingCommomUserListviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RankingPullToRefreshListview commomRankingListview,
      @NonNull RelativeLayout rlCommomRankingListContainer) {
    this.rootView = rootView;
    this.commomRankingListview = commomRankingListview;
    this.rlCommomRankingListContainer = rlCommomRankingListContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingCommomUserListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingCommomUserListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ranking_commom_user_listview, parent, false);
    // With attachToParent true, parent must be non-null; the binding still wraps the inflated
    // root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingCommomUserListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only id checked; if it is absent, id stays R.id.commom_ranking_Listview and
      // the exception names that entry.
      id = R.id.commom_ranking_Listview;
      RankingPullToRefreshListview commomRankingListview = rootView.findViewById(id);
      if (commomRankingListview == null) {
        break missingId;
      }

      // Alias of the root, the same object getRoot returns, so a change made through either field
      // affects both.
      RelativeLayout rlCommomRankingListContainer = (RelativeLayout) rootView;

      return new RankingCommomUserListviewBinding((RelativeLayout) rootView, commomRankingListview,
          rlCommomRankingListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
