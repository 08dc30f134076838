/*
 * Binds inroom_year_activity_listview_layout, a RelativeLayout root holding a
 * RankingPullToRefreshListview plus several LinearLayout rows and TextViews. inflate builds the
 * tree and calls bind, which looks up thirteen IDs in order and takes the container field from the
 * root rather than by ID. Any absent ID stops binding with a NullPointerException that names it.
 * The constructor is private, so bind is the only way to get an instance.
 */
package com.tencent.tmgp.MGCForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.tencent.tmgp.MGCForAndroid.R;

public final class InroomYearActivityListviewLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RankingPullToRefreshListview commomRankingListview;

  public final LinearLayout lnA;

  public final LinearLayout lnB;

  public final LinearLayout lnC;

  public final LinearLayout lnD;

  public final LinearLayout lnFinaltips;

  public final LinearLayout lnTab;

  /**
   * Always the same object as rootView and getRoot(), because bind passes the cast root for both
   * constructor arguments. No ID lookup is made for it, so it can never cause the missing-view
   * exception.
   */
  public final RelativeLayout rlCommomRankingListContainer;

  public final TextView txtA;

  public final TextView txtB;

  public final TextView txtC;

  public final TextView txtD;

  public final TextView txtFinaltips;

  public final LinearLayout vTop;

  private InroomYearActivityListviewLayoutBinding(RelativeLayout rootView,
      RankingPullToRefreshListview commomRankingListview, LinearLayout lnA, LinearLayout lnB,
      LinearLayout lnC, LinearLayout lnD, LinearLayout lnFinaltips, LinearLayout lnTab,
      RelativeLayout rlCommomRankingListContainer, TextView txtA, TextView txtB, TextView txtC,
      TextView txtD, TextView txtFinaltips, LinearLayout vTop) {
    this.rootView = rootView;
    this.commomRankingListview = commomRankingListview;
    this.lnA = lnA;
    this.lnB = lnB;
    this.lnC = lnC;
    this.lnD = lnD;
    this.lnFinaltips = lnFinaltips;
    this.lnTab = lnTab;
    this.rlCommomRankingListContainer = rlCommomRankingListContainer;
    this.txtA = txtA;
    this.txtB = txtB;
    this.txtC = txtC;
    this.txtD = txtD;
    this.txtFinaltips = txtFinaltips;
    this.vTop = vTop;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static InroomYearActivityListviewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the addView below controls attachment. A null parent with
   * attachToParent true fails at addView.
   */
  public static InroomYearActivityListviewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inroom_year_activity_listview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The thirteen lookups run in declaration order and stop at the first null. id is reassigned
   * before each one so the code after the block can name the failed view. For example, with txt_c
   * absent, the lookups through txt_b succeed, id becomes R.id.txt_c, and the message names txt_c;
   * txt_d, txt_finaltips and v_top are never checked.
   */
  public static InroomYearActivityListviewLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.commom_ranking_Listview;
      // findViewById is generic, so the assignment inserts a cast. A view with this ID but a
      // different class throws ClassCastException here, rather than the NullPointerException used
      // for a missing ID.
      RankingPullToRefreshListview commomRankingListview = rootView.findViewById(id);
      if (commomRankingListview == null) {
        break missingId;
      }

      id = R.id.ln_a;
      LinearLayout lnA = rootView.findViewById(id);
      if (lnA == null) {
        break missingId;
      }

      id = R.id.ln_b;
      LinearLayout lnB = rootView.findViewById(id);
      if (lnB == null) {
        break missingId;
      }

      id = R.id.ln_c;
      LinearLayout lnC = rootView.findViewById(id);
      if (lnC == null) {
        break missingId;
      }

      id = R.id.ln_d;
      LinearLayout lnD = rootView.findViewById(id);
      if (lnD == null) {
        break missingId;
      }

      id = R.id.ln_finaltips;
      LinearLayout lnFinaltips = rootView.findViewById(id);
      if (lnFinaltips == null) {
        break missingId;
      }

      id = R.id.ln_tab;
      LinearLayout lnTab = rootView.findViewById(id);
      if (lnTab == null) {
        break missingId;
      }

      // The root view itself is the ranking list container.
      RelativeLayout rlCommomRankingListContainer = (RelativeLayout) rootView;

      id = R.id.txt_a;
      TextView txtA = rootView.findViewById(id);
      if (txtA == null) {
        break missingId;
      }

      id = R.id.txt_b;
      TextView txtB = rootView.findViewById(id);
      if (txtB == null) {
        break missingId;
      }

      id = R.id.txt_c;
      TextView txtC = rootView.findViewById(id);
      if (txtC == null) {
        break missingId;
      }

      id = R.id.txt_d;
      TextView txtD = rootView.findViewById(id);
      if (txtD == null) {
        break missingId;
      }

      id = R.id.txt_finaltips;
      TextView txtFinaltips = rootView.findViewById(id);
      if (txtFinaltips == null) {
        break missingId;
      }

      id = R.id.v_top;
      LinearLayout vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      return new InroomYearActivityListviewLayoutBinding((RelativeLayout) rootView,
          commomRankingListview, lnA, lnB, lnC, lnD, lnFinaltips, lnTab,
          rlCommomRankingListContainer, txtA, txtB, txtC, txtD, txtFinaltips, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
