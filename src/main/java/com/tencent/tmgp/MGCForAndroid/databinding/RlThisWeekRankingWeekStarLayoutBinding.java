/*
 * Binds the views of the rl_this_week_ranking_week_star_layout resource to typed final fields, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each required child by ID, stops at the first one that is
 * absent and throws, and otherwise passes them all to the private constructor. The instance only
 * holds references and changes nothing in the views.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.control.MyExpandableListView;
import com.tencent.tmgp.MGCForAndroid.R;

public final class RlThisWeekRankingWeekStarLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the passed view to
   * RelativeLayout, so a root of another type fails there.
   */
  private final RelativeLayout rootView;

  public final LinearLayout lnA;

  public final LinearLayout lnB;

  public final LinearLayout lnTab;

  public final MyExpandableListView lvThisWeekWeekStarListView;

  public final TextView txtA;

  public final TextView txtB;

  public final LinearLayout vTop;

  private RlThisWeekRankingWeekStarLayoutBinding(RelativeLayout rootView,
      LinearLayout lnA, LinearLayout lnB, LinearLayout lnTab,
      MyExpandableListView lvThisWeekWeekStarListView, TextView txtA,
      TextView txtB, LinearLayout vTop) {
    this.rootView = rootView;
    this.lnA = lnA;
    this.lnB = lnB;
    this.lnTab = lnTab;
    this.lvThisWeekWeekStarListView = lvThisWeekWeekStarListView;
    this.txtA = txtA;
    this.txtB = txtB;
    this.vTop = vTop;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RlThisWeekRankingWeekStarLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attach set to false so the root takes layout params from
   * parent, then adds it here only if asked; parent must be non-null when attachToParent is true,
   * since addView is called on it.
   */
  public static RlThisWeekRankingWeekStarLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rl_this_week_ranking_week_star_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RlThisWeekRankingWeekStarLayoutBinding bind(View rootView) {
    // Holds the ID of the latest lookup, so after a break it names exactly the view that was not
    // found; for example, if ln_a and ln_b resolve but ln_tab does not, the message names ln_tab.
    int id;
    missingId: {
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

      id = R.id.lv_this_week_week_star_listView;
      MyExpandableListView lvThisWeekWeekStarListView = (MyExpandableListView) rootView.findViewById(id);
      if (lvThisWeekWeekStarListView == null) {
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

      id = R.id.v_top;
      LinearLayout vTop = (LinearLayout) rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      return new RlThisWeekRankingWeekStarLayoutBinding((RelativeLayout) rootView, lnA, lnB, lnTab,
          lvThisWeekWeekStarListView, txtA, txtB, vTop);
    }
    // Reached only through a break; turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
