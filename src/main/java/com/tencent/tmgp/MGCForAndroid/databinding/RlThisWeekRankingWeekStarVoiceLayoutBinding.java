/*
 * Binds the single list view of rl_this_week_ranking_week_star_voice_layout to a typed field.
 * inflate builds the tree and delegates to bind, which either returns a binding or throws when the
 * list is absent.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.MyExpandableListView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class RlThisWeekRankingWeekStarVoiceLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final MyExpandableListView lvThisWeekWeekStarListView;

  private RlThisWeekRankingWeekStarVoiceLayoutBinding(RelativeLayout rootView,
      MyExpandableListView lvThisWeekWeekStarListView) {
    this.rootView = rootView;
    this.lvThisWeekWeekStarListView = lvThisWeekWeekStarListView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RlThisWeekRankingWeekStarVoiceLayoutBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only supplies layout params, then adds the root to parent
   * when attachToParent is true, which requires parent to be non-null.
   */
  public static RlThisWeekRankingWeekStarVoiceLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rl_this_week_ranking_week_star_voice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RlThisWeekRankingWeekStarVoiceLayoutBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the constructor and fall through to the error
    // path with id still set to the list's ID.
    missingId: {
      id = R.id.lv_this_week_week_star_listView;
      MyExpandableListView lvThisWeekWeekStarListView = (MyExpandableListView) rootView.findViewById(id);
      if (lvThisWeekWeekStarListView == null) {
        break missingId;
      }

      return new RlThisWeekRankingWeekStarVoiceLayoutBinding((RelativeLayout) rootView,
          lvThisWeekWeekStarListView);
    }
    // Here id can only be lv_this_week_week_star_listView, the one required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
